/*
 * Parcelable non-null title with the same shape as UserCategories, kept as a separate type.
 */
package com.zalsalio.android.homelist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserCategoriesUnfollow(
        val title: String
) : Parcelable {

}
