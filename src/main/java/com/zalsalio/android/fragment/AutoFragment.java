/*
 * Shows a feed of grouped article lists drawn from the "autotopstories" menu section. On first
 * view creation it renders whatever feed is stored in Realm. If the host activity already holds
 * the menu, it also builds the section URL and fetches a fresh feed with Retrofit. A successful
 * fetch replaces the stored AutoRoot and then re-reads the database, so the list is always
 * rendered from Realm and never straight from the network response. Taps reported by the adapter
 * open video, article or list fragments through the host activity, or add and remove bookmarks.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.AutoFeedAdapter;
import com.zalsalio.android.model.AutoRoot;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.views.TextviewGraphic;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AutoFragment extends BaseFragment implements HomeActivity.MenuApiCallback, AutoFeedAdapter.HomeFeedAdapterListener {

    private View rootView;
    private RelativeLayout header, adViewBottom;
    private ImageView ivBack;
    private TextviewGraphic tvHeader;
    private AutoFeedAdapter homeFeedAdapter;
    private Retrofit retrofit;
    private RecyclerView rvHomeFeed;
    /**
     * newsFeedList keeps the lists exactly as read from Realm, while tempFeedList keeps only the
     * valid ones; a null or empty tempFeedList makes pull-to-refresh fetch regardless of the time
     * rule.
     */
    private List<com.zalsalio.android.model.List> newsFeedList, tempFeedList;
    /**
     * Set only by getData, so it stays null until the menu is available; while it is null or
     * blank, pull-to-refresh just stops its spinner.
     */
    private String homeApiUrl;
    private ProgressBar pbFeed;
    private SwipeRefreshLayout swipeRefresh;
    private HomeActivity homeActivity;
    /**
     * Milliseconds between allowed network refreshes: 240000 / 60000 = 4 minutes.
     */
    private final long REFRESH_INTERVAL = 240000;
    /**
     * Read from the "source" argument; it selects which header onResume shows and labels analytics
     * events and the bundles passed to detail screens.
     */
    String source = "";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so when the fragment returns from the back stack
        // the same view is returned without re-inflating, re-reading Realm or fetching again.
        if (rootView == null) {
            if (getArguments() != null) {
                source = getArguments().getString("source");
            }
            rootView = inflater.inflate(R.layout.fragment_home, null, false);
            homeActivity = (HomeActivity) getActivity();
            initViews();
            retrofit = RetrofitClientInstance.getRetrofitInstanceHome();
            // If the menu is not loaded yet, no fetch happens here and homeApiUrl stays null until
            // getData is called.
            if (homeActivity.getMenuRoot() != null) {
                getData(homeActivity.getMenuRoot());
            }
            // The stored feed is rendered right away; the fetch started above is asynchronous, so
            // its result replaces this content later through refreshFeed.
            getFeedFromDB();

            ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCode("expressdrives",3));
        }

        return rootView;
    }

    void initViews() {
        adViewBottom = rootView.findViewById(R.id.adViewBottom);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        pbFeed = rootView.findViewById(R.id.pbFeed);
        header = rootView.findViewById(R.id.header);
        rvHomeFeed = rootView.findViewById(R.id.rvHomeFeed);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tvHeader.setText("Express Drives");
        ivBack.setOnClickListener(v -> {
            // The flag is static and shared by all fragments, so the fragment revealed by popping
            // the back stack sends its screen event in its own onResume.
            RESUME_FROM_ACTIVITY_AND_BACK = true;
            homeActivity.getSupportFragmentManager().popBackStack();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvHomeFeed.setLayoutManager(linearLayoutManager);
        rvHomeFeed.setItemAnimator(new DefaultItemAnimator());
        // Scrolling content forward (positive dy) hides the activity's bottom bar and scrolling
        // back (negative dy) shows it; dy of zero changes nothing, and the cast is guarded because
        // the fragment can be detached.
        rvHomeFeed.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (getActivity() != null) {
                        if (dy > 0) {
                            ((HomeActivity) getActivity()).hideBottomBar();
                        } else if (dy < 0) {
                            ((HomeActivity) getActivity()).showBottomBar();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A missing timestamp defaults to 0, so the elapsed time is huge and a fetch
                // always happens.
                final long lastUpdateTime = SharedPrefManager.read("home_update_time", 0l);
                // Example: last update stored at T and a pull at T+300000 gives 300000 > 240000,
                // so it fetches; a pull at T+100000 with valid lists on screen only stops the
                // spinner.
                if (System.currentTimeMillis() - lastUpdateTime > REFRESH_INTERVAL || tempFeedList == null || tempFeedList.isEmpty()) { //4 min
                    if (homeApiUrl != null && homeApiUrl.trim().length() > 0) {
                        getHomeFeed(homeApiUrl);
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else {
                    swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if(homeActivity != null){
            // "Top Nav" is matched case-insensitively: the activity's own header is shown and this
            // fragment's header with its back arrow is hidden; any other source does the reverse.
            if(source.equalsIgnoreCase("Top Nav")){
                homeActivity.showHomeHeader(true);
                header.setVisibility(View.GONE);
            } else {
                homeActivity.showHomeHeader(false);
                header.setVisibility(View.VISIBLE);
            }
        }

        // Re-binds the existing rows so they reflect data that changed while the fragment was
        // hidden, without building a new adapter.
        if (homeFeedAdapter != null) {
            homeFeedAdapter.notifyDataSetChanged();
        }

        try {
            // The screen event is sent only after a fresh creation or a back navigation set the
            // flag; the flag is then cleared so ordinary resumes do not repeat the event.
            if (BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK) {
                BaseActivity.sendScreensGAFirebase(getActivity(), source, "expressdrives", null, null);
            }
            BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK = false;
        } catch (Exception e) {
        }
    }

    private void getHomeFeed(String url) {
        // Offline, stops the refresh spinner and returns without showing the progress bar.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        // During a pull-to-refresh the swipe spinner already shows progress, so the separate
        // progress bar appears only for fetches that did not come from the swipe gesture.
        if (!swipeRefresh.isRefreshing()) {
            pbFeed.setVisibility(View.VISIBLE);
        }
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        apiService.getAutoFeed(url).enqueue(new Callback<AutoRoot>() {
            @Override
            public void onResponse(Call<AutoRoot> call, Response<AutoRoot> response) {
                // Both indicators are cleared and the subtitle is shown on every outcome; an
                // unsuccessful or empty response leaves the stored feed and the screen unchanged.
                swipeRefresh.setRefreshing(false);
                pbFeed.setVisibility(View.GONE);
                homeActivity.showHomeSubtitle();
                if (response.isSuccessful() && response.body() != null) {

                    AutoRoot autoRoot = response.body();
                    if (autoRoot != null) {
                        // All existing AutoRoot rows are deleted in their own transaction before
                        // the new one is inserted, so the stored feed holds only this response,
                        // which getFeedFromDB reads back as element 0.
                        homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.delete(AutoRoot.class);
                            }
                        });
                        homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.insertOrUpdate(autoRoot);
                            }
                        });
                        // Rendering goes through the database, so the adapter always gets copies
                        // of what was just stored.
                        refreshFeed();

                    }

                }
            }

            @Override
            public void onFailure(Call<AutoRoot> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                pbFeed.setVisibility(View.GONE);
                homeActivity.showHomeSubtitle();
            }
        });


    }

    /**
     * Keeps only valid Realm objects, then gives the adapter detached copies from copyFromRealm so
     * its rows do not depend on the live Realm. Each call builds a new adapter that replaces the
     * previous one. Any exception is swallowed, leaving the previous adapter in place.
     */
    private void setHomeFeedData(List<com.zalsalio.android.model.List> newsFeed) {
        try {
            newsFeedList = newsFeed;
            tempFeedList = new ArrayList<>();
            for (com.zalsalio.android.model.List feed : newsFeedList) {
                // A Realm object becomes invalid once it is deleted or its Realm is closed, and
                // reading such an object would throw.
                if (feed.isValid()) {
                    tempFeedList.add(feed);
                }
            }
            homeFeedAdapter = new AutoFeedAdapter(getContext(), this, this, homeActivity.fRealm.copyFromRealm(tempFeedList), source);
            rvHomeFeed.setAdapter(homeFeedAdapter);
        } catch (Exception e) {

        }
    }

    @Override
    public void getData(MenuRoot menuRoot) {
        try {
            Section homeSection = null;
            List<Section> sections = menuRoot.getSectionsAuto();
            for (Section section : sections) {
                // The key is trimmed and compared case-insensitively; if no section matches,
                // homeSection stays null, and the resulting exception on the next step is caught,
                // so homeApiUrl keeps its old value and no fetch starts.
                if (section.getKey().trim().equalsIgnoreCase("autotopstories")) {
                    homeSection = section;
                    break;
                }
            }
            // The URL is the base address that AppUtil resolves from the section's BaseAPI name,
            // followed by the section's top-stories path.
            homeApiUrl = AppUtil.getBaseApi(menuRoot, homeSection.getBaseAPI()) + homeSection.getTopStories();
            getHomeFeed(homeApiUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the key exactly and case-sensitively, unlike getData. It returns null when no
     * section matches or when the menu is not available, because the resulting exception is
     * caught.
     */
    public Section findSection(String sectionKey) {
        try {
            List<Section> sections = homeActivity.getMenuRoot().getSectionsAuto();
            for (Section section : sections) {
                if (section.getKey().equals(sectionKey)) {
                    return section;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


  
    @Override
    public void onShareClick(View view, int position) {
        // The view's tag holds the item index within the group, while position is the group's
        // index in the adapter's list.
        int itemPos = (int) view.getTag();
        Item item = homeFeedAdapter.getFeedList().get(position).getItems().get(itemPos);
        HashMap<String, Object> gaEventsParams = new HashMap<>();
        gaEventsParams.put("article_id", item.getId());
        gaEventsParams.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
        gaEventsParams.put("article_headline", item.getHeadline());
        gaEventsParams.put("article_tags", "NA");
        gaEventsParams.put("article_category", homeFeedAdapter.getFeedList().get(position).getKey());
        gaEventsParams.put("article_subcategory", item.getParentsection());
        gaEventsParams.put("author", "NA");
        gaEventsParams.put("is_direct_twitter_share", "NA");
        gaEventsParams.put("is_direct_watsapp_share", "NA");
        gaEventsParams.put("is_direct_facebook_share", "NA");
        gaEventsParams.put("is_share_post_article_click", "NO");
        gaEventsParams.put("is_saved_article", "NA");
        gaEventsParams.put("source", "Home Page");
        gaEventsParams.put("is_multimedia", "NO");
        gaEventsParams.put("multimedia_tag", "NA");
        // Shares the headline, URL and id of the tapped item.
        ShareContent.shareAll(getContext(), item.getHeadline(), item.getPostUrl(), item.getId());
    }

  
    @Override
    public void onBookmarkClick(View view, int position) {
        int pos = (int) view.getTag();
        Item item = homeFeedAdapter.getFeedList().get(position).getItems().get(pos);
        HashMap<String, Object> gaEventsParams = new HashMap<>();
        gaEventsParams.put("article_id", item.getId());
        gaEventsParams.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
        gaEventsParams.put("article_headline", item.getHeadline());
        gaEventsParams.put("article_tags", "NA");
        gaEventsParams.put("article_category", homeFeedAdapter.getFeedList().get(position).getName());
        gaEventsParams.put("article_subcategory", "NA");
        gaEventsParams.put("author", "NA");
        gaEventsParams.put("source", "Home Page");
        gaEventsParams.put("is_multimedia", "NA");
        gaEventsParams.put("multimedia_tag", "NA");

        // The view's selected state acts as the bookmark toggle: a selected view is cleared and
        // its item removed, otherwise the view is selected and the item saved.
        if (view.isSelected()) {
            view.setSelected(false);
            homeActivity.realmController.removeBookmark(item);
            Toast.makeText(getContext(), getString(R.string.text_article_removed), Toast.LENGTH_LONG).show();
        } else {
            try {
                view.setSelected(true);
                // The stored language defaults to "en"; any other value saves the bookmark with
                // type "hi".
                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                    item.setBookmarkType("en");
                } else {
                    item.setBookmarkType("hi");
                }
                homeActivity.realmController.saveBookmark(item);
                Toast.makeText(getContext(), getString(R.string.text_article_saved), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
            }
        }

    }

 
    @Override
    public void onItemClick(View view, int position) {
        try {
            // Only valid items are collected into tempList, which becomes the list passed to the
            // next screen.
            com.zalsalio.android.model.List list = homeFeedAdapter.getFeedList().get(position);
            List<Item> itemList = list.getItems();
            List<Item> tempList = new ArrayList<>();
            for (Item item : itemList) {
                if (item.isValid()) {
                    tempList.add(item);
                }
            }
            Bundle bundle = new Bundle();
            // Navigation happens only when the hosting context is a HomeActivity; otherwise the
            // tap is ignored.
            if (getContext() instanceof HomeActivity) {
                // The group key picks the destination: "autovideos" opens VideoFragment and
                // returns early, so video taps are not marked read; "autophotos" and every other
                // key open ArticleDetailFragment.
                if (list.getKey().equalsIgnoreCase("autovideos")) {
                    HashMap<String, Object> gaEventsParams = new HashMap<>();
                    gaEventsParams.put("article_id", itemList.get((int) view.getTag()).getId());
                    gaEventsParams.put("article_publish_date",
                            AppUtil.millisToDateFormat(itemList.get((int) view.getTag()).getCreationdate(), "dd MMM yy  hh:mm a"));
                    gaEventsParams.put("article_headline", itemList.get((int) view.getTag()).getHeadline());
                    gaEventsParams.put("article_tags", "NA");
                    gaEventsParams.put("article_category", list.getName());
                    gaEventsParams.put("article_subcategory", itemList.get((int) view.getTag()).getParentsection());
                    gaEventsParams.put("author", "NA");
                    gaEventsParams.put("is_multimedia", "Yes");
                    gaEventsParams.put("multimedia_tag", "NA");
                    gaEventsParams.put("source", "Home");
                    gaEventsParams.put("is_related_article", "NA");
                    gaEventsParams.put("parent_article", "NA");

                    ArrayList<String> videoIds = new ArrayList<>();
                    for (Item item : itemList) {
                        videoIds.add(item.getVideoId() + "");
                    }
                    VideoFragment videoFragment = new VideoFragment();
                    Bundle videoBundle = new Bundle();
                    videoBundle.putInt("position", (int) view.getTag());
                    // The cast holds because tempList is created as an ArrayList, which
                    // putParcelableArrayList requires.
                    videoBundle.putParcelableArrayList("video_list", (ArrayList<? extends Parcelable>) tempList);
                    videoBundle.putString("source", source);
                    videoBundle.putString("section", "");

                    videoFragment.setArguments(videoBundle);
                    homeActivity.loadFragment(videoFragment, null);
                    return;

                } else if (list.getKey().equalsIgnoreCase("autophotos")) {
                    ArticleDetailFragment photosFragment = new ArticleDetailFragment();
                    bundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) tempList);
                    bundle.putInt("position", (int) view.getTag());
                    bundle.putString("post_type", list.getName());
                    bundle.putBoolean("fromSaved", false);
                    bundle.putString("KEY_GA_SOURCE", source+":expressdrives");
                    bundle.putString("KEY_GA_SECTION", list.getKey());
                    photosFragment.setArguments(bundle);
                    homeActivity.loadFragment(photosFragment, null);
                } else {
                    ArticleDetailFragment articleDetailFragment = new ArticleDetailFragment();
                    // Live-blog articles are flagged with is_live only when their live-blog field
                    // equals "yes", ignoring case.
                    if (tempList.get((int) view.getTag()).getLiveBlog().equalsIgnoreCase("yes")) {
                        bundle.putBoolean("is_live", true);
                    }
                    bundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) tempList);
                    bundle.putInt("position", (int) view.getTag());
                    bundle.putString("post_type", list.getName());
                    bundle.putBoolean("fromSaved", false);
                    bundle.putString("KEY_GA_SOURCE",  source+":expressdrives");
                    bundle.putString("KEY_GA_SECTION", list.getKey());
                    articleDetailFragment.setArguments(bundle);
                    homeActivity.loadFragment(articleDetailFragment, null);
                }
                // Reached only by the photo and article branches, after the detail fragment has
                // been loaded.
                homeActivity.realmController.markItemRead(tempList.get((int) view.getTag()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMoreClick(View view, int position) {
        try {
            // The group key is looked up in the menu; a null section throws inside the try block
            // and is printed, so the tap does nothing.
            Section section = findSection(homeFeedAdapter.getFeedList().get(position).getKey());
            String fullUrl = "";
            Bundle bundle = new Bundle();
            // Sections with sub-lists open a sectioned list; the sub-lists are copied into an
            // ArrayList because the bundle accepts only that type for parcelable lists.
            if (section.getSubList() != null && section.getSubList().size() > 0) {
                ArrayList<SubList> list = new ArrayList<>();
                for (SubList item : section.getSubList()) {
                    list.add(item);
                }
                bundle.putString("title", section.getName());
                bundle.putParcelableArrayList("list", list);
                if (section.getKey().equalsIgnoreCase("shahar")) {
                    // For the "shahar" section, the stored city position is read as a long and
                    // narrowed to an int, with 0 when it is absent.
                    bundle.putInt("position", (int) SharedPrefManager.read("user_city_position", 0l));
                }
                bundle.putString("source", "More:"+section.getKey());
                Fragment listFragment = new SectionedArticleListFragment();
                listFragment.setArguments(bundle);
                if (homeActivity != null) {
                    homeActivity.loadFragment(listFragment, null);
                }

            } else {
                // Both the base name and the listing path must be non-blank; otherwise the tap
                // opens nothing.
                if (section.getBaseAPI().trim().length() > 0 && section.getListing().trim().length() > 0) {
                    String baseUrl = "";
                    // Without a menu root the base stays empty, so the URL is only the listing
                    // path.
                    if (homeActivity.getMenuRoot() != null) {
                        baseUrl = AppUtil.getBaseApi(homeActivity.getMenuRoot(), section.getBaseAPI().trim());
                    }
                    fullUrl = baseUrl + section.getListing();
                    bundle.putString("title", section.getName());
                    bundle.putString("url", fullUrl);
                    bundle.putString("from", "Home Page");
                    bundle.putString("post_type", section.getName());
                    bundle.putBoolean("header", true);
                    bundle.putString("KEY_GA_KEY", section.getKey());

                    Fragment listFragment = new ArticleListFragment();
                    listFragment.setArguments(bundle);
                    if (homeActivity != null) {
                        homeActivity.loadFragment(listFragment, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    
    /**
     * Reads the first stored AutoRoot and renders its lists; with no stored feed nothing changes.
     * The read sits inside a Realm transaction on the activity's Realm, and any exception is
     * swallowed.
     */
    private void getFeedFromDB() {
        try {
            homeActivity.fRealm.beginTransaction();
            if (homeActivity.realmController.getAutoFeed() != null && homeActivity.realmController.getAutoFeed().size() > 0) {
                List<com.zalsalio.android.model.List> feedList = homeActivity.realmController.getAutoFeed().get(0).getList();
                setHomeFeedData(feedList);
            }
            homeActivity.fRealm.commitTransaction();
        } catch (Exception e) {

        }
    }

    /**
     * Public entry point that re-renders from the database after new data has been stored.
     */
    public void refreshFeed() {
        getFeedFromDB();
    }
}
