/*
 * Passes market-watch data to the fragment's renderer only while the fragment has a context and is
 * attached.
 */
package com.zalsalio.android.homelist.view

import android.view.ViewGroup
import com.zalsalio.android.homelist.model.MarketWatchResponse

fun HomeList.updateMarketWatch(marketWatch: MarketWatchResponse?, marketWatchLayout: ViewGroup, marketWatchList: ViewGroup) {
    if (context != null && isAdded) {
        setMarketWatchData(marketWatch, marketWatchLayout, marketWatchList)
    }
}
