/*
 * Binds the fragment_web_view layout, whose root is a LinearLayout, to typed references for a
 * header RelativeLayout, a back ImageView, a ProgressBar and a WebView. inflate creates the tree
 * from the layout resource and hands it to bind. bind resolves each child by id, either returning
 * a binding with all four views set or throwing to name the first id it could not find.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout articleDetailHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the id webview in lower case, which is the name shown in the error if this view is
   * absent.
   */
  @NonNull
  public final WebView webview;

  private FragmentWebViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout articleDetailHeader, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.articleDetailHeader = articleDetailHeader;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false means the parent only supplies layout params.
    // Attaching is done explicitly, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // Shared between the lookups below; after a failed lookup it keeps the id that produced the
    // null.
    int id;
    // Lookups go articleDetailHeader, ivBack, progressBar, webview, and the first missing one ends
    // the block early, so later ids are never checked.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Needs a LinearLayout root. A root of another type fails with ClassCastException after all
      // four lookups have already succeeded.
      return new FragmentWebViewBinding((LinearLayout) rootView, articleDetailHeader, ivBack, progressBar, webview);
    }
    // The exception message joins the fixed prefix with the resource name, such as
    // com.zalsalio.android:id/ivBack when the back icon is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
