/*
 * Binds the side sectioned article list layout. inflate builds the
 * fragment_side_sectioned_article_list tree, and bind fetches five views by id below a
 * LinearLayout root: a RelativeLayout, an ImageView, a BadgedTabLayout, a TextView and a
 * ViewPager2, in that order. The first id not found ends the search, and bind throws a
 * NullPointerException naming it, e.g. "Missing required view with ID:
 * com.zalsalio.android:id/tabs".
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalio.android.R;
import com.zalsalio.android.util.BadgedTabLayout;

public final class FragmentSideSectionedArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout articleDetailHeader;

  @NonNull
  public final ImageView ivBack;

  /**
   * The lookup in bind uses this declared class, so the view under R.id.tabs must be a
   * BadgedTabLayout or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final BadgedTabLayout tabs;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final ViewPager2 vpArticleList;

  /**
   * Reached only from bind's success path, so every field is non-null for the binding's whole
   * life.
   */
  private FragmentSideSectionedArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout articleDetailHeader, @NonNull ImageView ivBack,
      @NonNull BadgedTabLayout tabs, @NonNull TextView tvHeader,
      @NonNull ViewPager2 vpArticleList) {
    this.rootView = rootView;
    this.articleDetailHeader = articleDetailHeader;
    this.ivBack = ivBack;
    this.tabs = tabs;
    this.tvHeader = tvHeader;
    this.vpArticleList = vpArticleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideSectionedArticleListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideSectionedArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_side_sectioned_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideSectionedArticleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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

      id = R.id.tabs;
      BadgedTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vpArticleList;
      ViewPager2 vpArticleList = ViewBindings.findChildViewById(rootView, id);
      if (vpArticleList == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups pass, so a wrongly typed root
      // surfaces as a ClassCastException, not as a missing view.
      return new FragmentSideSectionedArticleListBinding((LinearLayout) rootView,
          articleDetailHeader, ivBack, tabs, tvHeader, vpArticleList);
    }
    // Each assignment to id comes before its null check, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
