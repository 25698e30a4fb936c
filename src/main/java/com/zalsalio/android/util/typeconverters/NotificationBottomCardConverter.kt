package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.NotificationBottomCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationBottomCardConverter {

    fun fromMarketDataBand(notificationBottomCard: NotificationBottomCard?): String? {
        // Null stays null instead of becoming Gson's "null" text.
        if (notificationBottomCard != null) {
            val type = object : TypeToken<NotificationBottomCard>() {}.type
            return Gson().toJson(notificationBottomCard, type)
        }
        return null
    }

    fun toMarketDataBand(marketDataBandString: String?): NotificationBottomCard? {
        // Null text returns a null card without calling Gson.
        if (marketDataBandString != null) {
            val type = object : TypeToken<NotificationBottomCard>() {}.type
            return Gson().fromJson(marketDataBandString, type)
        }
        return null
    }
}
