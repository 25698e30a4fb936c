package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "crude_oil" rate of the market-watch feed: last traded price and change, as text.
 */
class CrudeOil(
    @SerializedName("crude_oil_ltp")
    @Expose
    var crudeOilLtp: String? = null,
    @SerializedName("crude_oil_change")
    @Expose
    var crudeOilChange: String? = null
)
