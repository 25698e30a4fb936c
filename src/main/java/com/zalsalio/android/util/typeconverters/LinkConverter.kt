/*
 * Room stores a non-null list of Link as a JSON array string and rebuilds the list through Gson
 * with a generic TypeToken.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.Link
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LinkConverter {
    @TypeConverter
    fun fromLinkList(linkList: List<Link>):String {
        // An empty list is stored as "[]".
        return Gson().toJson(linkList)
    }

    @TypeConverter
    fun toLinkList(json: String): List<Link> {
        val type = object : TypeToken<List<Link>?>() {}.type
        return Gson().fromJson(json, type)
    }
}
