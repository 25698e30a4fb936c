/*
 * Parcelable pair of base and relative API strings, both nullable.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Sectionposts(
    val baseAPI: String? = null,
    val relativeAPI: String? = null
) : Parcelable
