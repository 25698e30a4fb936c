package com.zalsalio.android.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.zalsalio.android.R
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.AppUtil
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.inapp.MoEInAppHelper
import com.ogury.core.OguryError
import com.ogury.ed.OguryThumbnailAdListener
import com.ogury.ed.OguryThumbnailGravity
import com.ogury.mobileads.OguryThumbnailAdForGam
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : BasePermissionsActivity(), InstallStateUpdatedListener {
    private var ttsImageViewPlayStop: ImageView? = null
    private var ttsImageViewClose: ImageView? = null
    private var ttsViewLine: View? = null
    private var ttsTextView: TextView? = null
    private var ttsManager: TextToSpeechManager? = null
    private var thumbnailAd: OguryThumbnailAdForGam? = null
    private var isFirstLaunch = false
    lateinit var binding: ActivityMainBinding
    private lateinit var activityMainViewModel: ActivityMainViewModel

    /**
     * Puts the player back in the stopped state: play icon shown, and the text, divider and close
     * button made visible.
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

    override fun onStart() {
        super.onStart()
        // The token arrives asynchronously and is forwarded only when the task succeeds with a
        // non-null result; this repeats on every start.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String?> ->
            if (task.isSuccessful && task.result != null) {
                task.result?.let {
                    MoEFireBaseHelper.getInstance().passPushToken(this, it)
                }
            }
        }

        MoEInAppHelper.getInstance().showInApp(this)
    }

    private fun setData() {
        // A first launch takes only the first-time menu path; none of the setup below runs here.
        if (isFirstLaunch) getMenuFirstTime()
        else {
            try {
                supportActionBar?.hide()
                if (AppUtil.NetworkUtils.isNetworkAvailable(this)) {
                    getMenuFromDb()
                    loadFragment()
                    handleNotification()
                    getDeepLink()
                    getDynamicLink()
                    checkAppUpdate()
                    binding.mainContent.bottomNavigationContainer.visibility = View.VISIBLE
                } else {
                    // Offline, the menu and fragment still come from the database, but
                    // notification, link and update handling are skipped and the bottom navigation
                    // is hidden.
                    getMenuFromDb()
                    loadFragment()
                    binding.mainContent.progressBar.visibility = View.GONE
                    binding.mainContent.bottomNavigationContainer.visibility = View.GONE
                }
            }catch (exception : Exception){
            }
            }
    }

    private fun loadOguryThumbnailAd() {
        val TWENTY_FOUR_HOUR_MILLISEC: Long = 86400000

        val lastPreferenceUpdate = getFeSharedPreference().getAllPreferenceTypeLong("OGURY_THUMBNAIL_UPDATE_TIME")
        // 86,400,000 ms is 24 hours, so the threshold is 5 days (432,000,000 ms) since the last
        // recorded thumbnail load.
        val preferenceUpdateThreshold = TWENTY_FOUR_HOUR_MILLISEC * 5
        try {
            val logic = getFeSharedPreference().getAllPreferenceTypeString("OGURY_THUMBNAIL_SHOWN_HOME")
            val timeCheck = (System.currentTimeMillis() - lastPreferenceUpdate) > preferenceUpdateThreshold

            // Loads only when the home flag is empty (case ignored) and the 5-day window has
            // passed; once a load sets the flag to "yes", this check fails.
            if (logic.equals("",true) && timeCheck) {
                // Loads thumbnail ad
                thumbnailAd = OguryThumbnailAdForGam(
                    this,
                    "YOUR_GAM_AD_UNIT_ID"
                )

                // Listens to the thumbnail ad's states
                thumbnailAd?.setListener(object : OguryThumbnailAdListener {
                    override fun onAdLoaded() {
                        // Ad received a creative to display
                        // Displays ad
                        thumbnailAd?.show(this@HomeActivity)
                        // Time and flags are written only after a successful load, so an error
                        // leaves them unchanged and a later call can try again.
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
}
