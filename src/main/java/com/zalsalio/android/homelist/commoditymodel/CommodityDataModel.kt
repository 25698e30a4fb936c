/*
 * Names a list of per-city commodity entries as a single type.
 */
package com.zalsalio.android.homelist.commoditymodel

class CommodityDataModel : ArrayList<CommodityData>()
