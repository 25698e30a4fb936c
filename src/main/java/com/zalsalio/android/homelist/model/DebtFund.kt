package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The "debt_fund" rate of the market-watch feed: last traded price and change, as text.
 */
class DebtFund(
    @SerializedName("debt_fund_ltp")
    @Expose
    var debtFundLtp: String? = null,
    @SerializedName("debt_fund_change")
    @Expose
    var debtFundChange: String? = null
)
