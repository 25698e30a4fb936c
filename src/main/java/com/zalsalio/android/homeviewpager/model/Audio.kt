/*
 * Pairs a base API name with a relative API path for audio and makes the pair Parcelable. baseAPI
 * always goes first, both when writing and when reading.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class Audio(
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
    
    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            // Both fields are non-null, so their own parcels pass the !! checks; a null string in
            // the parcel throws NullPointerException.
            return Audio(
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }
}
