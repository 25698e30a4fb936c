package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One editor credited on an article ({name, slug, userid} in the feed). Parcelled field by field in declaration order.
 */
data class EditedBy(
    val userid: String? = null,
    val name: String? = null,
    val slug: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userid)
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EditedBy> {
        override fun createFromParcel(parcel: Parcel): EditedBy = EditedBy(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<EditedBy?> = arrayOfNulls(size)
    }
}
