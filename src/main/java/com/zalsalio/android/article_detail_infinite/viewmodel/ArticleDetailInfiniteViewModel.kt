/*
 * Serves article-detail data from FERepository to the UI, running repository calls in
 * viewModelScope so work started here stops when the ViewModel is cleared. The menu loads once at
 * construction, and paged items come back as a cached Flow. Bookmark and read-state writes are
 * launched without waiting.
 */
package com.zalsalio.android.article_detail_infinite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.zalsalio.android.article_detail.model.LiveBlogItem
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponse
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.FERepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

@HiltViewModel
class ArticleDetailInfiniteViewModel @Inject constructor(
    val feRepository: FERepository
) : ViewModel() {

    private val _menuLiveData = MutableLiveData<MenuRoot>()
    val menuLiveData: MutableLiveData<MenuRoot>
        get() = _menuLiveData

    init {
        viewModelScope.launch {
            // The read runs on the IO dispatcher, and the value is assigned after withContext
            // returns, back on viewModelScope's main dispatcher.
            _menuLiveData.value = withContext(Dispatchers.IO) {
                async { feRepository.getMenuFromDb2() }.await()
            }
        }
    }

    fun getData(
        url: String,
        id: String
    ): Flow<PagingData<Item>> {
        // cachedIn keeps loaded pages until viewModelScope is cancelled, so collecting again after
        // a configuration change does not restart paging.
        return feRepository.getArticleDetail(url, id)
            .cachedIn(viewModelScope)
    }

    fun getArticleDetailFeedLiveData(): LiveData<List<ListHome>> = feRepository.getArticleDetailFeedLiveData()

    suspend fun getAlsoRead(url: String?): Response<AlsoReadResponse> {
        // Runs in viewModelScope, not the caller's scope, so clearing the ViewModel makes this
        // await throw a cancellation exception.
        return viewModelScope.async {
            feRepository.getAlsoRead(url)
        }.await()
    }

    suspend fun loadLiveBlogFeed(url: String?): List<LiveBlogItem> = viewModelScope.async {
        feRepository.getLiveBlogFeed(url)
    }.await()

    fun loadArticleDetailFeed(url: String) {
        viewModelScope.launch {
            feRepository.getArticleDetailFeed(url)
        }
    }

    suspend fun getBookmark(id: String?) = viewModelScope.async { feRepository.getBookmark(id) }.await()

    /**
     * Returns at once; callers get no signal when the removal completes.
     */
    fun removeBookmark(id: String) {
        viewModelScope.launch {
            feRepository.removeBookmark(id)
        }
    }
    fun insertBookmark(item: Item?) {
        viewModelScope.launch {
            feRepository.insertBookmark(item)
        }
    }

    /**
     * Runs in the caller's coroutine, only switching to the IO dispatcher.
     */
    suspend fun checkIsRead(id: String?) = withContext(Dispatchers.IO) {
        feRepository.checkIsRead(id)
    }

    fun insertIsRead(isRead: IsRead?) {
        viewModelScope.launch {
            feRepository.insertIsRead(isRead)
        }
    }
}
