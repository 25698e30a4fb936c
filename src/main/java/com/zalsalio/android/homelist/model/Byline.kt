package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One byline entry of an article, as the feed sends it (the same shape as
 * photo_detail.model.Byline). Parcelled field by field in declaration order.
 */
data class Byline(
    val img: String? = null,
    val is_print_author: String? = null,
    val name: String? = null,
    val slug: String? = null,
    val userid: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img)
        parcel.writeString(is_print_author)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeValue(userid)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Byline> {
        override fun createFromParcel(parcel: Parcel): Byline = Byline(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<Byline?> = arrayOfNulls(size)
    }
}
