/*
 * Reports who the user is and which page they view to a tracking service whose base URL is kept in
 * shared preferences. Each call reads the device id, login token and stored ids from preferences,
 * then does its network work in viewModelScope. pushUaMob asks generatePlFlUuId for any missing
 * ids, then builds one request from UserInfo and UserPageInfo and sends it. The ids come back and
 * are saved asynchronously, so a push only uses them from the next call on.
 */
package com.zalsalio.android.util.imply_integration

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.article_detail_infinite.model.AlsoReadTrackingModel
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.FERepository
import com.zalsalio.android.util.FESharedPreference
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class UserDataViewModel @Inject constructor(
    private val feRepository: FERepository,
    private val feSharedPreference: FESharedPreference,
    private val application: Application
) : ViewModel() {

    fun generatePlFlUuId(isLoggedIn: Boolean){
        val deviceId = NetworkUtils.getDeviceId(application)
        val uaApiUrl = feSharedPreference.getAllPreferenceTypeString("ua_api_url")
        val loginToken = feSharedPreference.getAllPreferenceTypeString("login_token")

        // Only an empty device id stops the call here; a null device id still reaches the
        // repository.
        if(deviceId != null && deviceId.isEmpty()) return
        viewModelScope.launch{
            val result = viewModelScope.async { feRepository.generatePlFlUuId(deviceId,loginToken,uaApiUrl,isLoggedIn)}
            // A null response, a failed status or an empty body leaves every stored id unchanged.
            result.await()?.takeIf { it.isSuccessful }?.body()?.let {
                val plUuId = it.asJsonObject?.get("pluuid")?.asString.orEmpty()
                val flUuId = it.asJsonObject?.get("fpuuid")?.asString.orEmpty()
                val myUuId = it.asJsonObject?.get("uuid")?.asString.orEmpty()

                if (plUuId.isNotEmpty()) {
                    feSharedPreference.setAllPreferenceTypeString("pluuid", plUuId)
                }
                if (flUuId.isNotEmpty()) {
                    feSharedPreference.setAllPreferenceTypeString("fpuuid", flUuId)
                    feSharedPreference.setAllPreferenceTypeString("uuid", flUuId)
                }
                // This block runs after the fpuuid block, so uuid wins for both keys: a reply with
                // fpuuid "a" and uuid "b" stores "b" under both.
                if (myUuId.isNotEmpty()) {
                    feSharedPreference.setAllPreferenceTypeString("fpuuid", myUuId)
                    feSharedPreference.setAllPreferenceTypeString("uuid", myUuId)
                }
            }
        }
    }
    /**
     * Null page fields become empty strings when the request is built, except storyId, which
     * becomes "0".
     */
    fun pushUaMob(storyId:String?="", authorName:String?="", pageReferrer:String?=""
    , pageType:String?="", pageUrl:String?="", sections:String?="", slug:String="",
                  tags:String?="", title:String?=""){

        val deviceId = NetworkUtils.getDeviceId(application)
        val loginToken = feSharedPreference.getAllPreferenceTypeString("login_token")
        val emailId = feSharedPreference.getAllPreferenceTypeString("user_email")
        val mobileNo = feSharedPreference.getAllPreferenceTypeString("user_mobile")
        val plUuId = feSharedPreference.getAllPreferenceTypeString("pluuid")
        val flUuId = feSharedPreference.getAllPreferenceTypeString("fpuuid")

        // An empty session id is replaced by a random one for this request only; the new value is
        // not written back to preferences.
        var sessionId = feSharedPreference.getAllPreferenceTypeString("sessionId")

        // For when user is logged in and plUuId has not been stored yet
        if (loginToken.isNotEmpty()) {
            if (plUuId.isEmpty()) {
                // generatePlFlUuId returns before its request finishes, so plUuId and flUuId below
                // still hold the values read above.
                generatePlFlUuId(true)
            }
        }

        // For when no flUuId has been stored yet generate flUuId
        if (flUuId.isEmpty()) {
            // A logged-in user with no stored ids triggers two requests, one with isLoggedIn true
            // and one with false.
            generatePlFlUuId(false)
        }

        // Adding sessionId if it is empty
        if (sessionId.isEmpty()) {
            sessionId = UUID.randomUUID().toString()
        }

        // With a null device id no request model is built, and nothing is sent.
        val uaUserInfo =
            NetworkUtils.getDeviceId(application)?.let {
                UserInfo(loginToken, it, emailId, flUuId, NetworkUtils.getIpv4HostAddress(), mobileNo, plUuId,sessionId)
            }
        val uaPageInfo = UserPageInfo(
            storyId ?: "0", authorName ?: "", pageReferrer ?: "", pageType ?: "",
            pageUrl ?: "", sections ?: "", slug, tags ?: "", title ?: ""
        )
        // The fifth argument is 2 when a login token is stored and 3 otherwise.
        val uaMobRequestModel = uaUserInfo?.let { userInfo ->
            UaMobRequestModel(
                1,
                1,
                3,
                storyId ?: "0",
                if (loginToken.isEmpty()) 3 else 2,
                userInfo,
                uaPageInfo

            )
        }

        viewModelScope.launch {
            // The path is appended with no separator, so the stored base URL needs its own
            // trailing slash.
            val uaApiUrl =
                feSharedPreference.getAllPreferenceTypeString("ua_api_url") +
                        "capture/v2/uamob"
                uaMobRequestModel?.let {
                    deviceId?.let { fingerprint ->
                        feRepository.pushUaMob(
                            it,
                            uaApiUrl,
                            fingerprint,loginToken
                        )
                    }
                }
        }

    }

    /**
     * Posts to the same endpoint as pushUaMob and is skipped when the device id is null.
     */
    fun pushAlsoRead(alsoReadTrackingModel: AlsoReadTrackingModel){
        val deviceId = NetworkUtils.getDeviceId(application)
        val loginToken = feSharedPreference.getAllPreferenceTypeString("login_token")
        viewModelScope.launch {
            val uaApiUrl =
                feSharedPreference.getAllPreferenceTypeString("ua_api_url") +
                        "capture/v2/uamob"

                deviceId?.let {
                    feRepository.pushAlsoRead(alsoReadTrackingModel, uaApiUrl, it,loginToken)
                }

        }
    }
}
