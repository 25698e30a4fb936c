/*
 * A tag with a name and a slug, read from JSON by Gson and passed between components as a
 * Parcelable.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(
    @SerializedName("name")
    @Expose
    val name: String? = "",
    @SerializedName("slug")
    @Expose
    val slug: String? = ""
) : Parcelable
