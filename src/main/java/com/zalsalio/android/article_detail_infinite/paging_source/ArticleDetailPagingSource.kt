/*
 * Loads pages of items for Paging by following a chain of story ids. Each load fetches url plus
 * the current storyId and a slash, then overwrites storyId with the first item's next_post, so the
 * following load continues the chain. Keys are numeric story ids. Loading ends after ten pages, on
 * an empty list, or when the next id is not numeric. IO and HTTP errors are returned as
 * LoadResult.Error.
 */
package com.zalsalio.android.article_detail_infinite.paging_source

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.ApiInterface
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class ArticleDetailPagingSource @Inject constructor(
    private val application: Application,
    private val apiInterface: ApiInterface,
    private val url: String,
    private var storyId: String
) : PagingSource<Int, Item>() {

    private var DEFAULT_PAGE_INDEX = 0
    /**
     * Never reset, so the ten-page limit counts every load this source makes.
     */
    private var loadedPages = 0

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // For example, prevKey 41 gives 42, or with no prevKey, nextKey 43 gives 42.
        return page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        // Used only to decide whether prevKey is null; the request itself uses storyId.
        val page = params.key ?: DEFAULT_PAGE_INDEX
        return try {

            var newUrl = url + storyId + "/"
            val response = apiInterface.getNewsList(newUrl)


            val body = response?.body()
            val items = body?.list?.getOrNull(0)?.items ?: listOf()
            storyId=items?.getOrNull(0)?.next_post.toString()
            // The first item's id becomes prevKey, unless this is the first page.
            val previousKey=items?.getOrNull(0)?.id.toString()
            loadedPages++

            // Paging stops after 10 loaded pages
            LoadResult.Page(
                data = items,
                prevKey = if (page == DEFAULT_PAGE_INDEX) null else previousKey?.toIntOrNull(),
                nextKey = if (items?.isEmpty() == true || loadedPages == 10) null else if(storyId.isNullOrEmpty()) null else storyId?.toIntOrNull()
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
