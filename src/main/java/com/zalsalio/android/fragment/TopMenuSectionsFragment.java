/*
 * Shows a paged list of articles for one section, fetched from a web endpoint and cached in Realm
 * for offline use. onCreateView reads the section arguments and builds the views once, then
 * getArticleList loads the first page or getFeedFromDB fills the list from the cache when offline.
 * Scrolling near the end increments pageNumber and appends the next page, while swipe-to-refresh
 * resets to page zero and replaces the list and adapter. The adapter's share, bookmark and item
 * callbacks come back here and use the shared articleList to share, bookmark, or open a video or
 * article detail screen through HomeActivity.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class TopMenuSectionsFragment extends BaseFragment implements ArticleListAdapter.ArticleAdapterListener {
    private ImageView ivBack;
    private ProgressBar progressBar;
    private TextView tvHeader;
    private RecyclerView rvArticles;
    private Retrofit retrofit;
    private LinearLayoutManager mLayoutManager;
    private ArticleListAdapter articleListAdapter;
    private String title, url, name, category, from, key, source;
    /**
     * Backs the adapter; it is replaced on each first-page load or cache read and grown in place
     * by load-more, and the click callbacks index into it.
     */
    private List<Item> articleList;
    private HomeActivity homeActivity;
    /**
     * Zero-based page index that goes into the request path; raised before a load-more request and
     * lowered again by rollBackPage if that request fails.
     */
    private int pageNumber = 0;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * loading blocks a second load-more while one is in flight, userScrolled becomes true only
     * after the user touches the list, and isFragmentVisible is true from onResume until
     * onDestroyView.
     */
    private boolean loading, userScrolled, isFragmentVisible;
    private boolean showHeader;
    private RelativeLayout header;
    private View rootView;
    private RelativeLayout adViewBottom;

    /**
     * The empty-string defaults mean category equals title alone for sections not opened from
     * "city", because name stays empty.
     */
    public TopMenuSectionsFragment() {
        name = "";
        category = "";
        key = "";
        source = "";
        isFragmentVisible = false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so a fragment coming back from the back stack
        // reuses its views, listeners and loaded pages instead of building them again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_article_list, null, false);
            if (getArguments() != null) {
                title = getArguments().getString("title");
                url = getArguments().getString("url");
                from = getArguments().getString("from");
                showHeader = getArguments().getBoolean("header");
                key = getArguments().getString("KEY_GA_KEY");
            }

            if (getActivity() instanceof HomeActivity) {
                homeActivity = (HomeActivity) getActivity();
            }
            // Only city sections carry a name and source; name feeds into the cache key built
            // below.
            if (from.equalsIgnoreCase("city")) {
                name = getArguments().getString("name");
                source = getArguments().getString("source");
            }
            // Cache key for this feed in Realm, e.g. title "City" with name "Pune" gives
            // "CityPune", while title "Sports" outside city stays "Sports".
            category = title + name;
            retrofit = RetrofitClientInstance.getRetrofitInstanceHome();

            initViews();
        }


        // Runs on view creation while on the first page, so pages already loaded are not
        // appended again; offline it returns without a request, so the cached feed below fills
        // the list instead.
        if (pageNumber == 0) {
            getArticleList();
        }

        // This check runs on every view creation, so a fragment reattached while offline reloads
        // its list from the cache.
        if (!AppUtil.isNetworkAvailable(homeActivity)) {
            getFeedFromDB();
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();


        if (getActivity() instanceof HomeActivity) {

            // Any origin other than "Top Nav" hides the home header while this list is shown.
            if (!from.equalsIgnoreCase("Top Nav")) {
                ((HomeActivity) getActivity()).showHomeHeader(false);
            }
        }
        // Response callbacks check this flag so they leave the adapter alone once the view is
        // destroyed.
        isFragmentVisible = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        isFragmentVisible = false;

    }

    void initViews() {
        adViewBottom = (RelativeLayout) rootView.findViewById(R.id.adViewBottom);
        header = (RelativeLayout) rootView.findViewById(R.id.header);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        rvArticles = rootView.findViewById(R.id.rvArticles);
        progressBar = rootView.findViewById(R.id.progressBar);
        mLayoutManager = new LinearLayoutManager(getContext());
        rvArticles.setLayoutManager(mLayoutManager);
        rvArticles.setItemAnimator(new DefaultItemAnimator());
        // Change animations run with zero duration, so rows redraw at once when
        // notifyDataSetChanged runs after a bookmark toggle.
        rvArticles.getItemAnimator().setChangeDuration(0);

        if (showHeader) {
            header.setVisibility(View.VISIBLE);
        } else {
            header.setVisibility(View.GONE);
        }

        tvHeader.setText(title);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.divider_gray));

        // Returns false so the event still reaches the RecyclerView; the flag keeps layout-driven
        // onScrolled calls from starting a load-more before the user has touched the list.
        rvArticles.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v == rvArticles && (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)) {
                    userScrolled = true;
                }
                return false;
            }
        });

        rvArticles.setOnScrollListener(new RecyclerView.OnScrollListener() {
            int visibleThreshold = 5;
            int lastVisibleItem, totalItemCount;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalItemCount = mLayoutManager.getItemCount();
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Triggers when the last visible row is within five of the end, e.g. 20 items with
                // last visible index 15 gives 20 <= 20 and starts a load, and only when online and
                // no load is pending.
                if (userScrolled && !loading && (totalItemCount <= (lastVisibleItem + visibleThreshold)) && AppUtil.isNetworkAvailable(getContext())) {
                    // The first item's post type decides paging for the whole feed: horoscope
                    // feeds never load more pages.
                    if (!articleList.get(0).getPosttype().equalsIgnoreCase("horoscope")) {
                        articleListAdapter.setLoadMore(true);
                        pageNumber++;
                        getArticleList();
                        // Set after the request is queued; the callback arrives later, so this
                        // still blocks repeat loads until onResponse or onFailure clears it.
                        loading = true;
                    }
                }
                if (getActivity() != null) {

                    // Scrolling down (positive dy) hides the home bottom bar and scrolling up
                    // shows it; dy of zero changes nothing.
                    if (dy > 0) {
                        ((HomeActivity) getActivity()).hideBottomBar();
                    } else if (dy < 0) {
                        ((HomeActivity) getActivity()).showBottomBar();
                    }

                }


            }
        });

        // Raises the inherited flag before popping this fragment off the HomeActivity back stack.
        ivBack.setOnClickListener(view -> {
            RESUME_FROM_ACTIVITY_AND_BACK = true;
            homeActivity.getSupportFragmentManager().popBackStack();
        });

        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        // A refresh resets to page zero, so the response replaces the list and adapter instead of
        // appending; offline the spinner is stopped at once, since no callback would stop it.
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

    /**
     * Undoes the increment made before a load-more so the next scroll asks for the same page
     * again; a failed page-zero load leaves the number at zero.
     */
    private void rollBackPage() {
        if (pageNumber > 0) {
            pageNumber--;
            articleListAdapter.setLoadMore(false);
        }
    }

    private void getArticleList() {
        // Offline it returns before touching the spinner, so the progress bar and loading flag
        // stay as they were.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            return;
        }

        // The full-screen progress bar appears only on the first page and only when the swipe
        // spinner is not already showing.
        if (pageNumber == 0 && !swipeRefresh.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }

        ApiInterface apiService = retrofit.create(ApiInterface.class);
        // The path is url with the page number and a fixed "/10" appended, e.g. page 2 gives url +
        // "2/10".
        Call<ArticleRoot> call = apiService.getArticleList(url + pageNumber + "/10");
        call.enqueue(new Callback<ArticleRoot>() {
            @Override
            public void onResponse(Call<ArticleRoot> call, final Response<ArticleRoot> response) {

                // Both callbacks clear the loading flag and both spinners first, so the UI settles
                // whatever the outcome.
                loading = false;
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                // A failed status or empty body counts as a failed page, and the page number is
                // rolled back.
                if (!response.isSuccessful() || response.body() == null) {
                    rollBackPage();
                }
                if (response.isSuccessful() && response.body() != null) {
                    final ArticleRoot articleRoot;

                    if (null != (articleRoot = response.body())) {
                        if (pageNumber == 0) {

                            try {
                                // The first list entry's items become the new feed; an empty or
                                // missing list throws here and is handled by the catch below.
                                articleList = articleRoot.getList().get(0).getItems();

                                // Replaces any cached feed stored under the same category with
                                // this page, so the cache holds only the latest first page for
                                // each section.
                                homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(@NonNull Realm realm) {
                                        RealmResults<ArticleListTemp> oldFeed = realm.where(ArticleListTemp.class).equalTo("title", category).findAll();
                                        oldFeed.deleteAllFromRealm();
                                        ArticleListTemp articleListTemp = new ArticleListTemp();
                                        articleListTemp.setTitle(category);
                                        // The cast expects the parsed items to be a RealmList; if
                                        // it is not, the exception reaches the catch below.
                                        articleListTemp.setItems((RealmList<Item>) articleRoot.getList().get(0).getItems());
                                        realm.insertOrUpdate(articleListTemp);
                                    }
                                });

                                // The cache is written even when the view is gone, but the adapter
                                // and the bottom sticky ad are set up only while the fragment is
                                // visible.
                                if (isFragmentVisible) {
                                    articleListAdapter = new ArticleListAdapter(getContext(), TopMenuSectionsFragment.this, articleList, false, key);
                                    rvArticles.setAdapter(articleListAdapter);
                                    ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCode(key, 3));
                                }
                            } catch (Exception e) {
                                if (isFragmentVisible) {
                                    getFeedFromDB();
                                }
                            }

                        } else {
                            // Hides the load-more row before the new items are appended.
                            articleListAdapter.setLoadMore(false);
                            if (isFragmentVisible) {
                                try {
                                    // Appends to the same list the adapter holds, so
                                    // notifyDataSetChanged is enough to show the new page.
                                    articleList.addAll(articleRoot.getList().get(0).getItems());
                                    articleListAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                }
                                try{
                                    if (from.equalsIgnoreCase("city")) {
                                        // Each appended page is reported as a "Load_More" screen
                                        // event tagged with the section key; failures here are
                                        // ignored.
                                        BaseActivity.sendScreensGAFirebase(getActivity(), from, key + "|Load_More", "Load_More", null);
                                    } else {
                                        BaseActivity.sendScreensGAFirebase(getActivity(), from, key + "|Load_More", "Load_More", null);
                                    }

                                }catch (Exception e){

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ArticleRoot> call, Throwable t) {
                loading = false;
                // A network failure rolls back a load-more page the same way a bad response does.
                rollBackPage();
                swipeRefresh.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onShareClick(View v, int position) {
        // Position comes from the adapter and indexes the current articleList.
        Item item = articleList.get(position);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("article_id", item.getId());
        params.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
        params.put("article_headline", item.getHeadline());
        params.put("article_tags", "NA");
        params.put("article_category", item.getParentsection());
        params.put("article_subcategory", "NA");
        params.put("author", "NA");
        params.put("is_direct_twitter_share", "NA");
        params.put("is_direct_watsapp_share", "NA");
        params.put("is_direct_facebook_share", "NA");
        params.put("is_share_post_article_click", "NO");
        params.put("is_saved_article", "NA");
        params.put("source", "Listing View");
        params.put("is_multimedia", "NO");
        params.put("multimedia_tag", "NA");


        // Shares the headline, post URL and id through ShareContent.
        ShareContent.shareAll(getContext(), item.getHeadline(), item.getPostUrl(), item.getId());
    }

    @Override
    public void onBookmarkClick(View v, int position) {
        Item item = articleList.get(position);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("article_id", item.getId());
        params.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
        params.put("article_headline", item.getHeadline());
        params.put("article_tags", "NA");
        params.put("article_category", title);
        params.put("article_subcategory", "NA");
        params.put("author", "NA");
        params.put("source", "Home Page");
        params.put("is_multimedia", "NA");
        params.put("multimedia_tag", "NA");


        // The view's selected state tracks whether the article is bookmarked: selected removes the
        // bookmark, unselected saves it and marks the view selected.
        if (v.isSelected()) {
            v.setSelected(false);
            homeActivity.realmController.removeBookmark(item);
            Toast.makeText(getContext(), getString(R.string.text_article_removed), Toast.LENGTH_LONG).show();
        } else {
            try {
                v.setSelected(true);
                // Any language preference other than "en", with "en" as the default when none is
                // stored, saves the bookmark as "hi".
                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                    item.setBookmarkType("en");
                } else {
                    item.setBookmarkType("hi");
                }
                homeActivity.realmController.saveBookmark(item);
                Toast.makeText(getContext(), getString(R.string.text_article_saved), Toast.LENGTH_LONG).show();

            } catch (Exception ignored) {
            }
        }

        // Redraws all rows so every bookmark icon matches the stored state.
        articleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // The index comes from the clicked view's tag, not the position argument, and that
            // index is used against this copy for everything passed to the next screen.
            List<Item> articlesCopy = new ArrayList<>(articleList);

            if (getContext() instanceof HomeActivity) {

                // Horoscope items do nothing on click, and they are not marked read.
                if (!(articlesCopy.get((int) view.getTag()).getPosttype().equalsIgnoreCase("horoscope"))) {
                    // Sections whose title matches the escaped string or "Videos" open the video
                    // player with the full list; every other section opens article detail.
                    if (title.equalsIgnoreCase("\u0935\u094d\u0939\u093f\u0921\u093f\u0913") || title.equalsIgnoreCase("Videos")) {
                        List<String> videoIds = new ArrayList<String>();
                        for (Item item : articleList) {
                            videoIds.add("" + item.getVideoId());
                        }

                        Fragment fragment = new VideoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", (int) view.getTag());
                        // The cast holds because articlesCopy is an ArrayList; the items must be
                        // Parcelable.
                        bundle.putParcelableArrayList("video_list", (ArrayList<? extends Parcelable>) articlesCopy);
                        bundle.putString("source", from);
                        bundle.putString("section", key);
                        fragment.setArguments(bundle);
                        homeActivity.loadFragment(fragment, null);

                    } else {
                        Fragment fragment = new ArticleDetailFragment();
                        Bundle bundle = new Bundle();
                        // Only items whose live-blog field equals "yes" set the is_live flag;
                        // others leave it unset.
                        if (articlesCopy.get((int) view.getTag()).getLiveBlog().equalsIgnoreCase("yes")) {
                            bundle.putBoolean("is_live", true);
                        }

                        bundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) articlesCopy);
                        bundle.putString("post_type", title);
                        bundle.putInt("position", (int) view.getTag());
                        bundle.putBoolean("fromSaved", false);
                        // City sections report their own source value, others combine origin and
                        // key, e.g. "Top Nav" and "sports" give "Top Nav:sports".
                        if (from.equalsIgnoreCase("city")) {
                            bundle.putString("KEY_GA_SOURCE", source);
                        } else {
                            bundle.putString("KEY_GA_SOURCE", from + ":" + key);
                        }

                        bundle.putString("KEY_GA_SECTION", key);
                        fragment.setArguments(bundle);
                        homeActivity.loadFragment(fragment, null);
                    }

                    // Marks the clicked article as read in Realm after its screen has been
                    // requested.
                    homeActivity.realmController.markItemRead(articlesCopy.get((int) view.getTag()));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the cached feed stored under the current category and shows it with a new adapter; if
     * no entry exists the current list stays.
     */
    private void getFeedFromDB() {
        try {
            homeActivity.fRealm.beginTransaction();

            if (homeActivity.realmController.getArticleFeed(category) != null && !homeActivity.realmController.getArticleFeed(category).isEmpty()) {
                // The items are copied into a new ArrayList, so later load-more pages can be
                // appended with addAll.
                articleList = new ArrayList<>(homeActivity.realmController.getArticleFeed(category).get(0).getItems());
                articleListAdapter = new ArticleListAdapter(getContext(), this, articleList, false, key);
                rvArticles.setAdapter(articleListAdapter);
            }

            homeActivity.fRealm.commitTransaction();
        } catch (Exception ignored) {
        }
    }
}
