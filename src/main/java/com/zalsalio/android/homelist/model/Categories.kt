package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One category of an article ({id, name, slug} in the feed). Parcelled field by field in declaration order.
 */
data class Categories(
    val id: String? = null,
    val name: String? = null,
    val slug: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Categories> {
        override fun createFromParcel(parcel: Parcel): Categories = Categories(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Categories?> = arrayOfNulls(size)
    }
}
