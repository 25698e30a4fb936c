/*
 * Holds two int settings and a nullable active flag as a Parcelable. The ints are written first as
 * plain values, then the flag uses the presence-then-value scheme, and createFromParcel must read
 * them in that exact order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationBottomCard(val notificationFirstlaunch: Int = 0,
                                  val notificationInterval: Int = 0,
                                  val notificationActive: Boolean? = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Int fields are non-null, so each one takes a single int slot with no presence
        // marker.
        parcel.writeInt(notificationFirstlaunch)
        parcel.writeInt(notificationInterval)
        // Nullable boolean: a presence flag, then the value
        if (notificationActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (notificationActive) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationBottomCard> {
        override fun createFromParcel(parcel: Parcel): NotificationBottomCard {
            return NotificationBottomCard(
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<NotificationBottomCard?> {
            return arrayOfNulls(size)
        }
    }
}
