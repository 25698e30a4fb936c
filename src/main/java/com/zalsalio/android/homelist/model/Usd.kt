/*
 * Gson fills these mutable nullable strings from the JSON keys usd_ltp and usd_change; the class
 * is not Parcelable.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Usd(
    @SerializedName("usd_ltp")
    @Expose
    var usdLtp: String? = null,
    @SerializedName("usd_change")
    @Expose
    var usdChange: String? = null
)
