/*
 * Serializes a non-null Detail to JSON for a Room column and rebuilds it with Gson, creating a
 * fresh Gson instance on every call.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.Detail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DetailConverter {
    @TypeConverter
    fun fromDetail(detail: Detail):String {
        return Gson().toJson(detail)
        }

    @TypeConverter
    fun toDetail(json: String): Detail {
        val type = object : TypeToken<Detail>() {}.type
        return Gson().fromJson(json, type)
    }

}
