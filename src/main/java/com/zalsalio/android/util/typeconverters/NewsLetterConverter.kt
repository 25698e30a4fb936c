/*
 * Round-trips one NewsLetter through Gson, creating a new Gson instance on every call.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.NewsLetter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NewsLetterConverter {

    fun fromNewsLetter(newsLetter: NewsLetter?): String? {
        // A null letter becomes the text "null", and toNewsLetter turns null or "null" back into
        // null.
        return Gson().toJson(newsLetter)
    }

    fun toNewsLetter(json: String?): NewsLetter? {
        val type = object : TypeToken<NewsLetter?>() {}.type
        return Gson().fromJson(json, type)
    }
}
