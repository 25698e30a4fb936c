/*
 * Shows an endlessly paged list of article details in a RecyclerView and serves as the callback
 * target for that list, since the adapter's click listener is built around this fragment.
 * onViewCreated reads the post URL, font size and arguments, attaches the paged adapter with
 * load-state header and footer, then collects both the page data and the load states; the load
 * states toggle the list, the spinner and error toasts. View holders later call back in to open
 * linked stories, fill the also-read strip, show the paywall block, load a live blog into a
 * WebView and toggle text-to-speech. The tts fields remember the row that last started speech, so
 * setVoiceIcon can repaint that row later. _binding is set only between onCreateView and
 * onDestroyView.
 */
package com.zalsalio.android.article_detail_infinite.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail.view.noOpLiveBlogAction
import com.zalsalio.android.article_detail_infinite.adapter.AlsoReadHorizontalRecyclerViewAdapter
import com.zalsalio.android.article_detail_infinite.adapter.ArticleDetailInfiniteAdapter
import com.zalsalio.android.article_detail_infinite.model.AlsoReadResponse
import com.zalsalio.android.article_detail_infinite.model.AlsoReadTrackingModel
import com.zalsalio.android.article_detail_infinite.viewmodel.ArticleDetailInfiniteViewModel
import com.zalsalio.android.article_list.adapter.LoaderStateAdapter
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentArticleDetailInfiniteBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.Tag
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.webview.view.WebViewFragment

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Hilt injects feSharedPreference when the fragment attaches, before onViewCreated reads it; the
 * class extends the Hilt-generated base class for that reason.
 */
