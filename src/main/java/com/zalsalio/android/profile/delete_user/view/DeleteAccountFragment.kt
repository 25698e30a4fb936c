/*
 * Runs account deletion as an OTP exchange: a confirm dialog, an OTP request, a server message
 * dialog, an OTP entry dialog, a verify call, and finally a local sign-out. onViewCreated reads
 * the user's identifier into emailAddress, and both later network calls reuse it. deleteWithOTP
 * reads the bearer token once and passes it on to verifyOtp, so both requests carry the same
 * token. Each network step shows the progress bar and starts a view model call, then observes that
 * step's LiveData. Only a non-null unwrapped result moves the flow on. handleOtpVerification
 * clears the stored profile and session, opens HomeActivity, signs out of Facebook or Google, and
 * clears WebView cookies.
 */
package com.zalsalio.android.profile.delete_user.view

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.facebook.login.LoginManager
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentDeleteAccountBinding
import com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.JsonElement

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLEncoder

import javax.inject.Inject

import org.json.JSONObject

@AndroidEntryPoint
class DeleteAccountFragment : Hilt_DeleteAccountFragment() {
    /**
     * Set in onCreateView. Any use before the view exists fails because the property is lateinit.
     */
    private lateinit var binding: FragmentDeleteAccountBinding
    /**
     * Assigned in onViewCreated. The click handlers that start network calls only exist after
     * that, so they always find it set.
     */
    private lateinit var viewModel: DeleteFragmentViewModel

    /**
     * Despite its name, this can hold a mobile number. It identifies the user in both the OTP
     * request and the verify query, and an empty value blocks deletion.
     */
    private var emailAddress = ""
    /**
     * Sent as the action type in the OTP request and as action_type in the verify query, so both
     * calls name the same action.
     */
    private val actionType = "userdeletion"
    private var phoneNumber = ""

    /**
     * Hilt injects this. It is the only source and sink of the stored login state used here.
     */
    @Inject
    lateinit var feSharedPreference : FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to the fragment keeps the same LiveData across both network steps
        // while the fragment lives.
        viewModel = ViewModelProvider(this)[DeleteFragmentViewModel::class.java]
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        // The login source picks which stored identifier is sent. Mobile logins use user_mobile,
        // and every other source falls back to user_email.
        val loggedInSource = feSharedPreference.getAllPreferenceTypeString("logged_in_source")
        emailAddress =
                if(loggedInSource == "Logged in via Mobile") {
            feSharedPreference.getAllPreferenceTypeString("user_mobile")
        } else {
            feSharedPreference.getAllPreferenceTypeString("user_email")
        }
        // Each tap builds a fresh confirmation dialog. Nothing is sent until the user confirms
        // inside it.
        binding.tvDeleteAccount.setOnClickListener {
            val dialog = Dialog(requireActivity())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_delete_account)
            // The dialog is not cancelable, so it closes only through Cancel or Delete.
            dialog.setCancelable(false)
            val mTvCancel = dialog.findViewById<TextView>(R.id.tvCancel)
            val mTvDeleteAccount = dialog.findViewById<TextView>(R.id.tvDeleteAccountDialog)
            // Cancel closes the dialog and pops the back stack up to two times, leaving the delete
            // screen.
            mTvCancel.setOnClickListener {
                dialog.dismiss()
                activity?.supportFragmentManager?.popBackStackImmediate()
                try {
                    activity?.supportFragmentManager?.popBackStackImmediate()
                } catch (e: Exception) {
                }
                dialog.dismiss()
            }

