/*
 * Pairs a base API name with a relative API path and makes the pair Parcelable. baseAPI is written
 * and read before relativeAPI.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Article(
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
    
    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // The !! holds for parcels made by writeToParcel, since both fields are non-null; a
            // parcel holding null in either slot throws.
            return Article(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<Article?> {
            return arrayOfNulls(size)
        }
    }
}
