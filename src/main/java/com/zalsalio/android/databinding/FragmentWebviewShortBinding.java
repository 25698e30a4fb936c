/*
 * Gives typed access to the fragment_webview_short layout: a LinearLayout root holding a back
 * ImageView, a ProgressBar, a RelativeLayout toolbar and a WebView. Instances come only from bind,
 * reached directly or from inflate after the layout resource is inflated. bind resolves the four
 * children in a fixed order, either returning a fully populated binding or throwing for the first
 * child it cannot find.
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

public final class FragmentWebviewShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout toolbarHeader;

  /**
   * Resolved from the id webView_short, so an error for this view names webView_short rather than
   * the field.
   */
  @NonNull
  public final WebView webViewShort;

  private FragmentWebviewShortBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RelativeLayout toolbarHeader, @NonNull WebView webViewShort) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.toolbarHeader = toolbarHeader;
    this.webViewShort = webViewShort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root unattached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Instead the root is added afterwards, only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewShortBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so on failure it identifies the exact missing child.
    int id;
    // Order checked is ivBack, progressBar, toolbarHeader, webView_short; if the toolbar and the
    // web view are both absent, only toolbarHeader is reported.
    missingId: {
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

      id = R.id.toolbarHeader;
      RelativeLayout toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      id = R.id.webView_short;
      WebView webViewShort = ViewBindings.findChildViewById(rootView, id);
      if (webViewShort == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is the one check made on the root itself; a mismatched
      // type throws ClassCastException.
      return new FragmentWebviewShortBinding((LinearLayout) rootView, ivBack, progressBar, toolbarHeader, webViewShort);
    }
    // Builds the message from the full resource name of the failed id, which makes the missing
    // view identifiable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
