/*
 * Builds the top navigation tabs from the host HomeActivity's menu data. The first tab is always a
 * fixed "Top news" section, followed by copies of the English or Hindi top-menu items depending on
 * the stored language. onCreateView inflates the shared sectioned layout once, hides its own
 * header, and calls getData if the activity already holds a MenuRoot. getData is also this
 * fragment's HomeActivity.MenuApiCallback method, so it builds the tabs through the same path.
 * Page switches log "Top Nav" screen views, as do resumes while the shared flag is set. Such a
 * resume also posts a refresh of the pager adapter.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.TopMenuPagerAdapter;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.Constants;
import com.zalsalio.android.utility.SharedPrefManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TopMenuFragment extends BaseFragment implements HomeActivity.MenuApiCallback {

    private ImageView ivBack;
    private TextView tvHeader;
    private TabLayout tabs;
    private ViewPager vpArticleList;
    private List<SubList> sectionsList;

    private TopMenuPagerAdapter sectionsPagerAdapter;
    RelativeLayout articleDetailHeader;
    private ArrayList<SubList> sectionSubList;
    MenuRoot menuRoot;
    private String title;
    private View rootView;
    private int selectedPosition = 0;
    private String from = "";
    private HomeActivity homeActivity;




    @Override
    public View onCreateView(LayoutInflater lInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view and the tabs are built only on the first call; later calls reuse rootView and
        // only reset the host header.
        if (rootView == null) {
            rootView = lInflater.inflate(R.layout.fragment_sectioned_article_list, null, false);

            if (getArguments() != null) {
                title = getArguments().getString("title");
            }

            initViews();

            homeActivity = (HomeActivity) getActivity();
            // Tabs are built here only when the menu data is already loaded. Otherwise the pager
            // stays empty until getData is called with a MenuRoot.
            if (homeActivity != null && homeActivity.getMenuRoot() != null) {
                 menuRoot = homeActivity.getMenuRoot();
                getData(menuRoot);
            }

        }

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(true);
            ((HomeActivity) getActivity()).showBackButton(false);
        }


        return rootView;
    }

    void initViews() {
        articleDetailHeader = rootView.findViewById(R.id.articleDetailHeader);
        // Hides this layout's own back-and-title header; the host's home header is shown instead,
        // as requested below in onCreateView.
        articleDetailHeader.setVisibility(View.GONE);
        ivBack = rootView.findViewById(R.id.ivBack);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tabs = rootView.findViewById(R.id.tabs);
        vpArticleList = rootView.findViewById(R.id.vpArticleList);
        // Keeps one page on each side alive, fewer than the sectioned list's four.
        vpArticleList.setOffscreenPageLimit(1);

        tvHeader.setText(title);

        ivBack.setOnClickListener(v -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });

        vpArticleList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page switch clears the shared splash flag in Constants.
                Constants.KEY_SPLASH = false;
                selectedPosition = position;
                String param = sectionsList.get(selectedPosition).getKey();
                BaseActivity.sendScreensGAFirebase(getActivity(), "Top Nav",
                        param, null,null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Log the screen and refresh the pages only when coming back from an activity
            if (RESUME_FROM_ACTIVITY_AND_BACK) {
                // Checks both null and range before indexing, so a resume before the tabs exist
                // logs nothing.
                if (sectionsList != null && selectedPosition < sectionsList.size()) {
                    BaseActivity.sendScreensGAFirebase(getActivity(), "Top Nav",
                            sectionsList.get(selectedPosition).getKey(), null,null);
                }

                // Posted to the main looper with a 1 ms delay, so the adapter refresh runs after
                // onResume has returned rather than inside it.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    try {
                        if (sectionsPagerAdapter != null) {
                            sectionsPagerAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1L);

            }
            // Cleared whether or not the refresh ran, so only the first resume after the flag is
            // set logs and refreshes.
            RESUME_FROM_ACTIVITY_AND_BACK = false;
        } catch (Exception e) {
        }
    }


    @Override
    public void getData(MenuRoot menuRoot) {

        try {
            boolean isEnglish = SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en");
            // Builds tabs only when the menu list for the selected language is non-null and
            // non-empty. For example, with "hi" selected and an empty Hindi menu, nothing is
            // rebuilt and any existing tabs stay.
            if (isEnglish ? (menuRoot.getTopMenu() != null && menuRoot.getTopMenu().size() > 0)
                    : (menuRoot.getTopMenuHindi() != null && menuRoot.getTopMenuHindi().size() > 0)) {
                sectionSubList = new ArrayList<SubList>();

                // The Top news entry comes first, at position 0, with an empty base API and
                // listing. Its key stays "Top news" in both languages while only the shown name is
                // localized, so tab 0 logs the same key either way.
                SubList topNews = new SubList();

                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {

                    topNews.setBaseAPI("");
                    topNews.setKey("Top news");
                    topNews.setListing("");
                    topNews.setName("Top news");

                    sectionSubList.add(topNews);

                    for (SubList topMenuItem : menuRoot.getTopMenu()) {
                        // Each menu item is copied field by field into a new SubList, so the pager
                        // holds its own objects rather than those inside MenuRoot.
                        SubList sub = new SubList();
                        sub.setBaseAPI(topMenuItem.getBaseAPI());
                        sub.setKey(topMenuItem.getKey());
                        sub.setListing(topMenuItem.getListing());
                        sub.setName(topMenuItem.getName());

                        sectionSubList.add(sub);
                    }
                } else {

                    topNews.setBaseAPI("");
                    topNews.setKey("Top news");
                    topNews.setListing("");
                    topNews.setName("मुख्य समाचार");

                    sectionSubList.add(topNews);

                    for (SubList topMenuItem : menuRoot.getTopMenuHindi()) {
                        SubList sub = new SubList();
                        sub.setBaseAPI(topMenuItem.getBaseAPI());
                        sub.setKey(topMenuItem.getKey());
                        sub.setListing(topMenuItem.getListing());
                        sub.setName(topMenuItem.getName());

                        sectionSubList.add(sub);
                    }
                }

                sectionsList = sectionSubList;
                if (sectionsList.size() > 0) {
                    // Linked before the adapter is set so the tabs fill from the adapter's page
                    // titles.
                    tabs.setupWithViewPager(vpArticleList);

                    // The child fragment manager makes the page fragments children of this
                    // fragment rather than of the activity.
                    sectionsPagerAdapter = new TopMenuPagerAdapter(getContext(), getChildFragmentManager(), sectionsList, title, from);
                    vpArticleList.setAdapter(sectionsPagerAdapter);

                    // Reselects the last chosen tab after a rebuild. getTabAt returns null when
                    // that position no longer exists in the new list.
                    TabLayout.Tab selectedTab = tabs.getTabAt(selectedPosition);

                    if (selectedTab != null) {
                        selectedTab.select();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
