/*
 * Carries six optional server base addresses between Android components by flattening them into a
 * Parcel and rebuilding them from it. writeToParcel and CREATOR.createFromParcel must agree on
 * field order, because the values are read back by position rather than by name.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class BaseAPICalls(
    val cdnAppServer: String?,
    val indianExpressServer: String?,
    val mobileAppsServer: String?,
    val testServer: String?,
    val cricketScoreCardMaster: String?,
    val ssoLoginServer: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cdnAppServer)
        parcel.writeString(indianExpressServer)
        parcel.writeString(mobileAppsServer)
        parcel.writeString(testServer)
        parcel.writeString(cricketScoreCardMaster)
        parcel.writeString(ssoLoginServer)
    }

    /**
     * Each readString call takes the next string in the order writeToParcel wrote them, so adding
     * or reordering a property needs matching changes in both places.
     */
    companion object CREATOR : Parcelable.Creator<BaseAPICalls> {
        override fun createFromParcel(parcel: Parcel): BaseAPICalls {
            return BaseAPICalls(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseAPICalls?> {
            return arrayOfNulls(size)
        }
    }

}
