/*
 * Room converter pair that serializes a non-null Config to a JSON string and parses it back using
 * a TypeToken-supplied type.
 */
package com.zalsalio.android.util.typeconverters

import androidx.room.TypeConverter
import com.zalsalio.android.homeviewpager.model.Config
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ConfigConverter {
    @TypeConverter
    fun fromAdLite(config: Config):String {
        return Gson().toJson(config)
    }

    @TypeConverter
    fun toAdLite(json: String): Config {
        val type = object : TypeToken<Config>() {}.type
        return Gson().fromJson(json, type)
    }
}
