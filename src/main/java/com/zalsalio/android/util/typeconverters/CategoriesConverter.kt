/*
 * Converts a nullable list of Categories to a JSON string for Room and parses it back, passing
 * null straight through in both directions.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.Categories
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CategoriesConverter {
    @TypeConverter
    fun fromCategoryList(categoryList: List<Categories?>?):String? {
        return if (categoryList==null) null else {
            Gson().toJson(categoryList)
        }
    }

    @TypeConverter
    fun toCategoryList(json: String?):
            List<Categories?>? {
        // A null column returns null at once, before any Gson instance is created.
        if (json==null) {
            return null
        } else {
            // Without the TypeToken the erased List type would make Gson produce generic maps
            // rather than Categories.
            val type = object : TypeToken<List<Categories?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
