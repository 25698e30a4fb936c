/*
 * Displays news articles in a ViewPager2, either from a list passed in the arguments or as a
 * single article fetched by post id through ArticleDetailViewModel. onViewCreated reads arguments
 * and preferences and starts the asynchronous menu load that supplies menuRoot and liveBLogApi. It
 * then calls initViews, which either fetches the article or builds the adapter. The adapter
 * reports links, shares, paywall checks, ad slots, text-to-speech, bookmarks and related lists
 * back through its click listener, and the fragment answers by opening other screens and sending
 * analytics. articleList, selectedPosition, currentPosition and fontSize are shared across these
 * paths, and binding is only usable between onCreateView and onDestroyView.
 */
package com.zalsalio.android.article_detail.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zalsalio.android.ImageExpandedActivity
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.adapter.ArticleDetailAdapter
import com.zalsalio.android.article_detail.adapter.RelatedAdapter
import com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentArticleDetailBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.Tag
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.Constants
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.ed.OguryThumbnailGravity
import com.ogury.mobileads.OguryThumbnailAdForGam
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ArticleDetailFragment : Hilt_ArticleDetailFragment() {
    /**
     * Backing field for the view binding; assigned in onCreateView and set back to null in
     * onDestroyView so the fragment does not hold the destroyed view hierarchy.
     */
    private var _binding: FragmentArticleDetailBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException when used before onCreateView or after
     * onDestroyView, so callbacks that can arrive late, such as coroutines and ad listeners, must
     * not reach it once the view is gone.
     */
    private val binding get() = _binding!!
    /**
     * Current body text size; the size buttons use 14, 16, 18, 20 and 22. It is replaced by the
     * stored setting in onViewCreated and by changeTextSize, and passed to the adapter and the
     * live-blog WebView settings.
     */
    private var fontSize = 18
    /**
     * Template for the single-article request; the brace placeholder is replaced through the regex
     * \{.*?\} with a post id, so id 4567890 takes the place of the braces and the rest of the
     * template is unchanged.
     */
    private var articleDetailUrl =
        "https://www.news-portal.example/wp-json/wp/v2/single/{id}/"
    /**
     * Pages shown by the pager. When it is still null after the arguments are read, the fragment
     * works in single-article mode and getArticle creates a one-item list from the fetched detail;
     * in list mode getArticle replaces the entry at selectedPosition with the fetched version.
     */
    internal var articleList: ArrayList<Item>? = null
    private var section: String? = ""
    private var sectionPosition: String? = "0"
    /**
     * Set by onVoiceClick to the article whose speech was started most recently.
     */
    var ttsItem: Item? = null
    /**
     * Adapter position of the page whose speech was started most recently; onVoiceClick compares
     * it with the tapped position to decide whether a tap only stops speech.
     */
    var ttsPosition: Int? = null
    private var postType: String? = ""
    private var postId: String? = ""
    /**
     * Read once in onViewCreated from the system dark-mode state; it only fills the Mode property
     * of Article_open events.
     */
    internal var isNightMode: Boolean = false
    private var source: String? = ""
    /**
     * Page that changeTextSize restores after rebinding; it starts at the itemPosition argument
     * and follows every page selection.
     */
    var currentPosition = 0
    /**
     * Page last reported by onPageSelected. sendEvents reads it before onPageSelected overwrites
     * it, which is how a move is classified as next or previous; getArticle and initViews also use
     * it to index articleList.
     */
    internal var selectedPosition = 0
    private var outerPosition = 0
    /**
     * Loaded asynchronously in onViewCreated, so it stays null until getMenu returns; the URL
     * builders in onChipClick and getRelatedListArticles use whatever value is present when they
     * run.
     */
    private var menuRoot: MenuRoot? = null
    private var from: String? = ""
    /**
     * Obtained from TextToSpeechManager.getInstance() when the fragment object is constructed;
     * checkTTs and onVoiceClick read its title and isSpeaking state.
     */
    private var textToSpeechManager: TextToSpeechManager? = TextToSpeechManager.getInstance()
    /**
     * Label of the page whose speech was started most recently, kept so setVoiceIcon can update it
     * later without a view holder.
     */
    var ttsTextview: TextView? = null
    /**
     * Last interstitial handed to the load callback; set to null again when loading fails.
     */
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    var ttsImageView: ImageView? = null
    private var thumbnailAd: OguryThumbnailAdForGam? = null
    /**
     * Counts page selections. The interstitial is attempted only when the count equals exactly 2,
     * so later selections do not retry unless the counter is reset.
     */
    var adSwipeCounter = 0
    var positionText = 0
    /**
     * Scoped to this fragment, so articleDetailFeedLiveData and other state survive view
     * recreation while the fragment instance lives.
     */
    internal val articleDetailViewModel: ArticleDetailViewModel by viewModels()
    private val userDataViewModel: UserDataViewModel by viewModels()
    private var articleDetailAdapter: ArticleDetailAdapter?= null

    /**
     * Injected field, read throughout for login state, subscription flags, font size, ad toggles
     * and ad timestamps.
     */
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentArticleDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the fragment's lifecycleScope, not the view's, so menuRoot and liveBLogApi are
        // assigned some time after the rest of onViewCreated has finished.
        lifecycleScope.launch {
            menuRoot = articleDetailViewModel.getMenu()
            // Calling toString() on a null chain gives the text "null", so without a liveblog
            // entry the live-blog URL prefix becomes that text instead of staying empty.
            liveBLogApi = menuRoot?.liveblog?.liveblog_api.toString()
        }
        // When live TV is enabled, the host's player is stopped and hidden before the article
        // shows; the cast throws ClassCastException if the host is not HomeActivity.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos",
                false
            )
        ) {
            (requireActivity() as HomeActivity).apply {
                stopVideo()
                hideVideoPlayerLayout()
            }
        }
        // Stops setup if the fragment has already been detached by the time this runs.
        if (!isAdded) {
            return
        }
        // Global key, written on every entry to this screen.
        Constants.CURRENT_KEY = "ArticleList"
        // The stored size is a string such as "18"; toInt() throws NumberFormatException if the
        // stored value is not a whole number.
        fontSize = feSharedPreference.getAllPreferenceTypeString(
            "setting_font_size", true, "18"
        ).toInt()
        // Shows the host popup first, then pops this fragment off the back stack synchronously.
        binding.ivBack.clickWithDebounce {
            (activity as? HomeActivity)?.showNotificationPopup()
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        isNightMode =
            context?.let { AppUtil.NetworkUtils.isDarkMode(it) } ?: false
        // getInt returns 0 when itemPosition is missing, so both positions then start on the first
        // page; getString("from", "") gives an empty string when the key is absent.
        arguments?.apply {
            articleList = getParcelableArrayList("listingDataItem")
            postType = getString("post_type")
            section = getString("KEY_GA_SECTION")
            sectionPosition = (getString("0") as String?).toString()
            from = getString("from", "")
            selectedPosition = getInt("itemPosition")
            currentPosition = getInt("itemPosition")
            outerPosition = getInt("outerPosition")
        }
        // Single-article mode needs both a missing list and a post_id argument; when the list is
        // missing and there is no post_id, nothing is fetched here.
        if (articleList == null) {
            if (requireArguments().containsKey("post_id")) {
                postId = requireArguments().getString("post_id")
                postId?.let {
                    // replace() substitutes every brace group in the template with the post id;
                    // the template holds one, so id 123456 yields the template with 123456 where
                    // the braces were.
                    val placeHolder = Regex("\\{.*?\\}")
                    val completeURL = placeHolder.replace(articleDetailUrl, it)
                    getArticle(completeURL)
                }
            }
        }
        // Stays visible until data arrives; getArticle's observer or the list branch in
        // initAdapter hides it.
        binding.progressBar.visibility = View.VISIBLE
        // Must run after the arguments block because it reads articleList and selectedPosition.
        initViews()
        // The thumbnail ad is only attempted when the stored flag is exactly "yes".
        if (feSharedPreference.getAllPreferenceTypeString(
                "PREF_ENABLE_OGURY_ADS",
                true,
                "no"
            ) == "yes"
        ) {
            loadOguryThumbnailAd()
        }

        // The five size buttons map to 14, 16, 18, 20 and 22, from smallest to biggest;
        // changeTextSize stores the value and rebinds the pages.
        binding.textsmallest.setOnClickListener {
            changeTextSize(
                binding.textsmallest, "14"
            )
        }
        binding.textsmall.setOnClickListener {
            changeTextSize(
                binding.textsmall, "16"
            )
        }
        binding.textnormal.setOnClickListener {
            changeTextSize(
                binding.textnormal, "18"
            )
        }
        binding.textbig.setOnClickListener {
            changeTextSize(
                binding.textbig, "20"
            )
        }
        binding.textbiggest.setOnClickListener {
            changeTextSize(
                binding.textbiggest, "22"
            )
        }
        // This cast throws if the host is not HomeActivity; the page callback below keeps this
        // reference for sendEvents.
        val homeActivity = activity as HomeActivity
        binding.vpArticle.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Separates swipes from button navigation. With neither flag set, every selection is
            // reported. After a button press the report waits for the second selection: with
            // nextPressed true, the first selection only raises nextCounter to 1, and the second
            // resets the counter and flag and reports. If both flags are set, the next branch
            // wins.
            override fun onPageSelected(position: Int) {
                if (!nextPressed && !previousPressed) {
                    sendEvents(homeActivity, position, true)
                } else if (nextPressed) {
                    nextCounter++
                    if (nextCounter == 2) {
                        nextPressed = false
                        nextCounter = 0
                        sendEvents(homeActivity, position, false)
                    }
                } else {
                    // Reached only when previousPressed is set and nextPressed is not; it counts
                    // the same way with its own counter.
                    previousCounter++
                    if (previousCounter == 2) {
                        previousCounter = 0
                        sendEvents(
                            homeActivity, position, false
                        )
                        previousPressed = false
                    }
                }
                // Counted for every selection, whether or not analytics were sent.
                adSwipeCounter++
                if (feSharedPreference.getAllPreferenceTypeString(
                        "PREF_ENABLE_OGURY_ADS", true, "no"
                    ) == "yes" && adSwipeCounter == 2
                ) {
                    loadOguryInterstitialAd()
                }
                // Updated after sendEvents so that sendEvents still sees the previous page in
                // selectedPosition.
                selectedPosition = position
                currentPosition = position
            }
        })
    }

    /**
     * Sends swipe analytics for the page at position, which must be a valid index into articleList
     * because get() throws otherwise.
     */
    private fun sendEvents(
        homeActivity: HomeActivity,
        position: Int,
        isSwipeShown: Boolean
    ) {
        // The first call after creation is skipped, so the initial page selection is not reported
        // as a swipe.
        if (!isFirst) {
            val eventList: MutableList<EventModel> = mutableListOf()
            if (feSharedPreference.getAllPreferenceTypeBoolean(
                    "is_user_logged_in", false
                )
            ) {
                eventList.add(EventModel("User_type", "Logged in"))
            } else {
                eventList.add(EventModel("User_type", "Not logged in"))
            }
            // headline.toString() turns a missing headline into the text "null".
            eventList.add(
                EventModel(
                    "title", articleList?.get(position)?.headline.toString()
                )
            )
            // Example: old selectedPosition 2 and new 3 gives next; old 3 and new 2 gives
            // previous; old 2 and new 2 gives next, unless previousPressed is set, in which case
            // it gives previous.
            if (selectedPosition <= position && (!previousPressed || selectedPosition != position)) {
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_next_story", eventList
                )
            } else {
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_previous_story", eventList
                )
            }
            // Section is appended after the next/previous call has been made and before
            // Article_swipe, and only when parentsection is neither null nor empty (ignoring
            // case).
            if (articleList?.get(position)?.parentsection != null && !articleList?.get(position)?.parentsection.equals(
                    "", true
                )
            ) {
                eventList.add(
                    EventModel(
                        "Section", articleList?.get(position)?.parentsection ?: ""
                    )
                )
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(
                requireContext(), "Article_swipe", eventList
            )
            if (context != null) {
                // The label joins the item id with "|Swipe", so id 98765 gives "98765|Swipe" and a
                // missing id gives "null|Swipe".
                AppUtil.NetworkUtils.sendScreensGAFirebaseArticleDetail(
                    requireActivity(),
                    source,
                    section,
                    "${articleList?.get(position)?.id}|Swipe"
                )
            }
            // postType is null only when the post_type argument was absent; an empty string still
            // sends.
            if (postType != null) {
                homeActivity.sendGAEvent(
                    postType.toString(),
                    "Load Story",
                    "Article : " + articleList?.get(position)?.headline
                )
            }
            // Joins byline names with ", ", so names A, B and C give "A, B, C". Bylines without a
            // name are skipped; if the first one has no name the result starts with ", " because
            // author begins as an empty string.
            var author: String? = ""
            articleList?.get(position)?.byline?.let {
                it.forEachIndexed { index, byline ->
                    byline.name?.let {
                        author = when (index) {
                            0 -> {
                                byline.name
                            }

                            else -> {
                                "$author, ${byline.name}"
                            }
                        }
                    }
                }
            }
            // Left empty when the item has no tags or its tag list is null.
            var tagName = ""
            val isTag = articleList?.get(position)?.tags?.isNotEmpty() == true
            if (isTag) {
                tagName = getTagNameTrack(articleList?.get(position)?.tags ?: listOf())
            }
            // Missing url, section, slug and title are sent as empty strings, and author is ""
            // when there are no bylines.
            userDataViewModel.pushUaMob(
                articleList?.get(position)?.id,
                author.toString(),
                from,
                "article",
                articleList?.get(position)?.post_url ?: "",
                articleList?.get(position)?.parentsection ?: "",
                articleList?.get(position)?.slug ?: "",
                tagName,
                articleList?.get(position)?.title ?: ""
            )
        }
        // Cleared even when the call was skipped, so only the very first call per fragment
        // instance is suppressed.
        isFirst = false
    }

    /**
     * Joins tag names with " , " (space, comma, space), so tags A and B give "A , B". A null tag
     * or name contributes the text "null", and an empty list returns "".
     */
    private fun getTagNameTrack(tags: List<Tag?>): String {
        var tagName = ""
        tags.forEachIndexed { index, tag ->
            tagName = if (index == 0) {
                tags[index]?.name.toString()
            } else {
                tagName.plus(" , ${tags[index]?.name}")
            }
        }
        return tagName
    }

    /**
     * Starts the detail request and observes its results. The offline check returns early only
     * when a context exists. Each call adds another observer bound to viewLifecycleOwner, and the
     * observer runs for every value the LiveData delivers.
     */
    private fun getArticle(url: String?) {
        context?.let {
            if (!AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                return
            }
        }
        articleDetailViewModel.loadArticleDetailFeed(url)
        articleDetailViewModel.articleDetailFeedLiveData.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                // Hidden only for non-null data; a null emission leaves the spinner visible.
                binding.progressBar.visibility = View.GONE
            }
            if (articleList != null) {
                articleList?.let { items ->
                    val detail = data?.get(0)?.items?.get(0)
                    // data?.get(0) and items?.get(0) throw IndexOutOfBoundsException on empty
                    // lists, so a response needs at least one feed with one item. The range check
                    // means that with 3 items only positions 0 to 2 are replaced.
                    if (detail != null && selectedPosition in 0 until (items.size)) {
                        items[selectedPosition] = detail
                    }
                }
                (activity as HomeActivity).let {
                    // Reports the load for the page at selectedPosition, using postType as the
                    // category.
                    postType?.let { data ->
                        it.sendGAEvent(
                            data,
                            "Load Story",
                            "Article : " + articleList?.get(selectedPosition)?.headline
                        )
                    }
                }
            } else {
                // Single-article mode: the list is created here and holds at most the one fetched
                // item.
                articleList = arrayListOf()
                data?.get(0)?.items?.get(0)?.let {
                    articleList?.add(it)
                }
                // A post_type of "web" in any case is replaced by the article's parent section;
                // any other value, including null, becomes "Notification".
                data?.let {
                    postType =
                        if (postType.equals("web", true)) it.get(0).items?.get(0)?.parentsection else "Notification"
                }
                // Any exception in this block, including a failed HomeActivity cast, is swallowed
                // so the adapter update below still runs.
                try { if (context != null) {
                    if (!articleList.isNullOrEmpty()) {
                        AppUtil.NetworkUtils.sendScreensGAFirebaseArticleDetail(
                            requireActivity(), source, section, articleList?.getOrNull(0)?.id
                        )
                    }
                    (activity as HomeActivity).let { homeActivity ->
                        postType?.let {
                            homeActivity.sendGAEvent(
                                it,
                                "Load Story",
                                "Article : " + articleList?.getOrNull(selectedPosition)?.headline
                            )
                        }
                    }
                }} catch (e: Exception) {

                }
            }
            // requireActivity throws if the fragment was detached while the request was running.
            val fragmentActivity = requireActivity()
            // toList() gives the adapter a new list, so later changes to articleList only show
            // after another updateData call.
            articleDetailAdapter?.updateData(fragmentActivity, articleList?.toList(), fontSize)
            // Jumps without animation so the restored page does not play a visible scroll.
            binding.vpArticle.setCurrentItem(selectedPosition, false)
        }
    }

    /**
     * Opens an in-app screen for a story id by type: article, audio, video and photo get native
     * screens, anything else a WebView. A null or empty type does nothing, and matching lowercases
     * with the default locale.
     */
    private fun openStoryInApp(storyType: String?, storyId: String, url: String) {
        if (storyType == null || storyType.equals("", true)) {
            return
        }
        when (storyType.lowercase(Locale.getDefault())) {
            "article" -> {
                // The new detail fragment starts in single-article mode because it gets post_id
                // and no list.
                val mBundle = Bundle()
                mBundle.putString("post_id", storyId)
                mBundle.putString("post_type", "Webview article")
                mBundle.putString("KEY_GA_SOURCE", "Webview article")
                mBundle.putString("KEY_GA_SECTION", "Webview article")
                val articleDetailFragment = ArticleDetailFragment()
                articleDetailFragment.arguments = mBundle
                // addFragment's second argument is false for these four origins and true for any
                // other.
                if (from == "articleList" || from == "home" || from == "autoList" || from == "Notification") {
                    addFragment(
                        articleDetailFragment, false
                    )
                } else {
                    addFragment(articleDetailFragment, true)
                }

                // Article_open carries login state, place, the section when known, and night or
                // light mode.
                val openEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    openEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    openEvent.add(EventModel("User_type", "Not logged in"))
                }
                openEvent.add(EventModel("Place", "Article Detail"))
                section?.let { sec -> openEvent.add(EventModel("Section", sec)) }
                if (isNightMode) {
                    openEvent.add(EventModel("Mode", "Night"))
                } else {
                    openEvent.add(EventModel("Mode", "Light Mode"))
                }
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_open", openEvent
                )
            }

            "audio" -> {
                // toInt() throws for non-numeric ids, and the catch also absorbs a missing
                // activity. Ids from urlRedirection have 6 to 9 digits, so they fit in an Int
                // (maximum 2147483647).
                try {
                    val intent =
                        Intent(requireContext(), PodcastActivity::class.java)
                            .putExtra("id", storyId.toInt())
                            .putExtra("from", "Webview article")
                            .putExtra("source", "Webview article")
                    startActivity(intent)
                    // Passing 0, 0 turns off the enter and exit animations.
                    requireActivity().overridePendingTransition(0, 0)
                } catch (ignored: Exception) {
                }
            }

            "video" -> {
                val bundle = Bundle()
                bundle.putString("post_id", storyId)
                bundle.putString("post_type", storyType)
                bundle.putString("KEY_GA_SOURCE", "Webview video")
                bundle.putString("KEY_GA_SECTION", "Webview video")
                val videoFragment = VideoFragment()
                videoFragment.arguments = bundle
                addFragment(videoFragment)
            }

            "photo" -> {
                // If creating or adding the photo screen throws, only the spinner is hidden.
                try {
                    val mBundle = Bundle()
                    mBundle.putString("post_id", storyId)
                    mBundle.putString("post_type", "photo")
                    mBundle.putString("KEY_GA_SOURCE", "Webview photo")
                    mBundle.putString("KEY_GA_SECTION", "Webview photo")
                    val notificationDetailFragment = NotificationPhotoDetail()
                    notificationDetailFragment.arguments = mBundle
                    addFragment(notificationDetailFragment)
                } catch (e: Exception) {
                    if (binding.progressBar.visibility == View.VISIBLE) {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

            else -> {
                // Adds webview=true once: "/page" becomes "/page?webview=true", "/page?a=1"
                // becomes "/page?a=1&webview=true", and a url that already contains it is kept.
                val newUrl = if (url.contains("webview=true")) url else "$url${if ("?" in url) "&" else "?"}webview=true"
                val bundle = Bundle().apply {
                    putString("url", newUrl)
                    putString("cat", "")
                    putBoolean("header", true)
                }
                val webViewFragment = WebViewFragment().apply {
                    arguments = bundle
                }
                addFragment(webViewFragment)
            }
        }
    }

    /**
     * True until the first sendEvents call, which uses it to skip reporting.
     */
    private var isFirst = true

    /**
     * Turns a page into the subscription blocker: content height fixed at 1000 pixels, mid-page ad
     * containers hidden, premium texts set, and both buttons wired. The blocker becomes visible
     * last, after its texts and listeners are in place.
     */
    private fun showBrandWagonPaywall(
        holder: ArticleDetailAdapter.ItemArticleDetailViewHolder,
        article: Item
    ) {
        holder.binding.run {
            adViewMidContainer1.visibility = View.GONE
            webView3.layoutParams.height = 1000
            adViewMidContainer2.visibility = View.GONE
            tvPremiumTitle.text =
                "Continue reading this story with Daily Ledger premium subscription"
            tvPremiumSignUp.text = "Subscribe Now"
            tvPremiumSignIn.text = Html.fromHtml(
                "<font color='#939393'>Already a subscriber? </font>" +
                        "<font color='#007aff'>Sign in</font>"
            )
        }
        // Built once when the blocker is shown, so the User_type sent on a click reflects login
        // state at that moment, not at click time.
        val eventList: MutableList<EventModel> = mutableListOf()
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "is_user_logged_in", false
            )
        ) {
            eventList.add(EventModel("User_type", "Logged in"))
        } else {
            eventList.add(EventModel("User_type", "Not logged in"))
        }
        holder.binding.tvPremiumSignUp.setOnClickListener {
            AppUtil.NetworkUtils.sendMoEngageProperty(
                requireActivity(), "Subscribe_now", eventList
            )
            feSharedPreference.getAllPreferenceTypeString("login_token")
            val cancelLink = feSharedPreference.getAllPreferenceTypeString(
                "sso_redirection_url"
            )
                .toString() + "?utm_term=premium&utm_campaign=brandwagon"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(cancelLink))
            // resolveActivity returns null when no app can handle the link, so startActivity is
            // skipped instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
        }
        holder.binding.tvPremiumSignIn.setOnClickListener {
            // Stores the article id under articleId before the login screen opens.
            feSharedPreference.setAllPreferenceTypeString(
                "articleId", article.id
            )
            AppUtil.NetworkUtils.sendMoEngageProperty(
                requireActivity(), "Subscriber_sign_in", eventList
            )
            val bundle = Bundle()
            bundle.putString("from", "article")
            if (from == "articleList" || from == "home" || from == "Notification" || from == "bookmarks") {
                if (from == "articleList" || from == "home") {
                    bundle.putString("0", "0")
                } else if (from == "Notification" || from == "bookmarks") {
                    bundle.putString("0", "0")
                }
            } else {
                bundle.putString("0", "0")
            }
            // In list mode the post id comes from articleList at selectedPosition; otherwise
            // postId is used.
            if (articleList == null) {
                bundle.putString("post_id", postId)
                bundle.putString("inboundurl", "${article.post_url}?is_premium=true\u201c")
                bundle.putString("outboundurl", "${article.post_url}?is_premium=true\u201c")
            } else {
                bundle.putString(
                    "post_id", articleList?.get(selectedPosition)?.id
                )
                bundle.putString("inboundurl", "${article.post_url}?is_premium=true\u201c")
                bundle.putString("outboundurl", "${article.post_url}?is_premium=true\u201c")
            }
            addFragment(LoginFragment().apply {
                arguments = bundle
            })
        }
        holder.binding.premiumBlockerLayout.visibility = View.VISIBLE
    }

    /**
     * Chooses between fetching and direct adapter setup: with an is_live argument the selected
     * item is fetched again through getArticle, otherwise the adapter is built. Any exception,
     * such as an out-of-range selectedPosition, is swallowed.
     */
    private fun initViews() {
        try {
            if (arguments != null) {
                if (requireArguments().containsKey("is_live")) {
                    // The "$it" template turns a null id into the text "null".
                    articleList?.get(selectedPosition)?.id.also { postId = "$it" }
                    val placeHolder = Regex("\\{.*?\\}")
                    val completeURL = placeHolder.replace(articleDetailUrl, postId.toString())
                    getArticle(completeURL)
                } else {
                    articleList?.get(selectedPosition)?.id.also { postId = "$it" }
                    initAdapter()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Creates the pager adapter with a listener through which each page calls back into this
     * fragment, attaches it, and in list mode shows the selected page at once.
     */
    private fun initAdapter() {
        articleDetailAdapter = ArticleDetailAdapter(object :
            ArticleDetailAdapter.ArticleDetailClickListener {
            // Routes a link tapped inside an article: non-site links open externally, mailto links
            // open a send intent, site links are parsed for a story id and opened in-app, and the
            // rest go to the in-app WebView. All exceptions, including ActivityNotFoundException,
            // are swallowed.
            override fun urlRedirection(url: String) {
                try {
                    // The two excluded values, an empty string and one exact social root, skip
                    // this block and reach the final else.
                    if (url.trim() != "https://twitter.com/" &&
                        url.trim() != ""
                    ) {
                        if (url.startsWith("mailto:")) {
                            val selectorIntent = Intent(Intent.ACTION_SEND)
                            // Drops the seven characters of "mailto:", so "mailto:x" gives "x";
                            // any query text after the address is kept.
                            val to = url.substring(7, url.length)
                            selectorIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
                            selectorIntent.putExtra(Intent.EXTRA_TEXT, "")
                            // Requests apps that handle message/rfc822 content, with an empty
                            // body.
                            selectorIntent.setType("message/rfc822")
                            context?.startActivity(selectorIntent)
                        } else if (!url.startsWith("https://www.news-portal.example/")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            // Only hyphenated site links go through id extraction; site links
                            // without a hyphen open in the WebView.
                            if (url.contains("-")) {
                                var id = ""

                                // Collect the trailing digits, skipping the last character
                                val chars = url.toCharArray()
                                // Example: for "…/some-story-1234567/" the scan starts at the
                                // character before the slash and collects 1234567, stopping at the
                                // hyphen.
                                for (index in chars.size - 2 downTo 0) {
                                    val c = chars[index]
                                    if (c in '0'..'9') id = "$c$id"
                                    else break
                                }

                                // Fallback 1 is the text between the last hyphen and the final
                                // character. For "…-1234567.html" this gives "1234567.htm", 11
                                // characters, which is rejected.
                                if (id.length !in (6..9) || !AppUtil.NetworkUtils.isNumeric(id)) {
                                    id = url.substring(
                                        url.lastIndexOf("-") + 1, url.length - 1
                                    )
                                }
                                // Fallback 2 is the last non-empty path segment, so
                                // "…/news/1234567/" gives 1234567.
                                if (id.length !in (6..9) || !AppUtil.NetworkUtils.isNumeric(id)) {
                                    val split = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                    id = split[split.size - 1]
                                }
                                // Fallback 3 is the last run of 6 to 9 digits anywhere in the url;
                                // for "…/story-1234567.html" with no other digits, the earlier
                                // steps fail and this finds 1234567.
                                if (id.length !in (6..9) || !AppUtil.NetworkUtils.isNumeric(id)) {
                                    val searchMatcher = Pattern.compile("\\d+").matcher(url)
                                    while (searchMatcher.find()) {
                                        val dNum = searchMatcher.group()
                                        if (dNum.length in 6..9) {
                                            id = dNum
                                        }
                                    }
                                }
                                // The checks are ordered, so a url matching both a video and a
                                // photo pattern counts as video.
                                val itemCategory = when {
                                    url.contains("/videos/") || url.contains("/news-video/") -> "video"
                                    url.contains("/audio/") -> "audio"
                                    url.contains("/photos/") || url.contains("/picture-gallery/") -> "photo"
                                    else -> "article"
                                }
                                // A valid id is non-blank, 6 to 9 characters long and numeric;
                                // anything else falls back to the WebView.
                                if (id.trim { it <= ' ' }
                                        .equals("", true).not() && id.length > 5 && id.length < 10 && AppUtil.NetworkUtils.isNumeric(
                                        id
                                    )
                                ) {
                                    openStoryInApp(itemCategory, id, url)
                                } else {
                                    // Same webview=true rule as in openStoryInApp.
                                    val newUrl = if (url.contains("webview=true")) {
                                        url
                                    } else {
                                        "$url${if ("?" in url) "&" else "?"}webview=true"
                                    }
                                    val bundle: Bundle = Bundle().apply {
                                        putString(
                                            "url",
                                            newUrl
                                        )
                                        putString("cat", "")
                                        putBoolean(
                                            "header",
                                            true
                                        )
                                    }
                                    addFragment(
                                        WebViewFragment().apply {
                                            arguments = bundle
                                        })
                                }
                            } else {
                                val newUrl = if (url.contains("webview=true")) {
                                    url
                                } else {
                                    "$url${if ("?" in url) "&" else "?"}webview=true"
                                }
                                val bundle =
                                    Bundle().apply {
                                        putString("url", newUrl)
                                        putString("cat", "")
                                        putBoolean("header", true)
                                    }
                                addFragment(WebViewFragment().apply {
                                    arguments = bundle
                                })
                            }
                        }
                    } else if (url.startsWith("https://www.news-portal.example/")) {
                        val newUrl = if (url.contains("webview=true")) {
                            url
                        } else {
                            "$url${if ("?" in url) "&" else "?"}webview=true"
                        }
                        val bundle = Bundle().apply {
                            putString("url", newUrl)
                            putString("cat", "")
                            putBoolean("header", true)
                        }
                        addFragment(WebViewFragment().apply {
                            arguments = bundle
                        })
                    } else {
                        // The two excluded values end up here and are passed to ACTION_VIEW; a
                        // failure is swallowed by the catch below.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            }

            // Delegates to getRelatedListArticles, which builds and fills the related list for
            // this page.
            override fun getRelatedArticles(
                id: String, rvRelated: RecyclerView,
                tvTrendingArticlesCategory: TextView
            ) {
                getRelatedListArticles(id, rvRelated, tvTrendingArticlesCategory)
            }

            // Shares only when both headline and url are present, but the share event is sent
            // either way.
            override fun share(item: Item) {
                val headLine = item.headline
                val url = item.post_url
                val id = item.id
                if (headLine != null && url != null) {
                    AppUtil.NetworkUtils.shareWithDynamicLink(requireActivity(), headLine, url, id)
                }
                val shareEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    shareEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    shareEvent.add(EventModel("User_type", "Not logged in"))
                }
                // A missing parentsection is sent as an empty Section.
                shareEvent.add(EventModel("Section", item.parentsection ?: ""))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_share", shareEvent
                )
            }

            override fun shareWhatsApp(item: Item) {
                val headLine = item.headline
                val url = item.post_url
                val id = item.id
                if (headLine != null && url != null) {
                    AppUtil.NetworkUtils.shareWhatsapp(
                        feSharedPreference, requireActivity(), headLine, url, id
                    )
                }
                val shareEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    shareEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    shareEvent.add(EventModel("User_type", "Not logged in"))
                }
                shareEvent.add(EventModel("Section", item.parentsection ?: ""))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_whatsapp_share", shareEvent
                )
            }

            // Unlike share and shareWhatsApp, the Facebook and X variants send no Section
            // property.
            override fun shareFb(headLine: String, postUrl: String, id: String) {
                AppUtil.NetworkUtils.shareOnFacebook(
                    feSharedPreference, requireActivity(), headLine, postUrl, id
                )
                val shareEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    shareEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    shareEvent.add(EventModel("User_type", "Not logged in"))
                }
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_facebook_share", shareEvent
                )
            }

            override fun shareX(headLine: String, postUrl: String, id: String) {
                AppUtil.NetworkUtils.shareTwitter(
                    feSharedPreference, requireActivity(), headLine, postUrl, id
                )
                val shareEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    shareEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    shareEvent.add(EventModel("User_type", "Not logged in"))
                }
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_X_share", shareEvent
                )
            }

            // Builds the entries URL as liveBLogApi + id + "/get-entries/1/" + current epoch
            // millis + "/ASC/", e.g. id 99 gives "<prefix>99/get-entries/1/<millis>/ASC/". Both
            // branches build the same string: Instant needs API 26, and older devices use
            // System.currentTimeMillis. liveBLogApi is empty until the menu has loaded.
            override fun getLiveBLogData(
                id: String?,
                fontSize: Int,
                webView: WebView,
                progressBar: ProgressBar,
                content: String
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getLiveBlogData(
                        liveBLogApi + id + "/get-entries/1/" + Instant.now()
                            .toEpochMilli() + "/ASC/", webView, fontSize, progressBar
                    )
                } else {
                    getLiveBlogData(
                        liveBLogApi + id + "/get-entries/1/" + System.currentTimeMillis() + "/ASC/",
                        webView,
                        fontSize,
                        progressBar
                    )
                }
            }

            // Shows the speaking state only when the shared manager is speaking and its title
            // equals this page's title; otherwise the icon is off and the label uses the theme's
            // itemTextColor.
            override fun checkTTs(
                viewHolder: ArticleDetailAdapter.ItemArticleDetailViewHolder,
                title: String, position: Int
            ) {
                if (textToSpeechManager?.title == title && textToSpeechManager != null && textToSpeechManager?.isSpeaking == true) {
                    viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_on)
                    viewHolder.binding.ttsTextview.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(), R.color.red
                        )
                    )
                } else {
                    val attributes = intArrayOf(R.attr.itemTextColor)
                    val ta: TypedArray = requireActivity().obtainStyledAttributes(attributes)
                    val ttsColor = ta.getColor(0, 0)
                    // The TypedArray is recycled right after its only read.
                    ta.recycle()
                    viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_off)
                    viewHolder.binding.ttsTextview.setTextColor(ttsColor)
                }
            }

            // Opens the tag's article list. Offline shows a toast and stops. The URL is
            // "$baseAPI/$tagPost" plus the trimmed slug and a slash, so base B, relative "tags/"
            // and slug " markets " give "B/tags/markets/". addFragment's flag is true unless from
            // is one of the five listed origins.
            override fun onChipClick(
                selectedPosition: Int,
                title: String,
                tagSlug: String,
                topStoriesUrl: String,
                showHeader: Boolean
            ) {
                if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity()).not()) {
                    Toast.makeText(
                        requireActivity(), R.string.check_your_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Null when the menu has not loaded or has no baseAPICalls; the string template
                // then embeds the text "null".
                val baseAPI = menuRoot?.let { root ->
                    root.baseAPICalls?.let {
                        AppUtil.NetworkUtils.getBaseApi(
                            it,
                            menuRoot?.detail?.tagposts?.baseAPI,
                            root.splashscreen?.api_version.orEmpty()
                        )
                    }
                }
                val tagPost = menuRoot?.detail?.tagposts?.relativeAPI
                val completeURL = "$baseAPI/$tagPost${tagSlug.trim { it <= ' ' }}/"
                Bundle().apply {
                    putString("title", title)
                    putString("url", completeURL)
                    putString("topStoriesUrl", "")
                    putBoolean("header", true)
                    putString("KEY_GA_KEY", "")
                    putString("from", "articleDetail")
                }.let {
                    addFragment(ArticleListFragment().apply {
                        arguments = it
                    }, !(from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks"))
                }
            }

            // Premium articles (is_paywall non-null and is_premium exactly "yes") are gated and
            // log Text_to_speech_button; all others start speech at once.
            override fun onVoiceIconClick(
                item: Item,
                viewHolder: ArticleDetailAdapter.ItemArticleDetailViewHolder,
                absoluteAdapterPosition: Int
            ) {
                if (item.is_paywall != null && item.is_premium.equals("yes", false)) {
                    val eventList: MutableList<EventModel> = mutableListOf()
                    if (feSharedPreference.getAllPreferenceTypeBoolean(
                            "is_user_logged_in", false
                        )
                    ) {
                        eventList.add(EventModel("User_type", "Logged in"))
                    } else {
                        eventList.add(EventModel("User_type", "Not logged in"))
                    }
                    AppUtil.NetworkUtils.sendMoEngageProperty(
                        requireActivity(), "Text_to_speech_button", eventList
                    )
                    // The first listed section needs login, the second needs login plus a digital
                    // or combo subscription, and a premium article from any other section does
                    // nothing on tap.
                    when (item.parentsection) {
                        "Express Mobility" -> {
                            if (feSharedPreference.getAllPreferenceTypeBoolean(
                                    "is_user_logged_in"
                                )
                            ) {
                                onVoiceClick(item, viewHolder, absoluteAdapterPosition)
                            } else {
                                Toast.makeText(
                                    requireActivity(),
                                    "Sign Up to get access to the Daily Ledger Exclusive and Premium Stories.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        "Brand Wagon" -> {
                            if (feSharedPreference.getAllPreferenceTypeBoolean(
                                    "is_user_logged_in"
                                )
                            ) {
                                if (feSharedPreference.getAllPreferenceTypeBoolean(
                                        "is_digital"
                                    ) || feSharedPreference.getAllPreferenceTypeBoolean(
                                        "is_combo"
                                    )
                                ) {
                                    onVoiceClick(item, viewHolder, absoluteAdapterPosition)
                                } else {
                                    Toast.makeText(
                                        requireActivity(),
                                        "Continue reading this story with Daily Ledger premium subscription",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    requireActivity(),
                                    "Sign Up to get access to the Daily Ledger Exclusive and Premium Stories.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                } else {
                    onVoiceClick(item, viewHolder, absoluteAdapterPosition)
                }

            }

            // Runs in the fragment's lifecycleScope, which is cancelled when the fragment is
            // destroyed, not when its view is.
            override fun isBookMark(
                id: String,
                bookmarkIcon: ImageView
            ) {
                lifecycleScope.launch {
                    this@ArticleDetailFragment.isBookMark(id, bookmarkIcon)
                }
            }

            override fun onBookmarkClick(
                bookMarkIcon: ImageView,
                item: Item, position: Int
            ) {
                lifecycleScope.launch {
                    this@ArticleDetailFragment.onBookmarkClick(item, bookMarkIcon)
                }
            }

            // Logs the tap, then opens ImageExpandedActivity with the image url as its extra.
            override fun onImageZoomClick(url: String) {
                val imageEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    imageEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    imageEvent.add(EventModel("User_type", "Not logged in"))
                }
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_image", imageEvent
                )
                val intent = Intent(requireActivity(), ImageExpandedActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }

            // The flag is set even at position 0, where no page change follows; it stays set until
            // onPageSelected has counted two selections.
            override fun onPreviousClick(position: Int) {
                previousPressed = true
                if (position > 0) {
                    binding.vpArticle.setCurrentItem(position - 1, true)
                }
            }

            // The last valid index is itemCount - 1, and with no adapter the bound is 0, so
            // nothing moves. As in onPreviousClick, the flag is set even when the pager is already
            // on the last page.
            override fun onNextClick(position: Int) {
                nextPressed = true
                if (position < (articleDetailAdapter?.let { it.itemCount - 1 } ?: 0)) {
                    binding.vpArticle.setCurrentItem(position + 1, true)
                }
            }

            // Loads the page HTML, blocks WebView drag handling, then decides visibility.
            // Non-premium pages show full content. For premium pages, is_paywall "no" requires
            // login, and is_paywall "yes" requires login plus a digital or combo subscription. Any
            // other is_paywall value changes no visibility.
            override fun checkPayWall(
                article: Item,
                itemArticleDetailViewHolder: ArticleDetailAdapter.ItemArticleDetailViewHolder,
                sHtml: String
            ) {
                itemArticleDetailViewHolder.binding.webView3.loadHtmlContent(
                    sHtml,
                    viewLifecycleOwner
                )
                // Installed on every call; see addTouchInterceptor.
                addTouchInterceptor(itemArticleDetailViewHolder.binding.webView3)
                // equals("yes", false) is case-sensitive, so "Yes" is treated as non-premium.
                if (article.is_paywall != null && article.is_premium.equals("yes", false)) {
                    if (article.is_paywall.equals("no")) {
                        if (feSharedPreference.getAllPreferenceTypeBoolean(
                                "is_user_logged_in"
                            )
                        ) {
                            // Logged-in reader of a registration-gated article: blocker hidden,
                            // content and both mid ads shown, height back to WRAP_CONTENT.
                            itemArticleDetailViewHolder.binding.premiumBlockerLayout.visibility =
                                View.GONE
                            itemArticleDetailViewHolder.binding.adViewMidContainer1.visibility =
                                View.VISIBLE
                            itemArticleDetailViewHolder.binding.webView3.visibility = View.VISIBLE
                            itemArticleDetailViewHolder.binding.webView3.layoutParams.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            itemArticleDetailViewHolder.binding.adViewMidContainer2.visibility =
                                View.VISIBLE
                        } else {
                            // Guest: content is clipped to 1000 pixels with registration texts,
                            // and both buttons lead to LoginFragment with this article's own id
                            // and url.
                            itemArticleDetailViewHolder.binding.adViewMidContainer1.visibility =
                                View.GONE
                            itemArticleDetailViewHolder.binding.webView3.layoutParams.height = 1000
                            itemArticleDetailViewHolder.binding.adViewMidContainer2.visibility =
                                View.GONE
                            itemArticleDetailViewHolder.binding.tvPremiumTitle.text =
                                "Sign Up to get access to the Daily Ledger Exclusive and Premium Stories."
                            itemArticleDetailViewHolder.binding.tvPremiumSignIn.text =
                                Html.fromHtml(
                                    "<font color='#939393'>Already have an account? </font>" +
                                            "<font color='#007aff'>Sign in</font>"
                                )
                            itemArticleDetailViewHolder.binding.tvPremiumSignUp.text =
                                "Register Now"
                            val eventList: MutableList<EventModel> = mutableListOf()
                            if (feSharedPreference.getAllPreferenceTypeBoolean(
                                    "is_user_logged_in", false
                                )
                            ) {
                                eventList.add(EventModel("User_type", "Logged in"))
                            } else {
                                eventList.add(EventModel("User_type", "Not logged in"))
                            }
                            // Sign-up sends "Register now" and sign-in sends "Register_sign_in",
                            // both with the User_type captured when the blocker was built.
                            itemArticleDetailViewHolder.binding.tvPremiumSignUp.setOnClickListener {
                                AppUtil.NetworkUtils.sendMoEngageProperty(
                                    requireActivity(), "Register now", eventList
                                )
                                feSharedPreference.setAllPreferenceTypeString(
                                    "articleId", article.id
                                )
                                val bundle = Bundle()
                                bundle.putString(
                                    "from", "article"
                                )
                                if (from == "articleList" || from == "home" || from == "Notification" || from == "bookmarks") {
                                    if (from == "articleList" || from == "home") {
                                        bundle.putString("0", "0")
                                    } else if (from == "Notification" || from == "bookmarks") {
                                        bundle.putString("0", "0")
                                    }
                                } else {
                                    bundle.putString(
                                        "0",
                                        "0"
                                    )
                                }
                                bundle.putString(
                                    "post_id",
                                    article.id
                                )
                                bundle.putString(
                                    "inboundurl",
                                    "${article.post_url}?is_premium=true\u201c"
                                )
                                bundle.putString(
                                    "outboundurl",
                                    "${article.post_url}?is_premium=true\u201c"
                                )
                                addFragment(LoginFragment().apply {
                                    arguments = bundle
                                })
                            }
                            itemArticleDetailViewHolder.binding.tvPremiumSignIn.setOnClickListener {
                                feSharedPreference.setAllPreferenceTypeString(
                                    "articleId", article.id
                                )
                                AppUtil.NetworkUtils.sendMoEngageProperty(
                                    requireActivity(), "Register_sign_in", eventList
                                )
                                val bundle = Bundle()
                                bundle.putString(
                                    "from", "article"
                                )
                                if (from == "articleList" || from == "home" || from == "Notification" || from == "bookmarks") {
                                    if (from == "articleList" || from == "home") {
                                        bundle.putString("0", "0")
                                    } else if (from == "Notification" || from == "bookmarks") {
                                        bundle.putString("0", "0")
                                    }
                                } else {
                                    bundle.putString(
                                        "0",
                                        "0"
                                    )
                                }
                                bundle.putString(
                                    "post_id",
                                    article.id
                                )
                                bundle.putString(
                                    "inboundurl",
                                    "${article.post_url}?is_premium=true\u201c"
                                )
                                bundle.putString(
                                    "outboundurl",
                                    "${article.post_url}?is_premium=true\u201c"
                                )
                                addFragment(LoginFragment().apply {
                                    arguments = bundle
                                })
                            }
                            itemArticleDetailViewHolder.binding.premiumBlockerLayout.visibility =
                                View.VISIBLE
                        }
                    } else if (article.is_paywall.equals("yes")) {
                        // Subscription wall: only a logged-in digital or combo subscriber sees
                        // full content; everyone else gets showBrandWagonPaywall.
                        if (feSharedPreference.getAllPreferenceTypeBoolean(
                                "is_user_logged_in"
                            )
                        ) {
                            if (feSharedPreference.getAllPreferenceTypeBoolean(
                                    "is_digital"
                                ) || feSharedPreference.getAllPreferenceTypeBoolean(
                                    "is_combo"
                                )
                            ) {
                                itemArticleDetailViewHolder.binding.premiumBlockerLayout.visibility =
                                    View.GONE
                                itemArticleDetailViewHolder.binding.adViewMidContainer1.visibility =
                                    View.VISIBLE
                                itemArticleDetailViewHolder.binding.webView3.visibility = View.VISIBLE
                                itemArticleDetailViewHolder.binding.webView3.layoutParams.height =
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                itemArticleDetailViewHolder.binding.adViewMidContainer2.visibility =
                                    View.VISIBLE
                            } else {
                                showBrandWagonPaywall(itemArticleDetailViewHolder, article)
                            }
                        } else {
                            showBrandWagonPaywall(itemArticleDetailViewHolder, article)
                        }
                    }
                } else {
                    // Non-premium: the blocker is hidden and the content height restored, which
                    // matters because ViewPager2 reuses holders that may have been clipped before.
                    itemArticleDetailViewHolder.binding.premiumBlockerLayout.visibility =
                        View.GONE
                    itemArticleDetailViewHolder.binding.webView3.visibility = View.VISIBLE
                    itemArticleDetailViewHolder.binding.webView3.layoutParams.height =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            // Fills three ad slots from the section's ad codes: index 0 into adsView, index 2 into
            // adViewMid2 with its container, and index 3 into the fragment's bottom banner.
            // Nothing loads when the fragment is detached or section is null, and a slot is
            // skipped when getAdCode returns null.
            override fun loadAdsCallback(
                postUrl: String?,
                position: Int,
                adsView: RelativeLayout,
                adViewMid: RelativeLayout,
                adViewMid2: RelativeLayout,
                adViewMidContainer2: RelativeLayout
            ) {
                if (activity != null && isAdded) {
                    section?.let {
                        val adUnitCode: String? =
                            AdsPublic.ShowAds.getAdCode(
                                it, 0, feSharedPreference
                            )
                        adUnitCode?.let { it1 ->
                            AdsPublic.ShowAds.loadTopStickyAd(
                                activity,
                                adsView, it1,
                                feSharedPreference
                            )
                        }
                    }

                    section?.let { it1 ->
                        AdsPublic.ShowAds.getAdCode(
                            it1, 2, feSharedPreference
                        )
                            ?.let { it2 ->
                                AdsPublic.ShowAds.loadAdArticlePageMid(
                                    requireActivity(),
                                    adViewMid2, it2,
                                    feSharedPreference, adViewMidContainer2
                                )
                            }
                    }
                    section?.let {
                        val adUnitCode: String? =
                            AdsPublic.ShowAds.getAdCode(
                                it, 3, feSharedPreference
                            )
                        // The bottom slot belongs to the fragment rather than the page, so every
                        // call reloads the same banner whichever page triggered it.
                        adUnitCode?.let { it1 ->
                            AdsPublic.ShowAds.loadTopStickyAd(
                                activity,
                                binding.adViewBottom.adContainer, it1,
                                feSharedPreference
                            )
                        }
                    }
                }
            }
        })
        // The adapter is assigned before the tab layout is attached to the pager.
        binding.vpArticle.adapter = articleDetailAdapter

        binding.tabLayout.attachToPager(binding.vpArticle)

        // List mode: data is pushed now; single-article mode waits for getArticle's observer.
        if (articleList != null) {
            val fragmentActivity = requireActivity()
            articleDetailAdapter?.updateData(
                fragmentActivity, articleList?.toList(), fontSize
            )
            if (context != null) {
                AppUtil.NetworkUtils.sendScreensGAFirebaseArticleDetail(
                    requireActivity(), source, section, articleList?.get(selectedPosition)?.id
                )
            }
            val homeActivity = activity as HomeActivity
            postType?.let {
                homeActivity.sendGAEvent(
                    it, "Load Story",
                    "Article : " + "${articleList?.get(selectedPosition)?.headline}"
                )
            }
            binding.progressBar.visibility = View.GONE
            // Without animation, so opening at item 5 does not scroll through items 0 to 4.
            binding.vpArticle.setCurrentItem(selectedPosition, false)
            // The tab indicator stays hidden when there is a single article.
            if ((articleList?.size ?: 0) > 1) {
                binding.tabLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds the related list for one page: a RelatedAdapter is attached at once and filled later
     * from a background request. The URL joins the related base and relative API, replaces the
     * brace placeholder with id and appends "0/15/", so "B/rel/{id}/" with id 555 gives
     * "B/rel/555/0/15/".
     */
    fun getRelatedListArticles(
        id: String?,
        rvRelated: RecyclerView,
        tvRelatedTitle: TextView
    ) {
        var completeURL: String
        val baseAPI = menuRoot?.let { root ->
            root.baseAPICalls?.let {
                AppUtil.NetworkUtils.getBaseApi(
                    it,
                    root.detail?.related?.baseAPI,
                    root.splashscreen?.api_version ?: ""
                )
            }
        }
        val relatedApi = menuRoot?.detail?.related?.relativeAPI
        completeURL = "$baseAPI/$relatedApi"

        // Captured by the listener and null until the request finishes, so taps before then find
        // no item.
        var relatedList: List<Item?>? = null
        tvRelatedTitle.text = "Related Stories"
        val relatedListAdapter = RelatedAdapter(object : RelatedAdapter.RelatedListListener {
            override fun onItemClick(
                selectedPosition: Int,
                titleTv: TextView
            ) {
                lifecycleScope.launch {
                    this@ArticleDetailFragment.onItemClick(relatedList, selectedPosition)
                }
                titleTv.isSelected = true
                // Opens the tapped story as a new detail fragment through callingNewsDetailData.
                callingNewsDetailData(selectedPosition, relatedList)
            }

            override fun onItemBookmarkClick(
                selectedPosition: Int,
                ivBookmark: ImageView
            ) {
                lifecycleScope.launch {
                    this@ArticleDetailFragment.onItemBookmarkClick(relatedList, selectedPosition, ivBookmark)
                }
            }

            override fun isBookMark(
                selectedPosition: Int, ivBookmark: ImageView, titleTv: TextView
            ) {
                lifecycleScope.launch {
                    refreshBookmarkState(relatedList, selectedPosition, titleTv, ivBookmark, this@ArticleDetailFragment)
                }
            }

            override fun onItemShareClick(selectedPosition: Int) {
                // getOrNull gives a null item for a bad position, so nothing is shared and Section
                // is empty.
                val item = relatedList?.getOrNull(selectedPosition)
                val headLine = item?.headline
                val url = item?.post_url
                val id = item?.id
                if (headLine != null && url != null) {
                    try {
                        AppUtil.NetworkUtils.shareWithDynamicLink(
                            requireActivity(), headLine, url, id
                        )
                    } catch (ignored: Exception) {
                    }
                }

                val shareEvent: MutableList<EventModel> = mutableListOf()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    shareEvent.add(EventModel("User_type", "Logged in"))
                } else {
                    shareEvent.add(EventModel("User_type", "Not logged in"))
                }
                shareEvent.add(EventModel("Section", item?.parentsection ?: ""))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Article_detail_share", shareEvent
                )
            }
        })
        rvRelated.adapter = relatedListAdapter
        rvRelated.layoutManager = LinearLayoutManager(context)

        // Needs a context, a network and a non-empty id; otherwise the list stays empty.
        context?.let {
            if (AppUtil.NetworkUtils.isNetworkAvailable(it) && id != null && id.equals(
                    "", true
                ).not()
            ) {
                // Fetches on IO and switches to Main before touching the adapter; the view
                // lifecycle scope cancels it when the view is destroyed. Failures are swallowed
                // and leave the list empty.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val url = Regex("\\{.*?\\}").replace(completeURL, id) + "0/15/"
                        val relatedFeedList = articleDetailViewModel.getRelatedFeed(url)
                        withContext(Dispatchers.Main) {
                            relatedList = loadRelatedListArticles(
                                relatedFeedList,this@ArticleDetailFragment,relatedListAdapter
                            )
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Prefix for live-blog URLs; empty until the menu coroutine in onViewCreated assigns it.
     */
    var liveBLogApi: String = ""

    /**
     * Configures a page's WebView for live-blog content, fetches the feed on IO and renders it on
     * Main. Nothing is fetched without a context or a network.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun getLiveBlogData(
        url: String, webView: WebView, fontsize: Int,
        progressBar: ProgressBar
    ) {
        webView.visibility = View.VISIBLE
        webView.settings.apply {
            pluginState = WebSettings.PluginState.ON
            // JavaScript and DOM storage are turned on for the rendered content, and LOAD_NO_CACHE
            // sends every load to the network.
            javaScriptEnabled = true
            allowFileAccess = true
            domStorageEnabled = true
            setRenderPriority(WebSettings.RenderPriority.HIGH)
            setCacheMode(WebSettings.LOAD_NO_CACHE)
            // Uses the fragment's current fontSize, not the fontsize argument, which is passed on
            // to renderLiveBlog.
            defaultFontSize = this@ArticleDetailFragment.fontSize
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        context?.let {
            if (AppUtil.NetworkUtils.isNetworkAvailable(it)) {
                try {
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            // Fetched on the IO dispatcher; renderLiveBlog runs on Main because it
                            // touches the WebView and progress bar.
                            val liveBlog = articleDetailViewModel.loadLiveBlogFeed(url)
                            withContext(Dispatchers.Main) {
                                renderLiveBlog(
                                    liveBlog,this@ArticleDetailFragment,fontsize,webView,progressBar
                                )
                            }
                        } catch (e: Exception) {
                            // A failed fetch shows nothing (noOpLiveBlogAction is empty). The outer
                            // catch only guards the launch call itself.
                            withContext(Dispatchers.Main) {
                                noOpLiveBlogAction()
                            }
                        }
                    }
                } catch (ignore: Exception) {
                }


            }
        }
    }

    /**
     * Applies a size chosen in the size panel: resets all five labels to the theme color,
     * highlights the chosen one, logs, stores the size and pushes it to the adapter. Example:
     * textbig stores "20" and sets fontSize to 20, which onViewCreated reads on the next visit.
     */
    private fun changeTextSize(textView: TextView?, fontSizeText: String) {
        val attrs = intArrayOf(R.attr.itemTextColor)
        var txtColor: Int? = null
        // Without a context the TypedArray is null, so the labels keep their colors.
        val typedArray = context?.obtainStyledAttributes(attrs)
        txtColor = typedArray?.getColor(0, 0)
        typedArray?.recycle()

        txtColor?.also {
            binding.textsmallest.setTextColor(it)
            binding.textsmall.setTextColor(it)
            binding.textnormal.setTextColor(it)
            binding.textbig.setTextColor(it)
            binding.textbiggest.setTextColor(it)
        }

        val eventList: MutableList<EventModel> = mutableListOf()
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "is_user_logged_in", false
            )
        ) {
            eventList.add(EventModel("User_type", "Logged in"))
        } else {
            eventList.add(EventModel("User_type", "Not logged in"))
        }

        eventList.add(EventModel("Place", "detail"))
        AppUtil.NetworkUtils.sendMoEngageProperty(
            requireActivity(), "Article_detail_font_change", eventList
        )

        // resources needs an attached fragment; this runs from click listeners on a live view.
        textView?.setTextColor(resources.getColor(R.color.textsize_selected))

        feSharedPreference.setAllPreferenceTypeString(
            "setting_font_size", fontSizeText
        )
        fontSize = fontSizeText.toInt()
        // Hides the size panel once a choice is made.
        binding.textsizeLayout.visibility = View.GONE
        articleDetailAdapter?.updateFontSize(fontSize)
        // Restores the current page before notifyDataSetChanged rebinds every page with the new
        // size.
        binding.vpArticle.setCurrentItem(currentPosition, false)
        articleDetailAdapter?.notifyDataSetChanged()
    }

    /**
     * Opens a related story in a new detail fragment in single-article mode (post_id and no list)
     * and logs Article_open. relatedList?.get throws for an out-of-range position.
     */
    fun callingNewsDetailData(
        position: Int, relatedList: List<Item?>?
    ) {
        val mBundle = Bundle()
        mBundle.apply {
            putInt("itemPosition", 0)
            putString("KEY_GA_SECTION", section)
            putString("post_id", relatedList?.get(position)?.id)
        }
        val articleDetailFragment = ArticleDetailFragment()
        articleDetailFragment.arguments = mBundle
        // Unlike openStoryInApp, this list includes bookmarks among the origins that pass false.
        if (from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks") {
            addFragment(articleDetailFragment, false)
        } else {
            addFragment(articleDetailFragment, true)
        }

        val openEvent: MutableList<EventModel> = mutableListOf()
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "is_user_logged_in", false
            )
        ) {
            openEvent.add(EventModel("User_type", "Logged in"))
        } else {
            openEvent.add(EventModel("User_type", "Not logged in"))
        }
        openEvent.add(EventModel("Place", "Article Detail"))
        section?.let { sec -> openEvent.add(EventModel("Section", sec)) }
        if (isNightMode) {
            openEvent.add(EventModel("Mode", "Night"))
        } else {
            openEvent.add(EventModel("Mode", "Light Mode"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(
            requireActivity(), "Article_open", openEvent
        )
    }

    /**
     * Resets the size labels to the theme color and highlights the one for fontSize.
     */
    private fun showSelectedTextsize(fontSize: Int) {
        val attrs = intArrayOf(R.attr.itemTextColor)
        var txtColor: Int? = null
        val typedArray = context?.obtainStyledAttributes(attrs)
        txtColor = typedArray?.getColor(0, 0)
        typedArray?.recycle()

        txtColor?.also {
            binding.textsmallest.setTextColor(it)
            binding.textsmallest.setTextColor(it)
            binding.textnormal.setTextColor(it)
            binding.textbig.setTextColor(it)
            binding.textbiggest.setTextColor(it)
        }

        var selectedTextColor = 0
        // A size outside 14, 16, 18, 20 and 22 matches no branch, so every label keeps the theme
        // color.
        when (fontSize.toString()) {
            "14" -> {
                selectedTextColor = resources.getColor(R.color.textsize_selected)
                binding.textsmallest.setTextColor(selectedTextColor)
            }

            "16" -> {
                selectedTextColor = resources.getColor(R.color.textsize_selected)
                binding.textsmallest.setTextColor(selectedTextColor)
            }

            "18" -> {
                selectedTextColor = resources.getColor(R.color.textsize_selected)
                binding.textnormal.setTextColor(selectedTextColor)
            }

            "20" -> {
                selectedTextColor = resources.getColor(R.color.textsize_selected)
                binding.textbig.setTextColor(selectedTextColor)
            }

            "22" -> {
                selectedTextColor = resources.getColor(R.color.textsize_selected)
                binding.textbiggest.setTextColor(selectedTextColor)
            }
        }
    }

    /**
     * Loads the thumbnail ad only when the article-shown flag is "no" and more than 432000000 ms
     * (5 days) have passed since the last stamp. The listener shows the ad when it loads, stamps
     * the time and updates both flags. Any exception is swallowed.
     */
    private fun loadOguryThumbnailAd() {
        val lastOguryAdUpdateTime =
            feSharedPreference.getAllPreferenceTypeLong("OGURY_THUMBNAIL_UPDATE_TIME")
        try {
            if (feSharedPreference.getAllPreferenceTypeString(
                    "OGURY_THUMBNAIL_SHOWN_ARTICLE", true, "no"
                ) == "no" && System.currentTimeMillis() - lastOguryAdUpdateTime > 432000000
            ) {
                if (context != null) {
                    thumbnailAd = activity?.let {
                        OguryThumbnailAdForGam(
                            it, "YOUR_THUMBNAIL_AD_UNIT_ID"
                        )
                    }

                    thumbnailAd?.setListener(object : OguryThumbnailAdListener {
                        override fun onAdLoaded() {
                            // Called when the ad has been loaded.
                            activity?.let { thumbnailAd?.show(it) }
                            // Stamped only on a successful load, so a failed load does not restart
                            // the 5-day wait.
                            feSharedPreference.setAllPreferenceTypeLong(
                                "OGURY_THUMBNAIL_UPDATE_TIME", System.currentTimeMillis()
                            )
                            // The article flag becomes "yes" and blocks later loads here until it
                            // is set back to "no"; the home flag is reset to "no".
                            feSharedPreference.setAllPreferenceTypeString(
                                "OGURY_THUMBNAIL_SHOWN_HOME", "no"
                            )
                            feSharedPreference.setAllPreferenceTypeString(
                                "OGURY_THUMBNAIL_SHOWN_ARTICLE",
                                "yes"
                            )
                        }

                        override fun onAdError(oguryError: OguryError) {
                            // Called when loading fails
                        }

                        override fun onAdDisplayed() {}
                        override fun onAdClicked() {
                            // Called when the ad has been clicked
                        }

                        override fun onAdClosed() {
                            // Called when the ad has been closed
                        }
                    })

                    // Anchored at the bottom left with offsets of 10 on each axis.
                    thumbnailAd?.setPosition(
                        OguryThumbnailGravity.BOTTOM_LEFT, 10, 10
                    )
                    thumbnailAd?.load()
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it loads, at most once per 86400000 ms (24
     * hours) since the last successful load. Exceptions are swallowed.
     */
    private fun loadOguryInterstitialAd() {
        try {
            val lastOguryAdUpdateTime =
                feSharedPreference.getAllPreferenceTypeLong("OGURY_INTERSTITIAL_UPDATE_TIME")
            if (System.currentTimeMillis() - lastOguryAdUpdateTime > 86400000) {
                val adRequest = AdManagerAdRequest.Builder().build()

                if (context != null) {
                    activity?.let {
                        AdManagerInterstitialAd.load(
                            it,
                            "YOUR_INTERSTITIAL_AD_UNIT_ID",
                            adRequest,
                            object : AdManagerInterstitialAdLoadCallback() {
                                // Only clears the reference; the timestamp is unchanged, so the
                                // next trigger can try again.
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    mAdManagerInterstitialAd = null
                                }

                                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                                    mAdManagerInterstitialAd = interstitialAd
                                    Log.i(
                                        "TAG",
                                        "=====================onAdLoaded"
                                    )
                                    if (mAdManagerInterstitialAd != null) {
                                        activity?.let {
                                            mAdManagerInterstitialAd?.show(it)
                                        }
                                        // Stamped right after show() is called.
                                        feSharedPreference.setAllPreferenceTypeLong(
                                            "OGURY_INTERSTITIAL_UPDATE_TIME",
                                            System.currentTimeMillis()
                                        )
                                    }
                                }
                            })
                    }

                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Routes a link to a screen using a story id found in the url; null or empty input returns.
     * The id goes through three attempts. A valid 6–9 digit id opens the native screen for its
     * category; otherwise the listed group hosts open in the WebView and other links open
     * externally.
     */
    private fun linkClickedHandling(url: String?) {
        if (url == null || url.equals("", true)) {
            return
        }
        val bundle = Bundle()

        // Attempt 1 is the text after the last hyphen minus the last character, so "…-12345678/"
        // gives 12345678. With no hyphen, lastIndexOf is -1 and the substring starts at index 0.
        var id = url.substring(url.lastIndexOf("-") + 1, url.length - 1)
        if (id.length <= 5 || !AppUtil.NetworkUtils.isNumeric(id)) {
            // Attempt 2 keeps the last numeric part longer than 5 characters. The class holds the
            // range " -.", so runs of any character from space through '.' in ASCII, plus ',' and
            // '/', act as separators. There is no upper length limit here, so the final check can
            // still reject the result.
            val split = url.split("[, -./]+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (part in split) {
                if (part.length > 5 && AppUtil.NetworkUtils.isNumeric(part)) {
                    id = part
                }
            }
        }
        // Attempt 3 is the last run of 6 to 9 digits anywhere in the url.
        if (id.length <= 5 || !AppUtil.NetworkUtils.isNumeric(id)) {
            val searchMatcher = Pattern.compile("\\d+").matcher(url)
            while (searchMatcher.find()) {
                val dNum = searchMatcher.group()
                if (dNum.length in 6..9) {
                    id = dNum
                }
            }
        }
        // Audio and podcast paths are checked before video here, the reverse of the order in
        // urlRedirection.
        val itemCategory = when {
            url.contains("/audio/") || url.contains("/podcast/") -> "audio"
            url.contains("/videos/") || url.contains("/news-video/") -> "video"
            url.contains("/photos/") || url.contains("/picture-gallery/") -> "photo"
            else -> "article"
        }
        if (id.equals("", true).not() && id.length > 5 && id.length < 10 && AppUtil.NetworkUtils.isNumeric(
                id
            )
        ) {
            try {
                when (itemCategory) {
                    "article" -> {
                        try {
                            bundle.putString("post_id", id)
                            bundle.putString("post_type", postType)
                            bundle.putString("KEY_GA_SOURCE", "article")
                            bundle.putString("KEY_GA_SECTION", "article")
                            val articleDetailFragment = ArticleDetailFragment()
                            articleDetailFragment.arguments = bundle
                            if (from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks") {
                                addFragment(articleDetailFragment, false)
                            } else {
                                addFragment(articleDetailFragment, true)
                            }
                        } catch (e: Exception) {
                        }
                    }

                    "audio" -> {
                        // The id goes in as a String extra here, while openStoryInApp passes it as
                        // an Int.
                        try {
                            val intent =
                                Intent(requireActivity(), PodcastActivity::class.java).putExtra(
                                    "id",
                                    id
                                ).putExtra("from", "article")
                                    .putExtra("source", "article")
                            requireActivity().startActivity(intent)
                        } catch (ignored: Exception) {
                        }
                    }

                    "photo" -> {
                        try {
                            bundle.putString("post_id", id)
                            bundle.putString("post_type", "photo")
                            bundle.putString("from", "article")
                            val notificationDetailFragment = NotificationPhotoDetail()
                            notificationDetailFragment.arguments = bundle
                            addFragment(
                                notificationDetailFragment,
                                !(from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks")
                            )
                        } catch (e: Exception) {
                        }
                    }

                    "video" -> {
                        try {
                            bundle.putString("post_id", id)
                            bundle.putString("post_type", "video")
                            bundle.putString("from", "article")
                            val videoFragment = VideoFragment()
                            videoFragment.arguments = bundle
                            addFragment(
                                videoFragment,
                                !(from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks")
                            )
                        } catch (e: Exception) {
                        }
                    }

                    else -> {
                        bundle.putString("url", url)
                        bundle.putString("cat", "")
                        bundle.putBoolean("header", true)

                        val webViewFragment = WebViewFragment()
                        webViewFragment.arguments = bundle
                        addFragment(
                            webViewFragment,
                            !(from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks")
                        )
                    }
                }
            } catch (e: Exception) {
                // Reached only when an exception escapes the inner handlers, for example from the
                // else branch; the url then opens externally.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        } else {
            // Links without a usable id: the listed group hosts open in the WebView, and any other
            // url goes to an external app.
            if (url.startsWith("http://www.regional-daily.example/") || url.startsWith("https://www.regional-daily.example/") || url.startsWith(
                    "https://group-daily.example/"
                ) || url.startsWith("https://vipgo.group-daily.example.") || url.startsWith(
                    "https://www.group-daily.example/"
                ) || url.startsWith("https://events.group-daily.example/")
            ) {
                bundle.putString("url", url)
                bundle.putString("cat", "")
                bundle.putBoolean("header", true)
                addFragment(WebViewFragment().apply {
                    arguments = bundle
                }, !(from == "articleList" || from == "home" || from == "autoList" || from == "Notification" || from == "bookmarks"))
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            }
        }
    }

    /**
     * Updates the icon and label of the last speaking page: "on" shows voice_on in red, while
     * "off" and any other value show voice_off in the theme color. The views are null until
     * onVoiceClick has run, and then nothing changes.
     */
    fun setVoiceIcon(voiceStatus: String) {
        val attrs = intArrayOf(R.attr.itemTextColor)
        val ta: TypedArray = requireActivity().obtainStyledAttributes(attrs)
        val ttsColor = ta.getColor(0, 0)
        ta.recycle()
        if (voiceStatus == "off") {
            ttsImageView?.setBackgroundResource(R.drawable.voice_off)
            ttsTextview?.setTextColor(ttsColor)
        } else if (voiceStatus == "on") {
            ttsImageView?.setBackgroundResource(R.drawable.voice_on)
            ttsTextview?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            ttsImageView?.setBackgroundResource(R.drawable.voice_off)
            ttsTextview?.setTextColor(ttsColor)
        }
    }

    /**
     * Hides the host's bottom bar on every resume; the as? cast skips this when the host is not
     * HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.hideBottomBar()
    }

    /**
     * Toggles speech for a page. Running speech is stopped and this page's icon turned off; a tap
     * on the page already speaking then only closes speech. Otherwise this page becomes the
     * speaking one: its views and item are stored, the icon turns red, and HomeActivity starts
     * speech for the item.
     */
    fun onVoiceClick(
        item: Item,
        viewHolder: ArticleDetailAdapter.ItemArticleDetailViewHolder,
        absoluteAdapterPosition: Int
    ) {
        val attrs = intArrayOf(R.attr.itemTextColor)
        val ta: TypedArray = requireActivity().obtainStyledAttributes(attrs)
        val ttsColor = ta.getColor(0, 0)
        ta.recycle()

        if (textToSpeechManager?.isSpeaking == true) {
            textToSpeechManager?.stop()
            viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_off)
            viewHolder.binding.ttsTextview.setTextColor(ttsColor)
            // Same page tapped again: speech stops and is not restarted.
            if (ttsPosition != null && ttsPosition == absoluteAdapterPosition) {
                (activity as HomeActivity).closeTextToSpeech()
                return
            }
        }
        // Stored before speech starts so setVoiceIcon later updates this page.
        ttsPosition = absoluteAdapterPosition
        ttsTextview = viewHolder.binding.ttsTextview
        ttsImageView = viewHolder.binding.ttsImageView
        ttsItem = item

        // If the icon view has no background, the state above is recorded but speech is not
        // started.
        if (viewHolder.binding.ttsImageView.background != null) {
            // Stops any speech that is still running before the new one begins.
            if ((textToSpeechManager != null) && textToSpeechManager!!.isSpeaking) {
                textToSpeechManager?.stop()
                (activity as HomeActivity).closeTextToSpeech()
            }
            viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_on)
            viewHolder.binding.ttsTextview.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.red
                )
            )

            (activity as HomeActivity).textToSpeechButtonClicked(
                item, viewHolder.binding.ttsTextview, viewHolder.binding.ttsImageView
            )
        } else if (viewHolder.binding.ttsImageView.background != null) {
            var areEquals = false
            if (viewHolder.binding.ttsImageView.background.constantState != null) {
                val currentState = viewHolder.binding.ttsImageView.background.constantState
                val voiceOnState =
                    ContextCompat.getDrawable(requireContext(), R.drawable.voice_on)?.constantState
                areEquals = currentState == voiceOnState
            }
            if (areEquals) {
                viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_off)
                viewHolder.binding.ttsTextview.setTextColor(ttsColor)
                textToSpeechManager?.stop()
                (activity as HomeActivity).closeTextToSpeech()
            }
        }
    }

    /**
     * Returns true for ACTION_MOVE, which keeps move events from the WebView's own onTouchEvent so
     * drags are not handled by it; down, up and every other action return false and reach the
     * WebView normally.
     */
    private fun addTouchInterceptor(webView: WebView) {
        webView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return event.action == MotionEvent.ACTION_MOVE
            }
        })
    }

    /**
     * Releases view-bound state while viewLifecycleOwner is still valid: the pager drops the
     * adapter, the reference is cleared and observers on the view lifecycle are removed. The
     * binding is nulled last because the lines above still read it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.vpArticle.adapter = null
        articleDetailAdapter = null
        articleDetailViewModel.articleDetailFeedLiveData.removeObservers(viewLifecycleOwner)
        _binding = null
    }

    /**
     * Returns an empty string for null and the input otherwise.
     */
    fun getSocialShare(socialShare: String?): String {
        return socialShare ?: ""
    }

    /**
     * Set by onNextClick and onPreviousClick and cleared by onPageSelected once the matching
     * counter reaches 2.
     */
    var nextPressed = false
    var previousPressed = false
    /**
     * Count selections since the matching button press, and are reset to 0 when they reach 2.
     */
    var nextCounter = 0
    var previousCounter = 0
}
