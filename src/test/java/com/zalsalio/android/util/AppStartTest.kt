/*
 * Checks the splash screen's start work and an upgrade of the Room menu table. The first test
 * builds SplashActivity and reads the open count, session id and next activity. The second
 * rebuilds menu_root as version 2 had it, adds a row and marks the database as version 2.
 * Reopening the database then runs the next upgrade.
 */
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
        // One open on a fresh app gives a count of 1.
        assertEquals(1, preferences.getAllPreferenceTypeInt("app_open_count"))
        assertTrue(preferences.getAllPreferenceTypeString("sessionId").isNotEmpty())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** A menu that version 2 stored without a splash screen survives the upgrade that the next open runs. */
    @Test
    fun aMenuStoredWithoutSplashscreenSurvivesTheUpgradeFromVersionTwo() {
        val app = RuntimeEnvironment.getApplication()
        DatabaseModule.provideDatabase(app).apply {
            openHelper.writableDatabase.apply {
                // The table is dropped so that MIGRATION_1_2 can recreate it in its version 2
                // shape.
                execSQL("DROP TABLE menu_root")
                MIGRATION_1_2.migrate(this)
                execSQL("INSERT INTO menu_root (id) VALUES (1)")
                // Marking version 2 makes the next open run the migrations that follow it.
                version = 2
            }
            // Closed, so the next provideDatabase opens the database again and upgrades it.
            close()
        }
        DatabaseModule.provideDatabase(app).openHelper.readableDatabase.query("SELECT Splashscreen, notificationBottomCard FROM menu_root").use {
            // After the upgrade Splashscreen stays null while notificationBottomCard has a value.
            assertTrue(it.moveToFirst() && it.isNull(0) && !it.isNull(1))
        }
    }
}
