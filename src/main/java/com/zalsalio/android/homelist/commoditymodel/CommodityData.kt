/*
 * Pairs a city name with its commodity prices; both fields may be null.
 */
package com.zalsalio.android.homelist.commoditymodel

data class CommodityData(
    var cityName: String? = null,
    var cityData: CityFuelPrices? = null
)
