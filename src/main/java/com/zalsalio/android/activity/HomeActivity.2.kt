package com.zalsalio.android.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.DragEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.AppUtil
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : BaseActivity(), InstallStateUpdatedListener {
    lateinit var binding: ActivityMainBinding
    private var isFirstLaunch = false
    private var closeParent: RelativeLayout? = null

    var isPlayPauseVideo: String? = null
    private val muteUnMuteVideo: String? = null
    private var from: String? = null
    private var fromPaper: String? = null
    private var fromNotification: String? = null
    private var sectionPosition: String? = null
    private var postId: String? = null
    private lateinit var activityMainViewModel: ActivityMainViewModel
    private var currentVideoId: String? = null
    private var currentDuration = 0f
    private var youTubePlayer: YouTubePlayer? = null
    private lateinit var videoId: String
    private var initialX = 0
    private var initialY = 0
    private var musicPlayerContainer: LinearLayout? = null
    private var status = false
    private var ttsImageViewClose: ImageView? = null
    private var ttsImageViewPlayStop: ImageView? = null
    private var ttsManager: TextToSpeechManager? = null
    private var ttsTextView: TextView? = null
    private var ttsViewLine: View? = null
    private var videoStatus = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this activity and survives configuration changes.
        activityMainViewModel = ViewModelProvider(this)[ActivityMainViewModel::class.java]
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .build()
        binding.mainContent.youTubePlayerViewHome.initialize(object :
            AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // The player reference is captured from the first state change. Starting playback
                // stops text-to-speech, so the two never play together.
                this@HomeActivity.youTubePlayer = youTubePlayer
                super.onStateChange(youTubePlayer, state)
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    activityMainViewModel.setVideoStatus(true)
                    stoptts()
                } else {
                    // Every state other than PLAYING, including buffering and ended, is recorded
                    // as "pause".
                    isPlayPauseVideo = "pause"
                }
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                // This keeps the last reported playback position in seconds.
                currentDuration = second
            }
        }, iFramePlayerOptions)

        // The flag is read before it is cleared, so isFirstLaunch stays true for the rest of
        // onCreate and the token check below is skipped.
        isFirstLaunch =
            getFeSharedPreference()!!.getAllPreferenceTypeBoolean("first_launch", true)
        if (isFirstLaunch) {
            welcomeScreen()
            getFeSharedPreference()!!.setAllPreferenceTypeBoolean("first_launch", false)
        }
        // These observers mirror the LiveData values into fields for synchronous reads.
        activityMainViewModel.getStatus.observe(this) { status = it }
        activityMainViewModel.getVideoStatus.observe(this) { videoStatus = it }

        // initially home is selected
        binding.mainContent.ivHome.isSelected = true
        binding.mainContent.tvHome.isSelected = true
        binding.mainContent.ivBookmark.isSelected = false
        binding.mainContent.tvBookmark.isSelected = false
        binding.mainContent.ivStocks.isSelected = false
        binding.mainContent.tvStocks.isSelected = false
        binding.mainContent.ivEpaper.isSelected = false
        binding.mainContent.tvEpaper.isSelected = false
        binding.mainContent.ivSettings.isSelected = false
        binding.mainContent.tvSettings.isSelected = false

        ttsManager = TextToSpeechManager.getInstance()
        ttsManager?.setContext(this)
        ttsViewLine = binding.mainContent.viewLine
        ttsTextView = binding.mainContent.titleArticle
        ttsImageViewClose = binding.mainContent.close //close
        ttsImageViewPlayStop = binding.mainContent.playStop //playStop;
        musicPlayerContainer = binding.mainContent.ttsMusicPlayer
        closeParent = binding.mainContent.closeParent

        // The shared TextToSpeechManager may already be speaking when this activity is created. In
        // that case the player bar is shown straight away.
        if (ttsManager?.isSpeaking == true) {
            musicPlayerContainer?.visibility = View.VISIBLE
        } else {
            musicPlayerContainer?.visibility = View.GONE
        }

        ttsImageViewPlayStop?.setOnClickListener { playStop() }
        closeParent?.setOnClickListener { closeTextToSpeech() }
        ttsTextView?.setOnClickListener { loadArticleDetailFragment() }
        // The empty listener makes the bar clickable, so taps on it are consumed instead of
        // reaching the views behind it.
        binding.mainContent.ttsMusicPlayer.setOnClickListener { }

        MobileAds.initialize(this) { }
        if (intent.extras != null) {
            // All three fields read the same "from" extra.
            from = intent.getStringExtra("from")
            fromPaper = intent.getStringExtra("from")
            fromNotification = intent.getStringExtra("from")
            // Appending "" turns a missing extra into the text "null", so sectionPosition is never
            // null here.
            sectionPosition = intent.getStringExtra("0") + ""
            postId = intent.getStringExtra("post_id")
        }

        // 43200000 ms is 12 × 60 × 60 × 1000, i.e. 12 hours since the stored timestamp. If no
        // timestamp is stored, the given default is used instead. This is skipped on first launch.
        if (!isFirstLaunch) { //token fetch at intervals of 12hrs
            if (System.currentTimeMillis() - getFeSharedPreference()!!.getAllPreferenceTypeLong(
                    "tokenFetchTimeStamp",
                    true,
                    936230400000L
                ) >= 43200000
            ) {
                getToken()
            }
        }
        bottomNavMethods()
        activityMainViewModel.bookmarkCountLiveData.observe(this@HomeActivity) { count: Int? ->
            if (count!! > 0) {
                binding.mainContent.tvSavedCount.visibility = View.VISIBLE
                binding.mainContent.tvSavedCount.text = count.toString() + ""
            } else {
                binding.mainContent.tvSavedCount.visibility = View.GONE
            }
        }

        // Check if notification permission is not already granted
        if (!AppUtil.NetworkUtils.isNotificationPermissionEnabled(this)) {
            // Check if permission is not granted, show the permission request dialog
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The dialog is requested only while the permission is not granted. Request code
                // 101 identifies the result.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101
                )
            }
        }

        drawerMethods()

        if (getFeSharedPreference()!!.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            val token = getFeSharedPreference()!!.getAllPreferenceTypeString("login_token")
            val userId =
                getFeSharedPreference()!!.getAllPreferenceTypeString("uaUserSubscription")
            activityMainViewModel.isSubscription(token, userId)
            // equals on a null String? returns false, so a launch without "from" takes the
            // normal-launch branch.
            if (!from.equals("article") && !from.equals("registration")) {
                activityMainViewModel.subscriptionLiveData.observe(this) { subscriptionModel ->
                    subscriptionModel?.data?.apply {
                        subscription?.is_digital?.let {
                            getFeSharedPreference()!!.setAllPreferenceTypeBoolean(
                                "is_digital", it
                            )
                        }
                        subscription?.is_combo?.let {
                            getFeSharedPreference()!!.setAllPreferenceTypeBoolean(
                                "is_combo", it
                            )
                        }
                        subscription?.is_epaper?.let {
                            getFeSharedPreference()!!.setAllPreferenceTypeBoolean(
                                "is_epaper", it
                            )
                        }
                    }
                }
                //for normal launch
                binding.mainContent.homeLayout.performClick()
                // For E-Paper, setData runs before the E-Paper tab is selected. Home is always
                // clicked first.
                if (fromPaper.equals("E-Paper")) {
                    setData()
                    binding.mainContent.epaperLayout.performClick()
                } else {
                    setData()
                }
            } else {
                // For article and registration launches, setData runs only after a subscription
                // result arrives, and again on every later emission.
                activityMainViewModel.subscriptionLiveData.observe(this) { subscriptionModel ->
                    subscriptionModel?.data?.apply {
                        subscription?.is_digital?.let {
                            getFeSharedPreference()!!.setAllPreferenceTypeBoolean(
                                "is_digital", it
                            )
                        }
                        subscription?.is_combo?.let {
                            getFeSharedPreference()!!.setAllPreferenceTypeBoolean(
                                "is_combo", it
                            )
                        }
                        subscription?.is_epaper?.let {
                            getFeSharedPreference()!!.setAllPreferenceTypeBoolean(
                                "is_epaper", it
                            )
                        }
                    }
                    setData()
                }
            }
        } else {
            // A logged-out E-Paper launch selects the E-Paper tab without calling setData.
            if (fromPaper.equals("E-Paper")) {
                binding.mainContent.epaperLayout.performClick()
            } else {
                setData()
            }
        }

        videoId =
            getFeSharedPreference()!!.getAllPreferenceTypeString("live_video_Id")

        // Live video starts only when an id is stored and the live-TV flag is enabled.
        if (videoId != "" && getFeSharedPreference()!!.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos"
            )
        ) playVideo(videoId, muteUnMuteVideo, isPlayPauseVideo)

        binding.mainContent.videoPlayerClose.setOnClickListener {
            // stopVideo is called only once a video id has been set. The layout is hidden either
            // way.
            val stopVideo: Boolean = (currentVideoId?.length ?: 0) > 0
            if (stopVideo) {
                stopVideo()
            }
            hideVideoPlayerLayout()
        }

        binding.mainContent.videoPlayerLayout.setOnTouchListener(object : View.OnTouchListener {
            private var lastAction = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = binding.mainContent.videoPlayerLayout.x.toInt()
                        initialY = binding.mainContent.videoPlayerLayout.y.toInt()
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        lastAction = MotionEvent.ACTION_DOWN
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // The new position is the view's position at ACTION_DOWN plus the finger's
                        // travel in raw screen coordinates. Raw values keep the reference fixed
                        // while the view itself moves under the finger.
                        binding.mainContent.videoPlayerLayout.setX(initialX + (event.rawX - initialTouchX))
                        binding.mainContent.videoPlayerLayout.setY(initialY + (event.rawY - initialTouchY))
                        lastAction = MotionEvent.ACTION_MOVE
                    }

                    // A tap (DOWN then UP) only prints. The off-screen check runs only when the
                    // gesture ended with a move.
                    MotionEvent.ACTION_UP ->                         // playerLayout 是可以滑动的view
                        if (lastAction == MotionEvent.ACTION_DOWN) println("ACTION_DOWN") else if (lastAction == MotionEvent.ACTION_MOVE) // 如果滑出屏幕，移除播放view
                            // The player is removed only when more than half of it lies past an
                            // edge. For a 400 px wide player, that means x below -200, or x above
                            // the root width minus 200. The same rule applies vertically with the
                            // height.
                            if (binding.mainContent.videoPlayerLayout.x < -binding.mainContent.videoPlayerLayout.width / 2f || binding.mainContent.videoPlayerLayout.x > binding.mainContent.root.width - binding.mainContent.videoPlayerLayout.width / 2f || binding.mainContent.videoPlayerLayout.y < -binding.mainContent.videoPlayerLayout.height / 2f || binding.mainContent.videoPlayerLayout.y > binding.mainContent.root.height - binding.mainContent.videoPlayerLayout.height / 2f
                            ) {

                                val stopVideo: Boolean = (currentVideoId?.length ?: 0) > 0
                                if (stopVideo) {
                                    stopVideo()
                                }
                                hideVideoPlayerLayout()
                            }

                    MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                // Consuming DOWN is required for MOVE and UP to keep arriving at this listener.
                return true
            }
        })

        binding.mainContent.videoPlayerLayout.setOnDragListener { v: View?, event: DragEvent ->
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {}
                DragEvent.ACTION_DRAG_ENDED -> {}
                DragEvent.ACTION_DRAG_LOCATION -> {
                    // This centres the player on the drag point. Each axis is applied only when
                    // the whole player stays inside the root. With a 300 px wide player in a 1080
                    // px root, x must lie in 0..780.
                    val x = event.x - binding.mainContent.videoPlayerLayout.getWidth() / 2f
                    val y = event.y - binding.mainContent.videoPlayerLayout.getHeight() / 2f
                    // 判断是否越界
                    if (x >= 0 && x <= binding.mainContent.root.getWidth() - binding.mainContent.videoPlayerLayout.getWidth()) {
                        binding.mainContent.videoPlayerLayout.setX(x)
                    }
                    if (y >= 0 && y <= binding.mainContent.root.getHeight() - binding.mainContent.videoPlayerLayout.getHeight()) {
                        binding.mainContent.videoPlayerLayout.setY(y)
                    }
                    return@setOnDragListener true
                }
                else -> return@setOnDragListener false
            }
            true
        }

        imply()
    }

}
