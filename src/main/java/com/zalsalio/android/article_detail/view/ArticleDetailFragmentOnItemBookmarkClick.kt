/*
 * Toggles the bookmark for the item at selectedPosition and swaps the icon's background between
 * the filled and the bordered bookmark drawables.
 */
package com.zalsalio.android.article_detail.view

import android.widget.ImageView
import com.zalsalio.android.R
import com.zalsalio.android.homelist.model.Item

suspend fun ArticleDetailFragment.onItemBookmarkClick(
    listingDataItem: List<Item?>?,
    selectedPosition: Int,
    ivBookmark: ImageView
) {

    // No lookup when there is no list or no item at that position
    if (listingDataItem?.get(selectedPosition)?.let { articleDetailViewModel.getBookmark(it.id) }==null){
        articleDetailViewModel.insertBookmark(listingDataItem?.get(selectedPosition))
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)
    }else{
        // This branch runs only after a bookmark was found, which needs a non-null list and item,
        // so both non-null assertions hold here.
        articleDetailViewModel.removeBookmark(listingDataItem!![selectedPosition]!!.id)
        ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
    }
}
