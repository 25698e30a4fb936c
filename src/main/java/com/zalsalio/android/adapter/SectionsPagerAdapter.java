/*
 * Feeds a tabbed pager with one ArticleListFragment per SubList entry, and each tab is titled by
 * its entry's name. Each fragment receives its listing URL, along with the shared title and
 * source, through a Bundle.
 */
package com.zalsalio.android.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.fragment.ArticleListFragment;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.AppUtil;

import java.util.List;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {

    private Context mContext;
    private List<SubList> list;
    private String title;
    private String source;
    /**
     * Set only when the context is a HomeActivity; otherwise it stays null and getItem builds URLs
     * from the listing path alone.
     */
    private MenuRoot menuRoot;

    /**
     * Constructor for SectionsPagerAdapter class
     * @param context
     * The Context in which the adapter will operate.
     * @param fm
     * The Fragment Manager for this fragment.
     * @param list
     * List of country city information to be displayed
     * @param title
     * name of selected city
     * @param source
     * source for finding city section
     */

    public SectionsPagerAdapter(Context context, FragmentManager fm, List<SubList> list, String title, String source) {
        super(fm);
        mContext = context;
        this.list = list;
        this.title = title;
        this.source = source;
        if (mContext instanceof HomeActivity) {
            menuRoot = ((HomeActivity) mContext).getMenuRoot();
        }
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        String url;
        // The URL is the resolved base API for the entry's trimmed base key, followed by its
        // listing path. Without a menuRoot the base part is empty, so only the listing path
        // remains.
        if (menuRoot != null) {
            url = AppUtil.getBaseApi(menuRoot, list.get(position).getBaseAPI().trim());
        } else {
            url = "";
        }
        url += list.get(position).getListing();
        // A new fragment is built on every call, and FragmentStatePagerAdapter puts any saved
        // state back into it when needed.
        Fragment fragment;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putBoolean("header", false);
        // Every fragment is marked as coming from the city flow, while source carries the caller's
        // own value.
        args.putString("from", "city");
        args.putString("source", source);
        args.putString("name", list.get(position).getName());
        args.putString("KEY_GA_KEY", list.get(position).getKey());
        fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }
}
