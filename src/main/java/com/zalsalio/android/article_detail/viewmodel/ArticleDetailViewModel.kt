/*
 * Exposes article-detail data to the UI by passing every call on to FERepository. The article feed
 * arrives through a repository-owned LiveData. Related feed, live blog, menu, bookmark and
 * read-state lookups return their results to a suspending caller. Bookmark changes, read marking
 * and feed loading are launched in viewModelScope, so they are cancelled when the ViewModel is
 * cleared.
 */
package com.zalsalio.android.article_detail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.article_detail.model.LiveBlogItem
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(private val feRepository: FERepository) : ViewModel() {

    /**
     * Fetched again from the repository on every access; loadArticleDetailFeed fills it instead of
     * returning data.
     */
    val articleDetailFeedLiveData: LiveData<List<ListHome>>
        get() = feRepository.getArticleDetailFeedLiveData()

    suspend fun getRelatedFeed(url: String?): List<ListHome> {
        // Tying the lookup to viewModelScope means that if the ViewModel is cleared, await throws
        // CancellationException in the caller.
        return viewModelScope.async {
            feRepository.getRelatedFeed(url)
        }.await()
    }

    suspend fun loadLiveBlogFeed(url: String?): List<LiveBlogItem> {
        return viewModelScope.async {
            feRepository.getLiveBlogFeed(url)
        }.await()
    }

    suspend fun getMenu() : MenuRoot?{
        return viewModelScope.async {
            feRepository.getMenuFromDb2()
        }.await()
    }

    fun loadArticleDetailFeed(url: String?) {
        viewModelScope.launch {
            feRepository.getArticleDetailFeed(url)
        }
    }

    suspend fun getBookmark(id: String?) : Item? {
        return viewModelScope.async {
            feRepository.getBookmark(id)
        }.await()
    }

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

    suspend fun checkIsRead(id: String?): IsRead? {
        // Unlike the other reads, this runs on the IO dispatcher inside the caller's coroutine,
        // not in viewModelScope.
        return withContext(Dispatchers.IO) {
            feRepository.checkIsRead(id)
        }
    }

    fun insertIsRead(isRead: IsRead?) {
        viewModelScope.launch {
            feRepository.insertIsRead(isRead)
        }
    }

}
