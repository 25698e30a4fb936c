/*
 * Wraps two nullable strings in a Parcelable. Both sides of the round trip use the same order,
 * with mobile_login_text first.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class MobileLogin(val mobile_login_text: String? = null,
                        val mobile_login_active: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order is the format that createFromParcel reads back, so adding a field means
        // adding it at the same position in both methods.
        parcel.writeString(mobile_login_text)
        parcel.writeString(mobile_login_active)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileLogin> {
        override fun createFromParcel(parcel: Parcel): MobileLogin {
            return MobileLogin(parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<MobileLogin?> {
            return arrayOfNulls(size)
        }
    }
}
