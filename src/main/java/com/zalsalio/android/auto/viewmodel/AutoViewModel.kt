/*
 * Serves a screen by passing menu, feed, read-state and bookmark requests to FERepository. The
 * menu is loaded once, at construction, into menuLiveData. The feed and bookmark ids are read
 * straight from the repository's LiveData. Feed loads and bookmark edits run as coroutines in
 * viewModelScope, and callers do not wait for them.
 */
package com.zalsalio.android.auto.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
class AutoViewModel @Inject constructor(private val feRepository: FERepository) : ViewModel() {
    val menuLiveData = MutableLiveData<MenuRoot>()

    val bookmarkIdsLiveData: LiveData<List<String>> = feRepository.getBookmarkIdsLiveData()

    init {
        viewModelScope.launch {
            // The IO work runs off the main thread, and the result is assigned back on
            // viewModelScope's main dispatcher, which setting LiveData.value requires.
            menuLiveData.value = withContext(Dispatchers.IO) {
                async { feRepository.getMenuFromDb2() }.await()
            }
        }
    }
    val autoFeedLiveData: LiveData<List<ListHome>> get() = feRepository.autoFeedLiveData

    fun getAutoFeed(url:String){
        viewModelScope.launch {
            feRepository.getAutoFeed(url)
        }
    }

    /**
     * Callers suspend until the IO lookup ends, and a null id is passed to the repository as it
     * is.
     */
    suspend fun checkIsRead(id: String?): IsRead?{
        return withContext(Dispatchers.IO) {  feRepository.checkIsRead(id) }
    }

    suspend fun getBookmark(id: String?): Item?{
        // This is awaited at once, so it acts as a plain suspending call that is cancelled along
        // with viewModelScope.
        return viewModelScope.async {  feRepository.getBookmark(id) }.await()
    }
    fun removeBookmark(id: String) {
        viewModelScope.launch {
            feRepository.removeBookmark(id)
        }
    }

    fun insertBookmark(item: Item?){
        viewModelScope.launch {
            feRepository.insertBookmark(item)
        }
    }
}
