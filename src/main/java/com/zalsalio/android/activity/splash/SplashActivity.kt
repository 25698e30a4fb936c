/*
 * Runs at each app start before the home screen. It reports the splash screen view, reads the
 * launch flag, increments the stored open count, sets the notification-center flag and a random
 * counter, then stores a new session id and hands off to HomeActivity. All persisted state goes
 * through the injected FESharedPreference.
 */
package com.zalsalio.android.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.UUID
import javax.inject.Inject
import kotlin.random.Random

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    @Inject lateinit var feSharedPreference: FESharedPreference

    /**
     * Replaced in onCreate by the stored first_launch value, which selects the Launch_type label.
     */
    private var isFirstLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because Hilt injects feSharedPreference here and the lateinit field
        // cannot be read before that.
        super.onCreate(savedInstanceState)

        AppUtil.NetworkUtils.sendScreensGAFirebase(this, "Splash Screen", null, null)
        isFirstLaunch = feSharedPreference.getAllPreferenceTypeBoolean("first_launch", true)

        val eventList = ArrayList<EventModel>()

        // 1. fetch count of app open time
        val appOpenCount = feSharedPreference.getAllPreferenceTypeInt("app_open_count")
        // For example, a stored count of 3 is written back as 4.
        val newAppOpenCount = appOpenCount + 1
        // save app_open_count to the local storage.
        feSharedPreference.setAllPreferenceTypeInt("app_open_count", newAppOpenCount)

        // 2. check if it is a first time launch and record the launch type
        if (isFirstLaunch) {
            val model = EventModel("Launch_type", "New")
            eventList.add(model)
        } else {
            val model = EventModel("Launch_type", "Existing")
            eventList.add(model)
        }

        // set the notification center ripple flag and a random notification counter
        feSharedPreference.setAllPreferenceTypeBoolean("notification_center_ripple", true)
        // The upper bound is exclusive, so the counter falls in 1 to 9 and is stored as text.
        val randomCount = Random.nextInt(1, 10)
        feSharedPreference.setAllPreferenceTypeString("notificationCounter", randomCount.toString())

        val sessionId = generateSessionId()

        if (sessionId.isNotEmpty()) {
            feSharedPreference.setAllPreferenceTypeString("sessionId", sessionId)
        } else {
            feSharedPreference.setAllPreferenceTypeString("sessionId", generateSessionId())
        }

        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
        startActivity(intent)
        // Removes the splash screen from the back stack, so pressing Back on HomeActivity does not
        // return here.
        finish()
    }
    private fun generateSessionId(): String {

        // Returns a random version-4 UUID in its 36-character string form, new on each call.
        return UUID.randomUUID().toString()
    }

}
