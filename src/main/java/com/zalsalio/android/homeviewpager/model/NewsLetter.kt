/*
 * Bundles one string, two nullable Boolean flags and two more strings into a Parcelable.
 * writeToParcel encodes each Boolean as one or two ints so that null, false and true stay
 * distinct. createFromParcel reads the same sequence in the same order.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcel
import android.os.Parcelable

data class NewsLetter(val newsLetterApi: String? = null,
                      val isNewsLetterEnable: Boolean? = false,
                      val loginDailyNewsletterEnable: Boolean? = false,
                      val loginSubscribeDailyNewsletterUrl: String? = null,
                      val loginDailyNewsletterSourceUrl: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(newsLetterApi)
        // Nullable booleans: a presence flag, then the value
        if (isNewsLetterEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes the ints 1,1 and false writes 1,0, but null writes only 0,
            // so every later field starts one int sooner.
            parcel.writeInt(if (isNewsLetterEnable) 1 else 0)
        }
        if (loginDailyNewsletterEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (loginDailyNewsletterEnable) 1 else 0)
        }
        parcel.writeString(loginSubscribeDailyNewsletterUrl)
        parcel.writeString(loginDailyNewsletterSourceUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsLetter> {
        override fun createFromParcel(parcel: Parcel): NewsLetter {
            return NewsLetter(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<NewsLetter?> {
            return arrayOfNulls(size)
        }
    }
}
