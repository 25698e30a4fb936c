/*
 * Builds the menu screen as a two-column grid of sections plus a side drawer of account,
 * notification, display and legal settings, and opens the fragment or external screen matching
 * each tap. Menu data arrives through the view model's LiveData and is cached in three fields that
 * the grid click handler reads later. The section kinds are checked in a fixed order:
 * sub-sections, audio, webview, expressdrives, photos, videos, and finally astro, web-flagged or
 * article listings. Most drawer state is read from and written back to FESharedPreference. The
 * notification switch is synced with the system setting on every resume.
 */
package com.zalsalio.android.sections.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.about_us.view.AboutUsFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.astro.view.AstroFragment
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.auto.view.AutoFragment
import com.zalsalio.android.contact_us.view.ContactUsFragment
import com.zalsalio.android.databinding.FragmentSectionsBinding
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.notification_frag.view.NotificationFragment
import com.zalsalio.android.photo_list.view.PhotoListFragment
import com.zalsalio.android.profile.view.UserProfileFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.sections.adapter.SectionsAdapter
import com.zalsalio.android.sections.viewmodel.SectionsViewModel
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.Constants
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_list.view.VideoListFragment
import com.zalsalio.android.webview.view.PlanWebViewFragment
import com.zalsalio.android.webview.view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SectionsFragment : Hilt_SectionsFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentSectionsBinding? = null
    /**
     * Non-null accessor over _binding, so any use before onCreateView or after onDestroyView
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var sectionsAdapter: SectionsAdapter
    private val sectionsViewModel: SectionsViewModel by viewModels()
    /**
     * Replaced as a whole by the LiveData observer on each non-null response; findSection searches
     * it by key.
     */
    private var menuSections: List<Section> = mutableListOf()
    /**
     * Menu keys in display order, read by grid position in the click handler, so position n of the
     * grid must match entry n of this list.
     */
    private var menuStrings: List<String?> = mutableListOf()
    /**
     * Last full menu response, kept for baseAPICalls and splashscreen.api_version when building
     * URLs; null until the first response arrives.
     */
    private var menuRoot: MenuRoot? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drawer listeners and initial switch, image and font states are set up before the
        // login-dependent header, and both read preferences only once per view creation.
        drawerMethods()
        // The drawer header shows the login state as of view creation; a later login or logout is
        // shown only after the view is rebuilt.
        checkIfUserLoggedIn()
        // The notification bell opens NotificationFragment with an empty argument bundle;
        // clickWithDebounce is used here, as on most drawer rows, to filter rapid repeat taps.
        binding.mainContent.ivNotifications.clickWithDebounce {
            val args = Bundle()
            val fragment = NotificationFragment()
            fragment.arguments = args
            addFragment(fragment)
        }
        // The profile icon in the main content only opens the drawer from the start edge; it does
        // not navigate anywhere itself.
        binding.mainContent.profile.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.START)
        }

        // Both the bell's visibility and the counter badge below depend on server-driven
        // preference flags that default to false, so the bell is hidden unless
        // "notification_center_enable" was stored as true.
        if (feSharedPreference.getAllPreferenceTypeBoolean("notification_center_enable", false)) {
            binding.mainContent.ivNotifications.visibility = View.VISIBLE
        }else{
            binding.mainContent.ivNotifications.visibility = View.GONE
        }

        // Shows the counter badge only when "notification_center_ripple" is true; this runs once
        // per view creation, so later counter changes are not shown until the view is rebuilt.
        setNotificationIcon(feSharedPreference.getAllPreferenceTypeBoolean("notification_center_ripple", false))
        // Two columns, vertical scrolling, not reversed.
        val  gridLayoutManager = GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false)
        sectionsAdapter = SectionsAdapter(object : SectionsAdapter.SectionsClickListener {
            // The adapter's title argument is not used; the menu key is looked up from menuStrings
            // by position, which throws IndexOutOfBoundsException if the position lies past the
            // cached list.
            override fun onItemClick(selectedPosition: Int, title: String) {
                val menuString = menuStrings[selectedPosition]
                // A menu key with no matching section yields null, which still sends the analytics
                // event below but opens nothing.
                val section = findSection(menuString)

                // The home entry tells the hosting HomeActivity to go home but does not return, so
                // analytics and the section checks below still run for it.
                if (menuString == "home") {
                    if (activity is HomeActivity) {
                        (activity as HomeActivity).homeFromSection()
                    }
                }
                // Builds the analytics properties: a "Section" entry only when the section has a
                // non-empty key, then always exactly one "User_type" entry from the login flag.
                val eventModels = ArrayList<EventModel>()
                if(section != null && section.key?.isNotEmpty() == true){
                    eventModels.add(EventModel("Section",section.key))
                }
                if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)){
                    eventModels.add(EventModel("User_type","Logged in"))
                }else{
                    eventModels.add(EventModel("User_type","Not logged in"))
                }
                AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Hamburger_sections",eventModels)

                // The branch order decides the target: a non-empty sub_list wins over every key
                // check, so a section keyed "audio" that has sub-sections still opens the
                // sectioned list.
                if (section != null) {
                    val subList = section.sub_list
                    // Each sub-section becomes a TopMenu carrying its baseAPI, key, listing and
                    // name, with the other three fields left null; the receiving list fragment
                    // gets them under "list".
                    if (subList != null && subList.isNotEmpty()) {
                        val topMenus = ArrayList<TopMenu>()
                        for (subSection in subList) {
                            val topMenu = TopMenu(
                                subSection.baseAPI,
                                null,
                                subSection.key,
                                subSection.listing,
                                subSection.name,
                                null,
                                null
                            )
                            topMenus.add(topMenu)
                        }

                        val bundle = Bundle()
                        bundle.apply {
                            putString("title", menuString)
                            putParcelableArrayList("list", topMenus)
                            // The raw base-API table and API version are passed on so the
                            // sectioned list can build its own URLs; both are null when no menu
                            // response has been stored.
                            putParcelable("baseApiCalls", menuRoot?.baseAPICalls)
                            putString("apiVersion", menuRoot?.splashscreen?.api_version)
                            // The source tag combines the prefix with the key, so a key of
                            // "business" gives "Menu|business".
                            putString("source", "Menu|" + section.key)
                        }
                        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", null,null)
                        val sideSectionedArticleList = SideSectionedArticleList()
                        sideSectionedArticleList.arguments = bundle
                        addFragment(sideSectionedArticleList)
                    }else if (section.key.equals("audio", ignoreCase = true)) {
                        // The URL is the string form of getBaseApi's result for the trimmed
                        // section baseAPI and the API version (empty string when missing),
                        // followed by the listing; a base of "B" and listing "x" give "Bx".
                        val base_api: String =
                            if(menuRoot?.baseAPICalls != null){
                                "${
                                    AppUtil.NetworkUtils.getBaseApi(
                                        menuRoot?.baseAPICalls!!,
                                        section.baseAPI?.trim(),
                                        menuRoot?.splashscreen?.api_version ?: ""
                                    )
                                }"
                            }else{
                                null.toString()
                            }
                        // A null listing becomes an empty string, so the URL is then just the
                        // base.
                        val getListing: String = section.listing ?: ""
                        val url = base_api + getListing
                        val args = Bundle()
                        args.apply {
                            putString("title", menuString)
                            putString("url", url)
                            // Every menu-launched screen receives "header" and "fromMenu" set to
                            // true.
                            putBoolean("header", true)
                            putString("category", "Audio")
                            putBoolean("fromMenu", true)
                        }
                        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", null,null)
                        val podcastFragment = PodcastFragment()
                        podcastFragment.arguments = args
                        addFragment(podcastFragment)
                    }else {
                        // Webview sections use their listing directly as the full URL, with no
                        // base API prefixed.
                        if (section != null && section.key == "webview") {
                            val webViewData = Bundle()
                            webViewData.apply {
                                putString("url", section.listing)
                                putBoolean("header", true)
                                putString("cat", "")
                                putBoolean("fromMenu", true)
                            }
                            AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", null,null)
                            val webViewFragment = WebViewFragment()
                            webViewFragment.arguments = webViewData
                            addFragment(webViewFragment)
                        } else if (section?.key.equals("expressdrives", ignoreCase = true)) {
                            val args = Bundle()
                            args.apply {
                                putString("source", "Menu")
                                putBoolean("header", true)
                                putBoolean("fromMenu", true)
                            }
                            AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", section?.key, null)
                            val fragment = AutoFragment()
                            fragment.arguments = args
                            addFragment(fragment)
                        } else if (section?.key.equals("photos", ignoreCase = true)) {
                            val base_api: String =
                                if(menuRoot?.baseAPICalls != null){
                                    "${
                                        AppUtil.NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls!!,
                                            section.baseAPI?.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        )
                                    }"
                                }else{
                                    null.toString()
                                }
                            val getListing: String = section.listing ?: ""
                            val url = base_api + getListing
                            val args = Bundle()
                            args.apply {
                                // menuStrings[selectedPosition] is the same value as menuString
                                // read at the top of the handler.
                                putString("title", menuStrings[selectedPosition])
                                putString("url", url)
                                putString("from", "Menu")
                                putBoolean("header", true)
                                putString("KEY_GA_KEY", section.key)
                                putString("source", "Menu")
                                putBoolean("fromMenu", true)
                            }
                            AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", section.key,null)
                            val photoListFragment = PhotoListFragment()
                            photoListFragment.arguments = args
                            addFragment(photoListFragment)
                        } else if (section?.key.equals("videos", ignoreCase = true)) {
                            val base_api: String =
                                if(menuRoot?.baseAPICalls != null){
                                    "${
                                        AppUtil.NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls!!,
                                            section.baseAPI?.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        )
                                    }"
                                }else{
                                    null.toString()
                                }
                            val getListing: String = section.listing ?: ""
                            val url = base_api + getListing
                            val args = Bundle()
                            args.apply {
                                putString("title", menuStrings[selectedPosition])
                                putString("url", url)
                                putString("from", "Menu")
                                putBoolean("header", true)
                                putString("KEY_GA_KEY", section.key)
                                putString("source", "Menu")
                                putBoolean("fromMenu", true)
                            }
                            AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", section.key,null)
                            val videoListFragment = VideoListFragment()
                            videoListFragment.arguments = args
                            addFragment(videoListFragment)
                        }
                        else if (section?.baseAPI?.trim()?.isNotEmpty() == true && section.listing?.trim()?.isNotEmpty() == true) {

                            // Astro sections add the "horoscope" flag as the string "true", not as
                            // a boolean.
                            if (section.key.equals("astro", ignoreCase = true)) {
                                val base_api: String =
                                    if(menuRoot?.baseAPICalls != null){
                                        AppUtil.NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls!!,
                                            section.baseAPI?.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        ).toString()
                                    }else{
                                        null.toString()
                                    }
                                val getListing: String = section.listing ?: ""
                                val url = base_api + getListing
                                val args = Bundle()
                                args.apply {
                                    putString("title", menuString)
                                    putString("url", url)
                                    putString("horoscope", "true")
                                    putString("from", "Menu")
                                    putBoolean("header", true)
                                    putString("KEY_GA_KEY", section.key)
                                    putBoolean("fromMenu", true)
                                }

                                AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", section.key,null)
                                val astroFragment = AstroFragment()
                                astroFragment.arguments = args
                                addFragment(astroFragment)
                            }
                            else if (section.webview != null && section.webview.equals("yes", ignoreCase = true)) {
                                val webViewData = Bundle()
                                webViewData.apply {
                                    putString("url", section.listing)
                                    putString("cat", "")
                                    putBoolean("header", true)
                                    putBoolean("fromMenu", true)
                                }
                                AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", section.key,null)
                                val webViewFragment = WebViewFragment()
                                webViewFragment.arguments = webViewData
                                addFragment(webViewFragment)

                            }  else {
                                // Plain sections fall through to the article list with the same
                                // base-plus-listing URL; the listing here is not defaulted, but
                                // the guard above already ensures it is non-blank.
                                val base_api: String? =
                                    if(menuRoot?.baseAPICalls != null){
                                        AppUtil.NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls!!,
                                            section.baseAPI?.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        ).toString()
                                    }else{
                                        null.toString()
                                    }
                                val getListing: String? = section.listing
                                val url = base_api + getListing
                                val bundle = Bundle()
                                bundle.apply {
                                    putString("title", menuStrings[selectedPosition])
                                    putString("url", url)
                                    putString("from", "Menu")
                                    putBoolean("header", true)
                                    putString("KEY_GA_KEY", section.key)
                                    putBoolean("fromMenu", true)
                                }

                                AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Menu", section.key,null)
                                val listFragment = ArticleListFragment()
                                listFragment.arguments = bundle
                                addFragment(listFragment)
                            }
                        }
                    }
                }
            }
        })

        binding.mainContent.rvCategories.layoutManager = gridLayoutManager
        binding.mainContent.rvCategories.adapter = sectionsAdapter
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed; null
        // responses are ignored and the previous data stays.
        sectionsViewModel.getMenuLiveData().observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // The adapter is fed before the cached lists are replaced, and both steps run on
                // the main thread in one callback, so a tap cannot see the new rows with the old
                // lists.
                sectionsAdapter.updateData(requireActivity(), "", response)
                // toMutableList makes copies, so later changes to the response's lists do not
                // reach these fields; missing lists become empty.
                menuSections = response.sections?.toMutableList() ?: mutableListOf()
                menuStrings = response.menu?.toMutableList() ?: mutableListOf()
                menuRoot = response
            }
        }
    }

    /**
     * Linear search returning the first section whose key equals menuString exactly
     * (case-sensitive); a null menuString matches a section whose key is also null, and no match
     * gives null.
     */
    private fun findSection(menuString: String?): Section? {
        for (section in menuSections) {
            if (section.key == menuString) {
                return section
            }
        }
        return null
    }

    /**
     * A true status shows the stored "notificationCounter" followed by a plus sign, so a stored
     * "5" displays as "5+"; any exception, such as from a missing binding, is swallowed and leaves
     * the badge unchanged.
     */
    private fun setNotificationIcon(status: Boolean) {
        try {
            if (status) {
                binding.mainContent.countTextview.text = feSharedPreference.getAllPreferenceTypeString("notificationCounter")+ "+"
                binding.mainContent.countParent.visibility = View.VISIBLE
            } else {
                binding.mainContent.countParent.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wires every drawer row and sets the initial state of the profile image, the notification and
     * night-mode switches, the font-size labels and the version label.
     */
    private fun drawerMethods() {
        binding.drawerContent.mySubscription.clickWithDebounce {
            // When any of the four flags for login, combo, digital or epaper is set, the else
            // branch opens PlanWebViewFragment with the stored "sso_my_order_url" and
            // "login_token"; otherwise an external view intent is used.
            if (!feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in") && !feSharedPreference.getAllPreferenceTypeBoolean("is_combo") && !feSharedPreference.getAllPreferenceTypeBoolean("is_digital") && !feSharedPreference.getAllPreferenceTypeBoolean("is_epaper")) {
                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.news-portal.example/subscription-plan/?" + "utm_term=premium&utm_campaign=premium-plan&" + feSharedPreference.getAllPreferenceTypeString("login_token"))
                    )
                    // The intent is started only when some activity can handle it, so a device
                    // with no browser ignores the tap instead of throwing
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                } else if (!feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.news-portal.example/subscription-plan/?" + "utm_term=premium&utm_campaign=premium-plan")
                    )
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
            } else {
                val url = feSharedPreference.getAllPreferenceTypeString("sso_my_order_url")
                val token = feSharedPreference.getAllPreferenceTypeString("login_token")
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putString("token", token)
                val planWebViewFragment = PlanWebViewFragment()
                planWebViewFragment.arguments = bundle
                addFragment(planWebViewFragment)
            }
        }
        // Tapping the user name sends the "Edit_profile" analytics event with the user type, then
        // opens the profile screen; the header arrow does the same for logged-in users.
        binding.drawerContent.tvUserEmail.clickWithDebounce {
            val eventModels = ArrayList<EventModel>()
            if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)){
                eventModels.add(EventModel("User_type","Logged in"))
            }else{
                eventModels.add(EventModel("User_type","Not logged in"))
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Edit_profile",eventModels)

            val args = Bundle()
            val fragment = UserProfileFragment()
            fragment.arguments = args
            addFragment(fragment)
        }
        // The drawer avatar has three states: subscribed (logged in with any of the combo, digital
        // or epaper flags), logged in without those flags, and not logged in.
        if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")){
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_combo") || feSharedPreference.getAllPreferenceTypeBoolean("is_digital") || feSharedPreference.getAllPreferenceTypeBoolean("is_epaper")) {
                binding.drawerContent.profile.setImageResource(R.drawable.user_place_holder_subscribed)
            } else {
                binding.drawerContent.profile.setImageResource(R.drawable.user_placeholder_logged_in)
            }
        } else {
            binding.drawerContent.profile.setImageResource(R.drawable.user_placeholder_not_logged_in)
        }
        // The "logged in via" row opens the login screen with the same host given for inbound and
        // outbound URLs.
        binding.drawerContent.userLoggedInVia.clickWithDebounce {
            val args = Bundle()
            args.apply {
                putString("inboundurl", "accounts.news-portal.example")
                putString("outboundurl", "accounts.news-portal.example")
            }
            val fragment = LoginFragment()
            fragment.arguments = args
            addFragment(fragment)
        }
        // Opens the confirmation dialog; nothing is cleared until the user confirms there.
        binding.drawerContent.tvMarkAllUnread.clickWithDebounce {
            showDialogMarkAllUnread()
        }
        binding.drawerContent.tvContactUs.clickWithDebounce {
            val args = Bundle()
            args.apply {
                putString("url", "NA")
                putString("cat", "NA")
            }
            val fragment = ContactUsFragment()
            fragment.arguments = args
            addFragment(fragment)
        }
        // Topic customization needs an account: logged-out users are sent to login with the extra
        // "url" and "cat" placeholders, while logged-in users open TopicsFragment.
        binding.drawerContent.tvFrontpageTopics.clickWithDebounce {
            val eventModels = ArrayList<EventModel>()
            if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)){
                eventModels.add(EventModel("User_type","Logged in"))
            }else{
                eventModels.add(EventModel("User_type","Not logged in"))
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(requireContext(), "Customize_home_feed",eventModels)
            if(!feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)){
                val args = Bundle()
                args.apply {
                    putString("url", "NA")
                    putString("cat", "NA")
                    putString("inboundurl", "accounts.news-portal.example")
                    putString("outboundurl", "accounts.news-portal.example")
                }
                val fragment = LoginFragment()
                fragment.arguments = args
                addFragment(fragment)
            }else{
                val args = Bundle()
                val fragment = TopicsFragment()
                fragment.arguments = args
                addFragment(fragment)
            }
        }
        // The stored flag sets a first state, which notificationsSwitchOnOrOffUiUpdate then
        // replaces with the real system setting; both run before the listener below is attached,
        // so neither triggers it.
        if (feSharedPreference.getAllPreferenceTypeBoolean("notification_on_off")) {
            binding.drawerContent.switchOnOff.isChecked = true
            binding.drawerContent.switchOnOff.contentDescription = "Selected Notification"
        } else {
            binding.drawerContent.switchOnOff.isChecked = false
            binding.drawerContent.switchOnOff.contentDescription = "DeSelected Notification"
        }
        notificationsSwitchOnOrOffUiUpdate()
        // The listener also fires when onResume changes isChecked in code; isPressed is then
        // false, so settings are not reopened, but the analytics event below is still sent.
        binding.drawerContent.switchOnOff.setOnCheckedChangeListener { compoundButtonSwitch, isCheckedSwitch ->
            // Only a real user press opens the system notification settings
            if (compoundButtonSwitch.id == R.id.switchOnOff && compoundButtonSwitch.isPressed) {
                // Opens the system notification settings for this package, since the app cannot
                // change that setting itself; the result is read back in onResume.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    requireContext().packageName
                )
                requireActivity().startActivity(intent)
            }
            val eventModels = ArrayList<EventModel>()
            if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)){
                eventModels.add(EventModel("User_type","Logged in"))
            }else{
                eventModels.add(EventModel("User_type","Not logged in"))
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Notification_toggle_button",eventModels)
        }
        // The saved night-mode state is applied before the listener is attached, so restoring it
        // does not restart the activity.
        binding.drawerContent.switchNightMode.isChecked = feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", false)
        // Each toggle stores the choice, sets the app-wide night mode, sends an ON or OFF event
        // whose exceptions are swallowed, and then replaces the host activity with a fresh
        // HomeActivity.
        binding.drawerContent.switchNightMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                feSharedPreference.setAllPreferenceTypeBoolean("setting_night_mode", true)
            } else {
                feSharedPreference.setAllPreferenceTypeBoolean("setting_night_mode", false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }

            try {
                if (isChecked) {
                    AppUtil.NetworkUtils.sendEventGAFirebase(
                        requireActivity(),
                        "NIGHT_MODE",
                        "CLICKED",
                        "ON"
                    )
                } else {
                    AppUtil.NetworkUtils.sendEventGAFirebase(
                        requireActivity(),
                        "NIGHT_MODE",
                        "CLICKED",
                        "OFF"
                    )
                }
            } catch (e: Exception) {
            }
            // A new HomeActivity is started before the current one finishes, so the app keeps a
            // screen while the theme change takes effect.
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            startActivity(intent)
            requireActivity().finish()
        }
        // Uses a plain click listener, unlike most rows, so rapid taps are not debounced.
        binding.drawerContent.tvRateUs.setOnClickListener {
            AppUtil.NetworkUtils.redirectToPlayStore(requireActivity())
        }
        binding.drawerContent.tvAboutUs.clickWithDebounce {
            val args = Bundle()
            args.apply {
                putString("url", "NA")
                putString("cat", "NA")
            }
            val fragment = AboutUsFragment()
            fragment.arguments = args
            addFragment(fragment)
        }
        // Each of the five labels stores its own size constant and highlights itself; the new size
        // is only saved here, not applied to other screens.
        binding.drawerContent.textsmallest.setOnClickListener {
            changeTextsize(binding.drawerContent.textsmallest, Constants.FONT_14)
        }
        binding.drawerContent.textsmall.setOnClickListener {
            changeTextsize(binding.drawerContent.textsmall, Constants.FONT_16)
        }
        binding.drawerContent.textnormal.setOnClickListener {
            changeTextsize(binding.drawerContent.textnormal, Constants.FONT_18)
        }
        binding.drawerContent.textbig.setOnClickListener {
            changeTextsize(binding.drawerContent.textbig, Constants.FONT_20)
        }
        binding.drawerContent.textbiggest.setOnClickListener {
            changeTextsize(binding.drawerContent.textbiggest, Constants.FONT_22)
        }
        // Privacy policy and terms need a network connection; without one a toast is shown, and
        // with one an empty stored URL makes the tap do nothing.
        binding.drawerContent.tvPrivacyPolicy.clickWithDebounce {
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                if (feSharedPreference.getAllPreferenceTypeString("privacy_policy_url").isNotEmpty()) {
                    val webViewData = Bundle()
                    webViewData.putString(
                        "url",
                        feSharedPreference.getAllPreferenceTypeString("privacy_policy_url")
                    )
                    val webViewFragment = WebViewFragment()
                    webViewFragment.arguments = webViewData
                    addFragment(webViewFragment)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.drawerContent.tvTerms.clickWithDebounce {
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                if (feSharedPreference.getAllPreferenceTypeString("tc_url").isNotEmpty()) {
                    val webViewData = Bundle()
                    webViewData.putString(
                        "url",
                        feSharedPreference.getAllPreferenceTypeString("tc_url")
                    )
                    val webViewFragment = WebViewFragment()
                    webViewFragment.arguments = webViewData
                    addFragment(webViewFragment)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // An empty stored font size falls back to 18; any other stored value goes through toInt,
        // which throws NumberFormatException if it is not numeric.
        showSelectedTextsize((if (feSharedPreference.getAllPreferenceTypeString("setting_font_size") == "")
            18
        else
            feSharedPreference.getAllPreferenceTypeString("setting_font_size").toInt()))
        binding.drawerContent.tvAppVersion.text = "App Version 5.2"
    }

    /**
     * Shows a full-screen translucent dialog from the read_items_alert layout whose "no" button
     * only dismisses it.
     */
    private fun showDialogMarkAllUnread() {
        val dialog = Dialog(
            requireActivity(),
            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
        )
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.read_items_alert)
        requireActivity().window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val tvNo: TextView = dialog.findViewById(R.id.no)
        tvNo.setOnClickListener { dialog.dismiss() }
        val tvYes: TextView = dialog.findViewById(R.id.yes)
        // Confirming clears the records through the view model, finishes the host activity, starts
        // a new HomeActivity, dismisses the dialog and shows a long toast; requireActivity still
        // works after finish because the fragment is not detached yet.
        tvYes.setOnClickListener {
            sectionsViewModel.clearRecords()
            activity?.finish()
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            startActivity(intent)
            dialog.dismiss()
            Toast.makeText(
                requireActivity(),
                getString(R.string.all_articles_have_been_mark_unread_toast),
                Toast.LENGTH_LONG
            ).show()
        }
        dialog.show()
    }

    /**
     * Resets all five labels to the theme's itemTextColor (0 if the attribute is missing), then
     * highlights the one whose constant equals the number as text; a size matching no constant
     * leaves every label unhighlighted.
     */
    private fun showSelectedTextsize(fontSize: Int) {
        val indices = intArrayOf(R.attr.itemTextColor)
        val array = requireActivity().obtainStyledAttributes(indices)
        val attrColor = array.getColor(0, 0)
        // The styled attributes are recycled as soon as the color is read, as TypedArray requires.
        array.recycle()
        binding.drawerContent.textsmallest.setTextColor(attrColor)
        binding.drawerContent.textsmall.setTextColor(attrColor)
        binding.drawerContent.textnormal.setTextColor(attrColor)
        binding.drawerContent.textbig.setTextColor(attrColor)
        binding.drawerContent.textbiggest.setTextColor(attrColor)
        when (fontSize.toString()) {
            Constants.FONT_14 -> binding.drawerContent.textsmallest.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_16 -> binding.drawerContent.textsmall.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_18 -> binding.drawerContent.textnormal.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_20 -> binding.drawerContent.textbig.setTextColor(resources.getColor(R.color.textsize_selected))
            Constants.FONT_22 -> binding.drawerContent.textbiggest.setTextColor(resources.getColor(R.color.textsize_selected))
        }
    }

    /**
     * Uses the same reset-then-highlight steps as showSelectedTextsize but highlights the given
     * label directly and saves its constant as the new "setting_font_size".
     */
    private fun changeTextsize(sizeLabel: TextView, fontSizeText: String) {
        val indices = intArrayOf(R.attr.itemTextColor)
        val array = requireActivity().obtainStyledAttributes(indices)
        val attrColor = array.getColor(0, 0)
        array.recycle()
        binding.drawerContent.textsmallest.setTextColor(attrColor)
        binding.drawerContent.textsmall.setTextColor(attrColor)
        binding.drawerContent.textnormal.setTextColor(attrColor)
        binding.drawerContent.textbig.setTextColor(attrColor)
        binding.drawerContent.textbiggest.setTextColor(attrColor)
        sizeLabel.setTextColor(resources.getColor(R.color.textsize_selected))
        feSharedPreference.setAllPreferenceTypeString("setting_font_size", fontSizeText)
    }

    /**
     * Treats the system's notification permission as the source of truth: it overwrites the stored
     * "notification_on_off" flag, the switch state, its content description and the spoken
     * announcement.
     */
    private fun notificationsSwitchOnOrOffUiUpdate() {
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            feSharedPreference.setAllPreferenceTypeBoolean("notification_on_off", true)
            binding.drawerContent.switchOnOff.isChecked = true
            binding.drawerContent.switchOnOff.contentDescription = "Selected Notification"
            binding.drawerContent.switchOnOff.announceForAccessibility("Selected Notification")
        } else {
            feSharedPreference.setAllPreferenceTypeBoolean("notification_on_off", false)
            binding.drawerContent.switchOnOff.isChecked = false
            binding.drawerContent.switchOnOff.contentDescription = "DeSelected Notification"
            binding.drawerContent.switchOnOff.announceForAccessibility("DeSelected Notification")
        }
    }

    /**
     * The header shows the first name if stored, otherwise the mobile number when the login source
     * is exactly "Logged in via Mobile", otherwise the email; the arrow's target is fixed here to
     * profile or login.
     */
    private fun checkIfUserLoggedIn() {
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            binding.drawerContent.tvUserEmail.visibility = View.VISIBLE
            binding.drawerContent.userLoggedInVia.visibility = View.GONE
            if (!feSharedPreference.getAllPreferenceTypeString("user_first_name").equals("", ignoreCase = true)) {
                binding.drawerContent.tvUserEmail.text = feSharedPreference.getAllPreferenceTypeString("user_first_name")
            } else if (feSharedPreference.getAllPreferenceTypeString("logged_in_source") == "Logged in via Mobile") {
                binding.drawerContent.tvUserEmail.text = feSharedPreference.getAllPreferenceTypeString("user_mobile")
            } else {
                binding.drawerContent.tvUserEmail.text = feSharedPreference.getAllPreferenceTypeString("user_email")
            }
            binding.drawerContent.arrow.clickWithDebounce {
                val eventModels = ArrayList<EventModel>()
                if(feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)){
                    eventModels.add(EventModel("User_type","Logged in"))
                }else{
                    eventModels.add(EventModel("User_type","Not logged in"))
                }
                AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Edit_profile",eventModels)

                val args = Bundle()
                val fragment = UserProfileFragment()
                fragment.arguments = args
                addFragment(fragment)
            }
        } else {
            // Logged-out users see the "logged in via" row instead of the name, and the arrow
            // opens login with the same host arguments as that row.
            binding.drawerContent.tvUserEmail.visibility = View.GONE
            binding.drawerContent.userLoggedInVia.visibility = View.VISIBLE
            binding.drawerContent.arrow.clickWithDebounce {
                val args = Bundle()
                args.apply {
                    putString("inboundurl", "accounts.news-portal.example")
                    putString("outboundurl", "accounts.news-portal.example")
                }
                val fragment = LoginFragment()
                fragment.arguments = args
                addFragment(fragment)
            }
        }
    }

    /**
     * Re-reads the system notification setting every time the fragment resumes, including on
     * return from the settings screen opened by the switch.
     */
    override fun onResume() {
        super.onResume()
        notificationsSwitchOnOrOffUiUpdate()
    }

    /**
     * Dropping the binding here lets the old view hierarchy be collected while the fragment
     * instance lives on, for example on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
