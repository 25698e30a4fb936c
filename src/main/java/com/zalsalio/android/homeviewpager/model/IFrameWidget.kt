/*
 * Maps four JSON keys for an embedded frame and parcels them. The nullable Boolean and Int are
 * written with presence flags, while the strings go through writeString directly, and
 * createFromParcel reads them back in the same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IFrameWidget(
    @SerializedName("iFrameEnable") val iFrameEnable: Boolean? = false,
    @SerializedName("iFrameUrl") val iFrameUrl: String? = "",
    @SerializedName("iFrameRedirectionUrl") val iFrameRedirectionUrl: String? = "",
    @SerializedName("iFrameHeight") val iFrameHeight: Int? = 310

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (iFrameEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes two ints: true writes 1,1, false writes 1,0, and null writes
            // only 0.
            parcel.writeInt(if (iFrameEnable) 1 else 0)
        }
        parcel.writeString(iFrameUrl)
        parcel.writeString(iFrameRedirectionUrl)
        if (iFrameHeight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iFrameHeight)
        }
    }
    companion object CREATOR : Parcelable.Creator<IFrameWidget> {
        override fun createFromParcel(parcel: Parcel): IFrameWidget {
            // Values are passed explicitly, so a field written as null comes back null rather than
            // taking a constructor default such as false or 310.
            return IFrameWidget(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IFrameWidget?> {
            return arrayOfNulls(size)
        }
    }
}
