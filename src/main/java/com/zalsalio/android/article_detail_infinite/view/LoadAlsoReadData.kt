/*
 * Fetches the also-read response through the view model on the caller's coroutine context, then
 * hands it with the holder and item to updateAlsoReadData.
 */
package com.zalsalio.android.article_detail_infinite.view

import com.zalsalio.android.article_detail_infinite.adapter.ArticleDetailInfiniteAdapter
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponse
import com.zalsalio.android.homelist.model.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun ArticleDetailInfiniteFragment.loadAlsoReadData(
    alsoReadApi: String,
    holder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
    item: Item
) {
    val result: Response<AlsoReadResponse> = articleDetailInfiniteViewModel.getAlsoRead(alsoReadApi)
    // The fetch may run off the main thread, so the holder's views are only touched after
    // switching to Main.
    withContext(Dispatchers.Main) {
        updateAlsoReadData(holder, result, item)
    }
}
