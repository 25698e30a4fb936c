/*
 * Holds the two gold values that Gson maps from the gold_ltp and gold_change JSON keys; either
 * stays null when its key is absent.
 */
package com.zalsalio.android.homelist.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Gold(@SerializedName("gold_ltp")
           @Expose
           var goldLtp: String? = null,
           @SerializedName("gold_change")
           @Expose
           var goldChange: String? = null
)
