/*
 * Maps top-menu entries to pager fragments. The first tab is always the home screen, entries keyed
 * webview or expressdrives get their own fragments, and all others get a section listing built
 * from the menu's base API. Tab titles come from entry names. Errors while building a page,
 * reading a title or restoring state are absorbed with blank fallbacks, and every page is reported
 * as changed on refresh.
 */
package com.zalsalio.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.fragment.AutoFragment;
import com.zalsalio.android.fragment.HomeFragment;
import com.zalsalio.android.fragment.TopMenuSectionsFragment;
import com.zalsalio.android.fragment.WebviewFragment;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.AppUtil;

import java.util.List;

public class TopMenuPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<SubList> list;
    private String title;
    private String from;
    /**
     * Taken from HomeActivity's copy of the menu, only when the context is that activity;
     * otherwise it stays null.
     */
    private MenuRoot menuRoot;

    /**
     * Constructor for TopMenuPagerAdapter class
     * @param context
     * The Context in which the adapter will operate.
     * @param fm
     * The Fragment Manager for this fragment.
     * @param list
     * List of menu item to be displayed
     * @param title
     * title for menu section
     * @param from
     * from where fragment is created
     */

    public TopMenuPagerAdapter(Context context, FragmentManager fm, List<SubList> list, String title, String from) {
        super(fm);
        mContext = context;
        this.list = list;
        this.title = title;
        this.from = from;
        if (mContext instanceof HomeActivity) {
            this.menuRoot = ((HomeActivity) mContext).getMenuRootCopy();
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment;
            Bundle args;
            // Position 0 ignores its list entry and always shows HomeFragment, so the list's first
            // element only supplies the tab title.
            if (position == 0) {
                fragment = new HomeFragment();
                args = new Bundle();
                args.putString("from", from);
                fragment.setArguments(args);
                return fragment;
            }

            String url;
            // Keys are compared without regard to case; a null key throws here and is caught
            // below, which yields an empty Fragment.
            if (list.get(position).getKey().equalsIgnoreCase("webview")) {
                fragment = new WebviewFragment();
                args = new Bundle();
                // For webview entries the listing value itself is the page URL, with no base API
                // prefix.
                args.putString("url", list.get(position).getListing());
                args.putString("cat", "topMenu");
                fragment.setArguments(args);
                fragment.setArguments(args);
                return fragment;
            } else if (list.get(position).getKey().equalsIgnoreCase("expressdrives")) {
                Bundle autoArgs = new Bundle();
                autoArgs.putString("source", "Top Nav");
                fragment = new AutoFragment();
                fragment.setArguments(autoArgs);
                return fragment;
            } else {
                url = AppUtil.getBaseApi(menuRoot, list.get(position).getBaseAPI().trim()) + list.get(position).getListing();
                args = new Bundle();
                args.putString("title", list.get(position).getName());
                args.putString("url", url);
                args.putBoolean("header", false);
                args.putString("from", "Top Nav");
                args.putString("name", list.get(position).getName());
                args.putString("KEY_GA_KEY", list.get(position).getKey());
                fragment = new TopMenuSectionsFragment();
                fragment.setArguments(args);
            }
            return fragment;
        } catch (Exception e) {
            return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        try {
            title = list.get(position).getName();
        } catch (Exception e) {
            title = "";
        }
        return title;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // Exceptions from restoring saved fragment state are discarded, so a failed restore
            // does not propagate out of the pager.
            super.restoreState(state, loader);
        } catch (Exception ignore) {
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager treat every page as gone after notifyDataSetChanged,
        // so all fragments are rebuilt through getItem.
        return POSITION_NONE;
    }
}
