/*
 * Exposes profile actions to the UI without holding any state besides the repository. Each action
 * method launches a coroutine in viewModelScope that calls one repository method. The three
 * getters return the repository's LiveData on every read, so observers see whatever the repository
 * posts.
 */
package com.zalsalio.android.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.EventSingle
import com.zalsalio.android.profile.model.LogoutItem
import com.zalsalio.android.profile.model.ProfileUpdateModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.util.FERepository
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val repository: FERepository
) : ViewModel() {

    val logoutUserData: LiveData<Response<JsonElement>>
        get() = repository.logoutUserData

    val updateUserLiveData: LiveData<Response<JsonElement>>
        get() = repository.updateUserLiveData

    /**
     * Unlike the other two streams, values here come wrapped in EventSingle.
     */
    val generateOtpLiveData: LiveData<EventSingle<Response<JsonElement>>>
        get() = repository.generateOtpLiveData

    fun logoutUser(bearerToken: String, url: String, logoutItem: LogoutItem) {
        // viewModelScope cancels this call if the view model is cleared before it finishes.
        viewModelScope.launch {
            repository.logoutUser(bearerToken, url, logoutItem)
        }
    }

    fun updateUser(bearerToken: String, url: String, updateModel: ProfileUpdateModel) {
        viewModelScope.launch {
            repository.updateProfile(bearerToken, url, updateModel)
        }
    }

    fun setUpdateUserNull() {
        viewModelScope.launch {
            repository.setUpdateUserNull()
        }
    }

    fun generateOtp(bearerToken: String, url: String, request: OtpRequest) {
        viewModelScope.launch {
            // Delegates to the repository's generateOtpDeletion.
            repository.generateOtpDeletion(bearerToken, url, request)
        }
    }


}
