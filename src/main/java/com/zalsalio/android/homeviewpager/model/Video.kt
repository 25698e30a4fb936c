/*
 * Moves a base and a relative API string through a Parcel: writeToParcel stores them in order, and
 * the Creator behind CREATOR reads them back in the same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    val baseAPI: String,
    val relativeAPI: String
) : Parcelable {

    /**
     * Both fields are plain strings, so swapping these writes without changing the reader would
     * quietly exchange baseAPI and relativeAPI.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(baseAPI)
            writeString(relativeAPI)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = Creator()
    }
}
