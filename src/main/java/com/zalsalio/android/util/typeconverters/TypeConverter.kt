/*
 * Turns an AdLite into Gson JSON text and back, creating a new Gson instance per call.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.AdLite
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TypeConverter {

    fun fromAdLite(adLite: AdLite): String {
        return Gson().toJson(adLite)
    }

    fun toAdLite(json: String): AdLite {
        // For this non-generic class the token is the same as the AdLite class itself.
        val type = object : TypeToken<AdLite>() {}.type
        return Gson().fromJson(json, type)
    }
}
