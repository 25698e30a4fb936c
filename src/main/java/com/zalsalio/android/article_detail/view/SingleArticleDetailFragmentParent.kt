/*
 * Shows a swipeable pager of article details, starting from a list passed in the arguments or from
 * a single post id, and handles bookmarking, font size, sharing, analytics and ads around it.
 * onViewCreated reads the arguments, wires the buttons and calls initViews, which builds the pager
 * adapter and calls getArticle. getArticle asks ArticleDetailViewModel for the full article, then
 * its LiveData observer writes the result into articleList, hands a copy to the adapter and jumps
 * to selectedPosition. selectedPosition and articleList are shared by the bookmark, share and
 * page-change handlers, so each acts on the page currently shown. Swipe counts and stored
 * timestamps control when the thumbnail and interstitial ads load.
 */
package com.zalsalio.android.article_detail.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.adapter.ArticleDetailFragmentStateAdapter
import com.zalsalio.android.article_detail.viewmodel.ArticleDetailViewModel
import com.zalsalio.android.databinding.FragmentSingleArticleDetailParentBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.ed.OguryThumbnailGravity
import com.ogury.mobileads.OguryThumbnailAdForGam
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects feSharedPreference, which onViewCreated reads right away, so the fragment must be
 * created through Hilt.
 */
@AndroidEntryPoint
class SingleArticleDetailFragmentParent : Hilt_SingleArticleDetailFragmentParent() {

    /**
     * Pager data: either the parcelable list from the arguments, or a one-item list built from the
     * fetched article when only a post id was given.
     */
    private var articleList: ArrayList<Item>? = null
    private var menuRoot: MenuRoot? = null
    private var isNightMode = false
    private var fontSize = 18
    private var outerPosition = 0
    /**
     * Index of the page in view; the page-change callback updates it and getArticle uses it as the
     * slot to overwrite.
     */
    var selectedPosition = 0
    private var from: String? = ""
    /**
     * Counts page selections for the lifetime of this fragment and is never reset, so the
     * interstitial check fires at most once per instance.
     */
    var adSwipeCounter = 0
    private var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    private var thumbnailAd: OguryThumbnailAdForGam? = null

    private var _binding: FragmentSingleArticleDetailParentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The {id} placeholder is swapped for a post id by a regex before each fetch, e.g. id 42 gives
     * a path ending in single/42/.
     */
    private var articleDetailUrl = "https://www.news.example/wp-json/wp/v2/single/{id}/"

    private var section: String? = ""
    private var postType: String? = ""
    private var postId: String? = ""
    private var source: String? = ""
    /**
     * Scoped to this fragment, so the observer in getArticle and the bookmark handlers share one
     * instance.
     */
    private val articleDetailViewModel: ArticleDetailViewModel by viewModels()
    private var articleDetailFragmentStateAdapter: ArticleDetailFragmentStateAdapter? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private var liveBLogApi = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSingleArticleDetailParentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fontSize starts at 18, so this takes the else branch and parses the saved preference as
        // an Int.
        fontSize = if (fontSize == 0)
            "18".toInt()
        else
            feSharedPreference.getAllPreferenceTypeString("setting_font_size").toInt()

        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        isNightMode = context?.let { NetworkUtils.isDarkMode(it) } ?: false

        // Arguments decide the mode: a list plus a position opens that list, while a missing list
        // falls back to fetching the single post_id.
        articleList = arguments?.getParcelableArrayList("listingDataItem")
        postType = arguments?.getString("post_type")
        section = arguments?.getString("KEY_GA_SECTION")
        from = arguments?.getString("from", "")
        selectedPosition = arguments?.getInt("itemPosition") ?: 0
        outerPosition = arguments?.getInt("outerPosition") ?: 0
        if (articleList == null) {
            if (requireArguments().containsKey("post_id")) {
                postId = requireArguments().getString("post_id")
                postId?.let {
                    // The non-greedy pattern replaces only the {id} placeholder, leaving the rest
                    // of the URL intact.
                    getArticle(articleDetailUrl.replace(Regex("\\{.*?\\}"), it))
                }
            }
        }

