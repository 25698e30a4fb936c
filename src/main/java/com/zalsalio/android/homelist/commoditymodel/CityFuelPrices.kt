/*
 * Per-commodity price lists for one city, grouped by fuel or metal.
 */
package com.zalsalio.android.homelist.commoditymodel

data class CityFuelPrices(
    val DIESEL: List<FuelPrice>,
    val PETROL: List<FuelPrice>,
    val GOLD: List<FuelPrice>,
    val SILVER: List<FuelPrice>
)
