/*
 * Starts a repository load of all shows for a URL and exposes the repository's LiveData for
 * observers.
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
class AllShowsViewModel @Inject constructor(val feRepository: FERepository) : ViewModel() {

    fun getAudioAllShows(url: String) {
        // The call's result is not used here; data reaches the UI through audioAllShowsLiveData,
        // and the load is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            feRepository.getAudioAllShows(url)
        }
    }

    /**
     * Read from the repository on each access, so this state is shared with other users of that
     * repository.
     */
    val audioAllShowsLiveData: LiveData<List<ListHome>>
        get() = feRepository.audioAllShowsLiveData
}
