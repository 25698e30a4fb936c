/*
 * Converts a list of Tag to JSON and back with Gson. A null argument returns null directly, so
 * neither method hands Gson a null.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homelist.model.Tag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TagConverter {

    fun fromCategoryList(tagList: List<Tag>?): String? {
        return if (tagList != null) {
            Gson().toJson(tagList)
        } else {
            null
        }
    }

    fun toCategoryList(json: String?): List<Tag>? {
        return if (json != null) {
            // Capturing the element type lets Gson create a Tag object for each array entry.
            val type = object : TypeToken<List<Tag?>?>() {}.type
            Gson().fromJson(json, type)
        } else {
            null
        }
    }
}
