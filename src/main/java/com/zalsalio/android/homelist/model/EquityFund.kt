package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "equity_fund" rate of the market-watch feed: last traded price and change, as text.
 */
class EquityFund(
    @SerializedName("equity_fund_ltp")
    @Expose
    var equityFundLtp: String? = null,
    @SerializedName("equity_fund_change")
    @Expose
    var equityFundChange: String? = null
)
