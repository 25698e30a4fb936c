/*
 * Signs the user in with the Facebook SDK as soon as the screen opens, then trades the Facebook
 * identity for a session on the app's own backend. onCreate reads the caller's extras, starts the
 * Facebook login and registers a callback. The SDK's result comes back through onActivityResult,
 * and updateUI then fetches the profile with a Graph request. socialRegister posts a registration,
 * and when its LiveData emits, loginUser posts a login that observeLogin handles. On success,
 * observeLogin stores the session, may subscribe the email to the newsletter and opens
 * HomeActivity according to from; profile details are written to FESharedPreference along the way.
 */
package com.zalsalio.android.registration.login

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.widget.Toast
import androidx.activity.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.registration.login.model.CreateUserModel
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel
import com.zalsalio.android.registration.newsletter.NewsletterSubscription
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.google.gson.JsonElement
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt generates the Hilt_LoginWithFacebook base class, and it injects feSharedPreference during
 * super.onCreate, so the field is ready before the rest of onCreate runs.
 */
@AndroidEntryPoint
class LoginWithFacebook : Hilt_LoginWithFacebook() {

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private lateinit var loginManager: LoginManager
    /**
     * callbackManager is set only in setDefaultBehavior, and onActivityResult needs it to pass the
     * SDK's login result on to the registered callback.
     */
    private lateinit var callbackManager : CallbackManager
    /**
     * viewModels() creates both ViewModels lazily, scoped to this activity, so their LiveData
     * survive configuration changes and can emit to observers attached again afterwards.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val userDataViewModel: UserDataViewModel by viewModels()

    /**
     * This value is read from the intent and decides whether observeLogin also posts a newsletter
     * subscription after a successful login.
     */
    private var isNewsLetterChecked : Boolean = false

    /**
     * from chooses the branch in observeLogin. sectionPosition comes from the extra keyed "0" and
     * postId from "post_id", and both are forwarded only on the "article" path.
     */
    private var from = ""
    private var sectionPosition = "0"
    private var postId: String? = "0"

    /**
     * loginUser removes the existing observers of createLoginUserLiveData only when this flag is
     * true.
     */
    private var isObservingLoginResponse = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras are read only when "from" is present; otherwise from stays "",
        // sectionPosition "0", postId "0" and the newsletter flag false. If "from" is present but
        // "post_id" is absent, postId becomes null.
        if(intent != null && intent.getStringExtra("from") != null) {
            from = (intent.getStringExtra("from") as String?).toString()
            if(intent.getStringExtra("0") != null) {
                sectionPosition = (intent.getStringExtra("0") as String?).toString()
            }
            postId = intent.getStringExtra("post_id")
            isNewsLetterChecked = intent.getBooleanExtra("isNewsLetterChecked", false)
        }

        loginManager = LoginManager.getInstance()

