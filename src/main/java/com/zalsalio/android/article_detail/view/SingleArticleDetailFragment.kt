/*
 * Shows one article passed in the "item" argument: lead image with caption, byline with relative
 * time, section label, headline, introduction, and the HTML body rendered in a WebView inside a
 * dark or light page template. Loading the body drives the rest of the screen. When that page
 * finishes, its WebViewClient adds topic chips, requests related stories, fills the ad slots and,
 * for live blogs, fetches entries into a second WebView. Links tapped in the body never navigate
 * the WebView; urlRedirection sends them to an external app, a mail composer, an in-app web page
 * or, when a numeric post id can be pulled from a site link, the matching detail screen through
 * openStoryInApp. The menu fetched in onViewCreated supplies base urls for tag lists and related
 * stories, and every binding access is valid only between onCreateView and onDestroyView.
 */
package com.zalsalio.android.article_detail.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.article_detail.adapter.ArticleDetailAdapter
import com.zalsalio.android.article_detail.adapter.RelatedAdapter
import com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentSingleArticleDetailBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.photo_detail.view.PhotoDetailFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.material.chip.Chip
import com.ogury.mobileads.OguryThumbnailAdForGam
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates the Hilt_SingleArticleDetailFragment base class, which injects feSharedPreference
 * when the fragment attaches, so the field is ready before the ad and share code reads it.
 */
@AndroidEntryPoint
class SingleArticleDetailFragment : Hilt_SingleArticleDetailFragment() {

    private var thumbnailAd: OguryThumbnailAdForGam? = null
    private var _binding: FragmentSingleArticleDetailBinding? = null
    /**
     * Non-null view of _binding. The !! throws if binding is touched before onCreateView or after
     * onDestroyView nulls the backing field, so callbacks that can fire late must only run while
     * the view exists.
     */
    private val binding get() = _binding!!
    private var articleDetailAdapter: ArticleDetailAdapter? = null
    var isNightMode: Boolean = false
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    /**
     * Article taken from the "item" argument; the screen is bound from the copy passed to setData.
     */
    private var item: Item? = null
    /**
     * Null until the getMenu coroutine started in onViewCreated returns. onChipClick and
     * getRelatedListArticles read it to build their urls, and the related url falls back to a
     * hard-coded default.
     */
    private var menuRoot: MenuRoot? = null
    internal val articleDetailViewModel: ArticleDetailViewModel by viewModels()
    /**
     * Base font size in px for both WebViews. The page templates size b and h2 at fontSize + 4, so
     * 22px at the default of 18.
     */
    private var fontSize = 18
    private var articleDetailUrl =
        "https://www.zalsalio.com/wp-json/wp/v2/single/{id}/"
    private var source: String? = ""
    private var postType: String? = ""
    private var postId: String = ""
    /**
     * Index into articleList that the share helpers use to look up the section for their analytics
     * event.
     */
    var selectedPosition = 0
    /**
     * Section name from the "KEY_GA_SECTION" argument. It keys every ad code lookup in
     * loadAdsCallback, where null skips all slots, and it is forwarded to related articles opened
     * from this screen.
     */
    private var section: String? = ""
    /**
     * Entry-point marker from the "from" argument; onChipClick compares it against four fixed
     * values to choose which replaceFragment call opens the tag list.
     */
    private var from: String? = ""
    /**
     * Prefix placed directly before the article id when getLiveBLogData builds the live-blog
     * entries url, so it must carry its own trailing separator.
     */
    var liveBLogApi = ""
    var adSwipeCounter = 0
    var articleList: ArrayList<Item>? = null
    /**
     * Supplies the "is_user_logged_in" flag for share events and is handed to every ad helper
     * call.
     */
    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSingleArticleDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postType = arguments?.getString("post_type")
        section = arguments?.getString("KEY_GA_SECTION")
        // With the two-argument getString, a missing key yields "" rather than null, so the
        // comparisons in onChipClick fall through to their default branch.
        from = arguments?.getString("from", "")
        // The tag list url is built from the menu when a chip is tapped.
        lifecycleScope.launch {
            // Runs in the fragment's own lifecycleScope, not the view's, and assigns on the main
            // thread when getMenu returns; chip taps and the related request use whatever value is
            // present at that moment.
            menuRoot = articleDetailViewModel.getMenu()
        }

