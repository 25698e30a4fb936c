/*
 * Checks the title and issue screens: opening a title from the home list, preview versus
 * subscriber views, the cover tap, owned versus unowned issues, and the end of issue paging. Each
 * test starts with boot() and, where ownership matters, login(). Screens are launched with a
 * title_id or volume_id extra and read through waitFor and shows. Taps are checked by the class
 * name of the next started intent rather than by running the started activity.
 */
package android.wl.paidlib

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.wl.paidlib.activity.AllIssuesActivity
import android.wl.paidlib.activity.TitleDescriptionActivity
import android.wl.paidlib.activity.VolumeActivity
import android.wl.paidlib.activitydesgin.grid.HomeCollectionActivity
import androidx.recyclerview.widget.RecyclerView
import app.content.IssueListFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TitleAndIssueTest : EpaperTestBase() {

    /**
     * Launches a fresh title screen each time, so the guest and subscriber views of the same id
     * are separate activities.
     */
    private fun title(titleId: String) = launch(TitleDescriptionActivity::class.java, Intent(app, TitleDescriptionActivity::class.java).putExtra("title_id", titleId))

    @Test
    fun aTitleOpensFromTheHomeWithItsIssuesAndClips() {
        val home = launch(HomeCollectionActivity::class.java, boot())
        waitFor("the home's titles") { shows(home, "City Supplement") }
        // The tapped row is the first child whose texts contain "City Supplement"; the click
        // starts the title screen, which is launched from that intent.
        val list = home.findViewById<RecyclerView>(R.id.homeEpaperRV)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("City Supplement") }.performClick()
        val screen = launch(TitleDescriptionActivity::class.java, nextStarted()!!)
        // The grid must hold exactly seven previous issues and the clip headline must be shown
        // before the checks run.
        waitFor("the previous issues and clips") { screen.findViewById<GridView>(R.id.prevIssueGridView).count == 7 && shows(screen, "City: weekend markets reopen") }
        assertTrue(shows(screen, "City Supplement"))
        // The first text inside the FancyButton is its label.
        assertEquals("Read", screen.findViewById<mehdi.sakout.fancybuttons.FancyButton>(R.id.btn_pdf).let { texts(it).first() })
    }

    @Test
    fun aPaidTitleIsAPreviewWithPlansUnlessTheUserSubscribes() {
        boot()
        val guest = title("3001")
        waitFor("the latest issue") { shows(guest, "Preview") }
        // A guest sees the preview with the plan price.
        assertTrue(shows(guest, "INR 10.0"))
        login("asha@example.com", "Asha@1234")
        val subscriber = title("3001")
        waitFor("the read status") { shows(subscriber, "Read") && shows(subscriber, "Next due date") }
        // A subscriber gets "Read" and a due date, and the row of subscription buttons is GONE.
        assertEquals(View.GONE, subscriber.findViewById<View>(R.id.ll_subbtns).visibility)
    }

    @Test
    fun aSubscribersTapOnTheCoverOpensTheIssueInTheViewer() {
        boot()
        login("asha@example.com", "Asha@1234")
        val subscriber = title("3001")
        waitFor("the read status") { shows(subscriber, "Read") && shows(subscriber, "Next due date") }
        // Reads started intents until none is left, so the next read returns the intent from the
        // cover tap.
        while (nextStarted() != null) { }
        subscriber.findViewById<View>(R.id.iv_latest_vol_image).performClick()
        // The class is compared by name as a string.
        assertEquals("com.android.viewerlib.ViewerActivity", nextStarted()!!.component!!.className)
    }

    @Test
    fun anIssueTheUserOwnsOffersReadAndAnotherOffersPreviewAndBuy() {
        boot()
        login("ravi@example.com", "Ravi@1234")
        val owned = launch(VolumeActivity::class.java, Intent(app, VolumeActivity::class.java).putExtra("volume_id", "300102"))
        waitFor("the ownership") { owned.findViewById<View>(R.id.btn_pdf).isShown }
        // For ravi, volume 300102 is owned: the read button shows and buy is GONE.
        assertEquals(View.GONE, owned.findViewById<View>(R.id.btn_buy).visibility)
        val other = launch(VolumeActivity::class.java, Intent(app, VolumeActivity::class.java).putExtra("volume_id", "300104"))
        waitFor("the ownership") { other.findViewById<View>(R.id.btn_buy).isShown && other.findViewById<View>(R.id.btn_preview).isShown }
        // Volume 300104 is not owned: buy and preview show, and read is GONE.
        assertEquals(View.GONE, other.findViewById<View>(R.id.btn_pdf).visibility)
        other.findViewById<View>(R.id.btn_preview).performClick()
        assertEquals("com.android.viewerlib.ViewerActivity", nextStarted()!!.component!!.className)
    }

    @Test
    fun allIssuesStopsAskingWhenTheServerHasNoMorePages() {
        boot()
        val all = launch(AllIssuesActivity::class.java, Intent(app, AllIssuesActivity::class.java).putExtra("title_id", "3004").putExtra("title_name", "Young Readers"))
        val grid = all.findViewById<GridView>(R.id.gvIssues)
        waitFor("the first page") { grid.count == 3 }
        // A separate fetcher starts at page 2, after the three issues the screen already shows.
        val fetcher = IssueListFetcher(all).apply { page = 2 }
        fetcher.fetchIssues("3004", 0, 0)
        // Once the fetcher's hasMore turns false, the grid must still hold three issues, so an
        // empty page adds nothing.
        waitFor("the end of the pages") { !fetcher.hasMore }
        assertEquals(3, grid.count)
    }
}
