/*
 * Holds typed references to the views of the fragment_single_article_detail layout so callers
 * avoid repeated id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, wraps the ad and article-content sub-layouts in their own
 * binding classes, and builds an immutable instance. If a required view is missing, bind throws a
 * NullPointerException that names the resource, so every instance that exists has all fields set.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentSingleArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final ItemViewpagerArticleDetailBinding articleContent;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout root;

  private FragmentSingleArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AdLayoutBinding adViewBottom, @NonNull LinearLayout adViewLayout,
      @NonNull ItemViewpagerArticleDetailBinding articleContent,
      @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.articleContent = articleContent;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so any layout_*
    // attributes on the root element are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_single_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleArticleDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id was not found.
    int id;
    // Each step assigns id before its lookup, so after a break id holds the first missing view.
    // Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.adViewBottom;
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }
      // The included ad layout is bound through its own binding class, so its children are reached
      // through adViewBottom.
      AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);

      id = R.id.adViewLayout;
      LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.article_content;
      View articleContent = ViewBindings.findChildViewById(rootView, id);
      if (articleContent == null) {
        break missingId;
      }
      ItemViewpagerArticleDetailBinding binding_articleContent = ItemViewpagerArticleDetailBinding.bind(articleContent);

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout;
      // root and rootView end up as the same object.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentSingleArticleDetailBinding((RelativeLayout) rootView, binding_adViewBottom,
          adViewLayout, binding_articleContent, mainContent, progressBar, root);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/progressBar for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
