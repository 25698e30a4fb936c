/*
 * Sets the bookmark icon for the article at the selected position: filled when getBookmark finds a
 * record for its id, outlined otherwise.
 */
package com.zalsalio.android.article_detail.view

import android.widget.ImageView

import com.zalsalio.android.R
import com.zalsalio.android.homelist.model.Item

internal suspend fun SingleArticleDetailFragment.updateBookmarkIcon(
    listingDataItem: List<Item>?, selectedPosition: Int,
    ivBookmark: ImageView, global: SingleArticleDetailFragment
) {
    // A null list, a null item or no stored bookmark all give the outlined icon; a position
    // outside the list throws from get.
    if (listingDataItem?.get(selectedPosition)?.let { global.articleDetailViewModel.getBookmark(it.id) } == null) {
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
    } else
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)
}
