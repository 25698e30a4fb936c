/*
 * Wraps an optional list of live blog entries for parcelling. writeToParcel writes a flag, the
 * size and each item's fields inline through LiveBlogItem.writeToParcel, and the Parcel
 * constructor reads that sequence back.
 */
package com.zalsalio.android.article_detail.model

import android.os.Parcel
import android.os.Parcelable

data class LiveBlogRoot(
    val entries: List<LiveBlogItem>? = null
): Parcelable {
    // Layout: presence flag (0 = null list), then size, then each item without a per-item marker
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<LiveBlogItem>(size)
            var i = 0
            // With a size of 3, this loop calls LiveBlogItem's CREATOR three times, and each call
            // reads four strings.
            while (i != size) {
                list.add(LiveBlogItem.CREATOR.createFromParcel(parcel))
                i++
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val entries = this.entries
        if (entries == null) {
            parcel.writeInt(0)
        } else {
            // An empty list writes 1 then 0, so it is read back as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(entries.size)
            for (item in entries) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveBlogRoot> {
        override fun createFromParcel(parcel: Parcel): LiveBlogRoot {
            return LiveBlogRoot(parcel)
        }

        override fun newArray(size: Int): Array<LiveBlogRoot?> {
            return arrayOfNulls(size)
        }
    }
}
