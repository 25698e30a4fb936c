/*
 * Stores a nullable list of Exclusive as a JSON string in Room and parses it back, returning null
 * whenever the input is null.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.Exclusive
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ExclusiveConverter {
    @TypeConverter
    fun fromCategoryList(exclusiveList: List<Exclusive?>?):String? {
        return if (exclusiveList==null) null else {
            Gson().toJson(exclusiveList)
        }
    }

    @TypeConverter
    fun toCategoryList(json: String?):
            List<Exclusive?>? {
        // Returning early keeps a null column as a null list instead of an empty one.
        if (json==null) {
            return null
        } else {
            // The element type must be captured here because List generics are erased at runtime.
            val type = object : TypeToken<List<Exclusive?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
