/*
 * The view model behind the main activity passes each call through to FERepository or
 * DataStoreManager, and launches most of them on viewModelScope so they are cancelled when the
 * model is cleared. On creation it requests the menu, or shows a toast when offline. It also
 * mirrors the repository's bookmark count into bookmarkCountLiveData through a forever observer,
 * which onCleared detaches. The two settings flags are read as LiveData collected on
 * Dispatchers.IO and written through setStatus and setVideoStatus.
 */
package com.zalsalio.android.activity.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.SubscriptionModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FERepository
import com.zalsalio.android.util.ads_model.AdsItemHome
import com.zalsalio.android.util.datastore.DataStoreManager
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class ActivityMainViewModel @Inject constructor(
    private val feRepository: FERepository,
    val application: Application,
    private val dataStoreManager: DataStoreManager
) :
    ViewModel() {

    val bookmarkCountLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * Copies each emitted count, null included, into bookmarkCountLiveData; it is kept as a field
     * so the same instance can be removed later.
     */
    private val bookmarkCountObserver = Observer<Int?> { bookmarkCountLiveData.value = it }

    /**
     * Stays null until the init coroutine has fetched the source; onCleared uses it to detach the
     * observer.
     */
    private var bookmarkCountSource: LiveData<Int>? = null

    val getStatus = dataStoreManager.getStatusTextToSpeech().asLiveData(Dispatchers.IO)

    val getVideoStatus = dataStoreManager.getStatusVideo().asLiveData(Dispatchers.IO)

    init {
      viewModelScope.launch {
          if(AppUtil.NetworkUtils.isNetworkAvailable(application)) {
              feRepository.getMenu()
          }else{
              Toast.makeText(application, "No Internet", Toast.LENGTH_SHORT).show()
          }
        }
        viewModelScope.launch {
            val source = feRepository.getBookmarkCount()
            // observeForever has no lifecycle owner, so the observer stays attached to the source
            // until onCleared removes it.
            source.observeForever(bookmarkCountObserver)
            bookmarkCountSource = source

        }


    }

    override fun onCleared() {
        // The ?. skips removal when the model is cleared before the init coroutine stored the
        // source.
        bookmarkCountSource?.removeObserver(bookmarkCountObserver)
        bookmarkCountSource = null
        super.onCleared()
    }

    fun getAdsFeedLiveData(): LiveData<AdsItemHome> = feRepository.getAdsFeedLiveData()

    fun getAdsFeed(url: String) {
        viewModelScope.launch {
            feRepository.getAdsFeed(url)
        }

    }


    /**
     * Each read calls the repository's getMenu again; this view model keeps no copy.
     */
    val menuLiveData: LiveData<MenuRoot>
        get() = feRepository.getMenu()

    val subscriptionLiveData: LiveData<SubscriptionModel?>
        get() = feRepository.getSubscriptionLiveData()


    fun isSubscription(bearerToken: String, url: String) {
        viewModelScope.launch {
            feRepository.isSubscription(bearerToken, url)
        }
    }

    /**
     * Starts async on viewModelScope and awaits it at once, so the caller suspends until the
     * repository returns.
     */
    suspend fun getMenuFromDb2(): MenuRoot? {
        return viewModelScope.async {
            return@async feRepository.getMenuFromDb2()
        }.await()
    }


    fun setStatus(status: Boolean) {
        viewModelScope.launch {
            dataStoreManager.setStatusTextToSpeech(status)
        }
    }
    fun setVideoStatus(status: Boolean) {
        viewModelScope.launch {
            dataStoreManager.setStatusVideo(status)
        }
    }

    /**
     * Uses the same async-then-await pattern, passing the nullable url unchanged.
     */
    suspend fun getCommodityToken(url: String?): Response<JsonElement?>? {
        return viewModelScope.async {
            return@async feRepository.getCommodityToken(url)
        }.await()
    }
}
