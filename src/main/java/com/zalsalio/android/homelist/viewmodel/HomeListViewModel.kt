/*
 * Exposes repository data to the UI and forwards user actions to the repository on the ViewModel's
 * coroutine scope. On creation it loads the menu once and starts copying a repository LiveData of
 * user categories into its own MutableLiveData through a forever observer, which onCleared
 * detaches. Bookmark ids and the home feed are read directly from repository LiveData. Write
 * methods launch and return at once, while suspend getters wait for the repository result.
 */
package com.zalsalio.android.homelist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.commoditymodel.CommodityDataModel
import com.zalsalio.android.homelist.model.HomeRoot
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.MarketWatchResponse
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
class HomeListViewModel @Inject constructor(private val feRepository: FERepository) : ViewModel() {

    private val _menuLiveData = MutableLiveData<MenuRoot?>()

    val bookmarkIdsLiveData: LiveData<List<String>> = feRepository.getBookmarkIdsLiveData()
    val userCategoriesLiveData = MutableLiveData<List<UserCategories>>()

    /**
     * observeForever delivers on the main thread, so assigning value directly here is allowed.
     */
    private val userCategoriesObserver = Observer<List<UserCategories>> { userCategoriesLiveData.value = it }

    /**
     * Kept so onCleared removes the observer from the same LiveData instance it was added to; null
     * until the second init coroutine has run.
     */
    private var userCategoriesSource: LiveData<List<UserCategories>>? = null

    val menuLiveData: LiveData<MenuRoot?>
        get() = _menuLiveData

    val homeFeedLiveData: LiveData<HomeRoot?>
        get() = feRepository.getHomeFeedLiveData()

    init {
        viewModelScope.launch {
            // The assignment happens after withContext returns, so setValue runs back on
            // viewModelScope's main dispatcher, not on IO; the inner async is awaited at once and
            // adds no concurrency.
            _menuLiveData.value = withContext(Dispatchers.IO) {
                async {
                    feRepository.getMenuFromDb2()
                }.await()
            }
        }

        viewModelScope.launch {
            // observeForever has no lifecycle owner, so the observer stays registered until
            // onCleared removes it.
            val source = feRepository.getUserCategoriesLive()
            source.observeForever(userCategoriesObserver)
            userCategoriesSource = source
        }
    }

    override fun onCleared() {
        // Null when the init coroutine never ran, for example if the scope was cancelled first;
        // then there is nothing to remove.
        userCategoriesSource?.removeObserver(userCategoriesObserver)
        userCategoriesSource = null
        super.onCleared()
    }

    fun getHomeFeed(url: String) {
        viewModelScope.launch {
            feRepository.getHomeFeed(url)
        }
    }

    suspend fun getBookmark(id: String?): Item? {
        // Runs in viewModelScope, not the caller's scope, so once the ViewModel is cleared the
        // await throws CancellationException in the caller.
        return viewModelScope.async {
            feRepository.getBookmark(id)
        }.await()
    }

    suspend fun checkIsRead(id: String?): IsRead? {
        // Unlike the other getters, this runs in the caller's own coroutine on IO, so cancellation
        // follows the caller rather than the ViewModel.
        return withContext(Dispatchers.IO) {
            feRepository.checkIsRead(id)
        }
    }

    suspend fun getMarketWatch(url : String?): MarketWatchResponse? {
        return viewModelScope.async {
            feRepository.getMarketWatchFeed(url)
        }.await()
    }

    suspend fun getCommodity(bearerToken: String?, url: String?): Pair<CommodityDataModel?, ArrayList<String>> {
        return viewModelScope.async {
            feRepository.getCommodity(bearerToken, url)
        }.await()
    }

    /**
     * Returns before the repository work finishes, so an immediate read may not yet reflect the
     * removal; the same holds for every launch-based write below.
     */
    fun removeBookmark(id: String) {
        viewModelScope.launch {
            feRepository.removeBookmark(id)
        }
    }

    fun insertBookmark(item: Item?) {
        viewModelScope.launch {
            feRepository.insertBookmark(item)
        }
    }

    fun insertIsRead(isRead: IsRead?) {
        viewModelScope.launch {
            feRepository.insertIsRead(isRead)
        }
    }

    fun insertUserCategories(userCategory: UserCategories) {
        viewModelScope.launch {
            feRepository.insertUserCategories(userCategory)
        }
    }

    fun insertUserCategoriesUnfollow(userCategoryUnfollow: UserCategoriesUnfollow){
        viewModelScope.launch {
            feRepository.insertUserCategoriesUnfollow(userCategoryUnfollow)
        }
    }

    fun removeUserCategory(title: String) {
        viewModelScope.launch {
            feRepository.removeUserCategory(title)
        }
    }

    fun removeUserCategoryUnfollow(title: String){
        viewModelScope.launch {
            feRepository.removeUserCategoryUnfollow(title)
        }
    }

    /**
     * Same viewModelScope async-and-await pattern as getBookmark, with the same cancellation
     * behaviour.
     */
    suspend fun getUserCategoriesAsync(): List<UserCategories>? {
        return viewModelScope.async {
            feRepository.getUserCategoriesAsync()
        }.await()
    }

    suspend fun getUserCategoriesUnfollowAsync(): List<UserCategoriesUnfollow>?{
        return viewModelScope.async {
            feRepository.getUserCategoriesUnfollowAsync()
        }.await()
    }
}
