/*
 * Holds a title, link and image string and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the three strings in a fixed order, and createFromParcel reads
 * them back in that same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class MarketInsight(val title: String? = "",
                         val link: String? = "",
                         val image: String? = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketInsight> {
        override fun createFromParcel(parcel: Parcel): MarketInsight {
            // The reads must follow writeToParcel's order, because the parcel stores no field
            // names and swapping two reads would silently swap fields.
            return MarketInsight(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MarketInsight?> {
            return arrayOfNulls(size)
        }
    }
}
