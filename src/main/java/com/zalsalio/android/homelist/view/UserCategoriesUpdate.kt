/*
 * Refreshes the feed adapter with the current list, then hides the progress bar only when
 * categories were received.
 */
package com.zalsalio.android.homelist.view

import android.view.View
import com.zalsalio.android.homelist.model.UserCategories

fun HomeList.updateUserCategoriesList(userCategories: List<UserCategories>?) {
    adapter?.updateData(requireActivity(), passingDataList)

    if (!userCategories.isNullOrEmpty()) {
        binding.progressBar.visibility = View.GONE
    }
}
