/*
 * Carries two string fields across a Parcel: writeToParcel stores them in declaration order, and
 * the nested Creator, published as CREATOR, reads them back in that same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class UserJourney(
    val userjourney_active: String,
    val userjourney_api: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(userjourney_active)
            writeString(userjourney_api)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserJourney> {
        override fun createFromParcel(parcel: Parcel): UserJourney {
            // Both reads use !!, so a null string in the parcel throws instead of yielding a
            // UserJourney.
            return UserJourney(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserJourney?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserJourney> = Creator()
    }
}
