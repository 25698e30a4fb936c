/*
 * Joins category titles into one comma-separated string; null input gives null.
 */
package com.zalsalio.android.homelist.view

import com.zalsalio.android.homelist.model.UserCategories

fun getAvailableCategories(userCategories: List<UserCategories>?): String? {
    return userCategories?.joinToString(separator = ", ") { user -> user.title }
}
