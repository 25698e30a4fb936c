/*
 * Carries four nullable image strings through Parcels. writeToParcel writes mediumImage,
 * captionText, altText and thumbImage in that order, and the nested Creator, exposed as CREATOR,
 * reads them back in that order. No !! is applied, so null values survive the round trip.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

/**
 * mediumImage defaults to an empty string while the other three default to null, so a
 * default-constructed Image differs from an all-null one in that field only.
 */
data class Image(val mediumImage: String? = "", val captionText: String? = null,
                     val altText: String? = null, val thumbImage: String? = null) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(mediumImage)
                parcel.writeString(captionText)
                parcel.writeString(altText)
                parcel.writeString(thumbImage)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                        return Image(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString())
                }

                override fun newArray(size: Int): Array<Image?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Image> = Creator()
        }
}
