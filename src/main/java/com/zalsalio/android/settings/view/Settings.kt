/*
 * A settings screen that ties each row of its layout to an action: opening another fragment,
 * switching night mode, picking a font size, or sending the user to the system notification
 * settings. FESharedPreference holds the shared state, which is the login flag, night mode, font
 * size, notification flag and the policy and terms URLs. onCreateView must run before
 * onViewCreated, because every later method uses the binding. The notification switch is read
 * again from the system on each resume, since the user changes that setting outside the app.
 */
package com.zalsalio.android.settings.view

import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import com.zalsalio.android.R
import com.zalsalio.android.about_us.view.AboutUsFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.contact_us.view.ContactUsFragment
import com.zalsalio.android.databinding.FragmentSettingsBinding
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.settings.viewmodel.SettingsViewModel
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.Constants
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.webview.view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class Settings : Hilt_Settings() {

    /**
     * Assigned in onCreateView; any access before that throws, so all view work stays in
     * onViewCreated or later.
     */
    private lateinit var binding: FragmentSettingsBinding
    private val settingsViewModel by viewModels<SettingsViewModel>()
    /**
     * Filled by Hilt field injection; every preference read and write in this fragment goes
     * through it.
     */
    @Inject
    lateinit var iePreference: FESharedPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHeader.text ="Settings"
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(),"","settings",null)

        binding.tvContactUs.clickWithDebounce {
            val bundle = Bundle().apply {
                putString("url", "NA")
                putString("cat", "NA")
            }
            addFragment(ContactUsFragment().apply {
                arguments = bundle
            })
        }
        binding.tvFrontpageTopics.clickWithDebounce {
            var listvalue : ArrayList<EventModel> = ArrayList()
            // The login flag is read twice, once for the analytics user type and once to pick the
            // destination: logged-in users get TopicsFragment with an empty bundle, others get
            // LoginFragment.
            if (iePreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                listvalue.add(EventModel("User_type", "Logged in"))
            }else{
                listvalue.add(EventModel("User_type", "Not logged in"))
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(requireContext(), "Customize_home_feed", listvalue)
            if (iePreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {

                val bundle = Bundle()
                addFragment(TopicsFragment().apply {
                    arguments = bundle
                })
            } else {
                val bundle = Bundle().apply {
                    putString("url", "NA")
                    putString("cat", "NA")
                }
                addFragment(LoginFragment().apply {
                    arguments = bundle
                })

            }
        }

        //on Off switch
        if (iePreference.getAllPreferenceTypeBoolean("notification_on_off")) {
            binding.switchOnOff.isChecked = true
            binding.switchOnOff.contentDescription = "Selected Notification"
        } else {
            binding.switchOnOff.isChecked = false
            binding.switchOnOff.contentDescription = "DeSelected Notification"
        }
        // The stored flag sets the switch first, then this call replaces it with the real system
        // state and writes that back, so the stored value only shows until this line runs.
        notificationsSwitchOnOrOffUiUpdate()
        // The listener fires on programmatic isChecked changes too, such as the one in onResume.
        // isPressed limits the jump to system settings to real touches, but the analytics event
        // below is sent on every change.
        binding.switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.id == R.id.switchOnOff) {

                if (buttonView.isPressed) {
                    // The action and extra are the platform values for app notification settings.
                    // The switch is not reverted here; its real state returns through onResume
                    // when the user comes back.
                    val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
                    requireActivity().startActivity(intent)
                }

            }
            var listvalue : ArrayList<EventModel> = ArrayList()
            if (iePreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {

                listvalue.add(EventModel("User_type", "Logged in"))
            }else{
                listvalue.add(EventModel("User_type", "Not logged in"))
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Notification_toggle_button", listvalue)
        }


        // Restored before the listener is attached, so setting the saved value does not trigger a
        // mode change or an activity restart.
        binding.switchNightMode.isChecked = iePreference.getAllPreferenceTypeBoolean("setting_night_mode", false)
        binding.switchNightMode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                iePreference.setAllPreferenceTypeBoolean("setting_night_mode", true)
            } else {
                iePreference.setAllPreferenceTypeBoolean("setting_night_mode", false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            /*Send data to GA*/
            var gaString:String =""
            // Analytics failures are swallowed so the restart below still happens.
            try{
                if(isChecked){
                    gaString = "ON"
                    AppUtil.NetworkUtils.sendEventGAFirebase( requireActivity(),"NIGHT_MODE","CLICKED",gaString)
                }else{
                    gaString = "OFF"
                    AppUtil.NetworkUtils.sendEventGAFirebase( requireActivity(),"NIGHT_MODE","CLICKED",gaString)
                }
            }catch (ex:Exception)
            {
            }

            // A fresh HomeActivity is started and this one is finished so the UI is rebuilt under
            // the new night mode; the user lands on the home screen, not back on settings.
            startActivity(Intent(requireActivity(), HomeActivity::class.java))
            requireActivity().finish()
        }

        binding.tvRateUs.setOnClickListener{
            AppUtil.NetworkUtils.redirectToPlayStore(requireActivity())
        }



        binding.tvAboutUs.clickWithDebounce {
            val bundle = Bundle().apply {
                putString("url", "NA")
                putString("cat", "NA")
            }
            addFragment(AboutUsFragment().apply {
                arguments = bundle
            })
        }

        // Each of the five size labels passes its own Constants.FONT_* string, which is
        // highlighted and saved by changeTextsize.
        binding.textsmallest.setOnClickListener {
            changeTextsize(binding.textsmallest, Constants.FONT_14)
        }

        binding.textsmall.setOnClickListener {
            changeTextsize(binding.textsmall, Constants.FONT_16)
        }

        binding.textnormal.setOnClickListener {
            changeTextsize(binding.textnormal, Constants.FONT_18)
        }

        binding.textbig.setOnClickListener {
            changeTextsize(binding.textbig, Constants.FONT_20)
        }

        binding.textbiggest.setOnClickListener {
            changeTextsize(binding.textbiggest, Constants.FONT_22)
        }

        binding.tvPrivacyPolicy.clickWithDebounce {
            // With no network a toast is shown; with network but an empty stored URL, the tap does
            // nothing.
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                if (iePreference.getAllPreferenceTypeString("privacy_policy_url").isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putString("url", iePreference.getAllPreferenceTypeString("privacy_policy_url"))
                    }
                    addFragment(WebViewFragment().apply {
                        arguments = bundle
                    })
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Same flow as the privacy policy row, using the stored terms URL.
        binding.tvTerms.clickWithDebounce {
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                if (iePreference.getAllPreferenceTypeString("tc_url").isNotEmpty()) {
                    val bundle = Bundle().apply {
                        putString("url", iePreference.getAllPreferenceTypeString("tc_url"))
                    }
                    addFragment(WebViewFragment().apply {
                        arguments = bundle
                    })
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // An empty value means no size was saved yet and falls back to 18. Any other value goes
        // through toInt, which throws on non-numeric text, so only digit strings may be stored
        // under this key.
        val fontSizeText = iePreference.getAllPreferenceTypeString("setting_font_size")
        showSelectedTextsize( if (fontSizeText == "") 18 else fontSizeText.toInt())
    }



    /**
     * Runs again after the user returns from the system notification screen, so the switch matches
     * the current system setting.
     */
    override fun onResume() {
        super.onResume()
        notificationsSwitchOnOrOffUiUpdate()
    }

    private fun showSelectedTextsize(fontSize: Int) {

        // Reads itemTextColor from the activity theme; getColor falls back to 0 if the attribute
        // is missing, and recycle returns the array to the framework pool.
        val typedArray: TypedArray =
            requireActivity().obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        // All five labels are reset before one is highlighted, so exactly one label shows as
        // selected, or none if no constant matches.
        binding.textsmallest.setTextColor(color)
        binding.textsmall.setTextColor(color)
        binding.textnormal.setTextColor(color)
        binding.textbig.setTextColor(color)
        binding.textbiggest.setTextColor(color)

        // The Int is turned back into a string to compare with the string constants. For example,
        // 18 becomes "18", and a label is highlighted only if one FONT_* constant equals that
        // text; otherwise all labels keep the theme color.
        when ("$fontSize") {
            Constants.FONT_14 -> binding.textsmallest.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_16 -> binding.textsmall.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_18 -> binding.textnormal.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_20 -> binding.textbig.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_22 -> binding.textbiggest.setTextColor(resources.getColor(R.color.textsize_selected))
        }
    }

    /**
     * Unlike showSelectedTextsize, the tapped view is highlighted directly, so the result does not
     * depend on matching a constant.
     */
    private fun changeTextsize(view: TextView, fontSize: String) {

        val typedArray: TypedArray =
            requireActivity().obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))

        val color = typedArray.getColor(0, 0)
        typedArray.recycle()

        binding.textsmallest.setTextColor(color)
        binding.textsmall.setTextColor(color)
        binding.textnormal.setTextColor(color)
        binding.textbig.setTextColor(color)
        binding.textbiggest.setTextColor(color)
        view.setTextColor(resources.getColor(R.color.textsize_selected))
        // Saved as a string; onViewCreated parses it back with toInt the next time the screen
        // opens.
        iePreference.setAllPreferenceTypeString("setting_font_size", fontSize.toString())
    }

    /**
     * The system setting is the source of truth. The preference is overwritten from it, and the
     * isChecked change can fire the switch listener, which sends analytics but does not open
     * settings because the switch is not pressed.
     */
    private fun notificationsSwitchOnOrOffUiUpdate() {
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        if (notificationManagerCompat.areNotificationsEnabled()) {
            //notifications are enabled
            iePreference.setAllPreferenceTypeBoolean( "notification_on_off", true)
            binding.switchOnOff.isChecked = true
            binding.switchOnOff.contentDescription = "Selected Notification"
            // Announced on every call, including each resume, even when the state has not changed.
            binding.switchOnOff.announceForAccessibility("Selected Notification")
        } else {
            //notifications are disabled
            iePreference.setAllPreferenceTypeBoolean( "notification_on_off", false)
            binding.switchOnOff.isChecked = false
            binding.switchOnOff.contentDescription = "DeSelected Notification"
            binding.switchOnOff.announceForAccessibility("DeSelected Notification")
        }
    }
}
