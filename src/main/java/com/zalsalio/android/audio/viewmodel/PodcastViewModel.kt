/*
 * Passes podcast feed requests to FERepository and republishes its feed LiveData, so callers start
 * a load by URL and observe the result separately.
 */
package com.zalsalio.android.audio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PodcastViewModel @Inject constructor(val feRepository: FERepository) : ViewModel() {

    val podcastFeedLiveData: LiveData<List<ListHome>> get() = feRepository.podcastFeedLiveData

    fun getPodcast(url: String) {
        // Runs in viewModelScope, so an unfinished load is cancelled when this ViewModel is
        // cleared.
        viewModelScope.launch {
            feRepository.getPodcastFeed(url)
        }
    }
}
