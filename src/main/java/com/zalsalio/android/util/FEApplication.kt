/*
 * Application class that sets up the SDKs and the theme when the process starts.
 * `super.onCreate()` runs Hilt injection, so `feSharedPreference` can only be used after it.
 * Startup order is: MoEngage first, then the install/update report and push listener that rely on
 * it, then Comscore, Facebook, Google Analytics and Firebase, and finally the saved night mode.
 * The Google Analytics tracker is created lazily and shared through `getDefaultTracker`.
 */
package com.zalsalio.android.util

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.zalsalio.android.R
import com.zalsalio.android.moengage.CustomPushMessageListener
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.model.AppStatus
import com.moengage.pushbase.MoEPushHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class FEApplication : Hilt_FEApplication() {
    /**
     * Filled by Hilt inside `super.onCreate()`; reading it before that throws an
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var feSharedPreference: FESharedPreference
    
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var sAnalytics: GoogleAnalytics? = null
    private var sTracker: Tracker? = null
    /**
     * Replaced in `onCreate` by the stored "first_launch" flag, which defaults to true. Nothing in
     * this class writes that flag.
     */
    private var isFirstLaunch: Boolean = true

    override fun onCreate() {
        super.onCreate()

        // Initializing the MoEngage SDK with App ID and Data Center information
        val moEngage = MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID")
            .setDataCenter(DataCenter.DATA_CENTER_3)
            .configureNotificationMetaData(NotificationConfig(R.drawable.notif_icon, R.drawable.ic_launcher,R.color.bright_blue,
                true, true, true))
            .configureLogs(LogConfig(5, false))
            .build()
        // Must come before `trackInstallOrUpdate` and the push listener registration, since both
        // call into MoEngage.
        MoEngage.initialiseDefaultInstance(moEngage)

        // calling the below lines to track the installs and updates when updated to new versions
        trackInstallOrUpdate()

        // The listener gets the same injected preference wrapper, so push handling shares
        // preference state with the rest of the app.
        MoEPushHelper.getInstance().registerMessageListener(
            CustomPushMessageListener(feSharedPreference))
        // Comscore Analytics Integration
        try {
            // Any exception from Comscore setup is caught and dropped, so a failure there does not
            // stop the Facebook, analytics and theme steps below.
            val publisherConfig = PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .build()
            Analytics.getConfiguration().setApplicationName("News App Android")
            Analytics.getConfiguration().addClient(publisherConfig)
            Analytics.getConfiguration().setUsagePropertiesAutoUpdateInterval(300)
            Analytics.start(applicationContext)
        }catch (ex: Exception){}


        //Fb Analytics Integration
        // Initialize the Facebook SDK
        FacebookSdk.sdkInitialize(applicationContext)


        // App activation
        AppEventsLogger.activateApp(this)


        /*Google Analytics Integration*/
        sAnalytics = GoogleAnalytics.getInstance(this)
        // Queued hits are sent every 5 seconds, which is the unit used by
        // `setLocalDispatchPeriod`.
        sAnalytics?.setLocalDispatchPeriod(5)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        /*Initialize Firebase*/
        FirebaseApp.initializeApp(this)

        /*To set day or night mode change*/
        isFirstLaunch = feSharedPreference.getAllPreferenceTypeBoolean("first_launch", true)
        // On a first launch the stored night-mode flag is forced to false and light mode is
        // applied. Otherwise the stored flag picks dark (true) or light (false). Because
        // "first_launch" is never cleared here, this branch keeps running until other code writes
        // false.
        if (isFirstLaunch) {
            feSharedPreference.setAllPreferenceTypeBoolean("setting_night_mode", false)//setting night mode disable
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) //for light mode
        }else{
            val nightModeOn = feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", false)
            if (nightModeOn)
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) //for dark aka night mode
            else
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) //for light mode
        }


    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called after the base context is attached, so that secondary dex files load before
        // `onCreate` runs.
        MultiDex.install(base)
    }

    @Synchronized
    fun getDefaultTracker(): Tracker {
        if (sTracker == null) {
            sTracker = sAnalytics?.newTracker(R.xml.global_tracker)
        }
        // If `sAnalytics` is still null, as it is before `onCreate` runs, `newTracker` is skipped
        // and `!!` throws a `NullPointerException`.
        return sTracker!!
    }

    /**
     * Reports the app status to MoEngage at most once, guarded by flags in a separate preferences
     * file. On a fresh install both flags are false, so INSTALL is sent and both flags become
     * true; later launches skip the block. UPDATE is sent only if "existing" was already true
     * while "has_sent_install" was false.
     */
    private fun trackInstallOrUpdate() {
        val prefs = getSharedPreferences("indianExpressApp", Context.MODE_PRIVATE)
        var appStatus = AppStatus.INSTALL
        if (!prefs.getBoolean("has_sent_install", false)) {
            if (prefs.getBoolean("existing", false)) {
                appStatus = AppStatus.UPDATE
            }
            MoEAnalyticsHelper.setAppStatus(applicationContext, appStatus)
            // Two separate asynchronous `apply` calls; both flags end up true once they finish.
            prefs.edit().putBoolean("has_sent_install", true).apply()
            prefs.edit().putBoolean("existing", true).apply()
        }
    }
}
