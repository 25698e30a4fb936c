/*
 * Carries the Nifty figures as raw strings taken from JSON keys; none are parsed as numbers, and
 * absent keys stay null.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Nifty(
    @Expose @SerializedName("nifty_price") var niftyPrice: String? = null,
    @Expose @SerializedName("nifty_per_change") var niftyPerChange: String? = null,
    @Expose @SerializedName("nifty_trend") var niftyTrend: String? = null
)
