/*
 * Parcelable pair of optional strings, name and listing, both defaulting to null.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VisualStoryTopModel(val name: String? = null, val listing: String? = null) : Parcelable {}
