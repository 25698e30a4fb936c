/*
 * Carries the Sensex figures as raw strings taken from JSON keys; none are parsed as numbers, and
 * absent keys stay null.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Sensex(
    @Expose @SerializedName("sensex_price") var sensexPrice: String? = null,
    @Expose @SerializedName("sensex_per_change") var sensexPerChange: String? = null,
    @Expose @SerializedName("sensex_trend") var sensexTrend: String? = null
)
