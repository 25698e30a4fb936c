/*
 * Holds the splash-screen settings: the version and force-update gate, policy links, ad keys, and
 * notification, sign-in and live TV options. Every field is nullable with a null default, so keys
 * the source leaves out just stay null. It is Parcelable so it can be passed in a Bundle, which
 * ties writeToParcel and createFromParcel to one field order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The "Splashscreen" block of menu.json: app version gate, policy links, ad and analytics settings.
 * It carries the keys of the older model/menu/Splashscreen.java plus those the current screens read.
 * Parcelled field by field in declaration order.
 */
data class Splashscreen(
    val api_version: String? = null,
    val versioncode: Int? = null,
    val forceupdate: Boolean? = null,
    val privacypolicy: String? = null,
    val termscondition: String? = null,
    val hpap_en: String? = null,
    val hpap_hi: String? = null,
    val lpap: String? = null,
    val ap1: String? = null,
    val ap2: String? = null,
    val enable_ogury_ads: String? = null,
    val adsAndroid: String? = null,
    val notificationCenterUrl: String? = null,
    val notificationCenterEnableAos: Boolean? = null,
    val ssoMyOrderURL: String? = null,
    val ssoRedirectUrl: String? = null,
    val uaUserSubscription: String? = null,
    val uaAPIUrl: String? = null,
    val enableLiveTVAos: Boolean? = null,
    val liveVideoId: String? = null,
    val showMarketInsight: Boolean? = null
) : Parcelable {

    /**
     * writeValue tags each entry with its type, so nulls and the Int and Boolean fields round-trip
     * without separate presence markers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(api_version, versioncode, forceupdate, privacypolicy, termscondition, hpap_en, hpap_hi, lpap, ap1, ap2,
            enable_ogury_ads, adsAndroid, notificationCenterUrl, notificationCenterEnableAos, ssoMyOrderURL, ssoRedirectUrl,
            uaUserSubscription, uaAPIUrl, enableLiveTVAos, liveVideoId, showMarketInsight).forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Splashscreen> {
        override fun createFromParcel(parcel: Parcel): Splashscreen {
            // Reads exactly 21 values, one per field, in the order written above. Adding, removing
            // or reordering a field means changing that list, this count and the indices below
            // together, or every later read lands on the wrong field.
            val v = Array(21) { parcel.readValue(Splashscreen::class.java.classLoader) }
            // Each cast must match the type written at that index, e.g. v[1] is versioncode as
            // Int? and v[13] is notificationCenterEnableAos as Boolean?; a mismatch throws
            // ClassCastException.
            return Splashscreen(
                v[0] as String?, v[1] as Int?, v[2] as Boolean?, v[3] as String?, v[4] as String?, v[5] as String?,
                v[6] as String?, v[7] as String?, v[8] as String?, v[9] as String?, v[10] as String?, v[11] as String?,
                v[12] as String?, v[13] as Boolean?, v[14] as String?, v[15] as String?, v[16] as String?, v[17] as String?,
                v[18] as Boolean?, v[19] as String?, v[20] as Boolean?
            )
        }

        override fun newArray(size: Int): Array<Splashscreen?> = arrayOfNulls(size)
    }
}
