/*
 * Checks a four-digit OTP for an identifier, then either resets the password or applies a profile
 * change to the mobile number or email. The arguments read in onViewCreated set emailId, action
 * and from, and these three strings decide which LoginViewModel call each step makes and where the
 * user ends up. Continue leads to verifyOtp and observeVerifyOtp. On success the screen either
 * calls updateProfile or swaps the OTP boxes for a password form, whose Submit leads to
 * updatePassword and observeForgotPassword. Each request first shows progressBar, and its observer
 * hides it when a response arrives; Regenerate re-sends the code through regenerateOtp and
 * observeRegenerate.
 */
package com.zalsalio.android.registration.otp_verify.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentOtpVerifyBinding
import com.zalsalio.android.profile.model.ProfileUpdateModel
import com.zalsalio.android.registration.login.model.ForgotPasswordModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.util.otptextwatcher.OtpTextWatcher
import com.google.gson.JsonElement
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.net.URLEncoder
import org.json.JSONObject
import retrofit2.Response

/**
 * Hilt injects feSharedPreference. The SSO base URL and the login token are read from it on every
 * request rather than cached in fields.
 */
@AndroidEntryPoint
class OtpVerifyFragment : Hilt_OtpVerifyFragment() {

    /**
     * Assigned in onCreateView. Every listener and observer reaches views through it, so none of
     * them may run before the view exists.
     */
    private lateinit var binding: FragmentOtpVerifyBinding

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Scoped to this fragment by viewModels() rather than to the host activity; userDataViewModel
     * has the same scope.
     */
    private val viewModel : LoginViewModel by viewModels()

    private var isObservingOtpResponse = false
    private var isObservingOtpVerify = false
    private var isObservingForgotPassword = false
    private val userDataViewModel: UserDataViewModel by viewModels()

    /**
     * Comes from the "emailId" argument. It is URL-encoded as user_mobile when verifying, sent in
     * OtpRequest, and reused as the new mobile or email in updateProfile.
     */
    private var emailId = ""
    /**
     * Compared against "profileupdate" (token-authenticated calls and updateProfile),
     * "forgetpassword" (password reset) and "login" or "register" (saveUserDetails marks the user
     * signed in).
     */
    private var action = ""
    /**
     * Read only by updateProfile. "change_mobile" or "change_email" picks the field to update, and
     * "SignIn_Epaper" skips the jump to HomeActivity.
     */
    private var from = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentOtpVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing keys fall back to the empty string, so an absent argument matches none of the
        // action or from branches below.
        arguments?.let {
            emailId = it.getString("emailId","")
            action = it.getString("action","").toString()
            from = it.getString("from","")
        }

        // The as? cast yields null under any other host activity, so the bottom-bar calls here and
        // in the back handler are skipped instead of throwing.
        val activityHome = (activity as? HomeActivity)
        activityHome?.hideBottomBar2()

        binding.ivBack.clickWithDebounce {
            activityHome?.hideBottomBar2()
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "otp_verify", null)

