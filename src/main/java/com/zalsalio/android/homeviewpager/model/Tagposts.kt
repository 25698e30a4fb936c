/*
 * Passes two API path strings through Android Parcels with a hand-written Parcelable: baseAPI is
 * written first, then relativeAPI.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Tagposts(
        val baseAPI: String,
        val relativeAPI: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseAPI)
        parcel.writeString(relativeAPI)
    }

     class Creator(): Parcelable.Creator<Tagposts> {
        override fun createFromParcel(parcel: Parcel): Tagposts {
            // Must read in write order, and the !! throws on a null string.
            return Tagposts(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Tagposts?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tagposts> = Creator()
    }
}
