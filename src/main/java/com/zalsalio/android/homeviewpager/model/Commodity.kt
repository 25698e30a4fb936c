/*
 * Holds a commodity feature flag and two optional addresses, and parcels the nullable Boolean as a
 * presence marker followed by its value.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Commodity(
    val commodityEnable: Boolean? = true,
    val authApi: String? = null,
    val commodityUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null flag writes 1 and then its value, so false becomes 1, 0. Null writes only 0,
        // and createFromParcel treats that leading 0 as null without reading a second int.
        parcel.writeInt(commodityEnable?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: run {
            0
        })
        parcel.writeString(authApi)
        parcel.writeString(commodityUrl)
    }

    companion object CREATOR : Parcelable.Creator<Commodity> {
        override fun createFromParcel(parcel: Parcel): Commodity {
            return Commodity(
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Commodity?> {
            return arrayOfNulls(size)
        }
    }

}
