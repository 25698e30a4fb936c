/*
 * Lets Room store a nullable list of ContentWriter as a JSON array string and restore it, keeping
 * a null list as a null column.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.ContentWriter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContentWriterConverter {
    @TypeConverter
    fun fromCategoryList(contentWriterList: List<ContentWriter?>?):String? {
        // Only a non-null list reaches Gson, so the stored value is either SQL NULL or a JSON
        // array such as "[]".
        return if (contentWriterList==null) null else {
            Gson().toJson(contentWriterList)
        }
    }

    @TypeConverter
    fun toCategoryList(json: String?):
            List<ContentWriter?>? {
        if (json==null) {
            return null
        } else {
            val type = object : TypeToken<List<ContentWriter?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
