/*
 * Holds nine nullable strings and lets them travel through an Android Parcel. writeToParcel writes
 * the fields in declaration order, and CREATOR.createFromParcel reads them back in that same order
 * through the constructor. The two sequences must change together, or every later field shifts
 * into the wrong slot.
 */
package com.zalsalio.android.util.ads_model

import android.os.Parcel
import android.os.Parcelable

data class AdsItem(var key: String? = null,
                   var hpt: String? = null,
                   var hpm: String? = null,
                   var hpb: String? = null,
                   var hps: String? = null,
                   var ast: String? = null,
                   var asm: String? = null,
                   var asb: String? = null,
                   var ass: String? = null):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so an unset field round-trips as null rather than failing.
        parcel.writeString(key)
        parcel.writeString(hpt)
        parcel.writeString(hpm)
        parcel.writeString(hpb)
        parcel.writeString(hps)
        parcel.writeString(ast)
        parcel.writeString(asm)
        parcel.writeString(asb)
        parcel.writeString(ass)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdsItem> {
        override fun createFromParcel(parcel: Parcel): AdsItem {
            // Reads are positional: the nth readString fills the nth constructor parameter,
            // mirroring the write order above.
            return AdsItem(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AdsItem?> {
            return arrayOfNulls(size)
        }
    }


}
