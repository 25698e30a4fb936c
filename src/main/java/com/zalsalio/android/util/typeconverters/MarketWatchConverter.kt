/*
 * Round-trips a single MarketWatch through Gson JSON text.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.MarketWatch
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MarketWatchConverter {

    fun fromMarketWatch(marketWatch: MarketWatch?): String? {
        // Null is not special-cased: Gson writes it as "null", and a null or "null" input to
        // toMarketWatch yields null.
        return Gson().toJson(marketWatch)
    }

    fun toMarketWatch(json: String?): MarketWatch? {
        val type = object : TypeToken<MarketWatch?>() {}.type
        return Gson().fromJson(json, type)
    }
}
