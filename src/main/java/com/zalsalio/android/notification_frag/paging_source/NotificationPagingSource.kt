/*
 * Loads the notification list page by page for Paging 3, keyed by a zero-based page number. Each
 * load fetches one page of ten through apiInterface and turns the body into a Page with neighbour
 * keys. IO and HTTP failures become LoadResult.Error, so the pager can show an error and retry
 * rather than crash.
 */
package com.zalsalio.android.notification_frag.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.ApiInterface
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Pages of the notification centre list: "<url>?page=<n>&limit=10", from page 0 until a page comes
 * back empty or the server's count is reached.
 */
class NotificationPagingSource @Inject constructor(private val apiInterface: ApiInterface, private val url: String) :
    PagingSource<Int, Item>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        // A null key on the first load or on a refresh without a key starts at page 0.
        val page = params.key ?: 0
        return try {
            val response = apiInterface.getNotificationList("$url?page=$page&limit=10")
            if (!response.isSuccessful) throw HttpException(response)
            val body = response.body()
            val items = body?.list ?: emptyList()
            // A null body gives an empty page with no next key; otherwise the list ends when
            // offset reaches noofrecords, e.g. offset 20 and noofrecords 20 stop at this page.
            LoadResult.Page(
                data = items,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (items.isEmpty() || body?.offset ?: 0 >= body?.noofrecords ?: 0) null else page + 1
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Recovers the page nearest the anchor from a neighbour key: prevKey 2 gives page 3, or, on
     * page 0 where prevKey is null, nextKey 1 gives page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? = state.anchorPosition?.let {
        state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
    }
}
