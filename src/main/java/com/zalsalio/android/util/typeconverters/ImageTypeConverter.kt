/*
 * Lets Room keep a nullable list of Image as JSON text, mapping null to null and other lists to a
 * JSON array.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.Image
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ImageTypeConverter {
    @TypeConverter
    fun fromImageList(imageList: List<Image?>?):String? {
        return if (imageList==null) null else {
            Gson().toJson(imageList)
        }
    }
    @TypeConverter
    fun toImageList(json: String?):
            List<Image?>? {
        // Null is checked first so a missing column yields a null list instead of going through
        // Gson.
        if (json==null) {
            return null
        } else {
            // The TypeToken makes Gson build Image elements rather than generic maps.
            val type = object : TypeToken<List<Image?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
