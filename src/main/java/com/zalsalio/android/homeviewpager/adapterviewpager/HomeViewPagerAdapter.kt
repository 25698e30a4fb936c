/*
 * Supplies ViewPager2 with one fragment per entry of sublist, choosing the fragment type from the
 * entry's position, key and webview flag. FragmentStateAdapter calls createFragment as pages are
 * needed. Each call builds a new Bundle of arguments and attaches it to a new fragment. Every
 * Bundle carries the page position as text under key "0" and fromViewPager set to true. Network
 * URLs are the base API, resolved from baseAPICalls, the entry's trimmed baseAPI and apiVersion,
 * with the entry's listing appended.
 */
package com.zalsalio.android.homeviewpager.adapterviewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.auto.view.AutoFragment
import com.zalsalio.android.homelist.view.HomeList
import com.zalsalio.android.homeviewpager.model.BaseAPICalls
import com.zalsalio.android.homeviewpager.model.Sub
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.webview.view.WebViewShortFragment

class HomeViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val sublist: List<Sub>, private val baseAPICalls:BaseAPICalls, private var apiVersion: String): FragmentStateAdapter(fragmentManager, lifecycle) {
    
    private var from = ""
    
    /**
     * There is one page per Sub, so an empty sublist yields no pages and createFragment is not
     * called.
     */
    override fun getItemCount(): Int {
        return sublist.size
    }
    
    /**
     * Branches are tested in this order. Position 0 always becomes HomeList, whatever its key.
     * Otherwise the keys audio, webview and expressdrives are matched ignoring case, and any other
     * key falls to the webview flag check. For example, key "Audio" at position 3 yields a
     * PodcastFragment whose "0" argument is "3".
     */
    override fun createFragment(position: Int): Fragment {
        var fragment:Fragment
        var url:String?
        var bundle : Bundle?
        if (position == 0) {
            bundle  = Bundle()
            // Only this first page receives the adapter's own from field; the other branches use
            // fixed values such as "Top Nav".
            bundle.putString("from",from)
            bundle.putBoolean("fromViewPager",true)
            bundle.putString("0", "0")
            fragment = HomeList()
            fragment.arguments = bundle
        }else {
            if (sublist[position].key.equals("audio",true)) {
                // The !! on baseAPI throws if the entry has none, so audio entries must carry a
                // baseAPI.
                url = AppUtil.NetworkUtils.getBaseApi(baseAPICalls, sublist[position].baseAPI!!.trim(), apiVersion) +sublist[position].listing
                bundle  = Bundle()
                bundle.putString("url",url)
                bundle.putString("from", "Top Nav")
                bundle.putBoolean("fromViewPager",true)
                bundle.putString("0", position.toString())
                fragment = PodcastFragment()
                fragment.arguments = bundle
            } else if (sublist[position].key.equals("webview", true)) {
                // The webview key uses listing as the URL directly, with no base API prefix.
                url = sublist[position].listing
                bundle = Bundle()
                bundle.putString("url", url)
                bundle.putString("cat", "topMenu")
                bundle.putBoolean("fromViewPager", true)
                bundle.putString("0", position.toString())
                fragment = WebViewShortFragment()
                fragment.arguments = bundle
            }   else if(sublist[position].key.equals("expressdrives", true)) {
                // AutoFragment gets no URL, only a source, the position and the flag.
                bundle = Bundle()
                bundle.putString("source", "Top Nav")
                bundle.putString("0", position.toString())
                bundle.putBoolean("fromViewPager", true)
                fragment = AutoFragment()
                fragment.arguments = bundle
            }else {
                // If webview is null, or is set to anything other than yes (ignoring case), the
                // entry goes to the article-list path; both article-list branches build the same
                // Bundle.
                if (sublist[position].webview != null) {
                    // url for webview
                    if (sublist[position].webview.equals("yes",true)){
                        url = ""+sublist[position].listing
                        bundle = Bundle()
                        bundle.putString("url",url)
                        bundle.putString("cat", "topMenu")
                        bundle.putString("0", position.toString())
                        bundle.putBoolean("fromViewPager",true)
                        fragment = WebViewShortFragment()
                        fragment.arguments = bundle
                    }else {
                        // url for article List
                        url = AppUtil.NetworkUtils.getBaseApi(baseAPICalls, sublist[position].baseAPI!!.trim(), apiVersion)+sublist[position].listing
                        bundle  = Bundle()
                        // Both title and name carry the entry's name, and KEY_GA_KEY carries its
                        // key as given.
                        bundle.putString("title",sublist[position].name)
                        bundle.putString("url",url)
                        bundle.putBoolean("header",false)
                        bundle.putString("from", "Top Nav")
                        bundle.putString("name",sublist[position].name)
                        bundle.putString("KEY_GA_KEY", sublist[position].key)
                        bundle.putBoolean("fromViewPager",true)
                        bundle.putString("0", position.toString())
                        fragment =  ArticleListFragment()
                        fragment.arguments = bundle
                    }
                } else {
                    // url for article List
                    url = AppUtil.NetworkUtils.getBaseApi(baseAPICalls, sublist[position].baseAPI!!.trim(), apiVersion)+sublist[position].listing
                    bundle  = Bundle()
                    bundle.putString("title",sublist[position].name)
                    bundle.putString("url",url)
                    bundle.putBoolean("header",false)
                    bundle.putString("from", "Top Nav")
                    bundle.putString("name",sublist[position].name)
                    bundle.putString("KEY_GA_KEY", sublist[position].key)
                    bundle.putBoolean("fromViewPager",true)
                    bundle.putString("0", position.toString())
                    fragment = ArticleListFragment()
                    fragment.arguments = bundle
                }
            }
        }
        return fragment
    }
    
}
