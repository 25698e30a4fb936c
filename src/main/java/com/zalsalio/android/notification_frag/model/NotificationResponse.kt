/*
 * Holds a notification list response and writes it to and from an Android Parcel. writeToParcel
 * writes three strings, the item count, each item, two ints and then status. The secondary
 * constructor must read them back in exactly that order, because Parcel values are read by
 * position. CREATOR is the entry point Android uses to rebuild the object.
 */
package com.zalsalio.android.notification_frag.model

import android.os.Parcel
import android.os.Parcelable

import com.zalsalio.android.homelist.model.Item

data class NotificationResponse(
    val base64: String,
    val format: String,
    val isOutPutFile: String,
    val list: List<Item>,
    val noofrecords: Int,
    val offset: Int,
    val status: String,
): Parcelable {
    /**
     * A null string read back for any String field fails its !! check with a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // Items are stored as a count followed by each item's own parcel data
        kotlin.run {
            val size = parcel.readInt()
            val items = ArrayList<Item>(size)
            var index = 0
            // Each Item.CREATOR call consumes exactly one item's fields. With a count of 2, two
            // items are read and the cursor then sits at noofrecords.
            while (index != size) {
                items.add(Item.CREATOR.createFromParcel(parcel))
                index++
            }
            items
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(base64)
        parcel.writeString(format)
        parcel.writeString(isOutPutFile)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(noofrecords)
        parcel.writeInt(offset)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            return NotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
