/*
 * Describes one NSE loser entry, with its name, price, net change and url kept as strings from
 * JSON; it is a plain class, so it has no data-class equality or toString.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NseLose (
    @Expose @SerializedName("nse_lose_name") var nseLoseName: String? = null,
    @Expose @SerializedName("nse_lose_cname") var nseLoseCname: String? = null,
    @Expose @SerializedName("nse_lose_price") var nseLosePrice: String? = null,
    @Expose @SerializedName("nse_lose_net_change") var nseLoseNetChange: String? = null,
    @Expose @SerializedName("nse_lose_url") var nseLoseUrl: String? = null,
)
