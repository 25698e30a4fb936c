/*
 * Flattens a login method, an int id and then three strings, into a Parcel and rebuilds it by
 * reading the same four values in the same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class LoginMethod(
    val id: Int = 0,
    val login_active: String,
    val login_key: String,
    val login_text: String
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(login_active)
        parcel.writeString(login_key)
        parcel.writeString(login_text)
    }

    companion object CREATOR : Parcelable.Creator<LoginMethod> {
        /**
         * Each string read uses !!, so a null in any of the three slots throws a
         * NullPointerException instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): LoginMethod {
            return LoginMethod(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoginMethod?> {
            return arrayOfNulls(size)
        }
    }
}
