/*
 * Hosts the app's main screen: a fragment container driven by a bottom tab bar and a side drawer
 * of menu sections, plus a floating live YouTube player and a text-to-speech mini player that stop
 * each other when one starts. onCreate wires the player, tabs and drawer, reads the launch extras
 * and then reaches setData. On a first launch setData waits for the menu LiveData; otherwise it
 * starts reading the stored menu on a background coroutine, loads HomeFragment and routes
 * notifications, links and in-app updates. The menu loaders copy server settings into the injected
 * FESharedPreference, and most other methods read those keys back as their configuration. The
 * ViewModel's speech and video status LiveData are mirrored into fields so click handlers can
 * check synchronously what is playing, and bottomNavMethods and drawerMethods must run before
 * setData because the launch paths simulate tab clicks and the menu observer fills
 * sectionsAdapter.
 */
package com.zalsalio.android.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.wl.paidlib.ReadwhereLibrary
import android.wl.paidlib.user.UserIdentity
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.BaseActivity
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.R
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.astro.view.AstroFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.auto.view.AutoFragment
import com.zalsalio.android.bookmark.view.BookmarkFragment
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.e_paper.view.EPaperFragment
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.photo_list.view.PhotoListFragment
import com.zalsalio.android.profile.view.UserProfileFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.sections.adapter.SectionsAdapter
import com.zalsalio.android.sections.view.SectionsFragment
import com.zalsalio.android.settings.view.Settings
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList
import com.zalsalio.android.stocks.view.StocksFragment
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.AppUtil.NetworkUtils.extractPostId
import com.zalsalio.android.util.AppUtil.NetworkUtils.extractPostType
import com.zalsalio.android.util.AppUtil.NetworkUtils.sendScreensGAFirebase
import com.zalsalio.android.util.Constants
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.video_list.view.VideoListFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.ed.OguryThumbnailGravity
import com.ogury.mobileads.OguryThumbnailAdForGam
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects feSharedPreference, so it can be used once super.onCreate has returned.
 * Implementing InstallStateUpdatedListener lets Play Core report flexible-update progress straight
 * to onStateUpdate after checkAppUpdate registers this activity. The class-wide DEPRECATION
 * suppression covers the onBackPressed, overridePendingTransition and Resources.getColor calls
 * below.
 */
