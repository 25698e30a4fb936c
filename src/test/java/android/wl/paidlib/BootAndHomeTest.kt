/*
 * Robolectric tests that start the e-paper part from the host shell and check the home screen. The
 * first test checks that, after ConfigActivity loads, the publisher slug, app name and viewer
 * preferences are set and the home collection screen opens. The second checks that collection and
 * volume titles show, and show again after the activity is recreated.
 */
package android.wl.paidlib

import android.content.Intent
import android.wl.paidlib.activity.ConfigActivity
import android.wl.paidlib.activitydesgin.grid.HomeCollectionActivity
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.util.FESharedPreference
import app.data.AppConfig
import app.data.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class BootAndHomeTest : EpaperTestBase() {

    @Test
    fun theEpaperTabOfALoggedInReaderLoadsTheAppsConfigSetsUpTheViewerAndOpensTheHome() {
        // The host's logged-in flag must be set before HomeActivity is built.
        FESharedPreference(app).setAllPreferenceTypeBoolean("is_user_logged_in", true)
        val shell = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Drains every intent HomeActivity started during setup, so the next nextStarted call
        // returns the one the click below produces.
        while (nextStarted() != null) { }
        shell.binding.mainContent.epaperLayout.performClick()
        // Runs ConfigActivity with the intent the click started. It loads the config off the main
        // thread, so the test must wait for the home screen.
        launch(ConfigActivity::class.java, nextStarted()!!)
        var home: Intent? = null
        // The lambda stores each polled intent in home, and waitFor stops at the first non-null
        // one.
        waitFor("the e-paper home to open") { home = nextStarted(); home != null }
        assertEquals(HomeCollectionActivity::class.java.name, home!!.component!!.className)
        assertEquals("zalsalio-press", AppConfig.getInstance().publisherSlug)
        assertEquals("Zalsalio E-Paper", Preferences(app).readString("rw_epaper.app.name.pref"))
        val viewer = app.getSharedPreferences("viewerlib", 0)
        assertEquals("https://api.newsshelf.example/v2/", viewer.getString("guestGetApiBase", null))
        // The viewer preferences store "false" as text, so the assertion compares strings rather
        // than a boolean.
        assertEquals("false", viewer.getString("login", null))
    }

    @Test
    fun homeShowsTheCollectionsAsTabsWithTheirTitles() {
        // boot runs the whole start sequence and returns the intent for the home screen, which is
        // then built directly.
        val controller = Robolectric.buildActivity(HomeCollectionActivity::class.java, boot()).setup()
        val activity = controller.get()
        waitFor("the collections") { shows(activity, "The Morning Ledger") }
        assertTrue(shows(activity, "Newspapers"))
        assertTrue(shows(activity, "Magazines & more"))
        assertTrue(shows(activity, "City Supplement"))
        assertTrue(shows(activity, "Weekend Review"))
        // turned, the system recreates the pages, and each keeps its volumes
        val turned = controller.recreate().get()
        // The recreated activity reloads its pages, so both a collection title and a volume title
        // are awaited again.
        waitFor("the volumes again") { shows(turned, "Weekend Review") && shows(turned, "The Morning Ledger") }
    }
}