        try {
            FacebookSdk.sdkInitialize(applicationContext)
            // Logging out first clears any stored Facebook access token, so every visit starts a
            // new login instead of reusing an old session.
            loginManager.logOut()
            // NATIVE_WITH_FALLBACK tries the installed Facebook app first and falls back to the
            // web dialog.
            loginManager.setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK)
            // The login returns asynchronously through onActivityResult, so it is enough to
            // register the callback on the next line, after the login has started.
            loginManager.logInWithReadPermissions(
                this, listOf("public_profile, email")
            )
            setDefaultBehavior()
        } catch (e: Exception) {
            Toast.makeText(this, "Connection error, please try again", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setDefaultBehavior() {
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {

                // Exceptions thrown by updateUI are caught here with no message, and the screen
                // stays open.
                override fun onSuccess(result: LoginResult) {
                    try {
                        updateUI(result)
                    } catch (e: Exception) {
                    }
                }

                // A cancelled login just closes the screen without a message.
                override fun onCancel() {
                    finish()
                }

                override fun onError(error: FacebookException) {
                    Toast.makeText(this@LoginWithFacebook, getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
                    finish()
                }
            })
    }


    /**
     * Only an unexpired token leads to a Graph request; with an expired token nothing is requested
     * and the screen stays open.
     */
    private fun updateUI(loginResult: LoginResult) {
        try {
            val accessToken = loginResult.accessToken
            if(!accessToken.isExpired) {
                // The callback runs once the Graph response arrives. Each failure branch below (no
                // response, no JSON, or a JSONException) shows try_again and finishes.
                val request = GraphRequest.newMeRequest(
                    accessToken) { _, response ->

                    if (response != null) {
                        val jsonObject = response.jsonObject
                        val token = accessToken.token
                        try {
                            if (jsonObject != null) {
                                // id and email stay "" when the response lacks these fields, for
                                // example when the email permission was not granted.
                                var id = ""
                                if (jsonObject.has("id")) {
                                    id = jsonObject.getString("id")
                                }

                                var email = ""
                                if (jsonObject.has("email")) {
                                    email = jsonObject.getString("email")
                                }

                                val data = jsonObject.optJSONObject("picture")
                                // picUrl is null when there is no picture object, and then
                                // toString() stores the text "null" under user_image_url.
                                val picUrl = data?.optJSONObject("data")?.optString("url", "")
                                feSharedPreference.setAllPreferenceTypeString("user_image_url", picUrl.toString())

                                // trim drops every character at or below a space, so an email of "
                                // " counts as empty, and the screen closes without registering.
                                if (email.trim { it <= ' ' }.isNotEmpty()) {
                                    socialRegister(email = email, id = id, socialToken = token, loggedInVia = "Logged in via Facebook")
                                } else {
                                    finish()
                                }
                            } else {
                                Toast.makeText(applicationContext, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                                finish()
                            }

                        } catch (e: JSONException) {
                            Toast.makeText(applicationContext, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }else{
                        Toast.makeText(applicationContext, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                        finish()
                    }

                }

                val parameters = Bundle()
                parameters.putString("fields", "id, name, first_name, last_name, email,picture.type(large)") //this will provide details set in the quotes of fields.
                request.parameters = parameters
                request.executeAsync()
            }
        } catch (e: Exception) {
            finish()
        }
    }


    private fun socialRegister(email: String, id: String, socialToken: String, loggedInVia: String) {
        // Passwords are empty because the account is tied to social_id and social_token. The
        // device id goes in as the fingerprint, and loginwith is a fixed JSON string.
        val socialModal = CreateUserModel(user_fingerprint = AppUtil.NetworkUtils.getDeviceId(this), user_email = email, user_password = "", loginwith = "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}", user_reg_channel = "g", p_user_password = "", social_id = id, social_token = socialToken)

        // The registration goes to the stored sso_login_url plus "user".
        viewModel.socialRegister(feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"user", socialModal)

        // Once the registration emits a result that getContentIfNotHandled returns as non-null,
        // login runs whether or not the registration succeeded. The success toast is the only
        // thing that depends on isSuccessful.
        viewModel.socialUserLiveData.observe(this) { result ->

            val liveDataResult = result.getContentIfNotHandled()

            liveDataResult?.let {
                if (liveDataResult.isSuccessful) {
                    Toast.makeText(this, "Result Successful",Toast.LENGTH_SHORT).show()
                }

                // call to login a user
                loginUser(emailId = email, loginWith = loggedInVia, userRegChannel = "f", socialID = id, socialToken = socialToken)
            }
        }
    }


    /**
     * Every parameter has a default of "", so the social path passes only the email, channel,
     * social id and token; the fingerprint and both passwords stay "". No request is built only
     * when userPassword is null, but observeLogin is still attached in that case.
     */
    private fun loginUser(userFingerprint: String = "", emailId: String = "", userPassword: String? = "", pUserPassword: String = "", loginWith: String = "", userRegChannel: String = "", socialID: String = "", socialToken: String = "") {
        var loginModal: CreateUserModel? = null
        if (userPassword != null) {
            loginModal = CreateUserModel(user_fingerprint = userFingerprint, user_email = emailId, user_password = userPassword, loginwith = loginWith, user_reg_channel = userRegChannel, p_user_password = pUserPassword, social_id = socialID, social_token = socialToken)
        }
        // setLoginNull runs before any observer is attached in this method.
        viewModel.setLoginNull()

        if (isObservingLoginResponse) {
            viewModel.createLoginUserLiveData.removeObservers(this)
            isObservingLoginResponse = false
        }

        if (loginModal != null) {
            // The login goes to sso_login_url plus "login", the same base URL that socialRegister
            // uses.
            viewModel.createAndLoginUser(url = feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"login", user = loginModal)
        }
        observeLogin(emailId, loginWith)
    }

    private fun observeLogin(emailId: String, loginWith: String) {
        // Only codes 200 and 401 get specific handling; any other code shows a generic toast. None
        // of these branches finishes the activity except the navigation after 200.
        viewModel.createLoginUserLiveData.observe(this) { event ->
            val result = event.getContentIfNotHandled()
            result?.let { response ->
                if(response.code() == 200) {
                    // StatusLogin is set before saveUserDetails, so it is true even if saving the
                    // token later fails.
                    feSharedPreference.setAllPreferenceTypeBoolean("StatusLogin", true)

                    saveUserDetails(response.body(), emailId, loginWith)
                    // here user is logged in and we will call NL sub API
                    if (isNewsLetterChecked) {
                        // send subscribe NL request
                        val source_URL = feSharedPreference.getAllPreferenceTypeString("loginDailyNewsletterSourceUrl")+encodeToBase64(emailId)
                        val newsletterRequest = NewsletterSubscription(email = emailId, newsletterIds = listOf("1"), vendorId = 1, sourceURL = source_URL)
                        viewModel.postNewsLetter(feSharedPreference.getAllPreferenceTypeString("loginSubscribeDailyNewsletterUrl"), newsletterRequest)
                    }

                    when (from) {
                        "article" -> {
                            // The "article" path forwards sectionPosition under the same key "0"
                            // and postId. finishAffinity closes this activity and the ones beneath
                            // it in the task, so Back does not return to the login screens.
                            val mIntent = Intent(this@LoginWithFacebook, HomeActivity::class.java)
                            mIntent.putExtra("0", sectionPosition)
                            mIntent.putExtra("from", from)
                            mIntent.putExtra("post_id", postId)
                            startActivity(mIntent)
                            finishAffinity()
                        }
                        "customizeHomeFeed" -> {
                            val mIntent = Intent(this@LoginWithFacebook, HomeActivity::class.java)
                            mIntent.putExtra("from", from)
                            startActivity(mIntent)
                            finishAffinity()
                        }
                        "ePaper" -> {
                            viewModel.setLoginNull()
                            val mIntent = Intent(this@LoginWithFacebook, HomeActivity::class.java)
                            // The "ePaper" value is passed on as "E-Paper", and any other value of
                            // from, including "", is passed on as "registration".
                            mIntent.putExtra("from", "E-Paper")
                            startActivity(mIntent)
                            finishAffinity()
                        }
                        else -> {
                            viewModel.setLoginNull()
                            val mIntent = Intent(this@LoginWithFacebook, HomeActivity::class.java)
                            mIntent.putExtra("from", "registration")
                            startActivity(mIntent)
                            finishAffinity()
                        }
                    }
                }else if (response.code() == 401) {
                    // A 401 error body is read once and parsed as JSON, and its "detail" text is
                    // shown. A body that is not JSON or has no "detail" only prints a stack trace,
                    // and the screen stays open.
                    response.errorBody()?.string()?.let {
                        try {
                            val errorJsonString = JSONObject(it)
                            val detailString = errorJsonString.getString("detail")
                            Toast.makeText(this@LoginWithFacebook, detailString, Toast.LENGTH_SHORT).show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }else {
                    Toast.makeText(this@LoginWithFacebook, "Some Error has Occurred", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This method reads "token" from the login body and asks for the user's details with it. It
     * then stores login_token, user_email and is_user_logged_in and generates the PlFl UUID. If
     * the body is not an object or has no token, the exception skips every later write, with no
     * message.
     */
    private fun saveUserDetails(resultJson: JsonElement?, email: String, acType: String) {
        try {
            var loginToken = ""
            resultJson?.let {
                val jsonObj = it.asJsonObject
                loginToken = jsonObj.get("token").asString
            }
            loginToken?.let {
                // The user-details request starts before login_token is written to preferences, so
                // getUserDetails gets the token as an argument and does not read it from storage.
                getUserDetails(loginToken)
            }

            loginToken?.let { feSharedPreference.setAllPreferenceTypeString("login_token", it) }
            feSharedPreference.setAllPreferenceTypeString("user_email", email)
            feSharedPreference.setAllPreferenceTypeBoolean("is_user_logged_in", true)

            userDataViewModel.generatePlFlUuId(isLoggedIn = true)

        }catch (e: Exception) {}
    }

    /**
     * The body text is parsed with JSONObject, and every listed key must exist under data.user.
     * Because all the reads come before the writes, a single missing key leaves all the profile
     * preferences unchanged.
     */
    private fun getUserDetails(bearerToken: String) {
        viewModel.getUserDetails(bearerToken,feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"user")
        viewModel.getUserLiveData.observe(this) { response ->
            try {
                if (response != null) {
                    if (response.code() == 200) {
                        val json = JSONObject("${response.body()}")
                        // These results are unused. A missing key throws JSONException, which is
                        // caught and logged below.
                        json.getString("display_msg")
                        json.getString("token")
                        val dataObject =  json.getJSONObject("data")
                        val user =  dataObject.getJSONObject("user")
                        val username = user.getString("user_name")
                        val userFirstName = user.getString("user_first_name")
                        val userLastName = user.getString("user_last_name")
                        val userGender = user.getString("user_gender")
                        val userDob = user.getString("user_dob")
                        val userPhone = user.getString("user_phone")
                        val userStreetAddress = user.getString("user_location")
                        val userCity = user.getString("user_city")
                        val userCountry = user.getString("user_country")
                        val userPincode = user.getString("user_zip")
                        val userEmail = user.getString("user_email")
                        val userState = user.getString("user_state")

                        // Some backend names differ from the preference keys: user_phone is saved
                        // as user_mobile, user_location as user_streetaddress and user_zip as
                        // user_pincode.
                        feSharedPreference.setAllPreferenceTypeString("user_first_name", userFirstName)
                        feSharedPreference.setAllPreferenceTypeString("user_last_name",userLastName)
                        feSharedPreference.setAllPreferenceTypeString("user_gender",userGender)
                        feSharedPreference.setAllPreferenceTypeString("user_dob",userDob)
                        feSharedPreference.setAllPreferenceTypeString("user_mobile",userPhone)
                        feSharedPreference.setAllPreferenceTypeString("user_streetaddress",userStreetAddress)
                        feSharedPreference.setAllPreferenceTypeString("user_city",userCity)
                        feSharedPreference.setAllPreferenceTypeString("user_country",userCountry)
                        feSharedPreference.setAllPreferenceTypeString("user_pincode",userPincode)
                        feSharedPreference.setAllPreferenceTypeString("user_state",userState)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun encodeToBase64(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        // Base64.DEFAULT adds a trailing newline, and trim removes it so that the result can be
        // added to a URL.
        return Base64.encodeToString(bytes, Base64.DEFAULT).trim()
    }

    override fun onResume() {
        super.onResume()
        // The app activation is logged to Facebook with the app id from resources on every resume.
        AppEventsLogger.activateApp(application, getString(R.string.app_id))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passing the result to callbackManager is what makes the SDK call onSuccess, onCancel or
        // onError; without this line the login flow would never continue after the Facebook
        // dialog.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
