/*
 * Describes one NSE gainer entry, with its name, price, net change and url kept as strings from
 * JSON; it is a plain class, so it has no data-class equality or toString.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NseGain(
    @Expose @SerializedName("nse_gain_name") var nseGainName: String? = null,
    @Expose @SerializedName("nse_gain_cname") var nseGainCname: String? = null,
    @Expose @SerializedName("nse_gain_price") var nseGainPrice: String? = null,
    @Expose @SerializedName("nse_gain_net_change") var nseGainNetChange: String? = null,
    @Expose @SerializedName("nse_gain_url") var nseGainUrl: String? = null,
)
