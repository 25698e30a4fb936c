/*
 * Room type converter pair that stores a BaseAPICalls object as a single JSON text column and
 * rebuilds it with Gson when the row is read.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.BaseAPICalls
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BaseApiConverter {
    @TypeConverter
    fun fromAdLite(baseApiCalls: BaseAPICalls):String {
        return Gson().toJson(baseApiCalls)
    }

    @TypeConverter
    fun toAdLite(json: String): BaseAPICalls {
        val type = object : TypeToken<BaseAPICalls>() {}.type
        return Gson().fromJson(json, type)
    }
}
