/*
 * Holds typed references to the views of R.layout.fragment_article_detail_view, so callers read
 * fields instead of searching the view tree. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and only then calls
 * the private constructor. If any lookup fails, bind throws a NullPointerException naming the
 * first id it could not find, so an instance exists only when every lookup succeeded. The root
 * must be a RelativeLayout, and it is exposed through both getRoot and the llRoot field.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.chip.ChipGroup;

/**
 * Instances cannot change after construction: every field is final and set once by the private
 * constructor. The only ways to obtain one are inflate or bind.
 */
public final class FragmentArticleDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdManagerAdView adManagerAdView;

  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final RelativeLayout adViewLayout1;

  @NonNull
  public final RelativeLayout adViewLayout2;

  @NonNull
  public final RelativeLayout adViewMid;

  @NonNull
  public final RelativeLayout adViewMid2;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivMainPicture;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ImageView ivX;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final ImageView liveRipple;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout previous;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relatedStoriesContainer;

  @NonNull
  public final RecyclerView rvRelated;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView tagId;

  @NonNull
  public final RelativeLayout tagLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ChipGroup topicGroup;

  @NonNull
  public final LinearLayout trendingArticlesLayout;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrendingArticlesCategory;

  @NonNull
  public final TextView tvUpdateText;

  @NonNull
  public final WebView webView3;

  /**
   * Stores the views in the order bind passes them. bind calls this only after every lookup
   * returned non-null, so each field is non-null for the object's whole life.
   */
  private FragmentArticleDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AdManagerAdView adManagerAdView, @NonNull AdLayoutBinding adView,
      @NonNull RelativeLayout adViewLayout1, @NonNull RelativeLayout adViewLayout2,
      @NonNull RelativeLayout adViewMid, @NonNull RelativeLayout adViewMid2,
      @NonNull RelativeLayout imageLayout, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivMainPicture, @NonNull ImageView ivWhatsapp, @NonNull ImageView ivX,
      @NonNull LinearLayout live, @NonNull ImageView liveRipple, @NonNull RelativeLayout llRoot,
      @NonNull LinearLayout next, @NonNull LinearLayout previous, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout relatedStoriesContainer, @NonNull RecyclerView rvRelated,
      @NonNull NestedScrollView scrollView, @NonNull TextView shareText, @NonNull TextView tagId,
      @NonNull RelativeLayout tagLayout, @NonNull TextView text, @NonNull TextView text2,
      @NonNull ChipGroup topicGroup, @NonNull LinearLayout trendingArticlesLayout,
      @NonNull TextView tvCaption, @NonNull TextView tvCategory, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull TextView tvTrendingArticlesCategory,
      @NonNull TextView tvUpdateText, @NonNull WebView webView3) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
    this.adView = adView;
    this.adViewLayout1 = adViewLayout1;
    this.adViewLayout2 = adViewLayout2;
    this.adViewMid = adViewMid;
    this.adViewMid2 = adViewMid2;
    this.imageLayout = imageLayout;
    this.ivFacebook = ivFacebook;
    this.ivMainPicture = ivMainPicture;
    this.ivWhatsapp = ivWhatsapp;
    this.ivX = ivX;
    this.live = live;
    this.liveRipple = liveRipple;
    this.llRoot = llRoot;
    this.next = next;
    this.previous = previous;
    this.progressBar = progressBar;
    this.relatedStoriesContainer = relatedStoriesContainer;
    this.rvRelated = rvRelated;
    this.scrollView = scrollView;
    this.shareText = shareText;
    this.tagId = tagId;
    this.tagLayout = tagLayout;
    this.text = text;
    this.text2 = text2;
    this.topicGroup = topicGroup;
    this.trendingArticlesLayout = trendingArticlesLayout;
    this.tvCaption = tvCaption;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTrendingArticlesCategory = tvTrendingArticlesCategory;
    this.tvUpdateText = tvUpdateText;
    this.webView3 = webView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the layout's own root rather than the parent. Attaching is done by hand
    // below, which ensures bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_article_detail_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so at a break it still holds the id that failed. For
    // example, if only tvDesc is absent, every earlier lookup succeeds and id equals R.id.tvDesc
    // when control leaves the block.
    missingId: {
      id = R.id.adManagerAdView;
      // findChildViewById searches the children of rootView and their descendants, returning null
      // when none has the id; rootView itself is never matched.
      AdManagerAdView adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      id = R.id.adView;
      // Fetched as a plain View because only the root of the included layout is needed here; its
      // own binding is built from it next.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Runs only after the null check above, so AdLayoutBinding.bind never receives null.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.adViewLayout1;
      RelativeLayout adViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout1 == null) {
        break missingId;
      }

      id = R.id.adViewLayout2;
      RelativeLayout adViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout2 == null) {
        break missingId;
      }

      id = R.id.adViewMid;
      RelativeLayout adViewMid = ViewBindings.findChildViewById(rootView, id);
      if (adViewMid == null) {
        break missingId;
      }

      id = R.id.adViewMid2;
      RelativeLayout adViewMid2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewMid2 == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivMainPicture;
      ImageView ivMainPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPicture == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ivX;
      ImageView ivX = ViewBindings.findChildViewById(rootView, id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.liveRipple;
      ImageView liveRipple = ViewBindings.findChildViewById(rootView, id);
      if (liveRipple == null) {
        break missingId;
      }

      // The root itself serves as llRoot instead of being looked up. This cast throws
      // ClassCastException if the inflated root is not a RelativeLayout, which stops bind before
      // any later lookup.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      LinearLayout previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.related_stories_container;
      LinearLayout relatedStoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedStoriesContainer == null) {
        break missingId;
      }

      id = R.id.rv_related;
      RecyclerView rvRelated = ViewBindings.findChildViewById(rootView, id);
      if (rvRelated == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tag_id;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      RelativeLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.topicGroup;
      ChipGroup topicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
        break missingId;
      }

      id = R.id.trendingArticlesLayout;
      LinearLayout trendingArticlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingArticlesLayout == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrendingArticlesCategory;
      TextView tvTrendingArticlesCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingArticlesCategory == null) {
        break missingId;
      }

      id = R.id.tvUpdateText;
      TextView tvUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateText == null) {
        break missingId;
      }

      id = R.id.webView3;
      WebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the private root
      // field, so rootView and llRoot end up as the same object.
      return new FragmentArticleDetailViewBinding((RelativeLayout) rootView, adManagerAdView,
          binding_adView, adViewLayout1, adViewLayout2, adViewMid, adViewMid2, imageLayout,
          ivFacebook, ivMainPicture, ivWhatsapp, ivX, live, liveRipple, llRoot, next, previous,
          progressBar, relatedStoriesContainer, rvRelated, scrollView, shareText, tagId, tagLayout,
          text, text2, topicGroup, trendingArticlesLayout, tvCaption, tvCategory, tvDesc, tvTitle,
          tvTrendingArticlesCategory, tvUpdateText, webView3);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is reported. When several are absent, adding that
    // one to the layout lets the next one surface on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
