/*
 * Flattens a key, an Icon, a link string and a name into a Parcel and back, with the Icon's own
 * fields nested between the key and the link.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Link(
    val key: String,
    val icon: Icon,
    val link: String,
    val name: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // the icon is written inline, without a class name
        icon.writeToParcel(parcel, flags)
        parcel.writeString(link)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        /**
         * Icon.CREATOR reads the icon's int and two strings straight from the stream, matching the
         * inline write, so the link and name reads pick up right after them.
         */
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(
                parcel.readString()!!,
                Icon.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
