/*
 * Holds ad-related string settings for article detail, the home feed and the section feed, and
 * makes them Parcelable so they can be passed in a Bundle or Intent. writeToParcel and
 * createFromParcel must handle the fields in the same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class AdLite(
        val id: Int = 0,
        val article_detail: List<String>?,
        val article_detail_head: String?,
        val home_feed: String?,
        val section_feed: String?
) : Parcelable {
    
    /**
     * The write order is id, the list, then three strings, and it must match the argument order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeStringList(article_detail)
        parcel.writeString(article_detail_head)
        parcel.writeString(home_feed)
        parcel.writeString(section_feed)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    companion object CREATOR : Parcelable.Creator<AdLite> {
        override fun createFromParcel(parcel: Parcel): AdLite {
            // createStringArrayList pairs with writeStringList and gives null back when a null
            // list was written, which fits the nullable article_detail.
            return AdLite(
                    parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }
        
        override fun newArray(size: Int): Array<AdLite?> {
            return arrayOfNulls(size)
        }
    }
}
