/*
 * Converts a list of PostAuthor to JSON and back with Gson. Null maps to null in both directions
 * instead of to the text "null".
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homelist.model.PostAuthor
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PostAuthorConverter {

    fun fromCategoryList(postAuthorList: List<PostAuthor>?): String? {
        return if (postAuthorList != null) {
            Gson().toJson(postAuthorList)
        } else {
            null
        }
    }

    fun toCategoryList(json: String?): List<PostAuthor>? {
        return if (json != null) {
            // The token keeps the element type at runtime, so Gson builds PostAuthor objects
            // rather than maps. Kotlin's nullable markers in it do not change what Gson does.
            val type = object : TypeToken<List<PostAuthor?>?>() {}.type
            Gson().fromJson(json, type)
        } else {
            null
        }
    }
}
