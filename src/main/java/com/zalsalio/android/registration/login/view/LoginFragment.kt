/*
 * Runs a login screen that first asks the server to send an OTP to the typed email or mobile
 * number, and uses the response code to choose a path. On 200 it moves to sign-up; on 409 it turns
 * the same screen into a password login. It also starts Google and Facebook sign-in. Click
 * handlers check the input and call a LoginViewModel request, then attach an observer to that
 * request's LiveData; results are handled inside the observers, which write session fields to
 * FESharedPreference and restart HomeActivity. The Google path runs from signInLauncher to
 * handleSignInResult, then the OTP check, then socialRegister for a new account or loginUser for
 * an existing one. userType is set by the OTP observer and read in onResume, while from,
 * sectionPosition and postId come from the arguments and are passed on to later screens.
 */
package com.zalsalio.android.registration.login.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.facebook.CallbackManager
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentLoginBinding
import com.zalsalio.android.registration.forget_password.view.ForgetPasswordFragment
import com.zalsalio.android.registration.login.LoginWithFacebook
import com.zalsalio.android.registration.login.model.CreateUserModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel
import com.zalsalio.android.registration.newsletter.NewsletterSubscription
import com.zalsalio.android.registration.signup.view.SignupFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import com.google.gson.JsonElement
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt entry point: the generated Hilt_LoginFragment base injects feSharedPreference when the
 * fragment attaches, so it is ready by onViewCreated.
 */
