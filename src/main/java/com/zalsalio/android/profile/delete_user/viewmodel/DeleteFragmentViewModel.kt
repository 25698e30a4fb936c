/*
 * Runs account deletion by one-time code: one call asks the repository to send a code and another
 * verifies it. Results come back through repository LiveData, not return values.
 */
package com.zalsalio.android.profile.delete_user.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.EventSingle
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.util.FERepository
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class DeleteFragmentViewModel @Inject constructor(
    private val repository: FERepository
) : ViewModel() {

    /**
     * Read from the repository on each access, so this class holds no state of its own.
     */
    val generateOtpLiveData: LiveData<EventSingle<Response<JsonElement>>> get() = repository.generateOtpLiveData
    val resultOtpVerification: LiveData<EventSingle<Response<JsonElement>>> get() = repository.resultOtpVerificationLiveData

    fun generateOtpDeletion(bearerToken: String, url: String, request: OtpRequest) {
        // Launched in viewModelScope, so a pending request is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            repository.generateOtpDeletion(bearerToken, url, request)
        }
    }

    fun verifyOtpAccountDeletion(bearerToken: String, url: String?) {
        viewModelScope.launch {
            repository.verifyOtpAccountDeletion(bearerToken, url)
        }
    }
}
