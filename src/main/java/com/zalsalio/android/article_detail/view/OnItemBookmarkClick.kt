package com.zalsalio.android.article_detail.view

import android.widget.ImageView
import android.widget.Toast
import com.zalsalio.android.R
import com.zalsalio.android.homelist.model.Item

/**
 * Handles the bookmarking functionality for an article.
 *
 * @param listingDataItem A nullable list of [Item] objects.
 * @param position The position of the article to bookmark.
 * @param fragment The fragment where the article is being viewed.
 * @param bookMarkIcon The ImageView for the bookmark icon.
 */
suspend fun handleBookmarkClick(listingDataItem: List<Item?>?, position: Int, fragment: SingleArticleDetailFragment, bookMarkIcon: ImageView) {
    // The insert branch runs when the list, the item at position, or its stored bookmark is null,
    // so insertBookmark may receive null.
    if (listingDataItem?.get(position)?.let { fragment.articleDetailViewModel.getBookmark(it.id) } == null) {
        fragment.articleDetailViewModel.insertBookmark(listingDataItem?.get(position))
        bookMarkIcon.setBackgroundResource(R.drawable.baseline_bookmark_24)
        Toast.makeText(fragment.context, "Article Saved", Toast.LENGTH_SHORT).show()
    } else {
        // Reaching here means the list and the item were non-null, because getBookmark ran on the
        // item's id.
        fragment.articleDetailViewModel.removeBookmark(listingDataItem[position]!!.id!!)
        bookMarkIcon.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
        Toast.makeText(fragment.context, "Article Removed", Toast.LENGTH_SHORT).show()
    }
}
