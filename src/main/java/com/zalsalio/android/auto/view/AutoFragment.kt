/*
 * Shows the auto section feed as a vertical list of rows, each row holding a nested list of items,
 * and routes taps on those items to detail, listing, share and bookmark actions. Data flows one
 * way: the ViewModel's menu emission yields a feed URL, the URL is handed back to the ViewModel,
 * and the resulting feed emission is stored in passingDataList and pushed into AutoFeedAdapter.
 * Every click callback reads passingDataList by row position and then by item position, so the
 * adapter and that list must stay in step. A third emission, the set of bookmarked ids, drives a
 * pass over the nested lists that rebinds any visible item whose bookmark icon disagrees with the
 * saved ids.
 */
package com.zalsalio.android.auto.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.auto.adapter.AutoFeedAdapter
import com.zalsalio.android.auto.viewmodel.AutoViewModel
import com.zalsalio.android.databinding.FragmentAutoBinding
import com.zalsalio.android.homelist.adapter.HomeFeedGridAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedPhotoVideoAdapter
import com.zalsalio.android.homelist.adapter.HomeFeedTopStoriesAdapter
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.photo_list.view.PhotoListFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.video_list.view.VideoListFragment
import com.zalsalio.android.webstories.view.WebStoriesListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects feSharedPreference into this fragment before onViewCreated reads it, and every
 * view-dependent step happens again each time the view is recreated.
 */
@AndroidEntryPoint
class AutoFragment : Hilt_AutoFragment() {

    /**
     * Row view types compared in observeBookmark against AutoFeedAdapter.getItemViewType to pick
     * which holder class to cast the outer row to.
     */
    private val typeTopStory = 101
    private val typeEditorsPick = 110
    private val typeViewHomeFeedGrid = 112

    /**
     * Item view types compared against the nested adapters' getItemViewType; typeDefault has the
     * same value as typeTopStory, but the two are only ever compared against different adapters.
     */
    private val typeBig = 100
    private val typeDefault = 101

    /**
     * Nullable so onDestroyView can drop it; onViewCreated builds a fresh one for each new view,
     * and every use goes through ?. so callbacks arriving without a view do nothing.
     */
    private var adapter: AutoFeedAdapter? = null
    private lateinit var binding: FragmentAutoBinding

    private lateinit var autoViewModel: AutoViewModel

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private var url: String? = null
    private var from: String? = null
    private var showHeader: Boolean = false
    /**
     * Starts as "", but when arguments exist it is replaced by getString, which returns null if
     * "KEY_GA_KEY" is absent, and then no ad is requested.
     */
    private var key: String? = ""
    private var fromViewPager: Boolean = false
    private var fromMenu: Boolean = false

