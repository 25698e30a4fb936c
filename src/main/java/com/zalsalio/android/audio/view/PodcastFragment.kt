/*
 * Builds an audio home screen from a list of feed sections that PodcastViewModel fetches for the
 * url argument. onViewCreated reads the arguments, styles the header, requests two ads, starts the
 * fetch and observes its LiveData. Each non-null emission goes to setPager, which takes sections
 * by fixed index and fills three areas: a three-card priority block, a two-column grid of recent
 * episodes and a horizontal row of popular shows. Episode taps open PodcastActivity with the
 * episode fields as extras, while show taps hand a Bundle to a new fragment. The click lambdas
 * read the section fields when tapped, so a tap uses whatever the latest emission stored.
 */
package com.zalsalio.android.audio.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalsalio.android.R
import com.zalsalio.android.audio.adapter.LatestEpisodesAdapter
import com.zalsalio.android.audio.adapter.PopularShowsAdapter
import com.zalsalio.android.audio.viewmodel.PodcastViewModel
import com.zalsalio.android.databinding.FragmentPodcastBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt injects feSharedPreference when the fragment attaches, so it is set before onViewCreated
 * reads it for the theme and the ads.
 */
@AndroidEntryPoint
class PodcastFragment: Hilt_PodcastFragment() {

    /**
     * The items from each section model. Each pair is assigned together in setPager:
     * popularshowsList with popularList, recentlyUpdatedList with recentlyList, and
     * priorityCategoryList with priorityList.
     */
    private var popularList: List<Item>? = null
    private var popularshowsList: ListHome? = null
    private var recentlyList: List<Item>? = null
    private var recentlyUpdatedList: ListHome? = null
    private var allshowsList: ListHome? = null
    private var priorityCategoryList: ListHome? = null
    /**
     * Starts as an empty list, but setPager replaces it with a copy of the priority section's
     * items, or with null when that section has no items.
     */
    private var priorityList: MutableList<Item>? = mutableListOf()
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * fromViewPager and fromMenu only decide whether the screen-view event is sent. source is
     * passed along with that event.
     */
    private var fromViewPager = false
    private var fromMenu = false
    private var source = ""
    private lateinit var podcastViewModel : PodcastViewModel
    /**
     * Set from the "header" argument; when true the header layout is made visible.
     */
    private var showHeader = false
    /**
     * Assigned in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPodcastBinding
    /**
     * from is forwarded as the "source" extra and the "from" bundle value, and url is the address
     * handed to getPodcast.
     */
    var from: String = ""
    var url: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentPodcastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes of the view.
        podcastViewModel = ViewModelProvider(this)[PodcastViewModel::class.java]
        if (arguments != null) {
            // getString returns null for a missing key, and toString on a null String? yields the
            // text "null". A missing "from", "url" or "source" therefore becomes "null", not an
            // empty string.
            from = (requireArguments().getString("from") as String?).toString()
            url = (requireArguments().getString("url") as String?).toString()
            // getBoolean returns false for a missing key, so the header, fromViewPager and
            // fromMenu default to off.
            showHeader = requireArguments().getBoolean("header")
            fromViewPager = requireArguments().getBoolean("fromViewPager")
            fromMenu = requireArguments().getBoolean("fromMenu")
            source = (requireArguments().getString("source") as String?).toString()
        }

        val titleTextView = binding.tvHeader

        // Any failure in the theme or HTML step is swallowed, and the header keeps the text and
        // colour it was inflated with.
        try {
            // Night mode is read from the "setting_night_mode" preference, defaulting to false,
            // and picks white or black text.
            val isNightMode = feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", false)
            if (isNightMode) {
                titleTextView.setTextColor(Color.WHITE)
            } else {
                titleTextView.setTextColor(Color.BLACK)
            }
            // Only the second word is wrapped in a font tag, so the two words get different
            // colours. The two-argument Html.fromHtml requires API 24.
            val htmlString = "EXPRESS<font color=#7F26DD>AUDIO</font>"
            val formattedText = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
            titleTextView.text = formattedText
        } catch (e: Exception) { }

        // Slot 0 of the "audio" ad codes feeds the top container. A null code means no ad request
        // is made for it.
        val topAdUnit = AdsPublic.ShowAds.getAdCode("audio", 0, feSharedPreference)
        if (topAdUnit != null) {
            AdsPublic.ShowAds.loadTopStickyAd( activity, binding.adView.adContainer, topAdUnit, feSharedPreference)
        }

