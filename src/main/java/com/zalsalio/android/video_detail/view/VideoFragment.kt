/*
 * Shows the detail screen for one video post. The post id from the arguments fills a single-post
 * URL, and VideoViewModel fetches it. Each returned item fills the title, category and description
 * views through setData, and its video id goes to a YouTube player in the layout. The player is
 * set up once per view: later items only load a new video into it. Sticky ads at the top and
 * bottom, a screen analytics event and a user-data push come from the host activity, AppUtil and
 * UserDataViewModel.
 */
package com.zalsalio.android.video_detail.view

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentVideoBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.video_detail.viewmodel.VideoViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment() {

    private var currentPos = 0

    /**
     * Follows VideoViewModel.getStatus. When it is true, setData asks HomeActivity to close
     * text-to-speech before it shows an item.
     */
    private var status: Boolean = false
    private var menuRoot: MenuRoot? = null

    private val videoViewModel: VideoViewModel by viewModels()

    private val userDataViewModel: UserDataViewModel by viewModels()

    /**
     * Last playback position reported by the player, in seconds. It is updated on every
     * onCurrentSecond callback.
     */
    private var currentDuration: Float = 0.0f

    private var source: String? = ""

    private var section: String? = ""
    private var postId: String? = ""

    /**
     * onViewCreated replaces the lazy {id} match with the post id, so a post_id of "42" gives
     * .../single/42/, and a missing id gives .../single//.
     */
    private var singlePostUrl: String =
        "https://www.publisher.example/wp-json/wp/v2/single/{id}/"

    private lateinit var binding: FragmentVideoBinding

    private var mYouTubePlayer: YouTubePlayer? = null

    /**
     * Makes sure setData sets up the player only once per view. onViewCreated resets it together
     * with mYouTubePlayer.
     */
    private var playerInitialized = false

    /**
     * Holds the last item that getVideo handed to setData. Sharing reads its headline, post_url
     * and id.
     */
    var item: Item? = null

    private var serverType: String? = "en"

    /**
     * The id taken from the item's iframe markup. It is empty when videoUrl is null or no id comes
     * back.
     */
    private var videoId: String = ""

    private var iframeString: String? = ""

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment can outlive its view, so a player from an earlier view must not be reused.
        // The next setData then builds a new one.
        playerInitialized = false
        mYouTubePlayer = null

        observeMenuLiveData()

        setupClickListeners()

        videoViewModel.getStatus.observe(viewLifecycleOwner) {
            status = it
        }

        // Off by default. The casts throw ClassCastException if the host activity is not
        // HomeActivity, while setData uses a safe cast.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos",
                false
            )
        ) {
            (requireActivity() as HomeActivity).stopVideo()

            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }

        // Reading the arguments here tolerates a missing bundle, but requireArguments below throws
        // IllegalStateException when the bundle is absent.
        arguments?.let { bundle ->
            currentPos = bundle.getInt("position")
            source = bundle.getString("source")
            section = bundle.getString("section")
        }
        activity?.let {
            AppUtil.NetworkUtils.sendScreensGAFirebase(
                it,
                source,
                "video_detail",
                null
            )
        }
        postId = requireArguments().getString("post_id")
        currentPos = 0
        // An empty listener makes the root clickable, so taps on empty space are consumed and do
        // not reach views behind the fragment.
        binding.root.setOnClickListener { }
        // Slot 0 is the top ad and slot 3 the bottom one. A null code skips that ad, leaving its
        // container empty.
        val sStickAdCode = AdsPublic.ShowAds.getAdCode(
            "videos",
            0,
            feSharedPreference
        )
        if (sStickAdCode != null) {
            AdsPublic.ShowAds.loadTopStickyAd(
                activity,
                binding.adView.adContainer,
                sStickAdCode,
                feSharedPreference
            )
        }

        val sStickAdCodeBottom = AdsPublic.ShowAds.getAdCode(
            "videos",
            3,
            feSharedPreference
        )
        if (sStickAdCodeBottom != null) {
            AdsPublic.ShowAds.loadTopStickyAd(
                activity,
                binding.adViewBottom.adContainer,
                sStickAdCodeBottom,
                feSharedPreference
            )
        }

        // Fill the {id} placeholder of the URL with the post id
        getVideo(
            singlePostUrl.replace(
                "\\{.*?\\}".toRegex(),
                postId ?: ""
            )
        )
    }

    private fun observeMenuLiveData() {
        // Each emission replaces menuRoot, so only the latest menu is kept.
        videoViewModel.menuLiveData.observe(viewLifecycleOwner) { menu ->
            menuRoot = menu
        }
    }

    private fun setupClickListeners() {
        // Debounced so a double tap pops the back stack only once.
        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        binding.ivShare.clickWithDebounce {
            handleShareClick()
        }
    }

    /**
     * Shares only when both headline and post_url are present. The id is passed even when it is
     * null.
     */
    private fun handleShareClick() {
        val headline = item?.headline
        val postUrl = item?.post_url
        if (headline != null && postUrl != null) {
            AppUtil.NetworkUtils.shareAll(requireActivity(), headline, postUrl, item?.id)
        }
    }

    /**
     * A new observer is attached on every call. Each item in every result runs setData and
     * overwrites item, so sharing uses the last item while the analytics push uses resultList[0],
     * defaulting to "0" and "".
     */
    private fun getVideo(baseVideoUrl: String) {
        // The request starts before the observer is attached. LiveData still delivers the latest
        // value to a new observer, so no result is lost.
        videoViewModel.getVideoData(baseVideoUrl)

        videoViewModel.videoLiveData.observe(viewLifecycleOwner) { resultList ->
            if (!resultList.isNullOrEmpty()) {
                for (j in resultList.indices) {
                    // Results with a null or empty items list are skipped. The analytics push
                    // below still runs once for any non-empty result list.
                    if (resultList[j].items != null && resultList[j].items?.isNotEmpty() == true) {
                        for (i in 0 until (resultList[j].items?.size ?: 0)) {
                            item = resultList[j].items?.get(i)
                            resultList[j].items?.get(i)?.let { setData(it) }
                        }
                    }
                }
                // Uses the first result's id, post_url and title.
                userDataViewModel.pushUaMob(
                    resultList[0].id ?: "0",
                    "",
                    "",
                    "videos",
                    resultList[0].post_url ?: "",
                    "videos",
                    "",
                    "",
                    resultList[0].title ?: ""
                )
            }
        }
    }

    /**
     * Fills the text views from one item, then either loads its video into the existing player or
     * builds the player on the first call for this view.
     */
    private fun setData(data: Item) {
        val homeActivity = activity as? HomeActivity
        if (status) {
            if (homeActivity != null) {
                homeActivity.closeTextToSpeech()
            }
        }

        // Blank or null fields clear the view, so text from an earlier item never stays on screen.
        if (data.title != null && !data.title.equals("", ignoreCase = true)) {
            binding.tvTitle.text =
                Html.fromHtml(data.title, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvTitle.text = ""
        }

        if (data.parentsection != null && data.parentsection != "") {
            binding.tvCategory.text = data.parentsection
        } else {
            binding.tvCategory.text = ""
        }

        if (data.introduction != null && data.introduction != "") {
            binding.tvDesc.text =
                Html.fromHtml(data.introduction, Html.FROM_HTML_MODE_COMPACT)
        } else {
            binding.tvDesc.text = ""
        }

        iframeString = data.videoUrl
        videoId = iframeString?.let { AppUtil.NetworkUtils.extractVideoIdFromIframe(it) } ?: ""

        // Later items reuse the player and start at 0 seconds. If onReady has not fired yet,
        // mYouTubePlayer is null and the call is skipped. onReady then loads whatever videoId
        // holds at that time.
        if (playerInitialized) {
            mYouTubePlayer?.loadVideo(videoId, 0F)
            return
        }
        playerInitialized = true

        // This ties the player view to the view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayerView)

        // The value 1 turns on the player controls and the fullscreen button of the IFrame player.
        val options = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .build()

        binding.youtubePlayerView.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                mYouTubePlayer = youTubePlayer
                // videoId is read when the player is ready, not when initialize was called, so it
                // is whichever id setData stored last.
                mYouTubePlayer!!.loadVideo(videoId, 0F)
                mYouTubePlayer!!.pause()
                mYouTubePlayer!!.play()
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                // Runs throughout playback and keeps currentDuration current. Nothing else is done
                // with the position here.
                currentDuration = second
            }

            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
            }

        }, options)

        // Fullscreen is handed to HomeActivity. The activity comes from the safe cast in the first
        // setData call, so nothing happens when the host is a different activity.
        binding.youtubePlayerView.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                homeActivity?.enterFullScreenFragment(fullscreenView)
            }

            override fun onExitFullscreen() {
                homeActivity?.exitFullScreenFragment()
            }
        })
    }
}
