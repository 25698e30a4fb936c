/*
 * Serializes a list of MarketInsight to JSON and parses it back with Gson.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.MarketInsight
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MarketInsightConverter {

    fun fromLinkList(marketInsightList: List<MarketInsight>?): String {
        // A null list is written as the text "null", which toLinkList reads back as null.
        return Gson().toJson(marketInsightList)
    }

    fun toLinkList(json: String): List<MarketInsight>? {
        val type = object : TypeToken<List<MarketInsight>>() {}.type
        return Gson().fromJson(json, type)
    }
}
