/*
 * Shows the user's saved articles as a list, inside a screen that also has a side drawer of
 * account, appearance and notification settings. onViewCreated wires everything up. It builds the
 * drawer through drawerMethods and checkIfUserLoggedIn, loads two ad slots, and attaches a scroll
 * listener that hides or shows the host activity's bottom bar. It also observes the view model's
 * bookmark feed, which fills the adapter and becomes bookmarkList, the snapshot that the adapter
 * callbacks index by position. Drawer state is read from and written back to FESharedPreference
 * keys such as is_user_logged_in, setting_night_mode and setting_font_size, and screens are opened
 * through addFragment. The view binding exists only between onCreateView and onDestroyView.
 */
package com.zalsalio.android.bookmark.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.about_us.view.AboutUsFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.bookmark.adapter.BookmarkAdapter
import com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel
import com.zalsalio.android.contact_us.view.ContactUsFragment
import com.zalsalio.android.databinding.FragmentBookmarkBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.notification_frag.view.NotificationFragment
import com.zalsalio.android.profile.view.UserProfileFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.webview.view.PlanWebViewFragment
import com.zalsalio.android.webview.view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {
    /**
     * Holds the inflated layout only while the fragment's view exists. It is set in onCreateView
     * and cleared in onDestroyView, so the fragment does not keep a view tree that has been torn
     * down.
     */
    private var _binding: FragmentBookmarkBinding? = null
    /**
     * Non-null accessor for the binding. Any use before onCreateView or after onDestroyView throws
     * a NullPointerException, so code that can run outside the view lifecycle must not touch it.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated. The callbacks it receives report row positions, and those
     * positions are resolved against bookmarkList.
     */
    private lateinit var adapter: BookmarkAdapter

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes. The feed
     * observer, the bookmark toggle callbacks and the clear-records dialog all share this one
     * instance.
     */
    private val bookmarkViewModel: BookmarkViewModel by viewModels()
    /**
     * The latest list delivered by the bookmark feed observer, or null until the first emission.
     * Adapter callbacks read it when a row is clicked, so a position refers to the list most
     * recently passed to adapter.updateData.
     */
    private var bookmarkList: List<Item>? = null
    /**
     * Refreshed from setting_night_mode each time an article is opened, and used only to choose
     * the Mode value of the analytics event.
     */
    private var isNightMode: Boolean = false
    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Closes the start drawer through the binding, so it must only be called while the view
     * exists.
     */
    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is for live tv
        if (feSharedPreference!!.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos",
                false
            )
        ){
            (this.requireActivity() as HomeActivity).stopVideo()
            (this.requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // drawerMethods wires the drawer entries and the avatar. checkIfUserLoggedIn then sets the
        // account label and the arrow's click target, both based on the login state read at this
        // moment.
        drawerMethods()
        checkIfUserLoggedIn()
        // Opening the notification screen hides the counter badge at once. The badge is shown
        // again only when setNotificationIcon runs with a true status.
        binding.mainContent.ivNotifications.clickWithDebounce{
            val fragmentBundle = Bundle()
            val notificationFrag = NotificationFragment()
            notificationFrag.arguments = fragmentBundle
            binding.mainContent.countParent.visibility = View.GONE
            // The new fragment gets an empty Bundle as its arguments.
            addFragment(
                notificationFrag
            )
        }

        // Only one of the three header avatar views is visible at a time (drawerMethods chooses
        // which), so each of them opens the drawer.
        binding.mainContent.profile.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.mainContent.profileImage.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.mainContent.profileTextView.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        // getAdCode returns null when no ad is configured for this screen name and slot, and then
        // nothing is loaded. Slots 0 and 3 both go through loadTopStickyAd and differ only in the
        // target container.
        val adCode = AdsPublic.ShowAds.getAdCode("Your Saves", 0,feSharedPreference)
        if (adCode != null) {
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.mainContent.adView.adContainer, adCode,feSharedPreference)
        }
        val adCodeBottom = AdsPublic.ShowAds.getAdCode("Your Saves", 3,feSharedPreference)
        if (adCodeBottom != null) {
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.mainContent.adViewBottom.adContainer, adCodeBottom,feSharedPreference)
        }
        // These two flags make the bottom bar toggle once per change of direction, not on every
        // scroll frame. The listener below captures them, so they live as long as the listener
        // does.
        var isScrollingUp = false
        var isScrollingDown = false
        binding.mainContent.rvArticles.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: downward frames with dy 12, 8 and 5 call hideBottomBar only on the
                // first, because isScrollingDown stays true. A later frame with dy -4 clears that
                // flag and calls showBottomBar once. A dy of 0 changes nothing.
                if (dy > 0) {
                    isScrollingUp = false
                    if (!isScrollingDown) {
                        ((activity as? HomeActivity) ?: null)?.hideBottomBar()
                    }
                    isScrollingDown = true
                } else if (dy < 0) {
                    isScrollingDown = false
                    if (!isScrollingUp) {
                        ((activity as? HomeActivity) ?: null)?.showBottomBar()
                    }
                    isScrollingUp = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, both flags are cleared. The next gesture therefore calls
                // hide or show again, even if it goes in the same direction as before.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollingUp = false
                    isScrollingDown = false
                }
            }
        })
        // Connects adapter rows to this fragment. A tap opens the article, the bookmark icon
        // toggles and shows the saved state through the view model, and share builds a link for
        // the item.
        adapter =
            BookmarkAdapter(object : BookmarkAdapter.BookmarkListener {
                override fun onItemClick(selectedPosition: Int) {
                    // Opening an article needs a connection. Offline, only a toast appears and no
                    // navigation happens.
                    if (AppUtil.isNetworkAvailable(requireActivity())) {
                        callingNewsDetailData(selectedPosition)
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            R.string.check_your_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onItemBookmarkClick(
                    selectedPosition: Int,
                    ivBookmark: ImageView
                ) {
                    // Copies the field so the coroutine works on the list seen at click time, even
                    // if the observer replaces bookmarkList before the coroutine resumes.
                    val list = bookmarkList
                    // The view model lookup runs in a coroutine tied to the fragment's lifecycle,
                    // not to the view's lifecycle.
                    lifecycleScope.launch {
                        // The lookup result is not used; only whether an item exists at this position decides the branch
                        val bookmark = list?.get(selectedPosition)?.let {
                            bookmarkViewModel.getBookmark(
                                it.id
                            )
                            Unit
                        }
                        // Toggles the item. An existing bookmark is removed and the icon
                        // deselected; otherwise the item is inserted and the icon selected. The
                        // icon state is set directly here rather than waiting for the feed to
                        // emit.
                        if (bookmark != null) {
                            // Remove the item from the bookmarks
                            bookmarkViewModel?.removeBookmark(list?.get(selectedPosition)?.id)
                            ivBookmark.isSelected = false
                        } else {
                            // Otherwise add it to the bookmarks
                            bookmarkViewModel?.insertBookmark(list?.get(selectedPosition))
                            ivBookmark.isSelected = true
                        }
                    }
                }

                // The adapter calls this per row to pick the icon background. A null lookup
                // result, which includes the case of a null list, shows the outline drawable; a
                // found bookmark shows the filled one.
                override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView) {
                    val list = bookmarkList
                    lifecycleScope.launch {
                        val bookmark = list?.get(selectedPosition)?.let {
                            bookmarkViewModel?.getBookmark(
                                it.id
                            )
                        }
                        if (bookmark == null) {
                            ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_border_24)
                        } else {
                            ivBookmark.setBackgroundResource(R.drawable.baseline_bookmark_24)
                        }
                    }
                }

                // Sharing needs both a headline and a post_url; if either is null, nothing
                // happens. Exceptions from shareWithDynamicLink are caught and ignored, so a
                // failed share leaves the screen as it was.
                override fun onItemShareClick(selectedPosition: Int, item: Item) {
                    val title = item.headline
                    val postUrl = item.post_url
                    val postId = item.id
                    if (title != null && postUrl != null) {
                        try {
                            AppUtil.shareWithDynamicLink(requireActivity(),title, postUrl, postId)
                        } catch (e: Exception) {
                        }
                    }
                }
            })
        // The fall-down layout animation plays when the RecyclerView lays out its children.
        val controller: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fall_down)
        binding.mainContent.rvArticles.layoutAnimation = controller
        binding.mainContent.rvArticles.adapter = adapter
        val layoutManager = LinearLayoutManager(requireActivity())
        binding.mainContent.rvArticles.layoutManager = layoutManager
        // Observed with viewLifecycleOwner, so the observer stops at onDestroyView and never
        // reaches a null binding. Each emission replaces bookmarkList and switches between the
        // list and the empty-state text; a null or empty list shows tvNoArtcle.
        bookmarkViewModel.getBookmarkFeedLiveData().observe(viewLifecycleOwner) { bookmarks ->
            bookmarkList = bookmarks
            if (bookmarks.isNullOrEmpty()) {
                binding.mainContent.rvArticles.visibility = View.GONE
                binding.mainContent.tvNoArtcle.visibility = View.VISIBLE
            } else {
                binding.mainContent.rvArticles.visibility = View.VISIBLE
                binding.mainContent.tvNoArtcle.visibility = View.GONE
            }
            // The adapter receives the list even when it is null or empty, so rows from an earlier
            // emission are replaced.
            adapter.updateData(requireActivity(), bookmarks,"bookamrk")
        }

        // The bell appears only when notification_center_enable is true. The counter badge is
        // controlled separately, through notification_center_ripple.
        if (feSharedPreference!!.getAllPreferenceTypeBoolean("notification_center_enable", false)){
            binding.mainContent.ivNotifications.visibility = View.VISIBLE
        } else {
            binding.mainContent.ivNotifications.visibility = View.GONE
        }
        setNotificationIcon(
            feSharedPreference!!.getAllPreferenceTypeBoolean(
                "notification_center_ripple",false))
    }

    /**
     * Opens ArticleDetailFragment for the item at position in bookmarkList. It passes source,
     * section and origin tags plus the item's post_id, and first sends an Article_open analytics
     * event. A null bookmarkList gives a null post_id, and a position outside the list throws.
     */
    fun callingNewsDetailData(position: Int) {
        val bookmarkData = bookmarkList
        val articleArguments = Bundle()
        articleArguments.putString("KEY_GA_SOURCE", "Your Saves")
        articleArguments.putString("KEY_GA_SECTION", "Your Saves")
        articleArguments.putString("from", "bookmarks")
        articleArguments.putString("post_id", bookmarkData?.get(position)?.id)
        isNightMode = feSharedPreference!!.getAllPreferenceTypeBoolean("setting_night_mode",false)
        // Example: a logged-in user in night mode produces User_type=Logged in, Place=TopNav
        // Sections, Section=Saved and Mode=Night, in that order.
        val listEventModel: MutableList<EventModel> = ArrayList()
        if (feSharedPreference!!.getAllPreferenceTypeBoolean("is_user_logged_in",false)) {
            listEventModel.add(EventModel("User_type", "Logged in"))
        }else{
            listEventModel.add(EventModel("User_type", "Not logged in"))
        }
        listEventModel.add(EventModel("Place", "TopNav Sections"))
        listEventModel.add(EventModel("Section", "Saved"))
        if (isNightMode) {
            listEventModel.add(EventModel("Mode", "Night"))
        } else {
            listEventModel.add(EventModel("Mode", "Light Mode"))
        }
        // The event is sent before navigation, so it is recorded even if the detail screen later
        // fails to load.
        AppUtil.sendMoEngageProperty(requireActivity(), "Article_open", listEventModel)
        val articleDetailFragment = ArticleDetailFragment()
        articleDetailFragment.arguments = articleArguments
        addFragment(
            articleDetailFragment
        )
    }

    /**
     * When status is true, shows the badge with the stored notificationCounter string followed by
     * a plus sign, so "7" becomes "7+". Otherwise it hides the badge. Any exception is caught,
     * including the one the binding getter throws when no view exists, so a call without a view
     * does nothing.
     */
    private fun setNotificationIcon(status: Boolean) {
        try {
                if (status) {
                    binding.mainContent.countTextview.text = feSharedPreference!!.getAllPreferenceTypeString(
                        "notificationCounter") + "+"
                    binding.mainContent.countParent.visibility = View.VISIBLE
                } else {
                    binding.mainContent.countParent.visibility = View.GONE
                }
        } catch (e: Exception) {
        }
    }

    /**
     * Sets up the whole drawer in one pass: click handlers for each entry, the avatar chosen from
     * login and subscription flags, the notification and night-mode switches with their tints, and
     * the font size options. Values are read from FESharedPreference at call time, so the drawer
     * shows the preferences as they were when the view was created.
     */
    private fun drawerMethods() {
        // When none of the four account flags is set, the user is sent to the external
        // subscription page through ACTION_VIEW. Otherwise the order page opens in the app, in
        // PlanWebViewFragment, with the login token and a header. resolveActivity guards
        // startActivity, so nothing happens when no app can handle the URL.
        binding.drawerContent.mySubscription.clickWithDebounce {
            if (!feSharedPreference!!.getAllPreferenceTypeBoolean("is_user_logged_in") &&
                !feSharedPreference!!.getAllPreferenceTypeBoolean("is_combo") &&
                !feSharedPreference!!.getAllPreferenceTypeBoolean("is_digital") &&
                !feSharedPreference!!.getAllPreferenceTypeBoolean("is_epaper")) {
                if (feSharedPreference!!.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                    val loginToken = feSharedPreference!!.getAllPreferenceTypeString("login_token")
                    val redirectionUrl = feSharedPreference!!.getAllPreferenceTypeString("sso_redirection_url") +
                            "?" + "utm_term=premium&utm_campaign=brandwagon&" + loginToken
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl))
                    if (intent.resolveActivity(requireActivity().packageManager) != null)
                        startActivity(intent)
                } else if (!feSharedPreference!!.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                    val redirectionUrl =
                        feSharedPreference!!.getAllPreferenceTypeString("sso_redirection_url") +
                                "+?utm_term=premium&utm_campaign=brandwagon"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl))
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
            } else {
                val myOrdersUrl = feSharedPreference!!.getAllPreferenceTypeString("sso_my_order_url")
                val loginToken = feSharedPreference!!.getAllPreferenceTypeString("login_token")
                val bundle = Bundle()
                bundle.putString("url", myOrdersUrl)
                bundle.putString("token", loginToken)
                bundle.putBoolean("header", true)
                val planWebViewFragment = PlanWebViewFragment()
                planWebViewFragment.arguments = bundle
                addFragment(
                    planWebViewFragment
                )
            }
        }
        // Sends Edit_profile with the user type, then opens UserProfileFragment with empty
        // arguments. checkIfUserLoggedIn gives the arrow the same behavior for logged-in users.
        binding.drawerContent.tvUserEmail.clickWithDebounce {
            val listEventModel: MutableList<EventModel> = ArrayList()
            if (feSharedPreference?.getAllPreferenceTypeBoolean("is_user_logged_in", false) == true){
                listEventModel.add(EventModel("User_type", "Logged in"))
            }else{
                listEventModel.add(EventModel("User_type", "Not logged in"))
            }
            AppUtil.sendMoEngageProperty(requireActivity(), "Edit_profile", listEventModel)
            val bundle = Bundle()
            val editProfileFragment = UserProfileFragment()
            editProfileFragment.arguments = bundle
            addFragment(editProfileFragment)
        }
        // An empty string means no stored image or name. The checks below compare against "" to
        // choose the avatar.
        val userAccessLoginImageUrl =
            feSharedPreference!!.getAllPreferenceTypeString("user_image_url")
        val userAccessLoginName =
            feSharedPreference!!.getAllPreferenceTypeString("user_first_name")

        // The avatar choice applies to both the drawer and the header. An image URL takes priority
        // and is loaded by Glide; otherwise a name gives initials; otherwise the placeholder icon
        // is shown. Subscribed users (combo or digital) also get the premium badges and the
        // subscribed placeholder drawable.
        if (feSharedPreference!!.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            if (feSharedPreference!!.getAllPreferenceTypeBoolean("is_combo") ||
                feSharedPreference!!.getAllPreferenceTypeBoolean("is_digital")) {

                binding.drawerContent.profile.setImageResource(R.drawable.user_place_holder_subscribed)
                binding.mainContent.profile.setImageResource(R.drawable.user_place_holder_subscribed)

                if (userAccessLoginImageUrl != "") {
                    Glide.with(requireContext()).load(userAccessLoginImageUrl)
                        .into(binding.drawerContent.profileImage)
                    Glide.with(requireContext()).load(userAccessLoginImageUrl)
                        .into(binding.mainContent.profileImage)

                    binding.drawerContent.profileImage.visibility = View.VISIBLE
                    binding.drawerContent.premiumContainer.visibility = View.VISIBLE
                    binding.mainContent.premiumContainer.visibility = View.VISIBLE
                    binding.drawerContent.profileTextView.visibility = View.GONE
                    binding.drawerContent.profile.visibility = View.GONE

                    binding.mainContent.profileImage.visibility = View.VISIBLE
                    binding.mainContent.profileTextView.visibility = View.GONE
                    binding.mainContent.profile.visibility = View.GONE
                }
                 else if (userAccessLoginName != "") {
                    // Initials are the first two characters, or the only character of a
                    // one-character name: "abc" gives "ab" and "a" gives "a". An empty name never
                    // reaches this point because of the check above.
                    val name = if (userAccessLoginName.length >= 2) {
                        userAccessLoginName.substring(0, 2)
                    } else {
                        userAccessLoginName.substring(0, 1)
                    }
                    binding.drawerContent.profileTextView.visibility = View.VISIBLE
                    binding.drawerContent.premiumContainer.visibility = View.VISIBLE
                    binding.mainContent.premiumContainer.visibility = View.VISIBLE
                    binding.drawerContent.profileTextView.text = name
                    binding.drawerContent.profileImage.visibility = View.GONE
                    binding.drawerContent.profile.visibility = View.GONE
                    binding.mainContent.profileTextView.visibility = View.VISIBLE
                    binding.mainContent.profileTextView.text = name
                    binding.mainContent.profileImage.visibility = View.GONE
                    binding.mainContent.profile.visibility = View.GONE
                } else {
                    binding.drawerContent.profile.visibility = View.VISIBLE
                    binding.drawerContent.premiumContainer.visibility = View.GONE
                    binding.mainContent.premiumContainer.visibility = View.GONE
                    binding.drawerContent.profileImage.visibility = View.GONE
                    binding.drawerContent.profileTextView.visibility = View.GONE
                    binding.mainContent.profile.visibility = View.VISIBLE
                    binding.mainContent.profileImage.visibility = View.GONE
                    binding.mainContent.profileTextView.visibility = View.GONE
                }
            } else {
                // Logged-in users without combo or digital get the logged-in placeholder drawable,
                // and the premium badges are hidden in both places. The image, initials and
                // placeholder choice then follows the same order as above.
                binding.drawerContent.premiumContainer.visibility = View.GONE
                binding.mainContent.premiumContainer.visibility = View.GONE
                binding.drawerContent.profile.setImageResource(R.drawable.user_placeholder_logged_in)
                binding.mainContent.profile.setImageResource(R.drawable.user_placeholder_logged_in)
                if (userAccessLoginImageUrl != "") {
                    Glide.with(requireContext()).load(userAccessLoginImageUrl)
                        .into(binding.drawerContent.profileImage)
                    Glide.with(requireContext()).load(userAccessLoginImageUrl)
                        .into(binding.mainContent.profileImage)

                    binding.drawerContent.profileImage.visibility = View.VISIBLE
                    binding.drawerContent.profileTextView.visibility = View.GONE
                    binding.drawerContent.profile.visibility = View.GONE
                    binding.mainContent.profileImage.visibility = View.VISIBLE
                    binding.mainContent.profileTextView.visibility = View.GONE
                    binding.mainContent.profile.visibility = View.GONE
                }  else if (userAccessLoginName != "") {
                    val name = if (userAccessLoginName.length >= 2) {
                        userAccessLoginName.substring(0, 2)
                    } else {
                        userAccessLoginName.substring(0, 1)
                    }
                    binding.drawerContent.profileTextView.visibility = View.VISIBLE
                    binding.drawerContent.profileTextView.text = name
                    binding.drawerContent.profileImage.visibility = View.GONE
                    binding.drawerContent.profile.visibility = View.GONE
                    binding.mainContent.profileTextView.visibility = View.VISIBLE
                    binding.mainContent.profileTextView.text = name
                    binding.mainContent.profileImage.visibility = View.GONE
                    binding.mainContent.profile.visibility = View.GONE
                } else {
                    binding.drawerContent.profile.visibility = View.VISIBLE
                    binding.drawerContent.profileImage.visibility = View.GONE
                    binding.drawerContent.profileTextView.visibility = View.GONE
                    binding.mainContent.profile.visibility = View.VISIBLE
                    binding.mainContent.profileImage.visibility = View.GONE
                    binding.mainContent.profileTextView.visibility = View.GONE
                }
            }
        } else {
            // For logged-out users, only the placeholder drawables and the drawer's text and
            // premium views are changed here.
            binding.drawerContent.profile.setImageResource(R.drawable.user_placeholder_not_logged_in)
            binding.mainContent.profile.setImageResource(R.drawable.user_placeholder_not_logged_in)
            binding.drawerContent.profileTextView.visibility = View.GONE
            binding.drawerContent.premiumContainer.visibility = View.GONE
        }

        // Offline shows a toast. Otherwise LoginFragment opens with inbound and outbound URL
        // arguments.
        binding.drawerContent.userLoggedInVia.clickWithDebounce {
            if (AppUtil.isNetworkAvailable(requireActivity())) {
                val bundle = Bundle()
                bundle.putString("inboundurl", "news.example")
                bundle.putString("outboundurl", "news.example")
                val loginFragment = LoginFragment()
                loginFragment.arguments = bundle
                addFragment (
                    loginFragment
                )
            } else {
                Toast.makeText(
                    requireActivity(),
                    R.string.check_your_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Clearing records goes through a confirmation dialog first.
        binding.drawerContent.tvMarkAllUnread.clickWithDebounce {
            showDialogMarkAllUnread()
        }

        // Passes the literal "NA" for both url and cat.
        binding.drawerContent.tvContactUs.clickWithDebounce {
            val bundle = Bundle()
            bundle.putString("url", "NA")
            bundle.putString("cat", "NA")
            val contactFragment = ContactUsFragment()
            contactFragment.arguments = bundle
            addFragment(
                contactFragment
            )
        }

        // The event is sent first. Logged-out users are then routed to LoginFragment with
        // from=customizeHomeFeed, and logged-in users go straight to TopicsFragment.
        binding.drawerContent.tvFrontpageTopics.clickWithDebounce {
            val listEventModel: MutableList<EventModel> = ArrayList()
            if (feSharedPreference?.getAllPreferenceTypeBoolean("is_user_logged_in", false) == true){
                listEventModel.add(EventModel("User_type", "Logged in"))
            }else{
                listEventModel.add(EventModel("User_type", "Not logged in"))
            }
            AppUtil.sendMoEngageProperty(requireContext(), "Customize_home_feed", listEventModel)
            if (!feSharedPreference!!.getAllPreferenceTypeBoolean(
                    "is_user_logged_in",
                    false
                )
            ) {
                val bundle = Bundle()
                bundle.putString("url", "NA")
                bundle.putString("cat", "NA")
                bundle.putString("inboundurl", "news.example")
                bundle.putString("outboundurl", "news.example")
                bundle.putString("from", "customizeHomeFeed")
                val loginFragment = LoginFragment()
                loginFragment.arguments = bundle
                addFragment(
                    loginFragment
                )
            } else {
                val bundle = Bundle()
                val topicsFragment =
                    TopicsFragment()
                topicsFragment.arguments = bundle
                addFragment(
                    topicsFragment
                )
            }
        }

        // The stored flag sets the first checked state, but notificationsSwitchOnOrOffUiUpdate
        // right after overwrites it from the system setting and rewrites the flag. Both run before
        // the change listener is attached, so neither one fires it.
        if (feSharedPreference!!.getAllPreferenceTypeBoolean("notification_on_off")) {
            binding.drawerContent.switchOnOff.isChecked = true
            binding.drawerContent.switchOnOff.contentDescription = "Selected Notification"
        } else {
            binding.drawerContent.switchOnOff.isChecked =
                false
            binding.drawerContent.switchOnOff.contentDescription = "DeSelected Notification"
        }
        notificationsSwitchOnOrOffUiUpdate()

        // Four colors shared by both switches: one thumb/track pair for on and one for off.
        val thumbTintEnabled: Int = resources.getColor(R.color.switch_thumb_tint)
        val trackTintEnabled: Int = resources.getColor(R.color.switch_track_tint)
        val thumbTintDisabled: Int = resources.getColor(R.color.switch_thumb_tint_off)
        val trackTintDisabled: Int = resources.getColor(R.color.switch_track_tint_off)

        // The starting tint has to be set here, because the change listener below was not attached
        // when isChecked was set.
        if (binding.drawerContent.switchOnOff.isChecked) {
            binding.drawerContent.switchOnOff.thumbTintList =
                ColorStateList.valueOf(thumbTintEnabled)
            binding.drawerContent.switchOnOff.trackTintList =
                ColorStateList.valueOf(trackTintEnabled)
        } else {
            binding.drawerContent.switchOnOff.thumbTintList =
                ColorStateList.valueOf(thumbTintDisabled)
            binding.drawerContent.switchOnOff.trackTintList =
                ColorStateList.valueOf(trackTintDisabled)
        }
        // Recolors on every change, including programmatic ones such as the re-sync in onResume.
        // Only a change made by the user's press (isPressed) opens the system notification
        // settings for this app. The analytics event is sent for every change.
        binding.drawerContent.switchOnOff.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.drawerContent.switchOnOff.thumbTintList =
                    ColorStateList.valueOf(thumbTintEnabled)
                binding.drawerContent.switchOnOff.trackTintList =
                    ColorStateList.valueOf(trackTintEnabled)
            } else {
                binding.drawerContent.switchOnOff.thumbTintList =
                    ColorStateList.valueOf(thumbTintDisabled)
                binding.drawerContent.switchOnOff.trackTintList =
                    ColorStateList.valueOf(trackTintDisabled)
            }
            if (buttonView.id == R.id.switchOnOff) {
                if (buttonView.isPressed) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    requireActivity().startActivity(intent)
                }
            }
            val listEventModel: MutableList<EventModel> = ArrayList()
            if (feSharedPreference?.getAllPreferenceTypeBoolean("is_user_logged_in", false) == true){
                listEventModel.add(EventModel("User_type", "Logged in"))
            }else{
                listEventModel.add(EventModel("User_type", "Not logged in"))
            }
            AppUtil.sendMoEngageProperty(requireActivity(), "Notification_toggle_button", listEventModel)
        }
        // Checked is set before the listener is attached, so loading the drawer does not trigger a
        // theme change or a restart.
        binding.drawerContent.switchNightMode.isChecked =
            feSharedPreference!!.getAllPreferenceTypeBoolean("setting_night_mode", false)

        if (binding.drawerContent.switchNightMode.isChecked) {
            binding.drawerContent.switchNightMode.thumbTintList =
                ColorStateList.valueOf(thumbTintEnabled)
            binding.drawerContent.switchNightMode.trackTintList =
                ColorStateList.valueOf(trackTintEnabled)
        } else {
            binding.drawerContent.switchNightMode.thumbTintList =
                ColorStateList.valueOf(thumbTintDisabled)
            binding.drawerContent.switchNightMode.trackTintList =
                ColorStateList.valueOf(trackTintDisabled)
        }

        // Saves the choice and applies it through AppCompatDelegate. It then starts HomeActivity
        // and finishes the current activity, so the whole UI is recreated in the new mode.
        binding.drawerContent.switchNightMode.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                feSharedPreference!!.setAllPreferenceTypeBoolean("setting_night_mode", true)
                binding.drawerContent.switchNightMode.thumbTintList =
                    ColorStateList.valueOf(thumbTintEnabled)
                binding.drawerContent.switchNightMode.trackTintList =
                    ColorStateList.valueOf(trackTintEnabled)
            } else {
                feSharedPreference!!.setAllPreferenceTypeBoolean("setting_night_mode", false)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                binding.drawerContent.switchNightMode.thumbTintList =
                    ColorStateList.valueOf(thumbTintDisabled)
                binding.drawerContent.switchNightMode.trackTintList =
                    ColorStateList.valueOf(trackTintDisabled)
            }
            // Analytics errors are caught so they cannot stop the restart below.
            try {
                if (isChecked) {
                    AppUtil.sendEventGAFirebase(
                        requireActivity(),
                        "NIGHT_MODE",
                        "CLICKED",
                        "ON"
                    )
                } else {
                    AppUtil.sendEventGAFirebase(
                        requireActivity(),
                        "NIGHT_MODE",
                        "CLICKED",
                        "OFF"
                    )
                }
            } catch (ignored: java.lang.Exception) {
            }
            startActivity(Intent(requireActivity(), HomeActivity::class.java))
            requireActivity().finish()
        }

        // Rate Us uses a plain click listener, unlike the debounced entries around it.
        binding.drawerContent.tvRateUs.setOnClickListener {
            AppUtil.redirectToPlayStore(requireActivity())
        }

        binding.drawerContent.tvAboutUs.clickWithDebounce {
            val bundle = Bundle()
            bundle.putString("url", "NA")
            bundle.putString("cat", "NA")
            val aboutUsFragment = AboutUsFragment()
            aboutUsFragment.arguments = bundle
            addFragment(
                aboutUsFragment
            )
        }

        // Each of the five size options stores its size as a string: 14, 16, 18, 20 or 22
        // (14.toString() + "" is just "14"). The choice is saved to setting_font_size and
        // highlighted at once.
        binding.drawerContent.textsmallest.setOnClickListener {
            changeTextsize(binding.drawerContent.textsmallest, 14.toString() + "")
        }

        binding.drawerContent.textsmall.setOnClickListener {
            changeTextsize(binding.drawerContent.textsmall, 16.toString() + "")
        }

        binding.drawerContent.textnormal.setOnClickListener {
            changeTextsize(binding.drawerContent.textnormal, 18.toString() + "")
        }

        binding.drawerContent.textbig.setOnClickListener {
            changeTextsize(binding.drawerContent.textbig, 20.toString() + "")
        }

        binding.drawerContent.textbiggest.setOnClickListener {
            changeTextsize(binding.drawerContent.textbiggest, 22.toString() + "")
        }

        // Opens WebViewFragment with the stored privacy_policy_url and a header. An empty URL does
        // nothing, and offline shows a toast.
        binding.drawerContent.tvPrivacyPolicy.clickWithDebounce {
            if (AppUtil.isNetworkAvailable(requireContext())) {
                if (feSharedPreference!!.getAllPreferenceTypeString("privacy_policy_url").length > 0) {
                    val fragmentBundle = Bundle()
                    fragmentBundle.putString("url", feSharedPreference!!.getAllPreferenceTypeString("privacy_policy_url"))
                    fragmentBundle.putBoolean("header", true)
                    val privacyPolicyFragment = WebViewFragment()
                    privacyPolicyFragment.arguments = fragmentBundle
                    addFragment(
                        privacyPolicyFragment
                    )
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Same flow as privacy policy, using tc_url.
        binding.drawerContent.tvTerms.clickWithDebounce {
            if (AppUtil.isNetworkAvailable(requireContext())) {
                if (feSharedPreference!!.getAllPreferenceTypeString("tc_url").length > 0) {
                    val fragmentBundle = Bundle()
                    fragmentBundle.putString("url", feSharedPreference!!.getAllPreferenceTypeString("tc_url"))
                    fragmentBundle.putBoolean("header", true)
                    val termsAndConditionsFragment = WebViewFragment()
                    termsAndConditionsFragment.arguments = fragmentBundle
                    addFragment(
                        termsAndConditionsFragment
                    )
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    "" + getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // An empty setting_font_size means no choice has been made yet, and the default is 18.
        // Otherwise the stored string is parsed; values written by changeTextsize always parse to
        // 14 through 22.
        val fontSize = if (feSharedPreference!!.getAllPreferenceTypeString("setting_font_size") == "") Integer.parseInt("18") else Integer.parseInt(feSharedPreference!!.getAllPreferenceTypeString("setting_font_size"))
        showSelectedTextsize(fontSize)
        binding.drawerContent.tvAppVersion.text = "App Version 5.2"
    }

    /**
     * Shows a full-screen, translucent confirmation dialog. "No" only dismisses it. "Yes" asks the
     * view model to clear its records, finishes the activity, starts a new HomeActivity, dismisses
     * the dialog and shows a toast. requireActivity still works at that point because finish only
     * schedules the activity's destruction.
     */
    private fun showDialogMarkAllUnread() {
        val markAsUnreadDialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        //setting custom layout to dialog
        markAsUnreadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        markAsUnreadDialog.setContentView(R.layout.read_items_alert)
        requireActivity().window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val txtClose: TextView = markAsUnreadDialog.findViewById(R.id.no)
        val txtYes: TextView = markAsUnreadDialog.findViewById(R.id.yes)
        txtClose.setOnClickListener {
            markAsUnreadDialog.dismiss()
        }
        txtYes.setOnClickListener {
            bookmarkViewModel.clearRecords()
            activity?.finish()
            startActivity(Intent(requireActivity(), HomeActivity::class.java))
            markAsUnreadDialog.dismiss()
            Toast.makeText(
                requireActivity(),
                getString(R.string.all_articles_have_been_mark_unread_toast),
                Toast.LENGTH_LONG
            ).show()
        }
        markAsUnreadDialog.show()
    }

    /**
     * Resets all five size labels to the theme's itemTextColor (0 if the attribute is missing),
     * then highlights the label matching fontSize. A size other than 14, 16, 18, 20 or 22 leaves
     * no label highlighted.
     */
    private fun showSelectedTextsize(fontSize: Int) {
        var mNightDrawerTextColor: Int
        val typedArray: TypedArray = requireActivity().obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))
        mNightDrawerTextColor = typedArray.getColor(0, 0)
        // A TypedArray must be recycled once its values have been read.
        typedArray.recycle()

        binding.drawerContent.textsmallest.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textsmall.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textnormal.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textbig.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textbiggest.setTextColor(mNightDrawerTextColor)
        // The Int is turned into a string so it can be matched against the same strings that
        // changeTextsize stores.
        when ("" + fontSize) {
            "14" -> binding.drawerContent.textsmallest.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "16" -> binding.drawerContent.textsmall.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "18" -> binding.drawerContent.textnormal.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "20" -> binding.drawerContent.textbig.setTextColor(
                resources.getColor(
                    R.color.textsize_selected
                )
            )

            "22" -> binding.drawerContent.textbiggest.setTextColor(
                resources
                    .getColor(R.color.textsize_selected)
            )
        }
    }
    /**
     * Does the same reset-and-highlight as showSelectedTextsize, but highlights the tapped view
     * directly and saves fontSizeText. It changes no text size on this screen; it only stores the
     * value.
     */
    private fun changeTextsize(textView: TextView, fontSizeText: String) {
        var mNightDrawerTextColor: Int
        val typedArray: TypedArray = requireActivity().obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))
        mNightDrawerTextColor = typedArray.getColor(0, 0)
        typedArray.recycle()
        binding.drawerContent.textsmallest.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textsmall.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textnormal.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textbig.setTextColor(mNightDrawerTextColor)
        binding.drawerContent.textbiggest.setTextColor(mNightDrawerTextColor)
        textView.setTextColor(resources.getColor(R.color.textsize_selected))
        feSharedPreference!!.setAllPreferenceTypeString(
            "setting_font_size",
            fontSizeText
        )
    }
    /**
     * Copies the system-level notification permission into the switch and into
     * notification_on_off, and announces the state for accessibility. It runs in drawerMethods and
     * on every onResume, so the switch is updated when the user returns from system settings.
     */
    private fun notificationsSwitchOnOrOffUiUpdate() {
        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        val notificationEnabled =
            notificationManagerCompat.areNotificationsEnabled()
        if (notificationEnabled) {
            feSharedPreference!!.setAllPreferenceTypeBoolean("notification_on_off", true)
            binding.drawerContent.switchOnOff.isChecked = true
            binding.drawerContent.switchOnOff.contentDescription = "Selected Notification"
            binding.drawerContent.switchOnOff.announceForAccessibility("Selected Notification")
        } else {
            feSharedPreference!!.setAllPreferenceTypeBoolean("notification_on_off", false)
            binding.drawerContent.switchOnOff.isChecked =
                false
            binding.drawerContent.switchOnOff.contentDescription = "DeSelected Notification"
            binding.drawerContent.switchOnOff.announceForAccessibility("DeSelected Notification")
        }
    }
    /**
     * Sets the account label: the first name if it is non-empty; otherwise the mobile number when
     * logged_in_source is "Logged in via Mobile"; otherwise the email. The arrow goes to profile
     * editing when logged in and to login otherwise, and that choice is fixed when this method
     * runs.
     */
    private fun checkIfUserLoggedIn() {
        if (feSharedPreference!!.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            binding.drawerContent.tvUserEmail.visibility = View.VISIBLE
            binding.drawerContent.userLoggedInVia.visibility = View.GONE
            if (!feSharedPreference!!.getAllPreferenceTypeString("user_first_name").equals(
                    "",
                    true
                )
            ) {
                binding.drawerContent.tvUserEmail.text = feSharedPreference!!.getAllPreferenceTypeString(
                    "user_first_name"
                )
            } else {
                if (feSharedPreference!!.getAllPreferenceTypeString("logged_in_source") == "Logged in via Mobile"
                ) {
                    binding.drawerContent.tvUserEmail.text =
                        feSharedPreference!!.getAllPreferenceTypeString(
                            "user_mobile"
                        )
                } else {
                    binding.drawerContent.tvUserEmail.text =
                        feSharedPreference!!.getAllPreferenceTypeString("user_email")
                }
            }
            binding.drawerContent.arrow.clickWithDebounce {
                val listEventModel: MutableList<EventModel> = ArrayList()
                if (feSharedPreference?.getAllPreferenceTypeBoolean("is_user_logged_in", false) == true){
                    listEventModel.add(EventModel("User_type", "Logged in"))
                }else{
                    listEventModel.add(EventModel("User_type", "Not logged in"))
                }
                AppUtil.sendMoEngageProperty(requireActivity(), "Edit_profile", listEventModel)
                val bundle = Bundle()
                val editProfileFragment = UserProfileFragment()
                editProfileFragment.arguments = bundle
                addFragment(
                    editProfileFragment
                )
            }
        } else {
            binding.drawerContent.tvUserEmail.visibility = View.GONE
            binding.drawerContent.userLoggedInVia.visibility = View.VISIBLE

            // For logged-out users, the arrow behaves like the drawer's login entry, including the
            // offline toast.
            binding.drawerContent.arrow.clickWithDebounce {
                if (AppUtil.isNetworkAvailable(requireActivity())) {
                    val bundle = Bundle()
                    bundle.putString("inboundurl", "news.example")
                    bundle.putString("outboundurl", "news.example")
                    val loginFragment = LoginFragment()
                    loginFragment.arguments = bundle
                    addFragment(
                        loginFragment
                    )
                } else {
                    Toast.makeText(
                        requireActivity(),
                        R.string.check_your_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    /**
     * Reports the screen view and re-syncs the notification switch. The re-sync fires the switch's
     * change listener, so its analytics event is sent as well.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { AppUtil.sendScreensGAFirebase(it,"Your Saves", null,null) }
        notificationsSwitchOnOrOffUiUpdate()
    }
    /**
     * Runs after super.onAttach, so the injected preference is available here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setNotificationIcon(
            feSharedPreference!!.getAllPreferenceTypeBoolean(
                "notification_center_ripple",false))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree. Anything that reads binding after this point throws.
        _binding = null
    }

}
