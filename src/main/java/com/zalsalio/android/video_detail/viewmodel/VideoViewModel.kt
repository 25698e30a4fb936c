/*
 * Holds video detail screen state. On creation it loads the menu from the repository's database on
 * the IO dispatcher into private LiveData. getVideoData only triggers a fetch, and its results
 * come through the repository's shared video LiveData.
 */
package com.zalsalio.android.video_detail.viewmodel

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
class VideoViewModel @Inject constructor(
    val feRepository: FERepository, private val dataStoreManager: DataStoreManager
) : ViewModel() {
    private val _menuLiveData: MutableLiveData<MenuRoot?> =
        MutableLiveData<MenuRoot?>()
    /**
     * Collects the text-to-speech status flow on IO while it has active observers.
     */
    val getStatus = dataStoreManager.getStatusTextToSpeech().asLiveData(Dispatchers.IO)

    init {
        // Load the menu from the local database off the main thread
        viewModelScope.launch {
            // withContext resumes on viewModelScope's main dispatcher, so setting value directly
            // is allowed here.
            _menuLiveData.value = withContext(Dispatchers.IO) {
                async {
                    feRepository.getMenuFromDb2()
                }.await()
            }
        }
    }

    fun setStatus(status: Boolean) {
        // The write is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            dataStoreManager.setStatusTextToSpeech(status)
        }
    }

    /**
     * Reads the repository's LiveData on each access.
     */
    val videoLiveData: LiveData<List<ListHome>>
         get() = feRepository.videoFeedLiveData

    /**
     * Holds null until the database load completes.
     */
    val menuLiveData: LiveData<MenuRoot?> get() = _menuLiveData

    fun getVideoData(url: String) {
        viewModelScope.launch {
            feRepository.getVideoData(url)
        }

    }

}
