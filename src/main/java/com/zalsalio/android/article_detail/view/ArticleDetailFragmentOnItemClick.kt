/*
 * Marks the item at selectedPosition as read; a null list or item sends null to insertIsRead.
 */
package com.zalsalio.android.article_detail.view

import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item

fun ArticleDetailFragment.onItemClick( relatedList : List<Item?>?, selectedPosition : Int) {

    articleDetailViewModel.insertIsRead(relatedList?.get(selectedPosition)?.let { IsRead(it.id) })

}
