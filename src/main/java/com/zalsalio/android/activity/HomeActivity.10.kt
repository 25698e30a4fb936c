package com.zalsalio.android.activity

import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import com.zalsalio.android.R
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.bookmark.view.BookmarkFragment
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.e_paper.view.EPaperFragment
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.registration.login.view.LoginFragment
import com.zalsalio.android.sections.view.SectionsFragment
import com.zalsalio.android.stocks.view.StocksFragment
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.FESharedPreference
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HomeActivity : BaseActivity(), InstallStateUpdatedListener {

    private lateinit var binding: ActivityMainBinding
    private var isFullscreen: Boolean = false
    private var isFullscreenFragment: Boolean = false
    private lateinit var youTubePlayer: YouTubePlayer
    /**
     * Per instance only; it resets when the activity is recreated.
     */
    private var popupShown = false

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    /**
     * Order matters: a fullscreen video exits first, then a fullscreen fragment, then an open
     * drawer, and only then does the current fragment decide.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            youTubePlayer.toggleFullscreen()
        } else {
            if (isFullscreenFragment) {
                exitFullScreenFragment()
                super.onBackPressed()
            } else {
                // Any exception below is swallowed, so that back press simply does nothing.
                try {
                    if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) binding.drawerLayout.closeDrawer(GravityCompat.END) else {
                        val fragment =
                            supportFragmentManager.findFragmentById(R.id.container)
                        if (fragment is HomeFragment || fragment is BookmarkFragment || fragment is EPaperFragment
                            || fragment is StocksFragment || fragment is SectionsFragment || fragment is LoginFragment || fragment is ArticleDetailFragment || fragment is ArticleDetailInfiniteFragment) {
                            if (fragment is HomeFragment) {
                                showBottomBar()
                                // Back on home never pops. It asks for confirmation, and the app
                                // closes only through the Yes button.
                                showExitDialog()
                            } else {
                                if (fragment is LoginFragment) {
                                    showBottomBar()
                                    hideKeyboard(this@HomeActivity)
                                    super.onBackPressed()
                                } else {
                                    if (fragment is ArticleDetailInfiniteFragment || fragment is ArticleDetailFragment) {
                                        // The whole prompt check is skipped once the
                                        // notification_on_off preference is true.
                                        if (!feSharedPreference.getAllPreferenceTypeBoolean(
                                                "notification_on_off"
                                            )
                                            && !popupShown
                                        ) {
                                            // Set before any check, so the prompt is weighed at
                                            // most once per activity instance, even when no dialog
                                            // ends up shown.
                                            popupShown = true
                                            val notification_on_off: Int =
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
                                                        } else if ((notificationCount + notification_on_off) % notification_on_off == 0) {
                                                            showCustomDialog()
                                                        }
                                                    }
                                                }
                                            } catch (e: Exception) {

                                            }
                                        }
                                        // Runs on every back press from an article, whether or not
                                        // the prompt was shown.
                                        getReviewInfo()
                                        super.onBackPressed()
                                    } else if (fragment is EPaperFragment) {
                                        // The other top-level screens return to the home tab
                                        // instead of popping the back stack.
                                        binding.mainContent.homeLayout.performClick()
                                    }else {
                                        binding.mainContent.homeLayout.performClick()
                                    }
                                }
                            }
                        } else {
                            // Screens outside the known set use the default back behaviour.
                            super.onBackPressed()
                        }
                    }
                } catch (ex: java.lang.Exception) { }
            }
        }
    }

    /**
     * Full-screen exit confirmation with an optional ad. Yes closes every activity in the task,
     * and No just dismisses it.
     */
    private fun showExitDialog() {
        val myDialog = Dialog(this@HomeActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        myDialog.setContentView(R.layout.exit_pop)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        // Back and outside touches cannot dismiss it, so only the two buttons close it.
        myDialog.setCancelable(false)
        val adRectangle = myDialog.findViewById<RelativeLayout>(R.id.adRectangle)
        val containerDummy = myDialog.findViewById<RelativeLayout>(R.id.containerDummy)
        myDialog.findViewById<RelativeLayout>(R.id.adViewLayout)

        val dfpId: String? = AdsPublic.ShowAds.getAdCode("exit", 0, feSharedPreference)
        // The ad is loaded only when an exit ad code is configured. Otherwise the ad area stays
        // empty.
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

        // Logged after show() so the event counts actual displays.
        NetworkUtils.sendEventGAFirebase(this@HomeActivity, "EXIT_POPUP", "DISPLAY", "")
    }


}
