/*
 * Gives typed access to the article detail parent screen: app bar, toolbar icons, a row of text
 * views, a pager with its scrolling indicator, a progress bar and an included ad layout. Either
 * inflate overload builds the tree from fragment_single_article_detail_parent and calls bind. bind
 * checks each required id in turn and fails fast on the first one absent. Because of this
 * all-or-nothing check, code holding an instance may use any field without null checks. The views
 * are found once at bind time; the fields never change after construction.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalio.android.R;
import com.google.android.material.appbar.AppBarLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentSingleArticleDetailParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wrapper around the included ad layout rather than a raw view, so its inner views come from
   * this binding's own fields.
   */
  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout articleDetailHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTextSize;

  @NonNull
  public final ImageView ivTts;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout refreshLiveblog;

  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as the external ScrollingPagerIndicator widget, so the library must be on the classpath
   * for the layout to inflate and for this cast to succeed.
   */
  @NonNull
  public final ScrollingPagerIndicator tabLayout;

  @NonNull
  public final TextView textbig;

  @NonNull
  public final TextView textbiggest;

  @NonNull
  public final TextView textnormal;

  @NonNull
  public final LinearLayout textsizeLayout;

  @NonNull
  public final TextView textsmall;

  @NonNull
  public final TextView textsmallest;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A ViewPager2 reference; pairing it with tabLayout is left to the caller, since nothing here
   * connects the two.
   */
  @NonNull
  public final ViewPager2 vpArticle;

  private FragmentSingleArticleDetailParentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdLayoutBinding adViewBottom, @NonNull LinearLayout adViewLayout,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout articleDetailHeader,
      @NonNull ImageView ivBack, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull ImageView ivTextSize, @NonNull ImageView ivTts, @NonNull LinearLayout llContainer,
      @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout refreshLiveblog, @NonNull RelativeLayout root,
      @NonNull ScrollingPagerIndicator tabLayout, @NonNull TextView textbig,
      @NonNull TextView textbiggest, @NonNull TextView textnormal,
      @NonNull LinearLayout textsizeLayout, @NonNull TextView textsmall,
      @NonNull TextView textsmallest, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpArticle) {
    this.rootView = rootView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.appbar = appbar;
    this.articleDetailHeader = articleDetailHeader;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivTextSize = ivTextSize;
    this.ivTts = ivTts;
    this.llContainer = llContainer;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
    this.refreshLiveblog = refreshLiveblog;
    this.root = root;
    this.tabLayout = tabLayout;
    this.textbig = textbig;
    this.textbiggest = textbiggest;
    this.textnormal = textnormal;
    this.textsizeLayout = textsizeLayout;
    this.textsmall = textsmall;
    this.textsmallest = textsmallest;
    this.toolbar = toolbar;
    this.vpArticle = vpArticle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleArticleDetailParentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container; use the three-argument
    // form when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleArticleDetailParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call and the add happens separately, so bind always
    // receives the inflated root itself and not the parent. When attachToParent is true, parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_single_article_detail_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleArticleDetailParentBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id was not found.
    int id;
    // The labeled block turns each missing view into a single exit path. For example, if ivShare
    // is absent, id is R.id.ivShare when the break fires, and the lookups after it never run.
    missingId: {
      id = R.id.adViewBottom;
      // findChildViewById searches the whole subtree, so views nested inside appbar, toolbar or
      // header containers are found directly from rootView.
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }
      // The ad sub-binding is created as soon as its container is found, before the remaining ids
      // are checked.
      AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);

      id = R.id.adViewLayout;
      LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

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

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTextSize;
      ImageView ivTextSize = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSize == null) {
        break missingId;
      }

      id = R.id.ivTts;
      ImageView ivTts = ViewBindings.findChildViewById(rootView, id);
      if (ivTts == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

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

      id = R.id.refreshLiveblog;
      LinearLayout refreshLiveblog = ViewBindings.findChildViewById(rootView, id);
      if (refreshLiveblog == null) {
        break missingId;
      }

      // This cast comes partway through the lookups. If the top element is not a RelativeLayout, a
      // ClassCastException fires here, before tab_layout and later ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      // Ids written with underscores, like tab_layout and main_content, map to camelCase field
      // names.
      id = R.id.tab_layout;
      ScrollingPagerIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textbig;
      TextView textbig = ViewBindings.findChildViewById(rootView, id);
      if (textbig == null) {
        break missingId;
      }

      id = R.id.textbiggest;
      TextView textbiggest = ViewBindings.findChildViewById(rootView, id);
      if (textbiggest == null) {
        break missingId;
      }

      id = R.id.textnormal;
      TextView textnormal = ViewBindings.findChildViewById(rootView, id);
      if (textnormal == null) {
        break missingId;
      }

      id = R.id.textsizeLayout;
      LinearLayout textsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsizeLayout == null) {
        break missingId;
      }

      id = R.id.textsmall;
      TextView textsmall = ViewBindings.findChildViewById(rootView, id);
      if (textsmall == null) {
        break missingId;
      }

      id = R.id.textsmallest;
      TextView textsmallest = ViewBindings.findChildViewById(rootView, id);
      if (textsmallest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpArticle;
      ViewPager2 vpArticle = ViewBindings.findChildViewById(rootView, id);
      if (vpArticle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public root field, so
      // both refer to the same view.
      return new FragmentSingleArticleDetailParentBinding((RelativeLayout) rootView,
          binding_adViewBottom, adViewLayout, appbar, articleDetailHeader, ivBack, ivSave, ivShare,
          ivTextSize, ivTts, llContainer, mainContent, progressBar, refreshLiveblog, root,
          tabLayout, textbig, textbiggest, textnormal, textsizeLayout, textsmall, textsmallest,
          toolbar, vpArticle);
    }
    // Reached only through a break, so id always names the first required view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
