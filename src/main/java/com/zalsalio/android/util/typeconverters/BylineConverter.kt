/*
 * Lets Room persist a nullable list of Byline as JSON text, turning a null list into a null column
 * and a null column back into a null list.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.Byline
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BylineConverter {
    @TypeConverter
    fun fromCategoryList(bylineList: List<Byline?>?):String? {
        return if (bylineList==null) null else {
            Gson().toJson(bylineList)
        }
    }

    @TypeConverter
    fun toCategoryList(json: String?):
            List<Byline?>? {
        if (json==null) {
            return null
        } else {
            // The TypeToken keeps the generic element type at runtime, so Gson builds Byline
            // objects instead of plain maps.
            val type = object : TypeToken<List<Byline>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