    private var name: String = ""
    private var source: String = ""
    private var title: String? = null
    /**
     * The last feed delivered to the adapter; click callbacks index it with the adapter's row
     * position, so it is replaced in the same observer call that updates the adapter.
     */
    private var passingDataList: List<ListHome>? = null
    private var menuRoot: MenuRoot? = null
    /**
     * Stays empty until a menu containing an "autotopstories" entry arrives, and keeps its value
     * across later menu emissions; pull-to-refresh requests whatever it currently holds.
     */
    private var homeApiUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAutoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires the host to be HomeActivity whenever this flag is on, because the casts are
        // unchecked; playback is stopped and its layout hidden before the feed is shown.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos", false
            )
        ) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // Scoped to this fragment, so a nested AutoFragment opened from a category row gets its
        // own ViewModel and its own feed.
        autoViewModel = ViewModelProvider(this)[AutoViewModel::class.java]
        if (arguments != null) {
            title = requireArguments().getString("title")
            url = requireArguments().getString("url")
            from = requireArguments().getString("from")
            showHeader = requireArguments().getBoolean("header")
            key = requireArguments().getString("KEY_GA_KEY")
            fromViewPager = requireArguments().getBoolean("fromViewPager")
            fromMenu = requireArguments().getBoolean("fromMenu")
            // A missing "source" becomes "", the value later passed to the screen analytics call.
            source = requireArguments().getString("source") ?: ""
        }
        // Requests ad code slot 0 for the top container; when getAdCode returns null the container
        // is left untouched.
        key?.let { gaKey ->
            AdsPublic.ShowAds.getAdCode(
                gaKey, 0, feSharedPreference
            )?.let { adId ->
                AdsPublic.ShowAds.loadTopStickyAd(
                    activity, binding.adView.adContainer, adId, feSharedPreference
                )
            }
        }
        // Same lookup with slot 3 for the bottom container, so either ad can load without the
        // other.
        key?.let { gaKey ->
            AdsPublic.ShowAds.getAdCode(
                gaKey, 3, feSharedPreference
            )?.let { adId ->
                AdsPublic.ShowAds.loadTopStickyAd(
                    activity, binding.adViewBottom.adContainer, adId, feSharedPreference
                )
            }
        }
        if (showHeader) {
            binding.header.visibility = View.VISIBLE
            // Only fragments opened with "header" set (category clicks set it) show the back
            // header, and the title text is fixed rather than taken from the "title" argument.
            binding.tvHeader.text = "Express Drive"
        }
        // The debounce prevents a fast double tap from popping two entries off the back stack.
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // LiveData observed on viewLifecycleOwner delivers only once the view is started, which is
        // after this method has assigned adapter, and stops delivering when the view is destroyed.
        autoViewModel.menuLiveData.observe(viewLifecycleOwner) { menuRoot ->
            this.menuRoot = menuRoot
            // A null menu or null auto list gives an empty list, so no entry is found and no URL
            // is built.
            val autoList = menuRoot?.auto ?: listOf()
            // Matching trims and ignores case, so a key such as " AutoTopStories " still selects
            // this entry; only the first match is used.
            val data =
                autoList.firstOrNull { it.key.trim().equals("autotopstories", ignoreCase = true) }

            if (data != null) {

                // The URL is the base from getBaseApi (using the menu's baseAPICalls, the entry's
                // baseAPI and the splash api_version, or "" when splashscreen is missing) with the
                // entry's topStories path appended.
                homeApiUrl = menuRoot?.let { root ->
                    root.baseAPICalls?.let {
                        AppUtil.NetworkUtils.getBaseApi(
                            it, data.baseAPI, root.splashscreen?.api_version ?: ""
                        )
                    }
                } + data.topStories
                getHomeFeed(homeApiUrl)
            }

            // Also fires when this emission lacked the entry but an earlier one built homeApiUrl,
            // so later menu emissions still refresh the feed.
            if (menuRoot != null && homeApiUrl.isNotEmpty()) {
                getHomeFeed(homeApiUrl)
            }

        }

        // Hides both the first-load progress bar and the pull-to-refresh spinner, since either may
        // be showing when a feed arrives.
        autoViewModel.autoFeedLiveData.observe(viewLifecycleOwner) { data ->
            binding.pbFeed.visibility = View.GONE
            if (binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = false
            passingDataList = data
            // toMutableList hands the adapter its own copy; a null feed is passed through as null.
            adapter?.updateData(requireActivity(), data?.toMutableList())
        }

        // Registered before the adapter exists for the same reason as the other observers: nothing
        // is delivered until the view is started.
        observeBookmark()

        // In every callback, position is the row index in passingDataList and selectedPosition is
        // the index of the item inside that row.
        adapter = AutoFeedAdapter(object : AutoFeedAdapter.AutoListClickListener {
            override fun onItemClick(selectedPosition: Int, position: Int) {
                val itemsData = passingDataList?.get(position)
                // The whole row is copied so the detail screen receives every item of the row,
                // with selectedPosition picking the one opened.
                val bottomList: MutableList<Item> = ArrayList()
                itemsData?.items?.let { bottomList.addAll(it) }
                val postType = itemsData?.name ?: ""
                // Photo and video rows open their own detail screens; any other row key, or a
                // missing row, goes to the article detail path.
                if (itemsData?.key == "autophotos") {
                    callingPhotoDetailData(selectedPosition, bottomList, postType)
                } else if (itemsData?.key == "autovideos") {
                    callingVideoDetailData(selectedPosition, bottomList, postType)
                } else {
                    callingHomeDetailData(selectedPosition, bottomList, postType)
                }
            }

            override fun onItemBookmarkClick(
                selectedPosition: Int, position: Int, ivBookmark: ImageView
            ) {
                val itemsData = passingDataList?.get(position)
                // Runs in lifecycleScope so the bookmark lookup and write happen in a coroutine
                // tied to the fragment, and the icon is set only after the lookup returns.
                lifecycleScope.launch {
                    val bookmarkItem = itemsData?.items?.get(selectedPosition)?.let {
                        autoViewModel.getBookmark(it.id)
                    }
                    // Acts as a toggle: no stored bookmark means save it and select the icon, a
                    // stored one means remove it and deselect.
                    if (bookmarkItem == null) {
                        autoViewModel.insertBookmark(itemsData?.items?.get(selectedPosition))
                        ivBookmark.isSelected = true
                        val customList = arrayListOf<EventModel>()
                        // The saved event carries one property, the logged-in state read from
                        // preferences, so it is recorded even for users who are not signed in.
                        if (feSharedPreference.getAllPreferenceTypeBoolean(
                                "is_user_logged_in", false
                            )
                        ) {
                            customList.add(EventModel("User_type", "Logged in"))
                        } else {
                            customList.add(EventModel("User_type", "Not logged in"))
                        }
                        AppUtil.NetworkUtils.sendMoEngageProperty(
                            requireActivity(), "Auto Article Saves", customList
                        )
                    } else {
                        itemsData?.items?.let {
                            // Removal is guarded by the index check, and a null item id is removed
                            // as "".
                            if (selectedPosition in it.indices) {
                                val id = it[selectedPosition].id ?: ""
                                autoViewModel.removeBookmark(id)
                            }
                        }
                        ivBookmark.isSelected = false
                    }
                }
            }

            // Sets both indicators from stored state: the title is selected when the item has been
            // read, the bookmark icon when a bookmark exists.
            override fun isBookMark(
                selectedPosition: Int, position: Int, ivBookmark: ImageView, tvTitle: TextView
            ) {
                val itemsData = passingDataList?.get(position)
                lifecycleScope.launch {
                    val bookmarkItem = itemsData?.items?.get(selectedPosition)?.let {
                        autoViewModel.getBookmark(it.id)
                    }
                    val isRead = itemsData?.items?.get(selectedPosition)?.let {
                        autoViewModel.checkIsRead(it.id)
                    }
                    tvTitle.isSelected = isRead != null
                    ivBookmark.isSelected = bookmarkItem != null
                }
            }

            // Sharing needs both a headline and a post URL; the id may be null and is passed
            // through as is.
            override fun onItemShareClick(selectedPosition: Int, position: Int) {
                val itemData = passingDataList?.get(position)
                val text = itemData?.items?.get(selectedPosition)?.headline
                val shareLink = itemData?.items?.get(selectedPosition)?.post_url
                val newsId = itemData?.items?.get(selectedPosition)?.id
                if (text != null && shareLink != null) {
                    // Any exception from building or launching the share is discarded, so a failed
                    // share leaves the screen as it was.
                    try {
                        AppUtil.NetworkUtils.shareWithDynamicLink(
                            requireActivity(), text, shareLink, newsId
                        )
                    } catch (e: Exception) {
                    }
                }
            }

            // The link parameter is not used; the row's own link from passingDataList is used
            // instead.
            override fun onCategoryClicked(position: Int, link: String?) {
                val itemsData = passingDataList?.get(position)
                val arguments = Bundle()
                arguments.putString("title", itemsData?.name)
                // Paging suffixes are stripped so the next screen can append its own; for example
                // "…/auto/0/10" is passed on as "…/auto/".
                arguments.putString("url", itemsData?.link?.let { removeSuffixIfExist(it) })
                arguments.putString("from", "auto")
                arguments.putBoolean("header", true)
                arguments.putString("source", "expressdrives")
                // The row key picks the destination; "expressdrives" opens another AutoFragment,
                // which shows the header because "header" is set to true.
                val fragment = when (itemsData?.key) {
                    "expressdrives" -> AutoFragment()
                    "autophotos" -> PhotoListFragment()
                    "autovideos" -> VideoListFragment()
                    "webstories" -> WebStoriesListFragment()
                    "audio" -> PodcastFragment()
                    else -> ArticleListFragment()
                }
                fragment.arguments = arguments
                addFragment(fragment)
                // The Listing_open event records the login state, a fixed place of "HomePage" and
                // the row key as the section.
                val customList = arrayListOf<EventModel>()
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in", false
                    )
                ) {
                    customList.add(EventModel("User_type", "Logged in"))
                } else {
                    customList.add(EventModel("User_type", "Not logged in"))
                }
                customList.add(EventModel("Place", "HomePage"))
                customList.add(EventModel("Section", " ${itemsData?.key ?: ""}"))
                AppUtil.NetworkUtils.sendMoEngageProperty(
                    requireActivity(), "Listing_open", customList
                )
            }
        })
        val layoutManager = LinearLayoutManager(view.context)
        binding.rvAutoFeed.layoutManager = layoutManager
        binding.rvAutoFeed.adapter = adapter
        // setHasFixedSize tells RecyclerView that data changes never resize the list itself, so
        // updates skip a full relayout of the parent.
        binding.rvAutoFeed.setHasFixedSize(true)

        // Without a network the spinner is stopped right away, because no feed emission will
        // arrive to stop it in the feed observer.
        binding.swipeRefresh.setOnRefreshListener {
            val isConnected = AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())
            if (isConnected) {
                // If no menu has produced a URL yet, homeApiUrl is still "" and that empty URL is
                // what gets requested.
                autoViewModel.getAutoFeed(homeApiUrl)
            } else {
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(activity, "No Internet", Toast.LENGTH_LONG).show()
            }
        }
        // Screen analytics are sent only for standalone opens, not when this fragment is shown
        // inside a pager or reached from the menu.
        if (!fromViewPager && !fromMenu) {
            activity?.let { hostActivity ->
                AppUtil.NetworkUtils.sendScreensGAFirebase(
                    hostActivity,
                    source,
                    "expressdrives",
                    null
                )
            }
        }
    }

    // Strips a trailing page/limit suffix such as "0/10" from a listing link
    fun removeSuffixIfExist(input: String): String {
        // The regex is anchored to the end and tries the three suffixes in order, so "feed/0/5"
        // becomes "feed/" and a link ending in none of them is returned unchanged.
        return input.replace(Regex("(0/10|0/5|0/3)$"), "")
    }

    /**
     * Opens the article detail screen for the item at position; position must be inside
     * listingDataItem or the index lookup throws.
     */
    fun callingHomeDetailData(
        position: Int, listingDataItem: MutableList<Item>, postType: String
    ) {
        val bundle = Bundle()
        // The position sent is always 0 while post_id names the tapped item, and the list itself
        // is not put in the bundle.
        bundle.putInt("itemPosition", 0) // Set the position
        bundle.putString("postType", postType) // Set the post type
        // "autoList" as the origin and this fragment's own url as the referring page travel with
        // the article.
        bundle.putString("from", "autoList")
        bundle.putString("post_id", listingDataItem[position].id)
        bundle.putString(
            "page_refer_url", url
        )
        val articleDetailInfiniteFragment =
            ArticleDetailInfiniteFragment()
        articleDetailInfiniteFragment.arguments = bundle
        addFragment(articleDetailInfiniteFragment)

    }

    /**
     * Unlike the article path, the tapped index itself is passed as itemPosition, along with the
     * item's id; only the post type travels besides those two.
     */
    fun callingPhotoDetailData(
        position: Int, listingDataItem: MutableList<Item>, postType: String
    ) {
        val bundle = Bundle()
        bundle.putInt("itemPosition", position) // Set the position
        bundle.putString("postType", postType) // Set the post type
        bundle.putString("post_id", listingDataItem[position].id)
        val notificationPhotoDetail = NotificationPhotoDetail()
        notificationPhotoDetail.arguments = bundle
        addFragment(notificationPhotoDetail)
    }

    /**
     * Mirrors the photo path with VideoFragment as the destination; both need position inside
     * listingDataItem.
     */
    fun callingVideoDetailData(
        position: Int, listingDataItem: MutableList<Item>, postType: String
    ) {
        val bundle = Bundle()
        bundle.putInt("itemPosition", position) // Set the position
        bundle.putString("postType", postType) // Set the post type
        bundle.putString("post_id", listingDataItem[position].id)
        val videoFragment = VideoFragment()
        videoFragment.arguments = bundle
        addFragment(videoFragment)
    }

    /**
     * Single entry for a menu-driven load; refreshes call the ViewModel directly with the stored
     * URL.
     */
    private fun getHomeFeed(url: String) {
        autoViewModel.getAutoFeed(url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding stays assigned, but dropping the adapter releases its listener, which
        // captures this fragment.
        adapter = null
    }

    // Refreshes the bookmark state of visible nested items whenever the saved bookmark ids change
    private fun observeBookmark() {
        // Runs two passes per item: the first rebinds items that are bookmarked, the second
        // rebinds items whose icon is still selected although their id is no longer saved.
        autoViewModel.bookmarkIdsLiveData.observe(viewLifecycleOwner) { bookmarkIds ->
            passingDataList?.let { feedRows ->
                for (item in feedRows) {
                    item.items?.let {
                        // indexOf finds the first equal element, so duplicate rows or items all
                        // map to the position of their first occurrence.
                        val parentPosition = feedRows.indexOf(item)
                        for (childItem in it) {
                            val childPosition = it.indexOf(childItem)
                            // Returns null for rows that are not laid out; every cast below then
                            // yields null and the row's items are skipped.
                            val viewHolder = binding.rvAutoFeed.findViewHolderForAdapterPosition(parentPosition)
                            // For a bookmarked id, only the types checked here are rebound; in
                            // editors-pick rows only typeDefault items are.
                            if (bookmarkIds.contains(childItem.id)) {
                                if (adapter?.getItemViewType(parentPosition) == typeTopStory) {
                                    val tripleColumnLayoutViewholder = viewHolder as? AutoFeedAdapter.ViewHomeFeedTopStoryViewHolder
                                    val recyclerView = tripleColumnLayoutViewholder?.binding?.topRecyclerview
                                    val adapterTripleColumn = recyclerView?.adapter
                                    if (recyclerView?.adapter?.getItemViewType(childPosition) == typeBig) {
                                        if (bookmarkIds.contains(childItem.id))
                                            adapterTripleColumn?.notifyItemChanged(childPosition)
                                    } else if (recyclerView?.adapter?.getItemViewType(childPosition) == typeDefault) {
                                        if (bookmarkIds.contains(childItem.id))
                                            adapterTripleColumn?.notifyItemChanged(childPosition)
                                    }
                                } else if (adapter?.getItemViewType(parentPosition) == typeViewHomeFeedGrid) {
                                    val simpleGridLayoutViewHolder = viewHolder as? AutoFeedAdapter.ViewHomeFeedGridViewHolder
                                    val recyclerView = simpleGridLayoutViewHolder?.binding?.gridRecyclerview
                                    val adapterSimpleGrid = recyclerView?.adapter
                                    if (recyclerView?.adapter?.getItemViewType(childPosition) == typeDefault) {
                                        if (bookmarkIds.contains(childItem.id))
                                            adapterSimpleGrid?.notifyItemChanged(childPosition)
                                    } else if (recyclerView?.adapter?.getItemViewType(childPosition) == typeBig) {
                                        if (bookmarkIds.contains(childItem.id))
                                            adapterSimpleGrid?.notifyItemChanged(childPosition)
                                    }
                                } else if (adapter?.getItemViewType(parentPosition) == typeEditorsPick) {
                                    val photoVideoLayoutViewHolder = viewHolder as? AutoFeedAdapter.EditorsPickItemViewHolder
                                    val recyclerView = photoVideoLayoutViewHolder?.binding?.photoVideoRecyclerview
                                    val adapterPhotoVideo = recyclerView?.adapter
                                    if (recyclerView?.adapter?.getItemViewType(childPosition) == typeDefault) {
                                        if (bookmarkIds.contains(childItem.id))
                                            adapterPhotoVideo?.notifyItemChanged(childPosition)
                                    }
                                }
                            }
                            // Reads the icon from the bound child holder rather than from stored
                            // data, so only visible items showing a stale selection are rebound.
                            if (adapter?.getItemViewType(parentPosition) == typeTopStory) {
                                val tripleColumnLayoutViewholder = viewHolder as? AutoFeedAdapter.ViewHomeFeedTopStoryViewHolder
                                val recyclerView = tripleColumnLayoutViewholder?.binding?.topRecyclerview
                                val adapterTripleColumn = recyclerView?.adapter
                                // For top-story rows, large and small items use different holder
                                // classes of HomeFeedTopStoriesAdapter, hence the split by item
                                // type.
                                if (recyclerView?.adapter?.getItemViewType(childPosition) == typeBig) {
                                    // A child holder that is not laid out, or not of the large
                                    // top-story type, is skipped.
                                    val bigLayoutViewHolder = recyclerView?.findViewHolderForAdapterPosition(childPosition)
                                            as? HomeFeedTopStoriesAdapter.ViewHomeFeedLargeViewHolder ?: continue
                                    val ivBookmark = bigLayoutViewHolder.binding.ivBookmark
                                    if (ivBookmark.isSelected) {
                                        if (!bookmarkIds.contains(childItem.id))
                                            adapterTripleColumn?.notifyItemChanged(childPosition)
                                    }
                                } else if (recyclerView?.adapter?.getItemViewType(childPosition) == typeDefault) {
                                    val smallLayoutViewHolder = recyclerView?.findViewHolderForAdapterPosition(childPosition)
                                            as? HomeFeedTopStoriesAdapter.ViewHomeFeedSmallViewHolder ?: continue
                                    val ivBookmark = smallLayoutViewHolder.binding.ivBookmark
                                    if (ivBookmark.isSelected) {
                                        if (!bookmarkIds.contains(childItem.id))
                                            adapterTripleColumn?.notifyItemChanged(childPosition)
                                    }
                                }
                            } else if (adapter?.getItemViewType(parentPosition) == typeViewHomeFeedGrid) {
                                val simpleGridLayoutViewHolder = viewHolder as? AutoFeedAdapter.ViewHomeFeedGridViewHolder
                                val recyclerView = simpleGridLayoutViewHolder?.binding?.gridRecyclerview
                                val adapterSimpleGrid = recyclerView?.adapter
                                if (recyclerView?.adapter?.getItemViewType(childPosition) == typeBig) {
                                    val simpleGridItemLayoutViewHolder =
                                        recyclerView?.findViewHolderForAdapterPosition(childPosition)
                                                as? HomeFeedGridAdapter.ViewHomeFeedLargeViewHolder ?: continue
                                    val ivBookmark = simpleGridItemLayoutViewHolder.binding.ivBookmark
                                    if (ivBookmark.isSelected) {
                                        if (!bookmarkIds.contains(childItem.id))
                                            adapterSimpleGrid?.notifyItemChanged(childPosition)
                                    }
                                } else if (recyclerView?.adapter?.getItemViewType(childPosition) == typeDefault) {
                                    val simpleGridItemLayoutViewHolder =
                                        recyclerView?.findViewHolderForAdapterPosition(childPosition)
                                                as? HomeFeedGridAdapter.ViewHomeFeedGridItemViewHolder ?: continue
                                    val ivBookmark = simpleGridItemLayoutViewHolder.binding.ivBookmark
                                    if (ivBookmark.isSelected) {
                                        if (!bookmarkIds.contains(childItem.id))
                                            adapterSimpleGrid?.notifyItemChanged(childPosition)
                                    }
                                }
                            } else if (adapter?.getItemViewType(parentPosition) == typeEditorsPick) {
                                val photoVideoLayoutViewHolder = viewHolder as? AutoFeedAdapter.EditorsPickItemViewHolder
                                val recyclerView = photoVideoLayoutViewHolder?.binding?.photoVideoRecyclerview
                                val adapterPhotoVideo = recyclerView?.adapter
                                // This branch uses a hard cast, so a child holder that is missing
                                // or of another class throws, and the catch skips that item.
                                try {
                                    if (recyclerView?.adapter?.getItemViewType(childPosition) == typeDefault) {
                                        val photoVideoItemViewHolder =
                                            photoVideoLayoutViewHolder?.binding?.photoVideoRecyclerview?.findViewHolderForAdapterPosition(
                                                childPosition
                                            )
                                                    as HomeFeedPhotoVideoAdapter.ViewHomeFeedEditorsPickViewHolder
                                        val ivBookmark = photoVideoItemViewHolder.binding.ivBookmark
                                        if (ivBookmark.isSelected) {
                                            if (!bookmarkIds.contains(childItem.id))
                                                adapterPhotoVideo?.notifyItemChanged(childPosition)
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
}