        // Order matters: the OTP is joined from this array from digit 1 to 4, and each
        // OtpTextWatcher gets the same list along with its own box.
        val etList = arrayOf(binding.etOtpDigit1, binding.etOtpDigit2, binding.etOtpDigit3, binding.etOtpDigit4)
        binding.etOtpDigit1.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit1, etList))
        binding.etOtpDigit2.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit2, etList))
        binding.etOtpDigit3.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit3, etList))
        binding.etOtpDigit4.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit4, etList))

        binding.tvOtpContinue.setOnClickListener {
            val currentActivity = activity
            // Returns with no message when detached. An offline tap with a full OTP reaches the
            // no-internet toast below.
            if (currentActivity == null) {
                return@setOnClickListener
            }
            // Digits typed into the four OTP boxes
            val otpText = etList.joinToString("") { it.text.toString().trim() }

            // An empty result here means all four boxes were blank after trimming.
            if (otpText.equals("", ignoreCase = true)) {
                Toast.makeText(activity, "Please enter OTP", Toast.LENGTH_LONG).show()
            } else {
                // At least four characters are required. "123" from three filled boxes falls
                // through to the 4-digit toast.
                if (otpText.length > 3) {
                    if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                        AppUtil.NetworkUtils.hideKeyboard(requireActivity())
                        verifyOtp()
                    } else {
                        Toast.makeText(activity, resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(activity, "Please enter 4 digit OTP", Toast.LENGTH_LONG).show()
                }
            }
        }
        binding.tvOtpSubmit.setOnClickListener {
            // A visible bar means a request is already in flight, so repeated taps are ignored
            // until an observer hides it.
            if (binding.progressBar.isVisible) {
                return@setOnClickListener
            }
            // trim { it <= ' ' } strips spaces and control characters at both ends before each
            // check, so "  abc  " counts as three characters.
            if (binding.edittextNewPassword.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                Toast.makeText(activity, getString(R.string.enter_your_password), Toast.LENGTH_SHORT).show()
            } else if (binding.edittextNewPassword.text.toString().trim { it <= ' ' }.length < 8) {
                Toast.makeText(activity, getString(R.string.password_length), Toast.LENGTH_SHORT).show()
            } else {
                if (binding.edittextConfirmPassword.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    Toast.makeText(activity, "Please re-enter password", Toast.LENGTH_LONG).show()
                } else {
                    // The comparison is case-sensitive, so "Secret12" and "secret12" do not match.
                    if (binding.edittextNewPassword.text.toString().trim { it <= ' ' }.equals(binding.edittextConfirmPassword.text.toString().trim { it <= ' ' }, ignoreCase = false)) {
                        handleUpdatePassword()
                    } else {
                        Toast.makeText(activity, "Password not matching", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        binding.tvRegenerate.setOnClickListener {
            // The bar is shown before the network check. The offline branch hides it again;
            // online, observeRegenerate hides it once the response arrives.
            binding.progressBar.visibility = View.VISIBLE
            AppUtil.NetworkUtils.hideKeyboard(requireActivity())
            // Clearing the boxes and focusing the first one readies the form for the new code. The
            // attached TextWatchers fire for these programmatic edits as they do for typing.
            binding.etOtpDigit1.setText("")
            binding.etOtpDigit2.setText("")
            binding.etOtpDigit3.setText("")
            binding.etOtpDigit4.setText("")
            binding.etOtpDigit1.requestFocus()
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                regenerateOtp()
            } else {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(activity, resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Sends OtpRequest(emailId, action) to the "otp" path under the stored SSO base URL. Only the
     * profileupdate branch also passes the stored login token.
     */
    private fun regenerateOtp(){
        val otpRequest = OtpRequest(emailId, action)
        if (action == "profileupdate") {
            viewModel.generateOtpAccountDeletion(feSharedPreference.getAllPreferenceTypeString("login_token"), feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"otp",otpRequest)
        } else {
            viewModel.generateOtp(feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"otp",otpRequest)
        }
        // Observation starts after the request has been issued, and a new observer is attached on
        // each Regenerate tap.
        observeRegenerate()
    }

    private fun observeRegenerate(){
        // The observer is bound to viewLifecycleOwner, so it stops with the view. When
        // getContentIfNotHandled returns null, nothing runs, including hiding the bar.
        viewModel.generateOtpLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { response ->
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    // Only a successful response detaches the observers on generateOtpLiveData.
                    viewModel.generateOtpLiveData.removeObservers(viewLifecycleOwner)
                    isObservingOtpResponse = false
                    val body = response.body()
                    body?.let {
                        // display_msg may contain HTML, which Html.fromHtml renders as styled text
                        // for the toast.
                        val msgSuccess = body.asJsonObject.get("display_msg").asString
                        Toast.makeText(activity, Html.fromHtml(msgSuccess), Toast.LENGTH_SHORT).show()
                    } ?: kotlin.run {
                        Toast.makeText(activity, "We have sent a OTP on your registered email. Please enter it here to verify your phone number.", Toast.LENGTH_SHORT).show()
                        if (action == "forgetpassword") {
                            val eventList: MutableList<EventModel> = ArrayList()
                            AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Forgot_password", eventList)
                        }
                    }

                } else {
                    response.errorBody()?.let { errorBody ->
                        try {
                            // A parsable error body is shown as its raw JSON text. A non-JSON body
                            // throws and falls back to the try_again string; with no error body,
                            // no message appears.
                            val jsonObject = JSONObject(errorBody.string())
                            Toast.makeText(activity, " $jsonObject", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Toast.makeText(activity, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun verifyOtp() {
        binding.progressBar.visibility = View.VISIBLE
        activity?.let {
            AppUtil.NetworkUtils.hideKeyboard(it)
        }
        // profileupdate sends the stored login token with the check, while every other action
        // verifies without it.
        if (action == "profileupdate") {
            viewModel.verifyOtpAccountDeletion(
                feSharedPreference.getAllPreferenceTypeString("login_token"),
                feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp?user_mobile=" + URLEncoder.encode(emailId, "UTF-8") +
                        "&user_otp=" + binding.etOtpDigit1.text.toString().trim() +
                        binding.etOtpDigit2.text.toString().trim() +
                        binding.etOtpDigit3.text.toString().trim() +
                        binding.etOtpDigit4.text.toString().trim() +
                        "&action_type=" + action
            )
        } else {
            viewModel.verifyOtp(
                feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp?user_mobile=" + URLEncoder.encode(emailId, "UTF-8") +
                        "&user_otp=" + binding.etOtpDigit1.text.toString().trim() +
                        binding.etOtpDigit2.text.toString().trim() +
                        binding.etOtpDigit3.text.toString().trim() +
                        binding.etOtpDigit4.text.toString().trim() +
                        "&action_type=" + action,
            )
        }
        observeVerifyOtp()
    }

    private fun observeVerifyOtp(){
        // A new observer is added for each verification attempt, and only the failure branch below
        // detaches them.
        val resultOtpVerification = viewModel.resultOtpVerification
        resultOtpVerification.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                binding.progressBar.visibility = View.GONE
                if (it.isSuccessful) {
                    // This runs before the branch below, so a token in the response is already
                    // stored when updateProfile reads login_token.
                    saveUserDetails(
                        requireActivity(), it.body(), emailId, "Logged in via Email"
                    )
                    val body = it.body()
                    if (body != null) {
                        val msgSuccess = body.asJsonObject["display_msg"].asString
                        Toast.makeText(activity, Html.fromHtml(msgSuccess), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(activity, "OTP verified.", Toast.LENGTH_SHORT).show()
                    }
                    // Any action other than profileupdate (ignoring case) swaps the OTP boxes for
                    // the new-password form on this same screen.
                    if(action.equals("profileupdate",true))
                    {
                      updateProfile()
                    }else {
                        binding.tv2.text = "Reset Password"
                        binding.tv3.text = "Please type the new password and also the same password in the box below. Both passwords must match.  "
                        binding.linearLayoutOtp.visibility = View.GONE
                        binding.linearLayoutPassword.visibility = View.VISIBLE
                    }
                }else
                {
                    // Detaching on failure means the next Continue tap starts with a single new
                    // observer. tvOtpError is shown and the boxes keep their digits for editing.
                    resultOtpVerification.removeObservers(viewLifecycleOwner)
                    isObservingOtpVerify = false
                    Toast.makeText(activity,"OTP does not match", Toast.LENGTH_SHORT).show()
                    binding.tvOtpError.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleUpdatePassword() {
        // The bar is shown before updatePassword, so the Submit guard blocks repeat taps until
        // observeForgotPassword hides it.
        if (action.equals("forgetpassword",true)) {
            binding.progressBar.visibility = View.VISIBLE
            updatePassword()
        }else if(action.equals("login",true) ||action.equals("register",true))
        {

        }else if(action=="profileupdate"){
        }
    }

    /**
     * Sends the verified emailId as the new mobile or email, depending on from. It then attaches
     * an observer that saves the value the server returns and moves on to HomeActivity.
     */
    private fun updateProfile() {
        binding.progressBar.visibility = View.VISIBLE
        val token = feSharedPreference.getAllPreferenceTypeString("login_token")
        // ProfileUpdateModel takes thirteen positional values. Only the source info, the device id
        // and one field are set: the mobile in the eighth slot here and the email in the seventh
        // below.
        if (from == "change_mobile") {
            val mobile = emailId
            val deviceId = AppUtil.NetworkUtils.getDeviceId(requireActivity())
            val sourceInfo =
                "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}"
            val updateProfileModel = ProfileUpdateModel(
                sourceInfo,
                deviceId,
                null,
                null,
                null,
                null,
                null,
                mobile,
                null,
                null,
                null,
                null,
                null
            )

            viewModel.updateProfile(
                token,
                feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "user",
                updateProfileModel
            )
        } else if (from == "change_email") {
            val deviceId = AppUtil.NetworkUtils.getDeviceId(requireActivity())
            val sourceInfo =
                "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}"
            val updateProfileModel = ProfileUpdateModel(
                sourceInfo,
                deviceId,
                null,
                null,
                null,
                null,
                emailId,
                null,
                null,
                null,
                null,
                null,
                null
            )
            viewModel.updateProfile(
                token,
                feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "user",
                updateProfileModel
            )
        }
        // If from matches neither branch, no request is sent, but this observer is still attached.
        // It receives the Response directly, without the event wrapper used above, so a value the
        // LiveData already holds is delivered as soon as it starts observing.
        val updateUserLiveData = viewModel.feRepository.updateUserLiveData
        updateUserLiveData.observe(viewLifecycleOwner) { response: Response<JsonElement>? ->
            binding.progressBar.visibility = View.GONE
            // A null value only hides the progress bar.
            if (response != null) {
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            val responseData =
                                body.asJsonObject["data"].asJsonObject["user"].asJsonObject
                            // The field read depends on from, not on action. change_email saves
                            // user_email, and any other from, change_mobile included, saves
                            // user_phone as user_mobile.
                            if (from == "change_email") {
                                val userEmail = responseData["user_email"].asString
                                feSharedPreference.setAllPreferenceTypeString(
                                    "user_email",
                                    userEmail
                                )
                                MoEAnalyticsHelper.setEmailId(requireActivity(), userEmail)
                            } else {
                                val userMobile = responseData["user_phone"].asString
                                feSharedPreference.setAllPreferenceTypeString(
                                    "user_mobile",
                                    userMobile
                                )
                                MoEAnalyticsHelper.setMobileNumber(requireActivity(), userMobile)
                            }
                            try {
                                // The comparison ignores case. For SignIn_Epaper the user stays on
                                // this screen after the update.
                                if (!from.equals("SignIn_Epaper", ignoreCase = true)) {
                                    if(action =="profileupdate")
                                    {
                                        // FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity
                                        // in the task receive the intent, and the activities above
                                        // it are closed. Both branches then finish the current
                                        // activity.
                                        Intent(requireActivity(), HomeActivity::class.java).addFlags(
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        ).also {
                                            startActivity(it)
                                            activity?.finish()
                                        }
                                    }else
                                    {
                                        Intent(requireActivity(), HomeActivity::class.java).also {
                                            startActivity(it)
                                            activity?.finish()
                                        }
                                    }

                                }
                            } catch (e: Exception) {
                            }
                        }
                        // display_msg is read separately from the data.user block above, and the
                        // toast appears after navigation has been started.
                        if (body != null) {
                            Toast.makeText(requireActivity(), Html.fromHtml(body.asJsonObject["display_msg"].asString),
                                Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Mirrors the error handling in observeRegenerate, except that a missing
                        // error body also shows try_again.
                        val errorBody = response.errorBody()
                        if (errorBody != null) {
                            try {
                                val jsonObject = JSONObject(errorBody.string())
                                Toast.makeText(requireActivity(), " $jsonObject", Toast.LENGTH_SHORT)
                                    .show()
                            } catch (e: Exception) {
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                requireActivity(),
                                getString(R.string.try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Sends emailId, the trimmed new password, the literal "no" and the action to the "password"
     * path. The confirm box itself is not sent, since the Submit handler has already compared the
     * two boxes.
     */
    private fun updatePassword() {
        val user_mobile = emailId
        val user_new_password = binding.edittextNewPassword.text.toString().trim()
        val confirm_password = "no"
        val source_info = "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}"
        val forgotPasswordModel = ForgotPasswordModel(
            source_info,
            user_mobile,
            user_new_password,
            confirm_password,
            action
        )
        viewModel.forgotPassword(
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "password",
            forgotPasswordModel
        )

        observeForgotPassword()

    }

    private fun observeForgotPassword(){
        val resultOtpForgotPassword = viewModel.resultOtpForgotPassword
        // Returns early if anything is already observing, so repeated Submit taps never stack
        // observers on resultOtpForgotPassword.
        if (resultOtpForgotPassword.hasObservers()) return
        resultOtpForgotPassword.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.progressBar.visibility = View.GONE
                // Only HTTP 200 counts as success. Any other code just hides the progress bar with
                // no message and leaves the password form in place.
                if (it.code() == 200) {
                    Toast.makeText(activity, "Your Password has been changed successfully.", Toast.LENGTH_SHORT).show()
                    // LoginFragment gets "from" set to "otpVerify" in its arguments before it is
                    // handed to replaceFragment.
                    val args = Bundle()
                    args.putString("from", "otpVerify")
                    val loginFragment = LoginFragment()
                    loginFragment.arguments = args
                    replaceFragment(loginFragment)
                }
            }
        }
    }



    /**
     * Stores the "token" value and, for a login or register action, the given email as user_email
     * and the logged-in flag, then calls generatePlFlUuId(true). If the body lacks "token", the
     * exception skips all of the later writes.
     */
    private fun saveUserDetails(context: Context, resultJson: JsonElement?, email: String, acType: String) {
        try {
            // Starts as the empty string, so a null body stores "" under login_token.
            var token: String? = ""
            if (resultJson != null) {
                token = resultJson.asJsonObject["token"].asString
            }
            token?.let { feSharedPreference.setAllPreferenceTypeString("login_token", it) }

            // A reset or a profile change neither signs the user in nor changes the stored email.
            if (action == "login" || action == "register") {
                feSharedPreference.setAllPreferenceTypeString("user_email", email)
                feSharedPreference.setAllPreferenceTypeBoolean("is_user_logged_in", true)
            }
            // Reached for every action, but only when none of the writes above threw.
            userDataViewModel.generatePlFlUuId(true)
        } catch (ignored: Exception) {
        }
    }



}
