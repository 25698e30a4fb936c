/*
 * Flattens an id and two strings, black and white, into an Android Parcel and rebuilds them in the
 * same order: the int first, then black, then white.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Icon(
    val id: Int = 0,
    val black: String,
    val white: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(black)
        parcel.writeString(white)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Icon> {
        override fun createFromParcel(parcel: Parcel): Icon {
            // Reads must follow the write order exactly, and the !! makes a null string in either
            // slot throw a NullPointerException.
            return Icon(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Icon?> {
            return arrayOfNulls(size)
        }
    }
}
