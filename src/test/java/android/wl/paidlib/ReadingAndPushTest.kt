/*
 * Covers reading an owned issue, the last-reads history, the subscription list, a title-promotion
 * push, and the cipher used for offline copies. The first two tests call boot() and login(), then
 * read the screens through waitFor and shows. The push test feeds an Intent straight into
 * PushListenerService and inspects the posted notification through Robolectric shadows. The cipher
 * test does not start the app at all.
 */
package android.wl.paidlib

import android.content.Intent
import android.view.View
import android.wl.paidlib.activity.LastReadActivity
import android.wl.paidlib.activity.MySubscriptionsActivity
import android.wl.paidlib.activity.TitleDescriptionActivity
import android.wl.paidlib.activity.VolumeActivity
import android.wl.paidlib.activitydesgin.grid.HomeCollectionActivity
import android.wl.paidlib.awsPush.PushListenerService
import app.content.Crypto
import com.android.viewerlib.ViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class ReadingAndPushTest : EpaperTestBase() {

    @Test
    fun anOwnedIssueOpensInTheViewerAndThenShowsInLastReadsUntilDeleted() {
        // Home is kept as a controller built from the intent boot() returns, so it can be paused
        // and resumed after the viewer has opened.
        val home = Robolectric.buildActivity(HomeCollectionActivity::class.java, boot()).setup()
        login("ravi@example.com", "Ravi@1234")
        val issue = launch(VolumeActivity::class.java, Intent(app, VolumeActivity::class.java).putExtra("volume_id", "300102"))
        waitFor("the read button") { issue.findViewById<View>(R.id.btn_pdf).isShown }
        issue.findViewById<View>(R.id.btn_pdf).performClick()
        // The viewer is launched from the intent that the btn_pdf tap started.
        val viewer = launch(ViewerActivity::class.java, nextStarted()!!)
        waitFor("the issue's name") { shows(viewer, "The Morning Ledger 17 Mar 2025") }
        assertTrue(shows(viewer, "Full issue"))
        // The test relies on this pause and resume, followed by one second of main-looper time,
        // for the last-read menu item to become visible.
        home.pause().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val lastRead = home.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_last_read)
        assertTrue(lastRead.isVisible)
        // Selecting the item starts LastReadActivity, which is then launched from that intent.
        home.get().onOptionsItemSelected(lastRead)
        val reads = launch(LastReadActivity::class.java, nextStarted()!!)
        waitFor("the last reads") { shows(reads, "The Morning Ledger 17 Mar 2025") }
        val menu = reads.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
        reads.onOptionsItemSelected(menu.findItem(R.id.menu_lastreads_delete_all))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the empty list") { shows(reads, "No last reads") }
    }

    @Test
    fun mySubscriptionsListsTheTitlesTheUserHolds() {
        boot()
        login("asha@example.com", "Asha@1234")
        // The activity is built before the subscriptions are stored, so the test waits for "3001"
        // in the epaper_subscriptions preferences and then pauses and resumes the activity before
        // expecting the title in its list.
        val controller = Robolectric.buildActivity(MySubscriptionsActivity::class.java).setup()
        waitFor("the kept subscriptions") { app.getSharedPreferences("epaper_subscriptions", 0).getString("titles", "").orEmpty().contains("3001") }
        controller.pause().resume()
        waitFor("the list") { shows(controller.get(), "The Morning Ledger") }
    }

    @Test
    fun aTitlePromotionPushShowsANotificationThatOpensTheTitle() {
        boot()
        // The content extra carries the title id the notification must open.
        val message = Intent().putExtra("message", "The new Weekend Review is out").putExtra("type", "TITLE_PROMOTION").putExtra("content", "3002")
        // startCommand(0, 1) hands the intent to the service synchronously, so the notification
        // can be read without waiting.
        val service = Robolectric.buildService(PushListenerService::class.java, message).create().startCommand(0, 1).get()
        // single() requires exactly one posted notification.
        val notification = shadowOf(service.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals("Zalsalio E-Paper", notification.extras.getString("android.title"))
        // The PendingIntent's saved intent is the activity intent a tap would start.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(TitleDescriptionActivity::class.java.name, open.component!!.className)
        assertEquals("3002", open.getStringExtra("title_id"))
    }

    @Test
    fun offlineCopiesOfEqualAnswersDifferOnDiskAndReadBack() {
        // the cipher and arguments CachedJsonLoader uses for the offline copies
        val crypto = Crypto.getInstance("CRYPTO_PASSWORD_PLACEHOLDER", "CRYPTO_SALT_PLACEHOLDER", ByteArray(16))
        val answer = "{\"status\":true,\"data\":[]}"
        val first = crypto.encrypt(answer)
        val second = crypto.encrypt(answer)
        // Two encryptions of the same text must differ, yet both must decrypt back to the
        // original, so equal answers do not look equal on disk.
        assertTrue(first != second)
        assertEquals(answer, crypto.decrypt(first))
        assertEquals(answer, crypto.decrypt(second))
    }
}
