/*
 * Exposes a paged stream of Item for a given URL from the repository. The stream is cached in
 * viewModelScope, so collectors and configuration changes share the loaded pages, and each call
 * builds a new cached flow.
 */
package com.zalsalio.android.video_list.viewmodel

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
class VideoListViewModel @Inject constructor(val feRepository: FERepository) : ViewModel() {

    fun getData(url: String): Flow<PagingData<Item>> =
        feRepository.getData(url).cachedIn(viewModelScope)

}
