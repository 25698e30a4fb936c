/*
 * One price entry holding its type, price, change and unit fields.
 */
package com.zalsalio.android.homelist.commoditymodel

data class FuelPrice(
    val type: String,
    val price: Double,
    val change: Double,
    val siunit: String,
    val priceunit: Double
)
