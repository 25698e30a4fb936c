/*
 * Robolectric tests of sign-in and of the shelf, all started through boot. They cover OTP login,
 * the shelf by type, a title's issues, the end of a session the server rejects, and a token passed
 * back by the host app's login screen. Sessions are checked through SessionStore, which reads the
 * same SessionPrefs key the screens write.
 */
package android.wl.paidlib

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.wl.paidlib.activity.LoginActivity
import android.wl.paidlib.activity.ShelfActivity
import android.wl.paidlib.activity.ShelfArchiveActivity
import android.wl.paidlib.activity.ShelfTitleIssuesActivity
import android.wl.paidlib.activity.SsoLoginActivity
import android.wl.paidlib.activity.TitleDescriptionActivity
import android.wl.paidlib.user.UserIdentity
import android.app.Activity
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionPrefs
import model.SessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

class LoginAndShelfTest : EpaperTestBase() {

    @Test
    fun loginWithTheOtpTheServerSentKeepsTheSessionAndTheProfile() {
        boot()
        val screen = launch(SsoLoginActivity::class.java, Intent(app, SsoLoginActivity::class.java))
        // The test turns swLogin on before requesting the OTP for the number entered next.
        screen.findViewById<SwitchCompat>(R.id.swLogin).isChecked = true
        screen.findViewById<EditText>(R.id.etEmail).setText("9000000001")
        screen.findViewById<View>(R.id.btnGetOtp).performClick()
        // Waits until the server has recorded an OTP for the number and the latest dialog has
        // closed, so the request has finished.
        waitFor("the OTP") { StandInServer.start().lastOtp("9000000001") != null && !ShadowDialog.getLatestDialog().isShowing }
        // Types back the exact OTP the server recorded for that number.
        screen.findViewById<EditText>(R.id.etPassword).setText(StandInServer.start().lastOtp("9000000001"))
        screen.findViewById<View>(R.id.btnLogin).performClick()
        // The screen finishing is the signal that login and the profile fetch completed.
        waitFor("the profile") { screen.isFinishing }
        assertTrue(SessionStore.getSessionKey(app) != null)
        // getUserId returns an id only while a session key exists, so this also confirms the key
        // stayed saved.
        assertEquals("501", SessionStore.getUserId(app))
        assertEquals("Asha", SessionPrefs(app).getCurrentUserFirstName())
    }

    @Test
    fun theShelfListsTheUsersTitlesByTypeAndATitlesIssues() {
        boot()
        // The login helper posts the password directly, then stores the returned session key and
        // user id, without going through any screen.
        login("asha@example.com", "Asha@1234")
        val shelf = launch(ShelfActivity::class.java, Intent(app, ShelfActivity::class.java))
        waitFor("the shelf's newspapers") { shows(shelf, "The Morning Ledger") }
        assertTrue(shows(shelf, "Newspapers") && shows(shelf, "Magazines"))
        // viewAllTV starts the issues screen; nextStarted below returns the intent it fired.
        shelf.findViewById<View>(R.id.viewAllTV).performClick()
        val issues = launch(ShelfTitleIssuesActivity::class.java, nextStarted()!!)
        // Waits until the grid adapter holds exactly 12 issues for the chosen title.
        waitFor("the title's issues") { issues.findViewById<GridView>(R.id.gvIssues).count == 12 }
    }

    @Test
    fun aSessionTheServerInvalidatedIsEndedWhenTheShelfOrTheCartLoads() {
        boot()
        // A key the server does not accept, plus a user id, so the test can see both being
        // cleared.
        SessionStore.save(app, "no-such-session")
        SessionPrefs(app).setCurrentUserId("501")
        val archive = launch(ShelfArchiveActivity::class.java, Intent(app, ShelfArchiveActivity::class.java))
        // The archive loads through ShelfTitleLoader, whose error code 1001 sends the
        // session-expired broadcast. The test waits for the stored key to disappear.
        waitFor("the session to end") { SessionStore.getSessionKey(app) == null }
        waitFor("the empty archive") { shows(archive, "No archived publications") }
        // getUserId checks the session key first, so it is null once the key is gone, whatever
        // user id remains stored.
        assertNull(SessionStore.getUserId(app))
        // A rejected key is stored again so the title screen starts with an invalid session too.
        SessionStore.save(app, "no-such-session")
        val title = launch(TitleDescriptionActivity::class.java, Intent(app, TitleDescriptionActivity::class.java).putExtra("title_id", "3001"))
        // The title screen must both close and clear the session again; either alone keeps the
        // wait going.
        waitFor("the title to close and the session to end") { title.isFinishing && SessionStore.getSessionKey(app) == null }
    }

    @Test
    fun theHostAppsLoginHandsItsUserToTheLibrary() {
        boot()
        val login = launch(LoginActivity::class.java, Intent(app, LoginActivity::class.java))
        val host = nextStarted()!!
        // Simulates the host login screen returning RESULT_OK with a UserIdentity extra.
        // LoginActivity must finish and keep the token as the library's session key.
        org.robolectric.Shadows.shadowOf(login).receiveResult(host, Activity.RESULT_OK, Intent().putExtra("_user_identity", UserIdentity("host", "host-token")))
        assertTrue(login.isFinishing)
        assertEquals("host-token", SessionStore.getSessionKey(app))
    }
}
