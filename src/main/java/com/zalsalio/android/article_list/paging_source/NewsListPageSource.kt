/*
 * Loads pages of articles for the paging library by appending the page index and a fixed size of
 * ten to a given URL prefix. Each load turns one HTTP response into a page with its neighbour
 * keys. getRefreshKey picks the index to restart from after the data is invalidated.
 */
package com.zalsalio.android.article_list.paging_source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalsalio.android.homelist.model.HomeRoot
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.ApiInterface
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

class NewsListPageSource @Inject constructor(private val apiInterface: ApiInterface,private val url: String) : PagingSource<Int, Item>() {

    private var DEFAULT_PAGE_INDEX = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        // The first load has no key and starts at index 0; key 3, for example, requests url +
        // "3/10/".
        val position = params.key ?: DEFAULT_PAGE_INDEX
        try {
            val response: Response<HomeRoot>? =
                apiInterface.getNewsList("$url${position}/10/")
            // A response that is not successful is thrown as an HttpException and caught below as
            // a LoadResult.Error, while a null response goes on to produce an empty page.
            if (response != null && !response.isSuccessful) throw HttpException(response)
            val model = response?.body()?.list ?: null
            // Only the first entry of the list is read, and a missing body, list or items all give
            // an empty list.
            val articleList = model?.firstOrNull()?.items ?: emptyList()
            // An empty page sets nextKey to null, which stops further appends, and index 0 has no
            // prevKey; page 2 with items gives prevKey 1 and nextKey 3.
            return LoadResult.Page(
                data = articleList,
                prevKey = if (position == DEFAULT_PAGE_INDEX) null else position - 1,
                nextKey = if (articleList.isNotEmpty()) position + 1 else null
            )
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Finds the anchor page's own index from a neighbour key: prevKey 1 gives 2, and if
            // prevKey is null, nextKey 3 gives 2.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}
