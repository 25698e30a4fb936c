/*
 * Sets the icon's selected state to whether the view model holds a bookmark for the given article
 * id.
 */
package com.zalsalio.android.article_detail_infinite.view

import android.widget.ImageView

suspend fun ArticleDetailInfiniteFragment.updateBookmarkIcon(
    articleId: String,
    bookMarkIcon: ImageView
) {
    val bookmark = articleDetailInfiniteViewModel.getBookmark(articleId)
    bookMarkIcon.isSelected = bookmark != null
}
