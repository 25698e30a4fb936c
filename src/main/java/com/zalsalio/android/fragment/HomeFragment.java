/*
 * Shows the home feed: topic sections read from a stored feed record, filtered to the user's
 * chosen topics and drawn by a feed adapter, where taps open article, video or section-list
 * screens. A new feed is fetched when the host activity hands over the menu through getData, or on
 * pull-to-refresh, but only if more than 60 seconds have passed since the time stored under
 * home_update_time. For the "en" language the feed arrives as JSON over Retrofit. For any other
 * language a zip goes through DownloadFileAsync, then UnZipTask, then getHindiFeed, which share
 * the StorezipFileLocation and DirectoryName fields. Both paths replace the HomeRoot records in
 * the activity's Realm and then rebuild the list from the database through refreshFeed.
 */
package com.zalsalio.android.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.HomeFeedAdapter;
import com.zalsalio.android.model.ArticleListTemp;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.Constants;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.utility.UnzipUtil;
import com.zalsalio.android.views.TextviewPTSerifBold;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.Realm;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity pushes its loaded menu through getData (MenuApiCallback), and the adapter reports
 * share, bookmark, item and "more" taps back through the listener methods below.
 */
public class HomeFragment extends BaseFragment implements HomeActivity.MenuApiCallback,
        HomeFeedAdapter.HomeFeedAdapterListener {

    /**
     * Inflated once and kept for the life of the fragment instance, so returning to this fragment
     * reuses the same views and skips setup.
     */
    private View rootView;
    private RecyclerView rvHomeFeed;
    private HomeFeedAdapter homeFeedAdapter;
    private Retrofit retrofit;
    private SwipeRefreshLayout swipeRefresh;
    private ProgressBar pbFeed;
    private HomeActivity homeActivity;
    private MenuRoot menuRoot;
    /**
     * Built in getData from the menu's home section and reused by pull-to-refresh; it stays null
     * until a menu with a matching section has arrived, and refresh then only stops the spinner.
     */
    private String homeApiUrl;
    private RelativeLayout adViewBottom;
    private ImageView imageLastReadItem;
    private TextviewPTSerifBold titleLastReadItem;
    private LinearLayout linearLayoutLastReadItem, closeLastRead;
    /**
     * Minimum gap in milliseconds between fetches, compared against the stored home_update_time in
     * both getData and the refresh listener.
     */
    private final long REFRESH_INTERVAL = 60_000;
    String from = "";
    /**
     * Set once the database already held a feed; getData then shows the pull spinner instead of
     * the centre progress bar while fetching.
     */
    private boolean isDataAvailable = false;
    /**
     * Kept so onStop can cancel an in-flight zip download.
     */
    private DownloadFileAsync downloadFileAsync;
    /**
     * The Realm-managed sections kept after topic filtering; null or empty here forces a
     * pull-to-refresh fetch even inside the 60-second window.
     */
    private List<com.zalsalio.android.model.List> tempFeedList;
    /**
     * Extraction folder for the zip feed, set in DownloadFileAsync.onPreExecute and read later by
     * UnZipTask.
     */
    private String DirectoryName;
    /**
     * Path of the downloaded zip file, set in DownloadFileAsync.onPreExecute before the background
     * download writes to it.
     */
    private String StorezipFileLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only on the first call; later calls return the kept view and only redo the
        // header and ad below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, null);
            homeActivity = (HomeActivity) getActivity();

            if (getArguments() != null) {
                from = getArguments().getString("from");
            }
            initViews();

            retrofit = RetrofitClientInstance.getRetrofitInstance(); //Initialize Retrofit

            // If the activity already has its menu, fetching starts now; otherwise it starts when
            // the activity later calls getData.
            if (homeActivity.getMenuRoot() != null) {
                menuRoot = homeActivity.getMenuRoot();
                getData(menuRoot);
            }

            // Whatever feed is already stored is shown at once, whether or not the network is up.
            getFeedFromDB();
        }

        // Header state is reapplied on every call, because other screens change it while this view
        // is detached.
        if (homeActivity != null) {
            homeActivity.showHomeHeader(true);
            homeActivity.showHomeSubtitle();
            homeActivity.showBackButton(false);
        }
        ShowAd.loadTopStickyAd(getActivity(), adViewBottom, ShowAd.getAdCode("home", 3));
        return rootView;
    }

    void initViews() {

        adViewBottom = rootView.findViewById(R.id.adViewBottom);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        pbFeed = rootView.findViewById(R.id.pbFeed);
        pbFeed.setVisibility(View.GONE);

        rvHomeFeed = rootView.findViewById(R.id.rvHomeFeed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvHomeFeed.setLayoutManager(layoutManager);
        rvHomeFeed.setItemAnimator(new DefaultItemAnimator());
        // Scrolling down (dy > 0) hides the activity's bottom bar and scrolling up shows it; dy of
        // 0 changes nothing.
        rvHomeFeed.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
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

        // A fetch runs only with network, when over 60 s have passed or nothing is shown, and when
        // a URL is known. Example: last update at 1,000,000 ms and now 1,030,000 ms gives Diff
        // 30,000, which is not above 60,000, so the spinner just stops unless the list is empty.
        swipeRefresh.setOnRefreshListener(() -> {
            if (AppUtil.isNetworkAvailable(homeActivity)) {
                // Default 0 makes Diff huge on first run, so the first refresh always fetches.
                long lastUpdate = SharedPrefManager.read("home_update_time", 0l);
                long Diff = System.currentTimeMillis() - lastUpdate;
                if (Diff > REFRESH_INTERVAL || tempFeedList == null || tempFeedList.isEmpty()) {
                    if (homeApiUrl != null && homeApiUrl.trim().length() > 0) {
                        // "en" fetches JSON directly; every other language downloads the same URL
                        // with ".zip" appended and goes through download, unzip and getHindiFeed.
                        if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                            getHomeFeed(homeApiUrl);
                        } else {
                            downloadFileAsync = new DownloadFileAsync();
                            downloadFileAsync.execute(homeApiUrl + ".zip");
                        }
                    } else {
                        swipeRefresh.setRefreshing(false);
                    }
                } else swipeRefresh.setRefreshing(false);
            } else {
                swipeRefresh.setRefreshing(false);
                Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_LONG).show();
            }
        });

        imageLastReadItem = rootView.findViewById(R.id.imageLastReadItem);
        titleLastReadItem = rootView.findViewById(R.id.titleLastReadItem);
        linearLayoutLastReadItem = rootView.findViewById(R.id.linearLayoutLastReadItem);
        linearLayoutLastReadItem.setVisibility(View.GONE);
        closeLastRead = rootView.findViewById(R.id.closeLastRead);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeActivity != null) {
            homeActivity.showHomeHeader(true);
            homeActivity.showHomeSubtitle();
            homeActivity.showBackButton(false);
        }
        // Rebinds every row from the adapter's current list when the fragment becomes visible
        // again.
        if (homeFeedAdapter != null)
            homeFeedAdapter.notifyDataSetChanged();

    }

    /**
     * Loads the feed for the zip path: reads hindi.json from the extraction folder, parses it with
     * Gson and the DataParser registered for HomeRoot, and stores it like the network path does.
     */
    private void getHindiFeed() {
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(HomeRoot.class, new RetrofitClientInstance.DataParser());
            gsonBuilder.setPrettyPrinting();
            Gson gson = gsonBuilder.create();
            String filePath = getActivity().getFilesDir() + "/Fe_Unzip_Folder/files/hindi.json";
            File f = new File(filePath);
            InputStream is = new FileInputStream(f);
            StringBuilder sb = new StringBuilder();
            try {
                String line;
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                // Lines are joined with no separator, which JSON parsing does not need.
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            } finally {
                is.close();
            }
            HomeRoot homeRoot = gson.fromJson(sb.toString(), HomeRoot.class);

            // The old HomeRoot rows are deleted in one transaction and the new root inserted in a
            // second, so between the two the table is briefly empty.
            if (homeRoot != null) {
                homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.delete(HomeRoot.class);
                    }
                });
                homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(homeRoot);
                    }

                });

                swipeRefresh.setRefreshing(false);
                pbFeed.setVisibility(View.GONE);
                // refreshFeed rebuilds the list from the rows just stored, not from the parsed
                // object directly.
                refreshFeed();

                // The file's request time is taken as seconds and turned into milliseconds, e.g.
                // 1,000 becomes 1,000,000; the JSON path instead stores the device clock.
                SharedPrefManager.write("home_update_time", homeRoot.getRequestDatetime() * 1000L);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        } finally {
            swipeRefresh.setRefreshing(false);
            pbFeed.setVisibility(View.GONE);
        }
    }

    private void getHomeFeed(String apiURL) {
        // With no network only the pull spinner is stopped; the subheader and progress bar are
        // left alone.
        if (!AppUtil.isNetworkAvailable(getContext())) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        ((HomeActivity) getActivity()).setSubHeader("Updating...");
        // The centre progress bar appears only when the pull spinner is not already showing, so
        // one indicator is visible at a time.
        if (!swipeRefresh.isRefreshing())
            pbFeed.setVisibility(View.VISIBLE);

        ApiInterface apiService = retrofit.create(ApiInterface.class);
        Call<HomeRoot> feedContentCall = apiService.getHomeFeed(apiURL);
        Log.e("tag", "=========================url>" + apiURL);
        // Retrofit on Android delivers these callbacks on the main thread, which lets them touch
        // views and the activity's Realm directly.
        feedContentCall.enqueue(new retrofit2.Callback<HomeRoot>() {
            @Override
            public void onResponse(Call<HomeRoot> call, Response<HomeRoot> response) {
                swipeRefresh.setRefreshing(false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            HomeRoot value = response.body();
                            homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.delete(HomeRoot.class);
                                }
                            });
                            homeActivity.fRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.insertOrUpdate(value);
                                }

                            });
                            refreshFeed();
                            // The update time is written only after a successful response has been
                            // stored, so a failed fetch leaves the 60-second window unchanged.
                            SharedPrefManager.write("home_update_time", System.currentTimeMillis());
                        } catch (Exception ignored) {

                        }
                    }
                }

                pbFeed.setVisibility(View.GONE);
                homeActivity.showHomeSubtitle();
            }

            @Override
            public void onFailure(Call<HomeRoot> call, Throwable throwable) {
                swipeRefresh.setRefreshing(false);
                pbFeed.setVisibility(View.GONE);
                homeActivity.showHomeSubtitle();
            }
        });
    }

    /**
     * Filters the stored sections down to the user's topics, copies them out of Realm and installs
     * a new adapter; any exception leaves the previous adapter in place.
     */
    private void setHomeFeedData(List<com.zalsalio.android.model.List> homeFeedList) {
        try {
            tempFeedList = new ArrayList<>();
            if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                if (menuRoot != null) {

                    // First run with no saved topics: every default topic and every customisable
                    // topic is saved. Example: defaults [a,b] and customisable [c,d] give
                    // "a,b,c,d,".
                    if (SharedPrefManager.read("user_categories", "").trim().length() < 1) {
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < menuRoot.getDefault_Topics().size(); i++) {
                            stringBuilder.append(menuRoot.getDefault_Topics().get(i)).append(",");
                        }
                        for (int i = 0; i < menuRoot.getCustomize_User_Topics().size(); i++) {
                            stringBuilder.append(menuRoot.getCustomize_User_Topics().get(i)).append(",");
                        }
                        SharedPrefManager.write("user_categories", stringBuilder.toString());
                    } else { //saved new version with remove category
                        // String.split drops trailing empty strings, so the trailing comma written
                        // above adds no empty topic.
                        String[] SavedCategoryNames = SharedPrefManager.read("user_categories", "").split(",");
                        ArrayList<String> savedList = new ArrayList<>();
                        Collections.addAll(savedList, SavedCategoryNames);

                        String[] disabledCategories = SharedPrefManager.read("user_categories_unfollow", "").split(",");
                        ArrayList<String> disabledCategoryList = new ArrayList<>();
                        Collections.addAll(disabledCategoryList, disabledCategories);
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < menuRoot.getDefault_Topics().size(); i++) {
                            stringBuilder.append(menuRoot.getDefault_Topics().get(i)).append(",");
                        }
                        for (int i = 0; i < menuRoot.getCustomize_User_Topics().size(); i++) {
                            if (savedList.contains(menuRoot.getCustomize_User_Topics().get(i))) {
                                stringBuilder.append(menuRoot.getCustomize_User_Topics().get(i)).append(",");
                            } else {
                                if (disabledCategoryList.contains(menuRoot.getCustomize_User_Topics().get(i))) {
                                    if (!disabledCategoryList.contains(menuRoot.getCustomize_User_Topics().get(i))) {
                                        disabledCategoryList.add(menuRoot.getCustomize_User_Topics().get(i));
                                    }
                                } else {
                                    stringBuilder.append(menuRoot.getCustomize_User_Topics().get(i)).append(",");
                                }
                            }
                        }
                        SharedPrefManager.write("user_categories", "");
                        SharedPrefManager.write("user_categories", stringBuilder.toString());

                        // The unfollow list is written back in the same comma-terminated form it
                        // was read in.
                        StringBuilder unfollowStringBuilder=new StringBuilder();
                        for(int j=0;j<disabledCategoryList.size();j++)
                        {
                            unfollowStringBuilder.append(disabledCategoryList.get(j)).append(",");
                        }
                        SharedPrefManager.write("user_categories_unfollow", "");
                        SharedPrefManager.write("user_categories_unfollow", unfollowStringBuilder.toString());
                    }
                }

                // Entries are compared with equalsIgnoreCase; the output keeps the order of
                // homeFeedList, not topic order.
                String[] customCategoryNames = SharedPrefManager.read("user_categories", "").split(",");

                ArrayList<String> userSelectedTopicsList = new ArrayList<>();
                Collections.addAll(userSelectedTopicsList, customCategoryNames);

                for (com.zalsalio.android.model.List list : homeFeedList) {
                    if (list.isValid()) {
                        // A section is added once per matching topic name, so a key that appears
                        // twice in the topic list appears twice in the feed.
                        for (String topicName : userSelectedTopicsList) {
                            if (list.getKey().equalsIgnoreCase(topicName)) {
                                tempFeedList.add(list);
                            }
                        }
                    }
                }
            } else {
                //Hindi
                ArrayList<String> userSelectedTopicsList = new ArrayList<>(menuRoot.getCustomize_User_Topics_Hindi());

                for (com.zalsalio.android.model.List list : homeFeedList) {
                    if (list.isValid()) {
                        for (String topicName : userSelectedTopicsList) {
                            if (list.getKey().equalsIgnoreCase(topicName)) {
                                tempFeedList.add(list);
                            }
                        }
                    }
                }
            }

            // copyFromRealm gives unmanaged copies, so the adapter's items stay readable even
            // after the stored rows are deleted and replaced by a later fetch.
            List<com.zalsalio.android.model.List> unmanageTempFeed = homeActivity.fRealm.copyFromRealm(tempFeedList);
            homeFeedAdapter = new HomeFeedAdapter(getContext(), this, this,
                    unmanageTempFeed, homeActivity, "Top Nav:Top news");
            // Setting a new adapter replaces the previous one on every rebuild.
            rvHomeFeed.setAdapter(homeFeedAdapter);

        } catch (Exception e) {
        }
    }

    @Override
    public void getData(MenuRoot mMenuRoot) {
        try {
            long lastUpdate = SharedPrefManager.read("home_update_time", 0l);
            long Diff = System.currentTimeMillis() - lastUpdate;
            // Within 60 s of the last update no fetch is made; the menu is still kept, and the
            // feed is built from the database if no adapter is set yet.
            menuRoot = mMenuRoot;
            // The menu is kept even when no fetch happens, so later pull-to-refresh and section
            // lookups can use it.
            if (Diff > REFRESH_INTERVAL) {
                Section homeSection = null;
                // When a stored feed is already on screen and the centre bar is hidden, the pull
                // spinner marks the background fetch.
                if (isDataAvailable) {
                    if (pbFeed.getVisibility() == View.GONE)
                        swipeRefresh.setRefreshing(true);
                }
                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                    // Takes the first section whose trimmed key matches "home" in any case; its
                    // base API resolved by AppUtil plus its top-stories path forms the feed URL.
                    for (Section section : mMenuRoot.getSections()) {
                        if (section.getKey().trim().equalsIgnoreCase("home")) {
                            homeSection = section;
                            break;
                        }
                    }
                    if (homeSection != null) {
                        homeApiUrl = AppUtil.getBaseApi(mMenuRoot, homeSection.getBaseAPI()) + homeSection.getTopStories();
                    }
                    // If no home section was found, homeApiUrl keeps whatever value it held
                    // before.
                    getHomeFeed(homeApiUrl);
                } else {
                    for (Section section : mMenuRoot.getSections_Hindi()) {
                        if (section.getKey().trim().equalsIgnoreCase("hinditopstories")) {
                            homeSection = section;
                            break;
                        }
                    }
                    if (homeSection != null) {
                        homeApiUrl = AppUtil.getBaseApi(mMenuRoot, homeSection.getBaseAPI()) + homeSection.getTopStories();
                    }
                    downloadFileAsync = new DownloadFileAsync();
                    // The zip URL is the same feed URL with ".zip" appended; the file is
                    // downloaded, extracted and then read by getHindiFeed.
                    downloadFileAsync.execute(homeApiUrl + ".zip");
                }
            } else if (homeFeedAdapter == null) {
                refreshFeed();
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Key match here is exact and case-sensitive, unlike getData; it returns null when nothing
     * matches or when the menu is absent, because that exception is swallowed.
     */
    private Section findSection(String key) {
        try {
            if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                for (Section section : homeActivity.getMenuRoot().getSections()) {
                    if (section.getKey().equals(key)) {
                        return section;
                    }
                }
            } else {
                for (Section section : homeActivity.getMenuRoot().getSections_Hindi()) {
                    if (section.getKey().equals(key)) {
                        return section;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @Override
    public void onShareClick(View view, int position) {
        try {
            Constants.KEY_SPLASH = false;
            linearLayoutLastReadItem.setVisibility(View.GONE);
            // The tapped view's tag holds the article's index inside the section, and position is
            // the section's index in the adapter list.
            int itemPosition = (int) view.getTag();
            Item item = homeFeedAdapter.getFeedList().get(position).getItems().get(itemPosition);

            Map<String, String> eventparamsList = new HashMap<>();
            eventparamsList.put("article_id", item.getId());
            eventparamsList.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
            eventparamsList.put("article_headline", item.getHeadline());
            eventparamsList.put("article_tags", "NA");
            eventparamsList.put("article_category", homeFeedAdapter.getFeedList().get(position).getKey());
            eventparamsList.put("article_subcategory", item.getParentsection());
            eventparamsList.put("author", "NA");
            eventparamsList.put("is_direct_twitter_share", "NA");
            eventparamsList.put("is_direct_watsapp_share", "NA");
            eventparamsList.put("is_direct_facebook_share", "NA");
            eventparamsList.put("is_share_post_article_click", "NO");
            eventparamsList.put("is_saved_article", "NA");
            eventparamsList.put("source", "Home Page");
            eventparamsList.put("is_multimedia", "NO");
            eventparamsList.put("multimedia_tag", "NA");
            // Sharing uses the article's headline, post URL and id; the event map above is filled
            // but not passed to this call.
            ShareContent.shareWithDynamicLink(getContext(), item.getHeadline(), item.getPostUrl(), item.getId());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBookmarkClick(View view, int position) {

        try {
            int itemPosition = (int) view.getTag();
            Item item = homeFeedAdapter.getFeedList().get(position).getItems().get(itemPosition);

            Map<String, String> eventparamsList = new HashMap<>();
            eventparamsList.put("article_id", item.getId());
            eventparamsList.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
            eventparamsList.put("article_headline", item.getHeadline());
            eventparamsList.put("article_tags", "NA");
            eventparamsList.put("article_category", homeFeedAdapter.getFeedList().get(position).getName());
            eventparamsList.put("article_subcategory", "NA");
            eventparamsList.put("author", "NA");
            eventparamsList.put("source", "Home Page");
            eventparamsList.put("is_multimedia", "NA");
            eventparamsList.put("multimedia_tag", "NA");
            // The view's selected state stands for the current bookmark state, so each tap flips
            // it and either removes or saves the article.
            if (view.isSelected()) {
                view.setSelected(false);
                homeActivity.realmController.removeBookmark(item);
                Toast.makeText(getContext(), getString(R.string.text_article_removed), Toast.LENGTH_LONG).show();
            } else {
                try {

                    view.setSelected(true);
                   // Saved bookmarks are tagged "en" or "hi" from the current language setting.
                   if(SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en"))
                    {
                        item.setBookmarkType("en");
                    }
                    else{
                        item.setBookmarkType("hi");
                    }
                    homeActivity.realmController.saveBookmark(item);

                    Toast.makeText(getContext(), getString(R.string.text_article_saved), Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(View view, int position) {

        try {
            Constants.KEY_SPLASH = false;
            linearLayoutLastReadItem.setVisibility(View.GONE);

            com.zalsalio.android.model.List mList = homeFeedAdapter.getFeedList().get(position);
            List<Item> articleList = mList.getItems();

            // Only items that are still valid Realm objects are passed on to the next screen.
            List<Item> tempList = new ArrayList<>();
            for (Item item : articleList) {
                if (item.isValid()) {
                    tempList.add(item);
                }
            }
            Bundle mBundle = new Bundle();
            if (getContext() instanceof HomeActivity) {
                // Any key "latest-videos" opens the video player at the tapped index; the return
                // below skips the read mark at the end.
                if (mList.getKey().equalsIgnoreCase("latest-videos")) {
                    Map<String, String> eventItem = new HashMap<>();
                    eventItem.put("article_id", articleList.get((int) view.getTag()).getId());
                    eventItem.put("article_publish_date", AppUtil.millisToDateFormat(articleList.get((int) view.getTag()).getCreationdate(), "dd MMM yy  hh:mm a"));
                    eventItem.put("article_headline", articleList.get((int) view.getTag()).getHeadline());
                    eventItem.put("article_tags", "NA");
                    eventItem.put("article_category", mList.getName());
                    eventItem.put("article_subcategory", articleList.get((int) view.getTag()).getParentsection());
                    eventItem.put("author", "NA");
                    eventItem.put("is_multimedia", "Yes");
                    eventItem.put("multimedia_tag", "NA");
                    eventItem.put("source", "Home");
                    eventItem.put("is_related_article", "NA");
                    eventItem.put("parent_article", "NA");

                    List<String> videoIdsList = new ArrayList<>();
                    for (Item item : articleList) {
                        videoIdsList.add(item.getVideoId() + "");
                    }

                    Fragment mFragment = new VideoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", (int) view.getTag());
                    bundle.putParcelableArrayList("video_list", (ArrayList<? extends Parcelable>) tempList);
                    bundle.putString("source", "Top Nav");
                    bundle.putString("section", "Videos");
                    mFragment.setArguments(bundle);
                    homeActivity.loadFragment(mFragment, (String) null);
                    return;

                } else if (mList.getKey().equalsIgnoreCase("photos") ||
                        mList.getKey().equalsIgnoreCase("hindi-photos")) {
                    Fragment mFragment = new ArticleDetailFragment();
                    mBundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) tempList);
                    mBundle.putInt("position", (int) view.getTag());
                    mBundle.putString("post_type", mList.getName());
                    mBundle.putBoolean("fromSaved", false);
                    mBundle.putString("KEY_GA_SOURCE", "Top Nav:Top news");
                    mBundle.putString("KEY_GA_SECTION", mList.getKey());
                    mFragment.setArguments(mBundle);
                    homeActivity.loadFragment(mFragment, null);
                } else {
                    Fragment fragment = new ArticleDetailFragment();
                    // Live-blog articles carry an extra is_live flag to the detail screen.
                    if (tempList.get((int) view.getTag()).getLiveBlog().equalsIgnoreCase("yes"))
                        mBundle.putBoolean("is_live", true);
                    mBundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) tempList);
                    mBundle.putInt("position", (int) view.getTag());
                    mBundle.putString("post_type", mList.getName());
                    mBundle.putBoolean("fromSaved", false);
                    mBundle.putString("KEY_GA_SOURCE", "Top Nav:Top news");
                    mBundle.putString("KEY_GA_SECTION", mList.getKey());
                    fragment.setArguments(mBundle);
                    homeActivity.loadFragment(fragment, null);
                }
                // Marks the tapped article as read after the detail screen is loaded, for photo
                // and article sections only.
                homeActivity.realmController.markItemRead(tempList.get((int) view.getTag()));
            }

        } catch (Exception ignored) {

        }
    }

    @Override
    public void onMoreClick(View view, int position) {
        try {

            Constants.KEY_SPLASH = false;
            linearLayoutLastReadItem.setVisibility(View.GONE);

            // The section comes from the menu by the tapped feed section's key; if none matches,
            // section is null and the resulting exception is logged.
            Section section = findSection((homeFeedAdapter.getFeedList().get(position)).getKey());
            String headerURL = "";
            Bundle mBundle = new Bundle();
            // Three outcomes: a section with sub-lists opens a sectioned list, "expressdrives"
            // opens AutoFragment, and a section with both base API and listing (except "trending")
            // opens an article list; any other section does nothing.
            if (section.getSubList() != null && section.getSubList().size() > 0) {
                ArrayList<SubList> mList = new ArrayList<>();
                for (SubList item : section.getSubList()) {
                    mList.add(item);
                }

                mBundle.putString("title", section.getName());
                mBundle.putParcelableArrayList("list", mList);

                if (section.getKey().equalsIgnoreCase("shahar")) {
                    // The stored city index is read as a long and passed on as an int position.
                    mBundle.putInt("position", (int) SharedPrefManager.read("user_city_position", 0L));
                }

                mBundle.putString("source", "More|" + section.getKey());
                SectionedArticleListFragment mFragment = new SectionedArticleListFragment();
                mFragment.setArguments(mBundle);
                if (homeActivity != null) {
                    homeActivity.loadFragment(mFragment, null);
                }
            } else if (section.getKey().equalsIgnoreCase("expressdrives")) {
                mBundle.putString("source", "More");
                AutoFragment mFragment = new AutoFragment();
                mFragment.setArguments(mBundle);
                homeActivity.loadFragment(mFragment, "Auto");
            } else if (section.getBaseAPI().trim().length() > 0 && section.getListing().trim().length() > 0 && !section.getKey().equalsIgnoreCase("trending")) {

                if (homeActivity.getMenuRoot() != null) {
                    // Without a menu the base part is skipped and the URL is just the listing
                    // path.
                    headerURL = AppUtil.getBaseApi(homeActivity.getMenuRoot(), section.getBaseAPI().trim());
                }
                headerURL += section.getListing();

                mBundle.putString("title", section.getName());
                mBundle.putString("url", headerURL);
                mBundle.putString("from", "More");
                mBundle.putString("post_type", section.getName());
                mBundle.putBoolean("header", true);
                mBundle.putString("KEY_GA_KEY", section.getKey());

                ArticleListFragment mFragment = new ArticleListFragment();
                mFragment.setArguments(mBundle);

                if (homeActivity != null) {
                    homeActivity.loadFragment(mFragment, null);
                }

            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Reads the stored feed inside a begin/commit pair on the activity's Realm and hands its
     * sections to setHomeFeedData.
     */
    private void getFeedFromDB() {
        try {
            homeActivity.fRealm.beginTransaction();
            if (homeActivity.realmController.getHomeFeed() != null && homeActivity.realmController.getHomeFeed().size() > 0) {
                // Only the first stored HomeRoot is used; getHindiFeed and getHomeFeed delete
                // older ones before inserting, so normally there is one.
                List<com.zalsalio.android.model.List> justInList = homeActivity.realmController.getHomeFeed().get(0).getList();
                isDataAvailable = true;
                setHomeFeedData(justInList);
            }

            homeActivity.fRealm.commitTransaction();
        } catch (Exception ignored) {
        }
    }


    /**
     * Looks up the stored feed titled "last_read_item" and, if it has entries, shows its first
     * item in the banner.
     */
    private void getLastReadItemFromDB() {
        try {
            homeActivity.fRealm.beginTransaction();
            if (homeActivity.realmController.getArticleFeed("last_read_item") != null && !homeActivity.realmController.getArticleFeed("last_read_item").isEmpty()) {
                showLastReadItem(homeActivity.realmController.getArticleFeed("last_read_item").get(0).getItems());
            }

            homeActivity.fRealm.commitTransaction();
        } catch (Exception ignored) {
        }
    }

    /**
     * Every rebuild goes back to the database, so the list always shows what was last stored, not
     * an in-memory response.
     */
    void refreshFeed() {
        getFeedFromDB();
    }

    /**
     * The banner shows only the first item's headline and image; an empty or null list leaves it
     * hidden.
     */
    private void showLastReadItem(List<Item> mItemList) {

        try {
            if (mItemList != null && !mItemList.isEmpty()) {
                titleLastReadItem.setText(mItemList.get(0).getHeadline());
                try {
                    // A missing image list or load error is ignored, and the banner still shows
                    // with its title.
                    Glide.with(getActivity()).load(mItemList.get(0).getImages().get(0).getMediumImage()).into(imageLastReadItem);
                } catch (Exception ignored) {
                }

                // Tapping the banner hides it and opens the detail screen at position 0 with the
                // valid items from the stored list.
                linearLayoutLastReadItem.setOnClickListener(v -> {
                    Constants.KEY_SPLASH = false;
                    linearLayoutLastReadItem.setVisibility(View.GONE);
                    try {
                        List<Item> tempList = new ArrayList<>();
                        for (Item item : mItemList) {
                            if (item.isValid()) {
                                tempList.add(item);
                            }
                        }
                        Bundle mBundle = new Bundle();
                        if (getContext() instanceof HomeActivity) {
                            Fragment fragment = new ArticleDetailFragment();
                            if (tempList.get(0).getLiveBlog().equalsIgnoreCase("yes"))
                                mBundle.putBoolean("is_live", true);
                            mBundle.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) tempList);
                            mBundle.putInt("position", 0);
                            mBundle.putString("post_type", mItemList.get(0).getPosttype());
                            mBundle.putBoolean("fromSaved", false);
                            mBundle.putString("KEY_GA_SOURCE", "last_read_item");
                            mBundle.putString("KEY_GA_SECTION", "last_read_item");
                            fragment.setArguments(mBundle);
                            homeActivity.loadFragment(fragment, null);
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                });
                // Closing deletes the stored last-read record through ClearLastReadTransaction, so
                // the banner is not restored from the database later.
                closeLastRead.setOnClickListener(view -> {
                    homeActivity.fRealm.executeTransaction(new ClearLastReadTransaction());
                    linearLayoutLastReadItem.setVisibility(View.GONE);
                });
                linearLayoutLastReadItem.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Removes every ArticleListTemp row whose title is "last_read_item".
     */
    private class ClearLastReadTransaction implements Realm.Transaction {
        @Override
        public void execute(Realm realm) {
            realm.where(ArticleListTemp.class).equalTo("title", "last_read_item").findAll().deleteAllFromRealm();
        }
    }

    /**
     * Directory entries only create folders; file entries are copied from the archive in
     * 1,024-byte chunks into the path built from outputDir and the entry name.
     */
    private void unzipEntry(ZipFile zipfile, ZipEntry entry, String outputDir) throws IOException {
        if (entry.isDirectory()) {
            File fe = new File(outputDir, entry.getName());
            // getCanonicalPath resolves ".." segments before the prefix test, so an entry like
            // "../x" fails it.
            String dirCommonPath = fe.getCanonicalPath();
            if (!dirCommonPath.startsWith(outputDir)) {
                // skip entries that resolve outside the output directory
                return;
            }
            createDir(fe);
            return;
        }

        File outputFile = new File(outputDir, entry.getName());
        String pathCommonPath = outputFile.getCanonicalPath();
        if (!pathCommonPath.startsWith(outputDir)) {
            // skip entries that resolve outside the output directory
            return;
        }

        // Archives may list a file before its folder entry, so missing parent folders are made
        // here.
        if (!outputFile.getParentFile().exists()) {
            createDir(outputFile.getParentFile());
        }
        BufferedInputStream inputStream = new BufferedInputStream(zipfile.getInputStream(entry));
        BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(outputFile));
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        // Flushing before close pushes the last buffered bytes to disk.
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    /**
     * An existing folder is left alone; if mkdirs fails the RuntimeException ends the extraction,
     * and UnZipTask catches it and reports false.
     */
    private void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        if (!dir.mkdirs()) {
            throw new RuntimeException("Can not create dir " + dir);
        }
    }

    /**
     * Runs the extraction off the main thread; params[0] is the zip path and params[1] the
     * destination folder, both passed from DownloadFileAsync.
     */
    private class UnZipTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            String filePath = params[0];
            String destinationPath = params[1];

            File archive = new File(filePath);
            try {
                ZipFile zipfile = new ZipFile(archive);
                try {
                    for (Enumeration e = zipfile.entries(); e.hasMoreElements(); ) {
                        ZipEntry entry = (ZipEntry) e.nextElement();
                        unzipEntry(zipfile, entry, destinationPath);
                    }
                } finally {
                    // The zip file is closed even when an entry fails, before the exception
                    // reaches the outer catch.
                    zipfile.close();
                }

                // After the entry loop, UnzipUtil also extracts the archive at
                // StorezipFileLocation into DirectoryName.
                UnzipUtil unzipUtil = new UnzipUtil(StorezipFileLocation, DirectoryName);
                unzipUtil.unzip();

            } catch (Exception e) {
                return false;
            }

            return true;
        }

        /**
         * getHindiFeed runs whatever the result, so after a failed extraction it reads whichever
         * hindi.json already exists, or finds none.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            getHindiFeed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // cancel(true) interrupts the background download; AsyncTask then skips onPostExecute,
            // so no extraction or feed load follows.
            if (downloadFileAsync != null)
                downloadFileAsync.cancel(true);
        } catch (Exception ignored) {

        }
    }

    /**
     * First stage of the zip chain: downloads the URL to StorezipFileLocation, then onPostExecute
     * starts UnZipTask.
     */
    class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!swipeRefresh.isRefreshing())
                pbFeed.setVisibility(View.VISIBLE);

            // Both paths are set on the main thread before doInBackground, which reads
            // StorezipFileLocation.
            StorezipFileLocation = getActivity().getFilesDir() + "/Fe_Downloaded_Zip";
            DirectoryName = getActivity().getFilesDir() + "/Fe_Unzip_Folder/files/";
        }

        @Override
        protected String doInBackground(String... aurl) {
            int count;
            URLConnection conexion = null;
            InputStream input = null;
            OutputStream output = null;

            try {

                URL url = new URL(aurl[0]);
                // This connection supplies only the content length; the bytes are read through a
                // separate url.openStream below.
                conexion = url.openConnection();
                conexion.connect();

                int lenghtOfFile = conexion.getContentLength();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

                input = new BufferedInputStream(url.openStream());
                File file = new File(StorezipFileLocation);
                // Any earlier zip is deleted so the new download starts from an empty file.
                if (file.exists()) {
                    file.delete();
                }

                output = new FileOutputStream(file);

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Progress is the percent of the reported length, e.g. 512 of 2,048 bytes
                    // gives 25; it is only logged.
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) output.close();
                } catch (IOException ignored) {
                }
                try {
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // Only HTTP connections have disconnect, so other URLConnection types are left as
                // they are.
                if (conexion instanceof HttpURLConnection) {
                    ((HttpURLConnection) conexion).disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("Downloading Updates", progress[0]);

        }

        @Override
        protected void onPostExecute(String unused) {
            // Passes the zip path and extraction folder as the two parameters UnZipTask expects.
            new UnZipTask().execute(StorezipFileLocation, DirectoryName);

        }
    }
}
