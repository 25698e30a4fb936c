/*
 * Hilt-injected ViewModel that exposes paged Item lists, built by the repository from a given URL.
 */
package com.zalsalio.android.audio.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class AllShowDetailViewModel @Inject constructor(val feRepository: FERepository) :
    ViewModel() {
    fun getData(url: String): Flow<PagingData<Item>> {
        // cachedIn keeps loaded pages in viewModelScope so collectors can reuse them, but each
        // call to getData builds a new cached flow.
        return feRepository.getData(url).cachedIn(viewModelScope)

    }
}
