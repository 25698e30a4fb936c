/*
 * Shows a paged, pull-to-refresh list of articles for the URL passed in the fragment arguments,
 * with top and bottom ads, read and bookmark markers, and navigation into an article detail
 * screen. onViewCreated reads the arguments, wires the RecyclerView to a lazily built
 * NewsListingAdapter, and collects the view model's paging flow for that URL into the adapter. The
 * adapter's click callbacks look items up by position in the adapter's current snapshot and call
 * the view model to store read and bookmark state. A load-state listener switches between list and
 * progress bar and reports paging errors. The binding is valid only between onCreateView and
 * onDestroyView, which also removes that listener.
 */
package com.zalsalio.android.article_list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.adapter.LoaderStateAdapter
import com.zalsalio.android.article_list.adapter.NewsListingAdapter
import com.zalsalio.android.article_list.viewmodel.ArticleListViewModel
import com.zalsalio.android.databinding.FragmentArticleListBinding
import com.zalsalio.android.homelist.model.IsRead
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ArticleListFragment : Hilt_ArticleListFragment() {
    /**
     * Backing field for binding; set in onCreateView and reset to null in onDestroyView.
     */
    private var _binding: FragmentArticleListBinding? = null
    private var fromViewPager = false
    internal val viewModel: ArticleListViewModel by viewModels()
    private val userDataViewModel: UserDataViewModel by viewModels()
    private var title: String = ""
    private var url: String = ""
    private var from: String = ""
    private var showHeader: Boolean = false
    /**
     * Section key used for ad lookups, analytics events and the KEY_GA_SECTION value passed to the
     * detail screen.
     */
    var key: String = ""
    private var name = ""
    private var source = ""
    private var category = ""
    private var sectionPosition = "0"
    /**
     * Placeholder only; onViewCreated overwrites it from preferences before it is handed to the
     * adapter.
     */
    private var lpapUrl = "5"
    private var fromMenu = false
    /**
     * Holds the exact lambda registered on the adapter so onDestroyView can remove the same
     * instance.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!
    /**
     * Chooses the Mode property ("Night" or "Light Mode") sent with the Article_open event.
     */
    internal var isNightMode = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentArticleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // With the live TV flag off (default false), the host's player is stopped and hidden; the
        // cast fails if the host is not a HomeActivity.
        if (!feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false)) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }

        isNightMode = feSharedPreference.getAllPreferenceTypeBoolean(
            "setting_night_mode",
            false
        )
        // Runs before the arguments are read, so the lazy adapter is created here and only gets
        // its context and key at the setContext call further down.
        initRecyclerview()
        val animation = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_fall_down
        )
        binding.rvArticles.layoutAnimation = animation
        // Each string is cast to String? and then converted with toString, so a missing argument
        // becomes the text "null" rather than staying null.
        if (arguments != null) {
            title = (requireArguments().getString("title") as String?).toString()
            url = (requireArguments().getString("url") as String?).toString()
            from = (requireArguments().getString("from") as String?).toString()
            showHeader = requireArguments().getBoolean("header")
            key = (requireArguments().getString("KEY_GA_KEY") as String?).toString()
            sectionPosition = (requireArguments().getString("0") as String?).toString()
            fromViewPager = requireArguments().getBoolean("fromViewPager")
            fromMenu = requireArguments().getBoolean("fromMenu")
        }

        // Ad code index 0 fills the top container and index 3 the bottom one; a null code skips
        // that ad.
        AdsPublic.ShowAds.getAdCode(key, 0, feSharedPreference)?.let {
            AdsPublic.ShowAds.loadTopStickyAd(
                activity, binding.adView.adContainer, it, feSharedPreference
            )
        }
        AdsPublic.ShowAds.getAdCode(key, 3, feSharedPreference)?.let {
            AdsPublic.ShowAds.loadTopStickyAd(
                activity, binding.adViewBottom.adContainer, it, feSharedPreference
            )
        }

        // The refresh indicator is cleared right after refresh is requested; offline, it is
        // cleared and a toast is shown instead.
        binding.swipeRefresh.setOnRefreshListener {
            if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                newsListingAdapter.refresh()
                if (binding.swipeRefresh.isRefreshing)
                    binding.swipeRefresh.isRefreshing = false
            } else {
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(
                    requireActivity(),
                    "No Internet",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        if (showHeader) {
            binding.header.visibility = View.VISIBLE
            binding.tvHeader.text = NetworkUtils.capitalCharacter(title)
        }
        if (from.equals("city", true)) {
            name = (requireArguments().getString("name") as String?).toString()
            source = (requireArguments().getString("source") as String?).toString()
        }
        // For a non-city list name stays empty, so a title of "Sports" gives a category of
        // "Sports".
        category = title + name
        lpapUrl = feSharedPreference.getAllPreferenceTypeString("lpap_url")
        newsListingAdapter.setContext(requireActivity(), key, lpapUrl)

        // Screen analytics are sent only when the list is opened on its own, not when it is
        // embedded in a view pager or opened from the menu.
        if (!(fromViewPager || fromMenu)) {
            NetworkUtils.sendScreensGAFirebase(requireActivity(), from, key, null)
            userDataViewModel.pushUaMob("0", "", from, "article", url, key, "", "", "")

        }

        // Collection pauses while the view is below STARTED; collectLatest cancels the handling of
        // an older PagingData once a newer one arrives, since submitData suspends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getData(url).collectLatest {
                binding.progressBar.visibility = View.GONE
                binding.rvArticles.visibility = View.VISIBLE
                if (binding.swipeRefresh.isRefreshing)
                    binding.swipeRefresh.isRefreshing = false
                newsListingAdapter.submitData(it)
            }
        }
        // Refresh rows whose bookmark state no longer matches the saved ids
        viewModel.getBookmarkIdsLiveData().observe(viewLifecycleOwner) { savedIds ->
            var isSavedId: Boolean
            // indexOf returns the first matching position, so equal items repeated in the snapshot
            // all map to the first one.
            val newsitems = newsListingAdapter.snapshot().items
            newsitems.forEach { newsData ->
                run {
                    val index = newsitems.indexOf(newsData)
                    if (savedIds.contains(newsData.id)) {
                        newsListingAdapter.notifyItemChanged(index)
                        isSavedId = true
                    } else {
                        // For an id that is not saved, the row's on-screen bookmark icon is read;
                        // only the small view holder type is checked, and rows that are off screen
                        // or of another type count as not selected.
                        isSavedId =
                            (binding.rvArticles.findViewHolderForAdapterPosition(index) as? NewsListingAdapter.ViewHomeFeedSmallViewHolder)?.run {
                                binding?.ivBookmark?.isSelected == true
                            } ?: false
                    }
                    // Redraws a row that still shows a bookmark the saved list no longer contains;
                    // saved ids were already redrawn above.
                    if (isSavedId && !savedIds.contains(newsData.id))
                        newsListingAdapter.notifyItemChanged(index)
                }
            }
        }
        // The list is shown only when the source refresh is NotLoading and the progress bar only
        // while it is Loading, so on a refresh error both are hidden.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            binding.rvArticles.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.progressBar.isVisible = loadState.source.refresh is LoadState.Loading
            handleError(loadState)
        }
        loadStateListener = listener
        newsListingAdapter.addLoadStateListener(listener)

    }



    /**
     * Created once per fragment instance and kept when the view is recreated, which is why the
     * listener has to be removed in onDestroyView.
     */
    internal val newsListingAdapter: NewsListingAdapter by lazy {
        NewsListingAdapter(object : NewsListingAdapter.NewsListClickListener {
            // Offline, the tap only shows a toast: nothing is marked as read and no navigation
            // happens.
            override fun onItemClick(selectedPosition: Int, tvTitle: TextView) {
                if (NetworkUtils.isNetworkAvailable(requireActivity())) {
                    val items = newsListingAdapter.snapshot().items
                    lifecycleScope.launch {
                        // The snapshot was taken before launch; the !! throws if the item at that
                        // position is a null placeholder.
                        val isRead = IsRead(items[selectedPosition]!!.id)
                        viewModel.insertIsRead(isRead)
                    }
                    // Marks the title as read at once, without waiting for the insert to finish.
                    tvTitle.isSelected = true

                    callingNewsDetailData(selectedPosition)
                    val propertyList: ArrayList<EventModel> = ArrayList()
                    if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                        propertyList.add(EventModel("User_type", "Logged in"))
                    else
                        propertyList.add(EventModel("User_type", "Not logged in"))
                    propertyList.add(EventModel("Place", "TopNav Sections"))
                    propertyList.add(EventModel("Section", key))
                    if (isNightMode)
                        propertyList.add(EventModel("Mode", "Night"))
                    else
                        propertyList.add(EventModel("Mode", "Light Mode"))

                    NetworkUtils.sendMoEngageProperty(
                        requireActivity(),
                        "Article_open",
                        propertyList
                    )
                } else {
                    Toast.makeText(
                        requireActivity(),
                        getString(R.string.no_internet_connection), Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Toggles the bookmark: a null lookup inserts the item and selects the icon, otherwise
            // the item is removed and the icon cleared.
            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                val items = newsListingAdapter.snapshot().items
                lifecycleScope.launch {
                    val data = items[selectedPosition]
                    data?.let {
                        viewModel.getBookmark(data.id)
                            .apply {
                                if (this == null) {
                                    viewModel.insertBookmark(data)
                                    ivBookmark.isSelected = true
                                } else {
                                    viewModel.removeBookmark(data.id)
                                    ivBookmark.isSelected = false
                                }
                            }
                    }
                }
            }

            override fun isBookMark(
                selectedPosition: Int,
                ivBookmark: ImageView,
                tvTitle: TextView
            ) {
                val items = newsListingAdapter.snapshot().items
                // The tag is set before the lookups run; the results are applied only if the tag
                // still holds this id, so a view that was rebound to another item meanwhile is
                // left unchanged.
                tvTitle.tag = items[selectedPosition]?.id
                lifecycleScope.launch {
                    val data = items[selectedPosition]
                    data?.let {
                        val isBookmarked = viewModel.getBookmark(data.id)
                        val isRead = viewModel.checkIsRead(data.id)
                        if (tvTitle.tag == data.id) {
                            tvTitle.isSelected = isRead != null
                            ivBookmark.isSelected = isBookmarked != null
                        }
                    }
                }

            }

            override fun onItemShareClick(selectedPosition: Int) {
                // Sharing needs both headline and post URL to be non-null; any exception thrown
                // while sharing is caught and ignored.
                val headline = newsListingAdapter.snapshot().items[selectedPosition]!!.headline
                val postUrl = newsListingAdapter.snapshot().items[selectedPosition]!!.post_url
                val postId = newsListingAdapter.snapshot().items[selectedPosition]!!.id

                if (headline != null && postUrl != null) {
                    try {
                        NetworkUtils.shareWithDynamicLink(
                            requireActivity(),
                            headline,
                            postUrl,
                            postId
                        )
                    } catch (e: Exception) {

                    }
                }
            }

            // Intentionally empty; no ads are placed inside list rows here.
            override fun loadAds(adview: RelativeLayout, position: Int) {

            }

        })
    }

    /**
     * Both branches pass the section key, section position, post id and this list's URL; an
     * "articleDetail" origin opens ArticleDetailFragment, and any other origin opens the infinite
     * detail screen with from set to "articleList".
     */
    fun callingNewsDetailData(position: Int) {
        val bundle = Bundle()
        val items = newsListingAdapter.snapshot().items
        bundle.putString("KEY_GA_SECTION", key)
        bundle.putString("0", sectionPosition)
        bundle.putString("post_id", items[position]!!.id)
        bundle.putString("page_refer_url", url)
        if (from == "articleDetail") {
            bundle.putString("from", "articleDetail")
            bundle.putString("post_id", items[position]!!.id)
            var articleFragment = ArticleDetailFragment()

            articleFragment.arguments = bundle
            addFragment(
                articleFragment, true
            )
        } else {
            bundle.putString("from", "articleList")
            val articleDetailInfiniteFragment =
                ArticleDetailInfiniteFragment()
            articleDetailInfiniteFragment.arguments = bundle
            addFragment(
                articleDetailInfiniteFragment,
                false
            )
        }
    }

    /**
     * Append errors are checked before prepend errors, so when both fail only the append error is
     * shown; refresh errors produce no toast here.
     */
    private fun handleError(loadState: CombinedLoadStates) {
        val errorState = when {
            loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
            loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
            else -> null
        }
        errorState?.let {
            Toast.makeText(
                requireActivity(),
                it.error.toString(),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun initRecyclerview() {
        binding.rvArticles.apply {
            // Fixed size lets RecyclerView skip re-measuring itself when item content changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The header and footer loader rows both call the adapter's retry, which reloads the
            // page that failed.
            adapter = newsListingAdapter.withLoadStateHeaderAndFooter(
                LoaderStateAdapter(newsListingAdapter::retry),
                LoaderStateAdapter(newsListingAdapter::retry)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is cleared, because the listener touches the binding and the
        // adapter outlives the view.
        loadStateListener?.let { newsListingAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        _binding = null
    }
}
