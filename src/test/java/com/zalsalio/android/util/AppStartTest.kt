package com.zalsalio.android.util

import androidx.appcompat.app.AppCompatDelegate
import com.zalsalio.android.AppTestBase
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The manifest's Application starts: Hilt builds the component and injects it before its SDK start runs. */
class AppStartTest : AppTestBase() {
    @Test
    fun applicationBootsWithInjectionDone() {
        val app = RuntimeEnvironment.getApplication() as FEApplication
        // first launch: onCreate stored light mode through the injected preferences
        assertFalse(app.feSharedPreference.getAllPreferenceTypeBoolean("setting_night_mode", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun splashCountsTheOpenWritesTheSessionAndStartsHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val preferences = (RuntimeEnvironment.getApplication() as FEApplication).feSharedPreference
        assertEquals(1, preferences.getAllPreferenceTypeInt("app_open_count"))
        assertTrue(preferences.getAllPreferenceTypeString("sessionId").isNotEmpty())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
