/*
 * Room converters mapping a nullable list of EditedBy to JSON text and back, with null handled
 * explicitly on both sides.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homelist.model.EditedBy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EditedByConverter {
    @TypeConverter
    fun fromEditedByList(editedByList: List<EditedBy?>?):String? {
        return if (editedByList==null) null else {
            Gson().toJson(editedByList)
        }
    }

    @TypeConverter
    fun toEditedByList(json: String?):
            List<EditedBy?>? {
        if (json==null) {
            return null
        } else {
            // The TypeToken gives Gson the element type, so each array entry becomes an EditedBy,
            // and a JSON null entry becomes a null element.
            val type = object : TypeToken<List<EditedBy?>?>() {}.type
            return Gson().fromJson(json, type)
        }
    }
}
