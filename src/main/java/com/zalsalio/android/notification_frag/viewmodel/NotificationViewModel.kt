/*
 * Backs the notification screen: it exposes the paged notification list from FERepository and
 * reads, adds and removes bookmarks through it. Writes are launched in viewModelScope without
 * waiting, so they are cancelled if the view model is cleared.
 */
package com.zalsalio.android.notification_frag.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The notification centre: the paged list of notified articles and their bookmark toggles.
 */
@HiltViewModel
class NotificationViewModel @Inject constructor(private val feRepository: FERepository) : ViewModel() {

    /**
     * cachedIn keeps loaded pages in viewModelScope, so collecting again after a configuration
     * change does not reload; each call still builds a new flow.
     */
    fun getNotification(url: String): Flow<PagingData<Item>> = feRepository.getNotification(url).cachedIn(viewModelScope)

    /**
     * Runs the lookup in viewModelScope and suspends the caller until the repository answers,
     * possibly with null.
     */
    suspend fun getBookmark(id: String?): Item? = viewModelScope.async { feRepository.getBookmark(id) }.await()

    fun insertBookmark(item: Item?) {
        viewModelScope.launch { feRepository.insertBookmark(item) }
    }

    fun removeBookmark(id: String?) {
        viewModelScope.launch { feRepository.removeBookmark(id) }
    }
}
