/*
 * Binds the views of R.layout.fragment_article_detail_view_pager to final typed fields, following
 * the same inflate-then-bind path as the article detail binding. Both inflate overloads inflate
 * the layout unattached and pass its root to bind. bind resolves each required id in turn, wraps
 * the view found under R.id.adViewBottom in an AdLayoutBinding, and calls the private constructor
 * only once all lookups return non-null. The first id that cannot be found is reported in a
 * NullPointerException. The root must be a RelativeLayout and is exposed both by getRoot and by
 * the root field.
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
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.appbar.AppBarLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Immutable once built. Obtain instances only through inflate or bind, since the constructor is
 * private.
 */
public final class FragmentArticleDetailViewPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdView adManagerAdView2;

  /**
   * This is the binding of the included layout found under R.id.adViewBottom. Its inner views are
   * read through this object, not through fields of this class.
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

  /**
   * Refers to the same RelativeLayout as rootView. bind takes it from the root view itself rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as a ScrollingPagerIndicator, so callers work with that class's API on this field.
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

  @NonNull
  public final ViewPager2 vpArticle;

  /**
   * Only called from bind after every lookup succeeded, so each stored reference is non-null.
   */
  private FragmentArticleDetailViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdView adManagerAdView2, @NonNull AdLayoutBinding adViewBottom,
      @NonNull LinearLayout adViewLayout, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout articleDetailHeader, @NonNull ImageView ivBack,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivTextSize,
      @NonNull ImageView ivTts, @NonNull LinearLayout llContainer,
      @NonNull CoordinatorLayout mainContent, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout refreshLiveblog, @NonNull RelativeLayout root,
      @NonNull ScrollingPagerIndicator tabLayout, @NonNull TextView textbig,
      @NonNull TextView textbiggest, @NonNull TextView textnormal,
      @NonNull LinearLayout textsizeLayout, @NonNull TextView textsmall,
      @NonNull TextView textsmallest, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpArticle) {
    this.rootView = rootView;
    this.adManagerAdView2 = adManagerAdView2;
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
  public static FragmentArticleDetailViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are applied and the root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root even when a parent is given.
    // The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_article_detail_view_pager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names the view that was not
    // found. For example, if R.id.toolbar is absent, every earlier lookup passes and id holds
    // R.id.toolbar.
    missingId: {
      id = R.id.adManagerAdView2;
      AdManagerAdView adManagerAdView2 = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView2 == null) {
        break missingId;
      }

      id = R.id.adViewBottom;
      // Fetched as a plain View because only the included layout's root is needed; it is wrapped
      // by AdLayoutBinding.bind once the null check passes.
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }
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

      // The root view is used directly instead of being looked up. This cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // rootView is cast a second time for the private field, so root and getRoot() refer to the
      // same object.
      return new FragmentArticleDetailViewPagerBinding((RelativeLayout) rootView, adManagerAdView2,
          binding_adViewBottom, adViewLayout, appbar, articleDetailHeader, ivBack, ivSave, ivShare,
          ivTextSize, ivTts, llContainer, mainContent, progressBar, refreshLiveblog, root,
          tabLayout, textbig, textbiggest, textnormal, textsizeLayout, textsmall, textsmallest,
          toolbar, vpArticle);
    }
    // Converts the failing numeric id to its package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
