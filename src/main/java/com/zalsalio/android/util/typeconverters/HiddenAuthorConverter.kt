/*
 * Room converter pair for a nullable list of HiddenAuthor that writes a JSON array string and
 * reads it back through Gson.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.HiddenAuthor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HiddenAuthorConverter {
    @TypeConverter
    fun fromCategoryList(hiddenAuthorList: List<HiddenAuthor?>?):String? {
        // A null list stays a null column, while an empty list is written as "[]" and reads back
        // as an empty list.
        return if (hiddenAuthorList==null) null else {
            Gson().toJson(hiddenAuthorList)
        }
    }

    @TypeConverter
    fun toCategoryList(json: String?):
            List<HiddenAuthor?>? {
        if (json==null) {
            return null
        } else {
            // The TypeToken supplies HiddenAuthor as the element type for Gson.
            val type = object : TypeToken<List<HiddenAuthor?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
