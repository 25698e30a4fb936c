/*
 * Collects an email address, checks it locally, and asks the server through UserProfileViewModel
 * to send an OTP for a profile update. On a successful reply it opens OtpVerifyFragment with that
 * address. The submit click handler validates the input and calls loginWithOTP, which starts the
 * request and then observes generateOtpLiveData for the result. Both use the view binding, which
 * exists only between onCreateView and onDestroyView. Server replies become toasts, and any
 * unexpected shape falls back to a generic retry message.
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
import androidx.lifecycle.Observer
import com.zalsalio.android.R
import com.zalsalio.android.databinding.FragmentChangeEmailBinding
import com.zalsalio.android.profile.viewmodel.UserProfileViewModel
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class ChangeEmailFragment : Hilt_ChangeEmailFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentChangeEmailBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so generateOtpLiveData is shared by every call to loginWithOTP from
     * this screen.
     */
    private val viewModel: UserProfileViewModel by viewModels()

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Filled from the current Wi-Fi connection in onViewCreated, and stays null if that lookup
     * throws.
     */
    var ipAddress: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChangeEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // formatIpAddress turns the integer address from connectionInfo into dotted text;
            // failures are only printed, so the screen still loads.
            val wifiMgr = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiMgr.connectionInfo
            ipAddress = Formatter.formatIpAddress(wifiInfo.ipAddress)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Records a screen view under the name change_email.
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "change_email", null)

        binding.tvSubmit.setOnClickListener {
            // Connectivity is checked first; without it only the no-internet toast appears and no
            // request is sent.
            if (AppUtil.NetworkUtils
                    .isNetworkAvailable(requireActivity())
            ) {
                if (binding.etMobile.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    Toast.makeText(requireContext(), getString(R.string.enter_your_mobile), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener

                } else if (!AppUtil.NetworkUtils.isValidMail(binding.etMobile.text.toString().trim { it <= ' ' })) {
                    Toast.makeText(requireActivity(), getString(R.string.mobile_not_valid), Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }

                // The action type profileupdate goes into OtpRequest and also matches the action
                // passed to OtpVerifyFragment below.
                loginWithOTP(binding.etMobile.text.toString().trim { it <= ' ' }, "profileupdate")

            } else {
                Toast.makeText(
                    requireActivity(),
                    resources.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()

            }
        }

    }

    private fun loginWithOTP(mobile: String, actionType: String) {
        // The spinner stays visible until the observer consumes a reply, and is hidden there
        // before any branch runs.
        binding.progressBar.visibility = View.VISIBLE

        // No separator is added before "otp", so the stored sso_login_url must already end with
        // one to form a valid path.
        val loginToken = feSharedPreference.getAllPreferenceTypeString("login_token")
        val request = OtpRequest(mobile, actionType)

        viewModel.generateOtp(loginToken, feSharedPreference.getAllPreferenceTypeString("sso_login_url") + "otp", request)

        // Each submit replaces the observer, so the reply is handled for the address just
        // submitted; only content that getContentIfNotHandled returns non-null is acted on.
        viewModel.generateOtpLiveData.removeObservers(viewLifecycleOwner)
        viewModel.generateOtpLiveData.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { response ->
                binding.progressBar.visibility = View.GONE
                try {
                    if (response.isSuccessful) {
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                // The body is parsed from its toString text. A missing display_msg
                                // makes getString throw, so the outer catch shows try_again and
                                // navigation is skipped.
                                val responseBody = JSONObject(response.body().toString())
                                // A non-empty display_msg is shown with its HTML rendered; an
                                // empty one falls back to a fixed message. In both cases
                                // navigation follows.
                                if (!responseBody.getString("display_msg").equals("", ignoreCase = true)) {
                                    Toast.makeText(
                                        requireActivity(),
                                        Html.fromHtml(responseBody.getString("display_msg")),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(requireActivity(), "OTP sent to your Email.", Toast.LENGTH_SHORT)
                                        .show()
                                }

                                // OtpVerifyFragment receives the entered address under emailId,
                                // and action and from mark this as a profile email change.
                                val bundle = Bundle()
                                bundle.putString("emailId", mobile)
                                bundle.putString("cat", "cat")
                                bundle.putString("action", "profileupdate")
                                bundle.putString("from", "change_email")

                                val fragment = OtpVerifyFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                            } else {
                                Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else if (response.errorBody() != null) {

                        // Error bodies are read as JSON and the detail value is shown. An empty or
                        // non-JSON body, or a missing detail field, throws and shows try_again
                        // instead.
                        try {
                            val errorObj = response.errorBody()?.string()?.let { body -> JSONObject(body) }
                            val errorMsg = errorObj?.get("detail")
                            Toast.makeText(requireContext(), errorMsg.toString(), Toast.LENGTH_LONG).show()
                        } catch (ex: Exception) {
                            Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT)
                                .show()
                        }

                    } else {
                        Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped here with the view.
        _binding = null
    }
}
