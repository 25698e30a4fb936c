/*
 * Top-level response object that Gson fills from JSON keys and that Android Parcels carry between
 * components. writeToParcel writes the plain fields first. It then writes the nullable count, the
 * optional list of ListHome entries and the optional LiveTV, each preceded by a 0/1 presence
 * marker. Creator.createFromParcel reads the same sequence back, so the two methods must change
 * together. livetv has no SerializedName, so Gson matches it by its field name.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parent of the list
 */
data class HomeRoot(@SerializedName("format")
                        val format: String? = "",
                        @SerializedName("isOutPutFile")
                        val isOutPutFile: String? = "",
                        @SerializedName("base64")
                        val base64: String? = "",
                        @SerializedName("noofrecord")
                        val noofrecord: Int? = 0,
                        @SerializedName("timestamp")
                        val timestamp: Long = 0,
                        @SerializedName("datetime")
                        val datetime: String? = "",
                        @SerializedName("lastupdatetime")
                        val lastupdatetime: String? = "",
                        @SerializedName("list")
                        val list: List<ListHome>? = null,
                        val livetv: LiveTV? = null
                ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(format)
                parcel.writeString(isOutPutFile)
                parcel.writeString(base64)
                // Nullable values are prefixed with a 0/1 presence marker
                if (noofrecord == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(noofrecord)
                }
                // timestamp is a non-null Long, so it is written directly with no presence marker.
                parcel.writeLong(timestamp)
                parcel.writeString(datetime)
                parcel.writeString(lastupdatetime)
                // The list is written as a marker, then its size, then each element in place
                // through its own writeToParcel. For example, two entries give 1, 2, then element
                // A, then element B.
                if (list == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(list.size)
                        for (home in list) {
                                home.writeToParcel(parcel, flags)
                        }
                }
                // LiveTV is also written in place after its marker, so the reader must call
                // LiveTV.CREATOR directly rather than a generic parcelable read.
                if (livetv == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        livetv.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<HomeRoot> {
                override fun createFromParcel(parcel: Parcel): HomeRoot {
                        val format = parcel.readString()
                        val isOutPutFile = parcel.readString()
                        val base64 = parcel.readString()
                        // The first readInt is the presence marker. The second runs only when the
                        // marker was not 0, which keeps the read position aligned with
                        // writeToParcel.
                        val noofrecord = if (parcel.readInt() == 0) null else parcel.readInt()
                        val timestamp = parcel.readLong()
                        val datetime = parcel.readString()
                        val lastupdatetime = parcel.readString()
                        val list: ArrayList<ListHome>?
                        if (parcel.readInt() == 0) {
                                list = null
                        } else {
                                val size = parcel.readInt()
                                list = ArrayList(size)
                                // Each element is read in place by ListHome.CREATOR. It must
                                // consume exactly what ListHome.writeToParcel wrote, or every
                                // later field shifts.
                                repeat(size) {
                                        list.add(ListHome.CREATOR.createFromParcel(parcel))
                                }
                        }
                        val livetv = if (parcel.readInt() != 0) LiveTV.CREATOR.createFromParcel(parcel) else null
                        // Arguments are passed by position in declaration order, so reordering the
                        // constructor properties requires reordering this call.
                        return HomeRoot(format, isOutPutFile, base64, noofrecord, timestamp,
                                datetime, lastupdatetime, list, livetv)
                }

                override fun newArray(size: Int): Array<HomeRoot?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<HomeRoot> = Creator()
        }
}
