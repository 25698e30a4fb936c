/*
 * Carries three non-null strings across Android Parcels. writeToParcel writes id, name and slug in
 * that order, and the nested Creator, published through the static CREATOR field, reads them back
 * in the same order to rebuild the object.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

data class Exclusive(val id: String,
                         val name: String, val slug: String) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(slug)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<Exclusive> {
                override fun createFromParcel(parcel: Parcel): Exclusive {
                        // The reads must follow the write order. Each !! throws a
                        // NullPointerException if a slot holds null, and the non-null constructor
                        // keeps normal writes from producing one.
                        return Exclusive(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Exclusive?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Exclusive> = Creator()
        }
}
