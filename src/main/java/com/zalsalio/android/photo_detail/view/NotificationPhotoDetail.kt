/*
 * Shows a swipeable gallery of photos for one post. The post id comes from the fragment arguments
 * and is put into a URL template, and the view model loads that feed. An observer passes the first
 * entry's items to the pager adapter and keeps the headline, link and photo list. Page changes
 * update a "n of m" counter and send a screen event at most once per second. The share and
 * download buttons act on the stored headline and link and on the photo at `selectedPosition`.
 */
package com.zalsalio.android.photo_detail.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentPhotoDetailNewBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.photo_detail.adapter.NewPhotoDetailViewPagerAdapter
import com.zalsalio.android.photo_detail.viewmodel.PhotoDetailViewModel
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.downloader.AndroidDownloader
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class NotificationPhotoDetail : Hilt_NotificationPhotoDetail() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading `binding` outside that
     * window throws.
     */
    private var _binding: FragmentPhotoDetailNewBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var feSharedPreference: FESharedPreference
    /**
     * Time of the last analytics send, on the `SystemClock.elapsedRealtime` clock, checked by
     * sendEvents.
     */
    private var mLastClickTime = 0L
    private var newPhotoDetailViewPagerAdapter: NewPhotoDetailViewPagerAdapter? = null
    /**
     * Index of the page on screen. Only onPageSelected sets it, and next, previous and
     * downloadImage all read it.
     */
    var selectedPosition = 0
    private val photoDetailViewModel: PhotoDetailViewModel by viewModels()
    private val userDataViewModel: UserDataViewModel by viewModels()

    /**
     * The `{id}` placeholder is replaced with the post id in onViewCreated.
     */
    private var articleDetailUrl = "https://www.news.example/wp-json/wp/v2/single/{id}/"
    private var postId: String? = ""
    /**
     * The observer in getArticle replaces this list. It becomes null when the first feed entry has
     * no items.
     */
    private var photoList: List<Item>? = ArrayList()
    private var link: String? = ""
    private var headline: String? = ""
    private val permissionRequestCode = 100

    // The permission results are read but not acted upon
    private val requestPermissions: ActivityResultLauncher<Array<String>> = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach {
            it.value
        }
    }

    /**
     * A missing argument becomes the text "null", because `toString()` on a null String? returns
     * that.
     */
    private var source: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        _binding = FragmentPhotoDetailNewBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be a HomeActivity when this preference is on, or the casts throw.
        if (feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false)){
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        postId = arguments?.getString("post_id")
        source = arguments?.getString("KEY_GA_SOURCE").toString()
        binding.ivBack.clickWithDebounce {

            activity?.supportFragmentManager?.popBackStackImmediate()
        }
        // The adapter starts empty and is filled by the observer in getArticle.
        newPhotoDetailViewPagerAdapter = NewPhotoDetailViewPagerAdapter()

        postId?.let {
            // The lazy regex replaces each brace group with the id. For example, post id 123 turns
            // `.../single/{id}/` into `.../single/123/`.
            val finalArticleUrl = articleDetailUrl.replace("\\{.*?\\}".toRegex(), it)
            getArticle(finalArticleUrl)

        }


        binding.vpPhotos.adapter = newPhotoDetailViewPagerAdapter
        binding.ivShare.setOnClickListener {
            // Sharing happens only when both headline and link are non-null, so nothing happens
            // before the feed arrives.
            headline?.let {its_headline ->
                link?.let { its_link ->
                    AppUtil.NetworkUtils.shareWithDynamicLink(requireActivity(), its_headline,its_link, postId)
                }
            }

        }
        binding.ivDownload.setOnClickListener {
            downloadImage()
        }

        binding.vpPhotos.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                selectedPosition = position
                // The counter is 1-based. Position 0 of a 5-photo list shows "1 of 5".
                binding.photoCount.text = "${selectedPosition+1} of ${photoList?.size}"
                sendEvents(selectedPosition)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        binding.next.setOnClickListener {
            // The last index is itemCount - 1. With 5 items, position 4 is not below 4, so nothing
            // moves. A null adapter makes the bound 0.
            if(selectedPosition < (newPhotoDetailViewPagerAdapter?.itemCount?.minus(1) ?: 0)){
                binding.vpPhotos.setCurrentItem(selectedPosition + 1,true)
            }
        }

        binding.previous.setOnClickListener {
            // The first page is the lower bound, so previous does nothing at index 0.
            if(selectedPosition > 0){
                binding.vpPhotos.setCurrentItem(selectedPosition - 1,true)
            }
        }

    }

    private fun sendEvents(selectedPosition: Int) {
        // Sends within 1000 ms of the last one are dropped. Swipes at 0 ms and 600 ms send one
        // event, and a swipe at 1200 ms sends a second. The position is not part of the event.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()
        AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), source, "photo_detail",postId)
    }


    private fun getArticle(url: String){

        // The load is started first, then the LiveData is observed. The observer is tied to
        // viewLifecycleOwner, so it is removed when the view is destroyed.
        photoDetailViewModel.loadPhotoDetailFeed(url)
        photoDetailViewModel.photoDetailFeedLiveData.observe(viewLifecycleOwner, Observer {
            // Only the first entry of the feed is used.
            val firstEntry = it?.get(0)
            val images = firstEntry?.items
            headline = firstEntry?.headline
            link = firstEntry?.link
            photoList = images
            // Headline and link are stored even when null. The adapter update and the tracking
            // push happen only when images exist.
            if(images !=null) {

                newPhotoDetailViewPagerAdapter?.updateData(requireActivity(), images)
                userDataViewModel.pushUaMob(
                    it?.get(0)?.id ?: "0",
                    "",
                    "",
                    "photos",
                    link,
                    "photos",
                    "",
                    "",
                    headline
                )
            }

        })



    }

    private fun downloadImage() {
        // Below API 33, the image is saved to a folder under the external storage root once
        // permission is confirmed. From 33 on, it is handed to AndroidDownloader.
        if (Build.VERSION.SDK_INT < 33) {
            if (checkAndRequestPermissions()) {
                val folder = File(
                    Environment.getExternalStorageDirectory()
                        .absolutePath, "NewsDaily"
                )
                photoList?.let {
                    // `getOrNull` makes an index outside the list do nothing.
                    it.getOrNull(selectedPosition)?.let {
                        it.image?.let {
                            photoDetailViewModel.downloadImageWithPermissionCheck(
                                requireActivity(),
                                requireContext().applicationContext,
                                it,
                                folder.absolutePath,
                                System.currentTimeMillis().toString() + ".jpg",
                                permissionRequestCode
                            )

                        }
                    }
                }
            }
        } else {
            val androidDownloader =
                AndroidDownloader(requireActivity())
            val image = photoList?.getOrNull(selectedPosition)?.image?:""
            androidDownloader.downloadFile(image)
        }
    }


    private fun checkAndRequestPermissions(): Boolean {
        // Returns true only when write permission was already granted at the time of the call.
        // When a request is shown, it returns false, so the download starts only on a later tap.
        var permissionsGranted = false
        // On API 33 and above, this always launches the media-images request and returns false.
        // Both branches build the same array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val permissionsToRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Android 14+
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                // Android 13
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            }

            requestPermissions.launch(permissionsToRequest)

        } else {
            // Below API 33, only WRITE_EXTERNAL_STORAGE is checked. Its request uses code 1, not
            // `permissionRequestCode`.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            } else permissionsGranted = true
        }

        return permissionsGranted
    }



    /**
     * The bottom bar is hidden while this screen is resumed and shown again in onPause. The `as?`
     * cast makes other hosts skip both calls.
     */
    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.hideBottomBar2()

    }

    override fun onPause() {
        super.onPause()
        (activity as? HomeActivity)?.showBottomBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references the fragment would otherwise keep after
        // its view is gone.
        _binding = null
    }
}
