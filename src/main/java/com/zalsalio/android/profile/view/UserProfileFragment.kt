/*
 * Shows the signed-in user's profile filled from stored preferences, lets the user edit first
 * name, last name, gender and date of birth, and opens separate screens for mobile, email, address
 * and account deletion. onViewCreated wires every listener and calls setData to fill the fields.
 * Submit validates the form and calls updateProfile, which sends the edit through the view model,
 * observes updateUserLiveData, writes the returned fields back to preferences and restarts
 * HomeActivity. Logout confirms in a dialog, then logoutApi observes logoutUserData and calls
 * logout, which signs out of the Facebook or Google provider named by logged_in_source before
 * resetUserStatus clears the stored user.
 */
package com.zalsalio.android.profile.view

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentUserProfileBinding
import com.zalsalio.android.profile.delete_user.view.DeleteAccountFragment
import com.zalsalio.android.profile.model.LogoutItem
import com.zalsalio.android.profile.model.ProfileUpdateModel
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.GoogleApiClient
import com.moengage.core.MoECoreHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt injects feSharedPreference when the fragment attaches, so every preference read from
 * onViewCreated onward sees the injected instance.
 */
@AndroidEntryPoint
class UserProfileFragment : Hilt_UserProfileFragment() {
    /**
     * Assigned in onCreateView; every listener, observer and helper below dereferences it, so none
     * may run before the view is inflated.
     */
    private lateinit var binding: FragmentUserProfileBinding

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Gender sent by updateProfile. The end of setData sets it to the raw stored user_gender
     * string, and each spinner selection replaces it with "Male" or "Female".
     */
    var selectedGender: String? = null
    /**
     * Built and connected in onViewCreated; logout calls the Google signOut only when this is
     * non-null.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    private val viewModel: UserProfileViewModel by viewModels()
    /**
     * Records whether this fragment has an observer on updateUserLiveData, so a repeated submit
     * removes the earlier one first and each response reaches a single callback.
     */
    private var isObservingUserUpdateResponse = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag defaults to false, so playback is stopped only when it is stored as true. The
        // casts require the host to be HomeActivity and throw ClassCastException otherwise.
        if(feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false))
        {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }

        binding.ivBack.clickWithDebounce {
            // Pops the top back-stack entry synchronously, returning to the screen that added this
            // fragment.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }


        // Reports a screen view named "user_profile" with an empty first string argument and no
        // extra data.
        AppUtil.NetworkUtils.sendScreensGAFirebase(
            requireActivity(),
            "",
            "user_profile", null
        )
        // Requests the email scope with the default sign-in options. If the builder throws, the
        // exception is caught and mGoogleApiClient stays null, which logout checks before signing
        // out.
        try {
            val signInOptions = GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN
            ).requestEmail()
                .build()
            mGoogleApiClient = GoogleApiClient.Builder(
                requireActivity()
            )
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .build()
            mGoogleApiClient?.connect()
        } catch (e: Exception) {
        }

        // Runs before the field listeners are set. It needs binding and feSharedPreference to be
        // ready.
        setData()

        binding.etDOB.setOnClickListener {
            dateDialog()
        }

        // The mobile, email and address buttons each pass a new fragment with an empty argument
        // Bundle to addFragment.
        binding.tvEditMobile.setOnClickListener {
            val bundle = Bundle()
            val changeMobileFragment = ChangeMobileFragment()
            changeMobileFragment.arguments = bundle
            addFragment(changeMobileFragment)
        }
        binding.tvEditEmail.setOnClickListener {
            val bundle = Bundle()
            val changeEmailFragment = ChangeEmailFragment()
            changeEmailFragment.arguments = bundle
            addFragment(changeEmailFragment)
        }
        binding.tvEditAddress.setOnClickListener {
            val bundle = Bundle()
            val changeAddressFragment = ChangeAddressFragment()
            changeAddressFragment.arguments = bundle
            addFragment(changeAddressFragment)
        }

        // Resolves the theme's itemTextColor once, for the logout dialog buttons. Index 0 is the
        // position of that single attribute in the array. When context is null, ta and buttonColor
        // are null and the buttons keep their default colour.
        val textColor = intArrayOf(R.attr.itemTextColor)
        val indexOfAttrTextColor = 0
        val ta = context?.obtainStyledAttributes(textColor)
        val buttonColor = ta?.getColor(indexOfAttrTextColor, 0)
        ta?.recycle()
        binding.tvSubmit.setOnClickListener {
            // trim { it <= ' ' } strips spaces and control characters, so a field holding only
            // spaces counts as empty. The checks run in the order first name, last name, date of
            // birth, and only the first empty field gets a toast.
            if (binding.etFirstname.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(activity, "Enter your first name", Toast.LENGTH_SHORT).show()
            } else if (binding.etLastname.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(activity, "Enter your last name", Toast.LENGTH_SHORT).show()
            } else if (binding.etDOB.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(requireContext(), "enter your date of birth", Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The null check on activity comes first, so the !! that follows runs only when
                // activity is non-null. Without a connection, no request is made.
                if (activity != null && AppUtil.NetworkUtils.isNetworkAvailable(activity!!)) {
                    updateProfile()
                } else {
                    Toast.makeText(
                        activity,
                        resources.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }


        // The positive button starts logoutApi and then dismisses the dialog. The negative button
        // only dismisses it.
        binding.tvLogout.setOnClickListener {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Logout")
            builder.setMessage("Are you sure you want to logout?")
            builder.setPositiveButton(
                android.R.string.yes
            ) { dialog, which ->
                logoutApi()
                dialog.cancel()
            }
            builder.setNegativeButton(android.R.string.no) { dialog, which ->
                dialog.cancel()
            }
            val alert = builder.create()
            alert.show()
            // AlertDialog creates its buttons only after show(), so the colours are applied after
            // alert.show(). Otherwise getButton would return null.
            if (buttonColor != null) {
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(buttonColor)
            }
            if (buttonColor != null) {
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(buttonColor)
            }

        }

        // Debounced like the back button. It opens DeleteAccountFragment through addFragment with
        // an empty argument Bundle.
        binding.tvDeleteUser.clickWithDebounce {
            val bundle = Bundle()
            val deleteAccountFragment = DeleteAccountFragment()
            deleteAccountFragment.arguments = bundle
            addFragment(deleteAccountFragment)
        }

    }

    /**
     * Opens a picker that starts at today's date. The lambda parameters shadow the outer year. The
     * chosen date is written as day/month/year with a 1-based month and no zero padding. For
     * example, picking 5 March 2001 gives monthOfYear 2 and the text "5/3/2001".
     */
    private fun dateDialog(){
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val datePickerDialog = DatePickerDialog(
            requireContext(), R.style.DialogTheme, { view, year, monthOfYear, dayOfMonth ->
                binding.etDOB.setText("$dayOfMonth/${monthOfYear + 1}/$year")
            }, year, month, day
        )

        // Today, in epoch milliseconds, is the latest selectable date, so a future birth date
        // cannot be picked.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        // Button colours are set in the show listener because the dialog's buttons exist only once
        // it is shown.
        datePickerDialog.setOnShowListener {
            val alert = it as DatePickerDialog
            val yesBtn = alert.getButton(AlertDialog.BUTTON_POSITIVE)
            val noBtn = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
            yesBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            noBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }

        datePickerDialog.show()
    }
    /**
     * Fills the form from preferences, builds the gender spinner and seeds selectedGender. Each
     * field shows whatever string is stored, including an empty one after logout.
     */
    private fun setData() {
        binding.etFirstname.setText(feSharedPreference.getAllPreferenceTypeString("user_first_name"))
        binding.etLastname.setText(feSharedPreference.getAllPreferenceTypeString("user_last_name"))
        binding.etEmail.setText(feSharedPreference.getAllPreferenceTypeString("user_email"))
        binding.etMobile.setText(feSharedPreference.getAllPreferenceTypeString("user_mobile"))
        binding.etDOB.setText(feSharedPreference.getAllPreferenceTypeString("user_dob"))
        // Each non-empty part is appended in the order street, city, state, country, pincode.
        // Every part except pincode adds ", " after itself. For example, city "Pune" with pincode
        // "411001" and nothing else gives "Pune, 411001", and with no parts stored the text is "".
        var address = ""
        if (feSharedPreference.getAllPreferenceTypeString("user_streetaddress") != "") {
            address += "${feSharedPreference.getAllPreferenceTypeString(
                "user_streetaddress"
            )}, "
        }
        if (feSharedPreference.getAllPreferenceTypeString("user_city") != "") {
            address += "${feSharedPreference.getAllPreferenceTypeString("user_city")}, "
        }
        if (feSharedPreference.getAllPreferenceTypeString("user_state") != "") {
            address += "${feSharedPreference.getAllPreferenceTypeString(
                "user_state"
            )}, "
        }
        if (feSharedPreference.getAllPreferenceTypeString("user_country") != "") {
            address += "${feSharedPreference.getAllPreferenceTypeString(
                "user_country"
            )}, "
        }
        if (feSharedPreference.getAllPreferenceTypeString("user_pincode") != "") {
            address += "${feSharedPreference.getAllPreferenceTypeString(
                "user_pincode"
            )}"
        }

        binding.etAddress.setText(address)

        // The list order fixes the spinner indices: 0 is "Male" and 1 is "Female". Both
        // setSelection and genderList[pos] rely on it.
        val genderList: MutableList<String> = ArrayList()
        genderList.add("Male")
        genderList.add("Female")

        val genderAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.spinner_drop_down_day_night,
            genderList
        )
        binding.spinnerGender.adapter = genderAdapter

        // A stored value equal to "male" in any letter case selects index 0, and any other
        // non-empty value selects "Female". An empty value leaves the spinner at its default first
        // item.
        if (feSharedPreference.getAllPreferenceTypeString("user_gender") != "") {
            if (feSharedPreference.getAllPreferenceTypeString("user_gender")
                    .equals("male", true)
            ) {
                binding.spinnerGender.setSelection(0)
            } else {
                binding.spinnerGender.setSelection(1)
            }
        }

        binding.spinnerGender.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                selectedGender = genderList[pos]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        selectedGender = feSharedPreference.getAllPreferenceTypeString("user_gender")
    }

    /**
     * Sends a logout request only when a login token is stored. It observes the result to decide
     * whether the local session is cleared.
     */
    private fun logoutApi() {

        val userToken =
            feSharedPreference.getAllPreferenceTypeString("login_token")
        // With an empty token, no request is sent and only the "User not Logged In" toast appears.
        if (userToken != "") {
            binding.progressBar.visibility = View.VISIBLE

            val deviceId: String? = activity?.let {
                AppUtil.NetworkUtils.getDeviceId(
                    activity!!
                )
            }

            // Carries the device id (null when the fragment has no activity), a fixed JSON source
            // descriptor and the literal "1".
            val logoutItem =
                LogoutItem(
                    deviceId,
                    "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
                    "1"
                )

            // The endpoint is the stored sso_login_url with "logout/" appended, so the stored base
            // URL must end in a slash.
            viewModel.logoutUser(
                userToken, feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "logout/", logoutItem
            )
            // Earlier observers are removed before adding a new one, so repeated confirmations do
            // not stack callbacks on logoutUserData.
            viewModel.logoutUserData.removeObservers(viewLifecycleOwner)
            viewModel.logoutUserData.observe(viewLifecycleOwner, Observer {

                binding.progressBar.visibility = View.GONE
                try {
                    val response = it?.body()
                    // A successful response with a non-null body logs out. A 401 whose error JSON
                    // has title "Not Authorized" also logs out. For any other response, or a JSON
                    // parse failure, the progress bar is hidden and the session is kept.
                    if (it != null) {
                        if (it.isSuccessful) {
                            if (response != null) {
                                logout()
                            }

                        } else if (it.errorBody() != null && it.code() == 401) {
                            // string() reads the error body in full and can be read only once, so
                            // it is captured here before parsing.
                            val errorStr = it.errorBody()?.string()
                            try {
                                if (errorStr != null) {
                                    val json = JSONObject(errorStr)
                                    val detail = json.getString("detail")
                                    val title = json.getString("title")
                                    if (title == "Not Authorized") {
                                        logout()
                                    }
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()

                            }

                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                } catch (ex: Exception) {
                }
            })


        } else {
            Toast.makeText(activity, "User not Logged In", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing unless is_user_logged_in is true. It picks the sign-out path by an exact match
     * on the stored logged_in_source text.
     */
    private fun logout() {
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {

            if (feSharedPreference.getAllPreferenceTypeString("logged_in_source") == "Logged in via Facebook") {
                // When a Facebook token exists, sends an asynchronous DELETE of /me/permissions/
                // and logs out again in its callback. The local logout and reset right after do
                // not wait for that request.
                if (AccessToken.getCurrentAccessToken() != null) {
                    try {
                        val request = GraphRequest(
                            AccessToken.getCurrentAccessToken(),
                            "/me/permissions/",
                            null,
                            HttpMethod.DELETE,
                            GraphRequest.Callback {
                                LoginManager.getInstance().logOut()
                            }
                        )
                        request.executeAsync()
                    } catch (e: Exception) {
                    }
                }
                LoginManager.getInstance().logOut()
                resetUserStatus()
                Toast.makeText(requireContext(), getString(R.string.logged_out), Toast.LENGTH_SHORT)
                    .show()
            } else if (feSharedPreference.getAllPreferenceTypeString("logged_in_source") == "Logged in via Google") {
                // For Google, the stored user is reset and the toast shown only inside the signOut
                // result callback, after the sign-out completes.
                if (mGoogleApiClient != null) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient!!)
                        .setResultCallback {
                            resetUserStatus()
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.logged_out),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                }
            } else {
                // Any other login source clears the stored user straight away, with no provider
                // sign-out.
                resetUserStatus()
                Toast.makeText(requireContext(), getString(R.string.logged_out), Toast.LENGTH_SHORT)
                    .show()
            }


        }
    }

    /**
     * Sends the edited name, gender and date of birth with the device id and fixed source
     * descriptor. It then updates preferences from the server's reply.
     */
    private fun updateProfile() {
        binding.progressBar.visibility = View.VISIBLE

        val deviceId: String? = activity?.let {
            AppUtil.NetworkUtils.getDeviceId(
                activity!!
            )
        }

        // Sent as typed, without trimming, even though validation checked the trimmed text.
        val fName = binding.etFirstname.text.toString()
        val lName = binding.etLastname.text.toString()
        val dob = binding.etDOB.text.toString()

        val profileUpdateModel = ProfileUpdateModel(
            "{\"source\":\"com.financialexpress.android\",\"source_key\":\"a\",\"source_type\":\"aos\"}",
            deviceId, fName, lName, selectedGender, dob
        )


        val userToken =
            feSharedPreference.getAllPreferenceTypeString("login_token")
        viewModel.setUpdateUserNull()
        // Drops the observer from an earlier submit so that only the one added below handles this
        // response.
        if (isObservingUserUpdateResponse) {
            viewModel.updateUserLiveData.removeObservers(viewLifecycleOwner)
            isObservingUserUpdateResponse = false
        }
        // The endpoint is the stored sso_login_url with "user" appended. The token is sent even if
        // it is empty.
        viewModel.updateUser(userToken,feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"user", profileUpdateModel)

        isObservingUserUpdateResponse = true
        viewModel.updateUserLiveData.observe(viewLifecycleOwner, Observer {
            // Null values are ignored. Only a non-null response hides the progress bar.
            if (it != null) {
                binding.progressBar.visibility = View.GONE
                if (it.isSuccessful) {

                    val response = it.body()
                    if (response != null) {
                        // Expects a body shaped as {"data":{"user":{...}}}. The fields read below
                        // come from that user object.
                        val data =
                            response!!.asJsonObject["data"].asJsonObject["user"].asJsonObject
                        // Preferences are updated from the server's values, not the form's, so
                        // setData later shows whatever the server returned.
                        val fName = data["user_first_name"].asString
                        feSharedPreference.setAllPreferenceTypeString(
                            "user_first_name",
                            fName
                        )
                        val lName = data["user_last_name"].asString
                        feSharedPreference.setAllPreferenceTypeString(
                            "user_last_name",
                            lName
                        )
                        val gender = data["user_gender"].asString
                        feSharedPreference.setAllPreferenceTypeString(
                            "user_gender",
                            gender
                        )
                        val dob = data["user_dob"].asString
                        feSharedPreference.setAllPreferenceTypeString(
                            "user_dob",
                            dob
                        )

                        // The observer is removed only after a successful update. After a failed
                        // response it stays until the next submit removes it.
                        viewModel.updateUserLiveData.removeObservers(viewLifecycleOwner)
                        val displayMsg = response.asJsonObject["display_msg"].asString
                        // display_msg is rendered as HTML, so markup in the server message shows
                        // as formatted text.
                        Toast.makeText(activity, Html.fromHtml(displayMsg), Toast.LENGTH_SHORT)
                            .apply {
                                show()
                            }
                        val intent = Intent(activity, HomeActivity::class.java)
                        startActivity(intent)
                        // finishAffinity closes this activity and those below it in the task. The
                        // HomeActivity just started becomes the only screen left.
                        requireActivity().finishAffinity()
                    }
                }
            }
        })


    }

    /**
     * Blanks every stored profile and login key to "" or false, including the subscription flags.
     * It then logs the user out of MoEngage and relaunches HomeActivity in place of the current
     * activity.
     */
    private fun resetUserStatus() {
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
        feSharedPreference.setAllPreferenceTypeString("user_image_url", "")
        feSharedPreference.setAllPreferenceTypeBoolean("is_epaper", false)
        feSharedPreference.setAllPreferenceTypeBoolean("is_digital", false)
        feSharedPreference.setAllPreferenceTypeBoolean("is_combo", false)
        // Runs after the preferences are cleared and needs an attached context, since
        // requireContext throws otherwise.
        MoECoreHelper.logoutUser(requireContext())

        val intent = Intent(context, HomeActivity::class.java)
        activity?.startActivity(intent)
        activity?.finish()
    }
}
