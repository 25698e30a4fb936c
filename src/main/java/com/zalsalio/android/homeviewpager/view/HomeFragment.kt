/*
 * Builds the home screen: a tabbed pager of news sections fetched through the home view model, and
 * a side drawer with profile, subscription, notification, night-mode, text-size and legal entries.
 * onViewCreated shows the progress bar or the offline state, reads the launch arguments, starts
 * the menu fetch and wires the drawer through drawerMethods and checkIfUserLoggedIn. When the menu
 * arrives, initViews builds the section list, the adapter, the tab mediator and the tab badges,
 * then selects a starting tab. Other screens are opened by passing a new fragment with an argument
 * bundle to addFragment, while login flags, URLs and settings are read from and written to
 * feSharedPreference. Page changes go to sendEvents, which sends at most one analytics report per
 * second, and view references stay in _binding from onCreateView until onDestroyView clears them
 * together with the mediator.
 */
package com.zalsalio.android.homeviewpager.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.about_us.view.AboutUsFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.contact_us.view.ContactUsFragment
import com.zalsalio.android.databinding.FragmentHomeBinding
import com.zalsalio.android.homeviewpager.adapterviewpager.HomeViewPagerAdapter
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Sub
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.homeviewpager.viewmodel.HomeFragmentViewModel
import com.zalsalio.android.notification_frag.view.NotificationFragment
import com.zalsalio.android.profile.view.UserProfileFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.webview.view.PlanWebViewFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects feSharedPreference during the generated base class's onAttach, so it can be used
 * only after super.onAttach has returned, which the onAttach override below respects.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {
    /**
     * Both view models are scoped to this fragment, so they outlive configuration changes but not
     * the fragment's removal.
     */
    private val homeFragmentViewModel : HomeFragmentViewModel by viewModels()
    private val userDataViewModel: UserDataViewModel by viewModels()
    /**
     * Remains null when the menu or its base API calls are missing, and then the pager is left
     * without an adapter and shows no pages.
     */
    private var homeViewPagerAdapter: HomeViewPagerAdapter? = null
    /**
     * elapsedRealtime in milliseconds of the last report sent by sendEvents; it starts at 0, so
     * the first page selection always reports.
     */
    private var mLastClickTime: Long = 0
    /**
     * After initViews this refers to the same list object as sectionSubList, so index
     * selectedPosition in it is the current pager page; before that it is null and sendEvents
     * reports a null key.
     */
    private var sectionsList: List< Sub >? = null
    /**
     * Backs both the pager adapter and the tab titles; index 0 always holds the built-in top news
     * entry, and menu sections follow in menu order.
     */
    private val sectionSubList: MutableList< Sub > = ArrayList()
    private var passingDataList: List< TopMenu >? = null
    /**
     * Page last reported by the pager callback; initViews reselects this tab when it rebuilds the
     * pager, for example after the view is recreated.
     */
    private var selectedPosition: Int = 0
    /**
     * Filled from the launch arguments; a key missing from them becomes the text "null", because
     * toString is called on a null String?.
     */
    private var from: String = ""
    private var sectionPosition: String = "0"
    private var postId: String = "0"
    /**
     * Set once the article detail screen has been opened from the launch arguments, so a later run
     * of initViews on the same instance does not open it again.
     */
    private var articleDetailShown = false
    private var _binding: FragmentHomeBinding? = null
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Kept so that onDestroyView can detach it, because an attached mediator keeps its listeners
     * on the pager and the tab layout.
     */
    private var mediator: TabLayoutMediator? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shown right away; in this class only the offline branch below hides it again.
        binding.mainContent.progressBar.visibility = View.VISIBLE

        // When offline at creation, tabs and pager are hidden and a retry button is shown, but the
        // menu fetch further down still runs.
        if (!AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
            binding.mainContent.progressBar.visibility = View.GONE
            binding.mainContent.noInternet.visibility = View.VISIBLE
            binding.mainContent.checkConn.visibility = View.VISIBLE
            binding.mainContent.tabs.visibility = View.GONE
            binding.mainContent.topMenuViewpager.visibility = View.GONE
        }

        binding.mainContent.checkConn.setOnClickListener {
            // Retry asks the hosting HomeActivity to reload the app; the cast fails if this
            // fragment is hosted by any other activity.
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                (activity as HomeActivity).loadApp()
            } else {
                Toast.makeText(
                    requireContext(), "Failed to Connect",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        val mArgs = arguments
        if (mArgs != null) {
            // The launch arguments may carry from, a tab index under the key "0" and post_id, and
            // initViews uses all three.
            from = (mArgs.getString("from") as String?).toString()
            // Stored as text and parsed later in initViews with Integer.valueOf.
            sectionPosition = (mArgs.getString("0") as String?).toString()
            postId = (mArgs.getString("post_id") as String?).toString()
        }
        // The coroutine is bound to the view lifecycle, so it is cancelled if the view is
        // destroyed before the menu arrives; a null menu means initViews is never called and the
        // tabs stay empty.
        viewLifecycleOwner.lifecycleScope.launch {
            homeFragmentViewModel.getMenu()?.run {
                // withContext(Main) makes sure the views are touched on the main thread, whatever
                // dispatcher getMenu finishes on.
                withContext(Dispatchers.Main){
                   initViews(this@run)
                }
            }
        }

        // Sets every drawer row, switch, avatar and text-size marker from the stored preferences.
        drawerMethods()

        checkIfUserLoggedIn()
        // The as? cast gives null outside HomeActivity, and then the bottom bar and live icon
        // calls are skipped.
        val homeActivity = activity as? HomeActivity
        homeActivity?.showBottomBar()

        // All three avatar forms open the same drawer; drawerMethods decides which one of them is
        // visible.
        binding.mainContent.profile.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        binding.mainContent.profileImage.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        binding.mainContent.profileTextView.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

         // Keeps one page on each side of the current one alive in the child fragment manager.
         binding.mainContent.topMenuViewpager.setOffscreenPageLimit(1)
        // After this, a swipe needs six times the usual drag distance before the pager moves.
        binding.mainContent.topMenuViewpager.reduceDragSensitivity()
        binding.mainContent.topMenuViewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // selectedPosition is updated first because sendEvents reads it as the index into
            // sectionsList.
            override fun onPageSelected(position: Int) {
                selectedPosition = position
                sendEvents()
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

        // Opening notifications hides the unread counter, and nothing in this class shows it again
        // until the view is recreated.
        binding.mainContent.ivNotifications.clickWithDebounce {
            val args = Bundle()
            val newFragment = NotificationFragment()
            newFragment.arguments = args
            binding.mainContent.countParent.visibility = View.GONE
            addFragment(newFragment)
        }

        // The notification bell and the live icon follow boolean preferences that default to
        // false, so both stay hidden until those flags are stored.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "notification_center_enable",
                false
            )
        ) {
            binding.mainContent.ivNotifications.visibility = View.VISIBLE

        } else {
            binding.mainContent.ivNotifications.visibility = View.GONE
        }
        // The ripple flag decides whether the unread counter with the stored count is shown.
        setNotificationIcon(
            feSharedPreference.getAllPreferenceTypeBoolean(
                "notification_center_ripple",
                false
            )
        )


        // The listener is attached even when the live icon is hidden, and it does nothing when the
        // host is not a HomeActivity.
        binding.mainContent.liveIconContainer.setOnClickListener {
            homeActivity?.liveIconClick()
        }

        if (feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false)) {
            binding.mainContent.ivLiveIcon.visibility = View.VISIBLE
        } else {
            binding.mainContent.ivLiveIcon.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the section list, the pager adapter and the tabs from a menu, then picks the
     * starting tab and applies badges. It can run more than once on one instance, so the list is
     * cleared first. Example: a menu with entries A (key and listing set), B (listing null) and C
     * (both set) gives tabs Top news, A and C at indices 0, 1 and 2.
     */
    fun initViews(menuRoot: MenuRoot?) {

        sectionSubList.clear()
        // The built-in first tab has no base API, listing or webview value, and it reaches the
        // adapter as an ordinary Sub at position 0.
        sectionSubList.add(
            Sub(null,"",
                "Top news", "", "Top News",null)
        ) // for default
        val menus = menuRoot?.topMenu
        // Entries without a key or a listing are dropped, so later tabs move down past them; the
        // badge loop below repeats the same filter to stay aligned.
        menus?.forEach { menu ->
            val sub = if (menu.key != null && menu.listing != null) Sub(null,
                menu.baseAPI, menu.key, menu.listing, menu.name,menu.webview) else null
            sub?.also { sectionSubList.add(it) }
        }
        sectionsList = sectionSubList
        val apiCalls = menuRoot?.baseAPICalls
        // The adapter receives the view lifecycle rather than the fragment's, so its pages are
        // torn down with the view; the API version falls back to the empty string when the splash
        // screen section is missing.
        homeViewPagerAdapter = if (menuRoot != null && apiCalls != null) HomeViewPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, sectionSubList, apiCalls,menuRoot.splashscreen?.api_version?:""
        ) else null
        binding.mainContent.topMenuViewpager.adapter = homeViewPagerAdapter
        // Tab titles are read from sectionSubList by position, so the list must keep matching the
        // adapter after attach.
        mediator = TabLayoutMediator(binding.mainContent.tabs, binding.mainContent.topMenuViewpager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = sectionSubList[position].name
            })
        mediator?.attach()

        try {
            // For an article launch the tab at sectionPosition is selected and the detail opened
            // once; for customizeHomeFeed the drawer opens; otherwise the last selected tab is
            // restored.
            if (from == "article" && !articleDetailShown) {
                // Selection is posted so it runs after the mediator has created the tabs and the
                // current layout pass is done.
                binding.mainContent.tabs.post {
                    try {
                        val tab =
                            binding.mainContent.tabs.getTabAt(Integer.valueOf(sectionPosition))
                        if (tab != null) {
                            tab.select()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The detail screen opens at once, while the tab selection above is still waiting
                // in the queue.
                callingNewsDetailData(postId)
                articleDetailShown = true
            } else if (from == "customizeHomeFeed") {
                // The same value is what the topics entry in the drawer passes to login as from.
                binding.drawerLayout.openDrawer(GravityCompat.START)
            } else {
                binding.mainContent.tabs.post {
                    try {
                        val tab = binding.mainContent.tabs
                            .getTabAt(selectedPosition)
                        if (tab != null) {
                            tab.select()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Adds badges for highlighted menu entries; any exception, such as a bad color, skips
        // every remaining badge.
        try {
            // Notification badge on the menu tab
            val size = menuRoot?.topMenu?.size?:0
            // tabIndex counts only the entries that were kept in sectionSubList and is incremented
            // before use, which skips the Top news tab at 0. Example: for entries A, B (no
            // listing) and C, A gets badge index 1 and C gets index 2.
            var tabIndex = 0
            for (i in 0 until  size) {
                val entry = menuRoot?.topMenu?.get(i)
                if (entry == null || entry.key == null || entry.listing == null) continue
                tabIndex++
                val highlight =  menuRoot?.topMenu?.get(i)?.highlight
                if (highlight != null) {
                    val text = highlight.text
                    var textcolor = highlight.color
                    var bgcolor = highlight.bgcolor
                    // An empty or missing text color falls back to red and an empty or missing
                    // background to white.
                    textcolor = if (textcolor.isNullOrEmpty()) "#ff0000" else textcolor
                    bgcolor = if (bgcolor.isNullOrEmpty()) "#ffffff" else bgcolor
                    // With no badge text no badge is set, even when colors are given.
                    if (!text.isNullOrEmpty()) {
                        binding.mainContent.tabs.setBadgeText(tabIndex, text)
                        // Color.parseColor throws on a string it cannot parse, and that ends the
                        // loop through the outer catch.
                        binding.mainContent.tabs.setBadgeTextColors(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    textcolor
                                )
                            )
                        )
                        binding.mainContent.tabs.setBadgeBackgroundColors(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    bgcolor
                                )
                            )
                        )
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    // Multiplies the pager's internal touch slop so that swipes need a longer drag
    private fun ViewPager2.reduceDragSensitivity(factor: Int = 6) {
        // Reads the pager's private inner RecyclerView by reflection; this depends on ViewPager2
        // having a field named mRecyclerView and throws NoSuchFieldException otherwise.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        // Example with the default factor 6: a touch slop of 8 px becomes 48 px. Calling this
        // twice on one pager multiplies the value again.
        val touchSlop = touchSlopField.get(recyclerView) as Int
        touchSlopField.set(recyclerView, touchSlop*factor)
    }



    /**
     * Uses the binding getter, so it throws if called while no view exists.
     */
    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }


    /**
     * Opens the article detail screen for the given post id, with fixed section and origin
     * arguments.
     */
    private fun callingNewsDetailData(postId: String) {
        val args = Bundle()
        args.putString("KEY_GA_SECTION", "brandwagon")
        args.putString(
            "from",
            "articleDetail"
        )
        args.putString("post_id", postId)

        var newFragment: Fragment = ArticleDetailFragment()
        newFragment.setArguments(args)
        addFragment(newFragment)
    }

    /**
     * Shows the unread counter as the stored count plus "+", so a stored "5" displays as "5+";
     * with the flag off the counter is hidden, and any exception is swallowed.
     */
    private fun setNotificationIcon(showNotificationRipple: Boolean) {
        try {
            if (showNotificationRipple) {
                binding.mainContent.countTextview.text =
                    feSharedPreference.getAllPreferenceTypeString("notificationCounter") + "+"
                binding.mainContent.countParent.visibility = View.VISIBLE
            } else {
                binding.mainContent.countParent.visibility = View.GONE
            }
        } catch (exception: Exception) {
        }
    }


    /**
     * Wires every drawer control and sets the avatar, switches and text-size markers from stored
     * preferences. The preferences are read once here, so values changed elsewhere show only after
     * the view is recreated.
     */
    private fun drawerMethods() {

        binding.drawerContent.mySubscription.clickWithDebounce {
            // A list of event properties in which the user type is always the first entry.
            val gaHashMap: MutableList<EventModel> = ArrayList()
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                gaHashMap.add(EventModel("User_type", "Logged in"))
            else
                gaHashMap.add(EventModel("User_type", "Not logged in"))

            // There are three branches. Logged-in users with combo or digital see their orders in
            // an in-app web view that gets the login token. Other logged-in users are sent to the
            // external redirection URL with the token appended, and logged-out users are sent
            // there without it.
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in") && (feSharedPreference.getAllPreferenceTypeBoolean("is_combo") || feSharedPreference.getAllPreferenceTypeBoolean("is_digital"))) {
                val ssoMyOrederUrl: String =
                    feSharedPreference.getAllPreferenceTypeString("sso_my_order_url")
                val loginToken: String = feSharedPreference.getAllPreferenceTypeString(
                    "login_token"
                )
                val bundle = Bundle()
                bundle.putString("url", ssoMyOrederUrl)
                bundle.putString("token", loginToken)
                bundle.putBoolean("header", true)
                val planUrlWebviewFragment: PlanWebViewFragment = PlanWebViewFragment()
                planUrlWebviewFragment.arguments = bundle
                addFragment(planUrlWebviewFragment)

                gaHashMap.add(EventModel("Subscriber ", "Yes"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(),
                    "My_subscription",
                    gaHashMap
                )
            }
            else if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                val stringBuilder = StringBuilder()
                var token: String =
                    feSharedPreference   .getAllPreferenceTypeString("login_token")
                val ssoRedirectionUrl: String =
                    feSharedPreference.getAllPreferenceTypeString("sso_redirection_url")
                // Example: a redirection URL R and token T give
                // R?utm_term=premium&utm_campaign=brandwagon&T, with the token appended as stored.
                token = "utm_term=premium&utm_campaign=brandwagon&$token"
                stringBuilder.append(ssoRedirectionUrl).append("?").append(token)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringBuilder.toString()))
                // A null from resolveActivity means no app can open the link, and then nothing is
                // opened and no message is shown.
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }

                gaHashMap.add(EventModel("Subscriber ", "No"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(),
                    "My_subscription",
                    gaHashMap
                )
            } else if (!feSharedPreference.getAllPreferenceTypeBoolean(
                    "is_user_logged_in"
                )
            ) {
                // Reached only when logged out; here the event is sent before the browser opens,
                // the reverse of the order in the branch above.
                gaHashMap.add(EventModel("Subscriber ", "No"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(),
                    "My_subscription",
                    gaHashMap
                )
                val ssoRedirectionUrl: String =
                    feSharedPreference.getAllPreferenceTypeString("sso_redirection_url")
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("$ssoRedirectionUrl?utm_term=premium&utm_campaign=brandwagon")
                )
                if (intent.resolveActivity(requireActivity().packageManager) != null) {
                    startActivity(intent)
                }
            }

        }

        // Tapping the user label sends the edit profile event and then opens the profile editor.
        binding!!.drawerContent.tvUserEmail.clickWithDebounce {
            val eventProperties: MutableList<EventModel> = ArrayList()
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                eventProperties.add(EventModel("User_type", "Logged in"))
            else
                eventProperties.add(EventModel("User_type", "Not logged in"))

            AppUtil.NetworkUtils.sendMoEngageProperty(
                requireActivity(), "Edit_profile", eventProperties
            )


            val args = Bundle()
            val newFragment = UserProfileFragment()
            newFragment.arguments = args
            addFragment(newFragment)

        }


        // The avatar takes one of three forms: a loaded image when an image URL is stored,
        // otherwise up to two leading letters of the first name, otherwise a placeholder icon.
        // Each branch sets both the drawer copy and the toolbar copy.
        val userImage: String = feSharedPreference.getAllPreferenceTypeString(
            "user_image_url")
        val fname: String = feSharedPreference.getAllPreferenceTypeString(
            "user_first_name")
        // Logged-in users without combo or digital get the logged-in placeholder and no premium
        // rows; logged-in subscribers get the subscribed placeholder and the premium rows, unless
        // neither an image nor a name is stored.
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            if (!feSharedPreference.getAllPreferenceTypeBoolean("is_combo") && !feSharedPreference.getAllPreferenceTypeBoolean("is_digital")) {
                binding!!.drawerContent.premiumContainer.visibility = View.GONE
                binding!!.mainContent.premiumContainer.visibility = View.GONE
                binding!!.drawerContent.profile.setImageResource(R.drawable.user_placeholder_logged_in)
                binding!!.mainContent.profile.setImageResource(R.drawable.user_placeholder_logged_in)
                if (userImage != "") {


                    // Glide loads both copies asynchronously, so the image appears after the
                    // visibility changes below have already been applied.
                    Glide.with(requireContext()).load(userImage)
                        .into(binding!!.drawerContent.profileImage)
                    Glide.with(requireContext()).load(userImage)
                        .into(binding!!.mainContent.profileImage)
                    binding!!.drawerContent.profileImage.visibility = View.VISIBLE

                    binding!!.drawerContent.profileTextView.visibility = View.GONE
                    binding!!.drawerContent.profile.visibility = View.GONE


                    binding!!.mainContent.profileImage.visibility = View.VISIBLE

                    binding!!.mainContent.profileTextView.visibility = View.GONE
                    binding!!.mainContent.profile.visibility = View.GONE
                } else {
                    if (fname != "") {
                        var userProfileText: String
                        // Example: a four-letter name shows its first two letters and a one-letter
                        // name shows that letter.
                        userProfileText = if (fname.length >= 2) {
                            fname.take(2)
                        } else {
                            fname.take(1)
                        }

                        binding!!.drawerContent.profileTextView.visibility = View.VISIBLE
                        binding!!.drawerContent.profileTextView.text = userProfileText
                        binding!!.drawerContent.profileImage.visibility = View.GONE
                        binding!!.drawerContent.profile.visibility = View.GONE

                        binding!!.mainContent.profileTextView.visibility = View.VISIBLE
                        binding!!.mainContent.profileTextView.text = userProfileText
                        binding!!.mainContent.profileImage.visibility = View.GONE
                        binding!!.mainContent.profile.visibility = View.GONE
                    } else {
                        binding!!.drawerContent.profile.visibility = View.VISIBLE
                        binding!!.drawerContent.profileImage.visibility = View.GONE
                        binding!!.drawerContent.profileTextView.visibility = View.GONE

                        binding!!.mainContent.profile.visibility = View.VISIBLE
                        binding!!.mainContent.profileImage.visibility = View.GONE
                        binding!!.mainContent.profileTextView.visibility = View.GONE
                    }
                }
            } else {
                binding!!.drawerContent.profile.setImageResource(R.drawable.user_place_holder_subscribed)

                binding!!.mainContent.profile.setImageResource(R.drawable.user_place_holder_subscribed)


                if (userImage != "") {
                    Glide.with(requireContext()).load(userImage)
                        .into(binding!!.drawerContent.profileImage)
                    Glide.with(requireContext()).load(userImage)
                        .into(binding!!.mainContent.profileImage)
                    binding!!.drawerContent.profileImage.visibility = View.VISIBLE
                    binding!!.drawerContent.premiumContainer.visibility = View.VISIBLE
                    binding!!.mainContent.premiumContainer.visibility = View.VISIBLE

                    binding!!.drawerContent.profileTextView.visibility = View.GONE
                    binding!!.drawerContent.profile.visibility = View.GONE

                    binding!!.mainContent.profileImage.visibility = View.VISIBLE

                    binding!!.mainContent.profileTextView.visibility = View.GONE
                    binding!!.mainContent.profile.visibility = View.GONE
                } else {
                    if (fname != "") {
                        var userProfileText: String
                        userProfileText = if (fname.length >= 2) {
                            fname.take(2)
                        } else {
                            fname.take(1)
                        }

                        binding!!.drawerContent.profileTextView.visibility = View.VISIBLE
                        binding!!.drawerContent.premiumContainer.visibility = View.VISIBLE
                        binding!!.mainContent.premiumContainer.visibility = View.VISIBLE

                        binding!!.drawerContent.profileTextView.text = userProfileText
                        binding!!.drawerContent.profileImage.visibility = View.GONE
                        binding!!.drawerContent.profile.visibility = View.GONE

                        binding!!.mainContent.profileTextView.visibility = View.VISIBLE
                        binding!!.mainContent.profileTextView.text = userProfileText
                        binding!!.mainContent.profileImage.visibility = View.GONE
                        binding!!.mainContent.profile.visibility = View.GONE
                    } else {

                        // With neither image nor name stored, the premium rows are hidden even for
                        // subscribers.
                        binding!!.drawerContent.profile.visibility = View.VISIBLE
                        binding!!.drawerContent.premiumContainer.visibility = View.GONE
                        binding!!.mainContent.premiumContainer.visibility = View.GONE

                        binding!!.drawerContent.profileImage.visibility = View.GONE
                        binding!!.drawerContent.profileTextView.visibility = View.GONE

                        binding!!.mainContent.profile.visibility = View.VISIBLE
                        binding!!.mainContent.profileImage.visibility = View.GONE
                        binding!!.mainContent.profileTextView.visibility = View.GONE
                    }
                }
            }
        } else {
            // When logged out, only the drawer's text avatar and premium row are hidden; the other
            // avatar views keep whatever visibility they already had.
            binding!!.drawerContent.profile.setImageResource(R.drawable.user_placeholder_not_logged_in)
            binding!!.mainContent.profile.setImageResource(R.drawable.user_placeholder_not_logged_in)


            binding!!.drawerContent.profileTextView.visibility = View.GONE

            binding!!.drawerContent.premiumContainer.visibility = View.GONE

        }

        // Login opens only when online, and it gets the same inbound and outbound pair that every
        // login entry in this class passes.
        binding!!.drawerContent.userLoggedInVia.clickWithDebounce {
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                val args = Bundle()
                args.putString(
                    "inboundurl",
                    "publisher.example"
                )
                args.putString(
                    "outboundurl",
                    "publisher.example"
                )
                val newFragment = LoginFragment()
                newFragment.arguments = args
                addFragment(newFragment)
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.check_your_internet_connection,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        // Only opens the confirmation dialog; the reset itself happens in the dialog's yes button.
        binding!!.drawerContent.tvMarkAllUnread.clickWithDebounce {
            showDialogMarkAllUnread()


        }


        // Contact and about screens both get the placeholder url and cat value NA.
        binding!!.drawerContent.tvContactUs.clickWithDebounce {
            val args = Bundle()
            args.putString("url", "NA")
            args.putString("cat", "NA")
            val newFragment: Fragment = ContactUsFragment()
            newFragment.setArguments(args)
            addFragment(newFragment)

        }

        // Logged-out users are sent to login with from set to customizeHomeFeed, and logged-in
        // users go straight to topics; only the logged-in path sends the event.
        binding!!.drawerContent.tvFrontpageTopics.clickWithDebounce {
            val eventProperties: MutableList<EventModel> = java.util.ArrayList()
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                eventProperties.add(EventModel("User_type", "Logged in"))
            else
                eventProperties.add(EventModel("User_type", "Not logged in"))

            if (!feSharedPreference.getAllPreferenceTypeBoolean(
                    "is_user_logged_in",
                    false
                )
            ) {
                val newFragment: Fragment
                val args = Bundle()
                args.putString("url", "NA")
                args.putString("cat", "NA")
                args.putString(
                    "inboundurl",
                    "publisher.example"
                )
                args.putString(
                    "outboundurl",
                    "publisher.example"
                )
                args.putString("from", "customizeHomeFeed")
                newFragment = LoginFragment()
                newFragment.arguments = args
                addFragment(newFragment)
            } else {
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireContext(), "Customize_home_feed", eventProperties
                )
                val args = Bundle()
                val newFragment = TopicsFragment()
                newFragment.arguments = args
                addFragment(newFragment)
            }

        }
        // The stored flag sets the first state, and then notificationsSwitchOnOrOffUiUpdate
        // replaces it with the system's real setting and stores that value.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "notification_on_off"
            )
        ) {
            binding!!.drawerContent.switchOnOff.isChecked = true
            binding!!.drawerContent.switchOnOff.contentDescription = "Selected Notification"
        } else {
            binding!!.drawerContent.switchOnOff.isChecked = false
            binding!!.drawerContent.switchOnOff.contentDescription = "DeSelected Notification"
        }
        notificationsSwitchOnOrOffUiUpdate()
        // Resolved once here and captured by both switch listeners below.
        val colorActive = resources.getColor(R.color.switch_thumb_tint)
        val trackColorActive = resources.getColor(R.color.switch_track_tint)
        val colorInactive = resources.getColor(R.color.switch_thumb_tint_off)
        val trackColorInactive = resources.getColor(R.color.switch_track_tint_off)
        // The tints show the state from before any listener is attached, so this first setup fires
        // no listener.
        if (binding!!.drawerContent.switchOnOff.isChecked) {
            binding!!.drawerContent.switchOnOff.thumbTintList = ColorStateList.valueOf(colorActive)
            binding!!.drawerContent.switchOnOff.trackTintList =
                ColorStateList.valueOf(trackColorActive)
        } else {
            binding!!.drawerContent.switchOnOff.thumbTintList =
                ColorStateList.valueOf(colorInactive)
            binding!!.drawerContent.switchOnOff.trackTintList =
                ColorStateList.valueOf(trackColorInactive)
        }

        // Attached after the first state is set, so it runs only on later changes, including those
        // made by notificationsSwitchOnOrOffUiUpdate from onResume.
        binding!!.drawerContent.switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding!!.drawerContent.switchOnOff.thumbTintList =
                    ColorStateList.valueOf(colorActive)
                binding!!.drawerContent.switchOnOff.trackTintList =
                    ColorStateList.valueOf(trackColorActive)
            } else {
                binding!!.drawerContent.switchOnOff.thumbTintList =
                    ColorStateList.valueOf(colorInactive)
                binding!!.drawerContent.switchOnOff.trackTintList =
                    ColorStateList.valueOf(trackColorInactive)
            }
            // Only open the system settings when the user toggled the switch
            if (buttonView.id == R.id.switchOnOff && buttonView.isPressed) {
                // Opens the system notification settings for this package; the switch itself does
                // not change whether notifications are allowed.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    requireContext().packageName
                )
                requireActivity().startActivity(intent)
            }
            // This event is sent on every change, whether or not the user pressed the switch.
            val eventProperties: MutableList<EventModel> = java.util.ArrayList()
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                eventProperties.add(EventModel("User_type", "Logged in"))
            else
                eventProperties.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(
                requireActivity(), "Notification_toggle_button", eventProperties
            )

        }



        // Set before the listener below is attached, so restoring the saved mode does not restart
        // the activity.
        binding!!.drawerContent.switchNightMode.setChecked(
            feSharedPreference.getAllPreferenceTypeBoolean(
                "setting_night_mode", false
            )
        )
        if (binding!!.drawerContent.switchNightMode.isChecked) {
            binding!!.drawerContent.switchNightMode.thumbTintList =
                ColorStateList.valueOf(colorActive)
            binding!!.drawerContent.switchNightMode.trackTintList =
                ColorStateList.valueOf(trackColorActive)
        } else {
            binding!!.drawerContent.switchNightMode.thumbTintList =
                ColorStateList.valueOf(colorInactive)
            binding!!.drawerContent.switchNightMode.trackTintList =
                ColorStateList.valueOf(trackColorInactive)
        }

        // On a change, the choice is stored and the night mode applied app-wide, then the change
        // is reported and HomeActivity is restarted.
        binding!!.drawerContent.switchNightMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                feSharedPreference.setAllPreferenceTypeBoolean(
                    "setting_night_mode",
                    true
                )
                binding!!.drawerContent.switchNightMode.thumbTintList =
                    ColorStateList.valueOf(colorActive)
                binding!!.drawerContent.switchNightMode.trackTintList =
                    ColorStateList.valueOf(trackColorActive)
            } else {


                feSharedPreference.setAllPreferenceTypeBoolean(
                    "setting_night_mode",
                    false
                )
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                binding!!.drawerContent.switchNightMode.thumbTintList =
                    ColorStateList.valueOf(colorInactive)
                binding!!.drawerContent.switchNightMode.trackTintList =
                    ColorStateList.valueOf(trackColorInactive)
            }
            // Exceptions from the analytics call are swallowed so they cannot stop the restart
            // below.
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
            } catch (exception: Exception) {
            }
            val eventProperties: MutableList<EventModel> = java.util.ArrayList()
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                eventProperties.add(EventModel("User_type", "Logged in"))
            else
                eventProperties.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(
                requireActivity(), "Night_mode", eventProperties
            )
            // A new HomeActivity is started and the current one finished, and the new drawer reads
            // the stored night-mode setting.
            val intent = Intent(requireActivity(), HomeActivity::class.java)
            startActivity(intent)
            requireActivity().finish()

        }

        binding!!.drawerContent.tvRateUs.setOnClickListener {
            AppUtil.NetworkUtils.redirectToPlayStore(requireActivity())
        }

        binding!!.drawerContent.tvAboutUs.clickWithDebounce {
            val args = Bundle()
            args.putString("url", "NA")
            args.putString("cat", "NA")
            val newFragment: Fragment = AboutUsFragment()
            newFragment.setArguments(args)
            addFragment(newFragment)
        }

        // Each size button stores its point value as text: 14, 16, 18, 20 and 22 from smallest to
        // biggest.
        binding!!.drawerContent.textsmallest.setOnClickListener {
            changeTextSize(binding!!.drawerContent.textsmallest, "14")
        }

        binding!!.drawerContent.textsmall.setOnClickListener {
            changeTextSize(binding!!.drawerContent.textsmall, "16")
        }

        binding!!.drawerContent.textnormal.setOnClickListener {
            changeTextSize(binding!!.drawerContent.textnormal, "18")
        }

        binding!!.drawerContent.textbig.setOnClickListener {
            changeTextSize(binding!!.drawerContent.textbig, "20")
        }
        binding!!.drawerContent.textbiggest.setOnClickListener {
            changeTextSize(binding!!.drawerContent.textbiggest, "22")
        }

        // Privacy opens only when online and when the stored URL is not empty; an empty URL does
        // nothing and shows no message.
        binding!!.drawerContent.tvPrivacyPolicy.clickWithDebounce {


            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                if (feSharedPreference.getAllPreferenceTypeString(
                        "privacy_policy_url"
                    ).length > 0
                ) {
                    val newFragment: Fragment
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        feSharedPreference.getAllPreferenceTypeString(
                            "privacy_policy_url"
                        )
                    )
                    bundle.putBoolean("header", true)
                    newFragment = WebViewFragment()
                    newFragment.arguments = bundle
                    addFragment(newFragment)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }


        }


        // Same rules as privacy: it needs a connection and a non-empty stored URL.
        binding!!.drawerContent.tvTerms.clickWithDebounce {
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireContext())) {
                if (feSharedPreference.getAllPreferenceTypeString(
                        "tc_url"
                    ).length > 0
                ) {
                    val newFragment: Fragment
                    val bundle = Bundle()
                    bundle.putString(
                        "url",
                        feSharedPreference.getAllPreferenceTypeString(
                            "tc_url"
                        )
                    )
                    bundle.putBoolean("header", true)
                    newFragment = WebViewFragment()
                    newFragment.arguments = bundle
                    addFragment(newFragment)
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // An empty stored size counts as 18, the normal button; any other stored text is parsed as
        // an integer.
        val selectedSize: String =
            feSharedPreference.getAllPreferenceTypeString(
                "setting_font_size"
            )
        if (selectedSize == "") showSelectedTextSize(18) else showSelectedTextSize(
            selectedSize.toInt()
        )


        // This text is fixed and not read from the package.
        binding!!.drawerContent.tvAppVersion.text = "App Version 5.2"
    }


    /**
     * Shows a full-screen confirmation dialog. Yes clears the stored records through the view
     * model, finishes the activity, starts a new HomeActivity and shows a toast; no only dismisses
     * the dialog.
     */
    private fun showDialogMarkAllUnread() {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The layout must provide the no and yes TextViews looked up below.
        dialog.setContentView(R.layout.read_items_alert)
        requireActivity().window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )


        val no: TextView = dialog.findViewById(R.id.no)
        no.setOnClickListener { dialog.dismiss() }

        val yes: TextView = dialog.findViewById(R.id.yes)
        yes.setOnClickListener {
           homeFragmentViewModel.clearRecords()
            // requireActivity still returns the activity after finish is called, because the
            // fragment stays attached until the activity is destroyed, so the start and the toast
            // below still work.
            if (activity != null) {
                (activity)!!.finish()
            }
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
     * Resets all five size buttons to the theme's itemTextColor and then highlights the one that
     * matches fontSize; any size other than 14, 16, 18, 20 or 22 leaves none highlighted.
     */
    private fun showSelectedTextSize(fontSize: Int) {
        val attrs: IntArray = intArrayOf(R.attr.itemTextColor)
        // The attribute is resolved from the activity theme, and recycle returns the TypedArray to
        // its pool after the single read.
        val typedArray: TypedArray = requireActivity().obtainStyledAttributes(attrs)
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        binding!!.drawerContent.textsmallest.setTextColor(color)
        binding!!.drawerContent.textsmall.setTextColor(color)
        binding!!.drawerContent.textnormal.setTextColor(color)
        binding!!.drawerContent.textbig.setTextColor(color)
        binding!!.drawerContent.textbiggest.setTextColor(color)

        // The number is turned into text to match the same keys that changeTextSize stores.
        when ("" + fontSize) {
            "14" -> binding!!.drawerContent.textsmallest.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "16" -> binding!!.drawerContent.textsmall.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "18" -> binding!!.drawerContent.textnormal.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "20" -> binding!!.drawerContent.textbig.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "22" -> binding!!.drawerContent.textbiggest.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )
        }
    }

    /**
     * Does the same reset as showSelectedTextSize but highlights the tapped view directly and then
     * stores its size; this class only saves the size and does not apply it to any text.
     */
    private fun changeTextSize(textView: TextView, fontSizeText: String) {
        val attrs: IntArray = intArrayOf(R.attr.itemTextColor)
        val typedArray: TypedArray = requireActivity().obtainStyledAttributes(attrs)
        val color = typedArray.getColor(0, 0)
        typedArray.recycle()
        binding!!.drawerContent.textsmallest.setTextColor(color)
        binding!!.drawerContent.textsmall.setTextColor(color)
        binding!!.drawerContent.textnormal.setTextColor(color)
        binding!!.drawerContent.textbig.setTextColor(color)
        binding!!.drawerContent.textbiggest.setTextColor(color)
        textView.setTextColor(
            resources.getColor(
                R.color.textsize_selected
            )
        )

        feSharedPreference.setAllPreferenceTypeString(
            "setting_font_size",
            fontSizeText
        )
    }

    /**
     * Brings the switch and the stored flag in line with the system notification setting. It runs
     * at setup and on every resume, so a change made in system settings shows on return.
     */
    private fun notificationsSwitchOnOrOffUiUpdate() {
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            feSharedPreference.setAllPreferenceTypeBoolean(
                "notification_on_off",
                true
            )
            binding!!.drawerContent.switchOnOff.isChecked = true
            binding!!.drawerContent.switchOnOff.contentDescription = "Selected Notification"
            // Screen readers announce the new state, because it can change without the user
            // touching the switch.
            binding!!.drawerContent.switchOnOff.announceForAccessibility("Selected Notification")
        } else {
            feSharedPreference.setAllPreferenceTypeBoolean(
                "notification_on_off",
                false
            )
            binding!!.drawerContent.switchOnOff.isChecked = false
            binding!!.drawerContent.switchOnOff.contentDescription =
                "DeSelected Notification"
            binding!!.drawerContent.switchOnOff.announceForAccessibility("DeSelected Notification")
        }
    }

    /**
     * Shows the user label and binds the avatar and arrow taps: to the profile editor when logged
     * in, and to login otherwise.
     */
    private fun checkIfUserLoggedIn() {
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            binding!!.drawerContent.tvUserEmail.visibility = View.VISIBLE
            binding!!.drawerContent.userLoggedInVia.visibility = View.GONE
            // The label uses the first name if one is stored, then the mobile number when the
            // login source is mobile, otherwise the email.
            if (!feSharedPreference.getAllPreferenceTypeString(
                    "user_first_name"
                ).equals("", ignoreCase = true)
            ) {
                binding!!.drawerContent.tvUserEmail.text =
                    feSharedPreference.getAllPreferenceTypeString(
                        "user_first_name"
                    )
            } else if (feSharedPreference.getAllPreferenceTypeString("logged_in_source") == "Logged in via Mobile") {
                binding!!.drawerContent.tvUserEmail.text =
                    feSharedPreference.getAllPreferenceTypeString(
                        "user_mobile"
                    )
            } else {
                binding!!.drawerContent.tvUserEmail.text =
                    feSharedPreference.getAllPreferenceTypeString(
                        "user_email"
                    )
            }
            binding!!.drawerContent.profile.clickWithDebounce {
                val eventProperties: MutableList<EventModel> = java.util.ArrayList()
                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                    eventProperties.add(EventModel("User_type", "Logged in"))
                else
                    eventProperties.add(EventModel("User_type", "Not logged in"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Edit_profile", eventProperties
                )


                val args = Bundle()
                val newFragment = UserProfileFragment()
                newFragment.arguments = args
                addFragment(newFragment)

            }
            binding!!.drawerContent.arrow.clickWithDebounce {
                val eventProperties: MutableList<EventModel> = java.util.ArrayList()
                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                    eventProperties.add(EventModel("User_type", "Logged in"))
                else
                    eventProperties.add(EventModel("User_type", "Not logged in"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Edit_profile", eventProperties
                )
                val args = Bundle()
                val newFragment = UserProfileFragment()
                newFragment.arguments = args
                addFragment(newFragment)
            }
        } else {
            binding!!.drawerContent.tvUserEmail.visibility = View.GONE
            binding!!.drawerContent.userLoggedInVia.visibility = View.VISIBLE
            // The avatar opens login without the network check that the arrow below performs.
            binding!!.drawerContent.profile.clickWithDebounce {
                val args = Bundle()
                args.putString(
                    "inboundurl",
                    "publisher.example"
                )
                args.putString(
                    "outboundurl",
                    "publisher.example"
                )
                val newFragment = LoginFragment()
                newFragment.arguments = args
                addFragment(newFragment)
            }

            binding!!.drawerContent.arrow.clickWithDebounce {
                if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                    val args = Bundle()
                    args.putString(
                        "inboundurl",
                        "publisher.example"
                    )
                    args.putString(
                        "outboundurl",
                        "publisher.example"
                    )
                    val newFragment = LoginFragment()
                    newFragment.arguments = args
                    addFragment(newFragment)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        R.string.check_your_internet_connection,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * Reports the selected section as a screen event, a section event with user type and section
     * key, and a user data push. Reports within 1000 ms of the last one are dropped: selections at
     * t = 5000 and t = 5400 report only the first, and one at t = 6100 reports again.
     */
    private fun sendEvents() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        // A null sectionsList sends a null key, and an index outside the list throws.
        AppUtil.NetworkUtils.sendScreensGAFirebase(
            requireActivity(),
            "Top Nav",
            sectionsList?.get(selectedPosition)?.key,
            null
        )


        val eventProperties: MutableList<EventModel> = ArrayList()
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "is_user_logged_in",
                false
            )
        ) eventProperties.add(
            EventModel(
                "User_type",
                "Logged in"
            )
        ) else eventProperties.add(EventModel("User_type", "Not logged in"))
        // The section property is added only when the selected entry has a non-null key.
        if (sectionsList != null && sectionsList?.get(selectedPosition) != null && sectionsList?.get(
                selectedPosition
            )?.key != null
        ) {
            eventProperties.add(
                EventModel(
                    "Section",
                    sectionsList?.get(selectedPosition)?.key!!
                )
            )

        }
        AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Top_nav_sections", eventProperties)

        // The push passes from, the launch origin read from the arguments, together with the
        // selected section key.
        userDataViewModel.pushUaMob(
            "0",
            "",
            from,
            "article",
            "",
           sectionsList?.get( selectedPosition)?.key,
            "",
            "",
            ""
        )
    }

    override fun onResume() {
        super.onResume()
        // Picks up changes made in system settings while the app was in the background, and this
        // can fire the switch listener.
        notificationsSwitchOnOrOffUiUpdate()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before onCreateView, so the binding getter throws inside setNotificationIcon
        // and the exception is swallowed; the counter shows only through the call in
        // onViewCreated.
        setNotificationIcon(
            feSharedPreference.getAllPreferenceTypeBoolean(
                "notification_center_ripple",
                false
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the binding is cleared, which releases its listeners on
        // the old pager and tabs.
        mediator?.detach()
        mediator = null
        // After this the binding getter throws until onCreateView inflates a new view.
        _binding = null
    }

}
