/*
 * Parcelable holder of a base and a relative API string, neither nullable.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Related(
    val baseAPI : String,
    val relativeAPI : String) : Parcelable
