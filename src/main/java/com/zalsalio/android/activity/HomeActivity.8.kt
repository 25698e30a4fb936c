package com.zalsalio.android.activity

import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.wl.paidlib.ReadwhereLibrary
import android.wl.paidlib.user.UserIdentity
import com.zalsalio.android.R
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.bookmark.view.BookmarkFragment
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.e_paper.view.EPaperFragment
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.sections.view.SectionsFragment
import com.zalsalio.android.stocks.view.StocksFragment
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.AppUtil.NetworkUtils.extractPostId
import com.zalsalio.android.util.AppUtil.NetworkUtils.extractPostType
import com.zalsalio.android.util.AppUtil.NetworkUtils.sendScreensGAFirebase
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus
import dagger.hilt.android.AndroidEntryPoint

@Suppress("DEPRECATION")
@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), InstallStateUpdatedListener {
    private var postId: String? = null
    private var ttsManager: TextToSpeechManager? = null
    private var from: String? = null
    private var sectionPosition: String? = null
    /**
     * This request code identifies update-flow results for both the initial request and the
     * resumed one in onResume.
     */
    private var myRequestCode = 100
    private var appUpdateManager: AppUpdateManager? = null
    private lateinit var binding: ActivityMainBinding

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
                        // started, and it is unregistered in the snackbar's restart action.
                        appUpdateManager?.registerListener(this)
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

    private fun loadArticleDetailFragment() {
        val args = Bundle()
        args.putInt("itemPosition", 0)
        args.putString("post_id", ttsManager?.getId())
        args.putString("post_type", "article")
        args.putString("KEY_GA_SOURCE", "articleList")
        args.putString("from", "Notification")
        binding.mainContent.progressBar.visibility = View.GONE
        // This checks what is in the container, so a repeated notification tap doesn't stack a
        // second detail screen.
        if (supportFragmentManager.findFragmentById(R.id.container) !is ArticleDetailFragment) {
            val articleDetailFragment = ArticleDetailFragment()
            articleDetailFragment.arguments = args
            addFragment(articleDetailFragment)
        }
    }

    private fun loadFragment() {
        popBackStack()
        val bundle = Bundle()
        if (from == "article") {
            bundle.putString("from", from)
            // The section position goes under the key "0", so HomeFragment has to read that same
            // key.
            bundle.putString("0", sectionPosition)
            bundle.putString("post_id", postId)
        }else if(from == "customizeHomeFeed"){
            bundle.putString("from", from)
        }
        binding.mainContent.progressBar.visibility = View.GONE
        val fragment = HomeFragment()
        fragment.arguments = bundle
        replaceFragment(fragment)
        // Clearing the origin means a later loadFragment call builds a HomeFragment with an empty
        // bundle instead of resending the article arguments. loadFragmentHome does not clear it,
        // so repeated calls there keep passing them.
        from = ""
    }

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

    private fun loadBookmarkFragment() {
        if (getCurrentFragment() !is BookmarkFragment)
            addFragment(BookmarkFragment())
    }

    private fun loadEPaperFragment() {
        if (getCurrentFragment() !is EPaperFragment)
            // The unbraced outer if covers this whole block, so the network check and the login
            // branch run only when the current fragment isn't already the e-paper screen.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                Toast.makeText(
                    this, "Check your internet connection?", Toast.LENGTH_LONG
                ).show()
            } else {
                // Logged-in users are handed to the reader library, and everyone else gets
                // EPaperFragment.
                if (feSharedPreference.getAllPreferenceTypeBoolean(
                        "is_user_logged_in"
                    )
                ) {
                    try {
                        sendScreensGAFirebase(
                            this, "", "e_paper", ""
                        )
                        val rlib: ReadwhereLibrary = ReadwhereLibrary.getInstance()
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

    private fun loadStocksFragment() {
        // Unlike the e-paper path, the network is checked before the current fragment, so the
        // toast shows even when stocks is already open.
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

    override fun onResume() {
        super.onResume()
        try {
            // appUpdateManager stays null until checkAppUpdate has run, so before that nothing is
            // checked here. This catches a download that finished while the app was in the
            // background, and resumes a flow that is already in progress.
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

    private fun popupSnackbarForCompleteUpdate() {
        try {
            // LENGTH_INDEFINITE keeps the restart prompt visible until the user acts. If the
            // container view is missing, make throws and the prompt is skipped.
            val snackbar = Snackbar.make(
                findViewById(R.id.container),
                "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction("RESTART") {
                // completeUpdate installs the downloaded update and restarts the app, and the
                // listener is dropped only after it is requested.
                appUpdateManager?.completeUpdate()
                appUpdateManager?.unregisterListener(this)
            }
            snackbar.setActionTextColor(resources.getColor(R.color.app_color))
            snackbar.show()
        } catch (e: Exception) {
        }
        // This runs even when the snackbar could not be shown.
        MoEAnalyticsHelper.setAppStatus(this, AppStatus.UPDATE)
    }

    fun loadApp() {
        // The bottom navigation is made visible before setData fills the screen.
        binding.mainContent.bottomNavigationContainer.visibility = View.VISIBLE
        setData()
    }

    private fun getDynamicLink() {
        try {
            val pendingDynamicLinkData: Uri? = intent.data
            if (pendingDynamicLinkData != null) {
                val postId = pendingDynamicLinkData.toString().extractPostId()
                // E-paper links open the e-paper screen without extracting a post type. The postId
                // extracted above is not used on this branch.
                if (pendingDynamicLinkData.toString()
                        .startsWith("https://epaper.publisher.example/")
                ) {
                    loadEPaperFragment()
                } else {
                    val postTypeDetailsValue =
                        pendingDynamicLinkData.toString().extractPostType()
                    deepLinkAndDynamicLinkHandling(postTypeDetailsValue, postId, pendingDynamicLinkData.toString())
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun getDeepLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(
            this
        ) { pendingDynamicLinkData ->
            var deepLink: Uri?
            if (pendingDynamicLinkData != null) {
                try {
                    // If the link can't be read, both the campaign logging and the routing are
                    // skipped.
                    deepLink = pendingDynamicLinkData.link
                } catch (e: Exception) {
                    return@addOnSuccessListener
                }

                // Log the link's UTM campaign parameters
                try {
                    // getQueryParameters returns a list, so toString gives its bracketed form: one
                    // value "x" is logged as "[x]", and a missing parameter as "[]".
                    val source = deepLink?.getQueryParameters("utm_source")?.toString() ?: ""
                    val campaign = deepLink?.getQueryParameters("utm_campaign")?.toString() ?: ""
                    val medium = deepLink?.getQueryParameters("utm_medium")?.toString() ?: ""
                    val bundle = Bundle()
                    bundle.putString("source", source)
                    bundle.putString("medium", medium)
                    bundle.putString("campaign", campaign)
                    FirebaseAnalytics.getInstance(this).logEvent("campaign_details", bundle)
                    // The same source, medium and campaign bundle is logged under two event names.
                    FirebaseAnalytics.getInstance(this).logEvent("app_open", bundle)
                } catch (e: Exception) {
                }

                try {
                    val postId = deepLink.toString().extractPostId()
                    if (deepLink.toString().startsWith("https://epaper.publisher.example/")) {
                        loadEPaperFragment()
                    } else {
                        val postTypeDetailsValue =
                            deepLink.toString().extractPostType()
                        deepLinkAndDynamicLinkHandling(postTypeDetailsValue, postId, deepLink.toString())
                    }
                } catch (e: Exception) {
                }
            }
        }
            .addOnFailureListener(this) { }
    }

}
