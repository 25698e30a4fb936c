/*
 * Parcelable holder of two required strings, scorecard_active and scorecard_api, neither nullable.
 */
package com.zalsalio.android.homeviewpager.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Scorecard(
    val scorecard_active : String,
    val scorecard_api : String) : Parcelable
