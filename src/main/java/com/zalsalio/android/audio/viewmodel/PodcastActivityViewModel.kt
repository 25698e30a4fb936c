/*
 * Backs the podcast screen: it loads the menu once when built, reads and writes the stored
 * text-to-speech flag through DataStoreManager, and starts single-podcast loads whose results
 * appear in the repository's LiveData.
 */
package com.zalsalio.android.audio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.FERepository
import com.zalsalio.android.util.datastore.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PodcastActivityViewModel @Inject constructor(
    val feRepository: FERepository,
    val dataStoreManager: DataStoreManager
) : ViewModel() {

    /**
     * Stays null until the init coroutine finishes.
     */
    val menuLiveData = MutableLiveData<MenuRoot?>()
    /**
     * Collects the stored flag on the IO dispatcher only while observed, so writes from setStatus
     * show up here.
     */
    val getStatus = dataStoreManager.getStatusTextToSpeech().asLiveData(context = Dispatchers.IO)

    init {
        viewModelScope.launch {
            // The database read runs on IO and its result is assigned back on viewModelScope's
            // main dispatcher; calling await right after async makes this sequential.
            menuLiveData.value = withContext(Dispatchers.IO) {
                async { feRepository.getMenuFromDb2() }.await()
            }
        }
    }
    fun setStatus(status: Boolean) {
        viewModelScope.launch {
            dataStoreManager.setStatusTextToSpeech(status)
        }
    }

    fun getSingleAudio(url: String) {
        viewModelScope.launch {
            feRepository.getSinglePodcast(url)
        }
    }

    val singlePodCastLiveData: LiveData<List<ListHome>>
        get() = feRepository.singlePodCastLiveData
}