@AndroidEntryPoint
class ArticleDetailInfiniteFragment : Hilt_ArticleDetailInfiniteFragment() {
    /**
     * Both view models are scoped to this fragment, so they survive view recreation but not the
     * fragment itself.
     */
    val articleDetailInfiniteViewModel: ArticleDetailInfiniteViewModel by viewModels()
    val userDataViewModel: UserDataViewModel by viewModels()
    var isNightMode = false
    var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Backing field for binding; non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentArticleDetailInfiniteBinding? = null
    /**
     * Starting value only: onViewCreated overwrites it with the "single_post_url" preference
     * before any page is requested.
     */
    private var articleDetailUrl = "https://www.dailyledger.example/wp-json/wp/v2/single/"
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that may fire late
     * must not reach it.
     */
    val binding get() = _binding!!
    /**
     * Replaced from the "setting_font_size" preference, then pushed to the adapter and used as the
     * WebView default font size in getLiveBlogData.
     */
    private var fontSize = 18
    var section: String? = ""
    /**
     * Read from the argument key "0"; a missing argument becomes the text "null" through toString.
     */
    private var sectionPosition = "0"
    var postType: String? = ""
    /**
     * Filled from the menu live data; when the menu has no liveblog section this holds the text
     * "null".
     */
    var liveBLogApi = ""
    var source = ""
    var from: String? = ""
    var curPosition = -100
    var pageReferUrl = ""
    private var pageReferClicked = ""
    internal var menuRoot: MenuRoot? = null
    /**
     * Adapter position of the row that last started speech; null until the first voice click.
     * onVoiceClick compares against it to tell a repeat click on the same row from a click on
     * another row.
     */
    var ttsPosition: Int? = null
    var positionText = 0
    var ttsItem: Item? = null
    var ttsImageView: ImageView? = null
    var ttsTextview: TextView? = null
    /**
     * Lazy, so one adapter exists per fragment instance and is reused if the view is recreated;
     * the listener it is given holds this fragment for callbacks.
     */
    val articleDetailInfiniteAdapter: ArticleDetailInfiniteAdapter by lazy {
        ArticleDetailInfiniteAdapter(
            ArticleDetailInfiniteFragmentClickListener(this)
        )
    }
    /**
     * Set by updateAlsoReadData to the article whose also-read strip was last filled.
     */
    var prevItem: Item? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Shared instance from getInstance; onVoiceClick checks isSpeaking on it to decide whether to
     * stop before starting.
     */
    var textToSpeechManager: TextToSpeechManager? = TextToSpeechManager.getInstance()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding =
            FragmentArticleDetailInfiniteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the fragment is not added, none of the setup inside runs, and only the scroll
        // listener and load-state collection below are attached.
        if (isAdded) {
            // Overwrites the default URL; every page request made by getData uses this preference
            // value.
            articleDetailUrl =
                feSharedPreference.getAllPreferenceTypeString("single_post_url")
            // The stored value is parsed with toInt, so a non-numeric preference throws
            // NumberFormatException here; "18" is the fallback when the key is absent.
            fontSize = feSharedPreference.getAllPreferenceTypeString(
                "setting_font_size", true, "18"
            ).toInt()
            // toString turns a missing argument into the text "null", which is then sent as the
            // page referrer in also-read tracking.
            pageReferUrl = arguments?.getString("page_refer_url").toString()
            articleDetailInfiniteAdapter.updateFontSize(fontSize)
            // Debounced so rapid taps pop only once; the notification popup is asked for before
            // the back stack is popped.
            binding.ivBack.clickWithDebounce {
                (activity as? HomeActivity)?.showNotificationPopup()
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
            // Tied to viewLifecycleOwner so observation ends with the view; null emissions are
            // skipped and leave the previous menuRoot in place.
            articleDetailInfiniteViewModel.menuLiveData.observe(viewLifecycleOwner) {
                it?.let {
                    menuRoot = it
                    liveBLogApi = it.liveblog?.liveblog_api.toString()
                }
            }
            // Checks context first, so a detached fragment reads as not in night mode instead of
            // throwing from requireContext.
            isNightMode =
                context != null && AppUtil.NetworkUtils.isDarkMode(requireContext())
            // requireArguments throws when the fragment has no arguments bundle; a missing
            // "post_id" becomes the text "null".
            val postId = (requireArguments().getString("post_id") as String?).toString()
            postType = arguments?.getString("post_type")
            section = arguments?.getString("KEY_GA_SECTION")
            sectionPosition = arguments?.getString("0").toString()
            from = arguments?.getString("from", "")
            // Must run before initRecyclerview attaches the adapter, so rows bound afterwards
            // already have the activity.
            articleDetailInfiniteAdapter.setContext(requireActivity(), "", "")
            initRecyclerview()
            // The fall-down layout animation plays when the list is first laid out.
            val controller = AnimationUtils.loadLayoutAnimation(
                requireActivity(), R.anim.layout_animation_fall_down
            )
            binding.recyclerView.layoutAnimation = controller
            // launchWhenStarted pauses collection while the fragment is stopped, and collectLatest
            // cancels a pending submitData when a newer PagingData arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                articleDetailInfiniteViewModel.getData(articleDetailUrl, postId)
                    .collectLatest {
                        articleDetailInfiniteAdapter.submitData(it)
                    }
            }
        }
        // Added even when the isAdded setup above was skipped.
        binding.recyclerView.addOnScrollListener(ArticleDetailScrollListener())

