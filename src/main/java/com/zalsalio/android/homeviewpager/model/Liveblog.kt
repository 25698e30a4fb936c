/*
 * Flattens two nullable strings into a Parcel and reads them back in the same order. They are read
 * without !!, so a null value comes back as null.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Liveblog(
    val liveblog_active: String?,
    val liveblog_api: String?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(liveblog_active)
        parcel.writeString(liveblog_api)
    }

    companion object CREATOR : Parcelable.Creator<Liveblog> {
        override fun createFromParcel(parcel: Parcel): Liveblog {
            return Liveblog(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Liveblog?> {
            return arrayOfNulls(size)
        }
    }
}
