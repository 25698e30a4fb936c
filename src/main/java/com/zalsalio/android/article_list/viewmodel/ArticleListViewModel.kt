/*
 * Gives the UI access to article paging, bookmarks and read state by passing each call to the
 * injected repository. The paging flow is cached in viewModelScope, so new collectors after a
 * configuration change share pages that are already loaded. Writes are launched in viewModelScope,
 * return at once and are cancelled if the ViewModel is cleared. The two reads suspend the caller
 * until the repository answers.
 */
package com.zalsalio.android.article_list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class ArticleListViewModel @Inject constructor(val feRepository: FERepository) :
    ViewModel() {

    fun getBookmarkIdsLiveData(): LiveData<List<String>> = feRepository.getBookmarkIdsLiveData()

    /**
     * Each call creates its own cached flow, so pages are shared only among collectors of the same
     * returned instance.
     */
    fun getData(url: String): Flow<PagingData<Item>> =
        feRepository.getData(url = url).cachedIn(viewModelScope)

    suspend fun getBookmark(id: String?): Item? {
        // The lookup runs as a child of viewModelScope, which uses the main dispatcher, and the
        // caller waits for it; it is cancelled when the ViewModel is cleared.
        return viewModelScope.async {
            feRepository.getBookmark(id = id)
        }.await()
    }

    suspend fun checkIsRead(id: String?): IsRead? {
        // Unlike getBookmark, this read moves to the IO dispatcher and runs inside the caller's
        // own coroutine.
        return withContext(Dispatchers.IO) {
            feRepository.checkIsRead(id = id)
        }
    }

    /**
     * No result is sent back to the caller, so a read that follows may run before this removal has
     * finished.
     */
    fun removeBookmark(id: String) {
        viewModelScope.launch {
            feRepository.removeBookmark(id = id)
        }
    }

    fun insertBookmark(item: Item?) {
        viewModelScope.launch {
            feRepository.insertBookmark(item)
        }
    }

    fun insertIsRead(isRead: IsRead?) {
        viewModelScope.launch {
            feRepository.insertIsRead(isRead = isRead)
        }
    }
}
