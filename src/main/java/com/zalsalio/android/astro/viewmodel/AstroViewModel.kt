/*
 * Exposes the astro feed held by FERepository as LiveData and asks the repository to load it from
 * a URL inside a coroutine tied to this ViewModel's lifetime.
 */
package com.zalsalio.android.astro.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AstroViewModel @Inject constructor(val feRepository: FERepository) : ViewModel() {

    /**
     * The getter asks the repository on every access instead of keeping its own LiveData.
     */
    val astroFeedLiveData: LiveData<List<ListHome>>
        get() = feRepository.getAstroFeedLiveData()

    fun getAstroFeed(url: String) {
        viewModelScope.launch {
            feRepository.getAstroFeed(url)
        }
    }

}
