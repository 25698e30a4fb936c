/*
 * Supplies one ArticleListFragment per Sub to a ViewPager2, so the page count equals the sublist
 * size and page N shows sublist[N]. Each fragment gets an argument bundle holding the Sub's name
 * and key, a full listing URL built from the shared BaseAPICalls and API version, and fixed flags
 * marking it as a Top Nav pager page without a header.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.adapter

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.homeviewpager.model.BaseAPICalls
import com.zalsalio.android.homeviewpager.model.Sub
import com.zalsalio.android.util.AppUtil

class SideSectionPagerAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    private val sublist: List<Sub>,
    private val baseAPICalls: BaseAPICalls,
    private var apiVersion: String
) :
    FragmentStateAdapter(fragment, lifecycle) {
    private var context: Context? = null

    override fun getItemCount(): Int {
        return sublist.size
    }

    override fun createFragment(position: Int): Fragment {
        // The URL is the base address that getBaseApi resolves for this Sub's trimmed baseAPI and
        // apiVersion, with the Sub's listing path appended directly and no separator added here.
        val baseURL = AppUtil.NetworkUtils.getBaseApi(baseAPICalls, sublist[position].baseAPI.trim().toString(), apiVersion).toString() + sublist[position].listing
        val data = Bundle()
        data.putString("title", sublist[position].name)
        data.putString("url", baseURL)
        data.putBoolean("header", false)
        data.putString("from", "Top Nav")
        data.putString("name", sublist[position].name)
        data.putString("KEY_GA_KEY", sublist[position].key)
        data.putBoolean("fromViewPager", true)
        val fragment: Fragment = ArticleListFragment()
        fragment.arguments = data
        return fragment
    }
}
