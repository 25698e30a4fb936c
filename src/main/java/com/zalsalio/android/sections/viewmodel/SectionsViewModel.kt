/*
 * Loads the stored menu once when the ViewModel is created and exposes it read-only through
 * getMenuLiveData; clearRecords passes a clear request to the repository.
 */
package com.zalsalio.android.sections.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SectionsViewModel @Inject constructor(val feRepository: FERepository) :
    ViewModel() {

    private val _menuLiveData = MutableLiveData<MenuRoot>()
    fun getMenuLiveData(): LiveData<MenuRoot> = _menuLiveData

    init {
        // Load the menu from the database as soon as the view model is created
        viewModelScope.launch {
            // The database read runs on the IO dispatcher. The result is assigned back on the main
            // thread, which setting LiveData.value requires.
            _menuLiveData.value = withContext(Dispatchers.IO) {
                async { feRepository.getMenuFromDb2() }.await()
            }
        }
    }

    fun clearRecords(){
        // Launched in viewModelScope, so it is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            feRepository.clearRecords()
        }
    }

}
