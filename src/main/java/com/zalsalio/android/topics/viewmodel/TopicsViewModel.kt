/*
 * Backs a topics screen by loading a menu once, when the view model is created, and publishing it
 * as observable live data. Follow and unfollow category changes go to the repository as coroutines
 * that are not awaited. The two suspend getters return the saved lists to a caller that awaits
 * them.
 */
package com.zalsalio.android.topics.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class TopicsViewModel @Inject constructor(val feRepository: FERepository) : ViewModel() {

    /**
     * Only this class writes the menu, and observers get the read-only view below.
     */
    private val _menuLiveData = MutableLiveData<MenuRoot>()
    val menuLiveData: LiveData<MenuRoot>
        get() = _menuLiveData


    /**
     * Reads the menu on the IO dispatcher, then sets the value back in the main-thread scope, so
     * observers see nothing until the read finishes.
     */
    init {
        viewModelScope.launch {
            _menuLiveData.value = withContext(Dispatchers.IO) {
                async {
                    feRepository.getMenuFromDb2()
                }.await()
            }
        }
    }

    /**
     * Returns at once, and the insert is cancelled if the view model is cleared first.
     */
    fun insertUserCategories(userCategory: UserCategories) {
        viewModelScope.launch {
            feRepository.insertUserCategories(userCategory)
        }
    }

    fun insertUserCategoriesUnfollow(userCategoryUnfollow: UserCategoriesUnfollow) {
        viewModelScope.launch {
            feRepository.insertUserCategoriesUnfollow(userCategoryUnfollow)
        }
    }

    fun removeUserCategory(title: String) {
        viewModelScope.launch {
            feRepository.removeUserCategory(title)
        }
    }

    fun removeUserCategoryUnfollow(title: String) {
        viewModelScope.launch {
            feRepository.removeUserCategoryUnfollow(title)
        }
    }

    /**
     * Runs in the view model scope rather than the caller's, so cancelling the caller does not
     * stop the repository call.
     */
    suspend fun getUserCategoriesAsync(): List<UserCategories> {
        return viewModelScope.async {
            feRepository.getUserCategoriesAsync()
        }.await()
    }

    suspend fun getUserCategoriesUnfollowAsync(): List<UserCategoriesUnfollow> {
        return viewModelScope.async {
            feRepository.getUserCategoriesUnfollowAsync()
        }.await()
    }
}
