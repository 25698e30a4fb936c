/*
 * Parcelable base and relative API string pair, both required at construction.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Search(
    val baseAPI : String,
    val relativeAPI : String) : Parcelable
