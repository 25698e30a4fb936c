/*
 * Parcelable pair of base and relative API strings, both required and non-null.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photo(
    val baseAPI : String,
    val relativeAPI : String) : Parcelable
