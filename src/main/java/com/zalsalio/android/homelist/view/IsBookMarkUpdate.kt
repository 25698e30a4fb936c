/*
 * Reads the bookmark and read state of one list item through the view model, then marks the title
 * and bookmark icon selected when each record exists.
 */
package com.zalsalio.android.homelist.view

import android.widget.ImageView
import android.widget.TextView
import com.zalsalio.android.homelist.model.ListHome

suspend fun HomeList.setViewsBookMarkAndRead(
    selectedPosition: Int,
    passingDataList: ListHome?,
    titleTextView: TextView,
    bookmark: ImageView
) {
    // A null list or an out-of-range position gives null here, which leaves both views unselected.
    val book = passingDataList?.items?.getOrNull(selectedPosition)?.let { item ->
            homeListViewModel.getBookmark(item.id)
    }

    val isRead = passingDataList?.items?.getOrNull(selectedPosition)?.let { item ->
            homeListViewModel.checkIsRead(item.id)
    }

    titleTextView.isSelected = isRead != null

    bookmark.isSelected = book != null
}
