/*
 * Resolves the views of the fragment_photo_list layout into final fields: a header RelativeLayout,
 * an ImageView, a ProgressBar, a RecyclerView, a SwipeRefreshLayout, a TextView and two ad slots.
 * The ad slots are not plain views: bind wraps each found container in its own AdLayoutBinding, so
 * callers reach into them through a nested binding. inflate creates the tree, bind validates and
 * wraps it, and the private constructor stores the results.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class FragmentPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the view with ID adView rather than the View itself; bind builds it from
   * the found container.
   */
  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvHeader;

  private FragmentPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull AdLayoutBinding adView, @NonNull AdLayoutBinding adViewBottom, @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvArticles, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.header = header;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvArticles = rvArticles;
    this.swipeRefresh = swipeRefresh;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, with no parent
    // to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when requested, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      // Looked up as a plain View first so the null check can run before the container is wrapped.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Runs only after the null check, so AdLayoutBinding.bind never receives null from this
      // method.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.adViewBottom;
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }
      AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Argument order must match the constructor. adView and adViewBottom are both
      // AdLayoutBinding, so swapping them would compile and mix up the two slots.
      return new FragmentPhotoListBinding((RelativeLayout) rootView, binding_adView, binding_adViewBottom, header, ivBack, progressBar, rvArticles, swipeRefresh, tvHeader);
    }
    // Reached only through a break, with id holding the first missing view's ID. For example, a
    // missing swipeRefresh yields a message ending in its resource name, of the form
    // package:id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
