package android.wl.paidlib

import android.wl.paidlib.activitydesgin.grid.HomeCollectionActivity
import app.data.AppConfig
import app.data.Preferences2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BootAndHomeTest : EpaperTestBase() {

    @Test
    fun startLoadsTheAppsConfigSetsUpTheViewerAndOpensTheHome() {
        val home = boot()
        assertEquals(HomeCollectionActivity::class.java.name, home.component!!.className)
        assertEquals("zalsalio-press", AppConfig.getInstance().publisherSlug)
        assertEquals("Zalsalio E-Paper", Preferences2(app).readString("rw_epaper.app.name.pref"))
        val viewer = app.getSharedPreferences("viewerlib", 0)
        assertEquals("https://api.newsshelf.example/v2/", viewer.getString("guestGetApiBase", null))
        assertEquals("false", viewer.getString("login", null))
    }

    @Test
    fun homeShowsTheCollectionsAsTabsWithTheirTitles() {
        val activity = launch(HomeCollectionActivity::class.java, boot())
        waitFor("the collections") { shows(activity, "The Morning Ledger") }
        assertTrue(shows(activity, "Newspapers"))
        assertTrue(shows(activity, "Magazines & more"))
        assertTrue(shows(activity, "City Supplement"))
        assertTrue(shows(activity, "Weekend Review"))
    }
}
