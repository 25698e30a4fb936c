/*
 * Holds one market-watch payload as parsed by Gson: each JSON key named in SerializedName fills a
 * nested model object, and any key the payload omits leaves its field null, so readers must
 * null-check every section.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MarketWatchResponse(
    @Expose @SerializedName("sensex") var sensex: Sensex? = null,
    @Expose @SerializedName("nifty") var nifty: Nifty? = null,
    @Expose @SerializedName("usd") var usd: Usd? = null,
    @Expose @SerializedName("eur") var eur: Eur? = null,
    @Expose @SerializedName("gold") var gold: Gold? = null,
    @Expose @SerializedName("crude_oil") var crudeOil: CrudeOil? = null,
    @Expose @SerializedName("equity_fund") var equityFund: EquityFund? = null,
    @Expose @SerializedName("debt_fund") var debtFund: DebtFund? = null,
    @Expose @SerializedName("nse_gain") var nseGain: NseGain? = null,
    @Expose @SerializedName("nse_lose") var nseLose: NseLose? = null
)
