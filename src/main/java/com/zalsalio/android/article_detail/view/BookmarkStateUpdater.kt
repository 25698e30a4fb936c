/*
 * Sets the title's selected state and the bookmark icon for the item at the given position from
 * the view model's bookmark and read lookups by item id.
 */
package com.zalsalio.android.article_detail.view

import android.widget.ImageView
import android.widget.TextView
import com.zalsalio.android.R
import com.zalsalio.android.homelist.model.Item

internal suspend fun refreshBookmarkState(
    listingDataItem: List<Item?>?,
    selectedPosition: Int,
    titleTv: TextView,
    ivBookmark: ImageView,
    fragment: ArticleDetailFragment
) {
    // A null list or null item skips both lookups, leaving the title unselected and the outline
    // icon shown.
    val selectedItem = listingDataItem?.get(selectedPosition)
    val bookmark = if (selectedItem != null)
        fragment.articleDetailViewModel.getBookmark(selectedItem.id)
    else null

    val checkIsReadLocal = if (selectedItem != null)
        fragment.articleDetailViewModel.checkIsRead(selectedItem.id)
    else null

    if (checkIsReadLocal != null) {
        titleTv.isSelected = true
    } else {
        titleTv.isSelected = false
    }

    if (bookmark == null) {
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
    } else {
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)
    }
}
