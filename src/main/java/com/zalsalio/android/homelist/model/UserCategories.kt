/*
 * Parcelable holder for one non-null category title, with no other state.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCategories(
    val title: String
) : Parcelable {


}
