/*
 * Writes a live TV entry's five strings to a Parcel and reads them back in the same order. Only
 * video_id may be null. The other four are read with !!, so a null in any of them makes
 * createFromParcel throw a NullPointerException.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

data class LiveTV(
        val title: String,
        val introduction: String,
        val status: String,
        val video_id: String? = "",
        val body: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(introduction)
        parcel.writeString(status)
        parcel.writeString(video_id)
        parcel.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveTV> {
        override fun createFromParcel(parcel: Parcel): LiveTV {
            return LiveTV(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Android fills when it
         * reads arrays of LiveTV.
         */
        override fun newArray(size: Int): Array<LiveTV?> {
            return arrayOfNulls(size)
        }
    }
}
