/*
 * Binds the fragment_plan_web_view layout, exposing a header RelativeLayout, an ImageView, a
 * WebView and a ProgressBar as final fields. inflate produces the tree and defers to bind. bind
 * resolves the four children by ID in declaration order and throws on the first missing one.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentPlanWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child looked up by its own ID and distinct from rootView, although both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout articleDetailHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView planWebView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentPlanWebViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout articleDetailHeader, @NonNull ImageView ivBack, @NonNull WebView planWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.articleDetailHeader = articleDetailHeader;
    this.ivBack = ivBack;
    this.planWebView = planWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; addView attaches it afterwards. A null
    // parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_plan_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articleDetailHeader;
      RelativeLayout articleDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The field is named planWebView, but the lookup uses the snake-case ID plan_web_view;
      // renaming one side without the other breaks the lookup.
      id = R.id.plan_web_view;
      WebView planWebView = ViewBindings.findChildViewById(rootView, id);
      if (planWebView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null, so every field of the new instance
      // is set.
      return new FragmentPlanWebViewBinding((RelativeLayout) rootView, articleDetailHeader, ivBack, planWebView, progressBar);
    }
    // getResourceName turns the stored int ID into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
