/*
 * Selects the bookmark icon exactly when the view model finds a stored bookmark for the id.
 */
package com.zalsalio.android.article_detail.view

import android.widget.ImageView

suspend fun ArticleDetailFragment.isBookMark( id:String, bookmarkIcon:ImageView){

    val bookmark = articleDetailViewModel.getBookmark(id)
    bookmarkIcon.isSelected = bookmark != null
}
