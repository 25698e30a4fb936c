/*
 * Binds the fragment_astro layout under a RelativeLayout root. It holds two included ad areas
 * wrapped in AdLayoutBinding, a header RelativeLayout with a back icon and title text, a
 * RecyclerView and a SwipeRefreshLayout. inflate() creates the tree, and bind() walks the ids in
 * field order. bind() either returns a filled binding or throws for the first absent view.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class FragmentAstroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by the underscored id rv_astro; the field name is its camel-case form.
   */
  @NonNull
  public final RecyclerView rvAstro;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvHeader;

  private FragmentAstroBinding(@NonNull RelativeLayout rootView, @NonNull AdLayoutBinding adView, @NonNull AdLayoutBinding adViewBottom, @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull RecyclerView rvAstro, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.header = header;
    this.ivBack = ivBack;
    this.rvAstro = rvAstro;
    this.swipeRefresh = swipeRefresh;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; the addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_astro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The included view is bound at once, so a fault inside the ad layout throws from
      // AdLayoutBinding.bind rather than from a later check.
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

      id = R.id.rv_astro;
      RecyclerView rvAstro = ViewBindings.findChildViewById(rootView, id);
      if (rvAstro == null) {
        break missingId;
      }

      // This layout's id is swipe_refresh, while the article list and auto layouts use
      // swipeRefresh.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Unlike the article list, no progress bar is looked up, so seven checks guard this return.
      return new FragmentAstroBinding((RelativeLayout) rootView, binding_adView, binding_adViewBottom, header, ivBack, rvAstro, swipeRefresh, tvHeader);
    }
    // For example, a layout lacking tvHeader passes six checks and reports R.id.tvHeader here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
