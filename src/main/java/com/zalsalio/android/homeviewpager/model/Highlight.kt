/*
 * Carries four strings for a highlighted label and copies them into a Parcel and back in the fixed
 * order bgcolor, color, icon, text.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Highlight(
    val bgcolor: String,
    val color: String,
    val icon: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgcolor)
        parcel.writeString(color)
        parcel.writeString(icon)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel): Highlight {
            // The !! assertions assume the parcel came from writeToParcel, whose non-null fields
            // never write a null string; any null read throws.
            return Highlight(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Highlight?> {
            return arrayOfNulls(size)
        }
    }
}
