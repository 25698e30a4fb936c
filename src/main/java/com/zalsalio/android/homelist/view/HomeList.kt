/*
 * Runs the home feed screen. It turns the menu configuration into a feed URL, fetches the feed
 * through HomeListViewModel, and routes taps in the feed's nested lists to list screens, detail
 * screens or the podcast activity, logging analytics events on the way. Data moves from
 * menuLiveData to homeApiUrl, then to getHomeFeed and homeFeedLiveData; the feed observer also
 * stores the live TV link and reconciles followed and unfollowed topics in preferences and the
 * database. userCategoriesLiveData then triggers buildHomeList once a non-empty feed is held. Side
 * widgets (market watch, commodity, market insight, the market band web view and the iframe) load
 * on their own from preference values, and all view access goes through _binding, which only
 * exists between onCreateView and onDestroyView.
 */
package com.zalsalio.android.homelist.view

import android.animation.AnimatorSet
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalsalio.android.BaseFragment
import com.zalsalio.android.R
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.audio.view.AllShowDetail
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.auto.view.AutoFragment
import com.zalsalio.android.databinding.FragmentHomeListBinding
import com.zalsalio.android.homelist.adapter.HomeFeedGridAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedMarketInsightAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedPhotoVideoAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedTopStoriesAdapter
import com.zalsalio.android.homelist.adapter.HomeRecyclerViewAdapter
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homelist.model.MarketWatchResponse
import com.zalsalio.android.homelist.model.UserCategories
import com.zalsalio.android.homelist.model.UserCategoriesUnfollow
import com.zalsalio.android.homelist.viewmodel.HomeListViewModel
import com.zalsalio.android.homeviewpager.model.MarketInsight
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.photo_list.view.PhotoListFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.video_list.view.VideoListFragment
import com.zalsalio.android.webstories.view.WebStoriesFragment
import com.zalsalio.android.webstories.view.WebStoriesListFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.material.chip.Chip

import dagger.hilt.android.AndroidEntryPoint

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects feSharedPreference into this fragment. onViewCreated reads preferences straight
 * away, so injection must be complete before the view is created.
 */
@AndroidEntryPoint
class HomeList : Hilt_HomeList() {
    private var _binding: FragmentHomeListBinding? = null
    /**
     * Non-null view of _binding. The !! makes any access before onCreateView or after
     * onDestroyView throw a NullPointerException, including access from coroutines or listeners
     * that outlive the view.
     */
    internal val binding get() = _binding!!

    /**
     * The view model is scoped to this fragment, so its LiveData and cached results survive view
     * recreation while the fragment instance lives.
     */
    internal val homeListViewModel: HomeListViewModel by viewModels()

    /**
     * Outer feed adapter. It is created in onViewCreated and set to null in onDestroyView.
     * observeBookmark asks it for the outer view type of each row.
     */
    var adapter: HomeRecyclerViewAdapter? = null
    /**
     * Compared against the outer adapter's getItemViewType in observeBookmark. It shares the value
     * 101 with typeDefault, but typeDefault is only compared against inner adapters' types.
     */
    private val typeTopStory = 101
    /**
     * Outer view type whose holder carries photoVideoRecyclerview; observeBookmark only refreshes
     * typeDefault cells inside it.
     */
    private val typeEditorsPick = 110
    /**
     * Outer view type whose holder carries gridRecyclerview.
     */
    private val typeViewHomeFeedGrid = 112
    /**
     * Inner view type of large cells in the top story and grid inner adapters.
     */
    private val typeBig = 100
    /**
     * Inner view type of regular cells in the inner adapters; the Editors-pick branch checks only
     * this one.
     */
    private val typeDefault = 101
    /**
     * Rows indexed by the outer adapter position in every listener callback and in
     * observeBookmark. Most click paths use getOrNull on it, but onItemBookmarkClick,
     * onItemShareClick and onCategoryClicked index with get, so there the position must be in
     * range.
     */
    var passingDataList: List<ListHome>? = null

    /**
     * Feed URL built by the menu observer. It stays "" until the menu arrives, and the
     * swipe-refresh listener reuses whatever value it holds.
     */
    private var homeApiUrl: String = ""

    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Menu configuration from the last non-null menuLiveData emission. The feed observer,
     * addCustomizeCategories, saveOrRemoveTopics, findSection and loadMarketInsightWidget all read
     * it, so they see nothing until the menu has loaded.
     */
    private var menuRoot: MenuRoot? = null

    lateinit var hpapUrl: String
    /**
     * Read once in onViewCreated. A change in settings only shows in the Mode property of
     * Article_open after the view is created again.
     */
    private var isNightMode: Boolean = false

    /**
     * Scroll-depth milestones already reported. It is a fragment field that onDestroyView does not
     * reset, so a milestone is sent at most once per fragment instance, even across view
     * recreation.
     */
    private var scrollEvents: MutableList<Int> = ArrayList()

    /**
     * Latest feed rows. The userCategories observer only builds the list when this holds at least
     * one row.
     */
    var newsFeedList: List<ListHome>? = ArrayList()

    /**
     * Linear scan that returns the index of the first row whose key equals key, ignoring case, or
     * -1 when none does. Kotlin's nullable equals makes a null key match the first row whose key
     * is also null; for example, key "ADS" matches a row with key "ads".
     */
    internal fun getAdPosition(list: List<ListHome>, key: String?): Int {
        for (i in list.indices) {
            if (key.equals(list[i].key, ignoreCase = true)) {
                return i
            }
        }
        return -1
    }

