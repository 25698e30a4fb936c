package com.zalsalio.android.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zalsalio.android.R
import com.zalsalio.android.activity.viewmodel.ActivityMainViewModel
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.play.core.install.InstallStateUpdatedListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), InstallStateUpdatedListener {

    lateinit var binding: ActivityMainBinding

    private var ttsImageViewClose: ImageView? = null
    private var ttsImageViewPlayStop: ImageView? = null
    private var ttsTextView: TextView? = null
    private var ttsViewLine: View? = null
    private var ttsManager: TextToSpeechManager? = null
    private var musicPlayerContainer: LinearLayout? = null

    private var videoStatus = false
    private var videoId: String = ""
    var isPlayPauseVideo: String = ""
    private val muteUnMuteVideo: String = ""

    private var popupShown = false
    fun showNotificationPopup() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)

        // Check for eligible fragments
        val isEligibleFragment = currentFragment is ArticleDetailFragment || currentFragment is ArticleDetailInfiniteFragment ||currentFragment is ArticleListFragment
        // The "notification_on_off" preference being true suppresses the prompt entirely, as does
        // any fragment outside the article detail, infinite detail and list screens.
        if (!isEligibleFragment || getFeSharedPreference().getAllPreferenceTypeBoolean("notification_on_off") || popupShown) return

        // This is set before the count and permission checks. The prompt is therefore evaluated at
        // most once per activity instance, even when nothing ends up being shown.
        popupShown = true

        val interval = getFeSharedPreference().getAllPreferenceTypeInt("notification_interval")
        val firstLaunch = getFeSharedPreference().getAllPreferenceTypeInt("notification_first_launch")

        // Any exception from the preference reads, the permission query or the modulo is dropped
        // silently, and no dialog is shown.
        try {
            val currentCount = getFeSharedPreference().getAllPreferenceTypeInt("app_open_count")
            val notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

            if (currentCount >= firstLaunch && !notificationsEnabled) {
                // With a positive interval this equals currentCount % interval == 0. For example,
                // firstLaunch 3 and interval 5 show the prompt at opens 3, 5, 10, 15 and so on. An
                // interval of 0 throws ArithmeticException, which the catch below swallows, so no
                // dialog appears.
                val shouldShow = currentCount == firstLaunch || ((currentCount + interval) % interval == 0)
                if (shouldShow) {
                    showCustomDialog()
                }
            }
        } catch (nfe: Exception) {
        }
    }

    fun liveIconClick() {
        // An empty videoId makes the tap do nothing, including the analytics event.
        if (videoId != "") {
            val mList = arrayListOf<EventModel>()
            getFeSharedPreference()
                .getAllPreferenceTypeBoolean("is_user_logged_in", false).let {
                if(it) {
                    mList.add(EventModel("User_type", "Logged in"))
                } else {
                    mList.add(EventModel("User_type", "Not logged in"))
                }

                mList.add(EventModel("Live_tv_url",getFeSharedPreference().getAllPreferenceTypeString("live_video_url")))
                AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Live_tv", mList)
            }
            // Playback only starts when the live layout is hidden. Otherwise a toast reports that
            // the video is already playing.
            if (binding.mainContent.liveVideoLayout.visibility == View.GONE) {
                playVideo(videoId, muteUnMuteVideo, isPlayPauseVideo)
            } else {
                Toast.makeText(this, "You are already watching the Live Video", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Leaving the foreground stops speech and restores the idle controls. The fragment's voice
     * icon is updated too, so it does not stay "on".
     */
    override fun onPause() {
        super.onPause()
        if (ttsManager != null) {
            if (ttsManager!!.isSpeaking()) {
                ttsManager?.stop()
                ttsImageViewPlayStop?.setBackgroundResource(R.drawable.play_background)
                ttsTextView?.visibility = View.VISIBLE
                ttsViewLine?.visibility = View.VISIBLE
                ttsImageViewClose?.visibility = View.VISIBLE
                voiceIconUpdate("off")
            }
        }
    }

    private fun welcomeScreen() {
        val polTitleTypeface = ResourcesCompat.getFont(this@HomeActivity, R.font.roboto_regular)
        val polRegularTypeface = ResourcesCompat.getFont(this@HomeActivity, R.font.roboto_regular)

        // The targets are shown in array order. cancelable(false) means tapping outside cannot
        // dismiss a step.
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
     * This repeats the onPause handling in case speech was restarted in between.
     */
    override fun onStop() {
        super.onStop()
        if (ttsManager != null) {
            if (ttsManager!!.isSpeaking()) {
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
     * This is only assigned during setup. playStop reads it, so calling that before initialization
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activityMainViewModel : ActivityMainViewModel

    fun setTitleTextToSpeech() {
        ttsTextView?.text = ttsManager?.title
    }

    fun playStop() {
        // Any video is stopped first, so video and speech never play together from this toggle.
        if(videoStatus) {
            stopVideo()
        }
        if (ttsManager != null) {
            if (ttsManager!!.isSpeaking()) {
                // The view model status mirrors the speaking state: false when stopped here, true
                // when resumed below.
                activityMainViewModel.setStatus(false)
                ttsManager?.stop()
                ttsImageViewPlayStop?.setBackgroundResource(R.drawable.play_background)
                ttsTextView?.visibility = View.VISIBLE
                ttsViewLine?.visibility = View.VISIBLE
                ttsImageViewClose?.visibility = View.VISIBLE
                voiceIconUpdate("off")
            } else {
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

    private fun setMusicPlayerVisible() {
        val musicPlayer: LinearLayout? = musicPlayerContainer
        // Any current speech is stopped before the player container is shown.
        if(ttsManager!= null)
            if (ttsManager!!.isSpeaking()) {
                ttsManager?.stop()
            }
        musicPlayer?.visibility = View.VISIBLE
    }

    private fun setMusicPlayerGone() {
        val musicPlayer: LinearLayout? = musicPlayerContainer
        musicPlayer?.visibility = View.GONE
    }

    fun closeTextToSpeech() {
        ttsManager?.stop()
        musicPlayerContainer?.visibility = View.GONE
        voiceIconUpdate("off")
    }

    private fun voiceIconUpdate(voiceIconStatus: String) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (currentFragment is ArticleDetailFragment || currentFragment is SingleArticleDetailFragment || currentFragment is ArticleDetailInfiniteFragment) {
            // Only these two fragment types receive the icon state. Other fragments are left
            // unchanged.
            if (currentFragment is ArticleDetailFragment)
                currentFragment.setVoiceIcon(voiceIconStatus)
            else if (currentFragment is ArticleDetailInfiniteFragment)
                currentFragment.setVoiceIcon(voiceIconStatus)
        }
    }

    /**
     * There are three cases. If idle, speech starts for items. If the tapped item's title matches
     * the one being read, speech stops and the player hides. Otherwise speech switches to the new
     * item. With a null manager the first branch is skipped, and the title comparison is null
     * against items?.title.
     */
    fun textToSpeechButtonClicked(items: Item?, ttsTextView: TextView, ttsImageView: ImageView) {
        if (ttsManager != null && !ttsManager!!.isSpeaking()) {
            ttsImageView.setBackgroundResource(R.drawable.voice_on)
            ttsTextView.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.red))
            if (items != null) {
                textToSpeech(items)
            }
        } else if (ttsManager?.title == items?.title) {
            val withUnSelect = intArrayOf(R.attr.itemTextColor)
            // The typed array must be recycled after reading. If the theme lacks itemTextColor,
            // the color falls back to 0.
            val array = obtainStyledAttributes(withUnSelect)
            val colorUnselect = array.getColor(0, 0)
            array.recycle()

            ttsImageView.setBackgroundResource(R.drawable.voice_off)
            ttsTextView.setTextColor(colorUnselect)
            ttsManager?.stop()
            setMusicPlayerGone()
        } else {
            ttsImageView.setBackgroundResource(R.drawable.voice_on)
            ttsTextView.setTextColor(ContextCompat.getColor(this@HomeActivity, R.color.red))
            ttsManager?.stop()
            textToSpeech(items)
        }
    }

    /**
     * String templates render null fields as the text "null", and toString() on a null title gives
     * "null". A missing headline, introduction or body is therefore spoken as that word.
     */
    private fun textToSpeech(items: Item?) {
        val spokenText = "<p>${items?.headline}</p><p>${items?.introduction}</p>${items?.body}"
        ttsManager?.title= items?.title.toString()
        ttsManager?.setId(items?.id.toString())
        // Callers reach here with speech idle or just stopped, so playStop takes its resume
        // branch. That stops any video, sets the pause icon, hides the title row and marks the
        // status true. setMusicPlayerVisible then stops whatever that resume started, so only the
        // final startAgain, after setVoiceClip, plays the new text.
        playStop()
        setMusicPlayerVisible()
        setTitleTextToSpeech()
        ttsManager?.setVoiceClip(spokenText)
        ttsManager?.startAgain()
    }

}
