/*
 * Round-trips a Splashscreen through Gson JSON text, building a new Gson for each conversion.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.Splashscreen
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SplashConverter {

    fun fromSplash(splash: Splashscreen): String {
        return Gson().toJson(splash)
    }

    fun toSplash(json: String): Splashscreen {
        // The token here is just the Splashscreen class, since the type is not generic.
        val type = object : TypeToken<Splashscreen>() {}.type
        return Gson().fromJson(json, type)
    }
}
