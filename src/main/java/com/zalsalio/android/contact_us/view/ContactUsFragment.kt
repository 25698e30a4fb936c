/*
 * Shows a contact-us screen where the user types a support query, then hands it to a Gmail send
 * intent. In onViewCreated it reads the stored user details and the login flag from the injected
 * FESharedPreference. It fills in the email field and shows the send button only when the stored
 * email passes validation, and it shows the login status text. Tapping send appends OS version,
 * app version, account and login status to the query, then sendEmail wraps it all in an
 * ACTION_SEND intent.
 */
package com.zalsalio.android.contact_us.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.contact_us.viewmodel.ContactUsViewModel
import com.zalsalio.android.databinding.FragmentContactUsBinding
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactUsFragment : Hilt_ContactUsFragment() {

    private val contactUsViewModel by viewModels<ContactUsViewModel>()
    /**
     * Set in onCreateView; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentContactUsBinding

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Holds the query text read on the last send tap.
     */
    var query : String = ""
    var emailAddress : String? = ""
    var userEmailId : String? = ""
    var userMobileNo : String? = ""
    var userFirstName : String? = ""
    var userLastName : String? = ""
    var message: String? = ""
    var url : String? = ""
    var cat : String? = ""
    var userAccount: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag defaults to false when missing. The casts assume the host is HomeActivity; any
        // other host throws ClassCastException.
        if (feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false)) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // Does nothing if the fragment is detached, because activity is then null.
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // Sends a screen-view analytics event named "contact_us".
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "", "contact_us", null)

        // These values may be null, so later checks use null-tolerant calls.
        userEmailId = feSharedPreference.getAllPreferenceTypeString("user_email")
        userMobileNo = feSharedPreference.getAllPreferenceTypeString("user_mobile")
        userFirstName = feSharedPreference.getAllPreferenceTypeString("user_first_name")
        userLastName = feSharedPreference.getAllPreferenceTypeString("user_last_name")

        if(!userEmailId.equals("",true) && AppUtil.NetworkUtils.isValidMail(userEmailId)) {     // only offer sending when the stored email is valid
            binding.etContactUsEmailAddress.setText(userEmailId)
            binding.ivSend.visibility = View.VISIBLE
        } else {
            binding.ivSend.visibility = View.GONE
        }

        // url and cat stay "" when there are no arguments, but getString may set them to null.
        if (arguments != null) {
            url = requireArguments().getString("url")
            cat = requireArguments().getString("cat")
        }

        binding.ivSend.setOnClickListener {
            query = binding.etQueryContactUs.text.toString()
            // Only an exactly empty field is rejected; a query of spaces only is still sent.
            if(query.equals("",true)) {
                Toast.makeText(requireContext(), "Please Enter Your Query", Toast.LENGTH_SHORT).show()
            }  else {
                val loggedIn = feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")
                val account = if (loggedIn && !userEmailId.isNullOrEmpty()) userEmailId else "N/A"
                val status = if (loggedIn) "Logged in" else "Not Logged in"
                // trimIndent drops the blank first and last lines and strips the 20-space common
                // indent. The App Version line keeps one leading space.
                message = query + "\n" + ("\n" +
                        "                    Os Version :${AppUtil.NetworkUtils.getOsVersion()}" + "\n" +
                        "                     App Version :5.22025031811" + "\n" +
                        "                    User Account :$account" + "\n" +
                        "                    Status :$status" + "\n" +
                        "                    ").trimIndent()
                val subject = requireContext().getString(R.string.app_name)
                // The subject is the app name, and the from argument is empty.
                sendEmail("", subject, message.toString())
            }
        }

        // consume clicks on the root so they do not reach views underneath
        binding.root.setOnClickListener { }

        // Read only when the view is created, so a login change while this screen is open is not
        // shown.
        if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            binding.tvContactUsStatus.text = "Logged In"
        } else {
            binding.tvContactUsStatus.text = "Not logged In"
        }
    }

    /**
     * If startActivity throws ActivityNotFoundException, a toast is shown. Any other exception
     * while the intent is built is caught and ignored.
     */
    private fun sendEmail(from: String, subject: String, messageBody: String) {
        try {
            val recipients = arrayOf("appsupport@news.example")
            // Its only entry is the from argument.
            val ccRecipients = arrayOf(from)
            val intent = Intent(Intent.ACTION_SEND)
            intent.setPackage("com.google.android.gm")        //open gmail only
            intent.data = Uri.parse("appsupport@news.example")
            // The RFC 822 type asks for apps that handle email messages.
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_CC, ccRecipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, messageBody)
            try {
                startActivity(Intent.createChooser(intent, "Send mail..."))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "There is no email client installed.", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception){}
    }


}
