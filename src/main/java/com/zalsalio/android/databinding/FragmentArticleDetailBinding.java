/*
 * Wraps the article detail fragment layout: a bottom ad include and ad container, an app bar with
 * toolbar and back icon, a header, a pager with its indicator, a progress bar, a refresh
 * container, and a set of text-size labels inside their own layout. inflate builds the tree and
 * passes the root to bind, which resolves every id in a fixed order before building the object.
 * Here, unlike the other bindings shown, the root itself is exposed twice, as getRoot and as the
 * public field root. Callers depend only on the fields being non-null once bind returns.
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

public final class FragmentArticleDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout llContainer;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout refreshLiveblog;

  /**
   * Holds the same RelativeLayout as rootView. bind fills both from one root, so changing the view
   * through either field affects the other.
   */
  @NonNull
  public final RelativeLayout root;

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
   * Arguments must arrive in the field order used by bind's return statement. Swapping two views
   * of the same type, such as textbig and textsmall, would still compile but would bind the wrong
   * views.
   */
  private FragmentArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AdLayoutBinding adViewBottom, @NonNull LinearLayout adViewLayout,
      @NonNull AppBarLayout appbar, @NonNull RelativeLayout articleDetailHeader,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContainer,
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
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the root is added only once, by addView. Parent is
    // still passed so that its layout params apply. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw, so a returned binding always has every field set.
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The include is checked first, so when it is absent, adViewBottom is reported even if later
      // views are missing too. The remaining plain views are each checked with break, in the order
      // of their fields.
      id = R.id.adViewBottom;
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom != null) {
        // Only the bottom ad include is required here. This layout has no top ad view among its
        // fields.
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

        id = R.id.llContainer;
        LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
        if (llContainer == null) {
          break missingId;
        }

        // The resource name is main_content, but the field is mainContent. This id must match the
        // layout, not the field name.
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

        // The root is not looked up by id, because it is the layout root itself. No null check is
        // needed, but the cast throws ClassCastException here, before the remaining lookups, if
        // the root is not a RelativeLayout.
        RelativeLayout root = (RelativeLayout) rootView;

        id = R.id.tab_layout;
        ScrollingPagerIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        // The six text-size views are looked up one by one. If two of them are missing, say
        // textbig and textsmall, only textbig is reported, since it is checked first.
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

        // rootView is cast again for the private field, and it is the same object already stored
        // in root.
        return new FragmentArticleDetailBinding((RelativeLayout) rootView, binding_adViewBottom,
            adViewLayout, appbar, articleDetailHeader, ivBack, llContainer, mainContent,
            progressBar, refreshLiveblog, root, tabLayout, textbig, textbiggest, textnormal,
            textsizeLayout, textsmall, textsmallest, toolbar, vpArticle);
      }
    }
    // id still holds the value set just before the failing lookup. getResourceName turns it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
