/*
 * Shows a swipeable set of article detail pages, either for a list of items passed in the
 * arguments or for a single item fetched by id from a URL template taken from the host activity's
 * menu data. Each page is built on demand by the inner pager adapter. The adapter fills a header
 * image, a title and an intro, then splits the HTML body across three WebViews so ad slots can sit
 * between them. Live-blog items also fetch their entries and render them into the third WebView.
 * Swipes, the prev/next buttons and fetch callbacks share selectedPosition, articleList, postType
 * and one debounced ad runnable. Ads are placed by looking up each page's placeholders through
 * position-suffixed view tags.
 */
package com.zalsalio.android.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.HomefeedItemsGridAdapter;
import com.zalsalio.android.adapter.PhotoPagerAdapter;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.LiveBlogRoot;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ClevertapEvents;
import com.zalsalio.android.utility.CustomViewPager;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.VideoEnabledWebView;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.ogury.core.OguryError;
import com.ogury.ed.OguryThumbnailAdListener;
import com.ogury.ed.OguryThumbnailGravity;
import com.ogury.mobileads.OguryThumbnailAdForGam;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Handles the toolbar buttons (back, share, text size, text-to-speech and bookmark) through the
 * single onClick switch, so initViews registers this fragment as their listener.
 */
public class ArticleDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Captured once in onCreateView and reused by the adapters, the Retrofit fetches and the
     * toasts.
     */
    private Context context = null;
    private ScrollingPagerIndicator tabLayout;
    private ProgressBar progressBar;
    private View rootView;
    private HomeActivity homeActivity;
    private PagerAdapter pagerAdapter;
    private List<Item> articleList;
    private ImageView ivSave, ivTts;
    private int fontSize;
    /**
     * postType decides the gallery and article branches throughout the fragment, and getArticle
     * may overwrite it. articleDetailUrl is a template whose brace tokens are replaced by postId
     * before each fetch.
     */
    private String postType = "", articleDetailUrl, postId;
    private LinearLayout textLayout;
    private LinearLayout refreshLiveblog;
    private TextView textsizesmallest, textsizesmall, textsizenormal, textsizebig, textsizebiggest;
    private CustomViewPager vpArticle;
    /**
     * Passed to the article adapter, where true keeps the previous and next buttons hidden on
     * every page.
     */
    private boolean fromSaved = false;
    /**
     * previousState holds the last pager scroll state, so onPageScrollStateChanged can detect a
     * drag that turns into a settle.
     */
    private int previousState;
    private boolean userScrollChange;
    /**
     * Index into articleList of the page being read. User swipes and the prev/next buttons update
     * it. The ad loaders, the analytics calls and the live-blog share bridge read it.
     */
    private int selectedPosition;
    private String source = "";
    private String section = "";
    /**
     * Ads that currently belong to the fragment. resetAdViews destroys each one before a new page
     * gets its own.
     */
    private OguryThumbnailAdForGam thumbnailAd;
    private AdManagerAdView topAdView, firstMidAdView, secondMidAdView, bottomAdView;
    /**
     * These containers are looked up again by tag on every loadAds call. They therefore point at
     * the placeholders of whichever page was current at that moment.
     */
    private RelativeLayout adView, adViewMid, adViewMid2, adViewBottom, adViewLayout1, adViewLayout2;
    /**
     * Holds the most recently scheduled ad-loading runnable, so the swipe handler can cancel a
     * pending one before it posts the next. The handler is created on the thread that builds the
     * fragment.
     */
    private Runnable finalizer;
    private final Handler handler = new Handler();
    private AdManagerInterstitialAd mAdManagerInterstitialAd;
    /**
     * Counts user-driven page selections. The interstitial is tried only when the count equals
     * exactly 2, which gives at most one attempt for each fragment instance.
     */
    int adSwipeCounter = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated without a parent and returned from onCreateView, so the fragment
        // manager attaches it itself.
        rootView = inflater.inflate(R.layout.fragment_article_detail_with_toolbar, null, false);

        context = getContext();
        // The night-mode and URL steps below dereference homeActivity without a null check, so
        // this fragment needs a HomeActivity host. The back button later calls
        // hideBottomLayout(true) to undo this call.
        homeActivity = (HomeActivity) getActivity();
        if (homeActivity != null) {
            homeActivity.hideBottomLayout(false);
        }
        // The font size is stored as a string, with "18" as the default. The text-size picker only
        // ever writes one of 14, 16, 18, 20 or 22.
        fontSize = Integer.parseInt(SharedPrefManager.read("setting_font_size", "18"));

        // Unwrapping values
        if (getArguments() != null) {
            // If "position" is absent, getInt returns 0, so a fetched single article opens at
            // index 0.
            articleList = getArguments().getParcelableArrayList("article_list");
            selectedPosition = getArguments().getInt("position");
            postType = getArguments().getString("post_type");
            fromSaved = getArguments().getBoolean("fromSaved");
            source = getArguments().getString("KEY_GA_SOURCE");
            section = getArguments().getString("KEY_GA_SECTION");
        }

        // The theme follows the saved preference on two levels: the process-wide default and the
        // host activity's own delegate.
        if (SharedPrefManager.read("setting_night_mode", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            homeActivity.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            homeActivity.getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // This asks the activity's delegate to apply the night mode that was just set, so the
        // article views are created under the right theme.
        homeActivity.getDelegate().applyDayNight();

        try {
            // Galleries are recognised by exact case-insensitive matches, including the escaped
            // Unicode literal, or by the substrings "photo" and "Photos". If post_type is absent,
            // postType is null and this call throws; the catch below then skips both the URL
            // set-up and initViews.
            if (postType.equalsIgnoreCase("hindi-gallery") || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") ||
                    postType.equalsIgnoreCase("autogallery") || postType.equalsIgnoreCase("picture-gallery") ||
                    postType.contains("photo") || postType.contains("Photos")) {
                // The detail endpoint is the base API resolved by AppUtil, then "/", then the
                // relative path. Gallery types use the photo entry of the menu data and all other
                // types use the article entry.
                articleDetailUrl = AppUtil.getBaseApi(homeActivity.getMenuRoot(), homeActivity.getMenuRoot().getDetail().getPhoto().getBaseAPI()) + "/" +
                        homeActivity.getMenuRoot().getDetail().getPhoto().getRelativeAPI();
            } else {
                articleDetailUrl = AppUtil.getBaseApi(homeActivity.getMenuRoot(), homeActivity.getMenuRoot().getDetail().getArticle().getBaseAPI()) + "/" +
                        homeActivity.getMenuRoot().getDetail().getArticle().getRelativeAPI();
            }

            // initViews runs after articleDetailUrl is set, because both the live-blog branch and
            // the refresh button build their fetch URL from it.
            initViews();

            // for hiding the bookmark code for gallery items
            if (postType.equalsIgnoreCase("hindi-gallery") || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") ||
                    postType.equalsIgnoreCase("autogallery") || postType.equalsIgnoreCase("picture-gallery") ||
                    postType.contains("photo") || postType.contains("Photos"))
                ivSave.setVisibility(View.GONE);
            else
                ivSave.setVisibility(View.VISIBLE);

            // This is the deep-link case: no list was passed, only an id. The non-greedy regex
            // replaces each brace token with the id, so a template ending in "/{id}" with postId
            // "123" ends in "/123".
            if (articleList == null && getArguments().containsKey("post_id")) {
                postId = getArguments().getString("post_id");
                getArticle(articleDetailUrl.replaceAll("\\{.*?\\}", postId));
            }
        } catch (Exception e) {
        }

        // The thumbnail ad runs only when this preference is "yes". loadOguryThumbnailAd then
        // applies its own five-day and alternation checks.
        if (SharedPrefManager.read("PREF_ENABLE_OGURY_ADS", "no").equalsIgnoreCase("yes")) {
            loadOguryThumbnailAd();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        // On every resume the host's home header is hidden, so the article toolbar stays the only
        // header on screen.
        super.onResume();
        if (homeActivity != null) {
            homeActivity.showHomeHeader(false);
        }

        try {
            // send source when coming back
            if (RESUME_FROM_ACTIVITY_AND_BACK && articleList != null) {
                // The back button sets this flag just before it pops the stack. When the flag is
                // set and a list exists, the screen view for the current article is reported
                // again.
                BaseActivity.sendScreensGAFirebaseArticleDetail(getActivity(), source, section, articleList.get(selectedPosition).getParentsection(), articleList.get(selectedPosition).getId().toString());
            }
            // The flag is cleared after every resume, so a later resume without another back press
            // sends nothing.
            RESUME_FROM_ACTIVITY_AND_BACK = false;

        } catch (Exception e) {
        }
    }

    /**
     * Swiping between pages is enabled for saved lists and feed lists alike. Each place that sets
     * a new adapter calls this afterwards.
     */
    private void enableViewpager() {
        if (fromSaved) {
            vpArticle.setPagingEnabled(true);
        } else {
            vpArticle.setPagingEnabled(true);
        }
    }

    /**
     * Binds the toolbar, the pager and the text-size picker. It then either starts a fresh fetch
     * for a live item or builds the pager straight from the passed list. The swipe listener it
     * registers drives ads, analytics and live-blog reloads for each user-chosen page.
     */
    void initViews() {

        adViewBottom = rootView.findViewById(R.id.adViewBottom);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        ImageView ivBack = rootView.findViewById(R.id.ivBack);
        ImageView ivShare = rootView.findViewById(R.id.ivShare);
        ivTts = rootView.findViewById(R.id.ivTts);
        ImageView ivTextSize = rootView.findViewById(R.id.ivTextSize);
        ivSave = rootView.findViewById(R.id.ivSave);
        refreshLiveblog = rootView.findViewById(R.id.refreshLiveblog);
        // Refresh reloads the article for the current postId with the base template. Nothing
        // happens while articleDetailUrl is empty.
        refreshLiveblog.setOnClickListener(v -> {
            if (!articleDetailUrl.equalsIgnoreCase(""))
                getArticle(articleDetailUrl.replaceAll("\\{.*?\\}", postId));
        });
        progressBar = rootView.findViewById(R.id.progressBar);
        vpArticle = rootView.findViewById(R.id.vpArticle);

        if (articleList != null) {
            try {
                if (getArguments() != null) {
                    // An "is_live" argument forces a network reload of the selected item instead
                    // of showing the passed copy, and the refresh button stays visible.
                    if (getArguments().containsKey("is_live")) {
                        refreshLiveblog.setVisibility(View.VISIBLE);
                        postId = "" + articleList.get(selectedPosition).getId();
                        getArticle(articleDetailUrl.replaceAll("\\{.*?\\}", postId));
                    } else {
                        refreshLiveblog.setVisibility(View.GONE);
                        // The adapter is built before it is set. The indicator is attached before
                        // the jump, so it reflects the starting page.
                        initPagerAdapter();
                        vpArticle.setAdapter(pagerAdapter);
                        tabLayout.attachToPager(vpArticle);
                        vpArticle.setCurrentItem(selectedPosition);
                        enableViewpager();
                        // The bookmark icon's selected state mirrors the stored bookmark of the
                        // page shown first. onClick later uses that state to decide whether to
                        // save or remove.
                        if (homeActivity.realmController.isBookmarked(articleList.get(vpArticle.getCurrentItem()))) {
                            ivSave.setSelected(true);
                        } else {
                            ivSave.setSelected(false);
                        }
                        // The opening article is reported here because onPageSelected ignores
                        // non-user changes, including the setCurrentItem call above.
                        homeActivity.sendGAEvent(postType, "Load Story", "Article : " + articleList.get(selectedPosition).getHeadline());
                        ClevertapEvents.getInstance().articleClicked(getActivity(), articleList.get(selectedPosition).getId(), articleList.get(selectedPosition).getHeadline(), postType);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivTts.setOnClickListener(this);
        ivTextSize.setOnClickListener(this);
        ivSave.setOnClickListener(this);

        // The listener stays on the pager for the fragment's lifetime, so it also fires after the
        // adapter is replaced by the text-size picker or by getArticle.
        vpArticle.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only swipes made by the user pass this gate (see onPageScrollStateChanged).
                // Programmatic jumps from setCurrentItem or the prev/next buttons leave
                // userScrollChange false.
                if (userScrollChange) {
                    selectedPosition = position;

                    adSwipeCounter++;
                    if (SharedPrefManager.read("PREF_ENABLE_OGURY_ADS", "no").equalsIgnoreCase("yes")) {
                        // The count is checked for equality, so only the second user swipe in this
                        // fragment can trigger the interstitial, and only when the preference is
                        // "yes".
                        if (adSwipeCounter == 2) {
                            loadOguryInterstitialAd();
                        }
                    }
                    try {
                        // The old page's ads are destroyed first, then a pending ad load is
                        // cancelled. With fast swipes, for example three within 500 ms, only the
                        // last page gets its ads loaded.
                        resetAdViews();
                        handler.removeCallbacks(finalizer);
                        finalizer = () -> {
                            if (!postType.equalsIgnoreCase("hindi-gallery") && !postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") &&
                                    !postType.equalsIgnoreCase("autogallery") &&
                                    !postType.equalsIgnoreCase("picture-gallery") && !postType.contains("photo") &&
                                    !postType.contains("Photos")) {
                                loadAds();
                            }
                        };
                        // The 500 ms delay gives the newly selected page time to become current
                        // before loadAds looks up its placeholders by tag. Gallery types never run
                        // loadAds from here.
                        handler.postDelayed(finalizer, 500);
                    } catch (Exception e) {
                    }

                    // top sticky for photos
                    if (postType.equalsIgnoreCase("hindi-gallery") || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") ||
                            postType.equalsIgnoreCase("autogallery") || postType.equalsIgnoreCase("picture-gallery") ||
                            postType.contains("photo") || postType.contains("Photos")) {
                        // Galleries get only the sticky ad, in the bottom container, with the
                        // "photos" ad code at index 3.
                        ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCodeArticlePage("photos", 3));
                    }
                    homeActivity.sendGAEvent(postType, "Load Story", "Article : " + articleList.get(position).getHeadline());
                    Map<String, Object> eventArgs = new HashMap<>();
                    eventArgs.put("article_id", articleList.get(position).getId());
                    eventArgs.put("article_publish_date", AppUtil.millisToDateFormat(articleList.get(position).getCreationdate(), "dd MMM yy  hh:mm a"));
                    eventArgs.put("article_headline", articleList.get(position).getHeadline());
                    eventArgs.put("article_tags", "NA");
                    eventArgs.put("article_category", postType);
                    eventArgs.put("article_subcategory", articleList.get(position).getParentsection());
                    eventArgs.put("author", "NA");

                    if (postType.equalsIgnoreCase("hindi-gallery")
                            || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940")
                            || postType.equalsIgnoreCase("autogallery")
                            || postType.equalsIgnoreCase("picture-gallery")
                            || postType.equalsIgnoreCase("Photos")) {
                        eventArgs.put("is_multimedia", "Yes");
                    } else {
                        eventArgs.put("is_multimedia", "No");
                    }
                    eventArgs.put("multimedia_tag", "NA");
                    if (postType.equalsIgnoreCase("web")) {
                        eventArgs.put("source", "Webview article");
                    } else {
                        eventArgs.put("source", "Home");
                    }
                    eventArgs.put("is_related_article", "NA");
                    eventArgs.put("parent_article", "NA");
                    ClevertapEvents.getInstance().articleClicked(getActivity(), articleList.get(position).getId(), articleList.get(position).getHeadline(), postType);
                    // The bookmark icon is synced again for the newly swiped article, since a
                    // single icon serves every page.
                    if (homeActivity.realmController.isBookmarked(articleList.get(position))) {
                        ivSave.setSelected(true);
                    } else {

                        ivSave.setSelected(false);
                    }
                    // A live item is reloaded on every swipe onto it. This test mixes the
                    // fragment-wide postType with the item's own post type to choose between the
                    // photo and article endpoints.
                    if (articleList.get(position).getLiveBlog().equalsIgnoreCase("yes")) {
                        refreshLiveblog.setVisibility(View.VISIBLE);
                        String articleUrl = "";
                        try {
                            if (postType.equalsIgnoreCase("hindi-gallery") || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") ||
                                    articleList.get(position).getPosttype().equalsIgnoreCase("autogallery")
                                    || articleList.get(position).getPosttype().equalsIgnoreCase("picture-gallery") ||
                                    articleList.get(position).getPosttype().contains("photo") ||
                                    articleList.get(position).getPosttype().equalsIgnoreCase("Photos")) {
                                articleUrl = AppUtil.getBaseApi(homeActivity.getMenuRoot(),
                                        homeActivity.getMenuRoot().getDetail().getPhoto().getBaseAPI()) + "/" +
                                        homeActivity.getMenuRoot().getDetail().getPhoto().getRelativeAPI();
                            } else {
                                articleUrl = AppUtil.getBaseApi(homeActivity.getMenuRoot(), homeActivity.getMenuRoot().getDetail().getArticle().getBaseAPI()) + "/" +
                                        homeActivity.getMenuRoot().getDetail().getArticle().getRelativeAPI();
                            }
                        } catch (Exception e) {
                        }
                        // postId is updated before the fetch, so the refresh button later reloads
                        // this same article.
                        postId = "" + articleList.get(position).getId();
                        getArticle(articleUrl.replaceAll("\\{.*?\\}", postId));
                    } else {
                        // A non-live page hides refresh and reports the screen view with a
                        // "|Swipe" suffix on the id, which separates swipes from opens.
                        refreshLiveblog.setVisibility(View.GONE);
                        try {
                            BaseActivity.sendScreensGAFirebaseArticleDetail(getActivity(), source, section, articleList.get(selectedPosition).getParentsection(), articleList.get(selectedPosition).getId().toString() + "|Swipe");
                        } catch (Exception e) {
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // ViewPager uses 0 for idle, 1 for dragging and 2 for settling. Dragging followed
                // by settling marks a user swipe, and settling followed by idle clears the mark,
                // so jumps that go from idle straight to settling are never treated as user
                // swipes.
                if (previousState == 1 && state == 2) {
                    userScrollChange = true;
                } else if (previousState == 2 && state == 0) {
                    userScrollChange = false;
                }
                previousState = state;
            }
        });

        // This check uses exact matches only, so a type that merely contains "photo" keeps its
        // text-size button here, unlike the broader tests above.
        if (postType != null && (postType.equalsIgnoreCase("hindi-gallery") || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") ||
                postType.equalsIgnoreCase("autogallery") || postType.equalsIgnoreCase("picture-gallery") ||
                postType.equalsIgnoreCase("Photos"))) {
            progressBar.setVisibility(View.GONE);
            ivTextSize.setVisibility(View.GONE);
        }
        // The picker starts hidden. The text-size button toggles it through showSelectedTextsize.
        textLayout = rootView.findViewById(R.id.textsizeLayout);
        if (textLayout != null)
            textLayout.setVisibility(View.GONE);
        textsizesmallest = rootView.findViewById(R.id.textsmallest);
        // The five options map to 14, 16, 18, 20 and 22. Each one goes through changeTextsize,
        // which saves the value and rebuilds the pages.
        textsizesmallest.setOnClickListener(v -> changeTextsize(textsizesmallest, "14"));
        textsizesmall = rootView.findViewById(R.id.textsmall);
        textsizesmall.setOnClickListener(v -> changeTextsize(textsizesmall, "16"));
        textsizenormal = rootView.findViewById(R.id.textnormal);
        textsizenormal.setOnClickListener(v -> changeTextsize(textsizenormal, "18"));
        textsizebig = rootView.findViewById(R.id.textbig);
        textsizebig.setOnClickListener(v -> changeTextsize(textsizebig, "20"));
        textsizebiggest = rootView.findViewById(R.id.textbiggest);
        textsizebiggest.setOnClickListener(v -> changeTextsize(textsizebiggest, "22"));
    }

    /**
     * Shows the picker with every option reset to black, then highlights the option matching the
     * current size. For example, 20 highlights textbig. A size outside the five values leaves none
     * highlighted.
     */
    private void showSelectedTextsize(int selected_size) {
        textLayout.setVisibility(View.VISIBLE);
        textsizesmallest.setTextColor(getResources().getColor(R.color.black));
        textsizesmall.setTextColor(getResources().getColor(R.color.black));
        textsizenormal.setTextColor(getResources().getColor(R.color.black));
        textsizebig.setTextColor(getResources().getColor(R.color.black));
        textsizebiggest.setTextColor(getResources().getColor(R.color.black));
        // The switch compares strings, so the int is turned into its decimal text first.
        switch ("" + selected_size) {
            case "14":
                textsizesmallest.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "16":
                textsizesmall.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "18":
                textsizenormal.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "20":
                textsizebig.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
            case "22":
                textsizebiggest.setTextColor(getResources().getColor(R.color.textsize_selected));
                break;
        }
    }

    /**
     * Highlights the tapped option, closes the picker and saves the size. The article adapter
     * fixes the font size when it is built, so a new adapter is created and the previous page is
     * restored.
     */
    private void changeTextsize(TextView selectedTextview, String textsize) {
        textsizesmallest.setTextColor(getResources().getColor(R.color.black));
        textsizesmall.setTextColor(getResources().getColor(R.color.black));
        textsizenormal.setTextColor(getResources().getColor(R.color.black));
        textsizebig.setTextColor(getResources().getColor(R.color.black));
        textsizebiggest.setTextColor(getResources().getColor(R.color.black));
        selectedTextview.setTextColor(getResources().getColor(R.color.textsize_selected));
        textLayout.setVisibility(View.GONE);
        // The field is updated before the adapter is rebuilt, because the new adapter reads
        // fontSize from it.
        fontSize = Integer.parseInt(textsize);
        SharedPrefManager.write("setting_font_size", textsize);
        try {
            if (!postType.equalsIgnoreCase("hindi-gallery") && !postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") &&
                    !postType.equalsIgnoreCase("autogallery") && !postType.equalsIgnoreCase("picture-gallery") &&
                    !postType.equalsIgnoreCase("Photos")) {
                int currentPos = vpArticle.getCurrentItem();
                // Passing selectedPosition again resets currentPos. Only the page at that index
                // schedules ads when its first WebView finishes loading.
                pagerAdapter = new ArticlePagerAdapter(context, articleList, fontSize, fromSaved, section, selectedPosition);
                vpArticle.setAdapter(pagerAdapter);
                vpArticle.setCurrentItem(currentPos);
                enableViewpager();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Picks the page adapter for the post type, using exact-match gallery types. It only assigns
     * pagerAdapter; each caller then attaches it to the pager.
     */
    private void initPagerAdapter() {
        if (postType.equalsIgnoreCase("hindi-gallery") || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940") ||
                postType.equalsIgnoreCase("autogallery") || postType.equalsIgnoreCase("picture-gallery") ||
                postType.equalsIgnoreCase("Photos")) {
            // Galleries use the photo adapter, and their sticky ad is requested as soon as the
            // adapter is chosen.
            pagerAdapter = new PhotoPagerAdapter(context, articleList, selectedPosition);
            // top sticky for photos
            ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCodeArticlePage("photos", 3));
        } else {
            pagerAdapter = new ArticlePagerAdapter(context, articleList, fontSize, fromSaved, section, selectedPosition);
            // The page indicator is made visible only when there is more than one article to swipe
            // through.
            if (articleList != null && articleList.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * load ogury thumbnail ad for gam
     */
    private void loadOguryThumbnailAd() {

        // Shows at most one thumbnail ad in any five-day window. The window is 1000 × 60 × 60 × 24
        // × 5 = 432,000,000 ms, measured from the last successful show.
        long currentTime;
        long adLoadTime;
        adLoadTime = SharedPrefManager.read("OGURY_THUMBNAIL_UPDATE_TIME", 0L);
        try {
            // The article flag must be "no". A successful show sets it to "yes" and resets the
            // home flag to "no", so the article and home screens take turns.
            if (SharedPrefManager.read("OGURY_THUMBNAIL_SHOWN_ARTICLE", "no").equalsIgnoreCase("no")) {
                currentTime = System.currentTimeMillis();
                // With no saved time the stored value defaults to 0, so the first check always
                // passes.
                if ((currentTime - adLoadTime) > (1000L * 60 * 60 * 24 * 5)) {
                    thumbnailAd = new OguryThumbnailAdForGam(context, "YOUR_THUMBNAIL_AD_UNIT_ID");
                    thumbnailAd.setListener(new OguryThumbnailAdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The ad is shown as soon as it loads. The timestamp and flags are
                            // written only after that, so failed loads do not start a new window.
                            thumbnailAd.show(getActivity());
                            SharedPrefManager.write("OGURY_THUMBNAIL_UPDATE_TIME", System.currentTimeMillis());
                            SharedPrefManager.write("OGURY_THUMBNAIL_SHOWN_HOME", "no");
                            SharedPrefManager.write("OGURY_THUMBNAIL_SHOWN_ARTICLE", "yes");
                        }

                        @Override
                        public void onAdDisplayed() {

                        }

                        @Override
                        public void onAdClosed() {

                        }

                        @Override
                        public void onAdError(OguryError oguryError) {

                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });
                    // The thumbnail is anchored to the bottom-left corner, 10 units in from each
                    // edge.
                    thumbnailAd.setPosition(OguryThumbnailGravity.BOTTOM_LEFT, 10, 10);
                    thumbnailAd.load();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Tries one full-screen ad, with at most one shown in any 24-hour window (86,400,000 ms). The
     * window is measured from the last time an ad was actually shown.
     */
    private void loadOguryInterstitialAd() {
        AdManagerAdRequest adRequest;
        try {
            long currentTime;
            long adLoadTime;
            adLoadTime = SharedPrefManager.read("OGURY_INTERSTITIAL_UPDATE_TIME", 0L);
            currentTime = System.currentTimeMillis();

            // An unset timestamp reads as 0, so the first swipe trigger always passes this test.
            if ((currentTime - adLoadTime) > 86400000) {
                adRequest = new AdManagerAdRequest.Builder().build();

                AdManagerInterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
                        // The mAdManagerInterstitialAd reference will be null until
                        // an ad is loaded.
                        mAdManagerInterstitialAd = interstitialAd;
                        Log.i("TAG", "=====================onAdLoaded");

                        // The ad is shown straight from the load callback, and only then is the
                        // time stored. A failed load leaves the field null and the timestamp
                        // unchanged.
                        if (mAdManagerInterstitialAd != null) {
                            mAdManagerInterstitialAd.show(homeActivity);
                            SharedPrefManager.write("OGURY_INTERSTITIAL_UPDATE_TIME", System.currentTimeMillis());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mAdManagerInterstitialAd = null;
                    }
                });
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Every handler acts on the page the pager shows at that moment, not on selectedPosition.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                if (homeActivity != null) {
                    // The flag is set before popping so the resumed screen knows it was reached
                    // through back navigation.
                    RESUME_FROM_ACTIVITY_AND_BACK = true;
                    homeActivity.getSupportFragmentManager().popBackStack();
                    homeActivity.hideBottomLayout(true);
                }
                break;
            case R.id.ivSave:
                if (articleList != null && articleList.size() > 0) {
                    // The item comes from the pager's current index, so the bookmark always
                    // matches the visible page even after jumps that skip selectedPosition.
                    Item itemArticleModel = articleList.get(vpArticle.getCurrentItem());
                    Map<String, Object> args = new HashMap<>();
                    args.put("article_id", itemArticleModel.getId());
                    args.put("article_publish_date", AppUtil.millisToDateFormat(itemArticleModel.getCreationdate(), "dd MMM yy  hh:mm a"));
                    args.put("article_headline", itemArticleModel.getHeadline());
                    args.put("article_tags", "NA");
                    args.put("article_category", postType);
                    args.put("article_subcategory", "NA");
                    args.put("author", "NA");
                    args.put("source", "Home Page");
                    args.put("is_multimedia", "NA");
                    args.put("multimedia_tag", "NA");

                    // The icon's selected state serves as the bookmark flag: selected means
                    // stored, so a tap removes the bookmark, otherwise it saves one.
                    if (ivSave.isSelected()) {
                        ivSave.setSelected(false);
                        homeActivity.realmController.removeBookmark(itemArticleModel);
                        Toast.makeText(context, getString(R.string.text_article_removed), Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            ivSave.setSelected(true);

                            // The bookmark is tagged "en" when the app language is English and
                            // "hi" for any other language before it is saved.
                            if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en"))
                                itemArticleModel.setBookmarkType("en");
                            else
                                itemArticleModel.setBookmarkType("hi");

                            homeActivity.realmController.saveBookmark(itemArticleModel);
                            Toast.makeText(context, getString(R.string.text_article_saved), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }
                }
                break;
            case R.id.ivShare:
                if (articleList != null) {
                    Map<String, Object> eventArgs = new HashMap<>();
                    eventArgs.put("article_id", articleList.get(vpArticle.getCurrentItem()).getId());
                    eventArgs.put("article_publish_date", AppUtil.millisToDateFormat(articleList.get(vpArticle.getCurrentItem()).getCreationdate(), "dd MMM yy  hh:mm a"));
                    eventArgs.put("article_headline", articleList.get(vpArticle.getCurrentItem()).getHeadline());
                    eventArgs.put("article_tags", "NA");
                    eventArgs.put("article_category", postType);
                    eventArgs.put("article_subcategory", articleList.get(vpArticle.getCurrentItem()).getParentsection());
                    eventArgs.put("author", "NA");
                    eventArgs.put("is_direct_twitter_share", "NA");
                    eventArgs.put("is_direct_watsapp_share", "NA");
                    eventArgs.put("is_direct_facebook_share", "NA");
                    eventArgs.put("is_share_post_article_click", "NO");
                    eventArgs.put("is_saved_article", "NA");
                    eventArgs.put("source", "Article Page");
                    eventArgs.put("is_multimedia", "NO");
                    eventArgs.put("multimedia_tag", "NA");
                    // Galleries and horoscope posts are shared with a plain share, and every other
                    // type goes through the dynamic-link share.
                    if (postType.equalsIgnoreCase("hindi-gallery")
                            || postType.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940")
                            || postType.equalsIgnoreCase("autogallery")
                            || postType.equalsIgnoreCase("picture-gallery")
                            || postType.equalsIgnoreCase("Photos")
                            || postType.equalsIgnoreCase("horoscope")) {

                        ShareContent.shareAll(context, articleList.get(vpArticle.getCurrentItem()).getHeadline(),
                                articleList.get(vpArticle.getCurrentItem()).getPostUrl(), articleList.get(vpArticle.getCurrentItem()).getId());
                    } else {

                        ShareContent.shareWithDynamicLink(context, articleList.get(vpArticle.getCurrentItem()).getHeadline(),
                                articleList.get(vpArticle.getCurrentItem()).getPostUrl(), articleList.get(vpArticle.getCurrentItem()).getId());
                    }
                }
                break;
            case R.id.ivTextSize:
                // The button toggles the picker: if the picker is visible it closes, otherwise it
                // opens with the current size highlighted.
                if (textLayout.isShown())
                    textLayout.setVisibility(View.GONE);
                else
                    showSelectedTextsize(fontSize);
                break;
            case R.id.ivTts:
                // This only flips the icon's selected state; no speech is started here.
                if (ivTts.isSelected())
                    ivTts.setSelected(false);
                else
                    ivTts.setSelected(true);
                break;
        }
    }

    /**
     * Fetches one article from the detail API and shows it. It either refreshes the live item in
     * place or replaces the list with a single article. Retrofit delivers the callbacks on the
     * main thread, so the views can be changed directly.
     */
    private void getArticle(String api) {
        // Without a network the call returns quietly, leaving the progress bar and the current
        // pages untouched.
        if (!AppUtil.isNetworkAvailable(context)) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        Call<HomeRoot> call = apiService.getHomeFeed(api);

        call.enqueue(new Callback<HomeRoot>() {
            @Override
            public void onResponse(Call<HomeRoot> call, Response<HomeRoot> response) {
                if (response.isSuccessful() && response.body() != null) {
                    HomeRoot result = response.body();
                    // The response counts only if its first list has at least one item. Only that
                    // first item is used.
                    if (result.getList() != null && result.getList().size() > 0 && result.getList().get(0).getItems() != null && result.getList().get(0).getItems().size() > 0) {

                        // When the current list holds a live item at selectedPosition, the fresh
                        // copy replaces it in place and the adapter is rebuilt, so the pager keeps
                        // the neighbouring articles.
                        if (articleList != null && articleList.get(selectedPosition).getLiveBlog().equalsIgnoreCase("yes")) {
                            articleList.set(selectedPosition, result.getList().get(0).getItems().get(0));
                            initPagerAdapter();
                        } else {
                            // Otherwise the fragment switches to a one-article list. Articles
                            // opened from a link inside a page arrive with post type "Webview
                            // article", which is not "web", so their postType becomes
                            // "Notification".
                            articleList = new ArrayList<>();
                            articleList.add(result.getList().get(0).getItems().get(0));
                            if (postType.equalsIgnoreCase("web")) {

                                postType = result.getList().get(0).getItems().get(0).getParentsection();
                            } else {
                                postType = "Notification";
                            }
                            // In this single-article path the article adapter is always used,
                            // whatever the original gallery type was.
                            pagerAdapter = new ArticlePagerAdapter(context, articleList, fontSize, fromSaved, section, selectedPosition);
                        }


                        // Both paths meet here: the new adapter is attached, the indicator is
                        // re-bound and the saved page is restored.
                        vpArticle.setAdapter(pagerAdapter);
                        tabLayout.attachToPager(vpArticle);
                        vpArticle.setCurrentItem(selectedPosition);
                        enableViewpager();

                        try {

                            if (homeActivity.realmController.isBookmarked(articleList.get(selectedPosition))) {
                                ivSave.setSelected(true);
                            } else {
                                ivSave.setSelected(false);
                            }
                            BaseActivity.sendScreensGAFirebaseArticleDetail(getActivity(), source, section, articleList.get(selectedPosition).getParentsection(), articleList.get(selectedPosition).getId().toString());
                        } catch (Exception e) {
                        }
                    } else {
                        // A successful response with no items pops this fragment off the back
                        // stack.
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                // The spinner is hidden after any response, whether it succeeded or not.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<HomeRoot> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The prev/next buttons change pages programmatically, which onPageSelected ignores. So this
     * method moves selectedPosition itself and re-syncs the bookmark icon.
     */
    private void onPreviousClick() {
        vpArticle.setCurrentItem(--selectedPosition);
        try {
            if (homeActivity.realmController.isBookmarked(articleList.get(selectedPosition))) {
                ivSave.setSelected(true);
            } else {
                ivSave.setSelected(false);
            }
        } catch (Exception e) {
        }
    }

    private void onNextClick() {
        // The pre-increment updates selectedPosition before the pager jumps. The bookmark check
        // then reads the article the pager moves to.
        vpArticle.setCurrentItem(++selectedPosition);
        try {
            if (homeActivity.realmController.isBookmarked(articleList.get(selectedPosition))) {
                ivSave.setSelected(true);
            } else {
                ivSave.setSelected(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The override only delegates to the superclass.
     */
    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Inflates one article page per position. It fixes the font size, the night mode, the
     * paragraph split points and the starting position when it is built. It uses the fragment's
     * fields and methods for ads, navigation and live-blog loading, which is why it is an inner
     * class.
     */
    public class ArticlePagerAdapter extends PagerAdapter {

        private final String key;
        /**
         * ap1 and ap2 are paragraph indices where the body is split: pieces 0 to ap1 go to the
         * first WebView, ap1+1 to ap2 to the second, and the rest to the third.
         */
        private int ap1;
        private int ap2;
        private Context context;
        private List<Item> articleList;
        private int fontsize;
        private boolean isNightMode;
        private boolean fromSaved;
        /**
         * This is the page index the adapter was built for. Only the page at this index schedules
         * ads from its first WebView's load callback.
         */
        private int currentPos;

        ArticlePagerAdapter(Context context, List<Item> articleList, int fontsize, boolean fromSaved, String key, int selectedPosition) {
            this.context = context;
            this.articleList = articleList;
            this.fontsize = fontsize;
            this.isNightMode = SharedPrefManager.read("setting_night_mode", false);
            this.fromSaved = fromSaved;
            this.key = key;
            this.currentPos = selectedPosition;
            try {
                // The split points come from stored strings and default to 2 and 5. If either
                // value fails to parse, both revert to the defaults together.
                ap1 = Integer.parseInt(SharedPrefManager.read("ap1_url", "2"));
                ap2 = Integer.parseInt(SharedPrefManager.read("ap2_url", "5"));
            } catch (Exception ex) {
                ap1 = 2;
                ap2 = 5;
            }
        }

        @Override
        public int getCount() {
            // There is one page for each article in the list given to the constructor.
            return articleList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's root view is also its key object, so the key identity check is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is built fresh every time. Nothing is reused, so every WebView is
            // configured and loaded again for the position.
            View view = LayoutInflater.from(context).inflate(R.layout.item_article_detail, null, false);
            // The root is tagged with its position; the ad placeholders below get their own
            // position-suffixed tags.
            view.setTag(position);
            String body = "";
            Item articleModel = articleList.get(position);
            String selected_lang = SharedPrefManager.read("selected_language", "en");

            // Headings use the first font for English and the second font for every other
            // language.
            String fontName = "NHaasGroteskDSPro-95Blk.ttf";
            if (selected_lang.equalsIgnoreCase("en"))
                fontName = "NHaasGroteskDSPro-95Blk.ttf";
            else
                fontName = "NotoSans-Bold.ttf";

            // The body is rendered inside this template by replacing the "<=content=>" token. Bold
            // and h2 text are set 4 larger than the body, so font size 18 gives 22. The night and
            // day templates differ only in the text colour.
            String liveblogNightMode = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_fe.css\"/>\n" +
                    "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                    "<script async defer src=\"https://www.instagram.com/embed.js\"></script>" +
                    "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                    "<style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/Roboto-Regular.ttf\");}" +
                    " @font-face {font-family: 'NHaasGroteskDSPro'; src: url(\"file:///android_asset/" + fontName + "\");}" +
                    " body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}" +
                    " h2{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}</style></head><body>" +
                    "<font color=\"white\"><=content=></font></body></html>";

            String liveblogDayMode = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_fe.css\"/>\n" +
                    "<script src=\"file:///android_asset/jquery-3.5.1.min.js\"></script>\n" +
                    "<script async defer src=\"https://www.instagram.com/embed.js\"></script>" +
                    "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                    "<style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/Roboto-Regular.ttf\");}" +
                    " @font-face {font-family: 'NHaasGroteskDSPro'; src: url(\"file:///android_asset/" + fontName + "\");}" +
                    " body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}" +
                    " h2{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}</style></head><body>" +
                    "<font color=\"black\"><=content=></font></body></html>";

            ImageView ivMainPicture = view.findViewById(R.id.ivMainPicture);
            TextView tvCaption = view.findViewById(R.id.tvCaption);
            TextView tvCategory = view.findViewById(R.id.tvCategory);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            Textview65md tvDesc = view.findViewById(R.id.tvDesc);

            VideoEnabledWebView webview = view.findViewById(R.id.webview);
            VideoEnabledWebView webview2 = view.findViewById(R.id.webview2);
            VideoEnabledWebView webview3 = view.findViewById(R.id.webview3);
            ImageView ivFacebook = view.findViewById(R.id.ivFacebook);
            ImageView ivTwitter = view.findViewById(R.id.ivTwitter);
            ImageView ivWhatsapp = view.findViewById(R.id.ivWhatsapp);
            // A share icon is hidden when the app with the checked package name is not installed.
            if (!AppUtil.isPackageInstalled("com.facebook.katana", context.getPackageManager())) {
                ivFacebook.setVisibility(View.GONE);
            }
            if (!AppUtil.isPackageInstalled("com.whatsapp", context.getPackageManager())) {
                ivWhatsapp.setVisibility(View.GONE);
            }
            Textview65md tvUpdateText = view.findViewById(R.id.tvUpdateText);

            LinearLayout previousButton = view.findViewById(R.id.previous);
            LinearLayout nextButton = view.findViewById(R.id.next);

            RecyclerView rvTrending = view.findViewById(R.id.rvTrending);
            LinearLayout trendinglayout = view.findViewById(R.id.trendinglayout);

            RelativeLayout adViewMid = view.findViewById(R.id.adViewMid);
            RelativeLayout adViewMid2 = view.findViewById(R.id.adViewMid2);
            RelativeLayout adView = view.findViewById(R.id.adView);

            RelativeLayout adViewLayout1 = view.findViewById(R.id.adViewLayout1);
            RelativeLayout adViewLayout2 = view.findViewById(R.id.adViewLayout2);

            // Position-suffixed tags let loadAds find the current page's placeholders by searching
            // the pager. For example, page 3's second mid slot is tagged "adViewMid3".
            adView.setTag("adView" + position);
            adViewMid.setTag("adViewMid" + position);
            adViewMid2.setTag("adViewMid2" + position);
            adViewLayout1.setTag("adViewLayout1" + position);
            adViewLayout2.setTag("adViewLayout2" + position);

            // Prev and next start hidden, and the third WebView's load callback decides whether to
            // show them.
            previousButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);

            // These call the fragment's onPreviousClick and onNextClick, which move from
            // selectedPosition rather than from this page's position.
            previousButton.setOnClickListener(v -> onPreviousClick());
            nextButton.setOnClickListener(v -> onNextClick());

            try {
                // An empty image list throws here and the catch skips both the picture and the
                // caption, leaving their layout defaults.
                if (articleModel.getImages().get(0) != null) {
                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // The picture height is set to a 16:9 ratio of the screen width, using integer
                    // division: a 1080-pixel width gives 1080 × 9 / 16 = 607.
                    ivMainPicture.getLayoutParams().height = size.x * 9 / 16;
                    Glide.with(context).load(articleModel.getImages().get(0).getMediumImage()).into(ivMainPicture);
                }
                // The caption is shown only when the first image's alt text is non-empty.
                if (articleModel.getImages().get(0) != null) {
                    if (!articleModel.getImages().get(0).getAltText().equalsIgnoreCase("")) {
                        tvCaption.setText(articleModel.getImages().get(0).getAltText());
                        tvCaption.setVisibility(View.VISIBLE);
                    } else
                        tvCaption.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            // With a byline the line reads name, separator, time ago, where the separator is an
            // HTML entity run through Html.fromHtml. Without a byline only the time ago is shown.
            if (articleModel.getByline() != null && articleModel.getByline().size() > 0) {
                tvUpdateText.setText(Html.fromHtml(articleModel.getByline().get(0).getName() + " " + Html.fromHtml("&#8226;") + " " + AppUtil.getTimeAgo(articleModel.getUpdationdate())));
            } else {
                tvUpdateText.setText(AppUtil.getTimeAgo(articleModel.getUpdationdate()));
            }

            // The category label is hidden when the parent section is null or blank.
            if (articleModel.getParentsection() != null && articleModel.getParentsection().trim().length() > 0) {
                tvCategory.setText(articleModel.getParentsection());
                tvCategory.setVisibility(View.VISIBLE);
            } else
                tvCategory.setVisibility(View.GONE);

            // The headline and intro may contain HTML markup, so both go through Html.fromHtml
            // instead of being set as plain text.
            tvTitle.setText(Html.fromHtml(articleModel.getHeadline()));
            tvDesc.setText(Html.fromHtml(articleModel.getIntroduction()));


            // All three WebViews get the same settings: JavaScript and DOM storage for the embed
            // scripts, file access for the asset stylesheets and fonts, cache before network, and
            // the chosen default font size.
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setAllowFileAccess(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview.getSettings().setDefaultFontSize(fontsize);
            webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

            webview2.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview2.getSettings().setJavaScriptEnabled(true);
            webview2.getSettings().setAllowFileAccess(true);
            webview2.getSettings().setDomStorageEnabled(true);
            webview2.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview2.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview2.getSettings().setDefaultFontSize(fontsize);
            webview2.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

            webview3.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview3.getSettings().setJavaScriptEnabled(true);
            webview3.getSettings().setAllowFileAccess(true);
            webview3.getSettings().setDomStorageEnabled(true);
            webview3.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            webview3.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webview3.getSettings().setDefaultFontSize(fontsize);
            webview3.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

            String[] paragraphs = null;
            String bodyPart2 = "", bodyPart1 = "", bodyPart3 = "";

            // Splitting on "</p>" drops the closing tags, so each piece gets "</p>" back when it
            // is appended. The last piece gets one too, even if the body did not end with one.
            paragraphs = articleModel.getBody().split("</p>");
            body = articleModel.getBody();

            // split the body into three parts, keeping blockquotes together
            if (!body.contains("blockquote")) {
                // For example, with ap1 = 2, ap2 = 5 and nine pieces, pieces 0–2 fill the first
                // part, 3–5 the second and 6–8 the third.
                for (int i = 0; i < paragraphs.length; i++) {
                    if (i <= ap1) {
                        bodyPart1 = bodyPart1 + paragraphs[i] + "</p>";
                    } else if (i <= ap2) {
                        bodyPart2 = bodyPart2 + paragraphs[i] + "</p>";
                    } else {
                        bodyPart3 = bodyPart3 + paragraphs[i] + "</p>";
                    }
                }
            } else {
                // block remembers which part the last piece outside a blockquote went to, starting
                // at 1. While flag is set, pieces follow that part regardless of their index.
                boolean flag = false;
                int block = 1;
                for (int i = 0; i < paragraphs.length; i++) {

                    // A piece that opens a blockquote turns on flag before it is placed, so the
                    // opening piece itself already follows the current block.
                    if (paragraphs[i].contains("<blockquote"))
                        flag = true;
                    if (flag) {
                        if (block == 1)
                            bodyPart1 = bodyPart1 + paragraphs[i] + "</p>";
                        else if (block == 2)
                            bodyPart2 = bodyPart2 + paragraphs[i] + "</p>";
                        else if (block == 3)
                            bodyPart3 = bodyPart3 + paragraphs[i] + "</p>";
                    } else {
                        // Outside a blockquote the index rule applies as in the plain case, and
                        // block records the part chosen.
                        if (i <= ap1) {
                            bodyPart1 = bodyPart1 + paragraphs[i] + "</p>";
                            block = 1;
                        } else if (i <= ap2) {
                            bodyPart2 = bodyPart2 + paragraphs[i] + "</p>";
                            block = 2;
                        } else {
                            bodyPart3 = bodyPart3 + paragraphs[i] + "</p>";
                            block = 3;
                        }
                    }

                    // flag is cleared after a piece whose closing tag comes after its opening tag,
                    // or that has a closing tag but no opening tag (indexOf gives -1). For
                    // example, with ap1 = 2, a quote opened at piece 2 and closed at piece 4 keeps
                    // pieces 2–4 in the first part, and piece 5 goes to the second.
                    if (paragraphs[i].contains("</blockquote")) {
                        if (paragraphs[i].indexOf("<blockquote") < paragraphs[i].indexOf("</blockquote"))
                            flag = false;
                    }

                }

                // A second part that is empty or shorter than 10 characters takes the third part's
                // content, and the third WebView then renders an empty body. This merge happens
                // only when a blockquote is present.
                if (bodyPart2.equalsIgnoreCase("") || bodyPart2.length() < 10) {
                    bodyPart2 = bodyPart2 + bodyPart3;
                    bodyPart3 = "";
                }
            }

            String htmlString = "";
            String htmlString2 = "";
            String htmlString3 = "";

            // The WebView backgrounds, the header text colours and the template all follow the
            // night-mode value captured when the adapter was built.
            if (isNightMode) {

                webview.setBackgroundColor(Color.parseColor("#000000"));
                webview2.setBackgroundColor(Color.parseColor("#000000"));
                webview3.setBackgroundColor(Color.parseColor("#000000"));
                tvTitle.setTextColor(Color.parseColor("#ffffff"));
                tvDesc.setTextColor(Color.parseColor("#ffffff"));
                tvCategory.setTextColor(Color.parseColor("#ffffff"));
                htmlString = liveblogNightMode.replace("<=content=>", bodyPart1);
                htmlString2 = liveblogNightMode.replace("<=content=>", bodyPart2);
                htmlString3 = liveblogNightMode.replace("<=content=>", bodyPart3);
            } else {

                webview.setBackgroundColor(Color.parseColor("#ffffff"));
                webview2.setBackgroundColor(Color.parseColor("#ffffff"));
                webview3.setBackgroundColor(Color.parseColor("#ffffff"));
                tvTitle.setTextColor(Color.parseColor("#000000"));
                tvDesc.setTextColor(Color.parseColor("#000000"));
                tvCategory.setTextColor(Color.parseColor("#000000"));
                htmlString = liveblogDayMode.replace("<=content=>", bodyPart1);
                htmlString2 = liveblogDayMode.replace("<=content=>", bodyPart2);
                htmlString3 = liveblogDayMode.replace("<=content=>", bodyPart3);
            }

            // Every link tap is handled in the app, and the method returns true so the WebView
            // never navigates away from the article.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Taps that resolve to the pages' base URL, or to a blank URL, are consumed
                    // and do nothing.
                    if (url.trim().equalsIgnoreCase("https://twitter.com/") || url.trim().equalsIgnoreCase("")) {

                    } else if (url.startsWith("mailto:")) {
                        Intent selectorIntent = new Intent(Intent.ACTION_SEND);
                        // substring(7) drops the seven-character "mailto:" prefix, leaving only
                        // the recipient for the send intent.
                        selectorIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7, url.length())});
                        selectorIntent.putExtra(Intent.EXTRA_TEXT, "");
                        selectorIntent.setType("message/rfc822");

                        context.startActivity(selectorIntent);
                    } else if (url.contains("-")) {
                        // trailing digits of the link are the article id
                        String id = "";
                        // The id is read from the digits at the end of the link.
                        char c[] = url.toCharArray();
                        // The scan starts at the last character if it is a digit, otherwise one
                        // character earlier, to skip a trailing slash. It then collects digits
                        // backwards until it meets a non-digit (codes 48 to 57 are '0' to '9'). A
                        // link ending in "-12345/" yields "12345".
                        for (int i = (c[c.length - 1] >= 48 && c[c.length - 1] <= 57) ? c.length - 1 : c.length - 2; i >= 0; i--) {
                            if (c[i] >= 48 && c[i] <= 57) {
                                id = c[i] + id;
                            } else
                                break;
                        }
                        // A link with a numeric id opens another detail fragment in deep-link
                        // mode, which fetches the article by id through getArticle.
                        if (!id.trim().equalsIgnoreCase("")) {
                            Fragment fragment = new ArticleDetailFragment();
                            Bundle args = new Bundle();
                            args.putString("post_id", id);
                            args.putString("post_type", "Webview article");
                            args.putBoolean("fromSaved", false);
                            args.putString("KEY_GA_SOURCE", "Webview article");
                            args.putString("KEY_GA_SECTION", "Webview article");
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        } else {

                            // A hyphenated link without trailing digits, like any other link,
                            // opens in the in-app web view fragment.
                            WebviewFragment fragment = new WebviewFragment();
                            Bundle args = new Bundle();
                            args.putString("url", url);
                            args.putString("cat", "");
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        }
                    } else {

                        WebviewFragment fragment = new WebviewFragment();
                        Bundle args = new Bundle();
                        args.putString("url", url);
                        args.putString("cat", "");
                        fragment.setArguments(args);
                        ((HomeActivity) context).loadFragment(fragment, null);
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // When the first WebView finishes, ads are scheduled 300 ms later, but only
                    // for the page built at currentPos. This overwrites the shared finalizer field
                    // without cancelling a runnable already posted.
                    finalizer = () -> {
                        if (position == currentPos)
                            loadAds();
                    };
                    handler.postDelayed(finalizer, 300);

                }
            });
            // The second WebView handles link taps exactly as the first does, and its load
            // callback does nothing.
            webview2.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.trim().equalsIgnoreCase("https://twitter.com/") || url.trim().equalsIgnoreCase("")) {

                    } else if (url.startsWith("mailto:")) {
                        Intent selectorIntent = new Intent(Intent.ACTION_SEND);
                        selectorIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7, url.length())});
                        selectorIntent.putExtra(Intent.EXTRA_TEXT, "");
                        selectorIntent.setType("message/rfc822");

                        context.startActivity(selectorIntent);
                    } else if (url.contains("-")) {
                        String id = "";
                        char c[] = url.toCharArray();
                        for (int i = (c[c.length - 1] >= 48 && c[c.length - 1] <= 57) ? c.length - 1 : c.length - 2; i >= 0; i--) {
                            if (c[i] >= 48 && c[i] <= 57) {
                                id = c[i] + id;
                            } else
                                break;
                        }
                        if (!id.trim().equalsIgnoreCase("")) {
                            Fragment fragment = new ArticleDetailFragment();
                            Bundle args = new Bundle();
                            args.putString("post_id", id);
                            args.putString("post_type", "Webview article");
                            args.putBoolean("fromSaved", false);
                            args.putString("KEY_GA_SOURCE", "Webview article");
                            args.putString("KEY_GA_SECTION", "Webview article");
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        } else {

                            WebviewFragment fragment = new WebviewFragment();
                            Bundle args = new Bundle();
                            args.putString("url", url);
                            args.putString("cat", "");
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        }
                    } else {

                        WebviewFragment fragment = new WebviewFragment();
                        Bundle args = new Bundle();
                        args.putString("url", url);
                        args.putString("cat", "");
                        fragment.setArguments(args);
                        ((HomeActivity) context).loadFragment(fragment, null);
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }
            });
            // The third WebView is loaded last, so its load callback sets up the page footer: the
            // prev/next buttons and the trending grid.
            webview3.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.trim().equalsIgnoreCase("https://twitter.com/") || url.trim().equalsIgnoreCase("")) {

                    } else if (url.startsWith("mailto:")) {
                        Intent selectorIntent = new Intent(Intent.ACTION_SEND);
                        selectorIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{url.substring(7, url.length())});
                        selectorIntent.putExtra(Intent.EXTRA_TEXT, "");
                        selectorIntent.setType("message/rfc822");

                        context.startActivity(selectorIntent);
                    } else if (url.contains("-")) {
                        String id = "";
                        char c[] = url.toCharArray();
                        for (int i = (c[c.length - 1] >= 48 && c[c.length - 1] <= 57) ? c.length - 1 : c.length - 2; i >= 0; i--) {
                            if (c[i] >= 48 && c[i] <= 57) {
                                id = c[i] + id;
                            } else
                                break;
                        }
                        if (!id.trim().equalsIgnoreCase("")) {
                            Fragment fragment = new ArticleDetailFragment();
                            Bundle args = new Bundle();
                            args.putString("post_id", id);
                            args.putString("post_type", "Webview article");
                            args.putBoolean("fromSaved", false);
                            args.putString("KEY_GA_SOURCE", "Webview article");
                            args.putString("KEY_GA_SECTION", "Webview article");
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        } else {

                            WebviewFragment fragment = new WebviewFragment();
                            Bundle args = new Bundle();
                            args.putString("url", url);
                            args.putString("cat", "");
                            fragment.setArguments(args);
                            ((HomeActivity) context).loadFragment(fragment, null);
                        }
                    } else {

                        WebviewFragment fragment = new WebviewFragment();
                        Bundle args = new Bundle();
                        args.putString("url", url);
                        args.putString("cat", "");
                        fragment.setArguments(args);
                        ((HomeActivity) context).loadFragment(fragment, null);
                    }

                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Saved lists never show prev/next. Otherwise the first page hides previous
                    // and the last page hides next.
                    if (fromSaved) {
                        previousButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.GONE);
                    } else {
                        if (position == 0)
                            previousButton.setVisibility(View.GONE);
                        else
                            previousButton.setVisibility(View.VISIBLE);

                        if (position == articleList.size() - 1)
                            nextButton.setVisibility(View.GONE);
                        else
                            nextButton.setVisibility(View.VISIBLE);
                    }

                    // The trending grid is filled only when the app language is English.
                    if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en"))
                        setTrendingArticles(context, rvTrending, trendinglayout);
                }
            });

            // The base URL gives the embedded social scripts and relative links a network origin,
            // while the stylesheets and fonts are still read from the app assets.
            webview.loadDataWithBaseURL("https://twitter.com", htmlString, "text/html", "UTF-8", "");
            webview2.loadDataWithBaseURL("https://twitter.com", htmlString2, "text/html", "UTF-8", "");
            webview3.loadDataWithBaseURL("https://twitter.com", htmlString3, "text/html", "UTF-8", "");

            // This reference is captured by the three share buttons below, so each one shares this
            // page's article.
            Item itemArticleModel = articleModel;

            ivFacebook.setOnClickListener(v -> ShareContent.shareOnFacebook(context, itemArticleModel.getHeadline(),
                    itemArticleModel.getPostUrl(), itemArticleModel.getId()));

            ivWhatsapp.setOnClickListener(v -> ShareContent.shareWhatsapp(context, itemArticleModel.getHeadline(),
                    itemArticleModel.getPostUrl(), itemArticleModel.getId()));

            ivTwitter.setOnClickListener(v -> ShareContent.shareTwitter(context, itemArticleModel.getHeadline(),
                    itemArticleModel.getPostUrl(), itemArticleModel.getId()));

            // For live items the third part is replaced after a fetch. The URL is the live-blog
            // API plus the id, "/get-entries/1/", the current epoch milliseconds and "/ASC/".
            if (itemArticleModel.getLiveBlog().equalsIgnoreCase("yes")) {
                // Instant needs API 26. Older devices use System.currentTimeMillis, which gives
                // the same millisecond value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // bodyPart3 is passed along so the third WebView shows that text followed by
                    // the live entries, not the entries alone.
                    getLiveBlogData(((HomeActivity) getActivity()).getMenuRoot().getLiveBlog().getLiveblog_api() + itemArticleModel.getId().toString() + "/get-entries/1/" + Instant.now().toEpochMilli() + "/ASC/", webview3, bodyPart3, fontSize, isNightMode);
                } else {
                    getLiveBlogData(((HomeActivity) getActivity()).getMenuRoot().getLiveBlog().getLiveblog_api() + itemArticleModel.getId().toString() + "/get-entries/1/" + System.currentTimeMillis() + "/ASC/", webview3, bodyPart3, fontSize, isNightMode);
                }
            }

            // The page is added to the container before it is returned, as PagerAdapter expects
            // when the view itself is the key object.
            container.addView(view);
            return view;
        }
    }


    /**
     * Fetches live-blog entries and rewrites the given WebView with the given content followed by
     * the entries, using the given font size and night mode. It also hides the shared progress bar
     * when the call ends.
     */
    private void getLiveBlogData(String liveUrl, WebView webView, String content,
                                 int fontsize, boolean isNightMode) {
        Retrofit retrofit = RetrofitClientInstance.getRetrofitInstance();
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        Call<LiveBlogRoot> call = apiService.getLiveBlogData(liveUrl);
        call.enqueue(new Callback<LiveBlogRoot>() {
            @Override
            public void onResponse(Call<LiveBlogRoot> call, Response<LiveBlogRoot> response) {
                if (response.isSuccessful() && response.body() != null) {
                    LiveBlogRoot liveBlogRoot = response.body();
                    // An empty or missing entry list leaves the WebView showing the third part as
                    // already loaded.
                    if (liveBlogRoot.getList() != null && liveBlogRoot.getList().size() > 0) {

                        String articlediv = "";
                        // Each entry is wrapped in fixed article markup holding its time, heading,
                        // content and share markup. The fixed classes are what the live-blog
                        // stylesheets style.
                        for (int i = 0; i < liveBlogRoot.getList().size(); i++) {
                            articlediv += "<article id=\"id_5036\" class=\"liveblog-entry  liveblog byuser comment-author-jdoe even thread-even depth-1 liveblog-entry liveblog-entry-class-5036\"><div class=\"liveblog-entry-main\"><div><div><span class=\"liveblog-meta-time\">"
                                    + liveBlogRoot.getList().get(i).getTime_markup() + "</span></div><div class=\"liveblog-entry-heading\">" +
                                    liveBlogRoot.getList().get(i).getHeading() + "</div><div class=\"liveblog-entry-content\">" +
                                    liveBlogRoot.getList().get(i).getContent() + "\n\t</div>\n<div class=\"liveblog-entry-share\">" +
                                    getSocialShare(liveBlogRoot.getList().get(i).getSocialshare()) +
                                    "</div></div></div></article>\n";
                        }
                        // The script routes clicks on the share elements to performClick on page
                        // bridge objects. The fb bridge is registered below and shares the current
                        // article.
                        articlediv += "<script>\n$(\".share-facebook\").click(function(){\n\nfb.performClick();\n})\n$(\".share-twitter\").click(function(){\n\ntw.performClick();\n})\n$(\".ieogplus\").click(function(){\n\ngplus.performClick();\n})\n$(\".share-jetpack-whatsapp\").click(function(){\n\nwtsapp.performClick();\n})\n</script>";

                        // The live entries go after the passed content, inside the live-updates
                        // container.
                        String liveContent = content + "\t<div class=\"wp-site-blocks\">\n\t<div id=\"wpcom-liveblog-container\" class=\"313575\"><div style=\"position: relative;\"><div class=\"liveblog-welcome-note\">Live Updates</div><div class=\"liveblog-feed\">"
                                + articlediv + "</div></div></div>\n\t\t</div>\n";

                        // The live-blog stylesheets differ between night and day. In both, the
                        // heading font is the second font whatever the language, with the same +4
                        // size rule as the page templates.
                        String htmlNightmodeString = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog_nightmode.css\"/>\n" +
                                "<script src=\"file:///android_asset/jquery-3.4.1.min.js\"></script>\n" +
                                "<script async defer src=\"https://www.instagram.com/embed.js\"></script>" +
                                "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                                "<style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/Roboto-Regular.ttf\");} @font-face {font-family: 'NHaasGroteskDSPro'; src: url(\"file:///android_asset/NotoSans-Bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";} h2{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}</style></head><body><font color=\"white\">" + liveContent + "</font></body></html>";
                        String htmlDaymodeString = "<html><head><link rel=\"stylesheet\" href=\"file:///android_asset/liveblog.css\"/>\n" +
                                "<script src=\"file:///android_asset/jquery-3.4.1.min.js\"></script>\n" +
                                "<script async defer src=\"https://www.instagram.com/embed.js\"></script>" +
                                "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>" +
                                "<style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url(\"file:///android_asset/Roboto-Regular.ttf\");} @font-face {font-family: 'NHaasGroteskDSPro'; src: url(\"file:///android_asset/NotoSans-Bold.ttf\");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";} h2{font-family: 'NHaasGroteskDSPro'; font-size:" + (fontsize + 4) + ";}</style></head><body><font color=\"black\">" + liveContent + "</font></body></html>";

                        // The bridge is added before the reload, so the page's script can reach
                        // "fb". It reads selectedPosition at click time, not when it is
                        // registered.
                        webView.addJavascriptInterface(new Object() {
                            @JavascriptInterface
                            public void performClick() {
                                ShareContent.shareOnFacebook(getActivity(), articleList.get(selectedPosition).getHeadline(),
                                        articleList.get(selectedPosition).getPostUrl(), articleList.get(selectedPosition).getId());
                            }
                        }, "fb");

                        // A separate base URL is used here, unlike the base URL of the page
                        // templates.
                        webView.loadDataWithBaseURL("http://daily-news.example/", isNightMode ? htmlNightmodeString : htmlDaymodeString, "text/html", "UTF-8", "");
                    }
                }

                // The spinner is hidden after any response, whether or not entries arrived.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<LiveBlogRoot> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills the trending grid from the home feed cached in Realm. Any failure, including a missing
     * feed list or a non-HomeActivity context, hides the trending section.
     */
    private void setTrendingArticles(Context context, RecyclerView rvdata, LinearLayout trendinglayout) {
        try {
            List<com.zalsalio.android.model.List> homeFeedModelList = new ArrayList<>();
            List<com.zalsalio.android.model.List> finalList = null;

            ((HomeActivity) context).fRealm.beginTransaction();
            // The feed is read between begin and commit, and only the first stored feed's list is
            // taken.
            if (((HomeActivity) context).realmController.getHomeFeed() != null && ((HomeActivity) context).realmController.getHomeFeed().size() > 0) {
                finalList = ((HomeActivity) context).realmController.getHomeFeed().get(0).getList();
            } else {
                finalList = null;
            }

            ((HomeActivity) context).fRealm.commitTransaction();

            if (finalList != null) {
                // copyFromRealm returns detached copies, so the adapter below works on plain
                // objects and not on live Realm results.
                homeFeedModelList.addAll(((HomeActivity) context).fRealm.copyFromRealm(finalList));
                com.zalsalio.android.model.List model = null;
                for (int i = 0; i < homeFeedModelList.size(); i++) {
                    // The first list whose key equals "trending", ignoring case, is used. A null
                    // key in an earlier list throws and hides the section.
                    if (homeFeedModelList.get(i).getKey().equalsIgnoreCase("trending")) {
                        model = homeFeedModelList.get(i);
                        break;
                    }
                }

                // The grid has two columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

                // first item spans the full width
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        // Position 0 takes both spans and every other item takes one, so the
                        // layout is one wide item followed by rows of two.
                        switch (position) {
                            case 0:
                                return 2;
                            default:
                                return 1;
                        }
                    }
                });

                rvdata.setLayoutManager(gridLayoutManager);
                rvdata.setItemAnimator(new DefaultItemAnimator());
                // The section is shown only when a trending list exists and has items; a feed with
                // no trending list hides it.
                if (model != null) {
                    if (model.getItems().size() != 0) {


                        HomefeedItemsGridAdapter homefeedItemsGridAdapter = new HomefeedItemsGridAdapter(context,
                                model.getItems(), false, "article_detail_trending", "Related", "Related");

                        rvdata.setAdapter(homefeedItemsGridAdapter);

                        // Nested scrolling is disabled so the grid scrolls with the article
                        // instead of on its own.
                        rvdata.setNestedScrollingEnabled(false);

                        trendinglayout.setVisibility(View.VISIBLE);
                    } else {
                        trendinglayout.setVisibility(View.GONE);
                    }
                } else {
                    trendinglayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ignored) {
            trendinglayout.setVisibility(View.GONE);
        }
    }

    /**
     * Destroys the four fragment-level ads and clears the placeholders of the last page that had
     * ads. The bottom container is not cleared here; setDfpBannerBottom clears it when it runs.
     */
    private void resetAdViews() {
        try {
            if (topAdView != null)
                topAdView.destroy();
            if (firstMidAdView != null)
                firstMidAdView.destroy();
            if (secondMidAdView != null)
                secondMidAdView.destroy();
            if (bottomAdView != null)
                bottomAdView.destroy();

            if (adView != null)
                adView.removeAllViewsInLayout();
            if (adViewMid != null)
                adViewMid.removeAllViewsInLayout();
            if (adViewMid2 != null)
                adViewMid2.removeAllViewsInLayout();
        } catch (Exception ignored) {
        }
    }

    /**
     * Points the placeholder fields at the current page's views, hides the top container and both
     * mid wrappers, then requests all four slots. If the current page has not been built yet, a
     * lookup returns null, the first setVisibility throws, and no ads are requested.
     */
    private void loadAds() {
        try {
            adView = (RelativeLayout) vpArticle.findViewWithTag("adView" + vpArticle.getCurrentItem());
            adViewMid = (RelativeLayout) vpArticle.findViewWithTag("adViewMid" + vpArticle.getCurrentItem());
            adViewMid2 = (RelativeLayout) vpArticle.findViewWithTag("adViewMid2" + vpArticle.getCurrentItem());
            adViewLayout1 = (RelativeLayout) vpArticle.findViewWithTag("adViewLayout1" + vpArticle.getCurrentItem());
            adViewLayout2 = (RelativeLayout) vpArticle.findViewWithTag("adViewLayout2" + vpArticle.getCurrentItem());

            // The top container starts hidden and is shown only by its ad's load callback.
            adView.setVisibility(View.GONE);
            adViewLayout1.setVisibility(View.GONE);
            adViewLayout2.setVisibility(View.GONE);

            // Each loader returns without a request when its ad code is "off". Indices 0 to 3 are
            // top, first mid, second mid and bottom.
            loadTopAd();
            loadBottomAd();
            loadFirstMidAd();
            loadSecondMidAd();
        } catch (Exception e) {
        }
    }

    // load top ad
    private void loadTopAd() {
        if (!(ShowAd.getAdCodeArticlePage(section, 0)).equalsIgnoreCase("off")) {
            // The content URL is the article's post URL. An empty post URL falls back to a fixed
            // site address.
            String contUrl = articleList.get(selectedPosition).getPostUrl();
            if (contUrl.equalsIgnoreCase("")) {
                contUrl = "https://www.finance-news.example";
            }
            setDfpBanner(getActivity(), adView, ShowAd.getAdCodeArticlePage(section, 0), contUrl);
        }
    }

    // load bottom ad
    private void loadBottomAd() {
        // The bottom slot goes into the fragment-wide bottom container, not into a per-page
        // placeholder.
        if (!(ShowAd.getAdCodeArticlePage(section, 3)).equalsIgnoreCase("off")) {
            String contUrl = articleList.get(selectedPosition).getPostUrl();
            if (contUrl.equalsIgnoreCase("")) {
                contUrl = "https://www.finance-news.example";
            }
            setDfpBannerBottom(getActivity(), adViewBottom, ShowAd.getAdCodeArticlePage(section, 3), contUrl);
        }
    }

    // load first mid ad
    private void loadFirstMidAd() {
        // The first mid ad goes into this page's adViewMid.
        if (!(ShowAd.getAdCodeArticlePage(section, 1)).equalsIgnoreCase("off")) {
            String contUrl = articleList.get(selectedPosition).getPostUrl();
            if (contUrl.equalsIgnoreCase("")) {
                contUrl = "https://www.finance-news.example";
            }
            setDfpAdArticleMidFirst(getActivity(), adViewLayout1, adViewMid, ShowAd.getAdCodeArticlePage(section, 1), contUrl);
        }
    }

    // load second mid ad
    private void loadSecondMidAd() {
        // The second mid ad goes into this page's adViewMid2.
        if (!(ShowAd.getAdCodeArticlePage(section, 2)).equalsIgnoreCase("off")) {
            String contUrl = articleList.get(selectedPosition).getPostUrl();
            if (contUrl.equalsIgnoreCase("")) {
                contUrl = "https://www.finance-news.example";
            }
            setDfpAdArticleMidSecond(getActivity(), adViewLayout2, adViewMid2, ShowAd.getAdCodeArticlePage(section, 2), contUrl);
        }
    }

    /***
     * dfp banner ad
     */
    private void setDfpBanner(Activity activity, RelativeLayout adIn, String adCode, String contUrl) {

        // The banner view is created on a worker thread, while clearing the container, swapping
        // the banner and loading it are posted to the UI thread in that order. Nothing happens if
        // the activity, the container or the ad code is null, or if the code is empty.
        new Thread(() -> {
            if (activity != null && adIn != null && adCode != null && !adCode.equalsIgnoreCase("")) {
                // This first clear runs on the UI thread before the new banner is added.
                activity.runOnUiThread(() -> {
                    try {
                        adIn.removeAllViewsInLayout();
                    } catch (Exception ignored) {
                    }
                });

                AdManagerAdView banner = new AdManagerAdView(activity);
                banner.setAdUnitId(adCode);
                banner.setAdSize(AdSize.BANNER);
                // The previous top ad is destroyed before it is replaced, so only one top banner
                // belongs to the fragment at a time.
                activity.runOnUiThread(() -> {
                    try {
                        if (topAdView != null)
                            topAdView.destroy();
                        adIn.removeAllViewsInLayout();
                        topAdView = banner;
                        adIn.addView(topAdView);
                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().setContentUrl(contUrl).build();
                        topAdView.loadAd(adRequest);
                        // The listener is attached after loadAd is called. It shows the container
                        // on load, which undoes the hiding done in loadAds, and hides it on
                        // failure.
                        topAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                adIn.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // On failure the container stays collapsed.
                                adIn.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.
                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.
                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.
                            }
                        });
                    } catch (Exception ignored) {
                    }
                });
            }
        }).start();
    }

    /***
     * dfp bottom banner ad
     */
    private void setDfpBannerBottom(Activity activity, RelativeLayout adIn, String adCode, String contUrl) {

        // Works like setDfpBanner but for the bottom slot. Its load callback hides the container
        // only below Lollipop and otherwise leaves visibility as it is.
        new Thread(() -> {
            if (activity != null && adIn != null && adCode != null && !adCode.equalsIgnoreCase("")) {
                activity.runOnUiThread(() -> {
                    try {
                        adIn.removeAllViewsInLayout();
                    } catch (Exception ignored) {
                    }
                });

                AdManagerAdView banner = new AdManagerAdView(activity);
                banner.setAdUnitId(adCode);
                banner.setAdSize(AdSize.BANNER);
                activity.runOnUiThread(() -> {
                    try {
                        if (bottomAdView != null)
                            bottomAdView.destroy();
                        adIn.removeAllViewsInLayout();
                        bottomAdView = banner;
                        adIn.addView(bottomAdView);
                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().setContentUrl(contUrl).build();
                        bottomAdView.loadAd(adRequest);
                        bottomAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    // On devices below Lollipop a loaded bottom ad is hidden
                                    // again.
                                    adIn.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // A failed bottom ad collapses its container.
                                adIn.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.
                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.
                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.
                            }
                        });
                    } catch (Exception ignored) {
                    }
                });
            }
        }).start();
    }

    /***
     * dfp first mid article ad
     */
    private void setDfpAdArticleMidFirst(Activity activity, RelativeLayout adInner, RelativeLayout adIn, String adCode, String contUrl) {

        // Places a medium-rectangle ad in the page's first mid placeholder, with the same
        // worker-thread and UI-thread steps as the banners. It hides the placeholder on failure,
        // and also on load below Lollipop.
        new Thread(() -> {
            if (activity != null && adIn != null && adCode != null && !adCode.equalsIgnoreCase("")) {

                activity.runOnUiThread(() -> {
                    try {
                        adIn.removeAllViewsInLayout();
                    } catch (Exception ignored) {
                    }
                });

                AdManagerAdView banner = new AdManagerAdView(activity);
                banner.setAdUnitId(adCode);
                // Mid slots use the medium-rectangle size, while the top and bottom slots use the
                // standard banner size.
                banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                activity.runOnUiThread(() -> {
                    try {
                        if (firstMidAdView != null)
                            firstMidAdView.destroy();
                        adIn.removeAllViewsInLayout();
                        firstMidAdView = banner;
                        adIn.addView(firstMidAdView);
                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().setContentUrl(contUrl).build();
                        firstMidAdView.loadAd(adRequest);
                        firstMidAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    adIn.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // A failed first mid ad collapses the placeholder inside the
                                // article.
                                adIn.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.
                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.
                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.
                            }
                        });
                    } catch (Exception ignored) {
                    }
                });
            }
        }).start();
    }

    /***
     * dfp second mid article ad
     */
    private void setDfpAdArticleMidSecond(Activity activity, RelativeLayout adInner, RelativeLayout adIn, String adCode, String contUrl) {

        // Does the same as setDfpAdArticleMidFirst for the second mid placeholder, and keeps its
        // ad in secondMidAdView so resetAdViews can destroy it.
        new Thread(() -> {
            if (activity != null && adIn != null && adCode != null && !adCode.equalsIgnoreCase("")) {
                activity.runOnUiThread(() -> {
                    try {
                        adIn.removeAllViewsInLayout();
                    } catch (Exception ignored) {
                    }
                });

                AdManagerAdView banner = new AdManagerAdView(activity);
                banner.setAdUnitId(adCode);
                banner.setAdSize(AdSize.MEDIUM_RECTANGLE);
                activity.runOnUiThread(() -> {
                    try {
                        if (secondMidAdView != null)
                            secondMidAdView.destroy();
                        adIn.removeAllViewsInLayout();
                        secondMidAdView = banner;
                        adIn.addView(secondMidAdView);
                        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().setContentUrl(contUrl).build();
                        secondMidAdView.loadAd(adRequest);
                        secondMidAdView.setAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                // Code to be executed when an ad finishes loading.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    adIn.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                adIn.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAdOpened() {
                                // Code to be executed when an ad opens an overlay that
                                // covers the screen.
                            }

                            @Override
                            public void onAdClicked() {
                                // Code to be executed when the user clicks on an ad.
                            }

                            @Override
                            public void onAdClosed() {
                                // Code to be executed when the user is about to return
                                // to the app after tapping on an ad.
                            }
                        });
                    } catch (Exception ignored) {
                    }
                });
            }
        }).start();
    }

    /**
     * A null share string becomes empty and any other value is returned as it is, so the entry
     * markup never contains the text "null".
     */
    private String getSocialShare(String socialShareString) {

        if (socialShareString == null) {
            return "";
        }
        return socialShareString;
    }

}
