/*
 * Wraps an optional list of AdsItem and parcels it as a presence flag, then a count, then each
 * item written inline by AdsItem's own writer. createFromParcel reads the same sequence back, so a
 * null list and an empty list stay distinct.
 */
package com.zalsalio.android.util.ads_model

import android.os.Parcel
import android.os.Parcelable

data class AdsItemHome(var ads_items: ArrayList<AdsItem>? = null):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 marks a null list; for two items the parcel holds 1, 2, then 18 strings.
        if(ads_items == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(ads_items?.size ?: 0)
            ads_items?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsItemHome> {
        override fun createFromParcel(parcel: Parcel): AdsItemHome {
            val flag = parcel.readInt()
            if(flag == 0){
                return  AdsItemHome(null)
            }
            val size = parcel.readInt()
            val elements = ArrayList<AdsItem>(size)
            for (i in 0 until size){
                // Items carry no type marker, so they must be rebuilt with AdsItem's creator
                // directly, one per counted entry.
                elements.add(AdsItem.createFromParcel(parcel))
            }
            return AdsItemHome(elements)
        }

        override fun newArray(size: Int): Array<AdsItemHome?> {
            return arrayOfNulls(size)
        }
    }


}
