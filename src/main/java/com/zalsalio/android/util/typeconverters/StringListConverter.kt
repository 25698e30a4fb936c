/*
 * Stores a list of strings as a JSON array, for example ["a","b"], and reads it back with Gson.
 */
package com.zalsalio.android.util.typeconverters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListConverter {

    fun fromStringList(stringList: List<String>?): String {
        // A null list comes out as the text "null", which toStringList reads as null.
        return Gson().toJson(stringList)
    }

    fun toStringList(json: String): List<String>? {
        val type = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(json, type)
    }
}