        // Preference values are compared as the text yes; any other value, including the default
        // no, skips the thumbnail ad.
        if (feSharedPreference.getAllPreferenceTypeString("PREF_ENABLE_OGURY_ADS", true, "no") == "yes") {
            loadOguryThumbnailAd()
        }

        initViews()
        binding.progressBar.visibility = View.VISIBLE

        // Toggles the bookmark of the page in view: a null result from getBookmark means it is not
        // saved yet, so it is inserted, otherwise it is removed.
        binding.ivSave.setOnClickListener {
            val list = articleList
            lifecycleScope.launch {
                // getBookmark is called inside a coroutine because the view model exposes it as a
                // lookup run off the click handler.
                if (list?.get(selectedPosition)?.let { articleDetailViewModel.getBookmark(it.id) } == null) {
                    binding.ivSave.isSelected = true
                    Toast.makeText(context, "Article Saved", Toast.LENGTH_SHORT).show()

                    articleDetailViewModel.insertBookmark(list?.get(selectedPosition))
                } else {
                    binding.ivSave.isSelected = false
                    Toast.makeText(context, "Article Removed", Toast.LENGTH_SHORT).show()
                    articleDetailViewModel.removeBookmark(list!![selectedPosition].id)
                }
            }
        }

        binding.textsmallest.setOnClickListener {
            changeTextsize(binding.textsmallest, "14")
        }
        binding.textsmall.setOnClickListener {
            changeTextsize(binding.textsmall, "16")
        }
        binding.textnormal.setOnClickListener {
            changeTextsize(binding.textnormal, "18")
        }
        binding.textbig.setOnClickListener {
            changeTextsize(binding.textbig, "20")
        }
        binding.textbiggest.setOnClickListener {
            changeTextsize(binding.textbiggest, "22")
        }


        // Toggles the size picker and re-highlights the option matching the current fontSize each
        // time.
        binding.ivTextSize.clickWithDebounce {
            if (binding.textsizeLayout.visibility == View.VISIBLE) {
                binding.textsizeLayout.visibility = View.GONE
            } else {
                binding.textsizeLayout.visibility = View.VISIBLE
            }

            showSelectedTextSize(fontSize)

        }
        // Sharing needs both headline and post URL; if either is missing nothing happens.
        binding.ivShare.setOnClickListener {
            val headline = articleList?.get(selectedPosition)?.headline
            val postUrl = articleList?.get(selectedPosition)?.post_url
            val id = articleList?.get(selectedPosition)?.id
            if (headline != null && postUrl != null) {
                NetworkUtils.shareWithDynamicLink(requireActivity(), headline, postUrl, id)
            }
        }

        // The fragment must be hosted in HomeActivity; the cast throws otherwise.
        val homeActivity = (activity as HomeActivity)

