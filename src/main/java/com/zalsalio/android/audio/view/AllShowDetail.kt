/*
 * Shows one audio show's episodes as a paged list in a fragment, loading pages from a URL passed
 * in the fragment arguments. The arguments are read in onViewCreated, which then sets up ads, the
 * header, the adapter and the RecyclerView before getJsonData starts collecting paging data from
 * the view model into the adapter. A load-state listener switches between the spinner and the list
 * and toasts paging errors. Tapping an episode builds an Intent for PodcastActivity carrying that
 * episode's fields and a short play queue taken from the adapter's current snapshot.
 */
package com.zalsalio.android.audio.view

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.article_list.adapter.LoaderStateAdapter
import com.zalsalio.android.audio.adapter.AllShowDetailAdapter
import com.zalsalio.android.audio.viewmodel.AllShowDetailViewModel
import com.zalsalio.android.databinding.FragmentAllShowDetailBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class AllShowDetail : Hilt_AllShowDetail() {
    /**
     * Source tag from the "from" argument, passed to the adapter and forwarded as the "source"
     * extra on every episode launch.
     */
    private var from = ""

    internal lateinit var binding: FragmentAllShowDetailBinding

    private var categoryList: List<Item>? = null
    private var url: String? = ""
    private var category: String? = ""
    var description: String? = null
    private var imageUrl: String? = null
    internal var shareUrl: String? = null
    private var episodeCountValue: String? = null
    private var counter = 0
    internal var showName: String? = null
    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private val allShowDetailViewModel:AllShowDetailViewModel by viewModels()
    /**
     * Built lazily so the click callbacks can refer to the adapter itself; it is first touched in
     * onViewCreated, after the binding exists.
     */
    internal val allShowDetailAdapter: AllShowDetailAdapter by lazy {
        AllShowDetailAdapter(object : AllShowDetailAdapter.AllShowListClickListener {
            override fun onItemClick(selectedPosition: Int) {
                // The snapshot holds only the items loaded so far, so the clicked position indexes
                // into pages already fetched.
                intentSend(selectedPosition, allShowDetailAdapter.snapshot().items.toMutableList())
            }

            override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView) {
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
            }

            override fun onItemShareClick(selectedPosition: Int) {
                try {
                    // Sharing happens only when both the show name and share URL arrived in the
                    // arguments; otherwise the click does nothing.
                    if (showName != null && shareUrl != null) {
                        AppUtil.NetworkUtils.shareAll(
                            requireActivity(),
                            showName!!,
                            shareUrl!!,
                            ""
                        )
                    }
                } catch (e: Exception) {

                }
            }

        })
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllShowDetailBinding.inflate(inflater, container, false);
        return binding.root;

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            url = arguments!!.getString("url")
            category = arguments!!.getString("cat")
            imageUrl = arguments!!.getString("image")
            showName = arguments!!.getString("showName")
            description = arguments!!.getString("desc")
            shareUrl = arguments!!.getString("shareUrl")
            episodeCountValue = arguments!!.getString("episodeCountValue")
            // If the argument is missing, calling toString on the null gives the text "null", so
            // from ends up as a non-null string either way.
            from = (requireArguments().getString("from") as String?).toString();
        }
        activity?.let {
            AppUtil.NetworkUtils.sendScreensGAFirebase(it, "", "audio_show_detail", null)
        }
        // Each ad is loaded only when getAdCode returns a code for the "audio" section at that
        // slot; the first fills the top container.
        AdsPublic.ShowAds.getAdCode("audio",0,feSharedPreference)?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.adView.adContainer,
                it, feSharedPreference)
        }

        // The same lookup with another slot fills the bottom container.
        AdsPublic.ShowAds.getAdCode("audio",3,feSharedPreference)?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity,binding.adViewBottom.adContainer,
                it, feSharedPreference)
        }

        binding.header.menuText.text = "Show Details"
        binding.header.back.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        // The source is set before the adapter is attached to the RecyclerView in
        // initRecyclerview.
        allShowDetailAdapter.setSource(from)
        initRecyclerview()
        // The adapter gets the show's header data only when all four of these arguments are
        // present; if any one is missing, setContext is skipped.
        if (showName!=null && description!=null && episodeCountValue!=null && imageUrl!=null){
            allShowDetailAdapter.setContext(requireActivity(), showName!!, description!!, episodeCountValue!!, imageUrl!!)
        }
        val controller = AnimationUtils.loadLayoutAnimation(
            requireActivity(),
            R.anim.layout_animation_fall_down
        )
        binding.rvAllShowsDetail.layoutAnimation = controller

        binding.progressBar.indeterminateDrawable.setColorFilter(
            Color.parseColor("#e41d2d"),
            PorterDuff.Mode.MULTIPLY
        )
        try {
            // Loading starts only when the network is available and a URL was given; otherwise the
            // spinner and an empty list stay as they are.
            if(AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())){
                counter = 0
                url?.let { getJsonData(it) }
            }
        }catch (e:Exception){}
    }
    /**
     * Starts the paging collection and registers the load-state listener.
     */
    private fun getJsonData(url: String){
        // Tied to the view's lifecycle, so collection pauses below STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished submitData when a newer PagingData arrives, so
            // only the latest stream feeds the adapter.
            allShowDetailViewModel.getData(url).collectLatest {
                binding.progressBar.visibility = View.GONE
                binding.rvAllShowsDetail.visibility = View.VISIBLE
                allShowDetailAdapter.submitData(it);
            }
        }
        // Removing before adding keeps one registration even if getJsonData runs more than once.
        allShowDetailAdapter.removeLoadStateListener(loadStateListener)
        allShowDetailAdapter.addLoadStateListener(loadStateListener)
    }
    /**
     * The list is visible only once the source refresh is NotLoading and the spinner only while it
     * is Loading; a refresh error hides both.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->
        binding.rvAllShowsDetail.visibility =
            if (combinedLoadStates.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE
        binding.progressBar.visibility =
            if (combinedLoadStates.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
        handleError(combinedLoadStates)
    }

    /**
     * Each extra is read with safe calls, so a missing field is sent as null rather than skipped.
     */
    internal fun intentSend(i: Int, categoryList: List<Item>?) {
        val intent = Intent(requireActivity(), PodcastActivity::class.java)
        intent.putExtra("podcastUrl", categoryList?.get(i)?.podcast_url)
        intent.putExtra("bigImage", categoryList?.get(i)?.images?.get(0)?.mediumImage)
        intent.putExtra("thumbnail", categoryList?.get(i)?.images?.get(1)?.thumbImage)
        intent.putExtra("title", categoryList?.get(i)?.title)
        intent.putExtra("date", categoryList?.get(i)?.post_modified)
        intent.putExtra("link", categoryList?.get(i)?.post_url)
        intent.putExtra("content", categoryList?.get(i)?.body)
        intent.putExtra("showcategory", categoryList?.get(i)?.categories?.get(0)?.name)
        intent.putExtra("episodeNumber", categoryList?.get(i)?.episode)
        intent.putExtra("podcastId", categoryList?.get(i)?.id)
        intent.putExtra("category", category)
        intent.putExtra("from", "shows")
        intent.putExtra("source", from)
        intent.putExtra("position", 0)
        // Pass up to ten items starting at the clicked one as the play queue
        if (i in categoryList!!.indices) {
            // For example, a click at i = 3 with 8 loaded items gives endIndex = min(13, 8) = 8,
            // so items 3 to 7 (five items) become the queue.
            val endIndex = minOf(i + 10, categoryList.size)
            intent.putParcelableArrayListExtra("priorityList",  ArrayList(categoryList.subList(i, endIndex)))
        }
        requireActivity().startActivity(intent)
        requireActivity().overridePendingTransition(0, 0)
    }
    /**
     * Wraps the paging adapter with header and footer LoaderStateAdapters whose retry buttons call
     * the adapter's retry.
     */
    private fun initRecyclerview(){
        binding.rvAllShowsDetail.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context)
            adapter = allShowDetailAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter(allShowDetailAdapter::retry),
                footer = LoaderStateAdapter(allShowDetailAdapter::retry)
            )
        }
    }
    /**
     * Only append and prepend errors produce a toast; refresh errors are left to the visibility
     * handling in loadStateListener.
     */
    private fun handleError(loadState: CombinedLoadStates){
        // If both append and prepend have failed, the append error is the one shown.
        val errorState = when {
            loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
            loadState.source.prepend is LoadState.Error ->  loadState.source.prepend as LoadState.Error
            else -> null
        }
        errorState?.let {
            Toast.makeText(requireActivity(), "${it.error}", Toast.LENGTH_LONG).show()
        }

    }
}
