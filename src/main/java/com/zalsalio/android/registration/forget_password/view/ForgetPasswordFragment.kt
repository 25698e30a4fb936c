/*
 * Runs a forgotten-password step: it takes an email or mobile entry, prefilled from the "emailId"
 * argument, checks it and asks LoginViewModel for an OTP. The "get OTP" button checks for a
 * pending request and for network, continueLogin validates the text, and otpRequest sends the
 * request and observes the result. On a 200 response it opens OtpVerifyFragment with the entered
 * id and the action "forgetpassword"; any other code shows a generic error toast.
 */
package com.zalsalio.android.registration.forget_password.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentForgetPasswordBinding
import com.zalsalio.android.registration.login.model.OtpRequest
import com.zalsalio.android.registration.login.viewmodel.LoginViewModel
import com.zalsalio.android.registration.otp_verify.view.OtpVerifyFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgetPasswordFragment: Hilt_ForgetPasswordFragment() {

    private lateinit var binding: FragmentForgetPasswordBinding
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    private val viewModel : LoginViewModel by viewModels()
    /**
     * Starts as the passed argument, then otpRequest overwrites it with the trimmed entry so the
     * verify screen gets the id the OTP was sent for.
     */
    private var emailId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentForgetPasswordBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument or key keeps the field empty.
        arguments?.let {
            emailId = it.getString("emailId", "")
        }
        binding.edittextEmail.setText(emailId)
        val act = activity as? HomeActivity
        act?.hideBottomBar2()
        binding.ivBack.clickWithDebounce {
            act?.hideBottomBar2()
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        AppUtil.sendScreensGAFirebase(requireActivity(), "", "forget_password", null)

        binding.tvGetOtp.clickWithDebounce{
            // A visible progress bar marks a request in flight, so repeated taps are ignored until
            // the result hides it.
            if(binding.progressBar.visibility == View.VISIBLE)
                return@clickWithDebounce
            // A null activity compares as not true, so a detached fragment takes the no-network
            // branch.
            if (activity?.let { AppUtil.isNetworkAvailable(it) } != true)
            {
                binding.parentLayout.isEnabled = true
                Toast.makeText(
                        activity,
                        resources.getString(R.string.no_internet_connection),
                        Toast.LENGTH_SHORT
                ).show()
            }
            else continueLogin()

        }
    }
    private fun continueLogin()
    {
        // The trim drops spaces and control characters, so a whitespace-only entry counts as
        // empty.
        if (binding.edittextEmail.text.toString().trim { it <= ' ' }.equals("", ignoreCase = true))
        {
            binding.parentLayout.isEnabled = true
            Toast.makeText(
                    activity,
                    this.getString(R.string.enter_your_email),
                    Toast.LENGTH_SHORT
            ).show()
            return
        }
        else {
            // The entry is rejected only when it fails both the email and the mobile check;
            // passing either one is enough.
            if (!AppUtil.isValidMail(binding.edittextEmail.text.toString()
                            .trim { it <= ' ' }) && !AppUtil.isValidMobile(binding.edittextEmail.text.toString()
                            .trim { it <= ' ' })
            )
            {
                binding.parentLayout.isEnabled = true
                Toast.makeText(
                        activity,
                        this.getString(R.string.enter_email_not_valid),
                        Toast.LENGTH_SHORT
                ).show()
                return
            } else {
                AppUtil.hideKeyboard(requireActivity())
                // Shown before otpRequest runs, so the guard on the button takes effect at once.
                binding.progressBar.visibility = View.VISIBLE
                otpRequest()
            }
        }
    }

    private fun otpRequest()
    {
        val enteredId = binding.edittextEmail.text.toString().trim()
        emailId = enteredId
        val request  =  OtpRequest(enteredId , "forgetpassword")
        binding.progressBar.visibility = View.VISIBLE
        // No separator is inserted between the stored base URL and "otp".
        viewModel.generateOtp(feSharedPreference.getAllPreferenceTypeString("sso_login_url")+"otp",request)
        // A new observer is added on every request; a result is acted on only when
        // getContentIfNotHandled returns non-null.
        viewModel.generateOtpLiveData.observe(viewLifecycleOwner,{
            it.getContentIfNotHandled()?.let { response ->
                binding.progressBar.visibility = View.GONE
                if(response.code() == 200) {
                    // A missing body or "display_msg" key ends up as an empty toast through the
                    // elvis fallback.
                    val message = response.body()?.asJsonObject?.get("display_msg")?.asString
                    Toast.makeText(activity, Html.fromHtml(message ?: ""), Toast.LENGTH_SHORT).show()
                    val bundle  =Bundle()
                    // The value forwarded is the one the latest OTP was requested for.
                    bundle.putString("emailId", emailId)
                    bundle.putString("action", "forgetpassword")
                    bundle.putString("cat" , "cat")
                    val otpVerify = OtpVerifyFragment()
                    otpVerify.arguments = bundle

                    addFragment(otpVerify)
                } else { Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()}
                // Runs for both the success and the error response, re-enabling the layout once a
                // result has been handled.
                binding.parentLayout.isEnabled = true
            }
        })
    }
}
