/*
 * Shows a paged list of articles for one section, fetching pages of ten items over Retrofit and
 * keeping the first page in Realm as an offline copy. onCreateView reads the arguments once,
 * builds the views through initViews, and then asks for page zero. Scrolling near the end,
 * pull-to-refresh and the offline fallback each go through getArticleList or getFeedFromDB, and
 * these share articleList, pageNumber and the loading flag. Taps on share, bookmark and items come
 * back from the adapter, and an item tap opens a video or article detail fragment through
 * HomeActivity with a copy of the current list.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.ArticleListAdapter;
import com.zalsalio.android.model.ArticleListTemp;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.articleList.ArticleRoot;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Registers itself with ArticleListAdapter as its listener, so each row's share, bookmark and item
 * taps are handled here against the same articleList the adapter shows.
 */
public class ArticleListFragment extends BaseFragment implements ArticleListAdapter.ArticleAdapterListener {

    /**
     * category is the Realm cache key (title followed by name), while name and source are only
     * filled from the arguments when from is "city".
     */
    private String url, title, from, name = "", category = "", key = "", source = "";
    private View rootView;
    private RelativeLayout header, adViewBottom;
    private ImageView ivBack;
    private TextView tvHeader;
    private RecyclerView rvArticles;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    private HomeActivity homeActivity;
    private LinearLayoutManager mLayoutManager;
    private boolean showHeader;
    private Retrofit retrofit;
    /**
     * Zero-based page index appended to url. Load-more increments it before the request and steps
     * it back when that page fails, so the next scroll asks for the same page again.
     */
    private int pageNumber = 0;
    /**
     * On page zero this is replaced by the response's items. Later pages are appended to it, and
     * because the adapter holds this same list, notifyDataSetChanged is enough to show them.
     */
    private List<Item> articleList;
    private ArticleListAdapter articleListAdapter;
    /**
     * True from onResume until onDestroyView. Responses that arrive after the view is gone skip
     * the adapter work.
     */
    private boolean isFragmentVisible = false;
    /**
     * Set by the touch listener, so scroll callbacks that fire before the user first touches the
     * list cannot start a load-more.
     */
    private boolean userScrolled;
    /**
     * Blocks a second load-more while one request is in flight. Both onResponse and onFailure
     * clear it.
     */
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its arguments are set up only once per fragment instance, but the feed
        // request below runs again on every view rebuild, starting from the first page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_article_list, null, false);
            if (getArguments() != null) {
                title = getArguments().getString("title");
                url = getArguments().getString("url");
                from = getArguments().getString("from");
                showHeader = getArguments().getBoolean("header");
                key = getArguments().getString("KEY_GA_KEY");
            }

            if (getActivity() instanceof  HomeActivity) {
                homeActivity = (HomeActivity) getActivity();
            }

