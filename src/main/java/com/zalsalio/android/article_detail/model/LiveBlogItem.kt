/*
 * Holds one live blog entry's four optional text fields and carries them through an Android
 * Parcel; writeToParcel writes them in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order.
 */
package com.zalsalio.android.article_detail.model

import android.os.Parcel
import android.os.Parcelable

class LiveBlogItem(
    var heading: String?= null,
    var render: String?= null,
    var time_markup: String?= null,
    var socialshare: String?= null
) : Parcelable {
    /**
     * Reads must match the write order in writeToParcel; swapping two lines would silently put
     * values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(render)
        parcel.writeString(time_markup)
        parcel.writeString(socialshare)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveBlogItem> {
        override fun createFromParcel(parcel: Parcel): LiveBlogItem {
            return LiveBlogItem(parcel)
        }

        override fun newArray(size: Int): Array<LiveBlogItem?> {
            return arrayOfNulls(size)
        }
    }
}
