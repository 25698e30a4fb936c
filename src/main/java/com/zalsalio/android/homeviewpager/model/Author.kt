/*
 * Pairs a base API name with a relative API path for authors and makes the pair Parcelable. The
 * two strings are written and read in the same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Author(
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
    
    companion object CREATOR : Parcelable.Creator<Author> {
        override fun createFromParcel(parcel: Parcel): Author {
            // The reads follow the write order, so swapping them would silently exchange baseAPI
            // and relativeAPI. The !! throws on a null string.
            return Author(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<Author?> {
            return arrayOfNulls(size)
        }
    }
}
