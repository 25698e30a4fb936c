/*
 * Supplies paged Item lists from the repository for a given URL.
 */
package com.zalsalio.android.photo_list.viewmodel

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
class PhotoListViewModel @Inject constructor(
        val feRepository: FERepository
) : ViewModel() {

        fun getData(url : String) : Flow<PagingData<Item>> {

                // cachedIn keeps loaded pages in viewModelScope, so re-collecting after a
                // configuration change reuses them, but each call still builds a new flow.
                return feRepository.getData(url).cachedIn(viewModelScope)
        }

}
