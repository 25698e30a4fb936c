/*
 * Pairs a base API name with a relative API path for looking up an author by slug and makes the
 * pair Parcelable, serialised as two strings in a fixed order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Authorbyslug(
    val baseAPI: String,
    val relativeAPI: String
) : Parcelable {
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseAPI)
        parcel.writeString(relativeAPI)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * Naming the companion CREATOR gives the outer class the static CREATOR field that Parcelable
     * unmarshalling looks up; renaming it would stop instances from being read back.
     */
    companion object CREATOR : Parcelable.Creator<Authorbyslug> {
        override fun createFromParcel(parcel: Parcel): Authorbyslug {
            return Authorbyslug(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<Authorbyslug?> {
            return arrayOfNulls(size)
        }
    }
}
