/*
 * Flattens a nullable URL string and a nullable flag into a Parcel and back, and keeps a null flag
 * apart from false.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class MarketDataBand(

    val marketBandUrl: String? = "",

    val showMarketBand: Boolean?  = false

):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketBandUrl)
        val showMarketBand = showMarketBand
        // a leading 0 marks null, 1 is followed by the value as 0 or 1
        if (showMarketBand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showMarketBand) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketDataBand> {
        override fun createFromParcel(parcel: Parcel): MarketDataBand {
            // The second readInt runs only when the marker is nonzero: null reads a single 0, true
            // reads 1 then 1, and false reads 1 then 0. The constructor defaults are not used
            // here, so null stays null.
            return MarketDataBand(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MarketDataBand?> {
            return arrayOfNulls(size)
        }
    }
}