        binding.vpArticle.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val list = articleList
                // previousPosition is captured before overwriting selectedPosition so the
                // direction of the swipe can be told.
                val previousPosition = selectedPosition
                selectedPosition = position
                val events = ArrayList<EventModel>()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in",
                        false
                    )
                ) {
                    events.add(EventModel("User_type", "Logged in"))
                } else {
                    events.add(EventModel("User_type", "Not logged in"))
                }

                // A lower new index means the user swiped back, e.g. 3 to 2 reports the
                // previous-story event, 2 to 3 the next-story event.
                if (previousPosition > position) {
                    NetworkUtils.sendMoEngageProperty(
                        requireActivity(),
                        "Article_detail_previous_story",
                        events
                    )
                } else {
                    NetworkUtils.sendMoEngageProperty(
                        requireActivity(),
                        "Article_detail_next_story",
                        events
                    )
                }

                // The section is only reported when the article has a non-empty one
                val parentSection = articleList?.get(position)?.parentsection
                if (parentSection != null && !parentSection.equals("", true)) {
                    events.add(EventModel("Section", parentSection))
                }
                // The same events list already holds User_type and, when present, Section, so this
                // swipe event carries both.
                NetworkUtils.sendMoEngageProperty(
                    requireContext(),
                    "Article_swipe",
                    events
                )

                // Restores the bookmark icon for the newly shown article, since the icon state
                // belongs to the page and not the fragment.
                viewLifecycleOwner.lifecycleScope.launch {
                    binding.ivSave.isSelected =
                        list?.get(position)?.let { articleDetailViewModel.getBookmark(it.id) } != null
                }

                // With ads enabled, the interstitial is requested only when this counter equals
                // exactly 2, i.e. on the second page selection.
                adSwipeCounter++
                if (feSharedPreference.getAllPreferenceTypeString("PREF_ENABLE_OGURY_ADS", true, "no") == "yes"
                    && adSwipeCounter == 2
                ) {
                    loadOguryInterstitialAd()
                }

                if (context != null) {
                    // The screen label combines id and action, e.g. id 42 yields 42|Swipe.
                    val id = articleList?.get(selectedPosition)?.id
                    NetworkUtils.sendScreensGAFirebaseArticleDetail(
                        requireActivity(),
                        source,
                        section,
                        "$id|Swipe"
                    )
                }

                postType?.let {
                    homeActivity.sendGAEvent(
                        it, "Load Story",
                        "Article : " + articleList?.get(position)?.headline
                    )
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    /**
     * Builds the pager adapter and starts the first fetch; any exception thrown during setup is
     * caught and ignored, leaving the view as far as it got.
     */
    private fun initViews() {
        try {
            if (arguments != null) {
                // Without an is_live key the normal pager with tabs is built; with it only the
                // adapter is set and the article is fetched directly.
                if (!(requireArguments().containsKey("is_live"))) {
                    // toString on a null id gives the text null, so postId holds that when there
                    // is no list; getArticle is only called in this branch when the list exists.
                    val articleId = articleList?.get(selectedPosition)?.id.toString()
                    postId = articleId
                    articleDetailFragmentStateAdapter =
                        ArticleDetailFragmentStateAdapter(
                            childFragmentManager,
                            viewLifecycleOwner.lifecycle
                        )
                    binding.vpArticle.adapter = articleDetailFragmentStateAdapter
                    binding.vpArticle.adapter = articleDetailFragmentStateAdapter
                    // Keeps two pages on each side of the current one alive, so nearby articles
                    // are ready before the user swipes.
                    binding.vpArticle.offscreenPageLimit = 2
                    binding.tabLayout.attachToPager(binding.vpArticle)
                    if (articleList != null) {
                        getArticle(articleDetailUrl.replace(Regex("\\{.*?\\}"), articleId))
                        // Tabs are shown only when there is more than one article to swipe
                        // between.
                        if (articleList != null && (articleList as ArrayList<*>).size > 1) {
                            binding.tabLayout.visibility = View.VISIBLE
                        }
                    }

                } else {
                    articleDetailFragmentStateAdapter =
                        ArticleDetailFragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
                    binding.vpArticle.adapter = articleDetailFragmentStateAdapter
                    postId = articleList?.get(selectedPosition)?.id.toString()
                    getArticle(articleDetailUrl.replace(Regex("\\{.*?\\}"), postId!!))

                }

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Resets all five size options to the theme text color, highlights the chosen one, saves the
     * choice and updates fontSize so the picker highlights it when reopened.
     */
    private fun changeTextsize(textView: TextView?, fontSizeText: String) {
        val array = context?.obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))
        val textColor: Int? = array?.getColor(0, 0)
        // Styled attribute arrays must be recycled after reading, which is done right after the
        // color is taken.
        array?.recycle()

        textColor?.let {
            binding.apply {
                textsmallest.setTextColor(it)
                textsmall.setTextColor(it)
                textnormal.setTextColor(it)
                textbig.setTextColor(it)
                textbiggest.setTextColor(it)
            }
        }

        val events = ArrayList<EventModel>()
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "is_user_logged_in",
                false
            )
        ) {
            events.add(EventModel("User_type", "Logged in"))
        } else {
            events.add(EventModel("User_type", "Not logged in"))
        }
        NetworkUtils.sendMoEngageProperty(requireActivity(), "Article_detail_font_story", events)

        textView?.setTextColor(resources.getColor(R.color.textsize_selected))
        feSharedPreference.setAllPreferenceTypeString("setting_font_size", fontSizeText)
        // Keeps the field in step with the stored preference, e.g. tapping textbig stores 20 and
        // sets fontSize to 20.
        fontSize = fontSizeText.toInt()

    }


    /**
     * Returns early only when a context exists and the network is down; otherwise starts the load
     * and observes its result for as long as the view lives.
     */
    private fun getArticle(url: String) {
        if (context != null && !NetworkUtils.isNetworkAvailable(requireContext())) {
            return
        }
        articleDetailViewModel.loadArticleDetailFeed(url)
        articleDetailViewModel.articleDetailFeedLiveData.observe(viewLifecycleOwner) { listhome ->


            if (listhome != null) {
                // The progress bar is hidden only once a non-null result arrives, so it stays
                // visible while the load is pending.
                binding.progressBar.visibility = View.GONE
            }

            val isliveBlog = articleList?.get(selectedPosition)?.liveblog.equals("yes", true)

            if (articleList != null) {
                articleList?.let { list ->
                    val item = listhome?.get(0)?.items?.get(0)
                    // The fetched full article replaces the entry at selectedPosition only when
                    // that index is in range, e.g. list size 5 with position 2 overwrites entry 2,
                    // while position 7 changes nothing.
                    selectedPosition.takeIf { it >= 0 && it < list.size }?.let { index ->
                        item?.let { list[index] = it }
                    }
                }


                val homeActivity = activity as HomeActivity
                postType?.let {
                    homeActivity.sendGAEvent(
                        it,
                        "Load Story",
                        "Article : " + articleList?.get(selectedPosition)?.headline
                    )
                }
            } else {
                // Post-id mode: the list is built from the first fetched item so the pager has
                // exactly one page.
                articleList = ArrayList()
                listhome?.get(0)?.items?.let { articleList?.add(it[0]) }

                if (listhome != null) {

                    // A web post is tagged with its parent section for analytics; every other post
                    // type is reported as Notification.
                    postType = if (postType.equals("web", true)) {
                        listhome[0].items?.get(0)?.parentsection
                    } else {
                        "Notification"
                    }

                }

            }
            // A copy of the list is passed to the adapter, so later in-place edits to articleList
            // are not seen until the next update.
            articleList?.toMutableList()?.let { articleDetailFragmentStateAdapter?.updateData(it) }

            // Jumps without animation so the pager lands directly on the chosen article after the
            // data changes.
            binding.vpArticle.setCurrentItem(selectedPosition, false)

        }
    }

    /**
     * Same reset-then-highlight as changeTextsize but without saving; a fontSize other than 14,
     * 16, 18, 20 or 22 leaves no option highlighted.
     */
    private fun showSelectedTextSize(fontSize: Int) {
        val array = context?.obtainStyledAttributes(intArrayOf(R.attr.itemTextColor))
        val textColor: Int? = array?.getColor(0, 0)
        array?.recycle()

        textColor?.let {
            binding.apply {
                textsmallest.setTextColor(it)
                textsmall.setTextColor(it)
                textnormal.setTextColor(it)
                textbig.setTextColor(it)
                textbiggest.setTextColor(it)
            }
        }

        when (fontSize.toString()) {
            "14" -> binding.textsmallest.setTextColor(resources.getColor(R.color.textsize_selected))
            "16" -> binding.textsmall.setTextColor(resources.getColor(R.color.textsize_selected))
            "18" -> binding.textnormal.setTextColor(resources.getColor(R.color.textsize_selected))
            "20" -> binding.textbig.setTextColor(resources.getColor(R.color.textsize_selected))
            "22" -> binding.textbiggest.setTextColor(resources.getColor(R.color.textsize_selected))
        }
    }

    /**
     * Loads only when the article-shown flag is no and the last show is older than 432,000,000 ms,
     * which is 5 × 86,400,000 ms.
     */
    private fun loadOguryThumbnailAd() {
        val lastUpdateTime = feSharedPreference.getAllPreferenceTypeLong("OGURY_THUMBNAIL_UPDATE_TIME")
        try {
            // Shown at most once every five days
            if (feSharedPreference.getAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_ARTICLE", true, "no") == "no"
                && System.currentTimeMillis() - lastUpdateTime > 432000000L
            ) {
                if (context != null) {
                    // The ad is built from the hosting activity; if the fragment is detached,
                    // thumbnailAd stays null and the later calls do nothing.
                    thumbnailAd = activity?.let { OguryThumbnailAdForGam(it, "/0000000/THUMBNAIL_AD_UNIT_ID") }
                    thumbnailAd?.setListener(object : OguryThumbnailAdListener {
                        override fun onAdLoaded() {
                            activity?.let { thumbnailAd?.show(it) }
                            // Storing the show time and setting the article flag to yes keeps this
                            // method from loading again until the flag returns to no, while the
                            // home flag is reset to no.
                            feSharedPreference.setAllPreferenceTypeLong("OGURY_THUMBNAIL_UPDATE_TIME", System.currentTimeMillis())
                            feSharedPreference.setAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_HOME", "no")
                            feSharedPreference.setAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_ARTICLE", "yes")
                        }

                        override fun onAdDisplayed() {

                        }

                        override fun onAdClosed() {

                        }

                        override fun onAdError(oguryError: OguryError) {

                        }

                        override fun onAdClicked() {
                        }
                    })

                    // Places the thumbnail in the bottom-left corner with an offset of 10 on each
                    // axis before loading.
                    thumbnailAd?.setPosition(OguryThumbnailGravity.BOTTOM_LEFT, 10, 10)
                    thumbnailAd?.load()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Requests a Google Ad Manager interstitial at most once per 86,400,000 ms, i.e. 24 hours,
     * measured from the last successful show.
     */
    private fun loadOguryInterstitialAd() {
        try {
            val lastUpdateTime = feSharedPreference.getAllPreferenceTypeLong("OGURY_INTERSTITIAL_UPDATE_TIME")
            // Shown at most once every 24 hours
            if (System.currentTimeMillis() - lastUpdateTime > 86400000L) {
                val adRequest = AdManagerAdRequest.Builder().build()
                if (context != null) {
                    activity?.let {
                        AdManagerInterstitialAd.load(
                            it, "/0000000/INTERSTITIAL_AD_UNIT_ID", adRequest,
                            object : AdManagerInterstitialAdLoadCallback() {
                                // The load callback runs asynchronously; the ad is shown right
                                // away and the timestamp is saved only when the activity is still
                                // available.
                                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                                    mAdManagerInterstitialAd = interstitialAd
                                    Log.i("TAG", "=====================onAdLoaded")

                                    if (mAdManagerInterstitialAd != null) {
                                        activity?.let { mAdManagerInterstitialAd?.show(it) }
                                        feSharedPreference.setAllPreferenceTypeLong("OGURY_INTERSTITIAL_UPDATE_TIME", System.currentTimeMillis())
                                    }
                                }

                                // A failed load keeps the old timestamp, so the next eligible
                                // swipe can try again.
                                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                    mAdManagerInterstitialAd = null
                                }
                            })
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here and binding must not be
     * read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
