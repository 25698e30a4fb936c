/*
 * Wraps a single non-null id for passing through Parcels. writeToParcel writes it as one string,
 * and the nested Creator, exposed as the static CREATOR field, reads it back.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

data class IsRead(val id: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<IsRead> {
                override fun createFromParcel(parcel: Parcel): IsRead {
                        // !! turns a null read into a NullPointerException instead of producing an
                        // IsRead with a null id.
                        return IsRead(
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<IsRead?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<IsRead> = Creator()
        }
}
