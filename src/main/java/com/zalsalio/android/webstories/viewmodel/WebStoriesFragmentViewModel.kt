/*
 * Supplies paged Item lists from the repository for a given url, keeping each paging flow cached
 * in the view model scope so collectors can share loaded pages.
 */
package com.zalsalio.android.webstories.viewmodel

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
class WebStoriesFragmentViewModel @Inject constructor(val feRepository: FERepository):ViewModel(){

/**
 * Each call wraps a new repository flow with its own cache, so callers should keep the returned
 * flow rather than calling again per collection.
 */
fun getData(url: String): Flow<PagingData<Item>> {
     return feRepository.getData(url).cachedIn(viewModelScope)
}

}
