/*
 * Marks the item at a position as read by handing the view model an IsRead built from its id; a
 * null list passes null.
 */
package com.zalsalio.android.homelist.view

import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homelist.viewmodel.HomeListViewModel

fun handleItemClick(
    selectedPosition: Int,
    passingDataList: ListHome?,
    homeListViewModel: HomeListViewModel
) {
    homeListViewModel.insertIsRead(passingDataList?.items?.get(selectedPosition)?.let { IsRead(it.id) })

}