        // The list is shown only when refresh is NotLoading and the spinner only while it is
        // Loading, so a refresh error hides both; append and prepend errors go to handleError.
        viewLifecycleOwner.lifecycleScope.launch {
            articleDetailInfiniteAdapter.loadStateFlow.collectLatest { loadState ->
                binding.recyclerView.isVisible = loadState.source.refresh is LoadState.NotLoading
                binding.progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                handleError(loadState)
            }
        }
    }


    /**
     * Append is checked before prepend, so when both have failed only the append error is shown.
     * Refresh errors never produce a toast here, since only append and prepend are inspected.
     */
    private fun handleError(loadStates: CombinedLoadStates) {
        val error = when {
            loadStates.source.append is LoadState.Error -> {
                loadStates.source.append as LoadState.Error
            }

            loadStates.source.prepend is LoadState.Error -> {
                loadStates.source.prepend as LoadState.Error
            }

            else -> null
        }
        // The toast shows the Throwable's toString, which is its class name followed by its
        // message.
        error?.let {
            Toast.makeText(
                requireActivity(),
                it.error.toString(),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * withLoadStateHeaderAndFooter wraps the paged adapter in a ConcatAdapter; both loader rows
     * call retry on the same paged adapter.
     */
    private fun initRecyclerview() {
        linearLayoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = articleDetailInfiniteAdapter.withLoadStateHeaderAndFooter(
            header = LoaderStateAdapter { articleDetailInfiniteAdapter.retry() },
            footer = LoaderStateAdapter { articleDetailInfiniteAdapter.retry() }
        )
    }


    /**
     * Opens a linked story by its type. A null or empty type does nothing, and any exception
     * thrown while building or opening the screen ends the call with nothing opened.
     */
    fun openStoryInApp(type: String?, id: String, storyUrl: String) {
        try {
            if (!type.isNullOrEmpty()) {
                val webViewUrl: String
                // Lowercased first, so "Video" and "VIDEO" both take the video branch.
                when (type.lowercase(Locale.getDefault())) {
                    "article" -> {
                        val bundle = Bundle()
                        bundle.putString("post_id", id)
                        bundle.putString("post_type", "Webview article")
                        bundle.putString("KEY_GA_SOURCE", "Webview article")
                        bundle.putString("KEY_GA_SECTION", "Webview article")
                        val articleDetailFragment = ArticleDetailFragment()
                        articleDetailFragment.arguments = bundle
                        // For these four origins the new article replaces the current fragment;
                        // for every other origin, including null, the current fragment is kept
                        // beneath it.
                        if (from == "articleList" || from == "home" || from == "autoList" || from == "Notification") {
                            addFragment(
                                articleDetailFragment,
                                shouldRemoveCurrent = true
                            )
                        } else {
                            addFragment(
                                articleDetailFragment,
                                shouldRemoveCurrent = false
                            )
                        }
                    }

                    "photo" -> {
                        val bundle = Bundle()
                        bundle.putString("post_id", id)
                        bundle.putString("post_type", "photo")
                        bundle.putString("KEY_GA_SOURCE", "Webview photo")
                        bundle.putString("KEY_GA_SECTION", "Webview photo")
                        val fragment = NotificationPhotoDetail()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    "video" -> {
                        val bundle = Bundle()
                        bundle.putString("post_id", id)
                        bundle.putString("post_type", type)
                        bundle.putString("KEY_GA_SOURCE", "Webview video")
                        bundle.putString("KEY_GA_SECTION", "Webview video")
                        val videoFragment = VideoFragment()
                        videoFragment.arguments = bundle
                        addFragment(videoFragment)
                    }

                    "audio" -> {
                        // id.toInt throws for a non-numeric id; the catch below absorbs it and no
                        // podcast screen opens.
                        val intent = Intent(requireContext(), PodcastActivity::class.java)
                            .putExtra("id", id.toInt()).putExtra("from", "Webview article")
                            .putExtra("source", "Webview article")
                        startActivity(intent)
                        // Zero animations, so the podcast activity appears without a transition.
                        requireActivity().overridePendingTransition(0, 0)
                    }

                    else -> {
                        // The marker is added only when "webview=true" is absent, after "&" when the url
                        // has a query. For example, "story/1" becomes "story/1?webview=true", while
                        // "story/1?webview=true" is passed through unchanged.
                        webViewUrl =
                            if (storyUrl.contains("webview=true")) storyUrl else "$storyUrl${if ("?" in storyUrl) "&" else "?"}webview=true"
                        val bundle = Bundle()
                        bundle.putString("url", webViewUrl)
                        bundle.putString("cat", "")
                        // Asks WebViewFragment to show its header for this page.
                        bundle.putBoolean("header", true)
                        val fragment = WebViewFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }


    /**
     * Configures the WebView and then, only when a network is available, loads the live blog feed.
     * The default font size comes from the fontSize field, while the fontsize argument is passed
     * on to showLiveBlog. Without a network the WebView is made visible but nothing is loaded.
     */
    fun getLiveBlogData(
        url: String,
        webView: WebView,
        fontsize: Int,
        webviewProgressbar: ProgressBar
    ) {


        webView.visibility = View.VISIBLE
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // LOAD_NO_CACHE makes every load go to the network, so each call shows the current feed.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.defaultFontSize = fontSize
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

        // A null context yields null, which is not true, so the feed is not requested.
        if (context?.let { AppUtil.NetworkUtils.isNetworkAvailable(it) } == true) {
            // The feed is loaded on the IO dispatcher. The result is handed back on Main because
            // showLiveBlog works with views.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Handle Response Data
                try {
                    // Any exception from the feed request, including network errors, lands in the
                    // catch below.
                    val liveBlogItems = articleDetailInfiniteViewModel.loadLiveBlogFeed(url)
                    withContext(Dispatchers.Main) {
                        showLiveBlog(liveBlogItems, fontsize, webView, webviewProgressbar)
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        // The failure path is also switched to Main before calling
                        // noOpLiveBlogAction.
                        noOpLiveBlogAction()
                    }

                }
            }
        }

    }


    /**
     * Fills or hides the also-read strip in a recycled article row. The first item of the response
     * is dropped and the strip is shown only if more than one item remains; for example 3 items
     * become 2 and are shown, while 2 become 1 and are hidden. Each other path sets the container
     * to GONE, since a recycled holder would otherwise keep a strip from an earlier article.
     */
    fun updateAlsoReadData(
        viewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        result: Response<AlsoReadResponse>?,
        article: Item?
    ) {

        val alsoReadItems = result?.body()

        if (alsoReadItems != null) {
            if (alsoReadItems.isNotEmpty()) {

                // removeAt mutates the response body list itself, so the dropped first item is
                // gone for every later reader of that body.
                alsoReadItems.removeAt(0)

                if (alsoReadItems.size > 1) {
                    viewHolder.binding.alsoReadContainer.visibility = View.VISIBLE

                    // A new horizontal layout manager is made on each bind because each holder
                    // owns its own strip.
                    val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    viewHolder.binding.alsoReadRecyclerView?.layoutManager = linearLayoutManager

                    // Clicks in the strip are forwarded with all their fields to
                    // onAlsoReadItemClick.
                    val alsoReadHorizontalRecyclerViewAdapter = AlsoReadHorizontalRecyclerViewAdapter(object : AlsoReadHorizontalRecyclerViewAdapter.OnAlsoReadItemListener {
                        override fun alsoReadItem(
                            articleId: String,
                            algoName: String,
                            readOutArticleStoryId: String,
                            clickArticleUrl: String,
                            position: Int,
                            readOutPostUrl: String?,
                            readOutParentSection: String?
                        ) {
                            onAlsoReadItemClick(articleId, algoName, readOutArticleStoryId, clickArticleUrl, position, readOutPostUrl, readOutParentSection)
                        }

                    })

                    // The parent article's id, URL and section go with the list; a null article
                    // gives the id text "null".
                    alsoReadHorizontalRecyclerViewAdapter.setList(
                        alsoReadItems,
                        article?.id.toString(),
                        article?.post_url,
                        article?.parentsection
                    )

                    val properties: ArrayList<EventModel> = ArrayList()
                    if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                        properties.add(EventModel("User_type", "Logged in"))
                    } else {
                        properties.add(EventModel("User_type", "Not logged in"))
                    }
                    prevItem = article
                    // The adapter is attached only after setList, so the first layout already has
                    // the items.
                    viewHolder.binding.alsoReadRecyclerView?.adapter = alsoReadHorizontalRecyclerViewAdapter
                } else {
                    viewHolder.binding.alsoReadContainer.visibility = View.GONE

                }

            } else {
                viewHolder.binding.alsoReadContainer.visibility = View.GONE
            }
        } else {
            viewHolder.binding.alsoReadContainer.visibility = View.GONE

        }

    }

    /**
     * Tracks the click, sends the also-read analytics property, then opens the clicked article
     * with the same replace-or-keep rule as openStoryInApp.
     */
    private fun onAlsoReadItemClick(
        articleId: String,
        algoName: String,
        readOutArticleStoryId: String?,
        clickArticleUrl: String,
        position: Int,
        readOutPostUrl: String?,
        readOutParentSection: String?
    ) {
        val properties: ArrayList<EventModel> = ArrayList()
        var isLoggedIn = false
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            properties.add(EventModel("User_type", "Logged in"))
            isLoggedIn = true
        } else {
            properties.add(EventModel("User_type", "Not logged in"))
        }

        // Only the first argument is named; the rest map by position: algoName is eventType,
        // "clicked" is extraInfo1, the URL is extraInfo2, the section is extraInfo3, the position
        // is extraInfo4, the post URL is pageUrl and pageReferUrl is pageReferrer.
        alsoReadTracking(
            context = requireContext(),
            readOutArticleStoryId ?: "",
            algoName,
            "clicked",
            clickArticleUrl,
            readOutParentSection ?: "",
            position.toString(),
            readOutPostUrl ?: "",
            pageReferUrl,
            isLoggedIn
        )

        // Sends the "Also_read_widget" event with the login-state property built above.
        AppUtil.NetworkUtils.sendMoEngageProperty(requireContext(), "Also_read_widget", properties)


        val bundle = Bundle()
        bundle.putString("post_id", articleId)
        bundle.putString("post_type", "article")
        bundle.putString("KEY_GA_SOURCE", "article")
        val articleDetailFragment = ArticleDetailFragment()

        articleDetailFragment.arguments = bundle
        // For these four origins the new article replaces the current fragment; for any other
        // origin it is stacked on top.
        if (from == "articleList" || from == "home" || from == "autoList" || from == "Notification") {
            addFragment(
                articleDetailFragment, shouldRemoveCurrent = true
            )

        } else {
            addFragment(
                articleDetailFragment, shouldRemoveCurrent = false
            )

        }
    }

    /**
     * Builds one also-read tracking record and pushes it through userDataViewModel. extraInfo1
     * equal to "clicked" sets the action field to "clicked", any other value sets it to "appear";
     * that is the only field the two branches change. Both user ids default to "0" when not
     * stored.
     */
    fun alsoReadTracking(
        context: Context,
        storyId: String,
        eventType: String,
        extraInfo1: String,
        extraInfo2: String,
        extraInfo3: String,
        extraInfo4: String,
        pageUrl: String = "",
        pageReferrer: String,
        isLoggedIn: Boolean,
    ) {
        val pluuid = feSharedPreference.getAllPreferenceTypeString("pluuid", true, "0")
        val fpuuid = feSharedPreference.getAllPreferenceTypeString("fpuuid", true, "0")
        val utmMedium: Int
        // For example a logged-in reader gets utmMedium 2 and a logged-out reader gets 3.
        if (isLoggedIn) {
            utmMedium = 2
        } else {
            utmMedium = 3
        }
        // Read with the single-argument overload, so no "0" fallback is given as for the user ids.
        val currentSessionId = feSharedPreference.getAllPreferenceTypeString("sessionId")
        if (extraInfo1 == "clicked") {
            val alsoReadEvent = AlsoReadTrackingModel(
                8,
                "read_more",
                eventType,
                "clicked",
                extraInfo2,
                extraInfo3,
                extraInfo4,
                "",
                fpuuid,
                pageReferrer,
                pageUrl,
                pluuid,
                3,
                storyId,
                utmMedium,
                currentSessionId
            )

            // Handed to userDataViewModel, which owns the delivery of the event.
            userDataViewModel.pushAlsoRead(alsoReadEvent)

        } else {
            val alsoReadEvent = AlsoReadTrackingModel(
                8,
                "read_more",
                eventType,
                "appear",
                extraInfo2,
                extraInfo3,
                extraInfo4,
                "",
                fpuuid,
                pageReferrer,
                pageUrl,
                pluuid,
                3,
                storyId,
                utmMedium,
                currentSessionId
            )

            userDataViewModel.pushAlsoRead(alsoReadEvent)
        }

    }

    /**
     * Turns an article row into the premium blocker: hides both mid ads, sets webView3 to a fixed
     * height of 1000 pixels, sets the texts, attaches the two click handlers and shows the blocker
     * last.
     */
    fun showBrandWagonPaywall(
        ItemInfiniteViewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        article: Item
    ) {
        ItemInfiniteViewHolder.binding.adViewMidContainer1.visibility = View.GONE
        ItemInfiniteViewHolder.binding.webView3.layoutParams.height = 1000
        ItemInfiniteViewHolder.binding.adViewMidContainer2.visibility = View.GONE


        ItemInfiniteViewHolder.binding.tvPremiumTitle.text =
            "Continue reading this story with Daily Ledger premium subscription"
        ItemInfiniteViewHolder.binding.tvPremiumSignUp.text = "Subscribe Now"
        // Two colored spans in one TextView: grey for the question, blue for the sign-in link.
        ItemInfiniteViewHolder.binding.tvPremiumSignIn.text = Html.fromHtml(
            "<font color='#939393'>Already a subscriber? </font>" +
                    "<font color='#007aff'>Sign in</font>"
        )

        // Built once when the paywall is shown and captured by both listeners, so a click sends
        // the login state as it was at that moment.
        val properties: ArrayList<EventModel> = ArrayList()
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            properties.add(EventModel("User_type", "Logged in"))
        } else {
            properties.add(EventModel("User_type", "Not logged in"))
        }
        ItemInfiniteViewHolder.binding.tvPremiumSignUp.setOnClickListener {
            AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Subscribe_now", properties)

            feSharedPreference.getAllPreferenceTypeString("login_token")
            val sso_redirection_url =
                feSharedPreference.getAllPreferenceTypeString("sso_redirection_url")
            // The campaign query is appended with "?", so the stored redirection URL is expected
            // to have no query of its own.
            val final_sso_token =
                sso_redirection_url + "?utm_term=premium&utm_campaign=brandwagon"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(final_sso_token)
            // Starting only when an activity resolves the intent avoids ActivityNotFoundException
            // on devices without a handler for the URL.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
        }
        ItemInfiniteViewHolder.binding.tvPremiumSignIn.setOnClickListener {

            // The article id is stored before opening login, where it can be read back from the
            // "articleId" preference.
            feSharedPreference.setAllPreferenceTypeString("articleId", article.id)
            AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Subscriber_sign_in", properties)

            val bSubscriptionLogin = Bundle()
            bSubscriptionLogin.putString("from", "article")
            if (from == "articleList") {

            } else if (from == "home") {

            }
            if (from == "Notification" || from == "bookmarks") {
                bSubscriptionLogin.putString(
                    "0",
                    "0"
                )
            } else {
                bSubscriptionLogin.putString(
                    "0",
                    "0"
                )
            }
            // The login screen receives the post id and the premium article URL as both inbound
            // and outbound targets.
            bSubscriptionLogin.putString("post_id", article.id)
            bSubscriptionLogin.putString("inboundurl", "${article.post_url}?is_premium=true“")
            bSubscriptionLogin.putString("outboundurl", "${article.post_url}?is_premium=true“")
            val fragment = LoginFragment()
            fragment.arguments = bSubscriptionLogin
            addFragment(fragment)
        }
        ItemInfiniteViewHolder.binding.premiumBlockerLayout.visibility = View.VISIBLE
    }

    /**
     * Repaints the row recorded by onVoiceClick: "on" shows voice_on with red text, any other
     * value shows voice_off with the theme's item text color. Does nothing visible if no row has
     * been recorded yet.
     */
    fun setVoiceIcon(voiceStatus: String) {
        val attrs = intArrayOf(
            R.attr.itemTextColor
        )
        // The TypedArray is resolved against the activity theme and recycled right after reading;
        // a missing attribute yields color 0.
        val typedArray = requireActivity().obtainStyledAttributes(attrs)
        val itemTextColor =
            typedArray.getColor(0, 0)
        typedArray.recycle()

        if (voiceStatus == "off") {
            ttsImageView?.setBackgroundResource(R.drawable.voice_off)
            ttsTextview?.setTextColor(itemTextColor)
        } else if (voiceStatus == "on") {
            ttsImageView?.setBackgroundResource(R.drawable.voice_on)
            ttsTextview?.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        } else {
            ttsImageView?.setBackgroundResource(R.drawable.voice_off)
            ttsTextview?.setTextColor(itemTextColor)
        }
    }

    /**
     * Null becomes an empty string, so callers always get a non-null value.
     */
    fun getSocialShare(socialShare: String?): String {
        return socialShare ?: ""
    }

    /**
     * Joins tag names with " , "; for example tags A, B and C give "A , B , C", and an empty list
     * gives "". A null name appears as the text "null" in any position.
     */
    fun getTagNameTrack(tags: List<Tag>): String {
        var tagName = ""
        for ((index, tag) in tags.withIndex()) {
            if (index == 0) {
                tagName = tag.name.toString()
            } else {
                tagName += " , " + tag.name
            }

        }
        return tagName
    }

    /**
     * Dropping the binding lets the view tree be collected while the fragment stays on the back
     * stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Toggles speech for one row. If speech is running it is stopped and the clicked row's icon is
     * reset; a repeat click on the row in ttsPosition then closes speech and returns. For example,
     * with row 4 speaking, clicking row 4 stops it, while clicking row 7 stops it and goes on to
     * start row 7.
     */
    fun onVoiceClick(
        item: Item, viewHolder: ArticleDetailInfiniteAdapter.ItemInfiniteViewHolder,
        absoluteAdapterPosition: Int
    ) {
        val attrs = intArrayOf(
            R.attr.itemTextColor
        )
        val typedArray = requireActivity().obtainStyledAttributes(attrs)
        val itemTextColor =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        // The null check comes first because the !! would throw if the manager were null.
        if (textToSpeechManager != null && textToSpeechManager!!.isSpeaking) {
            textToSpeechManager?.stop()
            viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_off)
            viewHolder.binding.ttsTextview.setTextColor(itemTextColor)
            if (ttsPosition != null && ttsPosition == absoluteAdapterPosition) {
                (activity as HomeActivity).closeTextToSpeech()
                return
            }
        }

        // Recorded before speech starts, so setVoiceIcon later repaints this row rather than an
        // older one.
        ttsPosition = absoluteAdapterPosition
        ttsTextview = viewHolder.binding.ttsTextview
        ttsImageView = viewHolder.binding.ttsImageView
        ttsItem = item
        // Only when the icon has a background is speech started for this row through the host
        // activity.
        if (viewHolder.binding.ttsImageView.background != null) {

            if (textToSpeechManager != null && textToSpeechManager!!.isSpeaking) {
                textToSpeechManager?.stop()
                (activity as HomeActivity).closeTextToSpeech()
            }

            // The icon and text switch to the speaking state before the activity is asked to read
            // the item.
            viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_on)
            viewHolder.binding.ttsTextview.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            (activity as HomeActivity).textToSpeechButtonClicked(
                item,
                viewHolder.binding.ttsTextview,
                viewHolder.binding.ttsImageView
            )
        } else {


            val isPlaying =
                if (viewHolder.binding.ttsImageView.background != null) {
                    viewHolder.binding.ttsImageView.background?.constantState == ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.voice_on
                    )?.constantState
                } else {
                    false
                }
            if (isPlaying) {
                viewHolder.binding.ttsImageView.setBackgroundResource(R.drawable.voice_off)
                viewHolder.binding.ttsTextview.setTextColor(itemTextColor)
                textToSpeechManager?.stop()
                (activity as HomeActivity).closeTextToSpeech()
            }
        }
    }

    /**
     * Lint is silenced because the touch listener is not paired with performClick;
     * ArticleDetailTouchInterceptor is installed as the WebView's touch listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addTouchInterceptor(webview: WebView) {
        webview.setOnTouchListener(ArticleDetailTouchInterceptor())
    }
}
