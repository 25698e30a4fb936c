/*
 * Shows one YouTube video in a full-screen player and, on leaving, hands the player's mute and
 * play state back through shared preferences. onCreate inflates the layout and calls fullScreenUi,
 * which reads the video id, start offset and initial flags from the launching intent; it then
 * hides the action bar and system bars. The player listener applies those flags once the player is
 * ready, and it keeps the two callback fields current as playback changes. The back press and both
 * fullscreen callbacks lead to finishWithExitAnimation, which writes those fields and finishes;
 * onDestroy releases the player.
 */
package com.zalsalio.android.video_fullscreen_activity

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zalsalio.android.R
import com.zalsalio.android.util.FESharedPreference
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VideoFullScreenActivity : Hilt_VideoFullScreenActivity() {
    private var youTubePlayerView: YouTubePlayerView? = null
    /**
     * The initial state requested by the caller. It comes from intent extras and is "mute" and
     * "play" when an extra is absent.
     */
    private var muteUnMute: String = "mute"
    private var isPlayPause: String = "play"
    private var videoId : String?=null
    /**
     * The offset in seconds at which onReady starts the video. It is 0 when the intent has no such
     * extra.
     */
    private var startSeconds = 0f
    /**
     * These two hold the state written on exit. They keep their defaults until the player listener sets them,
     * so an exit before the player is ready stores "mute" and "play".
     */
    private var muteUnMuteCallBack: String = "mute"
    private var isPlayPauseCallBack: String = "play"

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_full_screen)

        // Must run after setContentView, because it looks up the player view in the inflated
        // layout.
        fullScreenUi()

        supportActionBar?.hide()

        // Hides the status and navigation bars. With this behavior, a swipe from the edge shows
        // them only for a short time.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    private fun fullScreenUi() {
        youTubePlayerView = findViewById<YouTubePlayerView>(R.id.youTubePlayerFullScreen)

        muteUnMute = intent.getStringExtra("muteUnMuteKey") ?: "mute"
        isPlayPause = intent.getStringExtra("isPlayPauseKey") ?: "play"
        videoId = intent.getStringExtra("videoId")
        startSeconds = intent.getFloatExtra("startSeconds", 0f)


        // The Player UI
        val options =
            IFramePlayerOptions.Builder().controls(1)
                .fullscreen(1).build()

        // The player listener
        val abstractYouTubePlayerListener: AbstractYouTubePlayerListener =
            object : AbstractYouTubePlayerListener() {




                // Only PLAYING and PAUSED change the stored state. Buffering, ended and other
                // states keep the last value.
                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    super.onStateChange(youTubePlayer, state)
                    when (state) {
                        PlayerConstants.PlayerState.PLAYING -> isPlayPauseCallBack = "play"
                        PlayerConstants.PlayerState.PAUSED -> isPlayPauseCallBack = "pause"
                        else -> {}
                    }
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // A null videoId is passed as an empty string. The mute and play flags are
                    // applied right after loading, so the video starts in the state the caller
                    // had.
                    youTubePlayer.loadVideo(videoId.orEmpty(), startSeconds)

                    if (muteUnMute == "mute") {
                        youTubePlayer.mute()
                        muteUnMuteCallBack = "mute"
                    } else {
                        youTubePlayer.unMute()
                        muteUnMuteCallBack = "unMute"
                    }
                    // The "play" branch leaves isPlayPauseCallBack alone, because its default is
                    // already "play".
                    if (isPlayPause == "play") {
                        youTubePlayer.play()
                    } else {
                        youTubePlayer.pause()
                        isPlayPauseCallBack = "pause"
                    }
                }
            }

        youTubePlayerView?.initialize(abstractYouTubePlayerListener, options)


        // Both callbacks close the activity, so pressing the player's fullscreen button in either
        // direction leaves this screen.
        youTubePlayerView?.addFullscreenListener(object : FullscreenListener {
            override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                finishWithExitAnimation()
            }

            override fun onExitFullscreen() {
                finishWithExitAnimation()
            }
        })
    }

    private fun finishWithExitAnimation() {
        // Stores true under FullScreenKey with the two state strings. Those strings reuse the key
        // names of the incoming intent extras.
        feSharedPreference.setAllPreferenceTypeBoolean("FullScreenKey", true)
        feSharedPreference.setAllPreferenceTypeString("muteUnMuteKey", muteUnMuteCallBack)
        feSharedPreference.setAllPreferenceTypeString("isPlayPauseKey", isPlayPauseCallBack)
        finish()
        // Called after finish so that the zoom animations replace the default closing transition.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the superclass handling, so the state is still written when back is pressed.
        finishWithExitAnimation()
    }

    override fun onDestroy() {
        // release the player view
        youTubePlayerView?.release()
        super.onDestroy()
    }

}
