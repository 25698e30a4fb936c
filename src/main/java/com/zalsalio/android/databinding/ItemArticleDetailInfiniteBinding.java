/*
 * Binds the views of the item_article_detail_infinite layout to typed, final fields, so callers
 * reach each view without doing their own lookups. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required id under the root, stops with an exception at the first one absent, and
 * passes the results to the private constructor. Three of the fields are bindings for included
 * sub-layouts, each built from its found view by that sub-layout's own bind method. The root is
 * exposed through getRoot and through the llRoot field, and both hold the same object.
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

/**
 * Holds view references only: nothing here sets listeners, text or visibility, so all behaviour on
 * these views lives in the code that receives the binding.
 */
public final class ItemArticleDetailInfiniteBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind passes the cast root for both this and llRoot,
   * so they are the same instance.
   */
  private final ConstraintLayout rootView;
  public final ConstraintLayout actionButtonLayout;
  /**
   * Holds a binding for an included layout rather than a view; the views inside that include are
   * reached through its own fields.
   */
  public final AdLayoutBinding adView;
  public final RelativeLayout adViewMidContainer1;
  public final RelativeLayout adViewMidContainer2;
  /**
   * Both ad slots use one binding type, so each wraps a separate include of the same layout, found
   * under its own id and bound on its own.
   */
  public final ViewItemAdviewBinding adsContent1;
  public final ViewItemAdviewBinding adsContent2;
  public final TextView alsoRead;
  public final ConstraintLayout alsoReadContainer;
  public final RecyclerView alsoReadRecyclerView;
  public final RelativeLayout bookmarkChildLayout;
  public final ImageView bookmarkIcon;
  public final LinearLayout bookmarkParentLayout;
  public final LinearLayout continueReading;
  public final TextView continueReadingTxt;
  /**
   * A layout guideline, looked up and null-checked like any other view even though it draws
   * nothing.
   */
  public final Guideline guidelineCenter;
  public final ShapeableImageView ivMainPicture;
  public final LinearLayout live;
  public final ImageView liveBlogShadow;
  public final ImageView liveRipple;
  /**
   * The same object as rootView; bind takes it by casting the root instead of by an id lookup.
   */
  public final ConstraintLayout llRoot;
  public final TextView next;
  public final ConstraintLayout premiumBlockerLayout;
  public final ProgressBar progressBar;
  /**
   * scrollView and scrollView1 are different views with different ids, scrollView and scroll_view,
   * and different types, NestedScrollView and ScrollView, so pick the field by the view that is
   * meant.
   */
  public final NestedScrollView scrollView;
  public final ScrollView scrollView1;
  public final ImageView shareAllChildLayout;
  public final LinearLayout shareAllParentLayout;
  public final ImageView shareWhatsappChild;
  public final TextView tagId;
  /**
   * The chips inside this group are not bound fields, so code reaches them through the group.
   */
  public final ChipGroup topicGroup;
  public final ImageView ttsImageView;
  public final LinearLayout ttsParentLayout;
  public final TextView ttsTextview;
  public final TextView tvCaption;
  public final TextView tvCategory;
  public final TextView tvDesc;
  public final TextView tvPremium;
  public final TextView tvPremiumSignIn;
  public final TextView tvPremiumSignUp;
  public final TextView tvPremiumTitle;
  public final TextView tvTitle;
  public final TextView tvUpdateText;
  /**
   * webView3 is typed as the app's LifecycleWebView while webView4 is a plain WebView, so only
   * webView3 exposes that subclass's methods without a cast.
   */
  public final LifecycleWebView webView3;
  public final WebView webView4;
  public final LinearLayout whatsappParentLayout;
  public final ImageView zoomInOut;

  /**
   * Private, so every instance comes from bind, which checks each argument for null first; the
   * parameter order must match the call at the end of bind, since many parameters share a type and
   * a swap would still compile.
   */
  private ItemArticleDetailInfiniteBinding(
      ConstraintLayout rootView,
      ConstraintLayout actionButtonLayout,
      AdLayoutBinding adView,
      RelativeLayout adViewMidContainer1,
      RelativeLayout adViewMidContainer2,
      ViewItemAdviewBinding adsContent1,
      ViewItemAdviewBinding adsContent2,
      TextView alsoRead,
      ConstraintLayout alsoReadContainer,
      RecyclerView alsoReadRecyclerView,
      RelativeLayout bookmarkChildLayout,
      ImageView bookmarkIcon,
      LinearLayout bookmarkParentLayout,
      LinearLayout continueReading,
      TextView continueReadingTxt,
      Guideline guidelineCenter,
      ShapeableImageView ivMainPicture,
      LinearLayout live,
      ImageView liveBlogShadow,
      ImageView liveRipple,
      ConstraintLayout llRoot,
      TextView next,
      ConstraintLayout premiumBlockerLayout,
      ProgressBar progressBar,
      NestedScrollView scrollView,
      ScrollView scrollView1,
      ImageView shareAllChildLayout,
      LinearLayout shareAllParentLayout,
      ImageView shareWhatsappChild,
      TextView tagId,
      ChipGroup topicGroup,
      ImageView ttsImageView,
      LinearLayout ttsParentLayout,
      TextView ttsTextview,
      TextView tvCaption,
      TextView tvCategory,
      TextView tvDesc,
      TextView tvPremium,
      TextView tvPremiumSignIn,
      TextView tvPremiumSignUp,
      TextView tvPremiumTitle,
      TextView tvTitle,
      TextView tvUpdateText,
      LifecycleWebView webView3,
      WebView webView4,
      LinearLayout whatsappParentLayout,
      ImageView zoomInOut
  ) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.adView = adView;
    this.adViewMidContainer1 = adViewMidContainer1;
    this.adViewMidContainer2 = adViewMidContainer2;
    this.adsContent1 = adsContent1;
    this.adsContent2 = adsContent2;
    this.alsoRead = alsoRead;
    this.alsoReadContainer = alsoReadContainer;
    this.alsoReadRecyclerView = alsoReadRecyclerView;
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
    this.next = next;
    this.premiumBlockerLayout = premiumBlockerLayout;
    this.progressBar = progressBar;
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
    this.tvUpdateText = tvUpdateText;
    this.webView3 = webView3;
    this.webView4 = webView4;
    this.whatsappParentLayout = whatsappParentLayout;
    this.zoomInOut = zoomInOut;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDetailInfiniteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDetailInfiniteBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attach is false so that only the branch below adds the view, and it adds it at most once.
    View view = inflater.inflate(R.layout.item_article_detail_infinite, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(view);
    }
    // Binding runs after attaching, so if a required id is missing the exception leaves the view
    // already added to the parent.
    return bind(view);
  }

  /**
   * Resolves every required id in a fixed order and throws on the first one not found, so a single
   * run reports one missing id even when several are absent; only after every lookup succeeds is a
   * binding created, so a failed bind leaves no partial instance. The root must be a
   * ConstraintLayout, or the cast partway through fails with ClassCastException after the earlier
   * lookups have run.
   */
  @NonNull
  public static ItemArticleDetailInfiniteBinding bind(@NonNull View rootView) {
    // One id variable is reused for every lookup, so the throw in each branch reports the id that
    // was being searched at that moment.
    int id = R.id.action_button_layout;
    // findChildViewById searches only the root's descendants, never the root itself, and returns
    // null when none has the id. The result is cast to the variable's type, so a view of another
    // class under this id fails with ClassCastException rather than the missing-id error.
    ConstraintLayout actionButtonLayout = ViewBindings.findChildViewById(rootView, id);
    if (actionButtonLayout == null) {
      throw missingId(rootView, id);
    }

    // Found as a plain View because the field holds a binding built from this view, not the view
    // itself.
    id = R.id.adView;
    View adViewView = ViewBindings.findChildViewById(rootView, id);
    if (adViewView == null) {
      throw missingId(rootView, id);
    }
    // The include's root view is handed to the sub-layout's own bind, which can throw its own
    // missing-id error for a view inside that include.
    AdLayoutBinding adView = AdLayoutBinding.bind(adViewView);

    id = R.id.adViewMidContainer1;
    RelativeLayout adViewMidContainer1 = ViewBindings.findChildViewById(rootView, id);
    if (adViewMidContainer1 == null) {
      throw missingId(rootView, id);
    }

    id = R.id.adViewMidContainer2;
    RelativeLayout adViewMidContainer2 = ViewBindings.findChildViewById(rootView, id);
    if (adViewMidContainer2 == null) {
      throw missingId(rootView, id);
    }

    id = R.id.ads_content1;
    View adsContent1View = ViewBindings.findChildViewById(rootView, id);
    if (adsContent1View == null) {
      throw missingId(rootView, id);
    }
    // Bound separately from the second ad include, so the two sub-bindings share no views.
    ViewItemAdviewBinding adsContent1 = ViewItemAdviewBinding.bind(adsContent1View);

    id = R.id.ads_content2;
    View adsContent2View = ViewBindings.findChildViewById(rootView, id);
    if (adsContent2View == null) {
      throw missingId(rootView, id);
    }
    ViewItemAdviewBinding adsContent2 = ViewItemAdviewBinding.bind(adsContent2View);

    id = R.id.also_read;
    TextView alsoRead = ViewBindings.findChildViewById(rootView, id);
    if (alsoRead == null) {
      throw missingId(rootView, id);
    }

    id = R.id.also_read_container;
    ConstraintLayout alsoReadContainer = ViewBindings.findChildViewById(rootView, id);
    if (alsoReadContainer == null) {
      throw missingId(rootView, id);
    }

    id = R.id.also_read_recycler_view;
    RecyclerView alsoReadRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (alsoReadRecyclerView == null) {
      throw missingId(rootView, id);
    }

    id = R.id.bookmark_child_layout;
    RelativeLayout bookmarkChildLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookmarkChildLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.bookmark_icon;
    ImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
    if (bookmarkIcon == null) {
      throw missingId(rootView, id);
    }

    id = R.id.bookmark_parent_layout;
    LinearLayout bookmarkParentLayout = ViewBindings.findChildViewById(rootView, id);
    if (bookmarkParentLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.continue_reading;
    LinearLayout continueReading = ViewBindings.findChildViewById(rootView, id);
    if (continueReading == null) {
      throw missingId(rootView, id);
    }

    id = R.id.continue_reading_txt;
    TextView continueReadingTxt = ViewBindings.findChildViewById(rootView, id);
    if (continueReadingTxt == null) {
      throw missingId(rootView, id);
    }

    id = R.id.guidelineCenter;
    Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
    if (guidelineCenter == null) {
      throw missingId(rootView, id);
    }

    id = R.id.ivMainPicture;
    ShapeableImageView ivMainPicture = ViewBindings.findChildViewById(rootView, id);
    if (ivMainPicture == null) {
      throw missingId(rootView, id);
    }

    id = R.id.live;
    LinearLayout live = ViewBindings.findChildViewById(rootView, id);
    if (live == null) {
      throw missingId(rootView, id);
    }

    id = R.id.live_blog_shadow;
    ImageView liveBlogShadow = ViewBindings.findChildViewById(rootView, id);
    if (liveBlogShadow == null) {
      throw missingId(rootView, id);
    }

    id = R.id.liveRipple;
    ImageView liveRipple = ViewBindings.findChildViewById(rootView, id);
    if (liveRipple == null) {
      throw missingId(rootView, id);
    }

    // The root is cast rather than looked up, because the child search never matches the root view
    // itself.
    ConstraintLayout llRoot = (ConstraintLayout) rootView;

    id = R.id.next;
    TextView next = ViewBindings.findChildViewById(rootView, id);
    if (next == null) {
      throw missingId(rootView, id);
    }

    id = R.id.premiumBlockerLayout;
    ConstraintLayout premiumBlockerLayout = ViewBindings.findChildViewById(rootView, id);
    if (premiumBlockerLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw missingId(rootView, id);
    }

    id = R.id.scrollView;
    NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
    if (scrollView == null) {
      throw missingId(rootView, id);
    }

    // A different id from R.id.scrollView above; the two map to separate fields and separate view
    // types.
    id = R.id.scroll_view;
    ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
    if (scrollView1 == null) {
      throw missingId(rootView, id);
    }

    id = R.id.share_all_child_layout;
    ImageView shareAllChildLayout = ViewBindings.findChildViewById(rootView, id);
    if (shareAllChildLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.share_all_parent_layout;
    LinearLayout shareAllParentLayout = ViewBindings.findChildViewById(rootView, id);
    if (shareAllParentLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.share_whatsapp_child;
    ImageView shareWhatsappChild = ViewBindings.findChildViewById(rootView, id);
    if (shareWhatsappChild == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tag_id;
    TextView tagId = ViewBindings.findChildViewById(rootView, id);
    if (tagId == null) {
      throw missingId(rootView, id);
    }

    id = R.id.topicGroup;
    ChipGroup topicGroup = ViewBindings.findChildViewById(rootView, id);
    if (topicGroup == null) {
      throw missingId(rootView, id);
    }

    id = R.id.ttsImageView;
    ImageView ttsImageView = ViewBindings.findChildViewById(rootView, id);
    if (ttsImageView == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tts_parent_layout;
    LinearLayout ttsParentLayout = ViewBindings.findChildViewById(rootView, id);
    if (ttsParentLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.ttsTextview;
    TextView ttsTextview = ViewBindings.findChildViewById(rootView, id);
    if (ttsTextview == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvCaption;
    TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
    if (tvCaption == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvCategory;
    TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
    if (tvCategory == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvDesc;
    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tv_premium;
    TextView tvPremium = ViewBindings.findChildViewById(rootView, id);
    if (tvPremium == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvPremiumSignIn;
    TextView tvPremiumSignIn = ViewBindings.findChildViewById(rootView, id);
    if (tvPremiumSignIn == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvPremiumSignUp;
    TextView tvPremiumSignUp = ViewBindings.findChildViewById(rootView, id);
    if (tvPremiumSignUp == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvPremiumTitle;
    TextView tvPremiumTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvPremiumTitle == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvUpdateText;
    TextView tvUpdateText = ViewBindings.findChildViewById(rootView, id);
    if (tvUpdateText == null) {
      throw missingId(rootView, id);
    }

    // Declared as LifecycleWebView, so the view under this id in the layout must be that class or
    // a subclass, or the assignment fails with ClassCastException.
    id = R.id.webView3;
    LifecycleWebView webView3 = ViewBindings.findChildViewById(rootView, id);
    if (webView3 == null) {
      throw missingId(rootView, id);
    }

    id = R.id.webView4;
    WebView webView4 = ViewBindings.findChildViewById(rootView, id);
    if (webView4 == null) {
      throw missingId(rootView, id);
    }

    id = R.id.whatsapp_parent_layout;
    LinearLayout whatsappParentLayout = ViewBindings.findChildViewById(rootView, id);
    if (whatsappParentLayout == null) {
      throw missingId(rootView, id);
    }

    id = R.id.zoom_in_out;
    ImageView zoomInOut = ViewBindings.findChildViewById(rootView, id);
    if (zoomInOut == null) {
      throw missingId(rootView, id);
    }

    // llRoot is passed twice, first as rootView and then as the llRoot field, so both fields point
    // at one view.
    return new ItemArticleDetailInfiniteBinding(
        llRoot,
        actionButtonLayout,
        adView,
        adViewMidContainer1,
        adViewMidContainer2,
        adsContent1,
        adsContent2,
        alsoRead,
        alsoReadContainer,
        alsoReadRecyclerView,
        bookmarkChildLayout,
        bookmarkIcon,
        bookmarkParentLayout,
        continueReading,
        continueReadingTxt,
        guidelineCenter,
        ivMainPicture,
        live,
        liveBlogShadow,
        liveRipple,
        llRoot,
        next,
        premiumBlockerLayout,
        progressBar,
        scrollView,
        scrollView1,
        shareAllChildLayout,
        shareAllParentLayout,
        shareWhatsappChild,
        tagId,
        topicGroup,
        ttsImageView,
        ttsParentLayout,
        ttsTextview,
        tvCaption,
        tvCategory,
        tvDesc,
        tvPremium,
        tvPremiumSignIn,
        tvPremiumSignUp,
        tvPremiumTitle,
        tvTitle,
        tvUpdateText,
        webView3,
        webView4,
        whatsappParentLayout,
        zoomInOut
    );
  }

  /**
   * Returns the exception instead of throwing it, so each caller writes throw missingId(...), and
   * Java then treats that branch as ending and the local as assigned after it. The message carries
   * the full resource name; for a missing tvTitle it ends in id/tvTitle. getResourceName itself
   * throws Resources.NotFoundException if the id is unknown to the root's resources.
   */
  private static NullPointerException missingId(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
