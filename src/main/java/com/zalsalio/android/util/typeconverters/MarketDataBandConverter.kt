/*
 * Converts one MarketDataBand to JSON text and back with a fresh Gson on each call. In both
 * directions a null input returns null without reaching Gson.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.MarketDataBand
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MarketDataBandConverter {

    fun fromMarketDataBand(marketDataBand: MarketDataBand?): String? {
        // Checking for null first means a missing band is stored as null, not as the text "null"
        // that Gson would write for it.
        if (marketDataBand != null) {
            val type = object : TypeToken<MarketDataBand>() {}.type
            return Gson().toJson(marketDataBand, type)
        }
        return null
    }

    fun toMarketDataBand(marketDataBandString: String?): MarketDataBand? {
        if (marketDataBandString != null) {
            val type = object : TypeToken<MarketDataBand>() {}.type
            // Only null is handled here, and JSON keys with no matching field are ignored by
            // Gson's default reflection.
            return Gson().fromJson(marketDataBandString, type)
        }
        return null
    }
}
