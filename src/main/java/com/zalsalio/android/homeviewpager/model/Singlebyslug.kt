/*
 * Parcelable pair of base and relative API strings, neither nullable.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Singlebyslug(
    val baseAPI: String,
    val relativeAPI: String
) : Parcelable
