/*
 * Holds typed references to the views of the item_viewpager_article_detail layout, so callers
 * reach each one without their own lookups. The inflate methods build the view tree from that
 * layout and pass its root to bind. bind looks up every required child id in a fixed order and
 * calls the private constructor only once all of them are found. Three children are stored as
 * nested binding objects rather than raw views, and the root itself is stored twice, as rootView
 * and as llRoot. If any id is absent, bind stops at the first one in its order and throws a
 * NullPointerException naming it, so no partly filled binding is ever returned.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.LifecycleWebView;
import com.zalsalio.android.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewpagerArticleDetailBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; bind passes the same object again as llRoot, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtonLayout;

  /**
   * Holds the AdLayoutBinding made from the child with id R.id.adView, not that child view; the
   * bare view is not kept in any field of this class.
   */
  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final RelativeLayout adViewMidContainer1;

  @NonNull
  public final RelativeLayout adViewMidContainer2;

  /**
   * Both adsContent fields hold ViewItemAdviewBinding wrappers, built from the children with ids
   * R.id.ads_content1 and R.id.ads_content2; they share a type but each is looked up and wrapped
   * on its own, so either can be the missing one.
   */
  @NonNull
  public final ViewItemAdviewBinding adsContent1;

  @NonNull
  public final ViewItemAdviewBinding adsContent2;

  @NonNull
  public final RelativeLayout bookmarkChildLayout;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final LinearLayout bookmarkParentLayout;

  @NonNull
  public final LinearLayout continueReading;

  @NonNull
  public final TextView continueReadingTxt;

  /**
   * A Guideline is matched by id like any other child, so removing it from the layout makes bind
   * fail just as a missing visible view would.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ShapeableImageView ivMainPicture;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final ImageView liveBlogShadow;

  @NonNull
  public final ImageView liveRipple;

  /**
   * Not found by id: bind fills it with the root view cast to ConstraintLayout, so llRoot and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final ConstraintLayout premiumBlockerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvRelated;

  /**
   * scrollView is an AndroidX NestedScrollView while scrollView1 is a framework ScrollView; they
   * come from different ids, and each field's declared class must match the view in the layout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final ImageView shareAllChildLayout;

  @NonNull
  public final LinearLayout shareAllParentLayout;

  @NonNull
  public final ImageView shareWhatsappChild;

  @NonNull
  public final TextView tagId;

  @NonNull
  public final ChipGroup topicGroup;

  @NonNull
  public final ImageView ttsImageView;

  @NonNull
  public final LinearLayout ttsParentLayout;

  @NonNull
  public final TextView ttsTextview;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPremium;

  @NonNull
  public final TextView tvPremiumSignIn;

  @NonNull
  public final TextView tvPremiumSignUp;

  @NonNull
  public final TextView tvPremiumTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrendingArticlesCategory;

  @NonNull
  public final TextView tvUpdateText;

  @NonNull
  public final View view;

  /**
   * webView3 is declared as the app's LifecycleWebView while webView4 is a plain WebView; the view
   * under R.id.webView3 must be a LifecycleWebView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LifecycleWebView webView3;

  @NonNull
  public final WebView webView4;

  @NonNull
  public final LinearLayout whatsappParentLayout;

  @NonNull
  public final ImageView zoomInOut;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given and does no checks of its own, relying on bind to have rejected nulls.
   */
  private ItemViewpagerArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtonLayout, @NonNull AdLayoutBinding adView,
      @NonNull RelativeLayout adViewMidContainer1, @NonNull RelativeLayout adViewMidContainer2,
      @NonNull ViewItemAdviewBinding adsContent1, @NonNull ViewItemAdviewBinding adsContent2,
      @NonNull RelativeLayout bookmarkChildLayout, @NonNull ImageView bookmarkIcon,
      @NonNull LinearLayout bookmarkParentLayout, @NonNull LinearLayout continueReading,
      @NonNull TextView continueReadingTxt, @NonNull Guideline guidelineCenter,
      @NonNull ShapeableImageView ivMainPicture, @NonNull LinearLayout live,
      @NonNull ImageView liveBlogShadow, @NonNull ImageView liveRipple,
      @NonNull ConstraintLayout llRoot, @NonNull ConstraintLayout premiumBlockerLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvRelated,
      @NonNull NestedScrollView scrollView, @NonNull ScrollView scrollView1,
      @NonNull ImageView shareAllChildLayout, @NonNull LinearLayout shareAllParentLayout,
      @NonNull ImageView shareWhatsappChild, @NonNull TextView tagId,
      @NonNull ChipGroup topicGroup, @NonNull ImageView ttsImageView,
      @NonNull LinearLayout ttsParentLayout, @NonNull TextView ttsTextview,
      @NonNull TextView tvCaption, @NonNull TextView tvCategory, @NonNull TextView tvDesc,
      @NonNull TextView tvPremium, @NonNull TextView tvPremiumSignIn,
      @NonNull TextView tvPremiumSignUp, @NonNull TextView tvPremiumTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTrendingArticlesCategory,
      @NonNull TextView tvUpdateText, @NonNull View view, @NonNull LifecycleWebView webView3,
      @NonNull WebView webView4, @NonNull LinearLayout whatsappParentLayout,
      @NonNull ImageView zoomInOut) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.adView = adView;
    this.adViewMidContainer1 = adViewMidContainer1;
    this.adViewMidContainer2 = adViewMidContainer2;
    this.adsContent1 = adsContent1;
    this.adsContent2 = adsContent2;
    this.bookmarkChildLayout = bookmarkChildLayout;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkParentLayout = bookmarkParentLayout;
    this.continueReading = continueReading;
    this.continueReadingTxt = continueReadingTxt;
    this.guidelineCenter = guidelineCenter;
    this.ivMainPicture = ivMainPicture;
    this.live = live;
    this.liveBlogShadow = liveBlogShadow;
    this.liveRipple = liveRipple;
    this.llRoot = llRoot;
    this.premiumBlockerLayout = premiumBlockerLayout;
    this.progressBar = progressBar;
    this.rvRelated = rvRelated;
    this.scrollView = scrollView;
    this.scrollView1 = scrollView1;
    this.shareAllChildLayout = shareAllChildLayout;
    this.shareAllParentLayout = shareAllParentLayout;
    this.shareWhatsappChild = shareWhatsappChild;
    this.tagId = tagId;
    this.topicGroup = topicGroup;
    this.ttsImageView = ttsImageView;
    this.ttsParentLayout = ttsParentLayout;
    this.ttsTextview = ttsTextview;
    this.tvCaption = tvCaption;
    this.tvCategory = tvCategory;
    this.tvDesc = tvDesc;
    this.tvPremium = tvPremium;
    this.tvPremiumSignIn = tvPremiumSignIn;
    this.tvPremiumSignUp = tvPremiumSignUp;
    this.tvPremiumTitle = tvPremiumTitle;
    this.tvTitle = tvTitle;
    this.tvTrendingArticlesCategory = tvTrendingArticlesCategory;
    this.tvUpdateText = tvUpdateText;
    this.view = view;
    this.webView3 = webView3;
    this.webView4 = webView4;
    this.whatsappParentLayout = whatsappParentLayout;
    this.zoomInOut = zoomInOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to build layout
   * params from and the root is left unattached; the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemViewpagerArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always attaching false lets the inflater build layout params for the
    // root from parent, yet still returns the root rather than parent, which inflating with attach
    // set to true would return.
    View root = inflater.inflate(R.layout.item_viewpager_article_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is attached before bind runs, so if bind then throws, the root has already been added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerArticleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned just before each lookup, so at any break it holds exactly the id that came
    // back null. The lookup order therefore decides which id is reported when several are missing:
    // if both bookmark_icon and tv_premium are absent, only bookmark_icon is named.
    missingId: {
      id = R.id.action_button_layout;
      // findChildViewById searches the views below the root and returns the match cast to the
      // declared local type; a view of the wrong class under an id fails with ClassCastException
      // instead of taking the null break.
      ConstraintLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The found child is wrapped straight away, so only binding_adView reaches the constructor
      // and the raw adView local is not used again.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.adViewMidContainer1;
      RelativeLayout adViewMidContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (adViewMidContainer1 == null) {
        break missingId;
      }

      id = R.id.adViewMidContainer2;
      RelativeLayout adViewMidContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewMidContainer2 == null) {
        break missingId;
      }

      id = R.id.ads_content1;
      View adsContent1 = ViewBindings.findChildViewById(rootView, id);
      if (adsContent1 == null) {
        break missingId;
      }
      // Same wrapping for the first ad slot; ads_content2 below repeats it with its own lookup and
      // null check.
      ViewItemAdviewBinding binding_adsContent1 = ViewItemAdviewBinding.bind(adsContent1);

      id = R.id.ads_content2;
      View adsContent2 = ViewBindings.findChildViewById(rootView, id);
      if (adsContent2 == null) {
        break missingId;
      }
      ViewItemAdviewBinding binding_adsContent2 = ViewItemAdviewBinding.bind(adsContent2);

      id = R.id.bookmark_child_layout;
      RelativeLayout bookmarkChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkChildLayout == null) {
        break missingId;
      }

      id = R.id.bookmark_icon;
      ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmark_parent_layout;
      LinearLayout bookmarkParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkParentLayout == null) {
        break missingId;
      }

      id = R.id.continue_reading;
      LinearLayout continueReading = ViewBindings.findChildViewById(rootView, id);
      if (continueReading == null) {
        break missingId;
      }

      id = R.id.continue_reading_txt;
      TextView continueReadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueReadingTxt == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.ivMainPicture;
      ShapeableImageView ivMainPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPicture == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_blog_shadow;
      ImageView liveBlogShadow = ViewBindings.findChildViewById(rootView, id);
      if (liveBlogShadow == null) {
        break missingId;
      }

      id = R.id.liveRipple;
      ImageView liveRipple = ViewBindings.findChildViewById(rootView, id);
      if (liveRipple == null) {
        break missingId;
      }

      // The only entry without a lookup: it leaves id untouched, so the root can never be the
      // reported missing id, and the cast throws ClassCastException if the root is another kind of
      // layout.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.premiumBlockerLayout;
      ConstraintLayout premiumBlockerLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumBlockerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.scroll_view1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.share_all_child_layout;
      ImageView shareAllChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAllChildLayout == null) {
        break missingId;
      }

      id = R.id.share_all_parent_layout;
      LinearLayout shareAllParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAllParentLayout == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_child;
      ImageView shareWhatsappChild = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappChild == null) {
        break missingId;
      }

      id = R.id.tag_id;
      TextView tagId = ViewBindings.findChildViewById(rootView, id);
      if (tagId == null) {
        break missingId;
      }

      id = R.id.topicGroup;
      // Declared as the Material ChipGroup, so the view under R.id.topicGroup must be that class
      // or a subclass of it.
      ChipGroup topicGroup = ViewBindings.findChildViewById(rootView, id);
      if (topicGroup == null) {
        break missingId;
      }

      id = R.id.ttsImageView;
      ImageView ttsImageView = ViewBindings.findChildViewById(rootView, id);
      if (ttsImageView == null) {
        break missingId;
      }

      id = R.id.tts_parent_layout;
      LinearLayout ttsParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttsParentLayout == null) {
        break missingId;
      }

      id = R.id.ttsTextview;
      TextView ttsTextview = ViewBindings.findChildViewById(rootView, id);
      if (ttsTextview == null) {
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

      id = R.id.tv_premium;
      TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvPremium == null) {
        break missingId;
      }

      id = R.id.tvPremiumSignIn;
      TextView tvPremiumSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumSignIn == null) {
        break missingId;
      }

      id = R.id.tvPremiumSignUp;
      TextView tvPremiumSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumSignUp == null) {
        break missingId;
      }

      id = R.id.tvPremiumTitle;
      TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumTitle == null) {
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

      id = R.id.view;
      // Typed as plain View, so a widget of any class under R.id.view satisfies this lookup; only
      // its absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.webView3;
      LifecycleWebView webView3 = ViewBindings.findChildViewById(rootView, id);
      if (webView3 == null) {
        break missingId;
      }

      id = R.id.webView4;
      WebView webView4 = ViewBindings.findChildViewById(rootView, id);
      if (webView4 == null) {
        break missingId;
      }

      id = R.id.whatsapp_parent_layout;
      LinearLayout whatsappParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsappParentLayout == null) {
        break missingId;
      }

      // Last required id; reaching the return below means every lookup above produced a non-null
      // view.
      id = R.id.zoom_in_out;
      ImageView zoomInOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomInOut == null) {
        break missingId;
      }

      // The root is cast here with the same cast that produced llRoot, so the first argument and
      // llRoot are one object.
      return new ItemViewpagerArticleDetailBinding((ConstraintLayout) rootView, actionButtonLayout,
          binding_adView, adViewMidContainer1, adViewMidContainer2, binding_adsContent1,
          binding_adsContent2, bookmarkChildLayout, bookmarkIcon, bookmarkParentLayout,
          continueReading, continueReadingTxt, guidelineCenter, ivMainPicture, live, liveBlogShadow,
          liveRipple, llRoot, premiumBlockerLayout, progressBar, rvRelated, scrollView, scrollView1,
          shareAllChildLayout, shareAllParentLayout, shareWhatsappChild, tagId, topicGroup,
          ttsImageView, ttsParentLayout, ttsTextview, tvCaption, tvCategory, tvDesc, tvPremium,
          tvPremiumSignIn, tvPremiumSignUp, tvPremiumTitle, tvTitle, tvTrendingArticlesCategory,
          tvUpdateText, view, webView3, webView4, whatsappParentLayout, zoomInOut);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and it throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with any field left
    // empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
