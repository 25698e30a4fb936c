/*
 * Builds the home feed for HomeList. Allowed keys come from the user category titles plus fixed
 * extras. Commodity and market insight rows may be inserted at index 1 of a copy of newsFeedList.
 * Entries are then kept only when their lowercased key is allowed, and ad entries are spliced in
 * after positions taken from hpapUrl. The result goes to passingDataList, and then
 * updateUserCategoriesList runs on the main dispatcher.
 */
package com.zalsalio.android.homelist.view

import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.util.AdsPublic
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeList.buildHomeList(userCategories: List<UserCategories>) {
    // Titles are joined and split again with trailing commas and spaces trimmed, so News and
    // Sports give [News, Sports, brandwagon].
    var allKey: List<String> = userCategories.joinToString(",") { it.title
        .toString() }.trimEnd{ it == ','|| it == ' '}.split(",") + listOf("brandwagon")
    val isCommodityEnabled = feSharedPreference.getAllPreferenceTypeBoolean("isCommodityEnable", false)
    val showMarketInsight = feSharedPreference.getAllPreferenceTypeBoolean("showMarketInsight", false)
    // Working on a copy leaves newsFeedList itself unchanged.
    val newsfeedList = newsFeedList?.toMutableList()

    if (isCommodityEnabled && showMarketInsight) {
        allKey += listOf("commodity")
        allKey += listOf("market_insight")
        // Skips the inserts when the source list already has commodity at index 1, and the
        // market insight row when it already follows, so neither is added twice.
        if (newsfeedList != null && newsfeedList.getOrNull(1)?.key != "commodity") {
            // Clamping lets an empty feed take the row at index 0.
            val index = 1.coerceAtMost(newsfeedList.size)
            newsfeedList.add(index, ListHome("commodity", "commodity"))
            // For example, [a, b] becomes [a, commodity, b], and then market_insight goes to index
            // 2, ahead of b.
            if (newsfeedList.getOrNull(index + 1)?.key != "market_insight") {
                newsfeedList.add(index + 1, ListHome("market_insight", "market_insight"))
            }
        }
    } else if (isCommodityEnabled) {
        allKey += listOf("commodity")
        if (newsfeedList != null && newsfeedList.getOrNull(1)?.key != "commodity") {
            newsfeedList.add(1.coerceAtMost(newsfeedList.size), ListHome("commodity", "commodity"))
        }
    } else if(showMarketInsight){
        allKey += listOf("market_insight")
        if (newsfeedList != null && newsfeedList.getOrNull(1)?.key != "market_insight") {
            newsfeedList.add(1.coerceAtMost(newsfeedList.size), ListHome("market_insight", "market_insight"))
        }
    }

    val filterList = newsfeedList
        ?.toList()
        ?.filter { allKey.contains(it.key?.lowercase(Locale.ROOT)) } ?: listOf()

    val newList = ArrayList<ListHome>()
    try {
        val hpapArray = ArrayList<String>()
        // Trailing empty pieces are dropped, so "3,7," yields [3, 7].
        hpapUrl?.split(",".toRegex())?.dropLastWhile { it.isEmpty() }?.let {
            hpapArray.addAll(it)
        }
        // Insert an ad entry after the item at each configured ad position
        for (i in filterList.indices) {
            newList.add(filterList[i])
            // Only the first matching branch runs, so two equal positions add a single ad. With
            // fewer than two hpap entries, the index lookup throws once it is reached, and the
            // catch falls back to the filtered list without ads.
            when (i) {
                getAdPosition(filterList, hpapArray[0]) -> {
                    val listHome = ListHome()
                    listHome.key = null
                    listHome.link = AdsPublic.ShowAds.getAdCode("home", 1, feSharedPreference)
                    newList.add(listHome)
                }
                getAdPosition(filterList, hpapArray[1]) -> {
                    val listHome = ListHome()
                    listHome.key = null
                    listHome.link =
                        AdsPublic.ShowAds.getAdCode("home", 2, feSharedPreference)
                    newList.add(listHome)
                }
            }
        }
        passingDataList = newList.toMutableList()
    } catch (e: Exception) {
        passingDataList = filterList.toMutableList()
    }
    withContext(Dispatchers.Main) {
        updateUserCategoriesList(userCategories)
    }
}
