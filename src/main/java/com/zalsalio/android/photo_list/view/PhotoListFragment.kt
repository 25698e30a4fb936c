/*
 * Shows a paged list of photo posts, with the feed URL, header title and analytics flags read from
 * the fragment arguments. onViewCreated sets things up in order: view model and RecyclerView
 * first, then arguments, ad slots and analytics, then two coroutines. One coroutine feeds
 * PagingData from the view model into the adapter. The other watches the adapter's load states to
 * switch between list and progress bar and to toast append or prepend errors. Row taps and share
 * taps look up the tapped post in the adapter snapshot, and pull-to-refresh reloads the adapter
 * only when the network is available.
 */
package com.zalsalio.android.photo_list.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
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
import com.zalsalio.android.databinding.FragmentPhotoListBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.photo_list.adapter.LoaderStateAdapterPhotoList
import com.zalsalio.android.photo_list.adapter.PhotoListAdapter
import com.zalsalio.android.photo_list.viewmodel.PhotoListViewModel
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoListFragment : Hilt_PhotoListFragment() {
    lateinit var binding: FragmentPhotoListBinding
    lateinit var viewModel: PhotoListViewModel

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Passed to viewModel.getData as the feed source; it is overwritten only when arguments exist.
     */
    var url = ""
    private var title = ""
    private var category = ""
    private var showHeader = false
    /**
     * Only the value "city", in any letter case, makes onViewCreated read the name and source
     * arguments.
     */
    private var from = ""
    private var key = ""
    private var name = ""
    private var source = ""
    private var fromMenu = false
    private var fromViewPager = false
    private var topMenu: TopMenu? = null

    /**
     * Built on first use, which is initRecyclerview; the callbacks read this same adapter, so they
     * always see the instance already attached to the list.
     */
    private val photoListAdapter: PhotoListAdapter by lazy {
        PhotoListAdapter(object : PhotoListAdapter.NewsListClickListener {
            override fun onItemClick(item: Item?, position: Int) {
                callingNewsDetailData(position)
            }

            override fun onItemBookmarkClick(position: Int) {
                Toast.makeText(context, "Article Saved", Toast.LENGTH_SHORT).show()
            }

            override fun onItemShareClick(item: Item?, position: Int) {
                // The snapshot holds only items loaded so far, and position indexes straight into
                // that list.
                val photoList = photoListAdapter.snapshot().items
                val headline = photoList[position].headline
                val link = photoList[position].post_url
                val id = photoList[position].id
                // Nothing is shared when headline or link is null, and any exception thrown while
                // sharing is swallowed, so the tap simply does nothing.
                try {
                    if (headline != null && link != null) {
                        AppUtil.NetworkUtils.shareAll(requireActivity(), headline, link, id)
                    }
                } catch (e: java.lang.Exception) {
                }
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag defaults to false when unset; when it is on, the host is cast to HomeActivity,
        // and that cast throws under any other activity.
        if (feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos",false)) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }

        // Scoped to the fragment rather than its view, so the same view model is reused when the
        // view is recreated.
        viewModel = ViewModelProvider(this)[PhotoListViewModel::class.java]
        initRecyclerview()
        //set the animation for the recyclerview item
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(), R.anim.layout_animation_fall_down
        )
        binding.rvArticles.layoutAnimation = controller
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        if (arguments != null) {
            // A missing key yields the text "null" here, not an empty string, because toString is
            // called on a nullable String.
            title = (requireArguments().getString("title") as String?).toString()
            url = (requireArguments().getString("url") as String?).toString()
            from = (requireArguments().getString("from") as String?).toString()
            showHeader = requireArguments().getBoolean("header")
            key = (requireArguments().getString("KEY_GA_KEY") as String?).toString()
            fromMenu = requireArguments().getBoolean("fromMenu")
            fromViewPager = requireArguments().getBoolean("fromViewPager")
        }

        (AdsPublic.ShowAds.getAdCode(key,0, feSharedPreference))?.let {
            // Ad codes are looked up by the GA key, slot 0 for the top container and slot 3 for
            // the bottom; a null code leaves that container empty.
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.adView.adContainer,
                it, feSharedPreference
            )
        }

        (AdsPublic.ShowAds.getAdCode(key,3, feSharedPreference))?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.adViewBottom.adContainer,
                it, feSharedPreference
            )
        }

        // Screen analytics are sent only when the list was opened neither from a menu nor from the
        // view pager.
        if (!fromViewPager && !fromMenu) {
            activity?.let {
                AppUtil.NetworkUtils.sendScreensGAFirebase(
                    it,
                    source,
                    "photos", null
                )
            }
        }

        if (showHeader) {
            binding.header.visibility = View.VISIBLE
            binding.tvHeader.text = AppUtil.NetworkUtils.capitalCharacter(title)
        }

        if (from.equals("city", ignoreCase = true)) {
            name = (requireArguments().getString("name") as String?).toString()
            source= (requireArguments().getString("source") as String?).toString()
        }

        // For example, title "Photos" and name "Delhi" give "PhotosDelhi"; when from is not city,
        // name stays empty and category equals the title.
        category = title + name

        photoListAdapter.setContext(requireActivity())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED, and getData(url) is called again
            // each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels a submitData that is still suspended once a newer
                // PagingData arrives.
                viewModel.getData(url).collectLatest { pagingdata ->
                    binding.progressBar.visibility = View.GONE
                    binding.rvArticles.visibility = View.VISIBLE
                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }
                    photoListAdapter.submitData(pagingdata)

                }
            }
        }

        // This collector is not bound to STARTED, so it runs until the view's lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch {
            photoListAdapter.loadStateFlow.collectLatest { loadState ->
                binding.rvArticles.isVisible = loadState.source.refresh is LoadState.NotLoading
                binding.progressBar.isVisible = loadState.source.refresh is LoadState.Loading
                handleError(loadState)
            }
        }
        // Online, a pull reloads the list and stops the spinner; offline it stops the spinner and shows a toast.
        binding.swipeRefresh.setOnRefreshListener {
            if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) {
                photoListAdapter.refresh()
                // The swipe spinner is cleared at once, and the progress bar then shows the
                // refresh through the load-state collector.
                binding.swipeRefresh.isRefreshing = false
            } else {
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * position indexes the snapshot's loaded items; itemPosition is always 0 and only post_id
     * identifies the post.
     */
    fun callingNewsDetailData(position: Int) {
        val photolist = photoListAdapter.snapshot().items
        val bundle = Bundle()
        with(bundle)
        {
            putInt("itemPosition",0)
            putString("postType","photos")
            putString("KEY_GA_SOURCE","photo_listing")
            putString("post_id",photolist[position].id)
        }
        val detailFragment = NotificationPhotoDetail()
        detailFragment.arguments = bundle
        addFragment(detailFragment)
    }

    /**
     * Refresh errors never reach this toast, and when append and prepend both fail, only the
     * append error is shown.
     */
    private fun handleError(loadState: CombinedLoadStates) {
        val errorState = when {
            loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
            loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
            else -> null
        }
        errorState?.let {
            Toast.makeText(requireActivity(), it.error.toString(), Toast.LENGTH_LONG).show()
        }
    }

    private fun initRecyclerview() {
        binding.rvArticles.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The header and footer show the paging load state, and their retry action retries the
            // failed load on this adapter.
            adapter = photoListAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapterPhotoList { photoListAdapter.retry() },
                footer = LoaderStateAdapterPhotoList { photoListAdapter.retry() }
            )
        }
    }
}
