package com.zalsalio.android.homelist.model

/**
 * Body of the token request for the commodity-price API (menu Commodity.authApi): names the app that
 * asks, in the source/source_type form the sign-in calls use. The answer carries the accessToken.
 */
data class CommodityToken(
    val source: String,
    val source_type: String
)
