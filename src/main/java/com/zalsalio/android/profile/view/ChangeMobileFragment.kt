/*
 * Lets the user enter a new mobile number, checks it, asks UserProfileViewModel for an OTP and,
 * when the server answers 200 with a body, opens OtpVerifyFragment for that number. onCreateView
 * creates the view binding, onViewCreated reads the Wi-Fi address, logs the screen and wires the
 * submit button, and loginWithOTP sends the request and handles the reply through
 * generateOtpLiveData. The binding exists only between onCreateView and onDestroyView, so code
 * that touches it must run while the view is alive.
 */
package com.zalsalio.android.profile.view

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.EventSingle
import com.zalsalio.android.R
import com.zalsalio.android.databinding.FragmentChangeMobileBinding
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.FESharedPreference
import com.google.gson.JsonElement
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

@AndroidEntryPoint
class ChangeMobileFragment : Hilt_ChangeMobileFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var _binding: FragmentChangeMobileBinding? = null
    /**
     * Throws if read while the view is gone, for example from a late callback.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * viewModels() scopes the view model to this fragment, so its LiveData outlives a single view
     * of it.
     */
    private val viewModel: UserProfileViewModel by viewModels()
    /**
     * Filled in onViewCreated with the dotted Wi-Fi address; stays null if that lookup throws.
     */
    var ipAddress: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentChangeMobileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any failure from the cast or the Wi-Fi service is only printed, so the screen still
        // opens without an address.
        try {
            val wifiManager: WifiManager =
                requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            ipAddress = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress);
        } catch (ex: Exception) {
            ex.printStackTrace();
        }
        // Records a screen view named "change_mobile".
        NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "change_mobile", null)
        binding.tvSubmit.setOnClickListener {
            // Checks run in a fixed order: network first, then blank input, then number format.
            if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                // trim with this predicate drops every character at or below a space from both
                // ends, so "  98765 " becomes "98765".
                if (binding.etMobile.text.toString().trim { it <= ' ' }.equals("")) {
                    Toast.makeText(requireContext(), getString(R.string.enter_your_mobile), Toast.LENGTH_SHORT).show()
                } else if (!NetworkUtils.isValidMobile(binding.etMobile.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(requireActivity(), getString(R.string.mobile_not_valid), Toast.LENGTH_SHORT).show()
                } else {
                    // The "profileupdate" action type is also the "action" argument given to
                    // OtpVerifyFragment after success.
                    loginWithOTP(binding.etMobile.text.toString().trim { it <= ' ' }, "profileupdate")
                }
            } else {
                Toast.makeText(requireActivity(), resources.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the spinner, sends the OTP request, then observes the shared LiveData for the reply.
     */
    private fun loginWithOTP(mobile: String, actionType: String) {
        binding.progressBar.visibility = View.VISIBLE
        val postData: OtpRequest =
            OtpRequest(mobile, actionType)
        // The URL is the stored "sso_login_url" with "otp" appended and no separator added, so
        // "base/" gives "base/otp".
        viewModel.generateOtp(
            feSharedPreference.getAllPreferenceTypeString("login_token"),
            feSharedPreference.getAllPreferenceTypeString(
                "sso_login_url"
            ) + "otp",
            postData
        )
        // Dropping earlier observers keeps repeated taps from stacking observers that would each
        // handle the same reply.
        viewModel.generateOtpLiveData.removeObservers(viewLifecycleOwner)
        viewModel.generateOtpLiveData
            .observe(viewLifecycleOwner) { loginResponse: EventSingle<Response<JsonElement>> ->
                val response = loginResponse.getContentIfNotHandled()
                // When getContentIfNotHandled returns null nothing runs, and the spinner stays
                // visible.
                response?.let {
                    binding.progressBar.visibility = View.GONE
                    try {
                        if (response.isSuccessful) {
                            // isSuccessful accepts any 2xx code, but only 200 goes on, so a 201
                            // reply shows the try-again message.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // The Gson body is turned back into text and parsed with
                                    // org.json; if "display_msg" is missing, getString throws and
                                    // the outer catch shows try-again.
                                    val responseBody = JSONObject(
                                        response.body().toString()
                                    )
                                    // The message may carry HTML, which Html.fromHtml renders; an
                                    // empty message gives the fixed fallback text.
                                    if (!responseBody.getString("display_msg").equals("", true))
                                        Toast.makeText(
                                            requireActivity(),
                                            Html.fromHtml(responseBody.getString("display_msg")),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    else Toast.makeText(
                                        requireActivity(),
                                        "OTP sent to your mobile.",
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    // The new mobile number is stored under the "emailId" key.
                                    val bundle = Bundle()
                                    bundle.putString("emailId", mobile)
                                    bundle.putString("cat", "cat")
                                    bundle.putString("action", "profileupdate")
                                    bundle.putString("from", "change_mobile")
                                    val fragment = OtpVerifyFragment()
                                    fragment.arguments = bundle
                                    // This is the only path that leaves the screen; every other
                                    // branch only shows a toast.
                                    addFragment(fragment)
                                } else {
                                    Toast.makeText(
                                        requireActivity(), getString(R.string.try_again),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    requireActivity(), getString(R.string.try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            if (response.errorBody() != null) {
                                try {
                                    // For a non-2xx reply the error body is read as JSON and its
                                    // "detail" value is shown; unreadable or non-JSON bodies fall
                                    // to try-again.
                                    val jObjError = JSONObject(response.errorBody()!!.string())
                                    val message: String =
                                        jObjError.get("detail").toString()
                                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG)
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
                                    requireActivity(), getString(R.string.try_again),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireActivity(), getString(R.string.try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not held past its lifetime.
        _binding=null
    }
}
