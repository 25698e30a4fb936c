/*
 * Shows a titled, tabbed pager of article sections passed in through arguments, with a back button
 * that pops the activity's fragment back stack. The view is built once and kept in rootView, so
 * returning to the fragment reuses the same tabs and pager without re-reading arguments. Each page
 * switch logs a screen view with the source and the selected section's key through BaseActivity. A
 * resume also logs one, but only when the shared static BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK
 * flag is set. The back button sets that flag and onResume clears it.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.SectionsPagerAdapter;
import com.zalsalio.android.model.menu.SubList;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class SectionedArticleListFragment extends Fragment {

    private ImageView ivBack;
    private TextView tvHeader;
    private TabLayout tabs;
    private ViewPager vpArticleList;
    private List<SubList> sectionsList;
    private SectionsPagerAdapter sectionsPagerAdapter;

    private String title;
    private View rootView;
    /**
     * Kept on the fragment instance, so it survives view re-creation. It is updated on each page
     * switch and used both to restore the selected tab and to pick the key that gets logged.
     */
    private int selectedPosition = 0;

    String source = "";

    @Override
    public View onCreateView(LayoutInflater lInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view that was already built is returned as is, keeping pager state when the fragment
        // comes back from the back stack.
        if (rootView == null) {
            rootView = lInflater.inflate(R.layout.fragment_sectioned_article_list, null, false);

            if (getArguments() != null) {
                // The argument keys are "list" for the sections, "title" for the header and
                // "source" for the analytics source name.
                sectionsList = getArguments().getParcelableArrayList("list");
                title = getArguments().getString("title");
                source = getArguments().getString("source");
            }

            initViews();
        }

        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);
        }

        return rootView;
    }

    void initViews() {
        ivBack = rootView.findViewById(R.id.ivBack);
        tvHeader = rootView.findViewById(R.id.tvHeader);
        tabs = rootView.findViewById(R.id.tabs);
        vpArticleList = rootView.findViewById(R.id.vpArticleList);
        // Keeps up to four pages on each side of the current one alive instead of re-creating them
        // while swiping.
        vpArticleList.setOffscreenPageLimit(4);

        tvHeader.setText(title);

        // Linking the tabs before the adapter is set lets TabLayout pick up the adapter change and
        // build one tab per page title.
        tabs.setupWithViewPager(vpArticleList);

        sectionsPagerAdapter = new SectionsPagerAdapter(getContext(), getActivity().getSupportFragmentManager(), sectionsList, title,source);

        vpArticleList.setAdapter(sectionsPagerAdapter);

        // getTabAt returns null for an index out of range, for instance when the section list is
        // empty, so selection is skipped then.
        TabLayout.Tab selectedTab = tabs.getTabAt(selectedPosition);

        if (selectedTab != null) {
            selectedTab.select();
        }

        ivBack.setOnClickListener(v -> {
            // The flag is set before popping so the fragment resumed underneath logs its screen
            // view.
            BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK = true;
            getActivity().getSupportFragmentManager().popBackStack();
        });

        vpArticleList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                // Pages follow the order of sectionsList, so the page index selects the matching
                // section key. For example, page 1 logs the key of the second section.
                String param = sectionsList.get(selectedPosition).getKey();

                BaseActivity.sendScreensGAFirebase(getActivity(), source,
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
            // Log the screen only when coming back from an activity
            if (BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK) {
                String param = "";
                // Without a "list" argument sectionsList stays null and nothing is logged.
                if (sectionsList != null) {
                    param = sectionsList.get(selectedPosition).getKey();
                    BaseActivity.sendScreensGAFirebase(getActivity(), source,
                        param, null,null);
                }
            }
            BaseFragment.RESUME_FROM_ACTIVITY_AND_BACK = false;

        } catch (Exception e) {
        }
    }
}
