/*
 * Exposes the home screen's menu data and record clearing from FERepository, with both calls
 * running in viewModelScope so the work is tied to this ViewModel's lifetime.
 */
package com.zalsalio.android.homeviewpager.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class HomeFragmentViewModel @Inject constructor(val feRepository: FERepository) :
    ViewModel() {

    private val _menuLiveData = MutableLiveData<MenuRoot>()
    val menuLiveData: LiveData<MenuRoot>
        get() = _menuLiveData

    /**
     * Runs the repository read in viewModelScope and suspends on await, so the caller gets the
     * menu, or null, once the read finishes.
     */
    suspend fun getMenu(): MenuRoot? {
        return viewModelScope.async {
            feRepository.getMenuFromDb2()
        }.await()
    }


    fun clearRecords() {
        viewModelScope.launch {
            feRepository.clearRecords()
        }
    }

}
