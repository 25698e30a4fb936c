/*
 * Room converters that turn a nullable Commodity into JSON text and back, leaving null input for
 * Gson to handle.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.Commodity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CommodityConverter {
    @TypeConverter
    fun fromCommodity(commodity: Commodity?):String? {
        // Gson writes a null commodity as the text "null", not as a SQL NULL.
        return Gson().toJson(commodity)
    }

    @TypeConverter
    fun toCommodity(json: String?): Commodity? {
            val type = object : TypeToken<Commodity?>() {}.type
            return Gson().fromJson(json, type)
    }
}
