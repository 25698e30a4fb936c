/*
 * Drives a two-stage sign-up screen. The user first confirms a four-field one-time code sent to
 * the email passed in the arguments, then sets and confirms a password on the same layout. Code
 * verification, account creation and login each go through LoginViewModel. The fragment attaches a
 * LiveData observer right after issuing each request and acts only on results that
 * getContentIfNotHandled still yields. A verified code (HTTP 200) swaps the OTP widgets for the
 * password form, creation must answer 201 before loginUser runs, and a 200 login stores the
 * session, may subscribe to the newsletter and restarts HomeActivity according to the from
 * argument.
 */
package com.zalsalio.android.registration.signup.view

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentSignupBinding
import com.zalsalio.android.registration.login.model.CreateUserModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel
import com.zalsalio.android.registration.newsletter.NewsletterSubscription
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.util.otptextwatcher.OtpTextWatcher
import com.google.gson.JsonElement
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * Hilt injects feSharedPreference when the fragment attaches. Both view models come from
 * viewModels(), so they are scoped to this fragment rather than to the host activity.
 */
@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment() {
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSignupBinding
    /**
     * True while an observer from observeLoginSignup is attached to resultOtpVerification.
     * verifyOtp checks it so that repeated taps remove the old handler instead of stacking a new
     * one.
     */
    private var isObservingLoginResponse = false
    /**
     * Flag for generateOtpLiveData, checked by regenerateOtp before it attaches observeRegenerate
     * again.
     */
    private var isObservingOtpResponse = false
    private val viewModel: LoginViewModel by viewModels()

    private val userDataViewModel: UserDataViewModel by viewModels()
    /**
     * Email from the arguments. It fills the email field, the OTP prompt and the regenerate
     * request; if it is null, regenerateOtp sends nothing.
     */
    private var emailId: String? = ""
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Both URLs are passed unchanged into the login CreateUserModel in loginUser.
     */
    private var inboundurl: String = ""
    private var outboundurl: String = ""
    /**
     * Only an exact true triggers the newsletter post after a successful login.
     */
    private var isCheckedNewsPaper: Boolean? = false
    /**
     * Selects the post-login destination in loginUser: "ePaper", "article", "customizeHomeFeed",
     * or anything else for the registration default.
     */
    private var from: String = ""
    /**
     * Sent back to HomeActivity under the extra key "0", together with postId, only when from is
     * "article".
     */
    private var sectionPosition: String = "0"
    private var postId: String = "0"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager adds the returned
        // root itself.
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every field keeps its initializer. With arguments, Kotlin's toString
        // on a null String? returns the text "null", so a missing inboundurl, outboundurl, from,
        // "0" or post_id key stores that literal. Only emailId falls back to an empty string.
        arguments?.let {
            emailId = it.getString("emailId", "")
            inboundurl = (it.getString("inboundurl") as String?).toString()
            outboundurl = (it.getString("outboundurl") as String?).toString()
            isCheckedNewsPaper = it.getBoolean("isCheckedNewsPaper", false)
            from = (it.getString("from") as String?).toString()
            sectionPosition = (it.getString("0") as String?).toString()
            postId = (it.getString("post_id") as String?).toString()
        }
        binding.edittextEmail.setText(emailId)
        val parentActivity = activity as? HomeActivity
        parentActivity?.hideBottomBar2()
        binding.ivBack.clickWithDebounce {
            parentActivity?.hideBottomBar2()
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "sign_up", null)

        // Html.fromHtml with flag 0 (legacy mode) renders the b tags, so the email appears bold in
        // the prompt.
        val text = "Enter OTP sent to your <b>$emailId</b> "
        binding.tv3.text = Html.fromHtml(text, 0)
        // Each OtpTextWatcher receives its own field plus the same ordered array of all four digit
        // fields.
        val arrOtpEditTexts =
            arrayOf(binding.etOtpDigit1, binding.etOtpDigit2, binding.etOtpDigit3, binding.etOtpDigit4)
        binding.etOtpDigit1.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit1, arrOtpEditTexts))
        binding.etOtpDigit2.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit2, arrOtpEditTexts))
        binding.etOtpDigit3.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit3, arrOtpEditTexts))
        binding.etOtpDigit4.addTextChangedListener(OtpTextWatcher(binding.etOtpDigit4, arrOtpEditTexts))
        binding.tvButtonContinue.clickWithDebounce {
            // A visible progress bar marks a request in flight, so the tap is dropped instead of
            // sending a second verification.
            if (binding.progressBar.visibility == View.VISIBLE) {
                return@clickWithDebounce
            }
            // Digits are trimmed and concatenated. For example, fields "1", "", "3", "" give "13",
            // which passes this check but fails the length test below.
            if (arrOtpEditTexts.joinToString("") { it.text.toString().trim() }.isEmpty()) {
                Toast.makeText(activity, "Please enter OTP", Toast.LENGTH_LONG).show()
                return@clickWithDebounce
            }

            // The length must exceed 3. "123" shows the four-digit toast, while "1234" goes on to
            // the network check and verifyOtp.
            if (arrOtpEditTexts.joinToString("") { it.text.toString().trim() }.length > 3 ) {
                if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
                    verifyOtp()
                } else {
                    Toast.makeText(activity,
                        resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(activity, "Please enter 4 digit OTP", Toast.LENGTH_LONG).show()
            }
        }
        binding.tvButtonLogin.setOnClickListener {
            // Checks run in order (password empty, confirm empty, mismatch after trimming), so
            // each tap shows at most one toast. For example, "abc " and "abc" compare equal here.
            if (binding.edittextPassword.text.toString().trim().equals("", true)) {
                Toast.makeText(activity, getString(R.string.enter_your_password), Toast.LENGTH_SHORT).show()

            } else if (binding.edittextConfirmPassword.text.toString().trim().equals("", true)) {
                Toast.makeText(activity, "Enter your confirm password", Toast.LENGTH_SHORT).show()

            } else if (binding.edittextPassword.text.toString().trim() != binding.edittextConfirmPassword.text.toString().trim()) {
                Toast.makeText(activity, "Confirm Password not matching", Toast.LENGTH_LONG).show()

            } else {
                if (activity?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
                    // Shown before the create call. observeCreateUser hides it on failure; on
                    // success it stays up through login until the activity is restarted or the
                    // login fails.
                    binding.progressBar.visibility = View.VISIBLE
                    val userEmaiId = binding.edittextEmail.text.toString()

                    val userFingerprint = activity?.let { NetworkUtils.getDeviceId(it) }
                    // The hash and the plain value are taken from the untrimmed field, so trailing
                    // spaces that passed the trimmed comparison are still sent.
                    val userPassword = NetworkUtils.MD5_Hash(binding.edittextPassword.text.toString())
                    val pUserPassword = binding.edittextPassword.text.toString()
                    val data = CreateUserModel(userFingerprint,
                        userEmaiId,
                        userPassword,
                        "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
                        "w")
                    // No separator is added, so the stored sso_login_url acts as a raw prefix. The
                    // same prefix is reused with "otp" and "login".
                    viewModel.createAndLoginUser(
                        "${feSharedPreference.getAllPreferenceTypeString(
                            "sso_login_url")}user", data)
                    // Observation starts after the request is issued. The same values, including
                    // the plain password, are handed on so that loginUser can build its payload
                    // once creation succeeds.
                    observeCreateUser(
                        userFingerprint,
                        userEmaiId,
                        userPassword,
                        pUserPassword,
                        "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
                        "w")
                } else {
                    Toast.makeText(activity,
                        resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
        // Regenerate clears all four digit fields and refocuses the first before asking for a new
        // code. The error label is hidden in both branches.
        binding.tvRegenerate.setOnClickListener {
            NetworkUtils.hideKeyboard(requireActivity())
            binding.progressBar.visibility = View.VISIBLE
            binding.etOtpDigit1.setText("")
            binding.etOtpDigit2.setText("")
            binding.etOtpDigit3.setText("")
            binding.etOtpDigit4.setText("")
            binding.etOtpDigit1.requestFocus()
            if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                binding.tvOtpError.visibility = View.GONE
                regenerateOtp()
            } else {
                binding.tvOtpError.visibility = View.GONE
                Toast.makeText(activity,
                    resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                ).show()
            }
        }


    }

    private fun verifyOtp() {
        activity?.let { it1 -> NetworkUtils.hideKeyboard(it1) }
        binding.progressBar.visibility = View.VISIBLE
        // Removing the earlier observer first leaves a single handler on the result after a second
        // Continue tap.
        if (isObservingLoginResponse) {
            viewModel.resultOtpVerification.removeObservers(viewLifecycleOwner)
            isObservingLoginResponse = false
        }
        val url = feSharedPreference.getAllPreferenceTypeString("sso_login_url")
        viewModel.verifyOtp(
            ("${url}otp?user_mobile=${URLEncoder.encode(binding.edittextEmail.text.toString(), "UTF-8")}&user_otp=" + binding.etOtpDigit1.text.toString() +
                    binding.etOtpDigit2.text.toString() + binding.etOtpDigit3.text.toString() + binding.etOtpDigit4.text.toString()) +
                    "&action_type=register")
        observeLoginSignup()
        isObservingLoginResponse = true
    }

    /**
     * Posts an OtpRequest with action "register" to sso_login_url followed by "otp". A null
     * emailId skips the request, but observeRegenerate is still attached.
     */
    private fun regenerateOtp() {
        val otpRequest =
            emailId?.let { OtpRequest(it, "register") }
        binding.progressBar.visibility = View.VISIBLE
        if (isObservingOtpResponse) {
            viewModel.generateOtpLiveData.removeObservers(this)
            isObservingOtpResponse = false
        }
        if (otpRequest != null) {
            viewModel.generateOtp("${feSharedPreference.getAllPreferenceTypeString(
                "sso_login_url")}otp",
                otpRequest)
        }
        observeRegenerate()
    }

    /**
     * Passes each unhandled verification response to createUser, which only switches the UI;
     * account creation waits for the password form.
     */
    private fun observeLoginSignup() {
        viewModel.resultOtpVerification.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { resultOtpVerification ->
                createUser(resultOtpVerification)
            }
        }
    }

    /**
     * Handles each regenerate result once. Both branches hide the progress bar and detach every
     * observer of generateOtpLiveData, so the next regenerate must attach a new one.
     */
    private fun observeRegenerate() {
        viewModel.generateOtpLiveData.observe(viewLifecycleOwner) {
            val resultOtpVerification =
                it.getContentIfNotHandled() ?: return@observe

            binding.progressBar.visibility = View.GONE
            if (resultOtpVerification.isSuccessful) {
                binding.progressBar.visibility = View.GONE
                viewModel.generateOtpLiveData.removeObservers(viewLifecycleOwner)

                val result = resultOtpVerification.body()
                if (result != null) {
                    // The server's display_msg may carry markup, which Html.fromHtml renders in
                    // the toast; a null body falls back to the fixed text.
                    Toast.makeText(activity, Html.fromHtml(result.asJsonObject.get("display_msg").asString), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, "We have sent a OTP on your registered email. Please enter it here to verify your phone number.", Toast.LENGTH_SHORT).show()
                }

            } else {
                viewModel.generateOtpLiveData.removeObservers(viewLifecycleOwner)
                binding.progressBar.visibility = View.GONE
                // The error body is read once by string() and parsed as JSON, and the toast shows
                // the whole object's text. A body that is not JSON falls back to try_again; with
                // no error body nothing is shown.
                if (resultOtpVerification.errorBody() != null) {
                    try {
                        val jsonObject = JSONObject(resultOtpVerification.errorBody()!!.string())
                        Toast.makeText(activity, " $jsonObject", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Toast.makeText(activity, getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Handles the verification result, not account creation. HTTP 200 hides the OTP row and
     * Continue button and reveals the email, password and confirm fields and the login button. Any
     * other code shows the failure toast and the error label. A null response changes nothing
     * after the bar is shown.
     */
    private fun createUser(resultOtpVerification: Response<JsonElement>?) {
        binding.progressBar.visibility = View.VISIBLE
        resultOtpVerification?.let { otpVerificationResponse ->
            if (otpVerificationResponse.code() == 200) {
                binding.tv2.text = "Happy to see you"
                binding.tv3.text = "Set password to create account"
                binding.linearLayoutOtp.visibility = View.GONE
                binding.tvButtonContinue.visibility = View.GONE
                binding.emailInputLayout.visibility = View.VISIBLE
                binding.passwordInputLayout.visibility = View.VISIBLE
                binding.confirmPasswordInputLayout.visibility = View.VISIBLE
                binding.tvButtonLogin.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            } else {
                Toast.makeText(requireContext(), "Otp Verification Failed", Toast.LENGTH_SHORT).show()
                binding.tvOtpError.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Attaches to createLoginUserLiveData, and only a 201 proceeds to loginUser with the same
     * values. Otherwise the error body's detail field is toasted. A missing detail key or a
     * non-JSON body raises JSONException and shows the generic toast, while a null error body
     * shows nothing.
     */
    private fun observeCreateUser(
        userFingerprint: String?,
        emailId: String,
        userPassword: String,
        pUserPassword: String,
        loginWith: String,
        userRegChannel: String,

        ) {
        viewModel.createLoginUserLiveData.observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            if (result.code() == 201) {
                loginUser(
                    userFingerprint,
                    emailId,
                    userPassword,
                    pUserPassword,
                    loginWith,
                    userRegChannel)
            } else {
                binding.progressBar.visibility = View.GONE
                try {
                    val responseBody = result.errorBody().let { error ->
                        error?.string()
                    }
                    responseBody?.let { res ->
                        val jsonObject = JSONObject(res)
                        val message = jsonObject.getString("detail")
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(activity, "Unable to create account. Please try again.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Builds the login payload from the creation values plus the plain password and both URLs from
     * the arguments. It posts the payload to sso_login_url followed by "login" and then observes
     * the result.
     */
    private fun loginUser(
        userFingerprint: String?,
        emailId: String,
        userPassword: String,
        pUserPassword: String,
        loginWith: String,
        userRegChannel: String,

        ) {
        val data =
            CreateUserModel(userFingerprint,
                emailId,
                userPassword,
                loginWith,
                userRegChannel,
                pUserPassword,
                inboundurl = inboundurl,
                outboundurl = outboundurl)

        viewModel.loginUserSignup("${feSharedPreference.getAllPreferenceTypeString("sso_login_url")}login",
            data)

        viewModel.loginUserLiveDataSignup.observe(viewLifecycleOwner) {
            val result = it.getContentIfNotHandled() ?: return@observe
            // On 200, StatusLogin is set first, then the optional newsletter post, the session
            // save and navigation run. Each navigation branch starts a fresh HomeActivity and
            // finishes the current activity.
            if (result.code() == 200) {
                feSharedPreference.setAllPreferenceTypeBoolean(
                    "StatusLogin",
                    true
                )

                if (isCheckedNewsPaper == true) {
                   val loginDailyNewsletterSourceUrl = feSharedPreference.getAllPreferenceTypeString(
                        "loginDailyNewsletterSourceUrl"
                    )
                    // The subscription uses the list ["1"] and the value 1 as given. Its source
                    // URL is loginDailyNewsletterSourceUrl with the email's Base64 appended, so an
                    // email "ab" adds "YWI=". The post's result is not observed here.
                    val subscriberIds = listOf("1")

                    val newsletterSubscription = NewsletterSubscription(
                        emailId,
                        subscriberIds,
                        1,
                        loginDailyNewsletterSourceUrl + encodeToBase64(emailId)
                    )
                    viewModel.postNewsLetter(feSharedPreference.getAllPreferenceTypeString(
                        "loginSubscribeDailyNewsletterUrl"), newsletterSubscription)
                }

                // Called before navigation, so the preferences are written before the new
                // HomeActivity starts.
                saveUserDetails(result.body(), emailId, "Logged in via Email")
                // setLoginNull runs only in the ePaper and default branches, and only the article
                // branch forwards sectionPosition and postId.
                if (from == "ePaper"){
                    viewModel.setLoginNull()
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("from" , "E-Paper")
                    activity?.startActivity(intent)
                    activity?.finish()
                }
                else if (from == "article") {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("0" , sectionPosition)
                    intent.putExtra("from" , from)
                    intent.putExtra("post_id" , postId)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
                else if (from == "customizeHomeFeed") {
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("from" , from)
                    activity?.startActivity(intent)
                    activity?.finish()
                }
                else {
                    viewModel.setLoginNull()
                    val intent = Intent(context, HomeActivity::class.java)
                    intent.putExtra("from" , "registration")
                    activity?.startActivity(intent)
                    activity?.finish()
                }
            } else {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(activity, "Login failed. Please try again.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Reads "token" from the body, and a null body stores the initial empty token. A missing token
     * member makes get return null and asString throw. The empty catch then skips the email, the
     * logged-in flag and generatePlFlUuId.
     */
    private fun saveUserDetails(resultJson: JsonElement?, email: String, acType: String) {
        try {
            var token: String? = ""
            if (resultJson != null) {
                token = resultJson.asJsonObject.get("token").asString
            }
            token?.let { feSharedPreference.setAllPreferenceTypeString("login_token", it) }
            feSharedPreference.setAllPreferenceTypeString("user_email", email)
            feSharedPreference.setAllPreferenceTypeBoolean("is_user_logged_in", true)
            userDataViewModel.generatePlFlUuId(true)
        } catch (_: Exception) {
        }
    }
    /**
     * Base64.DEFAULT ends its output with a newline, which trim removes: "ab" becomes "YWI=\n" and
     * then "YWI=".
     */
    private fun encodeToBase64(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        val base64String = Base64.encodeToString(bytes, Base64.DEFAULT)
        return base64String.trim()
    }
}