        // Without an "item" argument nothing is bound and the layout stays as inflated.
        item = arguments?.getParcelable("item")
        item?.let {
            setData(it)
        }
    }
    /**
     * Opens the related story at position in a new SingleArticleDetailFragmentParent, carrying the
     * position, this screen's section and the story id. With a null list the id, and so "post_id",
     * is null.
     */
    fun callingNewsDetailData(position: Int, relatedList: List<Item>?) {
        val id = relatedList?.get(position)?.id
        val bundle = Bundle()
        bundle.putInt("itemPosition", position)
        bundle.putString("KEY_GA_SECTION", section)
        bundle.putString("post_id", id)

        val fragment = SingleArticleDetailFragmentParent()
        fragment.arguments = bundle
        addFragment(fragment)
    }

    @SuppressLint("ClickableViewAccessibility, ViewModelConstructorInComposable")
    private fun setData(article: Item) {
        // Full HTML page for the body WebView, built below from the dark or light template; the
        // live-blog call also receives it.
        var doc: String = ""
        // Page template for dark mode. The article body replaces the "<=content=>" marker, and the
        // text is wrapped in white. cssLight differs only in the black text colour.
        val css = """<html><head><link rel="stylesheet" href="file:///android_asset/liveblog_fe.css"/>
<script src="file:///android_asset/jquery-3.5.1.min.js"></script>
<script async defer src="https://www.instagram.com/embed.js"></script><script async src="https://platform.twitter.com/widgets.js" charset="utf-8"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url("file:///android_asset/roboto_regular.ttf");} @font-face {font-family: 'Roboto'; src: url("file:///android_asset/roboto_regular.ttf");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:${fontSize + 4}px;} h2{font-family: 'Roboto'; font-size:${fontSize + 4}px;}</style></head><body><font color="white"><=content=></font></body></html>"""
        val cssLight = """<html><head><link rel="stylesheet" href="file:///android_asset/liveblog_fe.css"/>
<script src="file:///android_asset/jquery-3.5.1.min.js"></script>
<script async defer src="https://www.instagram.com/embed.js"></script><script async src="https://platform.twitter.com/widgets.js" charset="utf-8"></script><style>iframe{width:100%;} a {color:#4995e3; text-decoration:none} .article-image figure{margin:0;padding:0;margin-left:-15px;margin-right:-15px;} img{width:100%; height:auto} .article-image figure img{width:100%; height:auto} .article-image figure .article-caption{margin-top:10px;padding-left:15px;padding-right:15px; font-size:16;display:inline-block;color:#9F9F9F;line-height: 18px}  @font-face {font-family: 'Roboto'; src: url("file:///android_asset/roboto_regular.ttf");} @font-face {font-family: 'Roboto'; src: url("file:///android_asset/roboto_regular.ttf");} body{font-family: 'Roboto' !important;padding-left:7px;padding-right:7px;line-height: 28px} b{font-family: 'Roboto'; font-size:${fontSize + 4}px;} h2{font-family: 'Roboto'; font-size:${fontSize + 4}px;}</style></head><body><font color="black"><=content=></font></body></html>"""
        // Only the first image is used. An empty images list makes get(0) throw, and the empty
        // catch then leaves the picture and caption as the layout defines them.
        try {
            if (article.images?.get(0)?.mediumImage != null) {
                Glide.with(requireActivity()).load(article.images?.get(0)?.mediumImage)
                    .into(binding.articleContent.ivMainPicture)
            }

            // Any value other than the empty string (compared ignoring case) is rendered as HTML
            // and the caption is shown; an empty string hides it.
            if (!article.images?.get(0)?.altText.equals("", ignoreCase = true)) {
                binding.articleContent.tvCaption.text =
                    Html.fromHtml(article.images?.get(0)?.altText)
                binding.articleContent.tvCaption.visibility = View.VISIBLE
            } else {
                binding.articleContent.tvCaption.visibility = View.GONE
            }

        } catch (_: Exception) {
        }
        // Builds a comma-separated writer list, so names "A" and "B" give "A, B". While writtenBy
        // is still empty, the next name starts the list without a comma, so a leading null or
        // empty name adds nothing.
        if (!article.byline.isNullOrEmpty()) {
            var writtenBy = ""
            for (i in 0 until (article.byline?.size ?: 0)) {
                if (!writtenBy.equals("", ignoreCase = true)) {
                    writtenBy += ", " + (article.byline?.get(i)?.name ?: "")
                } else {
                    writtenBy = article.byline?.get(i)?.name ?: ""
                }
            }
            // If every name was empty, the update line keeps its previous text.
            if (!writtenBy.equals("", ignoreCase = true)) {
                val separator = "&#8226;"
                // The inner fromHtml turns the bullet entity into its character. Concatenating the
                // outer Spanned onto "Written By - " turns it into plain text: the writers, three
                // spaces, the bullet, a space, then getTimeAgo's relative time.
                binding.articleContent.tvUpdateText.text =
                    "Written By - " + Html.fromHtml(
                        writtenBy + "   " + Html.fromHtml(separator) + " " + AppUtil.NetworkUtils.getTimeAgo(
                            article.updationdate
                        )
                    )
            }
        } else {
            // Without bylines, the line shows only the relative update time.
            binding.articleContent.tvUpdateText.text =
                AppUtil.NetworkUtils.getTimeAgo(article.updationdate)
        }
        // Whitespace-only section names count as missing, so "  " hides the label just as null
        // does.
        if (!article.parentsection.isNullOrEmpty() && article.parentsection?.trim()
                ?.isNotEmpty() == true
        ) {
            binding.articleContent.tvCategory.text = article.parentsection
            binding.articleContent.tvCategory.visibility = View.VISIBLE
        } else {
            binding.articleContent.tvCategory.visibility = View.GONE
        }
        try {
            binding.articleContent.tvTitle.text = Html.fromHtml(article.headline)
            binding.articleContent.tvDesc.text = Html.fromHtml(article.introduction)

            binding.articleContent.webView3.settings.pluginState = WebSettings.PluginState.ON
            binding.articleContent.webView3.settings.javaScriptEnabled = true
            binding.articleContent.webView3.settings.allowFileAccess = true
            binding.articleContent.webView3.settings.domStorageEnabled = true
            binding.articleContent.webView3.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            binding.articleContent.webView3.settings.cacheMode = WebSettings.LOAD_NO_CACHE

            // The WebView default size matches the px sizes in the template, which were computed
            // from the same fontSize.
            binding.articleContent.webView3.settings.defaultFontSize = fontSize
            binding.articleContent.webView3.settings.layoutAlgorithm =
                WebSettings.LayoutAlgorithm.NORMAL
            val body = article.body
            // Dark mode gives both WebViews black backgrounds, makes the headline, introduction
            // and category text white, and uses the white-text template; light mode mirrors this.
            // When body is null the expression yields the text "null", but in that case neither
            // the page load nor the live-blog request runs.
            doc = if (AppUtil.NetworkUtils.isDarkMode(requireActivity())) {
                binding.articleContent.webView3.setBackgroundColor(Color.parseColor("#000000"))
                binding.articleContent.webView4.setBackgroundColor(Color.parseColor("#000000"))
                binding.articleContent.tvTitle.setTextColor(Color.parseColor("#ffffff"))
                binding.articleContent.tvDesc.setTextColor(Color.parseColor("#ffffff"))
                binding.articleContent.tvCategory.setTextColor(Color.parseColor("#ffffff"))
                (if (body != null) css.replace("<=content=>", body) else null).toString()
            } else {
                binding.articleContent.webView3.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.articleContent.webView4.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.articleContent.tvTitle.setTextColor(Color.parseColor("#000000"))
                binding.articleContent.tvDesc.setTextColor(Color.parseColor("#000000"))
                binding.articleContent.tvCategory.setTextColor(Color.parseColor("#000000"))
                (if (body != null) cssLight.replace("<=content=>", body) else null).toString()
            }
            // The client is installed before loadDataWithBaseURL, so it receives the callbacks for
            // the body page.
            binding.articleContent.webView3.webViewClient = object : WebViewClient() {
                // Returning true on every path keeps the WebView from navigating by itself.
                // Offline, a toast is shown and the link is dropped; otherwise any non-empty url
                // goes to urlRedirection.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                        Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_SHORT).show()
                        return true
                    }
                    if (!url.equals("", ignoreCase = true)) {
                        urlRedirection(url)
                    }
                    return true
                }

                // All follow-up work waits for the body page: hiding the spinner, chips, related
                // stories, ads and the live blog are triggered here rather than in setData.
                override fun onPageFinished(view: WebView, url: String) {
                    binding.articleContent.progressBar.visibility =
                        View.GONE
                    if ((article.tags?.size ?: 0) > 0) {
                        binding.articleContent.tagId.visibility = View.VISIBLE
                        // Clearing the group first keeps chips from being duplicated if this
                        // callback fires again.
                        binding.articleContent.topicGroup.removeAllViews()
                        val count = article.tags?.size ?: 0
                        for (i in 0 until count) {
                            val chipview: View = LayoutInflater.from(requireActivity())
                                .inflate(R.layout.item_tag_layout, null, false)
                            val chip = chipview.findViewById<Chip>(R.id.chip)
                            chip.tag = i
                            // The chip shows the trimmed tag name. A null name falls back to the
                            // Int 0, so that chip reads "0".
                            chip.text = "" + (article.tags?.get(i)?.name?.trim()
                                ?: 0)
                            // the chip's tag holds the position of its topic
                            chip.clickWithDebounce {
                                val position = it.tag as Int
                                onChipClick(
                                    article.tags?.get(position)?.name ?: "",
                                    article.tags?.get(position)?.slug ?: ""
                                )
                            }
                            binding.articleContent.topicGroup.addView(chipview)
                        }
                    } else {
                        binding.articleContent.tagId.visibility = View.GONE
                    }
                    // Related stories are keyed by the article id; an empty id skips the request
                    // inside getRelatedListArticles.
                    getRelatedArticles(
                        article.id, binding.articleContent.rvRelated,
                        binding.articleContent.tvTrendingArticlesCategory
                    )
                    // Ad slots are filled only after the body renders, and the section field, not
                    // the article, chooses the ad codes.
                    loadAdsCallback(article.post_url, binding.articleContent.adView.adContainer,binding.articleContent.adsContent1.adViewMid,
                        binding.articleContent.adsContent2.adViewMid,binding.articleContent.adViewMidContainer2)
                    // Only a liveblog value of "yes", in any letter case, shows the live badge,
                    // plays the ripple resource through Glide and loads entries into webView4.
                    if (article.liveblog.equals("yes", ignoreCase = true)) {
                        binding.articleContent.live.visibility = View.VISIBLE
                        Glide.with(requireActivity()).load(R.raw.live_ripple)
                            .into(binding.articleContent.liveRipple)
                        if (body != null) {
                            getLiveBLogData(
                                article.id,
                                fontSize,
                                binding.articleContent.webView4, binding.articleContent.progressBar,
                                doc
                            )
                        }
                    }
                }
            }

            if (body != null) {
                // Relative links in the body resolve against the fixed base URL, which is the
                // origin the page runs under; the final empty string is the history url.
                binding.articleContent.webView3.loadDataWithBaseURL(
                    "https://twitter.com",
                    doc,
                    "text/html",
                    "UTF-8", ""
                )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Appends the id, a fixed "/get-entries/1/" segment, the current epoch time in milliseconds
     * and "/ASC/" to liveBLogApi. With prefix "P/", id "12" and time 5000, the url is
     * "P/12/get-entries/1/5000/ASC/".
     */
    fun getLiveBLogData(
        id: String,
        fontSize: Int,
        webView3: WebView,
        progressBar: ProgressBar,
        content: String,
    ) {
        // Both branches give milliseconds since the epoch; Instant is available only from API 26.
        val nowMillis = if(Build.VERSION.SDK_INT>=26) {
            Instant.now().toEpochMilli()
        } else System.currentTimeMillis()
        getLiveBlogData(
            liveBLogApi + id + "/get-entries/1/" + nowMillis + "/ASC/",
            webView3,
            fontSize,
            progressBar
        )
    }

    /**
     * Gives the live-blog WebView the same settings as the body WebView. Entries are then fetched
     * and rendered only when a context exists and the network is up; otherwise nothing is
     * requested.
     */
    private fun getLiveBlogData(
        url: String,
        webView: WebView,
        fontsize: Int,
        progressBar: ProgressBar,
    ) {
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = true
        webView.settings.domStorageEnabled = true
        webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // This uses the class field fontSize; the fontsize parameter is passed on to
        // loadLiveBlogContent.
        webView.settings.defaultFontSize = fontSize
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        val ctx = context
        if (ctx != null && AppUtil.NetworkUtils.isNetworkAvailable(
                ctx
            )
        ) {
            try {
                // The view's lifecycleScope cancels the request when the view is destroyed.
                // Fetching runs on IO, and rendering switches back to Main because it touches
                // views.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val liveBlogList = articleDetailViewModel.loadLiveBlogFeed(url)
                        withContext(Dispatchers.Main) {
                            loadLiveBlogContent(
                                liveBlogList,
                                this@SingleArticleDetailFragment,
                                fontsize,
                                webView,
                                progressBar
                            )
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // Any failure during the fetch or render hands over to
                            // runLiveBlogPlaceholderTask on the main thread.
                            runLiveBlogPlaceholderTask()
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Opens the article list for a tag. The url is the menu's tag base API, a slash, the relative
     * API, the slug with surrounding spaces and control characters removed, then a trailing slash.
     * Base "B", relative "tags/" and slug " cars " give "B/tags/cars/".
     */
    fun onChipClick(title: String, tagSlug: String) {
        val baseUrl = (menuRoot?.baseAPICalls?.let {
            AppUtil.NetworkUtils.getBaseApi(
                it,
                menuRoot?.detail?.tagposts?.baseAPI,
                menuRoot?.splashscreen?.api_version ?: ""
            )
        }).toString()
        val tagListUrl = baseUrl + "/" + menuRoot?.detail?.tagposts?.relativeAPI + tagSlug.trim { it <= ' ' } + "/"

        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", tagListUrl)
        // The list screen receives an empty topStoriesUrl and analytics key, a header flag, and
        // "articleDetail" as its own from value.
        bundle.putString("topStoriesUrl", "")
        bundle.putBoolean("header", true)
        bundle.putString("KEY_GA_KEY", "")
        bundle.putString("from", "articleDetail")
        val fragment = ArticleListFragment()
        fragment.arguments = bundle
        // For the list, home, auto-list and notification entry points, replaceFragment is called
        // with true; any other origin, including "", uses the default call.
        if (from == "articleList" || from == "home" || from == "autoList" || from == "Notification") {
            replaceFragment(fragment, true)
        } else {
            replaceFragment(fragment)
        }
    }

    /**
     * Public entry point; all the work is in getRelatedListArticles.
     */
    fun getRelatedArticles(
        id: String,
        rvRelated: RecyclerView,
        tvTrendingArticlesCategory: TextView,
    ) {
        getRelatedListArticles(id, rvRelated, tvTrendingArticlesCategory)
    }

    private fun getRelatedListArticles(
        id: String,
        rvRelated: RecyclerView,
        tvRelatedTitle: TextView,
    ) {
        // The hard-coded url is used unless the menu provides both the related base API and its
        // relative path. In that case the url becomes base + "/" + relative, and any exception
        // there keeps the default.
        var articleRelatedUrl = "https://www.zalsalio.com/wp-json/wp/v2/related/{post_id}/"
        try {
            articleRelatedUrl = menuRoot?.baseAPICalls?.let {
                AppUtil.NetworkUtils.getBaseApi(
                    it,
                    menuRoot?.detail?.related?.baseAPI,
                    menuRoot?.splashscreen?.api_version ?: ""
                )
            }?.let { base ->
                menuRoot?.detail?.related?.relativeAPI?.let { "$base/$it" }
            } ?: articleRelatedUrl
        } catch (_: Exception) {
        }

        // The heading is set before the request, so it shows even when the fetch fails.
        tvRelatedTitle.text = "Related Stories"
        // Captured by the adapter listener and assigned only after a successful fetch. Callbacks
        // read the list as it stands at the moment of the tap, and it is null before the fetch
        // completes.
        var relatedList: List<Item>? = null
        val adapter = RelatedAdapter(object : RelatedAdapter.RelatedListListener {
            // Taps open the story through callingNewsDetailData, using the position within
            // relatedList.
            override fun onItemClick(selectedPosition: Int, titleTv: TextView) {
                callingNewsDetailData(selectedPosition, relatedList)
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                // Bookmark handling runs in the fragment's lifecycleScope and receives this
                // fragment and the icon view.
                lifecycleScope.launch {
                    handleBookmarkClick(
                        relatedList,
                        selectedPosition,
                        this@SingleArticleDetailFragment,
                        ivBookmark
                    )
                }
            }

            override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView, titleTv: TextView) {
                lifecycleScope.launch {
                    // The icon state is settled asynchronously by updateBookmarkIcon, using the
                    // same list and position.
                    updateBookmarkIcon(
                        relatedList,
                        selectedPosition,
                        ivBookmark,
                        this@SingleArticleDetailFragment
                    )
                }
            }

            // The share flow opens only when both headline and url exist. The Article_detail_share
            // event is sent either way, tagged with login state and the story's section ("" if
            // missing).
            override fun onItemShareClick(selectedPosition: Int) {
                val headLine = relatedList?.get(selectedPosition)?.headline
                val postUrl = relatedList?.get(selectedPosition)?.post_url
                val id = relatedList?.get(selectedPosition)?.id
                try {
                    if (headLine != null && postUrl != null) {
                        AppUtil.NetworkUtils.shareWithDynamicLink(
                            requireActivity(),
                            headLine,
                            postUrl,
                            id
                        )
                    }
                } catch (e: Exception) {
                }

                val eventList = java.util.ArrayList<EventModel>()
                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                    eventList.add(EventModel("User_type", "Logged in"))
                } else {
                    eventList.add(EventModel("User_type", "Not logged in"))
                }
                val section = relatedList?.get(selectedPosition)?.parentsection ?: ""
                eventList.add(EventModel("Section", section))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(),
                    "Article_detail_share",
                    eventList
                )
            }

        })
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(
            context, R.anim.layout_animation_fall_down
        )
        rvRelated.layoutAnimation = animation
        rvRelated.adapter = adapter
        rvRelated.layoutManager = LinearLayoutManager(context)
        val ctx = context
        if (ctx != null && AppUtil.NetworkUtils.isNetworkAvailable(
                ctx
            )
        ) {
            // An empty id skips the request, leaving the adapter empty and the heading in place.
            if (!id.equals("", ignoreCase = true)) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    try {

                        // The non-greedy pattern replaces every brace-enclosed placeholder with
                        // the id, then "0/15/" is appended. "…/related/{post_id}/" with id "42"
                        // becomes "…/related/42/0/15/".
                        var relatedUrl = articleRelatedUrl.replace(
                            "\\{.*?\\}".toRegex(),
                            id
                        ) + "0/15/"
                        val list = articleDetailViewModel.getRelatedFeed(relatedUrl)
                        withContext(Dispatchers.Main) {
                            // updateRelatedList receives an ObjectRef along with the adapter;
                            // whatever it leaves in ref.element becomes relatedList for the click
                            // callbacks.
                            val ref = Ref.ObjectRef<List<Item>?>()
                            updateRelatedList(ref, list, this@SingleArticleDetailFragment, adapter)
                            relatedList = ref.element
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            // Any failure during the fetch or update ends in
                            // runRelatedPlaceholderTask on the main thread.
                            runRelatedPlaceholderTask()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills three ad slots, each keyed by section and a slot index: 0 for a top sticky ad in
     * adsView, 2 for a mid-article ad in adViewMid2 with its container, 3 for a sticky ad in the
     * bottom container. It runs only while the fragment is attached to an activity. A null section
     * skips all three slots, and a null code skips that one slot.
     */
    fun loadAdsCallback(postUrl: String?, adsView: RelativeLayout, adViewMid: RelativeLayout,
                        adViewMid2: RelativeLayout, adViewMidContainer2: RelativeLayout,) {
        if (activity != null && isAdded) {
            var adCode: String?
            section?.let {
                adCode = AdsPublic.ShowAds.getAdCode(
                    it,
                    0,
                    feSharedPreference
                )
                adCode?.let {
                    AdsPublic.ShowAds.loadTopStickyAd(activity, adsView, it,feSharedPreference)
                }
            }
            section?.let {
                adCode = AdsPublic.ShowAds.getAdCode(
                    it,
                    2,
                    feSharedPreference
                )
                adCode?.let {
                    AdsPublic.ShowAds.loadAdArticlePageMid(
                        requireActivity(), adViewMid2, it,
                        feSharedPreference, adViewMidContainer2)
                }
            }
            section?.let {
                adCode = AdsPublic.ShowAds.getAdCode(
                    it,
                    3,
                    feSharedPreference
                )
                adCode?.let {
                    AdsPublic.ShowAds.loadTopStickyAd(activity, binding.adViewBottom.adContainer, it,feSharedPreference)
                }
            }
        }
    }

    /**
     * Shares through the shareWhatsapp helper, then sends an Article_detail_share analytics event.
     */
    private fun shareWhatsApp(headLine: String, postUrl: String, postId: String) {
        AppUtil.NetworkUtils.shareWhatsapp(
            feSharedPreference,
            requireActivity(),
            headLine,
            postUrl,
            postId
        )
        val eventList = java.util.ArrayList<EventModel>()
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            eventList.add(EventModel("User_type", "Logged in"))
        } else {
            eventList.add(EventModel("User_type", "Not logged in"))
        }
        // The section comes from articleList at selectedPosition, or "" when articleList is null.
        val section = articleList?.get(selectedPosition)?.parentsection ?: ""
        eventList.add(EventModel("Section", section))
        val arrayList = ArrayList<EventModel>()
        AppUtil.NetworkUtils.sendMoEngageProperty(
            requireActivity(),
            "Article_detail_share",
            arrayList
        )
    }

    /**
     * Shares through the shareOnFacebook helper, then sends the same Article_detail_share event.
     */
    private fun shareFb(headLine: String, postUrl: String, postId: String) {
        AppUtil.NetworkUtils.shareOnFacebook(
            feSharedPreference,
            requireActivity(),
            headLine,
            postUrl,
            postId
        )
        val eventList = java.util.ArrayList<EventModel>()
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            eventList.add(EventModel("User_type", "Logged in"))
        } else {
            eventList.add(EventModel("User_type", "Not logged in"))
        }
        val section = articleList?.get(selectedPosition)?.parentsection ?: ""
        eventList.add(EventModel("Section", section))
        val arrayList = ArrayList<EventModel>()
        AppUtil.NetworkUtils.sendMoEngageProperty(
            requireActivity(),
            "Article_detail_share",
            arrayList
        )
    }

    /**
     * Shares through the shareTwitter helper, then sends the same Article_detail_share event.
     */
    private fun shareX(headLine: String, postUrl: String, postId: String) {
        AppUtil.NetworkUtils.shareTwitter(
            feSharedPreference,
            requireActivity(),
            headLine,
            postUrl,
            postId
        )
        val eventList = java.util.ArrayList<EventModel>()
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            eventList.add(EventModel("User_type", "Logged in"))
        } else {
            eventList.add(EventModel("User_type", "Not logged in"))
        }
        val section = articleList?.get(selectedPosition)?.parentsection ?: ""
        eventList.add(EventModel("Section", section))
        val arrayList = ArrayList<EventModel>()
        AppUtil.NetworkUtils.sendMoEngageProperty(
            requireActivity(),
            "Article_detail_share",
            arrayList
        )
    }
    /**
     * Routes a link tapped in the body. A url that, once trimmed, equals one fixed root url or is
     * blank takes the first branch. "mailto:" links open a mail composer. Other links leave the
     * app unless they start with the site prefix; those get a post id extracted so the story opens
     * natively, falling back to an in-app web page.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun urlRedirection(url: String) {
        try {
            if (url.trim { it <= ' ' }.equals("https://twitter.com/", ignoreCase = true) ||
                url.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                if (!url.startsWith("https://www.zalsalio.com/")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    // The webview=true flag is added once, joined with "?" or "&" as needed.
                    // "…/page" becomes "…/page?webview=true", and "…/page?a=1" becomes
                    // "…/page?a=1&webview=true".
                    val addWebviewParamUrl: String = if (!url.contains("webview=true")) {
                        "$url${if ("?" in url) "&" else "?"}webview=true"
                    } else {
                        url
                    }
                    val bundle = Bundle()
                    bundle.putString("url", addWebviewParamUrl)
                    bundle.putString("cat", "")
                    val fragment = WebViewFragment()
                    fragment.arguments = bundle
                    addFragment(fragment)
                }
            } else if (url.startsWith("mailto:")) {
                val mailTo = "mailto:"
                val mailIntent = Intent(Intent.ACTION_SEND)
                val email = url.substring(mailTo.length, url.length)
                mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                mailIntent.putExtra(Intent.EXTRA_TEXT, "")
                mailIntent.type = "message/rfc822"
                context?.startActivity(mailIntent)
            } else {
                if (!url.startsWith("https://www.zalsalio.com/")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } else {
                    // Site links containing a hyphen are treated as story links. Four extraction
                    // attempts run in order, and each later one runs only while the id is not a 6-
                    // to 9-digit numeric string.
                    if (url.contains("-")) {
                        // collect the digits that precede the url's last character
                        var postId = ""
                        val chars = url.toCharArray()
                        // Starting one before the end skips a trailing slash. For a url ending in
                        // "-1234567/", the loop reads 7, 6, … back to the hyphen and yields
                        // "1234567".
                        var i = chars.size - 2
                        while (i > -1) {
                            val c = chars[i]
                            if (c !in '0'..'9') {
                                break
                            }
                            postId = c + postId
                            i--
                        }
                        if (postId.length !in 6..9 ||
                            !AppUtil.NetworkUtils.isNumeric(postId)) {
                            // Second attempt: the text between the last hyphen and the final
                            // character.
                            postId = url.substring(
                                url.lastIndexOf("-") + 1, url.length - 1)
                        }
                        if (postId.length !in 6..9 ||
                            !AppUtil.NetworkUtils.isNumeric(postId)) {
                            // Third attempt: the last non-empty path segment, since the empty
                            // piece after a closing slash is dropped.
                            val urlSplit = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            postId = urlSplit[urlSplit.size - 1]
                        }
                        if (postId.length !in 6..9 ||
                            !AppUtil.NetworkUtils.isNumeric(postId)) {
                            // Last attempt: scans every digit run and keeps the last one with 6 to
                            // 9 digits, because each later match overwrites postId.
                            val pattern = Pattern.compile("\\d+")
                            val matcher = pattern.matcher(url)
                            while (matcher.find()) {
                                val currentId = matcher.group()
                                if (currentId.length in 6..9) {
                                    postId = currentId
                                }
                            }
                        }
                        // The path decides the destination type; a url matching none of the
                        // markers is treated as an article.
                        val postType = if (url.contains("/videos/") || url.contains("/news-video/")) {
                            "video"
                        } else if (url.contains("/audio/")) {
                            "audio"
                        } else if (url.contains("/photos/") || url.contains("/picture-gallery/")) {
                            "photo"
                        } else {
                            "article"
                        }
                        // Same 6–9 digit rule as the attempts above, written as a length greater
                        // than 5 and less than 10. Ids that pass open in the app, and the rest
                        // fall back to the web page.
                        if (!postId.trim { it <= ' ' }.equals("", ignoreCase = true) &&
                            postId.length > 5 &&
                            postId.length < 10 &&
                            AppUtil.NetworkUtils.isNumeric(postId)
                        ) {
                            openStoryInApp(postType, postId, url)
                        } else {
                            val addWebviewParamUrl: String = if (!url.contains("webview=true")) {
                                "$url${if ("?" in url) "&" else "?"}webview=true"
                            } else {
                                url
                            }
                            val bundle = Bundle()
                            bundle.putString("url", addWebviewParamUrl)
                            bundle.putString("cat", "")
                            val fragment = WebViewFragment()
                            fragment.arguments = bundle
                            addFragment(fragment)
                        }
                    } else {
                        // Site links without a hyphen go straight to the in-app web page.
                        val addWebviewParamUrl: String = if (!url.contains("webview=true")) {
                            "$url${if ("?" in url) "&" else "?"}webview=true"
                        } else {
                            url
                        }
                        val bundle = Bundle()
                        bundle.putString("url", addWebviewParamUrl)
                        bundle.putString("cat", "")
                        val fragment = WebViewFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Opens the detail screen for the given type. Audio starts PodcastActivity; photo, video and
     * article add their fragments with "Webview" analytics labels; any other type opens the web
     * page. Exceptions are swallowed, so a failed open does nothing.
     */
    private fun openStoryInApp(type: String?, postId: String, url: String) {
        try {
            if (!type.isNullOrEmpty() && !type.equals("", ignoreCase = true)) {
                when (type.lowercase(Locale.getDefault())) {
                    "audio" -> {
                        // toInt stays in range for ids arriving from urlRedirection, since 9
                        // digits at most remain below Int's limit of 2147483647.
                        val intent = Intent(requireContext(), PodcastActivity::class.java)
                            .putExtra("id", postId.toInt())
                            .putExtra("from", "Webview article")
                            .putExtra("source", "Webview article")
                        startActivity(intent)
                        // Passing 0 for both animations switches off the activity transition.
                        requireActivity().overridePendingTransition(0, 0)
                    }

                    "photo" -> {
                        try {
                            val bundle = Bundle()
                            bundle.putString("post_id", postId)
                            bundle.putString("post_type", "photo")
                            bundle.putString("KEY_GA_SOURCE", "Webview photo")
                            bundle.putString("KEY_GA_SECTION", "Webview photo")
                            val fragment = PhotoDetailFragment()
                            fragment.arguments = bundle
                            addFragment(fragment)
                        } catch (e: Exception) {
                            // If adding the photo screen throws, a visible progress bar on this
                            // screen is hidden.
                            if (binding.progressBar.visibility == View.VISIBLE) {
                                binding.progressBar.visibility = View.GONE
                            }
                        }
                    }

                    "video" -> {
                        val bundle = Bundle()
                        bundle.putString("post_id", postId)
                        bundle.putString("post_type", type)
                        bundle.putString("KEY_GA_SOURCE", "Webview video")
                        bundle.putString("KEY_GA_SECTION", "Webview video")
                        val fragment = VideoFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    "article" -> {
                        val bundle = Bundle()
                        bundle.putString("post_id", postId)
                        // The article screen receives "Webview article" as its post type rather
                        // than "article".
                        bundle.putString("post_type", "Webview article")
                        bundle.putString("KEY_GA_SOURCE", "Webview article")
                        bundle.putString("KEY_GA_SECTION", "Webview article")
                        val parentFragment = SingleArticleDetailFragmentParent()
                        parentFragment.arguments = bundle
                        addFragment(parentFragment)
                    }

                    else -> {
                        val addWebviewParamUrl: String = if (!url.contains("webview=true")) {
                            "$url${if ("?" in url) "&" else "?"}webview=true"
                        } else {
                            url
                        }
                        val bundle = Bundle()
                        bundle.putString("url", addWebviewParamUrl)
                        bundle.putString("cat", "")
                        val fragment = WebViewFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both WebViews are destroyed while binding is still set; nulling _binding first would
        // make these lookups throw.
        binding.articleContent.webView3.destroy()
        binding.articleContent.webView4.destroy()
        _binding = null
    }
    /**
     * Null becomes the empty string; any other value is returned unchanged.
     */
    fun getSocialShare(socialShare: String?): String {
        return socialShare ?: ""
    }

}
