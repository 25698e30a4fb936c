/*
 * Carries two nullable strings as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order, since the parcel holds only values.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class MarketWatch(val marketwatch_api: String? = null,
                       val marketwatch_active: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(marketwatch_api)
        parcel.writeString(marketwatch_active)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarketWatch> {
        override fun createFromParcel(parcel: Parcel): MarketWatch {
            // A null written by writeString comes back as null, so the default null values survive
            // the round trip.
            return MarketWatch(parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MarketWatch?> {
            return arrayOfNulls(size)
        }
    }
}
