/*
 * Describes a post author parsed from JSON and makes it Parcelable; writeToParcel and CREATOR must
 * handle the fields in the same order.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostAuthor(
  @Expose @SerializedName("userid")
  val userid: Int? = 0,
  @Expose @SerializedName("name")
  val name: String? = ""
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A leading flag marks whether userid is present
    if (userid == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(userid)
    }
    parcel.writeString(name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<PostAuthor> {
      override fun createFromParcel(parcel: Parcel): PostAuthor {
        // Reads the flag first: for userid 5 the parcel holds 1, 5, name, and for a null userid it
        // holds 0, name, so the second readInt is skipped.
        return PostAuthor(
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString())
      }

      override fun newArray(size: Int): Array<PostAuthor?> {
        return arrayOfNulls(size)
      }
    }
  }
}
