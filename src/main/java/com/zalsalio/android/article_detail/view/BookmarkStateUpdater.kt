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
    val bookmarkId = listingDataItem?.get(selectedPosition)
    val isAvailable = if (bookmarkId != null)
        fragment.articleDetailViewModel.getBookmark(bookmarkId.id)
    else null

    val checkIsReadLocal = if (bookmarkId != null)
        fragment.articleDetailViewModel.checkIsRead(bookmarkId.id)
    else null

    if (checkIsReadLocal != null) {
        titleTv.isSelected = true
    } else {
        titleTv.isSelected = false
    }

    if (isAvailable == null) {
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
    } else {
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)
    }
}