        // The bottom container uses slot 3 but goes through the same loadTopStickyAd call as the
        // top one.
        val bottomAdUnit = AdsPublic.ShowAds.getAdCode("audio", 3, feSharedPreference)
        if (bottomAdUnit != null) {
            AdsPublic.ShowAds.loadTopStickyAd( activity, binding.adViewBottom.adContainer, bottomAdUnit, feSharedPreference)
        }

        if (showHeader) binding.header.visibility = View.VISIBLE

        // The back button pops the activity's back stack at once. If the fragment is detached,
        // activity is null and the tap does nothing.
        binding.ivBack.clickWithDebounce { activity?.supportFragmentManager?.popBackStackImmediate() }

        // The fetch starts before observing. LiveData hands its latest value to a new observer, so
        // a result that arrives early is not lost. Binding to viewLifecycleOwner drops the
        // observer when the view is destroyed, and a recreated view fetches and observes again.
        podcastViewModel.getPodcast(url)
        podcastViewModel.podcastFeedLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the screen keeps whatever the previous list rendered.
            if (it != null) {
                setPager(it)
            }
        }

        // The screen-view event is sent only when both fromViewPager and fromMenu are false.
        if (!fromViewPager) {
            if (!fromMenu) {
                activity?.let { AppUtil.NetworkUtils.sendScreensGAFirebase(it, source, "audio", null) }
            }
        }
    }

    /**
     * Takes sections by position: 0 is the priority block, 1 the all-shows link, 3 recently
     * updated and 4 popular shows. The list needs at least five entries, or indexing throws
     * IndexOutOfBoundsException.
     */
    private fun setPager(audioModel: List<ListHome>) {
        priorityCategoryList = audioModel[0]
        allshowsList = audioModel[1]
        recentlyUpdatedList = audioModel[3]
        popularshowsList = audioModel[4]
        // toMutableList copies the items into a new ArrayList. The intent builders below cast that
        // list to ArrayList to send it as a parcelable extra.
        priorityList = priorityCategoryList?.items?.toMutableList()
        // recentlyList and popularList refer to the section items directly rather than copying
        // them.
        recentlyList = recentlyUpdatedList?.items
        popularList = popularshowsList?.items

        // Like the recently updated and popular checks, this check ignores case. A null list or
        // flag compares as not equal, which hides the section.
        if (priorityCategoryList?.is_show.equals("yes", ignoreCase = true)) {
            // The three cards read indices 0, 1 and 2, so the block needs at least three items.
            // With 2 items it is hidden; with 3 or more it is shown.
            if ((priorityList?.size ?: 0) > 2) {
                binding.layoutPriority.visibility = View.VISIBLE

                // Throughout this class images[1] holds the thumbnail and images[0] the medium
                // image. Thumbnails containing "default.png" are skipped, so the view keeps its
                // inflated image. A null thumbnail makes contains return null, which is not true,
                // so Glide is still asked to load null.
                var thumbImage = priorityList?.get(0)?.images?.get(1)?.thumbImage
                if (thumbImage?.contains("default.png") != true) {
                    Glide.with(requireActivity()).load(thumbImage).into(binding.image1)
                }

                // Card 1 opens item 0 in PodcastActivity. The try catches failures such as a short
                // images or categories list and prints the stack trace.
                binding.cardView1.clickWithDebounce {
                    try {
                        val intent = Intent(requireActivity(), PodcastActivity().javaClass)
                        intent.putExtra("podcastUrl", priorityList?.get(0)?.podcast_url)
                        intent.putExtra("bigImage", priorityList?.get(0)?.images?.get(0)?.mediumImage)
                        intent.putExtra("thumbnail", priorityList?.get(0)?.images?.get(1)?.thumbImage)
                        intent.putExtra("title", priorityList?.get(0)?.headline)
                        intent.putExtra("date", priorityList?.get(0)?.post_modified)
                        intent.putExtra("link", priorityList?.get(0)?.post_url)
                        intent.putExtra("content", priorityList?.get(0)?.body)
                        intent.putExtra("showcategory", priorityList?.get(0)?.categories?.get(0)?.name)
                        intent.putExtra("episodeNumber", priorityList?.get(0)?.episode)
                        intent.putExtra("podcastId", priorityList?.get(0)?.id)
                        // "category" marks the priority block as the origin. "position" matches
                        // the index used for every other extra, and the whole list goes under
                        // "priorityList".
                        intent.putExtra("category", "podcast_priority")
                        intent.putExtra("from", "podcast")
                        intent.putExtra("source", from)
                        intent.putExtra("position", 0)
                        intent.putParcelableArrayListExtra("priorityList", priorityList as java.util.ArrayList<out Parcelable?>)
                        startActivity(intent)
                        // Passing zero for both animations turns off the activity transition
                        // animation.
                        requireActivity().overridePendingTransition(
                            0,
                            0
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The title tap sends the same extras as card 1 but has no try, so an exception
                // here is not caught.
                binding.title1.clickWithDebounce {
                    val intent = Intent(requireActivity(), PodcastActivity::class.java)
                    intent.putExtra("podcastUrl", priorityList?.get(0)?.podcast_url)
                    intent.putExtra("bigImage", priorityList?.get(0)?.images?.get(0)?.mediumImage)
                    intent.putExtra("thumbnail", priorityList?.get(0)?.images?.get(1)?.thumbImage)
                    intent.putExtra("title", priorityList?.get(0)?.headline)
                    intent.putExtra("date", priorityList?.get(0)?.post_modified)
                    intent.putExtra("link", priorityList?.get(0)?.post_url)
                    intent.putExtra("content", priorityList?.get(0)?.body)
                    intent.putExtra("showcategory", priorityList?.get(0)?.categories?.get(0)?.name)
                    intent.putExtra("episodeNumber", priorityList?.get(0)?.episode)
                    intent.putExtra("podcastId", priorityList?.get(0)?.id)
                    intent.putExtra("category", "podcast_priority")
                    intent.putExtra("from", "podcast")
                    intent.putExtra("source", from)
                    intent.putExtra("position", 0)
                    intent.putParcelableArrayListExtra("priorityList", priorityList as java.util.ArrayList<out Parcelable?>)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)
                }

                // Sharing passes the whole priority list together with the index of the tapped
                // card.
                binding.share1.clickWithDebounce {
                    try {
                        AppUtil.NetworkUtils.shareAllPodcast(requireActivity(), priorityList ?: emptyList(), 0)
                    } catch (e: Exception) {}
                }

                // The card shows the item's title field as HTML, while the intent extras send
                // headline. The date is formatted through convertDate.
                binding.title1.text = Html.fromHtml(priorityList?.get(0)?.title)
                binding.date1.text = AppUtil.NetworkUtils.convertDate(priorityList?.get(0)?.post_modified)

                // Thumbnails 2 and 3 load inside try blocks, so a failed load does not stop the
                // rest of setPager.
                thumbImage = priorityList?.get(1)?.images?.get(1)?.thumbImage
                if (thumbImage?.contains("default.png") != true) {
                    try {
                        Glide.with(requireActivity())
                            .load(thumbImage)
                            .into(binding.image2)
                    } catch (ignored: Exception) {}
                }

                thumbImage = priorityList?.get(2)?.images?.get(1)?.thumbImage
                if (thumbImage?.contains("default.png") != true) {
                    try {
                        Glide.with(requireActivity())
                            .load(thumbImage)
                            .into(binding.image3)
                    } catch (ignored: Exception) {}
                }

                // Card 2 and its title open item 1, in the same way card 1 opens item 0.
                binding.cardView2.clickWithDebounce {
                    try {
                        val intent = Intent(requireActivity(), PodcastActivity::class.java)
                        intent.putExtra("podcastUrl", priorityList?.get(1)?.podcast_url)
                        intent.putExtra("bigImage", priorityList?.get(1)?.images?.get(0)?.mediumImage)
                        intent.putExtra("thumbnail", priorityList?.get(1)?.images?.get(1)?.thumbImage)
                        intent.putExtra("title", priorityList?.get(1)?.headline)
                        intent.putExtra("date", priorityList?.get(1)?.post_modified)
                        intent.putExtra("link", priorityList?.get(1)?.post_url)
                        intent.putExtra("content", priorityList?.get(1)?.body)
                        intent.putExtra("showcategory", priorityList?.get(1)?.categories?.get(0)?.name)
                        intent.putExtra("episodeNumber", priorityList?.get(1)?.episode)
                        intent.putExtra("podcastId", priorityList?.get(1)?.id)
                        intent.putExtra("category", "podcast_priority")
                        intent.putExtra("from", "podcast")
                        intent.putExtra("source", from)
                        intent.putExtra("position", 1)
                        intent.putParcelableArrayListExtra("priorityList", priorityList as java.util.ArrayList<out Parcelable?>)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(
                            0,
                            0
                        )
                    } catch (e: Exception) {}
                }

                binding.title2.clickWithDebounce {
                    val intent = Intent(requireActivity(), PodcastActivity::class.java)
                    intent.putExtra("podcastUrl", priorityList?.get(1)?.podcast_url)
                    intent.putExtra("bigImage", priorityList?.get(1)?.images?.get(0)?.mediumImage)
                    intent.putExtra("thumbnail", priorityList?.get(1)?.images?.get(1)?.thumbImage)
                    intent.putExtra("title", priorityList?.get(1)?.headline)
                    intent.putExtra("date", priorityList?.get(1)?.post_modified)
                    intent.putExtra("link", priorityList?.get(1)?.post_url)
                    intent.putExtra("content", priorityList?.get(1)?.body)
                    intent.putExtra("showcategory", priorityList?.get(1)?.categories?.get(0)?.name)
                    intent.putExtra("episodeNumber", priorityList?.get(1)?.episode)
                    intent.putExtra("podcastId", priorityList?.get(1)?.id)
                    intent.putExtra("category", "podcast_priority")
                    intent.putExtra("from", "podcast")
                    intent.putExtra("source", from)
                    intent.putExtra("position", 1)
                    intent.putParcelableArrayListExtra("priorityList", priorityList as java.util.ArrayList<out Parcelable?>)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)
                }

                binding.title2.text = Html.fromHtml(priorityList?.get(1)?.title)
                binding.date2.text = AppUtil.NetworkUtils.convertDate(priorityList?.get(1)?.post_modified)

                // Card 3 and its title open item 2 with position 2.
                binding.cardView3.clickWithDebounce {
                    try {
                        val intent = Intent(requireActivity(), PodcastActivity::class.java)
                        intent.putExtra("podcastUrl", priorityList?.get(2)?.podcast_url)
                        intent.putExtra("bigImage", priorityList?.get(2)?.images?.get(0)?.mediumImage)
                        intent.putExtra("thumbnail", priorityList?.get(2)?.images?.get(1)?.thumbImage)
                        intent.putExtra("title", priorityList?.get(2)?.headline)
                        intent.putExtra("date", priorityList?.get(2)?.post_modified)
                        intent.putExtra("link", priorityList?.get(2)?.post_url)
                        intent.putExtra("content", priorityList?.get(2)?.body)
                        intent.putExtra("showcategory", priorityList?.get(2)?.categories?.get(0)?.name)
                        intent.putExtra("episodeNumber", priorityList?.get(2)?.episode)
                        intent.putExtra("podcastId", priorityList?.get(2)?.id)
                        intent.putExtra("from", "podcast")
                        intent.putExtra("source", from)
                        intent.putExtra("position", 2)
                        intent.putParcelableArrayListExtra("priorityList", priorityList as java.util.ArrayList<out Parcelable?>)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(0, 0)
                    } catch (e: Exception) {}
                }

                binding.title3.clickWithDebounce {
                    val intent = Intent(requireActivity(), PodcastActivity::class.java)
                    intent.putExtra("podcastUrl", priorityList?.get(2)?.podcast_url)
                    intent.putExtra("bigImage", priorityList?.get(2)?.images?.get(0)?.mediumImage)
                    intent.putExtra("thumbnail", priorityList?.get(2)?.images?.get(1)?.thumbImage)
                    intent.putExtra("title", priorityList?.get(2)?.headline)
                    intent.putExtra("date", priorityList?.get(2)?.post_modified)
                    intent.putExtra("link", priorityList?.get(2)?.post_url)
                    intent.putExtra("content", priorityList?.get(2)?.body)
                    intent.putExtra("showcategory", priorityList?.get(2)?.categories?.get(0)?.name)
                    intent.putExtra("episodeNumber", priorityList?.get(2)?.episode)
                    intent.putExtra("podcastId", priorityList?.get(2)?.id)
                    intent.putExtra("from", "podcast")
                    intent.putExtra("source", from)
                    intent.putExtra("position", 2)
                    intent.putParcelableArrayListExtra("priorityList", priorityList as java.util.ArrayList<out Parcelable?>)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(0, 0)
                }

                binding.title3.text = Html.fromHtml(priorityList?.get(2)?.title)
                binding.date3.text = AppUtil.NetworkUtils.convertDate(priorityList?.get(2)?.post_modified)

                // Share buttons 2 and 3 pass indices 1 and 2 into the same priority list.
                binding.share2.clickWithDebounce {
                    try {
                        AppUtil.NetworkUtils.shareAllPodcast(requireActivity(), priorityList ?: emptyList(), 1)
                    } catch (e: Exception) {}
                }
                binding.share3.clickWithDebounce {
                    try {
                        AppUtil.NetworkUtils.shareAllPodcast(requireActivity(), priorityList ?: emptyList(), 2)
                    } catch (e: Exception) {}
                }
            } else { binding.layoutPriority.visibility = View.GONE }
        } else { binding.layoutPriority.visibility = View.GONE }

        // The section is made visible once its flag is "yes", but it is hidden again unless there
        // are more than three items. With 3 items it is GONE; with 4 the grid is built.
        if (recentlyUpdatedList?.is_show.equals("yes", ignoreCase = true)) {
            binding.layoutRecently.visibility = View.VISIBLE
            binding.recentlyUpdated.text = recentlyUpdatedList?.name
            if ((recentlyList?.size ?: 0) > 3) {
                // setHasFixedSize tells RecyclerView that adapter changes do not resize the view,
                // which skips a full layout pass.
                binding.rvLatestEpisodes.setHasFixedSize(true)
                // Two columns, so 4 items fill two rows.
                binding.rvLatestEpisodes.layoutManager = GridLayoutManager(requireActivity(), 2)
                val latestEpisodesAdapter = LatestEpisodesAdapter(object : LatestEpisodesAdapter.LatestEpisodeListener {
                    // selectedPosition indexes recentlyList directly. "from" is "audio" here
                    // rather than "podcast".
                    override fun onItemClick(selectedPosition: Int) {
                        val intent = Intent(requireActivity(), PodcastActivity::class.java)
                        intent.putExtra("podcastUrl", recentlyList?.get(selectedPosition)?.podcast_url)
                        intent.putExtra("bigImage", recentlyList?.get(selectedPosition)?.images?.get(0)?.mediumImage)
                        intent.putExtra("thumbnail", recentlyList?.get(selectedPosition)?.images?.get(1)?.thumbImage)
                        intent.putExtra("title", recentlyList?.get(selectedPosition)?.headline)
                        intent.putExtra("date", recentlyList?.get(selectedPosition)?.post_modified)
                        intent.putExtra("link", recentlyList?.get(selectedPosition)?.post_url)
                        intent.putExtra("content", recentlyList?.get(selectedPosition)?.body)
                        intent.putExtra("showcategory", recentlyList?.get(selectedPosition)?.categories?.get(0)?.name)
                        intent.putExtra("episodeNumber", recentlyList?.get(selectedPosition)?.episode)
                        intent.putExtra("podcastId", recentlyList?.get(selectedPosition)?.id)
                        intent.putExtra("category", "podcast_recentelyupdated")
                        intent.putExtra("from", "audio")
                        intent.putExtra("source", from)
                        intent.putExtra("position", selectedPosition)
                        // The "position" index comes from the recently updated list, and that same
                        // list is sent under the "priorityList" key.
                        intent.putParcelableArrayListExtra("priorityList", ArrayList(recentlyList.orEmpty()))
                        requireActivity().startActivity(intent)
                        requireActivity().overridePendingTransition(0, 0)
                    }

                    // Both bookmark callbacks are empty, so bookmark icons in this grid do
                    // nothing.
                    override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView) {}
                    override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {}

                    // The share failure is swallowed, as in the priority block.
                    override fun onItemShareClick(selectedPosition: Int) {
                        try {
                            AppUtil.NetworkUtils.shareAllPodcast(
                                requireActivity(),
                                recentlyList ?: emptyList(), selectedPosition)
                        } catch (e: Exception) { }
                    }
                })
                binding.rvLatestEpisodes.adapter = latestEpisodesAdapter
                // The adapter gets the list reference together with its own tag string.
                latestEpisodesAdapter.updateData(
                    requireActivity(),
                    recentlyList,
                    "latestEpisdoes"
                )
            } else binding.layoutRecently.visibility = View.GONE
        } else binding.layoutRecently.visibility = View.GONE

        // The popular row depends only on its own flag, with no minimum item count.
        if (popularshowsList?.is_show.equals("yes", ignoreCase = true)) {
            val popularContentAdapter = PopularShowsAdapter(object : PopularShowsAdapter.PopularListener {
                override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView) {}
                override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {}

                // A show tap opens AllShowDetail. The title is used for both "cat" and "showName",
                // and a null post_count becomes the text "null".
                override fun onItemClick(selectedPosition: Int) {
                    val bundle = Bundle()
                    bundle.putString("cat", popularList?.get(selectedPosition)?.title)
                    bundle.putString("url", popularList?.get(selectedPosition)?.url)
                    bundle.putString("image", popularList?.get(selectedPosition)?.thumb_url)
                    bundle.putString("showName", popularList?.get(selectedPosition)?.title)
                    bundle.putString("shareUrl", popularList?.get(selectedPosition)?.link)
                    bundle.putString("desc", popularList?.get(selectedPosition)?.description)
                    bundle.putString("episodeCountValue", popularList?.get(selectedPosition)?.post_count.toString())
                    val fragment = AllShowDetail()
                    fragment.arguments = bundle
                    // Inside the anonymous listener object, the qualified this@PodcastFragment is
                    // needed to call addFragment on the fragment.
                    this@PodcastFragment.addFragment(fragment)
                }

                override fun onItemShareClick(selectedPosition: Int) {}
            })
            // The layout animation is set before the adapter and data, so the first laid-out items
            // use it.
            val resId = R.anim.layout_animation_fall_down
            val animation = AnimationUtils.loadLayoutAnimation(requireActivity(), resId)
            binding.rvPopularShow.layoutAnimation = animation
            binding.rvPopularShow.adapter = popularContentAdapter
            binding.rvPopularShow.layoutManager = LinearLayoutManager(
                requireActivity(),
                RecyclerView.HORIZONTAL,
                false
            )
            popularContentAdapter.updateData(
                requireActivity(),
                popularList,
                "popular"
            )
            // Keeps horizontal drags in this row from being taken by a scrolling parent. For
            // example, a move with deltaX 30 and deltaY 10 is mostly horizontal, so the parent is
            // told not to intercept. A new ACTION_DOWN clears that request. Returning false leaves
            // the RecyclerView to handle the gesture itself.
            binding.rvPopularShow.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                private var startX = 0f
                private var startY = 0f

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = e.x
                            startY = e.y
                            rv.parent?.requestDisallowInterceptTouchEvent(false)
                        }

                        MotionEvent.ACTION_MOVE -> {
                            val deltaX = e.x - startX
                            val deltaY = e.y - startY
                            if (abs(deltaX) > abs(deltaY)) {
                                rv.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                    return false
                }

                // Never called with events, because onInterceptTouchEvent always returns false.
                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                    // no-op
                }

                // Disallow requests from children need no handling, since only the parent's
                // interception is being managed.
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                    // no-op
                }
            })
            // View all opens AllShowsFragment using the name and link of section 1, and does
            // nothing while that section is null.
            binding.layoutPopular.visibility = View.VISIBLE
            binding.viewAllShows.clickWithDebounce {
                if (allshowsList != null) {
                    try {
                        val bundle = Bundle()
                        bundle.putString("cat", allshowsList?.name)
                        bundle.putString("url", allshowsList?.link)
                        bundle.putString("from", from)
                        val fragment = AllShowsFragment()
                        fragment.arguments = bundle
                        addFragment(fragment)
                    } catch (ignored: Exception) { }
                }
            }
            // The popular row shows the section's name. It is hidden when the section has no item
            // list.
            binding.popularShows.text = popularshowsList?.name
            if (popularList == null || !popularshowsList?.is_show.equals("yes", ignoreCase = true)) {
                binding.layoutPopular.visibility = View.GONE
            }
        }
    }
}
