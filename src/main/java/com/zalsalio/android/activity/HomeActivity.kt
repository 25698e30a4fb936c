package com.zalsalio.android.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import com.zalsalio.android.sections.adapter.SectionsAdapter
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.imply_integration.UserDataViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.review.ReviewManagerFactory
import com.ogury.mobileads.OguryThumbnailAdForGam
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : AppCompatActivity(), InstallStateUpdatedListener {

    private lateinit var appUpdateManager: AppUpdateManager
    private var myRequestCode = 1234
    @Inject
    lateinit var feSharedPreference: FESharedPreference

    var from: String? = ""
    var fromPaper: String? = ""
    private var fromNotification: String = ""
    private var isFirstLaunch: Boolean = true
    private var ttsImageViewPlay: ImageView? = null
    private var ttsImageViewClose: ImageView? = null
    private var ttsTextView: TextView? = null
    private var ttsImageViewPlayStop: ImageView? = null

    private var ttsViewLine: View? = null
    private var ttsManager: TextToSpeechManager? = null
    private var youTubePlayer: YouTubePlayer? = null
    private var currentDuration = 0f
    private var status = false
    var isFullscreen = false
    private var popupShown = false
    /**
     * The delegate creates the view model lazily, scoped to this activity. It can only be read
     * once the activity is attached, from onCreate on.
     */
    private val userDataViewModel by viewModels<UserDataViewModel>()

    var sectionPosition = "0"
    var postId = "0"

    private var initialX = 0
    private var initialY = 0

    private lateinit var musicPlayerContainer: LinearLayout
    private lateinit var musicPlayerContainer2: LinearLayout
    private lateinit var closeParent: RelativeLayout
    private lateinit var thumbnailAd: OguryThumbnailAdForGam
    lateinit var binding: ActivityMainBinding
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. menuSections
     * and menuStrings instead start empty.
     */
    lateinit var menuRoot: MenuRoot
    lateinit var sectionsAdapter: SectionsAdapter
    var isFullscreenFragment = false

    private lateinit var activityMainViewModel: ActivityMainViewModel

    var menuStrings: List<String> = emptyList()


    private var videoStatus = false
    private val muteUnMuteVideo = "mute"
    var isPlayPauseVideo = "play"
    var currentVideoId = ""
    var videoId = ""
    var isMuted = true

    private fun getReviewInfo() {
        val manager = ReviewManagerFactory.create(applicationContext)
        val request = manager.requestReviewFlow()

        // The listener runs once the request finishes. The flow is launched only on success, and a
        // failure only shows a toast.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // launchReviewFlow needs an Activity, so this passes the activity rather than
                // applicationContext. Play may decide not to show the dialog, and the task result
                // does not say whether it was shown.
                manager.launchReviewFlow(this, reviewInfo)
            } else {
                Toast.makeText(applicationContext, "In App ReviewFlow failed to start", Toast.LENGTH_LONG).show()
            }
        }
    }


    var menuSections: List<Section> = ArrayList()
}