    /**
     * Inflates the binding. Everything that touches views waits for onViewCreated.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the screen in a fixed order: read preferences, observe the menu, build the adapter,
     * observe the feed and categories, hook up bookmarks, load ads, add scroll and refresh
     * listeners, then start the market band and the iframe. The adapter must exist before the feed
     * observer's work reaches buildHomeList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressBar.visibility = View.VISIBLE

        // Both preference reads need the injected feSharedPreference, which is why they happen
        // here and not at field initialisation.
        hpapUrl = feSharedPreference.getAllPreferenceTypeString("hpap_url")
        isNightMode = feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", false)

        // Each non-null menu emission rebuilds homeApiUrl and, when online, asks for a fresh feed.
        // When offline, only the URL is updated and the feed waits for a swipe refresh.
        homeListViewModel.menuLiveData.observe(viewLifecycleOwner) { menu ->
            if (menu != null) {
                menuRoot = menu

                // The section is matched on its key with surrounding spaces trimmed, so a key of "
                // home " still matches. With no home section, baseAPI and topStories both fall
                // back to "".
                val homeSection = (menuRoot?.sections ?: emptyList()).find { it.key.trim() == "home" }
                val baseAPI = if (homeSection != null) homeSection.baseAPI else ""
                val topStories = if (homeSection != null) homeSection.topStories else ""


                // The base URL is built only when baseAPICalls and the splash screen's api_version
                // are both present; otherwise baseUrl is null.
                val baseUrl = menuRoot?.baseAPICalls?.let { baseAPICalls ->
                    menuRoot?.splashscreen?.api_version?.let { apiVersion ->
                        NetworkUtils.getBaseApi(baseAPICalls, baseAPI, apiVersion)
                    }
                }

                // The URL is the base URL followed directly by the home section's topStories path,
                // with no separator added here.
                homeApiUrl = "$baseUrl$topStories"

                val activity = requireActivity()

                // The online check happens at each emission, so a menu that arrives while offline
                // leaves the feed unrequested.
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    homeListViewModel.getHomeFeed(homeApiUrl)
                }
            }
        }

        // One listener serves every row type. Callbacks receive the outer row position plus an
        // inner selectedPosition, and resolve data through passingDataList.
        adapter = HomeRecyclerViewAdapter(object : HomeRecyclerViewAdapter.HomeListClickListener {
            // Ads load only for a non-null link, into the holder's mid ad view, with
            // containerDummy passed alongside.
            override fun onAdsLoad(viewHolder: HomeRecyclerViewAdapter.AdItemViewHolder, link: String?) {
                if (link != null) {
                    AdsPublic.ShowAds.loadAdArticlePageMid(requireActivity(),viewHolder.binding.adViewMid,link, feSharedPreference,viewHolder.binding.containerDummy)
                }
            }
            // Routes a tap. Offline taps only show a toast. The photos, videos, audio and
            // webstories rows are handled by row key and return early. Every other row runs
            // handleItemClick, marks the title selected, routes by the tapped item's posttype and
            // then sends Article_open. isTopClicked means the tap hit a sub_list entry rather than
            // an item.
            override fun onItemClick(selectedPosition: Int, position: Int, titleTextview: TextView, isTopClicked: Boolean) {
                val activity = requireActivity()

                if (NetworkUtils.isNetworkAvailable(activity)) {
                    // A null key, from a missing row or a row without a key, skips every widget
                    // branch and falls through to the generic item route.
                    val key = passingDataList?.getOrNull(position)?.key
                    when (key) {
                        "photos" -> {
                            // A top tap opens the sub-category listing named by
                            // sub_list[selectedPosition]. selectedPosition must be a valid
                            // sub_list index, because get throws otherwise.
                            if (isTopClicked) {
                                val bundle = Bundle()
                                bundle.putString(
                                        "title",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name
                                )
                                bundle.putString(
                                        "url",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.listing
                                )
                                bundle.putString("from", "HOME")
                                bundle.putBoolean("header", true)
                                bundle.putString("KEY_GA_KEY", "home")
                                bundle.putString("source", "HOME")

                                val fragment = PhotoListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                                // The Homepage_widgets event always carries User_type, taken from
                                // the is_user_logged_in preference with false as the default.
                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "photos"))

                                // toString turns a missing sub-category name into the text "null"
                                // rather than dropping the property.
                                props.add(EventModel("Subsection_name", passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name.toString()))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                            }else{
                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "photos"))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                                // An item tap in the photos row opens photo detail at the tapped
                                // index, passing the row's items and its key as postType.
                                callingPhotoDetailData(
                                        selectedPosition,
                                        passingDataList?.getOrNull(position)?.items ?: mutableListOf(),passingDataList?.getOrNull(position)?.key ?:"", key, position
                                )
                            }
                            // Returning here skips handleItemClick, title selection and the
                            // Article_open event; those run only for rows outside the four widget
                            // keys.
                            return
                        }

                        "videos" -> {
                            // Same shape as photos: top taps open the video listing, item taps
                            // open VideoFragment for the tapped item's id.
                            if (isTopClicked) {
                                val bundle = Bundle()
                                bundle.putString(
                                        "title",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name
                                )
                                bundle.putString(
                                        "url",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.listing
                                )
                                bundle.putString("from", "HOME")
                                bundle.putBoolean("header", true)
                                bundle.putString("KEY_GA_KEY", "home")
                                bundle.putString("source", "HOME")
                                val fragment = VideoListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "videos"))

                                props.add(EventModel("Subsection_name", passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name.toString()))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                            }else{
                                // The video detail screen gets only the post id, not the row's
                                // list, so it cannot page through the row.
                                val bundle = Bundle()
                                bundle.putString(
                                        "post_id",
                                        passingDataList?.getOrNull(position)?.items?.get(selectedPosition)?.id
                                )
                                bundle.putString("from", "HOME")
                                bundle.putBoolean("header", true)
                                bundle.putString("KEY_GA_KEY", "home")
                                bundle.putString("source", "HOME")
                                val fragment = VideoFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "videos"))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                            }
                            return
                        }

                        "audio" -> {
                            // Top taps open the show listing with from set to lowercase "home",
                            // unlike the other widgets. Item taps start PodcastActivity with the
                            // episode's fields.
                            if (isTopClicked) {
                                val bundle = Bundle()
                                bundle.putString(
                                        "title",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name
                                )
                                bundle.putString(
                                        "url",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.listing
                                )
                                bundle.putString("from", "home")
                                bundle.putBoolean("header", true)
                                bundle.putString("KEY_GA_KEY", "home")
                                bundle.putString("source", "HOME")
                                val fragment = AllShowDetail()
                                fragment.arguments = bundle
                                addFragment(fragment)

                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "audio"))

                                // The Subsection_name value is built with a template that puts a
                                // leading space before the name.
                                props.add(EventModel("Subsection_name" ," ${passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name}"))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                            }else{
                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "audio"))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                                // Image 0 supplies the large picture and image 1 the thumbnail.
                                // A missing image or category is passed on as null.
                                val item = passingDataList?.getOrNull(position)?.items?.get(selectedPosition)

                                // position is always 0, and category, from and source are fixed,
                                // so the player opens this single episode with those constant
                                // values.
                                val intent = Intent(requireActivity(), PodcastActivity()::class.java)
                                intent.putExtra("podcastUrl", item?.podcast_url)
                                intent.putExtra("bigImage", item?.images?.getOrNull(0)?.mediumImage)
                                intent.putExtra("thumbnail", item?.images?.getOrNull(1)?.thumbImage)
                                intent.putExtra("title", item?.headline)
                                intent.putExtra("date", item?.post_modified)
                                intent.putExtra("link", item?.post_url)
                                intent.putExtra("content", item?.body)
                                intent.putExtra("showcategory", item?.categories?.getOrNull(0)?.name)
                                intent.putExtra("episodeNumber", item?.episode)
                                intent.putExtra("podcastId", item?.id)
                                intent.putExtra("category", "podcast_priority")
                                intent.putExtra("from", "podcast")
                                intent.putExtra("source", "home")
                                intent.putExtra("position", 0)
                                startActivity(intent)
                            }
                            return
                        }

                        "webstories" -> {
                            // Top taps open the web stories listing. Item taps open the story URL
                            // in WebStoriesFragment with header set to false.
                            if (isTopClicked) {
                                val bundle = Bundle()
                                bundle.putString(
                                        "title",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name
                                )
                                bundle.putString(
                                        "url",
                                        passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.listing
                                )
                                bundle.putString("from", "HOME")
                                bundle.putBoolean("header", true)
                                bundle.putString("KEY_GA_KEY", "home")
                                bundle.putString("source", "HOME")

                                val fragment = WebStoriesListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "webstories"))

                                props.add(EventModel("Subsection_name", passingDataList?.getOrNull(position)?.sub_list?.get(selectedPosition)?.name.toString()))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                            }else{
                                val props: MutableList<EventModel> = mutableListOf()

                                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                                } else
                                    props.add(EventModel("User_type", "Not logged in"))

                                props.add(EventModel("Widget_name ", "webstories"))
                                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
                                val bundle = Bundle()
                                bundle.putString("from", "HOME")
                                bundle.putString("url", passingDataList?.getOrNull(position)?.items?.get(selectedPosition)?.post_url)
                                bundle.putBoolean("header", false)
                                bundle.putString("KEY_GA_KEY", "home")
                                bundle.putString("source", "HOME")

                                val fragment = WebStoriesFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)
                            }
                            return
                        }
                    }
                    // Copies the row's items into a fresh mutable list. A missing row or null
                    // items gives an empty list, and callingHomeDetailData would then throw on
                    // indexing.
                    val rowItems = passingDataList?.getOrNull(position)?.items
                    val passingList: MutableList<Item> = mutableListOf()
                    if (rowItems != null) {
                        passingList.addAll(rowItems)
                    }

                    // handleItemClick runs in a coroutine, so the navigation below may happen
                    // before it finishes.
                    lifecycleScope.launch {
                        handleItemClick(
                            selectedPosition,
                            passingDataList?.getOrNull(position),
                            homeListViewModel,
                        )
                    }

                    // Marks the tapped title's TextView as selected right away, before any screen
                    // opens.
                    titleTextview.isSelected = true
                    // The row name goes to the article detail screen as its postType; a missing
                    // name becomes "".
                    val catname = passingDataList?.getOrNull(position)?.name ?: ""
                    // The tapped item's posttype chooses the target screen. "post", unknown types
                    // and a null item all take the article route.
                    when (passingDataList?.getOrNull(position)?.items?.get(selectedPosition)?.posttype) {

                        "videos" -> {
                            val bundle = Bundle()
                            bundle.putString(
                                    "post_id",
                                    passingDataList?.getOrNull(position)?.items?.get(selectedPosition)?.id
                            )
                            bundle.putString("from", "HOME")
                            bundle.putBoolean("header", true)
                            bundle.putString("KEY_GA_KEY", "home")
                            bundle.putString("source", "HOME")
                            val fragment = VideoFragment()
                            fragment.arguments = bundle
                            addFragment(fragment)
                        }

                        "picture-gallery" -> {
                            // Gallery items in a generic row open photo detail with the row key as
                            // postType, the same as the photos widget.
                            callingPhotoDetailData(
                                    selectedPosition,
                                    passingDataList?.getOrNull(position)?.items ?: mutableListOf(),passingDataList?.getOrNull(position)?.key ?:"", key, position
                            )
                        }

                        "web-story" -> {
                            val bundle = Bundle()
                            bundle.putString("from", "HOME")
                            bundle.putString("url", passingDataList?.getOrNull(position)?.items?.get(selectedPosition)?.post_url)
                            bundle.putBoolean("header", false)
                            bundle.putString("KEY_GA_KEY", "home")
                            bundle.putString("source", "HOME")
                            val fragment = WebStoriesFragment()
                            fragment.arguments = bundle
                            addFragment(fragment)
                        }

                        "podcast" -> {
                            // Same extras as the audio widget's item route. Image 0 feeds bigImage
                            // and image 1 feeds thumbnail, each null when that image is absent.
                            val item = passingDataList?.getOrNull(position)?.items?.get(selectedPosition)

                            val intent = Intent(requireActivity(), PodcastActivity()::class.java)
                            intent.putExtra("podcastUrl", item?.podcast_url)
                            intent.putExtra("bigImage", item?.images?.getOrNull(0)?.mediumImage)
                            intent.putExtra("thumbnail", item?.images?.getOrNull(1)?.thumbImage)
                            intent.putExtra("title", item?.headline)
                            intent.putExtra("date", item?.post_modified)
                            intent.putExtra("link", item?.post_url)
                            intent.putExtra("content", item?.body)
                            intent.putExtra("showcategory", item?.categories?.getOrNull(0)?.name)
                            intent.putExtra("episodeNumber", item?.episode)
                            intent.putExtra("podcastId", item?.id)
                            intent.putExtra("category", "podcast_priority")
                            intent.putExtra("from", "podcast")
                            intent.putExtra("source", "home")
                            intent.putExtra("position", 0)
                            startActivity(intent)
                        }

                        "post" -> {
                            // "post" and the else branch make the same call; both open the
                            // infinite article reader at the tapped item.
                            callingHomeDetailData(
                                    selectedPosition,
                                    passingList,catname, key, position
                            )
                        }

                        else -> {
                            callingHomeDetailData(
                                    selectedPosition,
                                    passingList,catname, key, position
                            )
                        }
                    }

                    // Article_open is sent only on the generic route, after navigation has
                    // started. It carries login state, Place and the night-mode flag read in
                    // onViewCreated.
                    val props: MutableList<EventModel> = mutableListOf()

                    if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                        props.add(EventModel("User_type", "Logged in")) // Logged in user
                    } else
                        props.add(EventModel("User_type", "Not logged in"))


                    props.add(EventModel("Place", "HomePage"))
                    if (isNightMode)
                        props.add(EventModel("Mode", "Night"))
                    else
                        props.add(EventModel("Mode", "Light Mode"))



                    NetworkUtils.sendMoEngageProperty(requireActivity(), "Article_open", props)
                } else {
                    // Offline taps navigate nowhere and log nothing.
                    Toast.makeText(
                            requireActivity(),
                            getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Bookmark toggling is done by handleBookMarkItemClick in a coroutine. The visible
            // state then updates through bookmarkIdsLiveData in observeBookmark.
            override fun onItemBookmarkClick(selectedPosition: Int, position: Int, ivBookmark: ImageView,) {
                val homeList = passingDataList?.get(position)
                lifecycleScope.launch {
                    handleBookMarkItemClick(selectedPosition, homeList, ivBookmark)
                }
            }

            // Called by the adapter while binding a cell, so the bookmark icon and read state of
            // tvTitle are set asynchronously after the cell is shown.
            override fun isBookMark(selectedPosition: Int, position: Int, ivBookmark: ImageView ,tvTitle:TextView) {
                val homeList = passingDataList?.getOrNull(position)

                lifecycleScope.launch {
                    setViewsBookMarkAndRead(
                        selectedPosition,
                        homeList,
                        tvTitle,
                        ivBookmark,
                    )
                }
            }

            // The share event is sent whether or not a share follows. Sharing needs both a
            // headline and a post URL, and any exception from building the dynamic link is
            // swallowed.
            override fun onItemShareClick(selectedPosition: Int, position: Int) {
                val item = passingDataList?.get(position)
                val title = item?.items?.get(selectedPosition)?.headline
                val url = item?.items?.get(selectedPosition)?.post_url
                val id = item?.items?.get(selectedPosition)?.id
                val props: MutableList<EventModel> = mutableListOf()

                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                } else
                    props.add(EventModel("User_type", "Not logged in"))

                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_article_share", props)
                if (title != null && url != null) {
                    try {
                        NetworkUtils.shareWithDynamicLink(requireActivity(), title, url, id)
                    } catch (e: Exception) {
                    }
                }
            }

            // Hides the custom category block of this row; the market watch block shows once the
            // feed the menu names (market_watch_url) answers.
            override fun marketWatch(
                position: Int,
                llListCustom: LinearLayout,
                customCategoryLayout: LinearLayout,
                close: ImageView,
                customizeLayout: LinearLayout,
                marketWatchLayout: LinearLayout,
                llListMarketWatch: LinearLayout,
            ) {
                // The market watch block stays GONE when the URL preference is empty, the device
                // is offline, or the response is null.
                customCategoryLayout.visibility = View.GONE
                marketWatchLayout.visibility = View.GONE
                feSharedPreference.getAllPreferenceTypeString("market_watch_url").takeIf { it.isNotEmpty() }
                    ?.let { addMarketWatch(marketWatchLayout, llListMarketWatch, it) }
            }

            // Opens the row's full listing using the row's own name and link; the screen chosen
            // depends on the row key.
            override fun onCategoryClicked(position: Int, link: String?) {
                val item = passingDataList?.get(position)
                val bundle = Bundle()
                bundle.putString("title", item?.name)
                bundle.putString("url", item?.link)
                bundle.putString("from", "home")
                bundle.putString("source", "HOME")
                bundle.putString("KEY_GA_KEY", item?.key)
                bundle.putBoolean("header", true)

                // "trending" opens no screen but still sends the Homepage_widgets event below.
                // Unknown keys and a null row open ArticleListFragment.
                when (item?.key) {
                    "photos" -> {
                        val fragment = PhotoListFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    "videos" -> {
                        val fragment = VideoListFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    "audio" -> {
                        val fragment = PodcastFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    "expressdrives" -> {
                        val fragment = AutoFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    "trending" -> {

                    }

                    "webstories" -> {
                        val fragment = WebStoriesListFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                    else -> {
                        val fragment = ArticleListFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    }

                }
                val props: MutableList<EventModel> = mutableListOf()

                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                } else
                    props.add(EventModel("User_type", "Not logged in"))

                // Widget_name is added only when the row and its key are both non-null.
                if (item != null) {
                    item.key?.let { EventModel("Widget_name ", it) }
                        ?.let { props.add(it) }
                }
                NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_widgets", props)
            }

            // Delegates to loadCommodityWidget, which fetches on IO and fills the holder on the
            // main thread.
            override fun commodityWidget(
                position: Int,
                viewHolder: HomeRecyclerViewAdapter.ViewHomeFeedCommodityViewHolder
            ) {
                loadCommodityWidget(position,viewHolder)
            }

            // Delegates to loadMarketInsightWidget, which builds a new inner adapter each time a
            // holder is bound.
            override fun marketInsightWidget(position: Int,viewHolder: HomeRecyclerViewAdapter.ViewHomeFeedMarketInsightViewHolder,listHome:ListHome) {
                loadMarketInsightWidget(position,viewHolder,listHome)
            }
        })

        // Vertical list for the outer feed; the inner rows use their own layout managers.
        val layoutManager = LinearLayoutManager(view.context)
        binding.feHomeFeed.layoutManager = layoutManager

        binding.feHomeFeed.adapter = adapter
        // Declares that content changes do not alter the RecyclerView's own size, so item updates
        // do not request a new layout of the list view itself.
        binding.feHomeFeed.setHasFixedSize(true)
        // The fall-down layout animation runs on the RecyclerView's children when it lays them
        // out.
        val animation: LayoutAnimationController =
                AnimationUtils.loadLayoutAnimation(
                        requireActivity(),
                        R.anim.layout_animation_fall_down
                )
        binding.feHomeFeed.layoutAnimation = animation

        // Handles each feed emission. It stops the refresh spinner, stores the rows, saves live TV
        // data, and syncs topic preferences and database tables against the menu. The sync is
        // skipped while menuRoot is still null.
        homeListViewModel.homeFeedLiveData.observe(viewLifecycleOwner) { homeFeed ->
            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }
            // A null feed sets newsFeedList to null, which stops the categories observer from
            // building the list.
            newsFeedList = homeFeed?.list
            val liveTv = homeFeed?.livetv
            if (liveTv != null) {
                val body = liveTv.body
                // The first src="..." attribute in the live TV body becomes live_video_url. For a
                // body with <iframe src="X">, X is stored; with no match, "" is stored, replacing
                // any earlier value.
                val youtubeRegex = "src=\"([^\"]*)\"".toRegex()
                val youtubeLink = youtubeRegex.find(body).let{ match ->
                    match?.groups?.get(1)?.value ?: ""
                }
                // The video id is overwritten only when present, so an older id remains when the
                // feed has none.
                liveTv.video_id?.let { videoId ->
                    feSharedPreference.setAllPreferenceTypeString("live_video_Id", videoId)
                }
                feSharedPreference.setAllPreferenceTypeString("live_video_url", youtubeLink)
            }
            // Sync the followed and unfollowed topics with the topics offered by the menu
            menuRoot?.let {
                // First-run branch, taken when no followed topics are stored yet: every default
                // and customisable menu topic is followed, in that order.
                if (feSharedPreference.getAllPreferenceTypeString("user_categories").trim().isEmpty()) {
                    val commonUserTopics =
                            (it.default_Topics.orEmpty() + it.customize_User_Topics.orEmpty())
                    val userTopicList = ArrayList<UserCategories>()
                    commonUserTopics.let { topics ->
                        topics.mapNotNull { topic ->
                            topic?.let { name -> UserCategories(name) }
                        }.also { userTopicList.addAll(it) }
                    }
                    userTopicList.forEach { userTopic ->
                        homeListViewModel.insertUserCategories(userTopic)
                    }
                    // Stores the same topics as a comma-joined string without a trailing comma.
                    // For default [a, b] and custom [c] the result is "a,b,c".
                    val csvString = commonUserTopics.joinToString(",")
                    feSharedPreference.setAllPreferenceTypeString("user_categories", csvString)
                } else {
                    // Later syncs first replay every stored follow into the database, split on
                    // commas with empty pieces dropped, then reconcile against the menu.
                    val alreadyFollowing =
                            feSharedPreference.getAllPreferenceTypeString("user_categories")
                                    .split(",").filter { it.isNotEmpty() }
                                    .toMutableList()
                    // Replays the stored follows into the database before the reconciliation
                    // below, so the table holds the previous follows even for topics the menu has
                    // dropped.
                    alreadyFollowing.map { userCategories ->
                        UserCategories(userCategories)
                    }.also { userTopicList ->
                        userTopicList.forEach { userTopics ->
                            homeListViewModel.insertUserCategories(userTopics)
                        }
                    }

                    // Replays the stored unfollows the same way, with empty pieces dropped.
                    val unFollowing = feSharedPreference.getAllPreferenceTypeString("user_categories_unfollow")

                    // One insert per stored unfollow topic
                    unFollowing.split(",").filter { it.isNotEmpty() }.map { topic ->
                        UserCategoriesUnfollow(topic)
                    }.also { unfollowTopicList ->
                        unfollowTopicList.forEach { unfollowTopic ->
                            homeListViewModel.insertUserCategoriesUnfollow(unfollowTopic)
                        }
                    }

                    // Unlike alreadyFollowing, this list is not filtered for empty pieces, so an
                    // empty piece from a trailing comma is kept through the rebuild below.
                    val unFollowingList = feSharedPreference.getAllPreferenceTypeString("user_categories_unfollow")
                        .split(",").toMutableList()

                    // Reconciles stored follows with the menu. Followed topics still offered are
                    // kept, offered topics neither followed nor unfollowed join the unfollow list,
                    // and follows the menu no longer offers are dropped. With stored follows "a,x"
                    // and menu topics [a, b], user_categories becomes "a," and b is unfollowed.
                    val commonUserTopics =
                            (it.default_Topics.orEmpty() + it.customize_User_Topics.orEmpty())
                    val newCommonTopics = StringBuilder()
                    for (topic in commonUserTopics) {
                        if (alreadyFollowing.contains(topic)) {
                            newCommonTopics.append(topic).append(",")
                        } else {
                            if (!unFollowingList.contains(topic)) {
                                if (topic != null) {
                                    unFollowingList.add(topic)
                                }
                            }
                        }
                    }

                    // Clears the preference before writing it. The rebuilt value always ends with
                    // a comma, and is "" when nothing survives.
                    feSharedPreference.setAllPreferenceTypeString("user_categories","")
                    feSharedPreference.setAllPreferenceTypeString("user_categories",newCommonTopics.toString())
                    // Inserts each surviving follow, splitting on commas and dropping the empty
                    // pieces the trailing commas create.
                    val topicsList = newCommonTopics.toString().split(",").filter { it.isNotEmpty() }
                    topicsList.map { topic ->
                        val userCategory = UserCategories(topic)
                        homeListViewModel.insertUserCategories(userCategory)
                    }

                    // Every unfollow entry is written back followed by a comma.
                    val allUnfollowingTopic = StringBuilder()
                    for (topic in unFollowingList) {
                        allUnfollowingTopic.append(topic).append(",")
                    }


                    // Clears, then writes the rebuilt unfollow string; the inserts below drop
                    // empty pieces.
                    feSharedPreference.setAllPreferenceTypeString("user_categories_unfollow","")
                    feSharedPreference.setAllPreferenceTypeString("user_categories_unfollow",allUnfollowingTopic.toString())
                    val unFollow = allUnfollowingTopic.toString().split(",").filter { it.isNotEmpty() }
                    unFollow.map { unFollowingTopic ->
                        val unfollowTopic = UserCategoriesUnfollow(unFollowingTopic)
                        homeListViewModel.insertUserCategoriesUnfollow(unfollowTopic)
                    }
                }
            }
        }

        // Builds the feed only when a non-empty feed is already held and categories are non-null.
        // If categories emit before the feed, the build waits for the next categories emission.
        // buildHomeList runs on Dispatchers.IO.
        homeListViewModel.userCategoriesLiveData.observe(viewLifecycleOwner) {
            if (newsFeedList?.size != null && newsFeedList?.size!! > 0 && it != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    buildHomeList(it)
                }
            }
        }

        // The bookmark observer needs the adapter and the outer RecyclerView, both set up above.
        observeBookmark()

        // The ad code from getAdCode("home", 0) goes into the top container. A null code leaves
        // the container untouched.
        val topSticky = AdsPublic.ShowAds.getAdCode("home",0,feSharedPreference)
        if (topSticky != null)
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.adView.adContainer,topSticky,feSharedPreference)

        // The code from getAdCode("home", 3) goes into the bottom container through the same
        // loadTopStickyAd call.
        val bottomSticky = AdsPublic.ShowAds.getAdCode("home",3,feSharedPreference)
        if (bottomSticky != null)
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.adViewBottom.adContainer,bottomSticky,feSharedPreference)

        // Depth is measured only while scrolling down or staying put; scrolling up never reports.
        binding.nestedScrollableView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (oldScrollY <= scrollY) {
                val childView = binding.nestedScrollableView.getChildAt(0)
                childView?.let {
                    // The scrollable range is the first child's bottom minus the visible height.
                    // For example, 3000 - 1000 = 2000.
                    val maxScroll = it.bottom - binding.nestedScrollableView.height

                    // toInt truncates. With a range of 2000, scrollY 510 gives 25.5, which becomes
                    // 25, and scrollY 1000 gives 50.
                    val percentage = (binding.nestedScrollableView.scrollY .toDouble() / maxScroll * 100).toInt()

                    // Only an exact hit on 25, 50, 75 or 100 is reported, and each value at most
                    // once through scrollEvents. A jump from 24 straight to 26 reports nothing for
                    // 25.
                    if ((percentage == 25 || percentage == 50 || percentage == 75 || percentage == 100) && !scrollEvents.contains(percentage)) {
                        scrollEvents.add(percentage)

                        val props: MutableList<EventModel> = mutableListOf()

                        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                            props.add(EventModel("User_type", "Logged in")) // Logged in user
                        } else
                            props.add(EventModel("User_type", "Not logged in"))

                        props.add(EventModel("Percentage", "$percentage%"))

                        NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage_scroll_depth", props)
                    }
                }
            }
        })

        // A refresh reuses homeApiUrl; the spinner stops in the feed observer. Offline, the
        // spinner stops at once and a long toast appears.
        binding.swipeRefresh.setOnRefreshListener {
            val activity = requireActivity()
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    homeListViewModel.getHomeFeed(homeApiUrl)
                } else {
                    binding.swipeRefresh.isRefreshing = false
                    Toast.makeText(activity, "No Internet", Toast.LENGTH_LONG).show()
                }
        }

        //get market band
        getMarketBand()

        //get iframe
        getIframe()
    }

    /**
     * Binds the horizontal market insight row. It takes its entries from menuRoot.marketInsight,
     * so the row stays empty until the menu has loaded; the position and listHome arguments are
     * not read.
     */
    private fun loadMarketInsightWidget(
        position: Int,
        viewHolder: HomeRecyclerViewAdapter.ViewHomeFeedMarketInsightViewHolder,
        listHome: ListHome
    ) {
        val adapter = HomeFeedMarketInsightAdapter(object : HomeFeedMarketInsightAdapter.MarketInsightOnClickListener{
            override fun onClick(position: Int, item: MarketInsight) {
                val bundle = Bundle()
                bundle.putString(
                        "url",
                        item.link
                )
                bundle.putBoolean("header", true)

                val props: MutableList<EventModel> = mutableListOf()

                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                } else
                    props.add(EventModel("User_type", "Not logged in"))

                props.add(EventModel("Name", item.title ?: ""))

                // Position is reported 1-based, so the first card sends "1".
                props.add(EventModel("Position", (position + 1).toString()))

                NetworkUtils.sendMoEngageProperty(requireActivity(),
                    "Market_insights", props)

                val fragment = WebViewFragment()
                fragment.arguments = bundle
                addFragment(fragment)
            }
        })

