/*
 * Serializes a non-null Liveblog to a JSON string for a Room column and parses it back with a
 * TypeToken-derived type.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.Liveblog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LiveBlogConverter {
    @TypeConverter
    fun fromLiveBLog(liveBlog: Liveblog):String {
        return Gson().toJson(liveBlog)
    }

    @TypeConverter
    fun toLiveBlog(json: String): Liveblog {
        val type = object : TypeToken<Liveblog?>() {}.type
        return Gson().fromJson(json, type)
    }
}