@Suppress("DEPRECATION")
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), InstallStateUpdatedListener {

    /**
     * Stays null until checkAppUpdate builds it, and that happens only on the online,
     * non-first-launch path of setData. onResume, the snackbar action and onDestroy all reach it
     * through ?. calls, so they do nothing while it is null.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * The same request code is passed to both startUpdateFlowForResult calls, so a result from
     * either flow arrives under this one value.
     */
    private var myRequestCode = 1234
    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * from, fromPaper and fromNotification are all filled from the single "from" intent extra in
     * onCreate. loadFragment clears from to "" after forwarding it, while fromPaper and
     * fromNotification keep the launch value for the E-Paper check and for handleNotification.
     */
    var from: String? = ""
    var fromPaper: String? = ""
    private var fromNotification: String? = null
    /**
     * Starts true and is overwritten from the "first_launch" preference in onCreate. It decides
     * whether setData waits for the network menu in getMenuFirstTime or reads the stored one, and
     * whether onCreate runs the 12-hour token check.
     */
    private var isFirstLaunch: Boolean = true
    private var ttsImageViewPlay: ImageView? = null
    private var ttsImageViewClose: ImageView? = null
    /**
     * The mini player views are bound once in onCreate. playStop, stoptts, onPause and onStop
     * switch them between a playing look, with title, divider and close hidden behind the pause
     * background, and a paused look with all three visible behind the play background.
     */
    private var ttsTextView: TextView? = null
    private var ttsImageViewPlayStop: ImageView? = null

    private var ttsViewLine: View? = null
    /**
     * Comes from TextToSpeechManager.getInstance in onCreate, so it may already be speaking when
     * this activity is created. Every use goes through ?. or a null check, and with a null manager
     * the speech controls do nothing.
     */
    private var ttsManager: TextToSpeechManager? = null
    /**
     * Assigned on the first onStateChange callback of the home player view. onBackPressed reads it
     * only while isFullscreen is true; reading it before any state change has arrived throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var youTubePlayer: YouTubePlayer
    private var currentDuration = 0f
    /**
     * Mirrors ActivityMainViewModel.getStatus. playStop and stoptts update it through setStatus,
     * and playVideo reads it to close the speech player before a video starts.
     */
    private var status = false
    /**
     * True between enterFullScreen and exitFullScreen, which the player's fullscreen listener
     * calls; while it is true the back key only toggles the player's fullscreen.
     */
    var isFullscreen = false
    /**
     * Guards addFullscreenListener so that repeated playVideo calls register one listener per
     * activity instance instead of one per call.
     */
    private var fullscreenListenerAdded = false
    /**
     * Shared by showNotificationPopup and onBackPressed. Both set it before reading the open
     * counts, so the notification card is evaluated at most once per activity instance, even when
     * the counts decide against showing it.
     */
    private var popupShown = false
    private val userDataViewModel by viewModels<UserDataViewModel>()

    /**
     * Both are forwarded to HomeFragment under the "0" and "post_id" keys only when from is
     * "article". sectionPosition is built by appending "" to the "0" extra, so an absent extra
     * becomes the text "null" rather than null.
     */
    var sectionPosition = "0"
    var postId: String? = "0"

    /**
     * The player's position at ACTION_DOWN; ACTION_MOVE adds the finger's raw offset to these
     * values.
     */
    private var initialX = 0
    private var initialY = 0

    /**
     * The speech mini player container; setMusicPlayerVisible shows it, and setMusicPlayerGone and
     * closeTextToSpeech hide it.
     */
    private var musicPlayerContainer: LinearLayout? = null
    private lateinit var musicPlayerContainer2: LinearLayout
    private var closeParent: RelativeLayout? = null
    /**
     * Set only inside loadOguryThumbnailAd; the listener's onAdLoaded reads it again to show that
     * same instance.
     */
    private var thumbnailAd: OguryThumbnailAdForGam? = null
    lateinit var binding: ActivityMainBinding
    /**
     * The last menu received by getMenuFirstTime. The drawer reads its baseAPICalls and
     * splashscreen.api_version to build listing URLs and falls back to a "null" prefix when either
     * is absent.
     */
    var menuRoot: MenuRoot? = null
    /**
     * This must be assigned before any drawer tap or menu. Otherwise reading it throws.
     */
    lateinit var sectionsAdapter: SectionsAdapter
    /**
     * Set by enterFullScreenFragment and cleared by exitFullScreenFragment. While it is true, back
     * first removes the fragment's fullscreen view and then runs the default back handling.
     */
    var isFullscreenFragment = false

    /**
     * Created first in onCreate, before any observer or player callback can use it.
     */
    private lateinit var activityMainViewModel: ActivityMainViewModel

    /**
     * Menu keys in drawer order. onItemClick indexes this list with the adapter position, so the
     * adapter rows must line up with it, and a position past its end throws
     * IndexOutOfBoundsException outside any try.
     */
    var menuStrings: List<String> = emptyList()


    /**
     * Mirrors getVideoStatus: true after the player reports PLAYING and false after stopVideo.
     * playStop reads it to stop the video before toggling speech.
     */
    private var videoStatus = false
    /**
     * Every playVideo call in this class passes this fixed "mute" value to PlayVideoCallback.
     */
    private val muteUnMuteVideo = "mute"
    /**
     * Starts as "play" and becomes "pause" on any player state other than PLAYING; each playVideo
     * call passes its current value to PlayVideoCallback.
     */
    var isPlayPauseVideo = "play"
    /**
     * The id loaded into the floating player: playVideo sets it and stopVideo clears it. The close
     * button and swipe-away path call stopVideo only when it is non-empty.
     */
    var currentVideoId = ""
    /**
     * The live video id read from "live_video_Id" in onCreate; an empty value turns off both
     * autoplay and liveIconClick.
     */
    var videoId = ""
    var isMuted = true

    /**
     * Requests a ReviewInfo from Play's review manager asynchronously. On success the review flow
     * is launched over this activity, and on failure a long toast is shown. onBackPressed calls it
     * each time the user leaves an article detail screen, and Play itself decides whether a dialog
     * actually appears.
     */
    private fun getReviewInfo() {
        val manager = ReviewManagerFactory.create(applicationContext)
        val request = manager.requestReviewFlow()

        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                manager.launchReviewFlow(this, reviewInfo)
            } else {
                Toast.makeText(applicationContext, "In App ReviewFlow failed to start", Toast.LENGTH_LONG).show()
            }
        }
    }


    /**
     * Sections of the current menu; findSection scans it by key, and getMenuFirstTime replaces it
     * with a fresh mutable copy on each menu emission.
     */
    var menuSections: List<Section> = ArrayList()

    /**
     * Order matters here. The ViewModel must exist before the player listener and the observers
     * use it, bottomNavMethods must precede the simulated tab clicks, and drawerMethods must
     * precede setData because the first-launch menu observer writes into sectionsAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMainViewModel = ViewModelProvider(this)[ActivityMainViewModel::class.java]
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // controls(1) keeps the player controls visible and fullscreen(1) shows the fullscreen
        // button, which drives the FullscreenListener added in playVideo.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(1)
            .fullscreen(1)
            .build()
        binding.mainContent.youTubePlayerViewHome.initialize(object :
            AbstractYouTubePlayerListener() {
            // A PLAYING state marks video as active and stops speech, so starting the video
            // silences any reading. Every other state, including buffering and pause, sets
            // isPlayPauseVideo to "pause".
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                this@HomeActivity.youTubePlayer = youTubePlayer
                super.onStateChange(youTubePlayer, state)
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    activityMainViewModel.setVideoStatus(true)
                    stoptts()
                } else {
                    isPlayPauseVideo = "pause"
                }
            }

            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                super.onCurrentSecond(youTubePlayer, second)
                currentDuration = second
            }
        }, iFramePlayerOptions)

        // With no stored flag, the default true treats a fresh install as a first launch. The flag
        // is written false right after the welcome tour starts, so the tour is shown once even if
        // the app is closed mid-tour.
        isFirstLaunch =
            getFeSharedPreference()!!.getAllPreferenceTypeBoolean("first_launch", true)
        if (isFirstLaunch) {
            welcomeScreen()
            getFeSharedPreference()!!.setAllPreferenceTypeBoolean("first_launch", false)
        }
        // Both LiveData values are copied into plain fields so click handlers and playVideo can
        // test them synchronously.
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

        // Rebinds the shared manager to this activity, then shows the player bar only if speech is
        // already running, so the bar matches the manager's state.
        ttsManager = TextToSpeechManager.getInstance()
        ttsManager?.setContext(this)
        ttsViewLine = binding.mainContent.viewLine
        ttsTextView = binding.mainContent.titleArticle
        ttsImageViewClose = binding.mainContent.close //close
        ttsImageViewPlayStop = binding.mainContent.playStop //playStop;
        musicPlayerContainer = binding.mainContent.ttsMusicPlayer
        closeParent = binding.mainContent.closeParent

        if (ttsManager?.isSpeaking == true) {
            musicPlayerContainer?.visibility = View.VISIBLE
        } else {
            musicPlayerContainer?.visibility = View.GONE
        }

        // The play/stop button toggles speech, the close area stops and hides it, and tapping the
        // title opens the article being read.
        ttsImageViewPlayStop?.setOnClickListener { playStop() }
        closeParent?.setOnClickListener { closeTextToSpeech() }
        ttsTextView?.setOnClickListener { loadArticleDetailFragment() }
        // The empty click listener makes the player bar clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        binding.mainContent.ttsMusicPlayer.setOnClickListener { }

        // Starts the Mobile Ads SDK with an empty completion callback; nothing in this method
        // waits for it to finish.
        MobileAds.initialize(this) { }
        // All three "from" fields read the same extra; the section position comes from the extra
        // keyed "0" and the post id from "post_id". Without extras the field defaults above stay
        // in place.
        if (intent.extras != null) {
            from = intent.getStringExtra("from")
            fromPaper = intent.getStringExtra("from")
            fromNotification = intent.getStringExtra("from")
            sectionPosition = intent.getStringExtra("0") + ""
            postId = intent.getStringExtra("post_id")
        }

        // 43200000 ms is 12 hours: with a stamp stored 13 hours earlier the difference is
        // 46800000, so getToken runs. When no stamp is stored, the supplied default is used in its
        // place. First launches skip this check because getMenuFirstTime calls getToken itself.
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
        // Installs the tab click listeners now, because the launch paths below call performClick
        // on homeLayout and epaperLayout.
        bottomNavMethods()
        // Shows the saved-items badge for a positive count, for example 3 shows as "3", and hides
        // it for 0 or less. The count is force-unwrapped, so a null emission throws.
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
                // Asks for POST_NOTIFICATIONS with request code 101, but only when the helper
                // reports notifications off and the permission is not already granted.
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 101
                )
            }
        }

        // Must run before setData. getMenuFirstTime's observer calls sectionsAdapter.updateData,
        // and the adapter is first assigned inside drawerMethods.
        drawerMethods()

        // Logged-in users first request subscription status with the stored login token and the
        // "uaUserSubscription" value. The observers below copy is_digital, is_combo and is_epaper
        // into preferences whenever a response carries them.
        if (getFeSharedPreference()!!.getAllPreferenceTypeBoolean("is_user_logged_in")) {
            val token = getFeSharedPreference()!!.getAllPreferenceTypeString("login_token")
            val userId =
                getFeSharedPreference()!!.getAllPreferenceTypeString("uaUserSubscription")
            activityMainViewModel.isSubscription(token, userId)
            // On a normal launch, home loads at once and the flags are saved whenever the response
            // arrives. After an "article" or "registration" launch, setData runs inside the
            // observer instead, so home loads only after the subscription flags are saved, and
            // again on each later emission.
            if (!from.equals("article") && !from.equals("registration")) {
                activityMainViewModel.subscriptionLiveData.observe(this) { subscriptionModel ->
                    subscriptionModel?.data?.apply {
                        // Each flag is written only when the response carries it, so an absent
                        // field keeps the previously stored value.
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
                if (fromPaper.equals("E-Paper")) {
                    setData()
                    binding.mainContent.epaperLayout.performClick()
                } else {
                    setData()
                }
            } else {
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
            // Logged-out E-Paper launches go straight to the E-Paper tab without calling setData,
            // so that path loads neither the menu nor HomeFragment here.
            if (fromPaper.equals("E-Paper")) {
                binding.mainContent.epaperLayout.performClick()
            } else {
                setData()
            }
        }

        // The live-video preference is read synchronously here, while getMenuFromDb writes it on a
        // background coroutine, so autoplay follows the value stored by an earlier menu load.
        // Autoplay needs both a non-empty id and "enable_live_tv_aos" set to true.
        videoId =
            getFeSharedPreference()!!.getAllPreferenceTypeString("live_video_Id")

        if (videoId != "" && getFeSharedPreference()!!.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos"
            )
        ) playVideo(videoId, muteUnMuteVideo, isPlayPauseVideo)

        // Stops playback only when a video id is loaded, but always hides the player and moves it
        // back to its corner.
        binding.mainContent.videoPlayerClose.setOnClickListener {
            val hasVideoId: Boolean = (currentVideoId?.length ?: 0) > 0
            if (hasVideoId) {
                stopVideo()
            }
            hideVideoPlayerLayout()
        }

        // Lets the floating player be dragged with a finger. Example: pressed with the view at x
        // 100 and the finger at raw x 500, a move to raw x 560 places the view at x 160.
        binding.mainContent.videoPlayerLayout.setOnTouchListener(object : View.OnTouchListener {
            private var lastAction = 0
            private var initialTouchX = 0f
            private var initialTouchY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Returning true for each handled action keeps the rest of the gesture coming to
                // this listener; unlisted actions return false.
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        initialX = binding.mainContent.videoPlayerLayout.x.toInt()
                        initialY = binding.mainContent.videoPlayerLayout.y.toInt()
                        initialTouchX = event.rawX
                        initialTouchY = event.rawY
                        lastAction = MotionEvent.ACTION_DOWN
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Raw coordinates are screen-based, so the offset stays correct while the
                        // view itself moves under the finger.
                        binding.mainContent.videoPlayerLayout.setX(initialX + (event.rawX - initialTouchX))
                        binding.mainContent.videoPlayerLayout.setY(initialY + (event.rawY - initialTouchY))
                        lastAction = MotionEvent.ACTION_MOVE
                    }

                    // After a drag, the player is stopped and hidden once more than half of it
                    // lies past any edge of the root. With a width of 300, releasing at x below
                    // -150 dismisses it. A press and release without movement only prints a log
                    // line.
                    MotionEvent.ACTION_UP ->                         // playerLayout 是可以滑动的view
                        if (lastAction == MotionEvent.ACTION_DOWN) println("ACTION_DOWN") else if (lastAction == MotionEvent.ACTION_MOVE) // 如果滑出屏幕，移除播放view
                            if (binding.mainContent.videoPlayerLayout.x < -binding.mainContent.videoPlayerLayout.width / 2f || binding.mainContent.videoPlayerLayout.x > binding.mainContent.root.width - binding.mainContent.videoPlayerLayout.width / 2f || binding.mainContent.videoPlayerLayout.y < -binding.mainContent.videoPlayerLayout.height / 2f || binding.mainContent.videoPlayerLayout.y > binding.mainContent.root.height - binding.mainContent.videoPlayerLayout.height / 2f
                            ) {

                                val hasVideoId: Boolean = (currentVideoId?.length ?: 0) > 0
                                if (hasVideoId) {
                                    stopVideo()
                                }
                                hideVideoPlayerLayout()
                            }

                    MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                return true
            }
        })

        // Handles system drag-and-drop events by placing the player so the event point is its
        // centre. For example, a width of 300 and an event x of 200 give x 50. Each axis is
        // applied only when it keeps the player fully inside the root, so an out-of-range axis
        // keeps its old value. DRAG_STARTED and DRAG_ENDED fall through to the trailing true, and
        // other actions return false.
        binding.mainContent.videoPlayerLayout.setOnDragListener { v: View?, event: DragEvent ->
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> {}
                DragEvent.ACTION_DRAG_ENDED -> {}
                DragEvent.ACTION_DRAG_LOCATION -> {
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

        // Runs last, after everything above has read or written the login state and preferences.
        imply()
    }

    /**
     * Shows the notification-enable card from article screens. It returns early unless an
     * ArticleDetailFragment, ArticleDetailInfiniteFragment or ArticleListFragment is on top,
     * "notification_on_off" is false and no card was considered yet. The card appears only while
     * system notifications are off and the open count equals "notification_first_launch" or is a
     * multiple of "notification_interval". With first launch 3 and interval 5, counts 3, 5 and 10
     * show it and 7 does not. An interval of 0 makes the modulo throw inside the try, and nothing
     * is shown.
     */
    fun showNotificationPopup() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)

        // Check for eligible fragments
        val isEligibleFragment = currentFragment is ArticleDetailFragment || currentFragment is ArticleDetailInfiniteFragment ||currentFragment is ArticleListFragment
        if (!isEligibleFragment || getFeSharedPreference().getAllPreferenceTypeBoolean("notification_on_off") || popupShown) return

        popupShown = true

        val interval = getFeSharedPreference().getAllPreferenceTypeInt("notification_interval")
        val firstLaunch = getFeSharedPreference().getAllPreferenceTypeInt("notification_first_launch")

        try {
            val currentCount = getFeSharedPreference().getAllPreferenceTypeInt("app_open_count")
            val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

            if (currentCount >= firstLaunch && !notificationsEnabled) {
                val shouldShow = currentCount == firstLaunch || ((currentCount + interval) % interval == 0)
                if (shouldShow) {
                    showCustomDialog()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Opens the live video from the live icon when a live id exists. It logs a "Live_tv" event
     * with the user type and the stored live URL, then plays only if the live layout is gone;
     * otherwise a toast says the video is already showing.
     */
    fun liveIconClick() {
        if (videoId != "") {
            val eventList = arrayListOf<EventModel>()
            getFeSharedPreference()
                .getAllPreferenceTypeBoolean("is_user_logged_in", false).let {
                if(it) {
                    eventList.add(EventModel("User_type", "Logged in"))
                } else {
                    eventList.add(EventModel("User_type", "Not logged in"))
                }

                eventList.add(EventModel("Live_tv_url",getFeSharedPreference().getAllPreferenceTypeString("live_video_url")))
                AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Live_tv", eventList)
            }
            if (binding.mainContent.liveVideoLayout.visibility == View.GONE) {
                playVideo(videoId, muteUnMuteVideo, isPlayPauseVideo)
            } else {
                Toast.makeText(this, "You are already watching the Live Video", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Leaving the screen stops any running speech, resets the mini player to its paused look and
     * turns the article's voice icon off.
     */
    override fun onPause() {
        super.onPause()
        if (ttsManager != null) {
            if (ttsManager!!.isSpeaking) {
                ttsManager?.stop()
                ttsImageViewPlayStop?.setBackgroundResource(R.drawable.play_background)
                ttsTextView?.visibility = View.VISIBLE
                ttsViewLine?.visibility = View.VISIBLE
                ttsImageViewClose?.visibility = View.VISIBLE
                voiceIconUpdate("off")
            }
        }
    }

    /**
     * Runs a five-step TapTargetView tour over the Home, Bookmarks, Stocks, E-Paper and Sections
     * tabs, in that order. Each target is non-cancelable, so the user must tap through every step,
     * and WelcomeScreenListener receives the sequence callbacks. onCreate calls it only on a first
     * launch.
     */
    private fun welcomeScreen() {
        val polTitleTypeface = ResourcesCompat.getFont(this@HomeActivity, R.font.roboto_regular)
        val polRegularTypeface = ResourcesCompat.getFont(this@HomeActivity, R.font.roboto_regular)

        val sequence = TapTargetSequence(this)
                .targets(*arrayOf<TapTarget?>(
                        TapTarget.forView(binding.mainContent.homeLayout, "Welcome to Financial Express", "This is Home Feed. You can access news across different categories here. Clicking on the category will take you to their respective listing pages")
                                .titleTypeface(polTitleTypeface)
                                .titleTextSize(24)
                                .descriptionTypeface(polRegularTypeface)
                                .titleTextColor(R.color.white)
                                .descriptionTextColor(R.color.white)
                                .cancelable(false)
                                .transparentTarget(false)
                                .targetRadius(70)
                                .outerCircleAlpha(1f),


                        TapTarget.forView(binding.mainContent.bookmarkLayout, "Bookmarks", "All your saved articles are available here for offline reading.")
                                .titleTypeface(polTitleTypeface)
                                .titleTextSize(24)
                                .descriptionTypeface(polRegularTypeface)
                                .titleTextColor(R.color.white)
                                .descriptionTextColor(R.color.white)
                                .cancelable(false)
                                .transparentTarget(false)
                                .targetRadius(70)
                                .outerCircleAlpha(1f),


                        TapTarget.forView(binding.mainContent.stocksLayout, "Stocks", "Introducing stock Pages!. Explore detailed stock information, track performance with interactive charts, and customize your investing-all in one place.Discover more now!")
                                .titleTypeface(polTitleTypeface)
                                .titleTextSize(24)
                                .descriptionTypeface(polRegularTypeface)
                                .titleTextColor(R.color.white)
                                .descriptionTextColor(R.color.white)
                                .cancelable(false)
                                .transparentTarget(false)
                                .targetRadius(70)
                                .outerCircleAlpha(1f),

                        TapTarget.forView(binding.mainContent.epaperLayout, "E-Paper and Magazines", "Access your daily E-paper & Magazines here. You can also access papers from past dates.")
                                .titleTypeface(polTitleTypeface)
                                .titleTextSize(24)
                                .descriptionTypeface(polRegularTypeface)
                                .titleTextColor(R.color.white)
                                .descriptionTextColor(R.color.white)
                                .cancelable(false)
                                .transparentTarget(false)
                                .targetRadius(70)
                                .outerCircleAlpha(1f),

                        TapTarget.forView(binding.mainContent.settingsLayout, "Sections", "Explore Sections: Dive into a variety of finance topics. Tap 'Sections' to access curated articles covering investments strategies, market trends, and more, Enhance your financial knowledge effortlessly ")
                                .titleTypeface(polTitleTypeface)
                                .titleTextSize(24)
                                .descriptionTypeface(polRegularTypeface)
                                .titleTextColor(R.color.white)
                                .descriptionTextColor(R.color.white)
                                .cancelable(false)
                                .transparentTarget(false)
                                .targetRadius(70)
                                .outerCircleAlpha(1f),
                ))
                .listener(WelcomeScreenListener())
        sequence.start()
    }


    /**
     * Repeats onPause's reset; speech still running at stop time is stopped and the controls
     * switch to the paused look.
     */
    override fun onStop() {
        super.onStop()
        if (ttsManager != null) {
            if (ttsManager!!.isSpeaking) {
                ttsManager?.stop()
                ttsImageViewPlayStop?.setBackgroundResource(R.drawable.play_background)
                ttsTextView?.visibility = View.VISIBLE
                ttsViewLine?.visibility = View.VISIBLE
                ttsImageViewClose?.visibility = View.VISIBLE
                voiceIconUpdate("off")
            }
        }
    }


    /**
     * Copies the manager's current title into the mini player; textToSpeech calls it after setting
     * a new title.
     */
    fun setTitleTextToSpeech() {
        ttsTextView?.text = ttsManager?.title
    }

    /**
     * Toggles speech from the mini player button. A playing video is stopped first so the two do
     * not overlap. If speech is running it is stopped, status goes false and the title, divider
     * and close button reappear with the play background; otherwise startAgain resumes, status
     * goes true and those views are hidden behind the pause background. With a null manager only
     * the video stop happens.
     */
    fun playStop() {
        if(videoStatus) {
            stopVideo()
        }
        if (ttsManager != null) {
            if (ttsManager!!.isSpeaking) {
                activityMainViewModel.setStatus(false)
                ttsManager?.stop()
                ttsImageViewPlayStop?.setBackgroundResource(R.drawable.play_background)
                ttsTextView?.visibility = View.VISIBLE
                ttsViewLine?.visibility = View.VISIBLE
                ttsImageViewClose?.visibility = View.VISIBLE
                voiceIconUpdate("off")
            } else {
                // startAgain serves both to resume after a stop and, through textToSpeech, to
                // start a freshly set clip.
                ttsManager?.startAgain()
                activityMainViewModel.setStatus(true)
                ttsImageViewPlayStop?.setBackgroundResource(R.drawable.pause_background)
                ttsTextView?.visibility = View.GONE
                ttsViewLine?.visibility = View.GONE
                ttsImageViewClose?.visibility = View.GONE
                voiceIconUpdate("on")
            }
        }
    }

    /**
     * Stops any running speech before showing the player bar, so textToSpeech can load a new clip
     * from a quiet state.
     */
    private fun setMusicPlayerVisible() {
        if(ttsManager!= null)
            if (ttsManager!!.isSpeaking) {
                ttsManager?.stop()
            }
        musicPlayerContainer?.visibility = View.VISIBLE
    }

    private fun setMusicPlayerGone() {
        musicPlayerContainer?.visibility = View.GONE
    }

    /**
     * Stops speech, hides the bar and resets the article's voice icon; playVideo calls it when
     * status shows speech is on.
     */
    fun closeTextToSpeech() {
        ttsManager?.stop()
        musicPlayerContainer?.visibility = View.GONE
        voiceIconUpdate("off")
    }

    /**
     * Tells the article screen on top to switch its voice icon to "on" or "off".
     * ArticleDetailFragment and ArticleDetailInfiniteFragment receive the call; a
     * SingleArticleDetailFragment on top passes the first check but gets no call, and any other
     * screen is ignored.
     */
    private fun voiceIconUpdate(voiceIconStatus: String) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment is ArticleDetailFragment || currentFragment is SingleArticleDetailFragment || currentFragment is ArticleDetailInfiniteFragment) {
            if (currentFragment is ArticleDetailFragment)
                currentFragment.setVoiceIcon(voiceIconStatus)
            else if (currentFragment is ArticleDetailInfiniteFragment)
                currentFragment.setVoiceIcon(voiceIconStatus)
        }
    }

    /**
     * There are three cases. If idle, speech starts for item. If the tapped item's title matches
     * the one being read, speech stops and the player hides. Otherwise speech switches to the new
     * item. With a null manager the first branch is skipped, and the title comparison is null
     * against item?.title.
     */
    fun textToSpeechButtonClicked(item: Item?, ttsTextView: TextView, ttsImageView: ImageView) {
        // Idle branch: the tapped row turns red with the voice-on icon before reading starts. A
        // null item changes the row but starts nothing.
        if (ttsManager != null && !ttsManager!!.isSpeaking) {
            ttsImageView.setBackgroundResource(R.drawable.voice_on)
            ttsTextView.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.red))
            if (item != null) {
                textToSpeech(item)
            }
        } else if (ttsManager?.title == item?.title) {
            // Same-title branch: reads the theme's itemTextColor, with 0 as the fallback, to
            // restore the row's normal text color, and recycles the typed array before stopping
            // speech and hiding the bar.
            val withUnSelect = intArrayOf(R.attr.itemTextColor)
            val array = obtainStyledAttributes(withUnSelect)
            val colorUnselect = array.getColor(0, 0)
            array.recycle()

            ttsImageView.setBackgroundResource(R.drawable.voice_off)
            ttsTextView.setTextColor(colorUnselect)
            ttsManager?.stop()
            setMusicPlayerGone()
        } else {
            // Switch branch: the current reading is stopped before textToSpeech starts the new
            // item.
            ttsImageView.setBackgroundResource(R.drawable.voice_on)
            ttsTextView.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.red))
            ttsManager?.stop()
            textToSpeech(item)
        }
    }

    /**
     * Builds the spoken text from the headline and introduction, each wrapped in <p>, followed by
     * the body, so the manager receives markup. A null item or field appears as the text "null",
     * and so do the title and id. playStop is used for its side effects: with speech idle it takes
     * its resume branch, which sets status true and the playing look. setMusicPlayerVisible then
     * stops speech if it is running before the new clip is set and started.
     */
    private fun textToSpeech(item: Item?) {
        val spokenText = "<p>${item?.headline}</p><p>${item?.introduction}</p>${item?.body}"
        ttsManager?.title= item?.title.toString()
        ttsManager?.id = item?.id.toString()
        playStop()
        setMusicPlayerVisible()
        setTitleTextToSpeech()
        ttsManager?.setVoiceClip(spokenText)
        ttsManager?.startAgain()
    }

    /**
     * Called when the video starts playing. It stops speech and shows the paused controls but
     * leaves the bar visible, so the user can resume from it.
     */
    fun stoptts() {
        ttsManager?.stop()
        activityMainViewModel.setStatus(false)
        ttsImageViewPlayStop?.setBackgroundResource(R.drawable.play_background)
        ttsTextView?.isVisible = true
        ttsViewLine?.isVisible = true
        ttsImageViewClose?.isVisible = true
        voiceIconUpdate("off")
    }

    /**
     * On each start, fetches the current FCM token and passes it to MoEngage for push, then lets
     * MoEngage show any pending in-app message on this activity. A failed task or a null token is
     * ignored.
     */
    override fun onStart() {
        super.onStart()
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            if (task.isSuccessful && task.result != null) {
                task.result?.let {
                    MoEFireBaseHelper.getInstance().passPushToken(this, it)
                }
            }
        }

        MoEInAppHelper.getInstance().showInApp(this)
    }

    /**
     * Chooses how the menu and home screen are loaded. First launches wait for the network menu in
     * getMenuFirstTime. Otherwise the stored menu is applied and HomeFragment is loaded, and only
     * when online do notification routing, deep and dynamic links and the update check run, in
     * that order, so any routed screen is added on top of home. Offline, the progress bar and
     * bottom bar are hidden. Any exception is swallowed.
     */
    private fun setData() {
        if (isFirstLaunch) getMenuFirstTime()
        else {
            try {
                supportActionBar?.hide()
                // The network check decides only which follow-up steps run; the stored menu and
                // home screen load in both branches.
                if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                    getMenuFromDb()
                    loadFragment()
                    handleNotification()
                    getDeepLink()
                    getDynamicLink()
                    checkAppUpdate()
                    binding.mainContent.bottomNavigationContainer.visibility = View.VISIBLE
                } else {
                    getMenuFromDb()
                    loadFragment()
                    binding.mainContent.progressBar.visibility = View.GONE
                    binding.mainContent.bottomNavigationContainer.visibility = View.GONE
                }
            }catch (exception : Exception){
            }
            }
    }

    /**
     * Loads a thumbnail ad only when the "OGURY_THUMBNAIL_SHOWN_HOME" flag is empty and more than
     * five days (5 × 86400000 = 432000000 ms) have passed since the stored update time. A last
     * update six days ago gives 518400000 ms, which passes the time check. The ad is anchored
     * BOTTOM_LEFT with offsets 10 and 10, and load() runs after setListener so onAdLoaded is in
     * place. Only getMenuFirstTime calls this, when "PREF_ENABLE_OGURY_ADS" is "yes".
     */
    private fun loadOguryThumbnailAd() {
        val TWENTY_FOUR_HOUR_MILLISEC: Long = 86400000

        val lastPreferenceUpdate = getFeSharedPreference().getAllPreferenceTypeLong("OGURY_THUMBNAIL_UPDATE_TIME")
        val preferenceUpdateThreshold = TWENTY_FOUR_HOUR_MILLISEC * 5
        try {
            val thumbnailShownOnHome = getFeSharedPreference().getAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_HOME")
            val timeCheck = (System.currentTimeMillis() - lastPreferenceUpdate) > preferenceUpdateThreshold

            if (thumbnailShownOnHome.equals("",true) && timeCheck) {
                // Loads thumbnail ad
                thumbnailAd = OguryThumbnailAdForGam(
                    this,
                    "YOUR_GAM_AD_UNIT_ID"
                )

                // Listens to the thumbnail ad's states
                thumbnailAd?.setListener(object : OguryThumbnailAdListener {
                    // Shows the ad, then stores the time and marks it shown on home and not shown
                    // on article pages. These writes happen only here, so a failed load leaves the
                    // time and flags unchanged.
                    override fun onAdLoaded() {
                        // Ad received a creative to display
                        // Displays ad
                        thumbnailAd?.show(this@HomeActivity)
                        getFeSharedPreference().setAllPreferenceTypeLong("OGURY_THUMBNAIL_UPDATE_TIME", System.currentTimeMillis())
                        getFeSharedPreference().setAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_HOME", "yes")
                        getFeSharedPreference().setAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_ARTICLE", "no")
                    }

                    override fun onAdError(error: OguryError) {
                        // Ad has encountered an error
                    }

                    override fun onAdDisplayed() {
                        // Callback triggered after ad is displayed to user
                    }

                    override fun onAdClosed() {
                        // Callback called after the ad is closed
                    }

                    override fun onAdClicked() {
                        // Callback called after ad is clicked
                    }
                })

                // Position Ad on screen
                thumbnailAd?.setPosition(OguryThumbnailGravity.BOTTOM_LEFT, 10, 10)

                // Get the ad
                thumbnailAd?.load()
            }
        } catch (e: Exception) {

        }
    }

    // Applies a loaded menu: keeps its lists, stores its settings in shared preferences,
    // then shows the matching update prompt and the main content.
    private fun getMenuFirstTime() {
        // The observer runs for every emitted menu, so everything below is reapplied on each
        // emission, and null emissions are skipped. sectionsAdapter.updateData comes first so the
        // drawer lists the new sections.
        activityMainViewModel.menuLiveData.observe(this) {
            it?.let {
                sectionsAdapter.updateData(this@HomeActivity, "", it)
                menuSections = it.sections?.toMutableList() ?: mutableListOf()
                menuStrings = it.menu ?: emptyList()
                menuRoot = it
                it.newsletter?.newsLetterApi?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "news_letter_api",
                        it
                    )
                }
                it.newsletter?.isNewsLetterEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isNewsLetterEnable",
                        it
                    )
                }
                it.newsletter?.loginDailyNewsletterEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "loginDailyNewsletterEnable",
                        it
                    )
                }
                it.newsletter?.loginSubscribeDailyNewsletterUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "loginSubscribeDailyNewsletterUrl",
                        it
                    )
                }
                it.newsletter?.loginDailyNewsletterSourceUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "loginDailyNewsletterSourceUrl",
                        it
                    )
                }
                // Market watch is stored only when marketwatch_active equals "YES", ignoring case;
                // any other value, or no marketWatch block, resets "market_watch_url" to "".
                if (it.marketWatch?.marketwatch_active.equals("YES", true)) {
                    it.marketWatch?.marketwatch_api?.let {
                        feSharedPreference.setAllPreferenceTypeString(
                            "market_watch_url",
                            it
                        )
                    }
                } else {
                    feSharedPreference.setAllPreferenceTypeString(
                        "market_watch_url",
                        ""
                    )
                }

                it.mobileLogin?.mobile_login_text?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "email_id_text",
                        it
                    )
                }
                it.mobileLogin?.mobile_login_active?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "mobile_field",
                        it
                    )
                }

                it.baseAPICalls?.ssoLoginServer?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "sso_login_url",
                        it
                    )
                }

                it.splashscreen?.privacypolicy?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "privacy_policy_url",
                        it
                    )
                }

                it.splashscreen?.termscondition?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "tc_url",
                        it
                    )

                }
                it.splashscreen?.forceupdate?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "force_update",
                        it
                    )
                }
                it.splashscreen?.hpap_en?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "hpap_url",
                        it
                    )
                }
                it.splashscreen?.lpap?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "lpap_url",
                        it
                    )
                }
                it.splashscreen?.ap1?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "ap1_url",
                        it
                    )
                }
                it.splashscreen?.ap2?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "ap2_url",
                        it
                    )
                }

                it.splashscreen?.enable_ogury_ads?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "PREF_ENABLE_OGURY_ADS",
                        it
                    )
                }
                it.splashscreen?.notificationCenterUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "notification_center_url",
                        it
                    )
                }
                it.splashscreen?.notificationCenterEnableAos?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "notification_center_enable",
                        it
                    )
                }
                it.splashscreen?.ssoMyOrderURL?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "sso_my_order_url",
                        it
                    )
                }
                it.splashscreen?.uaUserSubscription?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "uaUserSubscription", it
                    )
                }
                it.splashscreen?.ssoRedirectUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "sso_redirection_url",
                        it
                    )
                }

                it.commodity?.commodityEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isCommodityEnable",
                        it
                    )
                }

                it.commodity?.authApi?.let {
                    feSharedPreference.setAllPreferenceTypeString("authApi", it)
                }

                it.commodity?.commodityUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("commodityUrl", it)
                }
                it.splashscreen?.uaAPIUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("ua_api_url", it)
                }
                it.splashscreen?.enableLiveTVAos?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "enable_live_tv_aos",
                        it
                    )
                }

                it.splashscreen?.showMarketInsight?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "showMarketInsight",
                        it
                    )
                }

                it.iFrameWidget?.iFrameEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isIFrameEnable",
                        it
                    )
                }
                it.iFrameWidget?.iFrameUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "iFrameUrl",
                        it
                    )
                }
                it.iFrameWidget?.iFrameRedirectionUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "iFrameRedirectionUrl",
                        it
                    )
                }
                // The height is stored as text whenever the iFrameWidget block exists.
                it.iFrameWidget?.let {

                    feSharedPreference.setAllPreferenceTypeString(
                        "iFrameHeight",
                        it.iFrameHeight.toString()
                    )
                }

                it.marketDataBand?.showMarketBand?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean(
                        "isMarketDataBandEnable",
                        it
                    )
                }
                it.marketDataBand?.marketBandUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString(
                        "marketBandUrl",
                        it
                    )
                }

                // These two numbers are the thresholds that showNotificationPopup and
                // onBackPressed use for the notification card.
                it.notificationBottomCard?.let {
                    feSharedPreference.setAllPreferenceTypeInt(
                        "notification_first_launch",
                        it.notificationFirstlaunch
                    )
                    feSharedPreference.setAllPreferenceTypeInt(
                        "notification_interval",
                        it.notificationInterval
                    )
                    it.notificationActive?.let { active ->
                        feSharedPreference.setAllPreferenceTypeBoolean(
                            "notification_active",
                            active
                        )
                    }

                }

                //Single Post API Update
                val relativeApi = it.detail?.article?.relativeAPI
                // Only the first path segment of relativeAPI is kept: "api/v1/post" with server
                // "S" gives "S/api/". split always returns at least one element, so any non-null
                // relativeAPI passes the check, and a null server field is joined as the text
                // "null".
                val relativeUrl = relativeApi?.split("/") ?: listOf()
                if (relativeUrl.isNotEmpty()) {
                    val singlePostUrl = it.baseAPICalls?.indianExpressServer + "/" + relativeUrl[0] + "/"

                    feSharedPreference.setAllPreferenceTypeString(
                        "single_post_url",
                        singlePostUrl
                    )
                }

                // First launches skip the 12-hour check in onCreate, so the commodity token is
                // requested here.
                getToken()

                /* Set font size to 18 */
                feSharedPreference.setAllPreferenceTypeString("setting_font_size", "18")

            /* Ogury Ads integration */
                val oguryAdsStatus = feSharedPreference.getAllPreferenceTypeString(
                    "PREF_ENABLE_OGURY_ADS",
                    true,
                    "no"
                )
                // Reads back the value just stored, defaulting to "no" when absent; the match
                // against "yes" is case-sensitive, unlike the market-watch check.
                if (oguryAdsStatus.equals("yes")){
                    loadOguryThumbnailAd()
                }

                // A server versioncode above the number written into this check shows the update
                // dialog, the forced one when forceupdate is true. The ads feed from adsAndroid is
                // fetched only when no update is offered, and with no versioncode neither happens.
                it.splashscreen?.versioncode?.let { versionCode ->

                    if (2025031811 < versionCode) {
                        //update app
                        if (it.splashscreen?.forceupdate == true) {
                            showForceUpdateDialog()
                        } else {
                            showUpdateDialog()
                        }
                    } else {
                        it.splashscreen?.adsAndroid?.let { url ->
                            getAdsFeed(url)
                        }
                    }
                }
                supportActionBar?.hide()

                // Offline, home is not loaded here and the bottom bar stays hidden.
                if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                    loadFragment()
                    binding.mainContent.bottomNavigationContainer.visibility = View.VISIBLE
                }
                else{
                    binding.mainContent.progressBar.visibility = View.GONE
                    binding.mainContent.bottomNavigationContainer.visibility = View.GONE
                }
            }
        }
    }

    // Opens the screen that the pending notification key points to; errors are ignored.
    private fun handleNotification() {
        // The progress bar is hidden before routing; a null or unknown key opens nothing.
        binding.mainContent.progressBar.visibility = View.GONE
        try {
            fromNotification?.let { notification ->
                when(notification) {
                    "webview" -> {
                        // An absent URL extra becomes "". URLs starting with a fixed prefix are
                        // handed to the system through ACTION_VIEW with CLEAR_TOP, and everything
                        // else opens in WebViewFragment.
                        val notificationUrl: String? = if(null != intent?.getStringExtra("notification_webview_url")) intent.getStringExtra("notification_webview_url") else ""
                        if (notificationUrl != null && notificationUrl.startsWith("newsapp.page.example")){
                            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(notificationUrl))
                            browserIntent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            startActivity(browserIntent)
                        }else {
                            // Appends webview=true unless it is already present, joining with &
                            // when the URL has a query. Example: "page?id=1" becomes
                            // "page?id=1&webview=true", "page" becomes "page?webview=true", and an
                            // empty URL becomes "?webview=true".
                            val webviewUrl: String = if (notificationUrl != null && notificationUrl.contains("webview=true")) notificationUrl else "$notificationUrl${if (notificationUrl?.contains("?") == true) "&" else "?"}webview=true"
                            val webViewFragment = WebViewFragment()
                            val bundle = Bundle()
                            bundle.putString("url", webviewUrl)

                            bundle.putString("cat", "")
                            webViewFragment.arguments = bundle
                            addFragment(webViewFragment)
                        }
                    }
                    "notification_type" -> {

                        var type: String? = ""
                        var id: String? = ""
                        // Both extras must be present, otherwise type and id stay "" and nothing
                        // opens. The id must be numeric with 6 to 9 characters: "123456" passes,
                        // while "12345" and "1234567890" fail.
                        if (null != intent?.getStringExtra("post_type") && null != intent.getStringExtra("post_id")) {
                            type = intent.getStringExtra("post_type")
                            id = intent.getStringExtra("post_id")
                        }
                        type?.let { postType ->
                            if (postType != "" && id != null && id != "" && id.length > 5 && id.length < 10 && AppUtil.NetworkUtils.isNumeric(
                                    id
                                )
                            ) {
                                val bundle = Bundle()
                                bundle.putString("post_id", id)
                                bundle.putString(
                                    "KEY_GA_SOURCE",
                                    "Notification"
                                )
                                bundle.putString(
                                    "KEY_GA_SECTION",
                                    "Notification"
                                )
                                bundle.putString("from", "articleList")
                                var fragment: Fragment? = null
                                // Types are lowercased with the default locale, so "Video" and
                                // "VIDEO" both open VideoFragment; unmatched types open nothing.
                                when (postType.lowercase(Locale.getDefault())) {
                                    "article", "post" -> {
                                        fragment = ArticleDetailFragment()
                                        bundle.putString("post_type", "article")
                                        bundle.putBoolean("fromSaved", false)
                                        fragment.arguments = bundle
                                        addFragment(fragment)
                                    }
                                    "video", "videos" -> {
                                        fragment = VideoFragment()
                                        bundle.putString("post_type", "video")
                                        fragment.arguments = bundle
                                        addFragment(fragment)
                                    }
                                    "photo", "photos", "picture-gallery" -> {
                                        fragment = NotificationPhotoDetail()
                                        bundle.putString("post_type", "photo")
                                        fragment.arguments = bundle
                                        addFragment(fragment)
                                    }
                                    "audio", "podcast" -> {
                                        val podcastIntent =
                                            Intent(this, PodcastActivity::class.java)
                                        // A numeric id of at most nine digits stays below
                                        // Int.MAX_VALUE (999999999 < 2147483647), so toInt does
                                        // not overflow here.
                                        podcastIntent.putExtra("id", id.toInt())

                                        podcastIntent.putExtra("from", "Notification")
                                        podcastIntent.putExtra("source", "Notification")
                                        startActivity(podcastIntent)
                                        // Zero enter and exit animations switch to the podcast
                                        // screen without a transition.
                                        overridePendingTransition(0, 0)
                                    }
                                }
                            }

                        }

                    }
                    "customize_tab_section" -> {
                        // The section-customisation key opens TopicsFragment, and the saved and
                        // E-Paper keys reuse the tab loaders with their duplicate checks.
                        addFragment(TopicsFragment())
                    }
                    "customize_tab_city" -> {

                    }
                    "subscribe_tab" -> {

                    }
                    "saved_tab" -> {
                        loadBookmarkFragment()

                    }
                    "epaper_tab" -> {
                        loadEPaperFragment()

                    }
                }
            }
        } catch (e: Exception){

        }

    }

    // Reads the stored menu config and copies its settings into the shared preferences.
    private fun getMenuFromDb() {
        // Runs on an IO coroutine, so the menu read through getMenuFromDb2 and the preference
        // writes stay off the main thread. Unlike getMenuFirstTime, it writes no font size,
        // requests no token, loads no ads and shows no update dialog.
        CoroutineScope(Dispatchers.IO).launch {

            val menu = activityMainViewModel.getMenuFromDb2()

            menu?.newsletter?.newsLetterApi?.let {
                feSharedPreference.setAllPreferenceTypeString("news_letter_api", it)
            }
            menu?.newsletter?.isNewsLetterEnable?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("isNewsLetterEnable", it)
            }
            menu?.newsletter?.loginDailyNewsletterEnable?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("loginDailyNewsletterEnable", it)
            }
            menu?.newsletter?.loginSubscribeDailyNewsletterUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("loginSubscribeDailyNewsletterUrl", it)
            }
            menu?.newsletter?.loginDailyNewsletterSourceUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("loginDailyNewsletterSourceUrl", it)
            }

            // Same market-watch rule as getMenuFirstTime: "YES" in any case stores the API, and
            // anything else, including a null menu, stores "".
            val marketWatch = menu?.marketWatch?.marketwatch_active
            if(marketWatch.equals("YES", true)){
                menu?.marketWatch?.marketwatch_api?.let {
                    feSharedPreference.setAllPreferenceTypeString("market_watch_url", it)
                }
            }else{
                feSharedPreference.setAllPreferenceTypeString("market_watch_url", "")
            }

            menu?.mobileLogin?.mobile_login_text?.let {
                feSharedPreference.setAllPreferenceTypeString("email_id_text", it)
            }
            menu?.mobileLogin?.mobile_login_active?.let {
                feSharedPreference.setAllPreferenceTypeString("mobile_field", it)
            }

            menu?.baseAPICalls?.ssoLoginServer?.let {
                feSharedPreference.setAllPreferenceTypeString("sso_login_url", it)
            }

            menu?.splashscreen?.ssoMyOrderURL?.let {
                feSharedPreference.setAllPreferenceTypeString("sso_my_order_url", it)
            }

            menu?.splashscreen?.privacypolicy?.let {
                feSharedPreference.setAllPreferenceTypeString("privacy_policy_url", it)
            }

            menu?.splashscreen?.termscondition?.let {
                feSharedPreference.setAllPreferenceTypeString("tc_url", it)
            }

            menu?.splashscreen?.forceupdate?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("force_update", it)
            }

            menu?.splashscreen?.hpap_en?.let {
                feSharedPreference.setAllPreferenceTypeString("hpap_url", it)
            }

            menu?.splashscreen?.lpap?.let {
                feSharedPreference.setAllPreferenceTypeString("lpap_url", it)
            }

            menu?.splashscreen?.ap1?.let {
                feSharedPreference.setAllPreferenceTypeString("ap1_url", it)
            }

            menu?.splashscreen?.ap2?.let {
                feSharedPreference.setAllPreferenceTypeString("ap2_url", it)
            }

            menu?.splashscreen?.enable_ogury_ads?.let {
                feSharedPreference.setAllPreferenceTypeString("PREF_ENABLE_OGURY_ADS", it)
            }

            menu?.splashscreen?.notificationCenterUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("notification_center_url", it)
            }

            menu?.splashscreen?.notificationCenterEnableAos?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("notification_center_enable", it)
            }

            menu?.splashscreen?.ssoRedirectUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("sso_redirection_url", it)
            }

            menu?.splashscreen?.uaUserSubscription?.let {
                feSharedPreference.setAllPreferenceTypeString("uaUserSubscription", it)
            }

            menu?.commodity?.commodityEnable?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("isCommodityEnable", it)
            }

            menu?.commodity?.authApi?.let {
                feSharedPreference.setAllPreferenceTypeString("authApi", it)
            }

            menu?.commodity?.commodityUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("commodityUrl", it)
            }



            menu?.splashscreen?.uaAPIUrl?.let {
                feSharedPreference.setAllPreferenceTypeString("ua_api_url", it)
            }
            menu?.splashscreen?.enableLiveTVAos?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("enable_live_tv_aos", it)
            }
            menu?.splashscreen?.showMarketInsight?.let {
                feSharedPreference.setAllPreferenceTypeBoolean("showMarketInsight", it)
            }

            // The inner it shadows the widget; the height is stored as text whenever the widget
            // block exists.
            menu?.iFrameWidget?.let {
                it.iFrameEnable?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean("isIFrameEnable", it)
                }
                it.iFrameUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("iFrameUrl", it)
                }
                it.iFrameRedirectionUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("iFrameRedirectionUrl", it)
                }
                feSharedPreference.setAllPreferenceTypeString("iFrameHeight", it.iFrameHeight.toString())
            }

            menu?.marketDataBand?.let {
                it.showMarketBand?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean("isMarketDataBandEnable", it)
                }
                it.marketBandUrl?.let {
                    feSharedPreference.setAllPreferenceTypeString("marketBandUrl", it)
                }
            }

            menu?.notificationBottomCard?.let {
                feSharedPreference.setAllPreferenceTypeInt("notification_first_launch", it.notificationFirstlaunch)
                feSharedPreference.setAllPreferenceTypeInt("notification_interval", it.notificationInterval)
                it.notificationActive?.let {
                    feSharedPreference.setAllPreferenceTypeBoolean("notification_active", it)
                }
            }

            // Same single-post rule as getMenuFirstTime: only the first segment is kept, and with
            // a null menu or relativeAPI the list is empty and nothing is written.
            val relativeUrl = menu?.detail?.article?.relativeAPI?.split("/") ?: emptyList()
            if (relativeUrl.isNotEmpty()) {
                val singlePostUrl = menu?.baseAPICalls?.indianExpressServer + "/" + relativeUrl[0] + "/"
                feSharedPreference.setAllPreferenceTypeString("single_post_url", singlePostUrl)
            }

            // applyMenuRoot is switched to the main thread after the preferences are written,
            // so it sees the new values. It also receives a null menu.
            withContext(Dispatchers.Main) {
                applyMenuRoot(menu)
            }
        }
    }

    /**
     * Asks Play for update info. When an update is available and FLEXIBLE is allowed, it registers
     * this activity for install states and starts the flexible flow with myRequestCode. A failed
     * intent and any other exception are ignored, and the separate complete and failure listeners
     * do nothing.
     */
    private fun checkAppUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfo = appUpdateManager?.appUpdateInfo
            appUpdateInfo?.addOnSuccessListener { data ->
                if (data.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && data.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                ) {
                    try {
                        // The listener is registered only when a flexible update is actually
                        // started, and it is unregistered in the snackbar's restart action or
                        // when the activity is destroyed.
                        appUpdateManager?.registerListener(this)
                        // The flexible flow shows Play's update UI; download progress then arrives
                        // through onStateUpdate.
                        appUpdateManager?.startUpdateFlowForResult(
                            data, AppUpdateType.FLEXIBLE, this, myRequestCode
                        )
                    } catch (e: IntentSender.SendIntentException) {
                    }
                }
            }
            appUpdateManager?.appUpdateInfo?.addOnCompleteListener {

            }
            appUpdateManager?.appUpdateInfo?.addOnFailureListener {

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reached by tapping the mini player's title. It opens the article whose id the manager holds
     * unless an ArticleDetailFragment is already on top, even one showing another article.
     */
    private fun loadArticleDetailFragment() {
        val args = Bundle()
        args.putInt("itemPosition", 0)
        args.putString("post_id", ttsManager?.id)
        args.putString("post_type", "article")
        args.putString("KEY_GA_SOURCE", "articleList")
        args.putString("from", "Notification")
        binding.mainContent.progressBar.visibility = View.GONE
        if (supportFragmentManager.findFragmentById(R.id.container) !is ArticleDetailFragment) {
            val articleDetailFragment = ArticleDetailFragment()
            articleDetailFragment.arguments = args
            addFragment(articleDetailFragment)
        }
    }

    /**
     * Pops the back stack, then replaces the container with a fresh HomeFragment. An "article"
     * launch forwards the section position and post id, and "customizeHomeFeed" forwards only
     * from. from is cleared afterwards, so later setData calls such as repeated subscription
     * emissions load plain home.
     */
    private fun loadFragment() {
        popBackStack()
        val bundle = Bundle()
        if (from == "article") {
            bundle.putString("from", from)
            bundle.putString("0", sectionPosition)
            bundle.putString("post_id", postId)
        }else if(from == "customizeHomeFeed"){
            bundle.putString("from", from)
        }
        binding.mainContent.progressBar.visibility = View.GONE
        val fragment = HomeFragment()
        fragment.arguments = bundle
        replaceFragment(fragment)
        from = ""
    }

    /**
     * Same as loadFragment, but pops through popBackStackHome and leaves from untouched; the Home
     * tab uses it when the screen on top is not one of the tab pages.
     */
    private fun loadFragmentHome() {
        popBackStackHome()
        val bundle = Bundle()
        if (from == "article") {
            bundle.putString("from", from)
            bundle.putString("0", sectionPosition)
            bundle.putString("post_id", postId)
        }else if(from == "customizeHomeFeed"){
            bundle.putString("from", from)
        }
        binding.mainContent.progressBar.visibility = View.GONE
        val fragment = HomeFragment()
        fragment.arguments = bundle
        replaceFragment(fragment)
    }

    /**
     * Adds the bookmarks screen unless it is already on top.
     */
    private fun loadBookmarkFragment() {
        if (getCurrentFragment() !is BookmarkFragment)
            addFragment(BookmarkFragment())
    }

    /**
     * The whole network and login branch sits under the not-already-on-E-Paper check, so a tap
     * while E-Paper is on top does nothing. Offline shows a toast. Logged-in users are handed to
     * ReadwhereLibrary, and logged-out users get EPaperFragment.
     */
    private fun loadEPaperFragment() {
        if (getCurrentFragment() !is EPaperFragment)
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(
                    this, "Check your internet connection?", Toast.LENGTH_LONG
                ).show()
            } else {
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in"
                    )
                ) {
                    try {
                        sendScreensGAFirebase(
                            this, "", "e_paper", ""
                        )
                        val rlib: ReadwhereLibrary = ReadwhereLibrary.getInstance()
                        // The library is initialised with this activity class and settings(true)
                        // before start receives a UserIdentity built from two empty strings; any
                        // exception is swallowed.
                        rlib.initialize(this, "YOUR_APP_ID", HomeActivity::class.java)
                        rlib.settings(true)
                        val user = UserIdentity(
                            "", ""
                        )
                        rlib.start(user)
                    } catch (e: java.lang.Exception) {
                    }
                } else {
                    addFragment(EPaperFragment())
                }
            }
    }

    /**
     * The network is checked before the duplicate check, so offline taps show a toast even when
     * stocks are already on screen.
     */
    private fun loadStocksFragment() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(
                this, "Check your internet connection?", Toast.LENGTH_LONG
            ).show()
        } else {
            if (getCurrentFragment() !is StocksFragment) addFragment(StocksFragment())
        }
    }

    private fun loadSettingFragment() {
        if (getCurrentFragment() !is SectionsFragment)
            addFragment(SectionsFragment())
    }

    /**
     * Each resume asks Play for the update state. A finished download shows the restart snackbar,
     * and a developer-triggered update in progress resumes the flexible flow. While
     * appUpdateManager is null this does nothing.
     */
    override fun onResume() {
        super.onResume()
        try {
            appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.FLEXIBLE, this, myRequestCode
                        )
                    } catch (ex: IntentSender.SendIntentException) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The snackbar stays until its RESTART action, which installs the downloaded update and
     * unregisters this listener. The MoEngage app status is set outside the try, so it is recorded
     * even if the snackbar cannot be built.
     */
    private fun popupSnackbarForCompleteUpdate() {
        try {
            val snackbar = Snackbar.make(
                findViewById(R.id.container),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("RESTART") {
                appUpdateManager?.completeUpdate()
                appUpdateManager?.unregisterListener(this)
            }
            snackbar.setActionTextColor(resources.getColor(R.color.app_color))
            snackbar.show()
        } catch (e: Exception) {
        }
        MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)
    }

    /**
     * Public entry that shows the bottom bar again and reruns setData.
     */
    fun loadApp() {
        binding.mainContent.bottomNavigationContainer.visibility = View.VISIBLE
        setData()
    }

    /**
     * Routes a link carried in intent.data. Links with the e-paper prefix open E-Paper, and others
     * go through deepLinkAndDynamicLinkHandling with the extracted post type and id. Errors are
     * swallowed.
     */
    private fun getDynamicLink() {
        try {
            val pendingDynamicLinkData: Uri? = intent.data
            if (pendingDynamicLinkData != null) {
                val postId = extractPostId(pendingDynamicLinkData.toString())
                if (pendingDynamicLinkData.toString()
                        .startsWith("https://epaper.publisher.example/")
                ) {
                    loadEPaperFragment()
                } else {
                    val postTypeDetailsValue =
                        extractPostType(pendingDynamicLinkData.toString())
                    deepLinkAndDynamicLinkHandling(postTypeDetailsValue, postId, pendingDynamicLinkData.toString())
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Resolves a Firebase dynamic link from the launch intent, and a null result does nothing. The
     * UTM values are logged as campaign_details and app_open events before the link is routed the
     * same way as in getDynamicLink.
     */
    private fun getDeepLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(
            this
        ) { pendingDynamicLinkData ->
            var deepLink: Uri?
            if (pendingDynamicLinkData != null) {
                try {
                    deepLink = pendingDynamicLinkData.link
                } catch (e: Exception) {
                    return@addOnSuccessListener
                }

                // Log the link's UTM campaign parameters
                try {
                    // getQueryParameters returns a list, so the logged value is the list's text:
                    // "utm_source=news" logs "[news]", and an absent parameter logs "[]".
                    val source = deepLink?.getQueryParameters("utm_source")?.toString() ?: ""
                    val campaign = deepLink?.getQueryParameters("utm_campaign")?.toString() ?: ""
                    val medium = deepLink?.getQueryParameters("utm_medium")?.toString() ?: ""
                    val bundle = Bundle()
                    bundle.putString("source", source)
                    bundle.putString("medium", medium)
                    bundle.putString("campaign", campaign)
                    FirebaseAnalytics.getInstance(this).logEvent("campaign_details", bundle)
                    FirebaseAnalytics.getInstance(this).logEvent("app_open", bundle)
                } catch (e: Exception) {
                }

                try {
                    val postId = extractPostId(deepLink.toString())
                    if (deepLink.toString().startsWith("https://epaper.publisher.example/")) {
                        loadEPaperFragment()
                    } else {
                        val postTypeDetailsValue =
                            extractPostType(deepLink.toString())
                        deepLinkAndDynamicLinkHandling(postTypeDetailsValue, postId, deepLink.toString())
                    }
                } catch (e: Exception) {
                }
            }
        }
            .addOnFailureListener(this) { }
    }

    /**
     * Routes a shared link. A valid post type and id open the matching detail screen with GA
     * source "Dynamic article"; here only "article" opens ArticleDetailFragment. Otherwise the
     * link is compared as an exact string. Home links open HomeFragment unless it is on top,
     * account links open the profile or settings for logged-in users and LoginFragment only for
     * the register link when logged out, and anything outside two excluded prefixes opens in
     * WebViewFragment.
     */
    private fun deepLinkAndDynamicLinkHandling(storyType: String?, storyId: String?, shareLink: String) {
        val bundle = Bundle()
        bundle.putString("KEY_SERVER_TYPE", "en")
        bundle.putString("from", "articleList")
        try {
            // isValidPostTypeAndId decides between opening a post and matching the link as a page.
            val isPostValid =
                NetworkUtils.isValidPostTypeAndId(
                    storyType,
                    storyId
                )
            if (isPostValid) {
                if (storyType != null) {
                    bundle.putString("post_id", storyId)
                    bundle.putString("KEY_GA_SOURCE", "Dynamic article")
                    bundle.putString("KEY_GA_SECTION", "Dynamic article")
                    when (storyType.lowercase(Locale.getDefault())) {
                        "article" -> {
                            try {
                                val articleDetailFragment = ArticleDetailFragment()
                                bundle.putString("post_type", "article")
                                articleDetailFragment.arguments = bundle
                                addFragment(
                                    articleDetailFragment
                                )
                            } catch (e: Exception) {
                            }
                        }

                        "video", "videos" -> {
                            try {
                                val videoFragment = VideoFragment()
                                // Videos keep the incoming type text, so post_type can be "video"
                                // or "videos", while articles and photos get fixed values.
                                bundle.putString("post_type", storyType)
                                videoFragment.arguments = bundle
                                addFragment(
                                    videoFragment
                                )
                            } catch (e: Exception) {
                            }
                        }

                        "photo", "photos" -> {
                            try {
                                val photoDetail = NotificationPhotoDetail()
                                bundle.putString("post_type", "photo")
                                photoDetail.arguments = bundle
                                addFragment(
                                    photoDetail
                                )
                            } catch (e: Exception) {
                            }
                        }

                        "podcast", "podcasts", "audio" -> {
                            try {
                                val intent =
                                    Intent(this, PodcastActivity::class.java)
                                // toInt throws for a non-numeric id, and the surrounding catch
                                // then skips the podcast screen.
                                intent.putExtra("id", storyId?.toInt() as Serializable?)
                                intent.putExtra("from", "Dynamic article")
                                intent.putExtra("source", "Dynamic article")
                                startActivity(intent)
                                overridePendingTransition(0, 0)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            } else {
                // Exact match, so a home link with an added query or path falls through to the
                // web-view branch.
                val isHome = when(shareLink){
                    "https://www.newsportal.example","https://www.newsportal.example/","https://newsportal.example/"->{true}
                    else->{false}

                }
                val isLoginOrSignup = when(shareLink){
                    "https://accounts.newsgroup.example/account/","https://accounts.newsgroup.example/email_login?","https://accounts.newsgroup.example/email_register?"
                    ,"https://accounts.newsgroup.example/login/","https://accounts.newsgroup.example/signup"->{true}
                    else->{false}

                }

                // Account links are checked before home links. A logged-out user following any
                // account link other than the register one gets no screen.
                if(isLoginOrSignup){
                    if (feSharedPreference.getAllPreferenceTypeBoolean(
                            "is_user_logged_in",
                            false
                        )
                    ) {
                        try {
                            // A link containing "/account/" opens the profile; the other login and
                            // signup links open Settings.
                            val fragment: BaseFragment = if(shareLink.contains("/account/")){
                                UserProfileFragment()
                            }else{
                                Settings()
                            }

                            bundle.putString("KEY_GA_SOURCE", "Dynamic article")
                            bundle.putString("KEY_GA_SECTION", "Dynamic article")
                            fragment.arguments = bundle
                            addFragment(
                                fragment
                            )
                        } catch (e: Exception) {
                        }
                    } else {
                        if(shareLink.contains("/email_register?")){
                            addFragment(LoginFragment())
                        }
                    }
                }else if(isHome){
                    if (getCurrentFragment() !is HomeFragment) {
                        val homeFragment = HomeFragment()
                        bundle.putString("title", "Home")
                        homeFragment.arguments = bundle
                        addFragment(
                            homeFragment
                        )
                    }
                }
                else {
                    // Links under the two excluded prefixes open nothing here.
                    if (!shareLink.startsWith("https://newsportal-links.example/") && !shareLink.startsWith(
                            "https://epaper.newsportal.example/"
                        )
                    ) {
                        var webViewUrl = shareLink
                        if (!webViewUrl.contains("webview=true")) {
                            // Appends webview=true with & or ?, the same way handleNotification
                            // does.
                            webViewUrl = "$webViewUrl${if ("?" in webViewUrl) "&" else "?"}webview=true"
                        }
                        val webViewFragment = WebViewFragment()
                        bundle.putString("url", webViewUrl)
                        bundle.putString("cat", "")
                        webViewFragment.arguments = bundle
                        addFragment(
                            webViewFragment
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Logged at error level with the full link and the exception.
            Log.e("DeepLinkHandling", "Error handling deep link: $shareLink", e)
        }
    }


    /**
     * Play Core install-state callback; only DOWNLOADED is handled, by offering the restart
     * snackbar.
     */
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackbarForCompleteUpdate()
        }
    }

    /**
     * Unregisters before super.onDestroy, so no install state is delivered to this activity after
     * it is gone.
     */
    override fun onDestroy() {
        appUpdateManager?.unregisterListener(this)
        super.onDestroy()
    }

    /**
     * Requests the commodity token on an IO coroutine, passing the stored "authApi" value. Only an
     * HTTP 200 response with an accessToken stores the token and the fetch time. On any other
     * outcome the stamp is unchanged, so the 12-hour check in onCreate tries again on the next
     * launch.
     */
    private fun getToken(){
        CoroutineScope(Dispatchers.IO).launch {
            val userId = feSharedPreference.getAllPreferenceTypeString("authApi")
            val response = activityMainViewModel.getCommodityToken(userId)
            if (response != null && response.code() == 200) {
                // A null body or an absent accessToken leaves both preferences untouched.
                val acToken = response.body()?.asJsonObject?.get("accessToken")?.asString
                if (acToken != null) {
                    feSharedPreference.setAllPreferenceTypeString("commodity_token", acToken)
                    val currentTimeInMillis = System.currentTimeMillis()
                    feSharedPreference.setAllPreferenceTypeLong("tokenFetchTimeStamp",currentTimeInMillis)
                }
            }

        }
    }
    /**
     * Optional update prompt. Later dismisses it, and Update opens the store listing, records the
     * UPDATE status and dismisses. Outside touches do not cancel it; back dismisses it, and the
     * key listener returns true for every key it sees.
     */
    internal fun showUpdateDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_force_update)
        dialog.setCancelable(false)

        val tvLater = dialog.findViewById<View>(R.id.tvLater) as TextView
        val tvUpdate = dialog.findViewById<View>(R.id.tvUpdate) as TextView

        tvLater.setOnClickListener {
            dialog.dismiss()
        }

        tvUpdate.setOnClickListener {
            NetworkUtils.redirectToPlayStore(this)
            MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)
            dialog.dismiss()
        }

        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        }
        dialog.show()
    }

    /**
     * Mandatory update prompt on the same layout with Later hidden. Update opens the store but
     * keeps the dialog up, and back dismisses it and finishes the activity. The UPDATE status is
     * recorded when the dialog is built.
     */
    internal fun showForceUpdateDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_force_update)
        dialog.setCancelable(false)

        // findViewById can return null, so the casts use TextView?, and an absent button ends the
        // method before the dialog is shown.
        val tvLater = dialog.findViewById<View>(R.id.tvLater) as TextView? ?: return
        tvLater.visibility = View.GONE

        val tvUpdate = dialog.findViewById<View>(R.id.tvUpdate) as TextView? ?: return
        tvLater.setOnClickListener {
            this.finish()
        }

        tvUpdate.setOnClickListener {
            NetworkUtils.redirectToPlayStore(this)
        }
        MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)

        dialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                this.finish()
            }
            true
        }
        dialog.show()
    }

    /**
     * Starts the ads-feed request and saves each non-null feed into preferences through AdsPublic.
     */
    internal fun getAdsFeed(url: String) {
        activityMainViewModel.getAdsFeed(url)
        activityMainViewModel.getAdsFeedLiveData().observe(this, Observer {
            it?.let { data ->
                AdsPublic.ShowAds.saveAdsFeed(data, feSharedPreference)
            }
        })
    }

    /**
     * Slides the bar down only while it is shown, and showBottomBar slides it up only while it is
     * hidden, so repeated calls do not replay the animation.
     */
    fun hideBottomBar2() {
        if (binding.mainContent.bottomNavigationContainer.isShown) {
            NetworkUtils.slideDown(binding.mainContent.bottomNavigationContainer)
        }
    }
    fun showBottomBar() {
        if (!binding.mainContent.bottomNavigationContainer.isShown) {
            NetworkUtils.slideUp(binding.mainContent.bottomNavigationContainer)
        }
    }

    /**
     * Lets a sections screen return to home by running the Home tab handler.
     */
    fun homeFromSection() {
        binding.mainContent.homeLayout.performClick()
    }

    /**
     * Back priority: the player's fullscreen first, then a fragment's fullscreen view, then an
     * open drawer. Home asks to exit through the dialog, and login hides the keyboard and goes
     * back. Article detail screens may offer the notification card and the review prompt before
     * going back. The E-Paper, stocks, sections and bookmarks pages return through the Home tab,
     * and any other screen uses the default back. Exceptions from the drawer check onward are
     * swallowed.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            youTubePlayer.toggleFullscreen()
        } else {
            if (isFullscreenFragment) {
                exitFullScreenFragment()
                super.onBackPressed()
            } else {
                try {
                    // The drawer opens at END, so END is the side checked and closed here, as in
                    // drawerMethods.
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) binding.drawerLayout.closeDrawer(GravityCompat.END) else {
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.container)
                        if (fragment is HomeFragment || fragment is BookmarkFragment || fragment is EPaperFragment
                            || fragment is StocksFragment || fragment is SectionsFragment || fragment is LoginFragment || fragment is ArticleDetailFragment || fragment is ArticleDetailInfiniteFragment) {
                            if (fragment is HomeFragment) {
                                showBottomBar()
                                showExitDialog()
                            } else {
                                if (fragment is LoginFragment) {
                                    showBottomBar()
                                    this@HomeActivity.hideKeyboard()
                                    // The default back handling then leaves the login screen once
                                    // the keyboard is hidden.
                                    super.onBackPressed()
                                } else {
                                    if (fragment is ArticleDetailInfiniteFragment || fragment is ArticleDetailFragment) {
                                        // Same rule as showNotificationPopup, limited to the two
                                        // article detail screens: with first launch 3 and interval
                                        // 5, open counts 3, 5 and 10 show the card and 7 does not.
                                        // popupShown is set before the counts are read.
                                        if (!feSharedPreference.getAllPreferenceTypeBoolean(
                                                "notification_on_off"
                                            )
                                            && !popupShown
                                        ) {
                                            popupShown = true
                                            val interval: Int =
                                                feSharedPreference.getAllPreferenceTypeInt(
                                                    "notification_interval"
                                                )

                                            val firstLaunch: Int =
                                                feSharedPreference.getAllPreferenceTypeInt(
                                                    "notification_first_launch"
                                                )

                                            try {
                                                val notificationCount: Int =
                                                    feSharedPreference.getAllPreferenceTypeInt(
                                                        "app_open_count"
                                                    )

                                                // Ask to enable notifications at the first launch threshold, then every interval
                                                if (notificationCount >= firstLaunch) {
                                                    val notificationManagerCompat =
                                                        NotificationManagerCompat.from(this@HomeActivity)
                                                    val isNotificationEnabled =
                                                        notificationManagerCompat.areNotificationsEnabled()
                                                    if (!isNotificationEnabled) {
                                                        if (notificationCount == firstLaunch) {
                                                            showCustomDialog()
                                                        } else if ((notificationCount + interval) % interval == 0) {
                                                            showCustomDialog()
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {

                                            }
                                        }
                                        // Requested on every back from an article detail screen,
                                        // whether or not the card was shown.
                                        getReviewInfo()
                                        super.onBackPressed()
                                    } else if (fragment is EPaperFragment) {
                                        // E-Paper and the other tab pages go back by running the
                                        // Home tab handler, which pops a single entry for them.
                                        binding.mainContent.homeLayout.performClick()
                                    }else {
                                        binding.mainContent.homeLayout.performClick()
                                    }
                                }
                            }
                        } else {
                            super.onBackPressed()
                        }
                    }
                } catch (ex: java.lang.Exception) { }
            }
        }
    }

    /**
     * Full-screen translucent dialog that back and outside touches cannot cancel, so the user must
     * pick Yes or No. Yes ends every activity in the task with finishAffinity, and the display and
     * each choice are logged as EXIT_POPUP events.
     */
    private fun showExitDialog() {
        val myDialog = Dialog(this@HomeActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(R.layout.exit_pop)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        myDialog.setCancelable(false)
        val adRectangle = myDialog.findViewById<RelativeLayout>(R.id.adRectangle)
        val containerDummy = myDialog.findViewById<RelativeLayout>(R.id.containerDummy)
        myDialog.findViewById<RelativeLayout>(R.id.adViewLayout)

        // getAdCode looks up the "exit" placement at index 0; when it returns null the dialog
        // shows without an ad.
        val dfpId: String? = AdsPublic.ShowAds.getAdCode("exit", 0, feSharedPreference)
        if (dfpId != null) {
            AdsPublic.ShowAds.loadAdArticlePageMid(
                this,
                adRectangle,
                dfpId,
                feSharedPreference,
                containerDummy
            )
        }

        val noBtn = myDialog.findViewById<TextView>(R.id.no)
        val yesBtn = myDialog.findViewById<TextView>(R.id.yes)

        noBtn.setOnClickListener {
            NetworkUtils.sendEventGAFirebase(this@HomeActivity, "EXIT_POPUP", "NO", "")
            myDialog.dismiss()
        }
        yesBtn.setOnClickListener {
            NetworkUtils.sendEventGAFirebase(this@HomeActivity, "EXIT_POPUP", "YES", "")
            finishAffinity()
        }

        myDialog.show()

        NetworkUtils.sendEventGAFirebase(this@HomeActivity, "EXIT_POPUP", "DISPLAY", "")
    }

    // Sets up the side drawer list; a tap on a section opens the matching screen.
    private fun drawerMethods() {

        val verticalLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        sectionsAdapter =
            SectionsAdapter(object : SectionsAdapter.SectionsClickListener {
                // Closes the drawer, then, when online, maps the row to its menu key and section.
                // Offline, only a toast appears.
                override fun onItemClick(selectedPosition: Int, title: String) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                    if (NetworkUtils.isNetworkAvailable(this@HomeActivity)) {

                        val selectedSectionMenu = menuStrings[selectedPosition]

                        val sameTrendingSection: Section? = findSection(selectedSectionMenu)

                        val sameTrendingKey: String? = sameTrendingSection?.key
                        val sameTrendingName: String? = sameTrendingSection?.name
                        val sameTrendingPageType = sameTrendingKey?.let {
                            NetworkUtils.getString(it)
                        }
                        // Only the "Top news" key adds its own path to the reported page URL;
                        // every other section reports the bare root.
                        var sameTrendingUrl = if (sameTrendingKey == "Top news") {
                            "https://www.newsportal.example/$sameTrendingKey"
                        } else {
                            "https://www.newsportal.example/"
                        }

                        userDataViewModel.pushUaMob(
                            "0",
                            "",
                            from,
                            sameTrendingPageType,
                            sameTrendingUrl,
                            sameTrendingName,
                            "",
                            "",
                            ""
                        )
                        // Set from the matched section before routing; with no match, toString on
                        // null stores the text "null".
                        Constants.CURRENT_KEY = sameTrendingSection?.key.toString()
                        val selectedFragment =
                            supportFragmentManager.findFragmentById(R.id.container)
                        // selectedFragment was read before this synchronous pop, so the home check
                        // below looks at the screen that was showing when the row was tapped.
                        supportFragmentManager.popBackStackImmediate()

                        // "home" clicks the Home tab unless HomeFragment is on top; the routing
                        // below still runs for the same section.
                        if (selectedSectionMenu == "home") {
                            if (selectedFragment is HomeFragment) {
                                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END))
                                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                            } else binding.mainContent.homeLayout.performClick()
                        }

                        val list = ArrayList<EventModel>()
                        if (sameTrendingSection?.key != null && sameTrendingSection.key != "") {
                            list.add(
                                EventModel("Section", sameTrendingSection.key)
                            )
                        }
                        if (feSharedPreference.getAllPreferenceTypeBoolean(
                                "is_user_logged_in",
                                false
                            )
                        ) {
                            list.add(EventModel("User_type", "Logged in"))
                        } else {
                            list.add(EventModel("User_type", "Not logged in"))
                        }
                        NetworkUtils.sendMoEngageProperty(
                            this@HomeActivity,
                            "Hamburger_sections",
                            list
                        )
                        // Routing order: a section with sub-lists opens SideSectionedArticleList.
                        // Then come the keys "audio", "webview", "expressdrives", "photos" and
                        // "videos", matched ignoring case except "webview". Last, sections with
                        // non-blank baseAPI and listing open astro, a web view when webview is
                        // "yes", or ArticleListFragment. A null section or one matching none of
                        // these opens nothing.
                        val sublists = sameTrendingSection?.sub_list
                        if (sameTrendingSection != null && sublists != null && sublists.isNotEmpty())
                        {
                            val subMenus: ArrayList<TopMenu> = ArrayList()
                            for (sub in sublists) {
                                // Each sub-item becomes a TopMenu built by position from its
                                // baseAPI, key, listing and name, with null in the remaining
                                // slots.
                                val newMenu = TopMenu(
                                     sub.baseAPI,
                                    null,
                                   sub.key ,
                                    sub.listing,
                                   sub.name ,
                                    null,
                                    null
                                )
                                subMenus.add(newMenu)
                            }

                            val subBundle = Bundle()
                            subBundle.putString("title", title)
                            // The cast lets the TopMenu list travel as parcelables; the receiving
                            // screen also gets the menu's baseAPICalls and api version.
                            subBundle.putParcelableArrayList("list", subMenus as ArrayList<out Parcelable>)
                            subBundle.putParcelable("baseAPICalls", menuRoot?.baseAPICalls)
                            subBundle.putString("apiVersion", menuRoot?.splashscreen?.api_version)
                            subBundle.putString("source", "Menu|${sameTrendingSection.key}")
                            subBundle.putBoolean("fromMenu", true)
                            NetworkUtils.sendScreensGAFirebase(this@HomeActivity, "Menu", sameTrendingSection.key, null)
                            val fragment: Fragment = SideSectionedArticleList()
                            fragment.arguments = subBundle
                            addFragment(fragment)
                        } else if (sameTrendingSection?.key.equals("audio", ignoreCase = true)) {

                            // The listing URL is the base API from getBaseApi followed by the
                            // section's listing. Without menuRoot or its baseAPICalls the prefix
                            // is the text "null". The same construction repeats for photos,
                            // videos, astro and article lists.
                            val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                NetworkUtils.getBaseApi(menuRoot?.baseAPICalls!!, sameTrendingSection?.baseAPI?.trim(), menuRoot?.splashscreen?.api_version ?: "")
                            }" else null
                            val listing = "${urlTop}${sameTrendingSection?.listing ?: ""}"

                            val bundle = Bundle()
                            bundle.putString("title", title)
                            bundle.putString("url", listing)
                            bundle.putBoolean("header", true)
                            bundle.putString("category", "Audio")
                            bundle.putBoolean("fromMenu", true)
                            if (sameTrendingSection != null)
                            NetworkUtils.sendScreensGAFirebase(       this@HomeActivity, "Menu", sameTrendingSection.key, null)
                            val fragment: Fragment = PodcastFragment()
                            fragment.arguments = bundle
                            addFragment(fragment)
                        } else if (sameTrendingSection != null) {
                            if (sameTrendingSection.key == "webview") {
                                val subBundle = Bundle()
                                // Here the section's listing is used directly as the page URL,
                                // with no base API in front.
                                subBundle.putString("url", sameTrendingSection.listing)
                                subBundle.putBoolean("header", true)
                                subBundle.putString("cat", "")
                                subBundle.putBoolean("fromMenu", true)
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = WebViewFragment()
                                fragment.arguments = subBundle
                                addFragment(fragment)
                            } else if (sameTrendingSection.key.equals(
                                    "expressdrives",
                                    ignoreCase = true
                                )
                            ) {
                                val subBundle = Bundle()
                                subBundle.putString("source", "Menu")
                                subBundle.putBoolean("header", true)
                                subBundle.putBoolean("fromMenu", true)
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = AutoFragment()
                                fragment.arguments = subBundle
                                addFragment(fragment)
                            } else if (sameTrendingSection.key.equals(
                                    "photos",
                                    ignoreCase = true
                                )
                            ) {
                                val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                    NetworkUtils.getBaseApi(
                                        menuRoot?.baseAPICalls!!,
                                        sameTrendingSection.baseAPI.trim(),
                                        menuRoot?.splashscreen?.api_version ?: ""
                                    )
                                }" else null

                                val listing = "${urlTop}${sameTrendingSection.listing}"
                                val bundle = bundleOf(
                                    "title" to title,
                                    "url" to listing,
                                    "from" to "Menu",
                                    "header" to true,
                                    "KEY_GA_KEY" to sameTrendingSection.key,
                                    "source" to "Menu",
                                    "fromMenu" to true
                                )
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = PhotoListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)
                            } else if (sameTrendingSection.key.equals(
                                    "videos",
                                    ignoreCase = true
                                )
                            ) {
                                val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                    NetworkUtils.getBaseApi(
                                        menuRoot?.baseAPICalls!!,
                                        sameTrendingSection.baseAPI.trim(),
                                        menuRoot?.splashscreen?.api_version ?: ""
                                    )
                                }" else null
                                val listing = "${urlTop}${sameTrendingSection.listing}"
                                val bundle = bundleOf(
                                    "url" to listing,
                                    "title" to title,
                                    "from" to "Menu",
                                    "header" to true,
                                    "KEY_GA_KEY" to sameTrendingSection.key,
                                    "source" to "Menu",
                                    "fromMenu" to true
                                )
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = VideoListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                            } else if (sameTrendingSection.baseAPI.trim().isNotEmpty() && sameTrendingSection.listing.trim().isNotEmpty())
                                // Astro gets the same kind of listing URL plus a "horoscope" flag
                                // given as the string "true".
                                if (sameTrendingSection.key.equals("astro", ignoreCase = true)) {
                                    val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                        NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls!!,
                                            sameTrendingSection.baseAPI.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        )
                                    }" else null

                                    val listing = "${urlTop}${sameTrendingSection.listing}"
                                    val bundle = bundleOf(
                                        "title" to title,
                                        "url" to listing,
                                        "horoscope" to "true",
                                        "from" to "Menu",
                                        "header" to true,
                                        "KEY_GA_KEY" to sameTrendingSection.key,
                                        "fromMenu" to true

                                    )
                                    NetworkUtils.sendScreensGAFirebase(
                                        this@HomeActivity,
                                        "Menu",
                                        sameTrendingSection.key,
                                        null
                                    )
                                    val fragment: Fragment = AstroFragment()
                                    fragment.arguments = bundle
                                    addFragment(fragment)
                                } else if (sameTrendingSection.webview != null && sameTrendingSection.webview.equals(
                                        "yes",
                                        ignoreCase = true
                                    )
                                ) {
                                    val subBundle = Bundle()
                                    subBundle.putString("url", sameTrendingSection.listing)
                                    subBundle.putString("cat", "")
                                    subBundle.putBoolean("header", true)
                                    subBundle.putBoolean("fromMenu", true)
                                    NetworkUtils.sendScreensGAFirebase(
                                        this@HomeActivity,
                                        "Menu",
                                        sameTrendingSection.key,
                                        null
                                    )
                                    val fragment: Fragment = WebViewFragment()
                                    fragment.arguments = subBundle
                                    addFragment(fragment)
                                } else {
                                    val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                        NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls!!,
                                            sameTrendingSection.baseAPI.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        )
                                    }" else null

                                    val listing = "${urlTop}${sameTrendingSection.listing}"
                                    val bundle = bundleOf(
                                        "title" to title,
                                        "url" to listing,
                                        "from" to "Menu",
                                        "header" to true,
                                        "KEY_GA_KEY" to sameTrendingSection.key,
                                        "fromMenu" to true
                                    )
                                    NetworkUtils.sendScreensGAFirebase(
                                        this@HomeActivity,
                                        "Menu",
                                        sameTrendingSection.key,
                                        null
                                    )
                                    val fragment: Fragment = ArticleListFragment()
                                    fragment.arguments = bundle
                                    addFragment(fragment)
                                }
                        }
                    } else
                        Toast.makeText(
                            this@HomeActivity,
                            R.string.check_your_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                }

            })

        binding.drawerContent.rvCategories.layoutManager = verticalLayoutManager
        binding.drawerContent.rvCategories.adapter = sectionsAdapter
    }

    /**
     * Linear scan that returns the first section whose key equals the menu string, or null when
     * none does.
     */
    private fun findSection(menuString: String): Section? {
        for (section in menuSections) {
            if (section.key == menuString) {
                return section
            }
        }
        return null
    }

    /**
     * Falls back to a new, unattached View when nothing has focus.
     */
    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Bottom navigation bar methods: each tab logs an event, shows its page and updates the tab selection states
    private fun bottomNavMethods() {
        // From Bookmark, Sections, E-Paper or Stocks, a single pop returns to the home entry
        // beneath. From any other non-home screen, home is rebuilt by loadFragmentHome. Every tab
        // handler ends by selecting exactly its own icon and label pair.
        binding.mainContent.homeLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Home"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            // The event is logged and the tab states are reset even when home is already on top.
            if (getCurrentFragment() !is HomeFragment) {
                if (getCurrentFragment() is BookmarkFragment) {
                    supportFragmentManager.popBackStack()
                } else if (getCurrentFragment() is SectionsFragment) {
                    supportFragmentManager.popBackStack()
                } else if (getCurrentFragment() is EPaperFragment) {
                    supportFragmentManager.popBackStack()
                } else if (getCurrentFragment() is StocksFragment) {
                    supportFragmentManager.popBackStack()
                } else {
                    loadFragmentHome()
                }
            }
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
        }

        binding.mainContent.bookmarkLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Your Saves"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            // popBackStack with null and POP_BACK_STACK_INCLUSIVE removes every entry, so
            // bookmarks are added on a cleared stack; the stocks and E-Paper tabs do the same.
            val isNotOnBookmarkPage = getCurrentFragment() !is BookmarkFragment
            if (isNotOnBookmarkPage) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadBookmarkFragment()
            }
            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = true
            binding.mainContent.tvBookmark.isSelected = true

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }

        binding.mainContent.stocksLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Stocks"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            val isNotOnStocksPage = getCurrentFragment() !is StocksFragment
            if (isNotOnStocksPage) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadStocksFragment()
            }

            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = true
            binding.mainContent.tvStocks.isSelected = true

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }
        binding.mainContent.epaperLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Epaper"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            val isNotOnEPaperPage = getCurrentFragment() !is EPaperFragment
            if (isNotOnEPaperPage) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadEPaperFragment()
            }

            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = true
            binding.mainContent.tvEpaper.isSelected = true

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }

        // The Sections tab opens the side drawer instead of a fragment and asks a HomeFragment or
        // BookmarkFragment on top to close its own drawer.
        binding.mainContent.settingsLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Sections"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            binding.drawerLayout.openDrawer(GravityCompat.END)
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
            if (currentFragment is HomeFragment || currentFragment is BookmarkFragment) {
                if (currentFragment is HomeFragment) {
                    currentFragment.closeDrawer()
                } else if (currentFragment is BookmarkFragment) {
                    currentFragment.closeDrawer()
                }
            }
            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = true
            binding.mainContent.tvSettings.isSelected = true
        }
    }

    /**
     * Closes speech if it is on, then shows the floating player and loads the id once the player
     * is ready, passing the callback its own AtomicReference mute state. The fullscreen listener
     * is added only once per activity. An empty id only hides the player.
     */
    private fun playVideo(liveVideoId: String, isMuteUnMute: String, isPlayPause: String) {

        if (status) closeTextToSpeech()
        val isMuteState = AtomicReference("mute")

        if (liveVideoId.isNotEmpty()) {
            currentVideoId = liveVideoId
            binding.mainContent.liveVideoLayout.visibility = View.VISIBLE
            binding.mainContent.videoPlayerLayout.visibility = View.VISIBLE
            binding.mainContent.youTubePlayerViewHome.getYouTubePlayerWhenReady(
                PlayVideoCallback(liveVideoId, isMuteUnMute, this, isPlayPause, isMuteState)
            )
            if (!fullscreenListenerAdded) {
                fullscreenListenerAdded = true
                binding.mainContent.youTubePlayerViewHome.addFullscreenListener(object :
                    FullscreenListener {
                    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                        enterFullScreen(fullscreenView)
                    }

                    override fun onExitFullscreen() {
                        exitFullScreen(binding.mainContent.youTubePlayerViewHome)
                    }
                })
            }

            // Hands the player view the activity lifecycle; adding the same observer again on
            // later calls has no effect in the lifecycle registry.
            lifecycle.addObserver(binding.mainContent.youTubePlayerViewHome)
        } else {
            hideVideoPlayerLayout()
        }
    }

    /**
     * Moves the player's fullscreen view into its dedicated container and hides the inline player;
     * exitFullScreen reverses both and empties the container.
     */
    fun enterFullScreen(fullscreenView: View) {
        isFullscreen = true
        binding.mainContent.fullScreenViewContainer.removeAllViews()
        binding.mainContent.youTubePlayerViewHome.visibility = View.GONE
        binding.mainContent.fullScreenViewContainer.visibility = View.VISIBLE
        binding.mainContent.fullScreenViewContainer.addView(fullscreenView)
    }

    fun exitFullScreen(youtubePlayerView: View) {
        isFullscreen = false
        youtubePlayerView.visibility = View.VISIBLE
        binding.mainContent.fullScreenViewContainer.visibility = View.GONE
        binding.mainContent.fullScreenViewContainer.removeAllViews()
    }

    /**
     * Same swap for a fragment's fullscreen view, tracked by isFullscreenFragment for
     * onBackPressed.
     */
    fun enterFullScreenFragment(fullscreenView: View) {
        isFullscreenFragment = true
        binding.mainContent.fullScreenViewContainerFragment.removeAllViews()
        binding.mainContent.fullScreenViewContainerFragment.visibility = View.VISIBLE
        binding.mainContent.fullScreenViewContainerFragment.addView(fullscreenView)
    }

    fun exitFullScreenFragment() {
        isFullscreenFragment = false
        binding.mainContent.fullScreenViewContainerFragment.visibility = View.GONE
        binding.mainContent.fullScreenViewContainerFragment.removeAllViews()
    }

    /**
     * Marks video inactive, stops the player once it is ready, clears the id and moves the player
     * back to its corner.
     */
    fun stopVideo(){
        activityMainViewModel.setVideoStatus(false)

        binding.mainContent.youTubePlayerViewHome.getYouTubePlayerWhenReady(
            StopVideoCallback()
        )
        currentVideoId = ""
        resetVideoPlayerLayoutPosition()
    }

    // Moves the floating video player back to the bottom-right corner of the drawer layout.
    private fun resetVideoPlayerLayoutPosition() {

        // Example: a drawer of 1080×1920, a player of 600×340 and a margin of 16 give x 464 and y
        // 1564. Both margins read R.dimen.margin_right, and before layout the sizes are 0.
        val parentWidth = binding.drawerLayout.width
        val parentHeight = binding.drawerLayout.height

        val adjustableWidth = binding.mainContent.videoPlayerLayout.width
        val adjustableHeight = binding.mainContent.videoPlayerLayout.height

        val rightMargin =
            resources.getDimensionPixelSize(R.dimen.margin_right)
        val bottomMargin =
            resources.getDimensionPixelSize(R.dimen.margin_right)


        val newRight = parentWidth - adjustableWidth - rightMargin
        val newBottom = parentHeight - adjustableHeight - bottomMargin

        binding.mainContent.videoPlayerLayout.x = newRight.toFloat()
        binding.mainContent.videoPlayerLayout.y = newBottom.toFloat()


    }

    /**
     * Hides both video layouts and resets the position without stopping playback; callers run
     * stopVideo first when an id is loaded.
     */
    fun hideVideoPlayerLayout() {

        binding.mainContent.liveVideoLayout.visibility = View.GONE
        binding.mainContent.videoPlayerLayout.visibility = View.GONE

        resetVideoPlayerLayoutPosition()
    }

    /**
     * Asks the user-data ViewModel for a uuid only when the one for the current login state is
     * empty. A non-empty login token checks "pluuid" and passes true; otherwise "fpuuid" is
     * checked and false is passed. Existing values are left alone.
     */
    private fun imply() =
        feSharedPreference.run {
            val loginToken =
                getAllPreferenceTypeString("login_token")
            val pluuid =
                getAllPreferenceTypeString("pluuid")
            val fpuuid =
                getAllPreferenceTypeString("fpuuid")
            // The login token alone decides which uuid is checked.
            if (loginToken.isNotEmpty()) {
                if (pluuid.isEmpty()) {
                    userDataViewModel.generatePlFlUuId(true)
                }
            } else {
                if (fpuuid.isEmpty()) {
                    userDataViewModel.generatePlFlUuId(false)
                }
            }
        }

    /**
     * Bottom-aligned, full-width card on a transparent window. Close logs
     * "Notification_card_close" with the user type, and Enable dismisses the card and opens the
     * notification settings.
     */
    private fun showCustomDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.rounded_notification_dialogue)
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            // Outside touches do not close the card; back still does, since only outside cancel is
            // turned off.
            dialog.setCanceledOnTouchOutside(false)
        }
        val cancelLayout: RelativeLayout = dialog.findViewById(R.id.cancel_imageview)
        val enableButton: Button = dialog.findViewById(R.id.enable_button)
        cancelLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
                list.add(EventModel("User_type", "Logged in"))
            } else {
                list.add(EventModel("User_type", "Not logged in"))
            }
            AppUtil.NetworkUtils.sendMoEngageProperty(this, "Notification_card_close", list)
            dialog.dismiss()
        }
        enableButton.setOnClickListener {
            dialog.dismiss()
            startInstalledAppDetailsActivity(this)
        }
        dialog.show()
    }

    // Opens the system notification settings screen for this app.
    private fun startInstalledAppDetailsActivity(context: Activity?) {
        if (context == null) {
            return
        }
        val list = ArrayList<EventModel>()
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            list.add(EventModel("User_type", "Logged in"))
        } else {
            list.add(EventModel("User_type", "Not logged in"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(this, "Notification_card_allow", list)
        // The action string with the APP_PACKAGE extra opens this app's notification settings
        // page. The three flags start it as a new task kept out of history and recents.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    fun hideBottomBar() {}
}

// The pieces read the injected preference in this form.
private fun HomeActivity.getFeSharedPreference() = feSharedPreference
