package android.wl.paidlib

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.wl.paidlib.activity.ConfigActivity
import android.wl.paidlib.user.UserIdentity
import com.zalsalio.android.AppTestBase
import java.net.HttpURLConnection
import java.net.URL
import model.SessionStore
import org.json.JSONObject
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import app.session.SessionPrefs

/**
 * The e-paper part as the host app starts it: ReadwhereLibrary -> ConfigActivity -> the library's
 * screens, against the stand-in.
 */
abstract class EpaperTestBase : AppTestBase() {
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun resetStandIn() {
        StandInServer.start().reset()
    }

    /** Runs the main looper until [check] holds; requests and parsing run on their own threads. */
    fun waitFor(what: String, check: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    fun <T : Activity> launch(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    /** The host app's E-paper tab: the library starts, loads the config, and opens its home. */
    fun boot(): Intent {
        ReadwhereLibrary.getInstance().initialize(app, "YOUR_APP_ID", Activity::class.java)
        ReadwhereLibrary.getInstance().settings(true)
        ReadwhereLibrary.getInstance().start(UserIdentity("", ""))
        launch(ConfigActivity::class.java, nextStarted()!!)
        var home: Intent? = null
        waitFor("the e-paper home to open") { home = nextStarted(); home != null }
        return home!!
    }

    /** Logs in at the stand-in by password and keeps the session, as SsoLoginActivity does. */
    fun login(email: String, password: String) {
        val c = URL("https://api.newsshelf.example/v2/user/account/login/").openConnection() as HttpURLConnection
        c.doOutput = true
        c.outputStream.use { it.write("email=$email&password=$password".toByteArray()) }
        val data = JSONObject(c.inputStream.reader().readText()).getJSONObject("data")
        SessionStore.save(app, data.getString("session_key"))
        SessionPrefs(app).setCurrentUserId(data.getString("user_id"))
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else listOf()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }
}
