/*
 * Converts a nullable IFrameWidget to JSON for Room and back, with no null guard of its own.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.IFrameWidget
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class IFrameConverter {
    @TypeConverter
    fun fromCommodity(iFrameWidget: IFrameWidget?):String? {
        // A null widget comes out as the text "null", and Gson reads that text back as null.
        return Gson().toJson(iFrameWidget)
    }

    @TypeConverter
    fun toCommodity(json: String?): IFrameWidget? {
        val type = object : TypeToken<IFrameWidget?>() {}.type
        return Gson().fromJson(json, type)
    }
}