            mTvDeleteAccount.setOnClickListener {
                // An empty identifier means no login data was stored. In that case the user gets a
                // toast instead of an OTP request.
                if (emailAddress != "") {
                    deleteWithOTP(emailAddress)
                } else {
                    Toast.makeText(
                        activity,
                        "First needs to Sign in or Sign Up account!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The confirm dialog is dismissed whichever branch ran.
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Starts the OTP step. It sends the request, then observes generateOtpLiveData and reacts to
     * the result. The observer is tied to viewLifecycleOwner, so it stops once the view is
     * destroyed.
     */
    private fun deleteWithOTP(emailAddress: String) {
        activity?.let { AppUtil.NetworkUtils.hideKeyboard(it) }
        binding.progressBar.visibility = View.VISIBLE
        val mOtpRequest = OtpRequest(emailAddress, actionType)
        // This token is read before handleOtpVerification can clear it. verifyOtp receives this
        // same value, not a fresh read.
        val bearerToken = feSharedPreference.getAllPreferenceTypeString("login_token")
        viewModel.generateOtpDeletion(
            bearerToken,
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp",
            mOtpRequest
        )
        viewModel.generateOtpLiveData.observe(viewLifecycleOwner) {
            // A null here means there is no content to act on. The observer then does nothing, and
            // the progress bar stays as it was.
            val response = it.getContentIfNotHandled()
            if (response != null) {
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {

                    try {
                        val dialogLogin: Dialog? =
                            activity?.let { it1 ->
                                Dialog(
                                    it1,
                                    android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                                )
                            }
                        dialogLogin?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialogLogin?.setContentView(R.layout.alert_message)
                        val mTextView = dialogLogin?.findViewById<TextView>(R.id.tvError)
                        // The success body is parsed as JSON and must contain display_msg. If
                        // parsing or the key lookup throws, the catch below skips the message
                        // dialog and the OTP dialog.
                        val jsonObject = JSONObject(response.body().toString())
                        mTextView?.text = Html.fromHtml(jsonObject.getString("display_msg"))
                        val tvOK = dialogLogin?.findViewById<TextView>(R.id.tvOK)
                        // Tapping OK on the server message opens the OTP entry dialog and then
                        // closes the message dialog.
                        tvOK?.setOnClickListener {
                            val dialog: Dialog? = activity?.let { it1 -> Dialog(it1) }
                            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.setContentView(R.layout.dialog_delete_account_otp)
                            dialog.setCancelable(true)
                            val tvdialogDeleteAccountOpt =
                                dialog.findViewById<TextView>(R.id.tvDialogDeleteAccountOptTitle)
                            tvdialogDeleteAccountOpt.maxEms = 4
                            tvdialogDeleteAccountOpt.maxEms = 6
                            val etDeleteAccoutOtp: EditText =
                                dialog.findViewById<EditText>(R.id.etDialogDeleteAccountOpt)
                            val tvOtpSubmit: TextView =
                                dialog.findViewById(R.id.etDialogDeleteAccountOtpSubmit)
                            // The entered OTP is checked for network first, then for empty, too
                            // short, and too long. Only an OTP that passes all checks is sent.
                            tvOtpSubmit.setOnClickListener {
                                // Without an activity or a network connection, a toast is shown
                                // and the OTP dialog closes. The user must then start again from
                                // the delete button.
                                if (activity != null && AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())
                                ) {
                                    // Trimming drops characters at or below a space. For example,
                                    // " 1234 " becomes "1234".
                                    if (etDeleteAccoutOtp.text.toString().trim { it <= ' ' } == "") {
                                        tvdialogDeleteAccountOpt.error = "Please enter otp"
                                        tvdialogDeleteAccountOpt.setTextColor(
                                            resources.getColor(R.color.red)
                                        )
                                        tvdialogDeleteAccountOpt.requestFocus()
                                    } else if (etDeleteAccoutOtp.text.toString().trim { it <= ' ' }.length < 4) {
                                        tvdialogDeleteAccountOpt.error = "Please enter valid otp"
                                        tvdialogDeleteAccountOpt.setTextColor(
                                            resources.getColor(R.color.red)
                                        )
                                        tvdialogDeleteAccountOpt.requestFocus()
                                    } else if (etDeleteAccoutOtp.text.toString().trim { it <= ' ' }.length > 6) {
                                        tvdialogDeleteAccountOpt.error = "Please enter valid otp"
                                        tvdialogDeleteAccountOpt.setTextColor(
                                            resources.getColor(R.color.red)
                                        )
                                        tvdialogDeleteAccountOpt.requestFocus()
                                    } else {
                                        // The OTP dialog closes right after the request starts.
                                        // Any later error appears only as a toast.
                                        verifyOtp(bearerToken, etDeleteAccoutOtp.text.toString().trim { it <= ' ' })
                                        dialog.dismiss()
                                    }
                                } else {
                                    Toast.makeText(
                                        activity,
                                        resources.getString(R.string.no_internet_connection),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    dialog.dismiss()
                                }
                            }
                            dialog.show()
                            dialogLogin?.dismiss()
                        }
                        dialogLogin?.show()
                    } catch (e: Exception) {
                    }
                } else {
                    // With no error body, a failed request shows nothing beyond hiding the
                    // progress bar.
                    if (response.errorBody() != null) {
                        try {
                            // Reads the error body as JSON. optString falls back to the generic
                            // text when display_msg is missing. A body that is not JSON lands in
                            // the catch, which shows the same generic text.
                            val errorObject = JSONObject(response.errorBody()?.string()!!)
                            Toast.makeText(activity, Html.fromHtml(errorObject.optString("display_msg", "Something went wrong. Please try again.")), Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

        }
    }

    /**
     * Queries server to verify OTP entered by user.
     * @param otp
     */
    private fun verifyOtp(bearerToken: String, otp: String) {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.verifyOtpAccountDeletion(
            bearerToken,
            feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp" +
                    "?user_mobile=${URLEncoder.encode(emailAddress, "UTF-8")}&user_otp=${URLEncoder.encode(otp, "UTF-8")}&action_type=$actionType"
        )
        // The progress bar is hidden as soon as any value arrives, before checking whether it
        // holds content.
        viewModel.resultOtpVerification.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            val result = it.getContentIfNotHandled()
            if (result != null) {
                // Only a successful response reaches the local sign-out. On failure the stored
                // session is left as it was.
                if (result.isSuccessful) {
                    handleOtpVerification(result.body())
                } else {
                    if (result.errorBody() != null) {
                        try {
                            val errorObject = JSONObject(result.errorBody()?.string()!!)
                            Toast.makeText(activity, Html.fromHtml(errorObject.optString("display_msg", "Something went wrong. Please try again.")), Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    }

    /**
     * Handle response of OTP verification post deleting the account of the user and opening Home Activity of an app.
     * @param responseBody
     */
    private fun handleOtpVerification(responseBody: JsonElement?) {
        // Read before the login flag is cleared below, so the social sign-out still runs
        val wasUserLoggedIn = feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")
        // Every string key below is overwritten with an empty string, so later reads see the user
        // as having no profile or token.
        feSharedPreference.setAllPreferenceTypeString(
            "user_first_name",
            ""
        )
        feSharedPreference.setAllPreferenceTypeString(
            "user_last_name",
            ""
        )
        feSharedPreference.setAllPreferenceTypeString("uuid", "")
        feSharedPreference.setAllPreferenceTypeString("pluuid", "")
        feSharedPreference.setAllPreferenceTypeString("fpuuid", "")
        feSharedPreference.setAllPreferenceTypeString("user_email", "")
        feSharedPreference.setAllPreferenceTypeString("user_mobile", "")
        feSharedPreference.setAllPreferenceTypeString(
            "login_token",
            ""
        )
        feSharedPreference.setAllPreferenceTypeString("user_country", "")
        feSharedPreference.setAllPreferenceTypeString("user_state", "")
        feSharedPreference.setAllPreferenceTypeString("user_city", "")
        feSharedPreference.setAllPreferenceTypeString("user_pincode", "")
        feSharedPreference.setAllPreferenceTypeString("user_streetaddress", "")
        feSharedPreference.setAllPreferenceTypeString("user_gender", "")
        feSharedPreference.setAllPreferenceTypeString("user_dob", "")
        // Clearing this flag makes the app treat the user as logged out. The same goes for the
        // subscription flags that follow.
        feSharedPreference.setAllPreferenceTypeBoolean(
            "is_user_logged_in",
            false
        )
        feSharedPreference.setAllPreferenceTypeBoolean("is_epaper", false)
        feSharedPreference.setAllPreferenceTypeBoolean("is_digital", false)
        feSharedPreference.setAllPreferenceTypeBoolean("is_combo", false)
        // HomeActivity is started and this activity finished before the social sign-out and toast
        // run. Those steps still run in this method, using the activity reference.
        val intent = Intent(context, HomeActivity::class.java)
        activity?.startActivity(intent)
        activity?.finish()
        if(wasUserLoggedIn) {
            // logged_in_source is not among the cleared keys, so it still names the login provider here.
            val actype = feSharedPreference.getAllPreferenceTypeString("logged_in_source")
            // Only the Facebook and Google sources trigger a provider sign-out. Mobile and other
            // logins need none.
            if (actype == "Logged in via Facebook") {
                LoginManager.getInstance().logOut()
            } else if (actype == "Logged in via Google") {
                val gso =
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
                // Building the client needs requireActivity(). This runs after finish() has been
                // requested, while the fragment is still attached.
                val mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
                mGoogleSignInClient.signOut()
            }
        }
        if (responseBody != null) {
            // When the body is present, display_msg must exist as a string on a JSON object, or
            // this line throws. The default congratulation text is used only when the body is
            // null.
            val mMessage = responseBody.asJsonObject["display_msg"].asString
            Toast.makeText(activity, Html.fromHtml(mMessage), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(
                activity,
                "Congratulations! Your account on Sample Media Network has been successfully deleted!",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Removes session and persistent WebView cookies, then flushes and syncs them. Any
        // exception is ignored, so cookie cleanup cannot stop the flow.
        try {
            CookieSyncManager.createInstance(activity)
            val cookiemanager = CookieManager.getInstance()
            cookiemanager.removeSessionCookie()
            cookiemanager.removeAllCookies(null)
            CookieManager.getInstance().flush()
            CookieSyncManager.getInstance().sync()

        } catch (e: Exception) {
        }
    }
}
