package com.zalsalio.android.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import com.zalsalio.android.R
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.atomic.AtomicReference

@AndroidEntryPoint
class HomeActivity : BaseActivity(), InstallStateUpdatedListener {
    private lateinit var activityMainViewModel: ActivityMainViewModel
    private var status: Boolean = false
    private var isFullscreen: Boolean = false
    private var isFullscreenFragment: Boolean = false
    private var currentVideoId: String? = null
    private fun playVideo(result: String, isMuteUnMute: String, isPlayPause: String) {

        // When status is set, text-to-speech is closed first so it does not play over the video.
        if (status) closeTextToSpeech()
        // Starts as "mute" and is handed to the callback, which can update it once the player is
        // ready.
        val isMuteState = AtomicReference("mute")

        // An empty id hides the player instead of loading anything.
        if (result.isNotEmpty()) {
            currentVideoId = result
            binding.mainContent.liveVideoLayout.visibility = View.VISIBLE
            binding.mainContent.videoPlayerLayout.visibility = View.VISIBLE
            binding.mainContent.youTubePlayerViewHome.getYouTubePlayerWhenReady(
                PlayVideoCallback(result, isMuteUnMute, this, isPlayPause, isMuteState)
            )
            binding.mainContent.youTubePlayerViewHome.addFullscreenListener(object :
                FullscreenListener {
                override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                    enterFullScreen(fullscreenView)
                }

                override fun onExitFullscreen() {
                    exitFullScreen(binding.mainContent.youTubePlayerViewHome)
                }
            })

            // Ties the player view to this activity's lifecycle so it follows pause and destroy.
            lifecycle.addObserver(binding.mainContent.youTubePlayerViewHome)
        } else {
            hideVideoPlayerLayout()
        }
    }

    /**
     * Clears the container first so it holds only the current fullscreen view. The inline player
     * stays hidden until exitFullScreen.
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
     * The fragment variant uses its own container and flag and leaves the inline player's
     * visibility as is.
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
     * Clears the id to "" rather than null, and puts the player back in its corner for the next
     * show.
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

        // Before the first layout pass these widths and heights are 0, so the computed position is
        // negative. Example: a parent 1080 wide, a player 600 wide and a 48 px margin give x =
        // 432.
        val parentWidth = binding.drawerLayout.width
        val parentHeight = binding.drawerLayout.height

        val adjustableWidth = binding.mainContent.videoPlayerLayout.width
        val adjustableHeight = binding.mainContent.videoPlayerLayout.height

        val scale = resources.displayMetrics.density
        val rightMargin =
            (resources.getDimensionPixelSize(R.dimen.margin_right) * scale + 0.5f).toInt()
        val bottomMargin =
            (resources.getDimensionPixelSize(R.dimen.margin_right) * scale + 0.5f).toInt()


        val newRight = parentWidth - adjustableWidth - rightMargin
        val newBottom = parentHeight - adjustableHeight - bottomMargin

        binding.mainContent.videoPlayerLayout.x = newRight.toFloat()
        binding.mainContent.videoPlayerLayout.y = newBottom.toFloat()


    }

    fun hideVideoPlayerLayout() {

        binding.mainContent.liveVideoLayout.visibility = View.GONE
        binding.mainContent.videoPlayerLayout.visibility = View.GONE

        // Repositions while hidden so the next show starts at the bottom-right corner.
        resetVideoPlayerLayoutPosition()
    }

    /**
     * With a login token, only a missing pluuid is generated (true); without one, only a missing
     * fpuuid (false). An id that is already stored is never regenerated.
     */
    private fun imply() =
        feSharedPreference.run {
            val yesData =
                getAllPreferenceTypeString("login_token")
            val pluuid =
                getAllPreferenceTypeString("pluuid")
            val fpuuid =
                getAllPreferenceTypeString("fpuuid")
            if (yesData.isNotEmpty()) {
                if (pluuid.isEmpty()) {
                    userDataViewModel.generatePlFlUuId(true)
                }
            } else {
                if (fpuuid.isEmpty()) {
                    userDataViewModel.generatePlFlUuId(false)
                }
            }
        }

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
            // Outside touches cannot dismiss the dialog, so every close goes through a button that
            // logs an event.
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
        // A null context is a no-op, and no event is sent.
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
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
        // The settings screen opens in its own task, is dropped once the user leaves it, and stays
        // out of recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    fun hideBottomBar() {}

    lateinit var binding: ActivityMainBinding

}
