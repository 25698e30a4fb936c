/*
 * Flattens a menu entry into a Parcel and rebuilds it through the nested Creator, published as
 * CREATOR. Reading must mirror the write order exactly, and the nullable highlight and list each
 * get an int presence flag first.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TopMenu(
    val baseAPI: String,
    val highlight: Highlight?,
    val key: String?,
    val listing: String?,
    val name: String,
    val sub_list: List<Sub>?,
    val webview: String?
) : Parcelable {

    /**
     * Each field is written in constructor order because createFromParcel reads by position, so a
     * reorder on one side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(baseAPI)
            if (highlight == null) {
                writeInt(0)
            } else {
                writeInt(1)
                highlight.writeToParcel(this, flags)
            }
            writeString(key)
            writeString(listing)
            writeString(name)
            if (sub_list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, a two-item list writes flag 1, count 2, then two Sub payloads, and
                // an empty list writes flag 1, count 0.
                writeInt(sub_list.size)
                sub_list.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeString(webview)
        }
    }

    override fun describeContents(): Int {

        return 0
    }

    class Creator : Parcelable.Creator<TopMenu> {
        override fun createFromParcel(parcel: Parcel): TopMenu {
            return TopMenu(
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else Highlight.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                // A presence flag precedes the element count
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Each Sub is rebuilt through the creator that parcelableCreator looks up for
                    // Sub.
                    ArrayList<Sub>(size).apply { repeat(size) { add(parcelableCreator<Sub>().createFromParcel(parcel)) } }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopMenu?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where the Parcelable framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TopMenu> = Creator()
    }
}
