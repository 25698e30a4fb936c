/*
 * Once the YouTube player is ready, loads the given video from the start and applies the requested
 * mute and play states. It shows them in the activity's icon and play flag, then binds the mute
 * button to toggle the sound through the shared AtomicReference.
 */
package com.zalsalio.android.activity

import com.zalsalio.android.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import java.util.concurrent.atomic.AtomicReference

class PlayVideoCallback(
    private val videoId: String,
    private val isMuteUnMute: String,
    private val activity: HomeActivity,
    private val isPlayPause: String,
    private val muteUnMuteCallBack: AtomicReference<String>
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(videoId, 0F)
        // Only the exact lowercase "mute" mutes; any other value, including "Mute", unmutes.
        if (isMuteUnMute == "mute") {
            youTubePlayer.mute()
            activity.binding.mainContent.ivMuteUnMute.setImageResource(R.drawable.mute)
        } else {
            youTubePlayer.unMute()
            activity.binding.mainContent.ivMuteUnMute.setImageResource(R.drawable.unmute)
        }

        // Unlike the mute check, this match ignores case, so "Play" also plays.
        if (isPlayPause.equals("play", true)) {
            youTubePlayer.play()
            activity.isPlayPauseVideo = "play"
        } else {
            youTubePlayer.pause()
            activity.isPlayPauseVideo = "pause"
        }

        activity.binding.mainContent.ivMuteUnMute.setOnClickListener {
            // Reads the shared state rather than isMuteUnMute, so each tap flips what the last tap
            // stored; for example "mute" becomes "unMute".
            if (muteUnMuteCallBack.get().equals("mute", true)) {
                youTubePlayer.unMute()
                activity.binding.mainContent.ivMuteUnMute.setImageResource(R.drawable.unmute)
                muteUnMuteCallBack.set("unMute")
            } else {
                youTubePlayer.mute()
                activity.binding.mainContent.ivMuteUnMute.setImageResource(R.drawable.mute)
                muteUnMuteCallBack.set("mute")
            }

        }

    }

}
