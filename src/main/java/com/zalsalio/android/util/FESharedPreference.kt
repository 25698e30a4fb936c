package com.zalsalio.android.util

import android.content.Context
import android.content.SharedPreferences
import com.zalsalio.android.utility.SharedPrefManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's settings and session store. It is the one file the older screens read and write
 * through SharedPrefManager (named after the package), which it opens for them too, so a value
 * stored here is seen there and the other way round. Without a stored value, a read gives "",
 * false, 0 or 0L, or the given default.
 */
@Singleton
class FESharedPreference @Inject constructor(con: Context) {

    private val preferences: SharedPreferences = con.getSharedPreferences(con.packageName, Context.MODE_PRIVATE)

    init {
        SharedPrefManager.init(con)
    }

    fun getAllPreferenceTypeString(key: String): String = preferences.getString(key, "") ?: ""

    /** With useDefault, an unset key gives defaultValue instead of "". */
    fun getAllPreferenceTypeString(key: String, useDefault: Boolean, defaultValue: String): String =
        preferences.getString(key, if (useDefault) defaultValue else "") ?: ""

    fun getAllPreferenceTypeBoolean(key: String, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key, defaultValue)

    fun getAllPreferenceTypeInt(key: String): Int = preferences.getInt(key, 0)

    fun getAllPreferenceTypeLong(key: String): Long = preferences.getLong(key, 0L)

    /** With useDefault, an unset key gives defaultValue instead of 0. */
    fun getAllPreferenceTypeLong(key: String, useDefault: Boolean, defaultValue: Long): Long =
        preferences.getLong(key, if (useDefault) defaultValue else 0L)

    fun setAllPreferenceTypeString(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    fun setAllPreferenceTypeBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun setAllPreferenceTypeInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun setAllPreferenceTypeLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
}
