/*
 * Parcelable holder for three non-null strings. writeToParcel writes name, slug and userid in that
 * order. The nested Creator, published as the static CREATOR field that Android looks up by name,
 * reads them back in the same order.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

data class HiddenAuthor(val name: String,
                            val slug: String, val userid: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(name)
                parcel.writeString(slug)
                parcel.writeString(userid)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<HiddenAuthor> {
                override fun createFromParcel(parcel: Parcel): HiddenAuthor {
                        // The argument order must match the write order, because name, slug and
                        // userid share one string type. Each !! throws if its slot holds null.
                        return HiddenAuthor(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<HiddenAuthor?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HiddenAuthor> = Creator()
        }
}
