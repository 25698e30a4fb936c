/*
 * Carries a named list of Item objects, which Gson maps from JSON through the serialized names and
 * which passes between Android components as a Parcel. writeToParcel writes three nullable strings
 * and then a flagged item list. createFromParcel reads them back in that same order and hands each
 * Item to Item's own parcel code.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable
import com.zalsalio.android.homelist.model.Item
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ListPassing(

    @Expose
    @SerializedName("name")
    val name: String? = null,


    @Expose
    @SerializedName("key")
    val key: String? = null,

    @Expose
    @SerializedName("link")
    val link: String? = null,

    @Expose
    @SerializedName("items")
    val items: MutableList<Item>? = null

):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(key)
        parcel.writeString(link)
        val items = items
        // a leading 0 marks a null list, 1 is followed by the size and the items
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (item in items) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ListPassing> {
        override fun createFromParcel(parcel: Parcel): ListPassing {
            val name = parcel.readString()
            val key = parcel.readString()
            val link = parcel.readString()
            // For example, two items are written as 1, 2 and then each Item in turn, while an
            // empty list writes 1, 0 and comes back as an empty list, not as null.
            val items: MutableList<Item>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Item>(size)
                var i = 0
                while (i != size) {
                    // Each Item must consume exactly what its writeToParcel wrote, or every later
                    // item is misread.
                    list.add(Item.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            return ListPassing(name, key, link, items)
        }

        override fun newArray(size: Int): Array<ListPassing?> {
            return arrayOfNulls(size)
        }
    }
}
