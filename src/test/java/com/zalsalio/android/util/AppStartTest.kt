package com.zalsalio.android.util

import com.zalsalio.android.AppTestBase
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.activity.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: the splash screen counts the open, writes the session and starts home. */
class AppStartTest : AppTestBase() {
    @Test
    fun splashCountsTheOpenWritesTheSessionAndStartsHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val preferences = (RuntimeEnvironment.getApplication() as FEApplication).feSharedPreference
        assertEquals(1, preferences.getAllPreferenceTypeInt("app_open_count"))
        assertTrue(preferences.getAllPreferenceTypeString("sessionId").isNotEmpty())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
