/*
 * Pauses the YouTube player as soon as the library hands it over, without unloading or muting it.
 */
package com.zalsalio.android.activity

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class StopVideoCallback : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.pause()
    }

}
