/*
 * Converts a NotificationBottomCard to JSON text and back with Gson. In each direction a null
 * input short-circuits to null, so Gson only ever sees real values.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.NotificationBottomCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotificationBottomCardConverter {

    fun fromMarketDataBand(notificationBottomCard: NotificationBottomCard?): String? {
        // Returning null here stores a missing card as null rather than the four-letter text Gson
        // would produce.
        if (notificationBottomCard != null) {
            val type = object : TypeToken<NotificationBottomCard>() {}.type
            return Gson().toJson(notificationBottomCard, type)
        }
        return null
    }

    fun toMarketDataBand(notificationBottomCardString: String?): NotificationBottomCard? {
        if (notificationBottomCardString != null) {
            val type = object : TypeToken<NotificationBottomCard>() {}.type
            // The token is just the NotificationBottomCard class, and Gson skips keys that have no
            // matching field.
            return Gson().fromJson(notificationBottomCardString, type)
        }
        return null
    }
}