            if (from.equalsIgnoreCase("city")) {
                name = getArguments().getString("name");
                source = getArguments().getString("source");
            }
            // Builds the cache key, for example title "Local" with name "North" gives
            // "LocalNorth". For sections other than city, name stays "" and the key is just the
            // title.
            category = title + name;
            retrofit = RetrofitClientInstance.getRetrofitInstanceHome();
            initViews();
        }
        // Each view rebuild shows page zero again, replacing the list and the cached copy.
        pageNumber = 0;
        getArticleList();

        // When offline, getArticleList has already returned without a request, so the cached first
        // page for this category is shown from Realm instead.
        if (!AppUtil.isNetworkAvailable(homeActivity)) {
            getFeedFromDB();
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the home header for every entry point except "Top Nav".
        if (getActivity() instanceof HomeActivity && !from.equalsIgnoreCase("Top Nav"))
            ((HomeActivity) getActivity()).showHomeHeader(false);
        isFragmentVisible = true;
        try {
            // The screen event is sent only when returning through back (the back arrow sets this
            // flag) and only for Menu or More. The flag is then reset either way, so one return
            // gives at most one event.
            if (RESUME_FROM_ACTIVITY_AND_BACK && (from.equalsIgnoreCase("Menu") || from.equalsIgnoreCase("More")))
                BaseActivity.sendScreensGAFirebase(getActivity(), from, key, null, null);
            RESUME_FROM_ACTIVITY_AND_BACK = false;
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentVisible = false;
    }

    void initViews() {
        adViewBottom = rootView.findViewById(R.id.adViewBottom);
        header = rootView.findViewById(R.id.header);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        rvArticles = rootView.findViewById(R.id.rvArticles);
        progressBar = rootView.findViewById(R.id.progressBar);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvArticles.setLayoutManager(mLayoutManager);
        rvArticles.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration stops rows from cross-fading each time notifyDataSetChanged runs,
        // for example after a bookmark toggle.
        rvArticles.getItemAnimator().setChangeDuration(0);
        if (showHeader)
            header.setVisibility(View.VISIBLE);
        else
            header.setVisibility(View.GONE);
        tvHeader.setText(title);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_gray));

        rvArticles.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the RecyclerView still handles the touch and scrolls normally.
                // The listener only records that the user has touched the list.
                if (v == rvArticles && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                    userScrolled = true;
                }
                return false;
            }
        });

        rvArticles.setOnScrollListener(new RecyclerView.OnScrollListener() {

            int visibleThreshold = 5;
            int totalItemCount;
            int lastVisibleItem;

            @Override
            public void onScrolled(final RecyclerView recyclerView,
                                   int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = mLayoutManager.getItemCount();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Loads the next page when the last visible row is within five of the end. For
                // example, with 20 items and row 15 visible, 20 <= 15 + 5, so page pageNumber+1 is
                // requested.
                if (userScrolled && (!loading)
                        && (totalItemCount <= (lastVisibleItem + visibleThreshold))) {
                    // Paging is skipped when offline or when the first item's posttype is
                    // horoscope, so horoscope lists stay at one page.
                    if (AppUtil.isNetworkAvailable(getContext()) &&
                            !articleList.get(0).getPosttype().equalsIgnoreCase("horoscope")) {
                        articleListAdapter.setLoadMore(true);
                        pageNumber++;
                        getArticleList();
                        // The flag is set right after enqueueing. Retrofit delivers the callbacks
                        // later on the main thread, so it cannot be cleared before this line runs.
                        loading = true;
                    }
                }
                try {
                    if (getActivity() != null) {
                        // Scrolling down hides the home bottom bar and scrolling up shows it. The
                        // cast sits inside the try, so a host that is not HomeActivity skips this
                        // step.
                        if (dy > 0) {
                            ((HomeActivity) getActivity()).hideBottomBar();
                        } else if (dy < 0) {
                            ((HomeActivity) getActivity()).showBottomBar();
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });

        ivBack.setOnClickListener(view -> {
            // Sets the shared flag before popping, so the onResume of the fragment that reappears
            // can send its screen event.
            RESUME_FROM_ACTIVITY_AND_BACK = true;
            homeActivity.getSupportFragmentManager().popBackStack();
        });

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // Refresh goes back to page zero, which replaces articleList, the adapter and the cached
        // entry once the response arrives.
        swipeRefresh.setOnRefreshListener(() -> {
            if (AppUtil.isNetworkAvailable(homeActivity)) {
                pageNumber = 0;
                getArticleList();
            } else {
                swipeRefresh.setRefreshing(false);
                Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void getArticleList() {
        // Offline calls return without touching the spinners or pageNumber.
        if (!AppUtil.isNetworkAvailable(getContext())) return;
        // The centre spinner is only for a first-page load that is not a pull-to-refresh, so two
        // indicators never show at once. Later pages use the adapter's load-more footer.
        if (pageNumber == 0 && !swipeRefresh.isRefreshing())
            progressBar.setVisibility(View.VISIBLE);
        ApiInterface articleApi = retrofit.create(ApiInterface.class);
        // The page path is the section url followed by the page and the fixed size, for example
        // url + "3/10" for the fourth page of ten.
        Call<ArticleRoot> callList = articleApi.getArticleList(url + pageNumber + "/10");
        callList.enqueue(new Callback<ArticleRoot>() {
            @Override
            public void onResponse(Call<ArticleRoot> call, Response<ArticleRoot> response) {
                // Loading state is cleared before the body is checked, so an empty or failed
                // response cannot leave the list blocked from loading more.
                loading = false;
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    final ArticleRoot articleRoot = response.body();
                    if (articleRoot != null) {
                        if (pageNumber == 0) {
                            try {
                                // Only the items of the first entry in the response list are used.
                                articleList = articleRoot.getList().get(0).getItems();
                                // Replace the cached first page for this category
                                homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Deleting every entry with this title before inserting
                                        // keeps exactly one cached first page per category.
                                        realm.where(ArticleListTemp.class).equalTo("title", category).findAll().deleteAllFromRealm();
                                        ArticleListTemp articleListTemp = new ArticleListTemp();
                                        articleListTemp.setTitle(category);
                                        articleListTemp.setItems((RealmList<Item>) articleRoot.getList().get(0).getItems());
                                        realm.insertOrUpdate(articleListTemp);
                                    }
                                });
                                // The adapter and the bottom sticky ad are only set up while the
                                // view still exists. The cache write above happens either way.
                                if (isFragmentVisible) {
                                    articleListAdapter = new ArticleListAdapter(getContext(), ArticleListFragment.this, articleList, false, key);
                                    rvArticles.setAdapter(articleListAdapter);
                                    ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCode(key, 3));
                                }

                            } catch (Exception e) {
                                // Any failure while parsing or caching the first page falls back
                                // to the copy already stored in Realm.
                                if (isFragmentVisible) {
                                    getFeedFromDB();
                                }
                            }
                        } else {
                            // The footer is turned off even if the view is gone. Items are
                            // appended and the analytics event is sent only while it is visible.
                            articleListAdapter.setLoadMore(false);
                            if (isFragmentVisible) {
                                try {
                                    articleList.addAll(articleRoot.getList().get(0).getItems());
                                    articleListAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                }
                                try {
                                    if (from.equalsIgnoreCase("city"))
                                        BaseActivity.sendScreensGAFirebase(getActivity(), from, key + "|Load_More", "Load_More", null);
                                    else {
                                        BaseActivity.sendScreensGAFirebase(getActivity(), from, key + "|Load_More", "Load_More", null);
                                    }
                                } catch (Exception ex) {
                                }
                            }

                        }
                    }
                } else if (pageNumber > 0) {
                    // A non-successful load-more steps pageNumber back, for example from 3 to 2,
                    // so the next scroll asks for page 3 again. A failed first page keeps whatever
                    // is on screen.
                    articleListAdapter.setLoadMore(false);
                    pageNumber--;
                }
            }

            @Override
            public void onFailure(Call<ArticleRoot> call, Throwable t) {
                loading = false;
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (pageNumber > 0) {
                    articleListAdapter.setLoadMore(false);
                    pageNumber--;
                }
            }
        });
    }

    /**
     * Builds a map of article details, then shares the tapped item. Any exception, including a bad
     * position, is swallowed.
     */
    @Override
    public void onShareClick(View view, int position) {
        try {
            Item item = articleList.get(position);
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("article_id", item.getId());
            eventParams.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
            eventParams.put("article_headline", item.getHeadline());
            eventParams.put("article_tags", "NA");
            eventParams.put("article_category", item.getParentsection());
            eventParams.put("article_subcategory", "NA");
            eventParams.put("author", "NA");
            eventParams.put("is_direct_twitter_share", "NA");
            eventParams.put("is_direct_watsapp_share", "NA");
            eventParams.put("is_direct_facebook_share", "NA");
            eventParams.put("is_share_post_article_click", "NO");
            eventParams.put("is_saved_article", "NA");
            eventParams.put("source", "Listing View");
            eventParams.put("is_multimedia", "NO");
            eventParams.put("multimedia_tag", "NA");

            // Photos, Videos and the escaped title use the plain share. Every other section shares
            // through a dynamic link.
            if (title.equalsIgnoreCase("Photos") || title.equalsIgnoreCase("Videos") || title.equalsIgnoreCase("\u0917\u0948\u0932\u0930\u0940")) {
                ShareContent.shareAll(getContext(), item.getHeadline(), item.getPostUrl(), item.getId());
            } else {
                ShareContent.shareWithDynamicLink(getContext(), item.getHeadline(), item.getPostUrl(), item.getId());
            }
        } catch (Exception e) {
        }

    }

    /**
     * The view's selected state tracks whether the item is bookmarked, so one tap either removes
     * the bookmark or saves it.
     */
    @Override
    public void onBookmarkClick(View view, int position) {
        Item item = articleList.get(position);
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("article_id", item.getId());
        eventParams.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
        eventParams.put("article_headline", item.getHeadline());
        eventParams.put("article_tags", "NA");
        eventParams.put("article_category", title);
        eventParams.put("article_subcategory", "NA");
        eventParams.put("author", "NA");
        eventParams.put("source", "Home Page");
        eventParams.put("is_multimedia", "NA");
        eventParams.put("multimedia_tag", "NA");

        if (view.isSelected()) {
            view.setSelected(false);
            homeActivity.realmController.removeBookmark(item);
            Toast.makeText(getContext(), getString(R.string.text_article_removed), Toast.LENGTH_LONG).show();
        } else {
            try {
                view.setSelected(true);
                // The bookmark is tagged "en" when the stored language is "en" or unset, and "hi"
                // for any other value.
                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                    item.setBookmarkType("en");
                } else item.setBookmarkType("hi");
                homeActivity.realmController.saveBookmark(item);
                Toast.makeText(getContext(), getString(R.string.text_article_saved), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
            }
        }
        // Rebinds every row so the bookmark icons match the new state.
        articleListAdapter.notifyDataSetChanged();
    }

    /**
     * The row index comes from the tapped view's tag, not from the position parameter. Posts of
     * type horoscope do not open a detail screen.
     */
    @Override
    public void onItemClick(View view, int position) {
        try {
            // The destination fragment gets a separate ArrayList, so pages appended here later do
            // not change the list it was given.
            final List<Item> articlesCopy = new ArrayList<>(articleList);
            if (getContext() instanceof HomeActivity && !articlesCopy.get((int) view.getTag()).getPosttype().equalsIgnoreCase("horoscope")) {
                // Video sections, named Videos or with the escaped title, open VideoFragment at
                // the tapped index. All other sections open ArticleDetailFragment.
                if (title.equalsIgnoreCase("\u0935\u093f\u0921\u093f\u0913") || title.equalsIgnoreCase("Videos")) {
                    List<String> videoIds = new ArrayList<>();
                    for (Item item : articleList) {
                        videoIds.add(item.getVideoId() + "");
                    }
                    Fragment fragment = new VideoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", (int) view.getTag());
                    bundle.putParcelableArrayList("video_list", (ArrayList<? extends Parcelable>) articlesCopy);
                    bundle.putString("source", from);
                    bundle.putString("section", key);
                    fragment.setArguments(bundle);
                    homeActivity.loadFragment(fragment, null);
                } else {
                    Fragment fragment = new ArticleDetailFragment();
                    Bundle bundle = new Bundle();
                    // is_live is only added when the item's live-blog field is "yes". Otherwise
                    // the key is absent from the bundle.
                    if (articlesCopy.get((int) view.getTag()).getLiveBlog().equalsIgnoreCase("yes")) {
                        bundle.putBoolean("is_live", true);
                    }
                    bundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) articlesCopy);
                    bundle.putString("post_type", title);
                    bundle.putInt("position", (int) view.getTag());
                    bundle.putBoolean("fromSaved", false);
                    // City lists pass their source argument. Other lists pass from and key joined
                    // with a colon, for example "Menu:" followed by the key.
                    if (from.equalsIgnoreCase("city")) bundle.putString("KEY_GA_SOURCE", source);
                    else
                        bundle.putString("KEY_GA_SOURCE", from + ":" + key);
                    bundle.putString("KEY_GA_SECTION", key);
                    fragment.setArguments(bundle);
                    homeActivity.loadFragment(fragment, null);
                }
                // The item is marked read after the navigation call, using the same tag index.
                homeActivity.realmController.markItemRead(articlesCopy.get((int) view.getTag()));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Loads the cached first page for category inside a Realm transaction and copies its items
     * into a new ArrayList that later load-more pages are appended to. If nothing is cached, the
     * current list and adapter stay as they are, and any exception is ignored.
     */
    private void getFeedFromDB() {
        try {
            homeActivity.fRealm.beginTransaction();
            if (homeActivity.realmController.getArticleFeed(category) != null && !homeActivity.realmController.getArticleFeed(category).isEmpty()) {
                articleList = new ArrayList<>(homeActivity.realmController.getArticleFeed(category).get(0).getItems());
                articleListAdapter = new ArticleListAdapter(getContext(), ArticleListFragment.this, articleList, false, key);
                rvArticles.setAdapter(articleListAdapter);
            }
            homeActivity.fRealm.commitTransaction();
        } catch (Exception e) {
        }
    }

}