        // updateData is called only when the menu holds a market insight list.
        menuRoot?.marketInsight?.let { it ->
            adapter.updateData(it)
        }


        // Horizontal, not reversed; it uses the fragment's context.
        val layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        viewHolder.binding.marketInsightRecyclerview.layoutManager = layoutManager
        viewHolder.binding.marketInsightRecyclerview.adapter = adapter
        viewHolder.binding.marketInsightRecyclerview.setHasFixedSize(true)
    }


    /**
     * Before 09:00 local time this returns the previous day's date, and from 09:00 on the current
     * date. A call at 08:30 yields yesterday; one at 09:00 yields today.
     */
    internal fun getCurrentOrPreviousDate(): String {
        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

        return if (currentHour >= 9) {
            getCurrentDate()
        } else {
            calendar.add(Calendar.DATE, -1)
            getCurrentDate(calendar.time)
        }
    }
    /**
     * Formats as "dd MMM yy" in the default locale, so month abbreviations follow the device
     * language.
     */
    private fun getCurrentDate(date: Date = Date()): String =
            SimpleDateFormat("dd MMM yy", Locale.getDefault()).format(date)

    /**
     * Flips the two gold layouts every 5000 ms on the main thread. The Runnable posts itself again
     * after each toggle, so the loop repeats for as long as the handler keeps it queued.
     */
    internal fun startAnimationLoop(
            frontAnim: AnimatorSet,
            backAnim: AnimatorSet,
            goldLayout24k: ConstraintLayout,
            goldLayout22k: ConstraintLayout
    ) {
        val handler = Handler(Looper.getMainLooper())
        val animationDelay = 5000L // 5 seconds
        handler.postDelayed(object : Runnable {
            override fun run() {
                toggleAnimation(isFront, frontAnim, backAnim, goldLayout24k, goldLayout22k)
                handler.postDelayed(this, animationDelay)
            }
        }, animationDelay)
    }

    /**
     * Swaps which layout each animator drives and flips the isFront field. On the first tick
     * frontAnim drives the 24k layout and backAnim the 22k one; on the next tick the targets swap.
     */
    private fun toggleAnimation(
            isFront: Boolean,
            frontAnim: AnimatorSet,
            backAnim: AnimatorSet,
            frontLayout: ConstraintLayout,
            backLayout: ConstraintLayout
    ) {
        if (isFront) {
            frontAnim.setTarget(frontLayout)
            backAnim.setTarget(backLayout)
            frontAnim.start()
            backAnim.start()
            this.isFront = false
        } else {
            frontAnim.setTarget(backLayout)
            backAnim.setTarget(frontLayout)
            backAnim.start()
            frontAnim.start()
            this.isFront = true

        }
    }
    /**
     * Shared flip state for toggleAnimation; it starts true, so the first tick animates the 24k
     * layout as front.
     */
    var isFront : Boolean = true
    /**
     * Milliseconds, because it is compared with a difference of Calendar.timeInMillis values.
     */
    private val MAX_CLICK_DURATION = 200
    /**
     * Set on ACTION_DOWN in the iframe touch listener and read on ACTION_UP to time the tap.
     */
    private var startClickTime: Long = 0
    private var initialX: Float = 0f
    private var initialY: Float = 0f

    /**
     * The token is read on the calling thread and the URL inside the IO coroutine. getCommodity
     * returns a pair, and the widget updates on the main thread only when the first value is
     * non-null. The coroutine is tied to the view lifecycle, so a destroyed view cancels it.
     */
    private fun loadCommodityWidget(position: Int, viewHolder: HomeRecyclerViewAdapter.ViewHomeFeedCommodityViewHolder) {
        val commodityToken = feSharedPreference.getAllPreferenceTypeString("commodity_token")
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            val url = feSharedPreference.getAllPreferenceTypeString("commodityUrl")
            val commodityResult = homeListViewModel.getCommodity(commodityToken,url)
            withContext(Dispatchers.Main) {
                commodityResult.first?.let { updateCommodityWidget(viewHolder, it to commodityResult.second) }
            }
        }

    }

    /**
     * Opens the infinite article reader for listingDataItem[position]. position must be a valid
     * index; an empty list throws here.
     */
    fun callingHomeDetailData(position: Int, listingDataItem: List<Item>, postType: String ,
                                      key: String?, positionOuter: Int) {
        val bundle = Bundle()
        // itemPosition is always 0 for this screen, whatever item was tapped; the tapped item is
        // identified by post_id instead.
        bundle.putInt("itemPosition", 0)
        // positionOuter is the row position in the outer list.
        bundle.putInt("positionOuter",positionOuter)
        bundle.putString("postType",postType)
        bundle.putString("KEY_GA_SOURCE", "Top Nav:Top news")
        bundle.putString("KEY_GA_SECTION", key)
        bundle.putString("from", "home")
        bundle.putString("post_id", listingDataItem[position].id)
        bundle.putString("page_refer_url", "home")
        val infiniteFragment = ArticleDetailInfiniteFragment()
        infiniteFragment.arguments = bundle
        addFragment(infiniteFragment)
    }
    /**
     * Opens photo detail. Unlike callingHomeDetailData, itemPosition carries the tapped index, and
     * position must be valid in listingDataItem.
     */
    fun callingPhotoDetailData(position: Int, listingDataItem: List<Item>, postType: String ,
                               key: String?, positionOuter: Int) {
        val bundle = Bundle()
        bundle.putInt("itemPosition", position)
        bundle.putInt("positionOuter",positionOuter)
        bundle.putString("postType",postType)
        bundle.putString("post_id", listingDataItem[position].id)
        bundle.putString("KEY_GA_SECTION", key)
        val photoDetail = NotificationPhotoDetail()
        photoDetail.arguments = bundle
        addFragment(photoDetail)
    }

    /**
     * Offline it returns without fetching, leaving the block GONE. The fetch runs on IO under the
     * view lifecycle scope, and views are only touched back on the main thread when data arrived.
     */
    private fun addMarketWatch(marketWatchLayout: ViewGroup, llListMarketwatch: ViewGroup, marketWatchUrl: String) {
        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val marketWatchData = homeListViewModel.getMarketWatch(marketWatchUrl)
            if (marketWatchData != null) {
                withContext(Dispatchers.Main) {
                    setMarketWatchData(marketWatchData, marketWatchLayout, llListMarketwatch)
                }
            }
        }
    }

    /**
     * Rebuilds the market watch list from scratch. Rows are added in the order Nifty, Sensex, USD,
     * Gold, Crude oil, and the block becomes visible when at least one row is added.
     */
    internal fun setMarketWatchData(
        marketWatchData: MarketWatchResponse?,
        marketWatchLayout: ViewGroup,
        llListMarketwatch: ViewGroup
    ) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        llListMarketwatch.removeAllViews()
        // Each colour comes from the current theme attribute, with 0 (transparent) when the theme
        // does not define it. Every TypedArray is recycled right after its one read.
        val negativeArray: TypedArray =
            requireActivity().obtainStyledAttributes(intArrayOf(R.attr.market_watch_negative))
        val negativeColor = negativeArray.getColor(0, 0)
        negativeArray.recycle()
        val negativeTextArray: TypedArray =
            requireActivity().obtainStyledAttributes(intArrayOf(R.attr.market_watch_negative_text))
        val negativeTextColor = negativeTextArray.getColor(0, 0)
        negativeTextArray.recycle()
        val positiveArray: TypedArray =
            requireActivity().obtainStyledAttributes(intArrayOf(R.attr.market_watch_positive))
        val positiveColor = positiveArray.getColor(0, 0)
        positiveArray.recycle()
        val positiveTextArray: TypedArray =
            requireActivity().obtainStyledAttributes(intArrayOf(R.attr.market_watch_positive_text))
        val positiveTextColor = positiveTextArray.getColor(0, 0)
        positiveTextArray.recycle()

        // Each instrument has its own try block, so a failure in one row leaves the others intact.
        // A row is shown only when both its price and its change are non-null.
        try {
            if (marketWatchData != null && marketWatchData.nifty != null
                && marketWatchData.nifty?.niftyPrice != null && marketWatchData.nifty?.niftyPerChange != null) {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_market_watch, null, false)
                view.findViewById<TextView>(R.id.tvHeading).text = "Nifty"
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                tvTitle.text = convertTwoDecimalPlaces(marketWatchData.nifty?.niftyPrice ?: "0")
                // The sign is decided by whether the change text contains "-". Negative values
                // keep their own minus sign and take the negative colours.
                if (marketWatchData.nifty?.niftyPerChange?.contains("-") == true) {
                    tvDesc.text = convertTwoDecimalPlaces(marketWatchData.nifty?.niftyPerChange ?: "0")
                    tvDesc.setBackgroundColor(negativeColor)
                    tvDesc.setTextColor(negativeTextColor)
                } else {
                    // Non-negative changes get an explicit plus sign: "0.5" shows as "+0.50", and
                    // "0" as "+0.00".
                    tvDesc.text = "+" + convertTwoDecimalPlaces(marketWatchData.nifty?.niftyPerChange ?: "0")
                    tvDesc.setBackgroundColor(positiveColor)
                    tvDesc.setTextColor(positiveTextColor)
                }
                llListMarketwatch.addView(view)
                marketWatchLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            if (marketWatchData != null && marketWatchData.sensex != null
                && marketWatchData.sensex?.sensexPrice != null && marketWatchData.sensex?.sensexPerChange != null) {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_market_watch, null, false)
                view.findViewById<TextView>(R.id.tvHeading).text = "Sensex"
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                tvTitle.text = convertTwoDecimalPlaces(marketWatchData.sensex?.sensexPrice ?: "0")
                if (marketWatchData.sensex?.sensexPerChange?.contains("-") == true) {
                    tvDesc.text = convertTwoDecimalPlaces(marketWatchData.sensex?.sensexPerChange ?: "0")
                    tvDesc.setBackgroundColor(negativeColor)
                    tvDesc.setTextColor(negativeTextColor)
                } else {
                    tvDesc.text = "+" + convertTwoDecimalPlaces(marketWatchData.sensex?.sensexPerChange ?: "0")
                    tvDesc.setBackgroundColor(positiveColor)
                    tvDesc.setTextColor(positiveTextColor)
                }
                llListMarketwatch.addView(view)
                marketWatchLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            if (marketWatchData != null && marketWatchData.usd != null
                && marketWatchData.usd?.usdLtp != null && marketWatchData.usd?.usdChange != null) {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_market_watch, null, false)
                view.findViewById<TextView>(R.id.tvHeading).text = "USD"
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                tvTitle.text = convertTwoDecimalPlaces(marketWatchData.usd?.usdLtp ?: "0")
                tvDesc.text = convertTwoDecimalPlaces(marketWatchData.usd?.usdChange ?: "0")
                if (marketWatchData.usd?.usdChange?.contains("-") == true) {
                    tvDesc.text = convertTwoDecimalPlaces(marketWatchData.usd?.usdChange ?: "0")
                    tvDesc.setBackgroundColor(negativeColor)
                    tvDesc.setTextColor(negativeTextColor)
                } else {
                    tvDesc.text = "+" + convertTwoDecimalPlaces(marketWatchData.usd?.usdChange ?: "0")
                    tvDesc.setBackgroundColor(positiveColor)
                    tvDesc.setTextColor(positiveTextColor)
                }
                llListMarketwatch.addView(view)
                marketWatchLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            if (marketWatchData != null && marketWatchData.gold != null
                && marketWatchData.gold?.goldLtp != null && marketWatchData.gold?.goldChange != null) {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_market_watch, null, false)
                view.findViewById<TextView>(R.id.tvHeading).text = "Gold"
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                tvTitle.text = convertTwoDecimalPlaces(marketWatchData.gold?.goldLtp ?: "0")
                if (marketWatchData.gold?.goldChange?.contains("-") == true) {
                    tvDesc.text = convertTwoDecimalPlaces(marketWatchData.gold?.goldChange ?: "0")
                    tvDesc.setBackgroundColor(negativeColor)
                    tvDesc.setTextColor(negativeTextColor)
                } else {
                    tvDesc.text = "+" + convertTwoDecimalPlaces(marketWatchData.gold?.goldChange ?: "0")
                    tvDesc.setBackgroundColor(positiveColor)
                    tvDesc.setTextColor(positiveTextColor)
                }
                llListMarketwatch.addView(view)
                marketWatchLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            if (marketWatchData != null && marketWatchData.crudeOil != null
                && marketWatchData.crudeOil?.crudeOilLtp != null && marketWatchData.crudeOil?.crudeOilChange != null) {
                val view = LayoutInflater.from(requireActivity()).inflate(R.layout.item_market_watch, null, false)
                view.findViewById<TextView>(R.id.tvHeading).text = "Crude oil"
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
                tvTitle.text = convertTwoDecimalPlaces(marketWatchData.crudeOil?.crudeOilLtp ?: "0")
                if (marketWatchData.crudeOil?.crudeOilChange?.contains("-") == true) {
                    tvDesc.text = convertTwoDecimalPlaces(marketWatchData.crudeOil?.crudeOilChange ?: "0")
                    tvDesc.setBackgroundColor(negativeColor)
                    tvDesc.setTextColor(negativeTextColor)
                } else {
                    tvDesc.text = "+" + convertTwoDecimalPlaces(marketWatchData.crudeOil?.crudeOilChange ?: "0")
                    tvDesc.setBackgroundColor(positiveColor)
                    tvDesc.setTextColor(positiveTextColor)
                }
                llListMarketwatch.addView(view)
                marketWatchLayout.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wires the customise block. Tapping it opens login when signed out, otherwise the topics
     * screen. close hides it and records "yes" in custom_categories_section. When the menu is
     * loaded, one row with a Follow chip is built for each section whose key is a customisable
     * topic.
     */
    private fun addCustomizeCategories(llListCustom: ViewGroup, customCategoryLayout: ViewGroup, close: ImageView) {
        customCategoryLayout.setOnClickListener {
            if (!feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                val bundle = Bundle()
                val fragment = LoginFragment()
                fragment.arguments = bundle
                addFragment(fragment)
                Toast.makeText(requireActivity(), "Sign In Required", Toast.LENGTH_LONG).show()
            } else {
                val bundle = Bundle()
                val fragment = TopicsFragment()
                fragment.arguments = bundle
                addFragment(fragment)
            }
        }
        close.setOnClickListener {
            customCategoryLayout.visibility = View.GONE
            feSharedPreference.setAllPreferenceTypeString("custom_categories_section", "yes")
        }
        if (menuRoot != null) {
            val sections = menuRoot?.sections ?: emptyList()
            llListCustom.removeAllViews()
            var selectedTopics: MutableList<String>? = null
            var unSelectedTopics: MutableList<String>? = null
            lifecycleScope.launch {
                val userCategories = homeListViewModel.getUserCategoriesAsync()
                val userCategoriesUnfollow = homeListViewModel.getUserCategoriesUnfollowAsync()
                // Followed and unfollowed titles are loaded in a coroutine; the chip loop below
                // reads whatever selectedTopics holds when it runs.
                selectedTopics = userCategories?.map { it?.title.toString() }?.toMutableList()
                unSelectedTopics = userCategoriesUnfollow?.map { it?.title.toString() }?.toMutableList()
            }
            for (section in sections) {
                // The !! requires customize_User_Topics to be non-null whenever the menu has at
                // least one section.
                val topicCount = menuRoot?.customize_User_Topics?.size!!
                for (i in 0 until topicCount) {
                    if (section.key == menuRoot?.customize_User_Topics?.get(i)) {
                        val view = LayoutInflater.from(requireActivity())
                            .inflate(R.layout.item_home_customize_category, null, false)
                        // The topic key is capitalised to compare with followed titles ignoring
                        // case; for example, "markets" becomes "Markets". The row label uses the
                        // section name instead.
                        val firstLetter = menuRoot?.customize_User_Topics?.get(i)?.substring(0, 1)
                            ?.uppercase(Locale.getDefault())
                        val rest = menuRoot?.customize_User_Topics?.get(i)?.substring(1)
                        val topicName = "$firstLetter$rest"
                        view.findViewById<TextView>(R.id.tvName).text = section.name
                        val chip = view.findViewById<Chip>(R.id.chip)
                        // The tag holds the topic's index in customize_User_Topics, and the click
                        // handler maps it back to the topic key.
                        chip.tag = i
                        chip.text = "Follow"
                        for (topic in selectedTopics ?: emptyList()) {
                            if (topicName.equals(topic, ignoreCase = true)) {
                                chip.isChecked = true
                                chip.text = "Following"
                                break
                            }
                        }
                        chip.setOnClickListener { v ->
                            try {
                                // Signed-out taps go to login with a toast. Signed-in taps follow
                                // or unfollow based on the chip's checked state when the listener
                                // runs. Any exception in the handler is swallowed.
                                if (!feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in")) {
                                    val bundle = Bundle()
                                    val fragment = LoginFragment()
                                    fragment.arguments = bundle
                                    addFragment(fragment)
                                    Toast.makeText(requireActivity(), "Sign In Required", Toast.LENGTH_LONG).show()
                                } else {
                                    val clickedChip = v as Chip
                                    val topic = menuRoot?.customize_User_Topics?.get(clickedChip.tag as Int) ?: ""
                                    if (clickedChip.isChecked) {
                                        clickedChip.text = "Following"
                                        saveOrRemoveTopics(topic, true)
                                    } else {
                                        clickedChip.text = "Follow"
                                        saveOrRemoveTopics(topic, false)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                        llListCustom.addView(view)
                    }
                }
            }
            // The block shows whenever the menu is loaded, even if no section matched a
            // customisable topic.
            customCategoryLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Formats a numeric string to two decimals with the default locale's symbols. For example,
     * "1234.5" becomes "1234.50" and "-0.456" becomes "-0.46". Text that does not parse, such as
     * "N/A", is returned unchanged.
     */
    private fun convertTwoDecimalPlaces(text: String): String {
        var result = text
        try {
            result = DecimalFormat("0.00").format(text.toDouble())
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Follows or unfollows one topic key, updating both database tables and both preferences, with
     * a toast naming the section. Any exception is swallowed.
     */
    private fun saveOrRemoveTopics(topic: String, shouldAdd: Boolean) {
        try {
            var selectedTopics: MutableList<String>? = null
            var unSelectedTopics: MutableList<String>? = null
            lifecycleScope.launch {
                val userCategories = homeListViewModel.getUserCategoriesAsync()
                val userCategoriesUnfollow = homeListViewModel.getUserCategoriesUnfollowAsync()
                selectedTopics = userCategories?.map { it?.title.toString() }?.toMutableList()
                unSelectedTopics = userCategoriesUnfollow?.map { it?.title.toString() }?.toMutableList()
            }
            // The toast name comes from the matching section name with its first letter
            // upper-cased.
            val sectionName = findSection(topic)
            val firstLetter = sectionName?.substring(0, 1)?.uppercase(Locale.getDefault())
            val rest = sectionName?.substring(1)
            val displayName = "$firstLetter$rest"
            // Adding acts only when the topic is not already in selectedTopics. It inserts the
            // follow, removes the unfollow and shows a toast. Removing acts only when the topic is
            // present and mirrors these steps.
            if (shouldAdd) {
                if (selectedTopics?.contains(topic) != true) {
                    selectedTopics?.add(topic)
                    unSelectedTopics?.remove(topic)
                    homeListViewModel.insertUserCategories(UserCategories(topic))
                    homeListViewModel.removeUserCategoryUnfollow(topic)
                    Toast.makeText(requireActivity(), "$displayName has been added to your front page", Toast.LENGTH_LONG).show()
                }
            } else {
                if (selectedTopics?.contains(topic) == true) {
                    selectedTopics?.remove(topic)
                    unSelectedTopics?.add(topic)
                    homeListViewModel.removeUserCategory(topic)
                    homeListViewModel.insertUserCategoriesUnfollow(UserCategoriesUnfollow(topic))
                    Toast.makeText(requireActivity(), "$displayName has been removed from your front page", Toast.LENGTH_LONG).show()
                }
            }
            // Both preferences are written back as comma-terminated lists, such as "a,b,". A null
            // list writes "".
            val selectedBuilder = StringBuilder()
            for (index in selectedTopics?.indices ?: emptyList()) {
                selectedBuilder.append(selectedTopics?.get(index) ?: 0).append(",")
            }
            feSharedPreference.setAllPreferenceTypeString("user_categories", "")
            feSharedPreference.setAllPreferenceTypeString("user_categories", selectedBuilder.toString())
            val unSelectedBuilder = StringBuilder()
            for (index in unSelectedTopics?.indices ?: emptyList()) {
                unSelectedBuilder.append(unSelectedTopics?.get(index) ?: 0).append(",")
            }
            feSharedPreference.setAllPreferenceTypeString("user_categories_unfollow", "")
            feSharedPreference.setAllPreferenceTypeString("user_categories_unfollow", unSelectedBuilder.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the name of the first section whose key equals menuString exactly, or null when
     * there is no match or no menu.
     */
    private fun findSection(menuString: String): String? {
        try {
            val sections = menuRoot?.sections ?: emptyList()
            for (section in sections) {
                if (section.key == menuString) {
                    return section.name
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * For every row with items, refreshes each visible inner cell whose bookmark display may
     * differ from bookmarkIds. First it notifies cells whose item is bookmarked, then cells whose
     * icon is selected but whose id is gone. Rows and cells that are off screen have no holder and
     * are skipped.
     */
    private fun observeBookmark() {
        homeListViewModel.bookmarkIdsLiveData.observe(viewLifecycleOwner) { bookmarkIds ->
            val dataList = passingDataList
            if (dataList != null) {
                for (home in dataList) {
                    val items = home.items
                    if (items != null) {
                        // indexOf returns the first equal element, so a row or item that appears
                        // twice maps to its first position.
                        val outerPosition = dataList.indexOf(home)
                        for (item in items) {
                            val innerPosition = items.indexOf(item)
                            // Holder lookup is by outer adapter position; a null holder makes
                            // every branch below a no-op through safe calls and as? casts.
                            val holder = binding.feHomeFeed.findViewHolderForAdapterPosition(outerPosition)
                            // Refresh inner items that became bookmarked
                            if (bookmarkIds.contains(item.id)) {
                                // Bookmarked items are notified for both inner types in top story
                                // and grid rows, but only typeDefault in editors-pick rows.
                                val viewType = adapter?.getItemViewType(outerPosition)
                                if (viewType == typeTopStory) {
                                    val topStoryHolder = holder as? HomeRecyclerViewAdapter.ViewHomeFeedTopStoryViewHolder
                                    val innerAdapter = topStoryHolder?.binding?.topRecyclerview?.adapter
                                    val innerViewType = innerAdapter?.getItemViewType(innerPosition)
                                    if (innerViewType == typeBig) {
                                        if (bookmarkIds.contains(item.id)) {
                                            innerAdapter?.notifyItemChanged(innerPosition)
                                        }
                                    } else if (innerViewType == typeDefault && bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                } else if (viewType == typeViewHomeFeedGrid) {
                                    val gridHolder = holder as? HomeRecyclerViewAdapter.ViewHomeFeedGridViewHolder
                                    val innerAdapter = gridHolder?.binding?.gridRecyclerview?.adapter
                                    val innerViewType = innerAdapter?.getItemViewType(innerPosition)
                                    if (innerViewType == typeBig) {
                                        if (bookmarkIds.contains(item.id)) {
                                            innerAdapter?.notifyItemChanged(innerPosition)
                                        }
                                    } else if (innerViewType == typeDefault && bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                } else if (viewType == typeEditorsPick) {
                                    val editorsPickHolder = holder as? HomeRecyclerViewAdapter.EditorsPickItemViewHolder
                                    val innerAdapter = editorsPickHolder?.binding?.photoVideoRecyclerview?.adapter
                                    val innerViewType = innerAdapter?.getItemViewType(innerPosition)
                                    if (innerViewType == typeDefault && bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                }
                            }
                            // Refresh inner items still shown as bookmarked but no longer bookmarked
                            val viewType = adapter?.getItemViewType(outerPosition)
                            // Second pass: the icon's isSelected state shows what the cell
                            // currently displays, so only cells that still show a removed bookmark
                            // are redrawn.
                            if (viewType == typeTopStory) {
                                val topStoryHolder = holder as? HomeRecyclerViewAdapter.ViewHomeFeedTopStoryViewHolder
                                val innerAdapter = topStoryHolder?.binding?.topRecyclerview?.adapter
                                val innerViewType = innerAdapter?.getItemViewType(innerPosition)
                                if (innerViewType == typeBig) {
                                    val innerHolder = topStoryHolder?.binding?.topRecyclerview
                                        ?.findViewHolderForAdapterPosition(innerPosition) as? HomeFeedTopStoriesAdapter.ViewHomeFeedLargeViewHolder
                                    if (innerHolder?.binding?.ivBookmark?.isSelected == true && !bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                } else if (innerViewType == typeDefault) {
                                    val innerHolder = topStoryHolder?.binding?.topRecyclerview
                                        ?.findViewHolderForAdapterPosition(innerPosition) as? HomeFeedTopStoriesAdapter.ViewHomeFeedSmallViewHolder
                                    if (innerHolder?.binding?.ivBookmark?.isSelected == true && !bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                }
                            } else if (viewType == typeViewHomeFeedGrid) {
                                val gridHolder = holder as? HomeRecyclerViewAdapter.ViewHomeFeedGridViewHolder
                                val innerAdapter = gridHolder?.binding?.gridRecyclerview?.adapter
                                val innerViewType = innerAdapter?.getItemViewType(innerPosition)
                                if (innerViewType == typeBig) {
                                    val innerHolder = gridHolder?.binding?.gridRecyclerview
                                        ?.findViewHolderForAdapterPosition(innerPosition) as? HomeFeedGridAdapter.ViewHomeFeedLargeViewHolder
                                    if (innerHolder?.binding?.ivBookmark?.isSelected == true && !bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                } else if (innerViewType == typeDefault) {
                                    val innerHolder = gridHolder?.binding?.gridRecyclerview
                                        ?.findViewHolderForAdapterPosition(innerPosition) as? HomeFeedGridAdapter.ViewHomeFeedGridItemViewHolder
                                    if (innerHolder?.binding?.ivBookmark?.isSelected == true && !bookmarkIds.contains(item.id)) {
                                        innerAdapter?.notifyItemChanged(innerPosition)
                                    }
                                }
                            } else if (viewType == typeEditorsPick) {
                                val editorsPickHolder = holder as? HomeRecyclerViewAdapter.EditorsPickItemViewHolder
                                val innerAdapter = editorsPickHolder?.binding?.photoVideoRecyclerview?.adapter
                                // This branch casts with as instead of as?, so a missing or
                                // different holder throws. The catch swallows it and the item is
                                // skipped.
                                try {
                                    val innerViewType = innerAdapter?.getItemViewType(innerPosition)
                                    if (innerViewType == typeDefault) {
                                        val innerHolder = editorsPickHolder?.binding?.photoVideoRecyclerview
                                            ?.findViewHolderForAdapterPosition(innerPosition) as HomeFeedPhotoVideoAdapter.ViewHomeFeedEditorsPickViewHolder
                                        if (innerHolder.binding.ivBookmark.isSelected && !bookmarkIds.contains(item.id)) {
                                            innerAdapter?.notifyItemChanged(innerPosition)
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shown only when isMarketDataBandEnable is true. The band is a fixed-height web view with
     * JavaScript on, cache-first loading and no scrolling, and its link taps are handled in-app.
     */
    private fun getMarketBand() {
        if (feSharedPreference.getAllPreferenceTypeBoolean("isMarketDataBandEnable",false)) {
            val marketBandUrl = feSharedPreference.getAllPreferenceTypeString("marketBandUrl", true, "")

            val params: ViewGroup.LayoutParams = binding.marketBand.layoutParams
            // The height is 82 dp. dp converts it with the system density; at density 2.75 that is
            // 225.5, rounded to 226 px.
            val height = "82".toInt()
            val px: Int = dp(height)
            // Cache-first loading: cached content is used even if stale, and the network is tried
            // only when nothing is cached.
            binding.marketBand.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            binding.marketBand.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            binding.marketBand.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            binding.marketBand.setScrollContainer(false)
            binding.marketBand.settings.javaScriptEnabled = true
            binding.marketBand.visibility = View.VISIBLE
            params.height = (px)
            binding.marketBand.layoutParams = params
            binding.marketBand.isVerticalScrollBarEnabled = false
            binding.marketBand.loadUrl(marketBandUrl)
            // The client is installed after loadUrl, but link taps on the loaded page still go
            // through it.
            binding.marketBand.webViewClient = object : WebViewClient() {
                // Every path returns true, including offline taps and exceptions, so the band
                // never navigates inside its own web view.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return try {
                        if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                            Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_SHORT).show()
                        } else {

                        val props: MutableList<EventModel> = mutableListOf()

                        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                            props.add(EventModel("User_type", "Logged in")) // Logged in user
                        } else
                            props.add(EventModel("User_type", "Not logged in"))

                        NetworkUtils.sendMoEngageProperty(requireActivity(), "Market_data_band", props)

                        // URLs on four site prefixes open inside the app; any other non-empty URL
                        // goes to an external ACTION_VIEW handler.
                        if (url.startsWith("https://www.newsportal.example/") || url.startsWith("https://newsportal.example/")
                            || url.startsWith("https://epaper.newsportal.example/") || url.startsWith("https://accounts.mediagroup.example/")) {
                            val postId = NetworkUtils.extractPostId(url)
                            val postType = NetworkUtils.extractPostType(url)
                            // Only URLs that yield a valid post type and id get a native screen.
                            // The rest, and valid types outside the four cases below, open in
                            // WebViewFragment.
                            if (NetworkUtils.isValidPostTypeAndId(postType, postId)) {
                                val bundle = Bundle()


                                // The type is compared in lowercase, so "Article" and "article"
                                // both open the article screen.
                                when (postType.lowercase(Locale.getDefault())) {
                                    "article" -> {
                                        val fragment: Fragment = ArticleDetailFragment()
                                        bundle.putString("post_id", postId)
                                        bundle.putString("post_type", postType)
                                        bundle.putString("KEY_GA_SOURCE", "Webview article")
                                        bundle.putString("KEY_GA_SECTION", "Webview article")
                                        fragment.arguments = bundle
                                        ArticleDetailFragment().arguments = bundle
                                        addFragment(fragment)
                                        return true
                                    }

                                    "video" -> {
                                        val fragment: Fragment = VideoFragment()
                                        bundle.putString("post_id", postId)
                                        bundle.putString("post_type", postType)
                                        bundle.putString("KEY_GA_SOURCE", "Webview video")
                                        bundle.putString("KEY_GA_SECTION", "Webview video")
                                        fragment.arguments = bundle
                                        VideoFragment().arguments = bundle
                                        addFragment(fragment)
                                        return true
                                    }

                                    "photo" -> {
                                        val fragment: Fragment = NotificationPhotoDetail()
                                        bundle.putString("post_id", postId)
                                        bundle.putString("post_type", "photo")
                                        bundle.putString("KEY_GA_SOURCE", "Webview photo")
                                        bundle.putString("KEY_GA_SECTION", "Webview photo")
                                        fragment.arguments = bundle
                                        NotificationPhotoDetail().arguments = bundle
                                        addFragment(fragment)
                                        return true
                                    }

                                    "audio" -> {
                                        // The post id is parsed to Int here; a non-numeric id
                                        // throws, and the outer catch still returns true.
                                        val intent: Intent =
                                                Intent(requireActivity(), PodcastActivity::class.java)
                                                        .putExtra("id", postId?.toInt())
                                                        .putExtra("from", "Webview article")
                                                        .putExtra("source", "Webview article")
                                        startActivity(intent)
                                        // Passing 0 for both animations disables the transition
                                        // into the podcast screen.
                                        requireActivity().overridePendingTransition(0, 0)

                                        return true
                                    }
                                }

                                // Adds webview=true to the query unless the URL already contains
                                // it, so a URL ending in /x becomes /x?webview=true.
                                val strUrl = if (!url.contains("webview=true")) (if (url.contains("?")) "$url&webview=true" else "$url?webview=true") else url
                                val fragment: Fragment = WebViewFragment()
                                bundle.putString("url", strUrl)
                                bundle.putString("cat", "")
                                bundle.putBoolean("header", true)
                                fragment.arguments = bundle
                                WebViewFragment().arguments = bundle
                                addFragment(fragment)
                            } else {
                                val strUrl = if (!url.contains("webview=true")) (if (url.contains("?")) "$url&webview=true" else "$url?webview=true") else url
                                val bundle = Bundle()
                                val fragment: Fragment = WebViewFragment()
                                bundle.putString("url", strUrl)
                                bundle.putString("cat", "")
                                bundle.putBoolean("header", true)
                                fragment.arguments = bundle
                                WebViewFragment().arguments = bundle
                                addFragment(fragment)
                            }

                        } else {
                            // An empty URL is ignored; any other URL starts ACTION_VIEW, and a
                            // missing handler throws into the catch.
                            if (!url.equals("", ignoreCase = true)) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                startActivity(intent)
                            }
                        }
                        }
                        // Returning true stops the band's web view from loading the tapped URL
                        // itself.
                        true
                    } catch (e: Exception) {
                        true
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                }
            }

        }
    }

    /**
     * Shown only when isIFrameEnable is true. The iframe loads iFrameUrl at wrap-content height;
     * taps open iFrameRedirectionUrl and horizontal drags stay inside the web view.
     */
    private fun getIframe() {
        if (feSharedPreference.getAllPreferenceTypeBoolean("isIFrameEnable",false)) {
            val iframeUrl = feSharedPreference.getAllPreferenceTypeString("iFrameUrl", true, "")
            val iframeRedirectionUrl = feSharedPreference.getAllPreferenceTypeString("iFrameRedirectionUrl", true, "")
            // The height preference is read with a default of "310", but the layout height is set
            // to wrap content below.
            feSharedPreference.getAllPreferenceTypeString("iFrameHeight", true, "310")

            val params: ViewGroup.LayoutParams = binding.iframe.layoutParams
            // The web view takes its height from its content.
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.iframe.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            binding.iframe.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            binding.iframe.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            binding.iframe.settings.domStorageEnabled = true
            binding.iframe.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            binding.iframe.settings.useWideViewPort = true
            binding.iframe.settings.savePassword = true
            binding.iframe.settings.saveFormData = true
            binding.iframe.settings.setEnableSmoothTransition(true)
            binding.iframe.settings.javaScriptEnabled = true
            binding.iframe.visibility = View.VISIBLE
            binding.iframe.layoutParams = params
            binding.iframe.loadUrl(iframeUrl)

            // Keep horizontal swipes inside the iframe and turn short taps into clicks
            binding.iframe.setOnTouchListener(View.OnTouchListener { v, event ->

                val activity = requireActivity()
                val vc = ViewConfiguration.get(activity)
                // The touch slop is the system distance below which a movement still counts as a
                // tap.
                val slop = vc.scaledTouchSlop

                when (event.action) {
                    // On touch down, the time and start point are recorded and the parent is
                    // stopped from taking over the gesture.
                    MotionEvent.ACTION_DOWN -> {
                        startClickTime = Calendar.getInstance().timeInMillis
                        initialX = event.rawX
                        initialY = event.rawY
                        v.parent.requestDisallowInterceptTouchEvent(true)

                    }
                    // Horizontal drift beyond the slop keeps the parent out, so the web view
                    // scrolls sideways. Within the slop, the parent may intercept, which lets a
                    // vertical drag scroll the page.
                    MotionEvent.ACTION_MOVE -> {

                        val diffX = abs(event.rawX - initialX)
                        if (diffX > slop) {
                            v.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // A tap is under 200 ms with less than the slop of movement on both axes; it
                    // triggers performClick and so the click listener below.
                    MotionEvent.ACTION_UP -> {

                        val clickDuration = Calendar.getInstance().timeInMillis - startClickTime
                        val finalX = event.rawX
                        val finalY = event.rawY
                        if (clickDuration < MAX_CLICK_DURATION) {
                            val movementInX: Float = abs(finalX - initialX)
                            val movementInY: Float = abs(finalY - initialY)
                            if (movementInX < slop && movementInY < slop) {
                                binding.iframe.performClick()
                            }
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the web view still handles it
                // normally.
                return@OnTouchListener false
            })

            // Taps send Iframe_homepage and open iFrameRedirectionUrl in an in-app web view with a
            // header.
            binding.iframe.setOnClickListener {
                val props: MutableList<EventModel> = mutableListOf()

                if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                    props.add(EventModel("User_type", "Logged in")) // Logged in user
                } else
                    props.add(EventModel("User_type", "Not logged in"))

                // The redirection URL is logged as read at setup; a later preference change is not
                // picked up until getIframe runs again.
                props.add(EventModel("Redirection_url", iframeRedirectionUrl))

                NetworkUtils.sendMoEngageProperty(requireActivity(), "Iframe_homepage", props)
                val bundle = Bundle()
                bundle.putString("url", iframeRedirectionUrl)
                bundle.putString("cat", "")
                bundle.putBoolean("header", true)

                val fragment = WebViewFragment()
                fragment.arguments = bundle
                addFragment(fragment)
            }
        }
    }


    /**
     * Converts dp to px with the system display density and rounds to the nearest whole pixel.
     */
    private fun dp(value: Int): Int {
        return Math.round(value * Resources.getSystem().displayMetrics.density)
    }

    /**
     * Dropping the binding and the adapter releases view references. From here on, binding throws,
     * so coroutines or listeners that touch views must not run after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adapter = null
    }
}
