package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "eur" rate of the market-watch feed: last traded price and change, as text.
 */
class Eur(
    @SerializedName("eur_ltp")
    @Expose
    var eurLtp: String? = null,
    @SerializedName("eur_change")
    @Expose
    var eurChange: String? = null
)
