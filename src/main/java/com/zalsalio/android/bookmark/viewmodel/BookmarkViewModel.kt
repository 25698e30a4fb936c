/*
 * Passes screen requests to the repository: reads return a live list or suspend until one item is
 * loaded, while writes are launched in viewModelScope, return at once with no result and are
 * cancelled if the view model is cleared.
 */
package com.zalsalio.android.bookmark.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The saved-articles screen: the saved list as it changes, the save toggle, and "mark all unread".
 */
@HiltViewModel
class BookmarkViewModel @Inject constructor(private val feRepository: FERepository) : ViewModel() {

    fun getBookmarkFeedLiveData(): LiveData<List<Item>> = feRepository.getBookmarksLive()

    /**
     * async followed at once by await suspends the caller until the lookup ends; a null id is
     * passed on as is.
     */
    suspend fun getBookmark(id: String?): Item? = viewModelScope.async { feRepository.getBookmark(id) }.await()

    fun insertBookmark(item: Item?) {
        // The write is fire-and-forget, so callers get no signal when it finishes, and the list
        // above reflects it only after the repository updates.
        viewModelScope.launch { feRepository.insertBookmark(item) }
    }

    fun removeBookmark(id: String?) {
        viewModelScope.launch { feRepository.removeBookmark(id) }
    }

    fun clearRecords() {
        viewModelScope.launch { feRepository.clearRecords() }
    }
}