@AndroidEntryPoint
@Suppress("UNREACHABLE_CODE")
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Scoped to this fragment, so its LiveData keeps the last result across view recreation, and
     * an observer attached later gets that value at once.
     */
    private val viewModel: LoginViewModel by viewModels()
    private val userDataViewModel: UserDataViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window,
     * which is why every observer here is tied to viewLifecycleOwner.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; it builds the Google sign-in intent, and its options decide which
     * account fields handleSignInResult can read.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    private var callbackManager: CallbackManager? = null
    /**
     * Registered in onViewCreated, which runs before the fragment is started; registration has to
     * stay before onStart for the launcher to work.
     */
    private lateinit var signInLauncher: ActivityResultLauncher<Intent>
    /**
     * Used only to sign out of Google; it is connected in onViewCreated and disconnected in
     * onDestroyView, which needs it to be initialised.
     */
    private lateinit var googleApiClient: GoogleApiClient
    /**
     * Entry point read from the arguments; it picks between the back and exit buttons and decides
     * which extras HomeActivity gets after a successful login.
     */
    private var from: String = ""
    /**
     * Read from the argument key "0"; if arguments exist but lack the key, the default "0" is
     * replaced by null.
     */
    private var sectionPosition: String? = "0"
    private var postId: String? = "0"
    /**
     * inboundurl and outboundurl are copied into every CreateUserModel built by loginUser.
     */
    private var inboundurl: String? = ""
    private var outboundurl: String? = ""
    /**
     * Holds "", "New" or "Existing"; only "Existing" stops onResume from showing the newsletter
     * and policy rows again.
     */
    private var userType: String = ""
    private val deviceType: String = "Phone"

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    companion object {
        /**
         * Request code used when launching LoginWithFacebook; onActivityResult compares the
         * returned code against this value.
         */
        const val FACEBOOK_LOGIN_REQUEST_CODE = 125
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this flag is on, the host is cast directly to HomeActivity, so the fragment must
        // then be hosted by HomeActivity.
        if (feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false)) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // from falls back to "", but the other fields become null when their keys are missing.
        if (arguments != null) {
            from = arguments?.getString("from") ?: ""
            sectionPosition = arguments?.getString("0")
            postId = arguments?.getString("post_id")
            inboundurl = arguments?.getString("inboundurl")
            outboundurl = arguments?.getString("outboundurl")
        }
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "login", null)
        // Coming from "otpVerify" shows an exit button that restarts HomeActivity; any other
        // origin shows a back button.
        if (from != "otpVerify") {
            binding.ivBack.visibility = View.VISIBLE
            binding.ivExit.visibility = View.GONE
        } else {
            binding.ivExit.visibility = View.VISIBLE
            binding.ivBack.visibility = View.GONE
        }

        // A safe cast yields null under other hosts, so the back button then pops the parent
        // fragment manager instead.
        val activityRef = activity as? HomeActivity
        activityRef?.hideBottomBar2()

        binding.ivExit.clickWithDebounce {
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            startActivity(intent)
            activity?.finish()
        }

        binding.ivBack.clickWithDebounce {
            if (activityRef != null) {
                activityRef.onBackPressedDispatcher.onBackPressed()
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        // Setting a listener makes the layout clickable, so it consumes taps instead of letting
        // them reach views underneath; its enabled state also serves as a busy flag.
        binding.parentLayout.setOnClickListener {
        }

        callbackManager = CallbackManager.Factory.create()
        // The newsletter checkbox starts from a stored preference, and its state later decides
        // whether a subscription is posted after login.
        binding.newsletterCheckbox.isChecked =
            feSharedPreference.getAllPreferenceTypeBoolean("loginDailyNewsletterEnable")

        // The email field's end icon checks whether the identifier is registered by requesting an
        // OTP; the response code then routes to sign-up or password login.
        binding.inputLayoutEmail.setEndIconOnClickListener {

            // A visible progress bar marks a request in flight, so further taps are ignored until
            // the observer hides it.
            if (binding.progressBar.isVisible) {
                return@setEndIconOnClickListener
            }
            if (!binding.policyCheckbox.isChecked) {
                Toast.makeText(requireActivity(), "Please accept terms and conditions", Toast.LENGTH_SHORT).show()
                return@setEndIconOnClickListener
            }

            // parentLayout stays disabled until validation fails, the input is empty, or
            // observeLoginSignup receives a result.
            binding.parentLayout.isEnabled = false
            // Emptiness is tested on the untrimmed text, while validation below uses the trimmed
            // text.
            if (!binding.loginEmailid.text.toString().equals("", ignoreCase = true)) {
                // The input is accepted if it is a valid email or a valid mobile number; it is
                // rejected only when both checks fail.
                if (!AppUtil.NetworkUtils.isValidMail(binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                    if (!AppUtil.NetworkUtils.isValidMobile(binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                        Toast.makeText(
                            activity,
                            getString(R.string.enter_email_not_valid),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.parentLayout.isEnabled = true
                        return@setEndIconOnClickListener
                    }
                }

                binding.progressBar.visibility = View.VISIBLE
                AppUtil.NetworkUtils.hideKeyboard(requireActivity())
                val emailId = binding.loginEmailid.text.toString().trim { it <= ' ' }
                // The request URL is the stored SSO base URL with "otp" appended; the same
                // endpoint and purpose are reused by handleSignInResult for Google accounts.
                val request = OtpRequest(emailId, "register")
                viewModel.generateOtp(
                    feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp",
                    request
                )
                // The observer is attached after the request is started; because it is LiveData, a
                // result that arrives first is still delivered when observation begins.
                observeLoginSignup(emailId)
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.enter_your_email),
                    Toast.LENGTH_SHORT
                ).show()
                binding.progressBar.visibility = View.GONE
                binding.parentLayout.isEnabled = true
            }
        }

        // Password login; unlike the OTP icon, it does not require the policy checkbox.
        binding.tvButtonLogin.clickWithDebounce {
            if (binding.progressBar.isVisible) {
                return@clickWithDebounce
            }
            // Progress is shown before validation, so every early return below must reset it and
            // re-enable parentLayout.
            binding.progressBar.visibility = View.VISIBLE
            binding.parentLayout.isEnabled = false
            if (!binding.loginEmailid.text.toString().equals("", ignoreCase = true)) {
                if (!AppUtil.NetworkUtils.isValidMail(binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                    if (!AppUtil.NetworkUtils.isValidMobile(binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                        Toast.makeText(
                            activity,
                            getString(R.string.enter_email_not_valid),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.progressBar.visibility = View.INVISIBLE
                        binding.parentLayout.isEnabled = true
                        return@clickWithDebounce
                    }
                }
                AppUtil.NetworkUtils.hideKeyboard(requireActivity())
                val emailId = binding.loginEmailid.text.toString().trim { it <= ' ' }
                // Null when the fragment is detached; loginUser accepts a nullable fingerprint.
                val fingerprint = activity?.let { AppUtil.NetworkUtils.getDeviceId(it) }
                // Both the MD5 hash and the raw password are sent; loginUser maps the hash to
                // user_password and the raw text to p_user_password.
                val md5HashString = AppUtil.NetworkUtils.MD5_Hash(binding.edittextPassword.text.toString())
                val userPassword = binding.edittextPassword.text.toString()
                // An email wins over a mobile match; validation above guarantees one of them, so
                // this is never left empty on this path.
                var loggedInVia = ""

                if (!AppUtil.NetworkUtils.isValidMail(
                        binding.loginEmailid.text.toString().trim { it <= ' ' }
                    )
                ) {
                    if (AppUtil.NetworkUtils.isValidMobile(
                            binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                        loggedInVia = "Logged in via Mobile"
                    }
                } else {
                    loggedInVia = "Logged in via Email"
                }
                // "w" becomes user_reg_channel; the Google paths pass "g" instead.
                loginUser(fingerprint, emailId, md5HashString, userPassword, loggedInVia, "w")
            } else {
                Toast.makeText(
                    activity,
                    getString(R.string.enter_your_email),
                    Toast.LENGTH_SHORT
                ).show()
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.textviewForgetPassword.clickWithDebounce {
            val bundle = Bundle()
            // The raw, untrimmed field text is passed on as the forget-password screen's emailId
            // argument.
            bundle.putString("emailId", binding.loginEmailid.text.toString())
            AppUtil.NetworkUtils.hideKeyboard(requireActivity())
            val forgetPasswordFragment = ForgetPasswordFragment()
            forgetPasswordFragment.arguments = bundle
            addFragment(forgetPasswordFragment)
        }

        viewModel.signedInAccount.observe(viewLifecycleOwner) { acct ->
            if (acct == null) {
                // Reports a failed sign-in whenever the view model publishes a null account.
                Toast.makeText(requireActivity(), "SignIn Not Successful", Toast.LENGTH_SHORT).show()
            }
        }

        // Handles the result of the Google sign-in intent started from llSignInWithGoogle.
        signInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the account is read from the returned intent and passed to
                // handleSignInResult, which uses its email for the OTP check.
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                val account = task.result
                handleSignInResult(account)
            } else if (result.resultCode == Activity.RESULT_CANCELED) {
                // Handle different statuses if needed
                val statusCode = result?.data?.getIntExtra("statusCode", -1)

                // Google sign-in status codes
                when (statusCode) {
                    12501 -> {
                        Toast.makeText(requireActivity(), "Sign in cancelled by user", Toast.LENGTH_SHORT).show()
                    }
                    7 -> {
                        Toast.makeText(requireActivity(), "Network Error", Toast.LENGTH_SHORT).show()
                    }
                    13 -> {
                        Toast.makeText(requireActivity(), "Error occurred during sign in", Toast.LENGTH_SHORT).show()
                    }
                    5 -> {
                        Toast.makeText(requireActivity(), "Invalid Account", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


        // Google sign-in setup
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(getString(R.string.google_client_id))
            .build()
        // The options request the email and an ID token; handleSignInResult reads acct.email and
        // acct.idToken, so removing either request leaves that value as "".
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)


        // This is a separate client from mGoogleSignInClient, kept only for
        // Auth.GoogleSignInApi.signOut; connect() is asynchronous.
        googleApiClient = GoogleApiClient.Builder(requireActivity())
            .addApi(Auth.GOOGLE_SIGN_IN_API)
            .build()
        googleApiClient.connect()

        binding.llSignInWithGoogle.clickWithDebounce {
            // When the last session came from Google, a sign-out is issued first so a new account
            // can be picked; its callback does nothing and the intent below is launched without
            // waiting for it.
            if (feSharedPreference.getAllPreferenceTypeString("logged_in_source") == "Logged in via Google") {
                Auth.GoogleSignInApi.signOut(googleApiClient)
                    .setResultCallback(object :
                        ResultCallback<Status> {
                        override fun onResult(status: Status) {

                        }
                    })
            }

            // Google sign-in needs both the policy checkbox and a network connection, and shows a
            // toast for whichever is missing.
            if (binding.policyCheckbox.isChecked) {
                if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                    val signInIntent = mGoogleSignInClient.getSignInIntent()
                    signInLauncher.launch(signInIntent)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Please check terms and conditions",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Facebook login runs in its own activity; the entry extras and the newsletter choice are
        // forwarded so that activity can continue the flow.
        binding.llSignInWithFacebook.setOnClickListener {
            if (binding.policyCheckbox.isChecked) {
                if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                    val intent = Intent(requireActivity(), LoginWithFacebook::class.java)
                    intent.putExtra("0", sectionPosition ?: "0")
                    intent.putExtra("from", from)
                    intent.putExtra("post_id", postId ?: "")
                    intent.putExtra("isNewsLetterChecked", binding.newsletterCheckbox.isChecked)
                    startActivityForResult(intent, FACEBOOK_LOGIN_REQUEST_CODE)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Please check terms and conditions",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // The web view opens only when privacy_policy_url is non-empty; with an empty preference
        // the tap does nothing, and the toast appears only when there is no network.
        binding.tvPrivacyPolicy.clickWithDebounce() {
            requireContext().let { contextEnsured ->
                if (AppUtil.NetworkUtils.isNetworkAvailable(contextEnsured)) {

                    val bundle = Bundle()
                    if (feSharedPreference.getAllPreferenceTypeString("privacy_policy_url")
                            .isNotEmpty()
                    ) {
                        bundle.putString(
                            "url",
                            feSharedPreference.getAllPreferenceTypeString("privacy_policy_url")
                        )
                        bundle.putBoolean("header", true)
                        val nextFrag = WebViewFragment()
                        nextFrag.arguments = bundle
                        addFragment(nextFrag)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "" + getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // Same as the privacy-policy handler, but driven by tc_url.
        binding.tvTermsAndConditions.clickWithDebounce {
            requireContext().let { contextEnsured ->
                if (AppUtil.NetworkUtils.isNetworkAvailable(contextEnsured)) {

                    val bundle = Bundle()
                    if (feSharedPreference.getAllPreferenceTypeString("tc_url")
                            .isNotEmpty()
                    ) {

                        bundle.putString(
                            "url",
                            feSharedPreference.getAllPreferenceTypeString("tc_url")
                        )
                        bundle.putBoolean("header", true)
                        val nextFrag = WebViewFragment()
                        nextFrag.arguments = bundle
                        addFragment(nextFrag)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        "" + getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Handles the OTP response: 200 opens sign-up and 409 switches to password mode. Any other
     * code only resets the busy state and shows no message.
     */
    private fun observeLoginSignup(emailID: String) {
        viewModel.generateOtpLiveData.observe(viewLifecycleOwner) { otpResult ->
            val body = otpResult.getContentIfNotHandled()
            if (body != null) {
                // The busy state is cleared for every code, including ones not handled below.
                binding.progressBar.visibility = View.GONE
                binding.parentLayout.isEnabled = true
                if (body.code() == 200) {
                    var displayMsg: String = ""
                    // The message is chosen from the current field text rather than emailID. For
                    // example, "98…" matching only the mobile check gives the mobile message, and
                    // a value matching neither gives the combined fallback.
                    if (!AppUtil.NetworkUtils.isValidMail(binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                        if (AppUtil.NetworkUtils.isValidMobile(binding.loginEmailid.text.toString().trim { it <= ' ' })) {
                            displayMsg = "We have sent an OTP to registered mobile."
                        }
                    } else {
                        displayMsg = "We have sent an OTP to registered email."
                    }
                    if (displayMsg.isEmpty()) {
                        displayMsg = "We have sent an OTP to registered email/mobile."
                    }

                    Toast.makeText(
                        activity,
                        displayMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                    // Marking the user as new keeps onResume showing the newsletter and policy
                    // rows when the user returns from sign-up.
                    userType = "New"
                    // The identifier, newsletter choice and entry extras are handed to
                    // SignupFragment so it can finish the same flow.
                    val bundle = Bundle()
                    bundle.putString("emailId", emailID)
                    bundle.putBoolean("isCheckedNewsPaper", binding.newsletterCheckbox.isChecked)
                    bundle.putString("0", sectionPosition)
                    bundle.putString("from", from)
                    bundle.putString("post_id", postId)
                    val signupFragment = SignupFragment()
                    signupFragment.arguments = bundle
                    addFragment(signupFragment)
                    hideKeyboard();
                } else if (body.code() == 409) {
                    // user already exists
                    val drawable =
                        ContextCompat.getDrawable(requireActivity(), R.drawable.baseline_arrow_right_24)
                    // The drawable is fetched only as a check; the end icon is then removed so the
                    // OTP request cannot be sent again once in password mode.
                    if (drawable != null) {
                        binding.inputLayoutEmail.endIconDrawable = null
                    }
                    // Password mode hides newsletter, policy, social and terms rows and shows the
                    // password field, login button and forgot-password link.
                    binding.newsletterLayout.visibility = View.GONE
                    binding.policyLayout.visibility = View.GONE
                    binding.tv2.text = "Happy to see you"
                    binding.tv3.text =
                        "Sign in with email or mobile number. Enter the email address or mobile number associated with your account."
                    binding.llSignInWithSocialAccount.setVisibility(View.GONE)
                    binding.tvButtonLogin.visibility = View.VISIBLE
                    binding.relativeLayoutPassword.visibility = View.VISIBLE
                    binding.llForgetPassword.visibility = View.VISIBLE
                    binding.llTCOrPAndP.visibility = View.GONE
                    // Stops onResume from restoring the newsletter and policy rows hidden just
                    // above.
                    userType = "Existing"
                }
            }
        }
    }

    /**
     * Shared by password, Google and social-register logins. loginWith is not sent; it only tags
     * the session in observeLogin, while the model's loginwith field is a fixed JSON literal.
     */
    private fun loginUser(
        userFingerprint: String? = "",
        emailId: String = "",
        userPassword: String? = "",
        pUserPassword: String = "",
        loginWith: String = "",
        userRegChannel: String = "",
        socialID: String = "",
        socialToken: String = ""
    ) {
        // The model is built only when userPassword is non-null; when it is null no request goes
        // out, but the observer below is still attached.
        val createUserModel: CreateUserModel? = userPassword?.let {
            CreateUserModel(
                user_fingerprint = userFingerprint,
                user_email = emailId,
                user_password = userPassword,
                loginwith = "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
                user_reg_channel = userRegChannel,
                p_user_password = pUserPassword,
                social_id = socialID,
                social_token = socialToken,
                inboundurl = inboundurl,
                outboundurl = outboundurl
            )
        }
        if (createUserModel != null) {
            viewModel.createAndLoginUser(
                feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "login",
                createUserModel
            )
        }
        // An observer is attached on every call, after the request is started.
        observeLogin(emailId, loginWith)

    }

    /**
     * Handles the login response: 200 saves the session and restarts HomeActivity, 401 shows the
     * server's detail text, and any other code shows a generic error.
     */
    private fun observeLogin(emailId: String, loginWith: String) {
        viewModel.createLoginUserLiveData.observe(getViewLifecycleOwner()) { createUserResult ->
            val result = createUserResult.getContentIfNotHandled()
            if (result != null) {
                // Progress uses INVISIBLE here, keeping its layout space, while the OTP path uses
                // GONE.
                binding.progressBar.visibility = View.INVISIBLE
                binding.parentLayout.isEnabled = true
                if (result.code() == 200) {
                    // Saving the session also starts the profile fetch in getUserDetails before
                    // navigation finishes this activity.
                    feSharedPreference.setAllPreferenceTypeBoolean("StatusLogin", true)
                    saveUserDetails(result.body(), emailId, loginWith)
                    if (binding.newsletterCheckbox.isChecked()) {
                        if (loginWith != "Logged in via Mobile") {
                            val sourceUrl =
                                feSharedPreference.getAllPreferenceTypeString("loginDailyNewsletterSourceUrl")
                            val newsletterCodes: MutableList<String> = ArrayList()
                            newsletterCodes.add("1")
                            val encodedEmail = encodeToBase64(emailId)
                            val newsLetterSubscription =
                                NewsletterSubscription(emailId, newsletterCodes, 1, sourceUrl + encodedEmail)
                            val subscribeDailyNewsletterUrl =
                                feSharedPreference.getAllPreferenceTypeString("loginSubscribeDailyNewsletterUrl")
                            viewModel.postNewsLetter(subscribeDailyNewsletterUrl, newsLetterSubscription)
                        }
                    }
                    // Navigation depends on from: ePaper becomes "E-Paper", article forwards the
                    // section and post id, customizeHomeFeed passes itself through, and every
                    // other value becomes "registration"; the current activity is finished each
                    // time.
                    if (from == "ePaper") {
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.putExtra("from", "E-Paper")
                        activity?.startActivity(intent)
                        activity?.finish()
                    } else if (from == "article") {
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.putExtra("0", sectionPosition)
                        intent.putExtra("from", from)
                        intent.putExtra("post_id", postId)
                        activity?.startActivity(intent)
                        activity?.finish()
                    } else if (from == "customizeHomeFeed") {
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.putExtra("from", from)
                        activity?.startActivity(intent)
                        activity?.finish()
                    } else {
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.putExtra("from", "registration")
                        activity?.startActivity(intent)
                        activity?.finish()
                    }
                } else if (result.code() == 401) {
                    // The error body is read as a string, and its "detail" field is shown as the
                    // toast message.
                    val errorBody = result.errorBody()
                    var errorMessage: String? = errorBody?.string()
                    if (errorMessage != null) {
                        try {
                            val jsonObj = JSONObject(errorMessage)
                            // Access error information
                            errorMessage = jsonObj.getString("detail")
                            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                            // A Google session that hits the invalid-attempt limit is signed out
                            // of Google, and the stored user state is cleared in the sign-out
                            // callback.
                            val logInVia = feSharedPreference.getAllPreferenceTypeString("logged_in_source")
                            if (logInVia == "Logged in via Google") {
                                if ("You have exceeded the limit for invalid login attempts. Please try again after sometime." == (errorMessage)) {
                                    Auth.GoogleSignInApi.signOut(googleApiClient)
                                        .setResultCallback(object :
                                            ResultCallback<Status> {
                                            override fun onResult(p0: Status) {
                                                resetUserStatus(true)
                                            }
                                        })
                                }
                            }
                        } catch (e: JSONException) {
                            // Unparseable JSON, or JSON without "detail", falls back to the
                            // generic message.
                            e.printStackTrace()
                            Toast.makeText(activity, "Some error has occurred", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    Toast.makeText(activity, "Some error has occurred", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    /**
     * Fetches the profile with the bearer token from the stored SSO base URL plus "user", then
     * copies its fields into preferences when the response is 200.
     */
    private fun getUserDetails(bearerToken: String) {
        viewModel.getUserDetails(
            bearerToken,
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "user"
        )
        viewModel.getUserLiveData.observe(viewLifecycleOwner) { body ->
            if (body != null && body.code() == 200 ) {
                // The Gson body is re-parsed through its string form with org.json; every
                // getString below requires its key to be present in "data.user".
                val res = JSONObject("${body.body()}")
                val displayMsg = res.getString("display_msg")
                val token = res.getString("token")
                val data = res.getJSONObject("data")
                val user = data.getJSONObject("user")

                val userName = user.getString("user_name")
                val userFirstName = user.getString("user_first_name")
                val userLastName = user.getString("user_last_name")
                val userGender = user.getString("user_gender")
                val userDob = user.getString("user_dob")
                val userMobile = user.getString("user_phone")
                val userAddress = user.getString("user_location")
                val userCity = user.getString("user_city")
                val userCountry = user.getString("user_country")
                val userPinCode = user.getString("user_zip")
                val userEmail = user.getString("user_email")
                val userState = user.getString("user_state")
                // Read through Gson's null-safe chain; a missing refs_id gives null, which skips
                // setting the analytics id.
                val userId = body.body()?.asJsonObject?.get("data")?.asJsonObject?.get("user")?.asJsonObject?.get("refs_id")?.asString

                // The server keys map to different preference keys: user_phone becomes
                // user_mobile, user_location becomes user_streetaddress, and user_zip becomes
                // user_pincode.
                feSharedPreference.setAllPreferenceTypeString(
                    "user_first_name",
                    userFirstName
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_last_name",
                    userLastName
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_gender",
                    userGender
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_dob",
                    userDob
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_mobile",
                    userMobile
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_streetaddress",
                    userAddress
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_city",
                    userCity
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_country",
                    userCountry
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_pincode",
                    userPinCode
                )
                feSharedPreference.setAllPreferenceTypeString(
                    "user_state",
                    userState
                )
                if (userId != null) {
                    MoEAnalyticsHelper.setUniqueId(requireActivity(), userId)
                }
            }
        }
    }

    /**
     * Stores the token and the identifier, then sorts the identifier into email or mobile
     * according to the login source.
     */
    private fun saveUserDetails(resultJson: JsonElement?, email: String, acType: String?) {
        // Falls back to "" when there is no body; the null checks below always pass, so an empty
        // token is still stored and sent to getUserDetails.
        val token = if (resultJson != null) resultJson.asJsonObject.get("token").asString else ""
        if (token != null) {
            feSharedPreference.setAllPreferenceTypeString("login_token", token)
        }
        if (token != null) {
            getUserDetails(token)
        }
        // Written first, then overwritten below for the email, Google and mobile sources; any
        // other source keeps this value.
        feSharedPreference.setAllPreferenceTypeString("user_email", email)
        feSharedPreference.setAllPreferenceTypeBoolean("is_user_logged_in", true)
        if (acType != null) {
            feSharedPreference.setAllPreferenceTypeString("logged_in_source", acType)
        }
        // Email and Google logins store the identifier as an email and clear the mobile field;
        // mobile logins do the opposite and report a mobile number to analytics.
        if (acType.equals("Logged in via Email") || acType.equals("Logged in via Google")) {
            feSharedPreference.setAllPreferenceTypeString("user_email", email)
            feSharedPreference.setAllPreferenceTypeString("user_mobile", "")
            MoEAnalyticsHelper.setEmailId(requireContext(), email)
        } else if (acType.equals("Logged in via Mobile")) {
            feSharedPreference.setAllPreferenceTypeString("user_email", "")
            feSharedPreference.setAllPreferenceTypeString("user_mobile", email)
            MoEAnalyticsHelper.setMobileNumber(requireContext(), email)
        }

        // Only identifiers containing "@" are stored here. Because login_token was just written,
        // pluuid is chosen whenever the token is non-empty, and fpuuid otherwise.
        if (!email.equals("", ignoreCase = true) && email.contains("@")) {
            if (feSharedPreference.getAllPreferenceTypeString("login_token") != "") {
                feSharedPreference.setAllPreferenceTypeString("pluuid", email)
            } else {
                feSharedPreference.setAllPreferenceTypeString("fpuuid", email)
            }
        }
    }

    /**
     * Reuses the OTP request to check the Google email: 200 registers the account through
     * socialRegister, and 409 logs in at once with channel "g" and the Google ID and token.
     */
    private fun handleSignInResult(acct: GoogleSignInAccount) {
        val socialID = acct.id ?: ""
        val userEmail = acct.email ?: ""
        val socialToken = acct.idToken ?: ""
        val loginEmailID = acct.email ?: ""
        val request = OtpRequest(loginEmailID, "register")
        // The string template turns a null photo URL into the text "null".
        val imageUrl = "${acct.photoUrl}"
        viewModel.generateOtpGoogle(
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp",
            request
        )
        feSharedPreference.setAllPreferenceTypeString("user_image_url", imageUrl)
        viewModel.generateOtpLiveDataGoogle.observe(viewLifecycleOwner) { createUserResult ->
            val body = createUserResult.getContentIfNotHandled()
            if (body != null) {
                // A 200 without a body does nothing, and other codes are ignored.
                if (body.code() == 200) {
                    if (body.body() != null) {
                        socialRegister(loginEmailID, socialID, socialToken, "Logged in via Google")
                    }

                } else if (body.code() == 409) {
                    // Setting the source before logging in lets observeLogin's 401 handling
                    // recognise this as a Google session.
                    feSharedPreference.setAllPreferenceTypeString("logged_in_source", "Logged in via Google")
                    val userFingerPrint = ""
                    val userPassword = ""
                    val pUserPassword = ""
                    val loggedInVia = "Logged in via Google"
                    val userRegChannel = "g"
                    loginUser(
                        userFingerPrint,
                        userEmail,
                        userPassword,
                        pUserPassword,
                        loggedInVia,
                        userRegChannel,
                        socialID,
                        socialToken
                    )
                }
            }
        }
    }

    /**
     * Creates the account from the Google identity, then logs in with the same credentials; only a
     * successful response continues to loginUser.
     */
    private fun socialRegister(
        userEmail: String,
        socialID: String,
        socialToken: String,
        loggedInVia: String
    ) {
        binding.progressBar.visibility = View.VISIBLE
        val fingerPrint = AppUtil.NetworkUtils.getDeviceId(requireActivity())
        val createUserModel = CreateUserModel(
            user_fingerprint = fingerPrint,
            user_email = userEmail,
            user_password = "",
            user_reg_channel = "g",
            p_user_password = "",
            loginwith = "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
            social_id = socialID,
            social_token = socialToken
        )
        // Posted to the stored SSO base URL plus "user", with empty passwords and the device id as
        // fingerprint.
        viewModel.socialRegister(
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "user",
            createUserModel
        )
        viewModel.socialUserLiveData.observe(viewLifecycleOwner) { createUserResult ->
            val body = createUserResult.getContentIfNotHandled()
            if (body != null && body.isSuccessful) {
                val userFingerPrint = ""
                val userPassword = ""
                val pUserPassword = ""
                val userRegChannel = "g"
                loginUser(
                    userFingerPrint,
                    userEmail,
                    userPassword,
                    pUserPassword,
                    loggedInVia,
                    userRegChannel,
                    socialID,
                    socialToken
                )
            }
        }
    }

    /**
     * Runs again when the user returns from sign-up or a web view; it hides the bottom bar and
     * restores rows unless password mode is active.
     */
    override fun onResume() {
        super.onResume()
        val activityRef = activity as? HomeActivity
        activityRef?.hideBottomBar2()
        if (userType != "Existing") {
            binding.newsletterLayout.visibility = View.VISIBLE
            binding.policyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * googleApiClient is disconnected here, and binding is cleared so no later callback can reach
     * the old view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        googleApiClient.disconnect()
        _binding = null
    }

    /**
     * Base64.DEFAULT ends its output with a newline, which trim removes; the trim only touches the
     * ends, so longer inputs that wrap keep their inner line breaks.
     */
    private fun encodeToBase64(input: String): String {
        // Convert the input string to bytes using UTF-8 encoding
        val inputBytes = input.toByteArray(Charsets.UTF_8)
        // Encode the bytes to Base64
        val base64String = Base64.encodeToString(inputBytes, Base64.DEFAULT)
        return base64String.trim()
    }

    /**
     * Clears every stored profile and session field, resets the subscription flags, and logs the
     * user out of analytics; it is called after the Google sign-out in observeLogin.
     */
    internal fun resetUserStatus(limitExceed: Boolean = false) {
        feSharedPreference.setAllPreferenceTypeString("user_first_name", "")
        feSharedPreference.setAllPreferenceTypeString("user_last_name", "")
        feSharedPreference.setAllPreferenceTypeString("uuid", "")
        feSharedPreference.setAllPreferenceTypeString("pluuid", "")
        feSharedPreference.setAllPreferenceTypeString("user_email", "")
        feSharedPreference.setAllPreferenceTypeString("user_mobile", "")
        feSharedPreference.setAllPreferenceTypeString("login_token", "")
        feSharedPreference.setAllPreferenceTypeString("user_country", "")
        feSharedPreference.setAllPreferenceTypeString("user_state", "")
        feSharedPreference.setAllPreferenceTypeString("user_city", "")
        feSharedPreference.setAllPreferenceTypeString("user_pincode", "")
        feSharedPreference.setAllPreferenceTypeString("user_streetaddress", "")
        feSharedPreference.setAllPreferenceTypeString("user_gender", "")
        feSharedPreference.setAllPreferenceTypeString("user_dob", "")
        feSharedPreference.setAllPreferenceTypeBoolean("is_user_logged_in", false)
        feSharedPreference.setAllPreferenceTypeString("logged_in_source", "")
        feSharedPreference.setAllPreferenceTypeBoolean("is_epaper", false)
        feSharedPreference.setAllPreferenceTypeBoolean("is_digital", false)
        feSharedPreference.setAllPreferenceTypeBoolean("is_combo", false)
        feSharedPreference.setAllPreferenceTypeString("user_image_url", "")
        MoECoreHelper.logoutUser(requireContext())
    }


    /**
     * Finishes the host activity when the returned result code equals FACEBOOK_LOGIN_REQUEST_CODE;
     * other results are left to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == FACEBOOK_LOGIN_REQUEST_CODE) {
            activity?.finish()
        }
    }
    /**
     * Does nothing when the fragment has no view or activity; otherwise it uses the view's window
     * token.
     */
    private fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    private fun Context.hideKeyboard(view: View) {
        // Flag 0 hides the keyboard however it was opened.
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
