/*
 * Shows a swipeable pager of photo items passed in through the fragment arguments and opens it at
 * a chosen position. The pager adapter gets two callbacks. One logs a user-type event and opens
 * the tapped image full screen. The other loads a detail feed through the view model on the IO
 * dispatcher, keeps the result in photoDetailModel and hands it back on the main thread.
 * getArticle fills the adapter once the view model exists, and the share button acts on whichever
 * page is showing.
 */
package com.zalsalio.android.photo_detail.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalsalio.android.ImageExpandedActivity
import com.zalsalio.android.databinding.FragmentPhotoDetailBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.photo_detail.adapter.PhotoDetailViewPagerAdapter
import com.zalsalio.android.photo_detail.model.PhotoDetailModel
import com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.Constants
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PhotoDetailFragment : Hilt_PhotoDetailFragment() {
    private var _binding: FragmentPhotoDetailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var articleList: ArrayList<Item>? = null

    internal var photoDetailModel: PhotoDetailModel? = null

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private lateinit var photoDetailViewModel: PhotoDetailViewModel
    private lateinit var photoDetailViewPagerAdapter: PhotoDetailViewPagerAdapter
    private var selectedPosition: Int = 0
    private var articleDetailUrl = "https://www.newsportal.example/wp-json/wp/v2/single/{id}/"
    private var postId: String? = ""
    var source: String = ""
    var section: String? = ""
    var postType: String? = ""
    var singlePostUrl: String? = ""
    var serverType: String? = ""

    private var passingDataList: List<Item>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentPhotoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        Constants.CURRENT_KEY = "ArticleList"

        binding.mainContent.setOnClickListener {
            //Intentionally empty
        }
        // When a list is passed, the post id from the arguments is replaced by the id of the item
        // at itemPosition. For example, with five items and itemPosition 2, postId becomes the
        // third item's id as a string.
        articleList = arguments?.getParcelableArrayList("listingDataItem")
        selectedPosition = arguments?.getInt("itemPosition") ?: 0
        postId = arguments?.getString("post_id")
        if (articleList != null) {
            postId = "" + articleList?.get(selectedPosition)?.id
        }
        // With no list there is nothing to index, so the start position falls back to the first
        // page.
        if(articleList == null) selectedPosition = 0
        // A separate list is given to the adapter, while share reads articleList by pager index,
        // so both must keep the same order.
        passingDataList = articleList?.toMutableList()

        photoDetailViewPagerAdapter = PhotoDetailViewPagerAdapter(
            object : PhotoDetailViewPagerAdapter.PhotoListener {
                override fun onPhotoClick(url: String) {
                    val event = arrayListOf<EventModel>()
                    if (feSharedPreference.getAllPreferenceTypeBoolean(
                            "is_user_logged_in",
                            false
                        )
                    ) {
                        event.add(EventModel("User_type", "Logged in"))
                    } else {
                        event.add(EventModel("User_type", "Not logged in"))
                    }
                    AppUtil.NetworkUtils.sendMoEngageProperty(
                        requireActivity(),
                        "Photo_detail_image",
                        event
                    )
                    startActivity(
                        Intent(
                            this@PhotoDetailFragment.requireActivity(),
                            ImageExpandedActivity::class.java
                        ).putExtra("url", url)
                    )
                }
            },
            { url, function ->
                try {
                    // Runs in the view's lifecycle scope, so the load is cancelled when the view
                    // is destroyed. Failures are swallowed, and the callback fires only when a
                    // non-null model comes back.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                        try {
                            val loadedModel = photoDetailViewModel.loadPhotoDetailRootFeed(url)
                            loadedModel?.let {
                                this@PhotoDetailFragment.photoDetailModel = it
                            }
                            // Switches back to the main thread so the adapter's callback can work
                            // with views.
                            withContext(Dispatchers.Main) {
                                loadedModel?.let { function(it) }
                            }
                        } catch (e: Exception) {
                            withContext(Dispatchers.Main) {
                                //Intentionally empty
                            }
                        }
                    }
                } catch (e: Exception) {
                    //Intentionally empty
                }
            }
        )
        binding.vpPhotos.adapter = photoDetailViewPagerAdapter
        binding.tabLayout.setViewPager(binding.vpPhotos)
        binding.tabLayout.invalidate()
        // The loader lambda reads photoDetailViewModel only when a page asks for data. It must
        // therefore be set before getArticle hands items to the adapter.
        photoDetailViewModel = ViewModelProvider(this).get(PhotoDetailViewModel::class.java)
        getArticle()

        binding.ivShare.clickWithDebounce {
            // Uses the visible page index into articleList. Nothing happens if the list is null or
            // the item lacks a headline or post URL.
            articleList?.get(binding.vpPhotos.currentItem)?.let {
                it.headline?.let { headline ->
                    it.post_url?.let { postUrl ->
                        AppUtil.NetworkUtils.shareAll(requireActivity(), headline, postUrl, it.id)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun getArticle() {
        // Returns early only when a context exists and the network is down. The pager then stays
        // empty.
        if (context != null && !AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())) return
        photoDetailViewPagerAdapter.updateData(requireActivity(), passingDataList, "", 18, selectedPosition)
        // Passing false jumps straight to the start page without a scroll animation.
        binding.vpPhotos.setCurrentItem(selectedPosition, false)

    }
}
