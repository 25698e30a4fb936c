/*
 * Shows a paged list of videos loaded from the URL in its arguments, with sticky ads at the top
 * and bottom, an optional header, pull-to-refresh and a tap handler that opens a detail screen.
 * onViewCreated reads the arguments and requests the ads, then starts two collectors tied to the
 * view lifecycle. The first passes paging data from VideoListViewModel into the lazily built
 * photoListAdapter; the second mirrors that adapter's load states into the spinner, the list
 * visibility and error toasts. Tapping an item hands the adapter's current snapshot to
 * VideoFragment, so the detail screen works from the same items.
 */
package com.zalsalio.android.video_list.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentVideoListBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.photo_list.adapter.LoaderStateAdapterPhotoList
import com.zalsalio.android.photo_list.adapter.PhotoListAdapter
import com.zalsalio.android.util.AdsPublic.ShowAds
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.video_list.viewmodel.VideoListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VideoListFragment : Hilt_VideoListFragment() {

    lateinit var binding: FragmentVideoListBinding
    private var title: String = ""
    var url: String = ""
    private var from : String = ""
    private var showHeader = false
    lateinit var viewModel: VideoListViewModel
    private var topMenu: TopMenu? = null
    private var fromViewPager: Boolean = false
    private var fromMenu: Boolean = false
    private var key  = ""
    private var name: String = ""
    private var source : String = ""
    private var category : String = ""
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Replaced from the adapter snapshot after each submitData call in the data collector returns.
     */
    var articleList: MutableList<Item> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVideoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model and its data survive the view being
        // recreated.
        viewModel = ViewModelProvider(this)[VideoListViewModel::class.java]
        // When the flag is on, playback in the host is stopped; the cast throws unless the host is
        // a HomeActivity.
        if(feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos",false)) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // This is the first use of photoListAdapter, so the lazy adapter is built here.
        initRecyclerview()
        val resId: Int = R.anim.layout_animation_fall_down
        val animation: LayoutAnimationController = AnimationUtils.loadLayoutAnimation(requireActivity(), resId)
        binding.rvArticles.layoutAnimation = animation
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        if (arguments != null ) {
            requireArguments().let {
                // A missing key gives the text "null", not an empty string, because toString on a
                // null String? returns "null"; the same holds for url, from and key.
                title = (it.getString("title") as String?).toString()
                url = (it.getString("url") as String?).toString()
                from = (it.getString("from") as String?).toString()
                showHeader = it.getBoolean("header")
                key = (it.getString("KEY_GA_KEY") as String?).toString()
                fromMenu = it.getBoolean("fromMenu")
            }
        }

        // The ad container stays empty when no ad code comes back for this key and slot.
        val topAdCode: String? =
            ShowAds.getAdCode(key, 0, feSharedPreference)
        if (topAdCode != null) {
            ShowAds.loadTopStickyAd(
                activity,
                binding.adView.adContainer,
                topAdCode,feSharedPreference
            )
        }

        val bottomAdCode: String? =
            ShowAds.getAdCode(key, 3, feSharedPreference)
        if (bottomAdCode != null) {
            ShowAds.loadTopStickyAd(
                activity,
                binding.adViewBottom.adContainer,
                bottomAdCode,feSharedPreference
            )
        }

        if (showHeader) {
            binding.header.visibility = View.VISIBLE
            binding.tvHeader.text = NetworkUtils.capitalCharacter(title)
        }

        // Only the "city" case, matched case-insensitively, fills name and source; otherwise
        // source stays "" for the screen event below.
        if(from.equals("city",true)){
            requireArguments().let {
                name = (it.getString("name")).toString()
                source = (it.getString("source")).toString()
            }
        }

        // In the shown code only fromMenu is set from the arguments, so the screen event is sent
        // unless that argument is true.
        if(!fromViewPager && !fromMenu) {
            activity?.let {
                NetworkUtils.sendScreensGAFirebase(
                    it, source, "videos", null
                )
            }
        }
        // For example, title "News" with city name "Metro" gives "NewsMetro"; outside the city
        // case it is just the title.
        category = "$title$name"
        photoListAdapter.setContext(requireActivity())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops.
            // collectLatest cancels a pending submitData when newer paging data arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getData(url).collectLatest {
                    binding.progressBar.visibility = View.GONE
                    binding.rvArticles.visibility = View.VISIBLE
                    if (binding.swipeRefresh.isRefreshing)
                        binding.swipeRefresh.isRefreshing = false
                    photoListAdapter.submitData(it)
                    articleList = photoListAdapter.snapshot().items.toMutableList()
                }
            }

        }

        // This collector has no repeatOnLifecycle, so it runs until the view's lifecycle scope is
        // cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            photoListAdapter.loadStateFlow.collectLatest {
                // If the refresh fails, both the list and the spinner are hidden, because the
                // state is neither NotLoading nor Loading.
                binding.rvArticles.isVisible = it.source.refresh is LoadState.NotLoading
                binding.progressBar.isVisible = it.source.refresh is LoadState.Loading
                handleError(it)
            }
        }

        // A pull reloads the list when online and clears the spinner; offline it also shows a toast.
        binding.swipeRefresh.setOnRefreshListener {
            val isInternetAvailable: Boolean = NetworkUtils.isNetworkAvailable(requireActivity())
            if (isInternetAvailable) {
                // refresh() makes the adapter load again from its source. The pull spinner is
                // cleared at once, and the load is shown by progressBar through the load-state
                // collector.
                photoListAdapter.refresh()
                binding.swipeRefresh.isRefreshing = false
            } else {
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_LONG).show()
            }
        }
    }


    private fun initRecyclerview() {
        binding.rvArticles.apply {
            // Both the header and the footer are load-state rows whose retry button calls the
            // adapter's retry.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = photoListAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapterPhotoList(photoListAdapter::retry),
                footer = LoaderStateAdapterPhotoList(photoListAdapter::retry)
            )
        }

    }

    /**
     * Built on first access, so every caller shares one adapter and one listener.
     */
    val photoListAdapter by lazy{
        PhotoListAdapter(object : PhotoListAdapter.NewsListClickListener {
            override fun onItemClick(item: Item?, position: Int) {
                callingNewsDetailData(item, position)
            }
            override fun onItemBookmarkClick(position: Int) {
                Toast.makeText(
                    this@VideoListFragment.context,
                    "Article Saved", Toast.LENGTH_SHORT
                ).show()
            }
            // Sharing happens only when both the headline and the post URL are present; any
            // exception is swallowed.
            override fun onItemShareClick(item: Item?, position: Int) {
                try {
                    val headline: String? = item?.headline
                    val postUrl: String? = item?.post_url
                    val id: String? = item?.id
                    if (headline != null && postUrl != null) {
                        NetworkUtils.shareAll(
                            requireActivity(),
                            headline ?: "",
                            postUrl ?: "",
                            id
                        )
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * Passes the full loaded snapshot plus the tapped index, so VideoFragment can find the item by
     * position as well as by post_id.
     */
    fun callingNewsDetailData(article: Item?, position: Int) {
        val articleList = photoListAdapter.snapshot().items
        val bundle = Bundle()
        bundle.putInt("itemPosition",position)
        bundle.putString("post_id", article?.id)
        // The same index is also stored under "itemPosition".
        bundle.putInt("position", position)
        bundle.putParcelableArrayList("video_list", articleList as ArrayList<out Parcelable?>?)
        bundle.putString("source", from)
        bundle.putString("section", key)
        val newFrag = VideoFragment()
        newFrag.arguments = bundle
        this.addFragment(newFrag)
    }
    /**
     * Only append and prepend errors get a toast, and an append error wins when both exist; a
     * refresh error shows only as the hidden list.
     */
    private fun handleError(loadState: CombinedLoadStates) {
        val errorState = loadState.source.append as? LoadState.Error
            ?: loadState.source.prepend as? LoadState.Error
        errorState?.let {
            Toast.makeText(requireActivity(), it.error.toString(), Toast.LENGTH_LONG).show()
        }

    }
}
