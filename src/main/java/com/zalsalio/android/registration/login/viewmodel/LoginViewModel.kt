/*
 * Forwards login, signup, OTP, profile, newsletter and forgot-password requests to FERepository,
 * each inside a viewModelScope coroutine. The request methods return nothing, and the LiveData
 * properties read straight from the repository. Screens start a request here and observe those
 * properties. The Google sign-in account is the only state kept in this class: handleSignInResult
 * writes it and signedInAccount exposes it. Coroutines launched here are cancelled when the
 * ViewModel is cleared, so a request still running at that point does not finish.
 */
package com.zalsalio.android.registration.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.EventSingle
import com.zalsalio.android.profile.model.ProfileUpdateModel
import com.zalsalio.android.registration.login.model.CreateUserModel
import com.zalsalio.android.registration.login.model.ForgotPasswordModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.newsletter.NewsletterSubscription
import com.zalsalio.android.util.FERepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.http.Url

@HiltViewModel
class LoginViewModel @Inject constructor(val feRepository: FERepository, val application: Application) :
    ViewModel() {
    /**
     * Only handleSignInResult writes this, and signedInAccount exposes it read-only, so views
     * cannot set the account themselves.
     */
    private val _signedInAccount = MutableLiveData<GoogleSignInAccount>()
    val signedInAccount: LiveData<GoogleSignInAccount> get() = _signedInAccount

    // region login/create user to backend
    val socialUserLiveData: LiveData<EventSingle<Response<JsonElement>>>
        get() = feRepository.socialUserLiveData

    /**
     * Each getter reads the repository field on every access, so this class keeps no copy and
     * observers receive whatever the repository posts.
     */
    val generateOtpLiveData: LiveData<EventSingle<Response<JsonElement>>>
        get() = feRepository.generateOtpLiveData

    val generateOtpLiveDataGoogle: LiveData<EventSingle<Response<JsonElement>>>
        get() = feRepository.generateOtpLiveDataGoogle

    val createLoginUserLiveData: LiveData<EventSingle<Response<JsonElement>>>
        get() = feRepository.createLoginUserLiveData

    /**
     * Unlike the neighbouring properties, this one is a plain Response rather than an EventSingle
     * wrapper.
     */
    val getUserLiveData: LiveData<Response<JsonElement>>
        get() = feRepository.getUserLiveData

    val loginUserLiveDataSignup: LiveData<EventSingle<Response<JsonElement>>>
        get() = feRepository.loginUserLiveDataSignup

    /**
     * Returns at once. The caller gets no value here, and the repository call is cancelled if the
     * ViewModel is cleared first.
     */
    fun generateOtp(url: String, request: OtpRequest) {
        viewModelScope.launch {
            feRepository.generateOtp(url, request)
        }
    }

    fun generateOtpGoogle(url: String, request: OtpRequest) {
        viewModelScope.launch {
            feRepository.generateOtpGoogle(url, request)
        }
    }

    /**
     * The token and URL are passed through unchanged, with no prefix or validation added here.
     */
    fun updateProfile(bearerToken: String, url:String, updateModel: ProfileUpdateModel) {
        viewModelScope.launch {
            feRepository.updateProfile(bearerToken,url,updateModel)
        }
    }

    fun getUserDetails (bearerToken:String, url: String) {
        viewModelScope.launch {
            feRepository.getUserDetails(bearerToken,url)
        }
    }

    fun createAndLoginUser(url: String, user: CreateUserModel) {
        viewModelScope.launch {
            feRepository.createAndLoginUser(url, user)
        }
    }

    fun setLoginNull() {
    }

    fun loginUserSignup(url: String, createUserModel: CreateUserModel) {
        viewModelScope.launch {
            feRepository.loginUserSignup(url, createUserModel)
        }
    }

    fun socialRegister(url: String, createUserModel: CreateUserModel) {
        viewModelScope.launch {
            feRepository.socialRegister(url, createUserModel)
        }
    }
    // endregion

    fun postNewsLetter(url: String, newsletterSubscription: NewsletterSubscription) {
        viewModelScope.launch {
            feRepository.postNewsLetter(url, newsletterSubscription)
        }
    }

    // region verify otp

    val resultOtpVerification: LiveData<EventSingle<Response<JsonElement>>>
        get() = feRepository.resultOtpVerificationLiveData

    val resultOtpForgotPassword: LiveData<Response<JsonElement>>
        get() = feRepository.resultForgotPasswordLiveData

    val updateUserLiveData: LiveData<Response<JsonElement>>
        get() = feRepository.updateUserLiveData

    /**
     * A null url is handed to the repository as is, because nothing here checks it.
     */
    fun verifyOtp(@Url url: String?) {
        viewModelScope.launch {
            feRepository.verifyOtp( url)
        }
    }

    /**
     * The bearer token goes to the repository exactly as the caller supplies it.
     */
    fun verifyOtpAccountDeletion(bearerToken:String,@Url url: String?) {
        viewModelScope.launch {
            feRepository.verifyOtpAccountDeletion(bearerToken, url)
        }
    }

    fun generateOtpAccountDeletion(bearerToken:String, url: String, request: OtpRequest) {
        viewModelScope.launch{
            feRepository.generateOtpDeletion(bearerToken,url, request)
        }
    }

    // endregion

    // region forgot password

    fun forgotPassword(url: String, forgetPasswordModel: ForgotPasswordModel) {
        viewModelScope.launch {
            feRepository.forgotPassword(url, forgetPasswordModel)
        }
    }


    /**
     * Assigning value must happen on the main thread. A null account is stored as well, and
     * observers are notified with null.
     */
    fun handleSignInResult(account: GoogleSignInAccount?) {
        _signedInAccount.value = account
    }

    // endregion
}
