/*
 * Maps a MobileLogin to Gson JSON text and back, and both methods take and return non-null types.
 */
package com.zalsalio.android.util.typeconverters

import com.zalsalio.android.homeviewpager.model.MobileLogin
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class MobileLoginConverter {

    fun fromAdLite(mobileLogin: MobileLogin): String {
        return Gson().toJson(mobileLogin)
    }

    fun toAdLite(json: String): MobileLogin {
        // The token resolves to the plain MobileLogin class, since nothing here is generic.
        val type = object : TypeToken<MobileLogin>() {}.type
        return Gson().fromJson(json, type)
    }
}
