package com.zalsalio.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import standin.server.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start (README): boots the app as Android does, through its manifest (the Application, then the launcher
 * activity, then what that starts), lets the main looper run, prints the screen it reached and saves a screenshot
 * to target/start-screen.png; -Dstart.taps then taps through the app. Left out of the normal test run; run it with `mvn test -Dtest=StartApp`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp : AppTestBase() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric decodes no media: its player takes any source as a ten-minute track, so episodes and videos play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // A phone has an ANDROID_ID (Robolectric gives none), as the tests that check the analytics records set it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        println("application: ${app.javaClass.name}")
        // The screens opened, each with the intent (and request code) it was started with; the first is the launcher's.
        val opened = mutableListOf<Pair<ActivityController<out Activity>, IntentForResult>>()
        var next: IntentForResult? = IntentForResult(app.packageManager.getLaunchIntentForPackage(app.packageName), -1)
        lateinit var shown: Activity
        // -Dstart.taps="Economy;Quarterly growth": taps each visible text in turn, as a user would (on the dialog on
        // top, if one shows; a title in the overflow menu picks that item; "@id" taps the view with that id);
        // "hint=value" or "@id=value" types value into that field; "back" presses Back.
        for (step in listOf("") + System.getProperty("start.taps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            if (step.isNotEmpty()) {
                tap(shown, step)
                next = shadowOf(shown).nextStartedActivityForResult
            }
            while (next?.intent?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.intent.component!!.className) as Class<Activity>
                println("starting: ${type.name}")
                val under = opened.lastOrNull()?.first?.pause()
                opened += Robolectric.buildActivity(type, next.intent).setup() to next
                under?.stop()
                shown = opened.last().first.get()
                settle(shown)
                next = shadowOf(shown).nextStartedActivityForResult
            }
            // A screen that finished under the top one is gone; when the top one finishes, the one under it comes back,
            // with the result if it asked for one.
            opened.dropLast(1).filter { it.first.get().isFinishing }.forEach { opened.remove(it); it.first.destroy() }
            while (shown.isFinishing) {
                val (done, started) = opened.removeAt(opened.lastIndex)
                done.pause()
                opened.lastOrNull()?.first?.restart()?.let { under ->
                    if (started.requestCode >= 0) shadowOf(under.get()).receiveResult(started.intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
                    shown = under.resume().get()
                    println("back to: ${shown.javaClass.name}")
                }
                done.stop().destroy()
                if (opened.isEmpty()) return println("the app has ended")
                settle(shown)
            }
            report(shown)
        }
        val root = shown.window.decorView
        // The drawing time stands still under Robolectric, so view animations (list rows fading in) never advance:
        // they are ended, as a phone's frames would have run them to their end.
        all(root).forEach { it.clearAnimation() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    /** One step of -Dstart.taps, on [shown] or the dialog over it. */
    private fun tap(shown: Activity, step: String) {
        println("tap: $step")
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val views = if (dialog != null) all(dialog.window!!.decorView) else (top(shown)?.let { all(it) } ?: emptyList()) + all(shown.window.decorView)
        val item = if (dialog == null) menu(shown).firstOrNull { it.second.title.toString() == step } else null
        val name = step.substringBefore("=")
        val id = if (name.startsWith("@")) shown.resources.getIdentifier(name.drop(1), "id", shown.packageName) else 0
        val match = { it: View -> it.isShown && if (id != 0) it.id == id else if (step.contains("=")) it is EditText && it.hint?.toString()?.contains(name) == true else it is TextView && it.text.toString().contains(step) }
        // A view laid out below the fold is scrolled into view first.
        val found = if (step == "back" || item != null) null else views.firstOrNull { onScreen(it) && match(it) } ?: views.first(match).also {
            it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
            settle(shown)
        }
        if (step == "back") {
            @Suppress("DEPRECATION") if (dialog != null) dialog.onBackPressed() else shown.onBackPressed()
        } else if (item != null) {
            item.first.performIdentifierAction(item.second.itemId, 0)
        } else if (step.contains("=")) {
            // "{otp}" is the code that the stand-in's last [sms]/[mail] line printed, as the user reads it off that line.
            val otp = StandInServer.start().records("sms").lastOrNull()?.get("otp")?.asString ?: ""
            (found as EditText).apply { setText(""); requestFocus() }
            // Typed key by key into the focused field, as a keyboard does (the OTP boxes move the focus on).
            step.substringAfter("=").replace("{otp}", otp).forEach { (found.rootView.findFocus() as? EditText ?: found).append("$it") }
        } else {
            // The innermost clickable view takes the tap; a row of a list that is not clickable itself is an item click.
            var view: View = found!!
            while (!view.hasOnClickListeners() && !view.isClickable && view.parent !is AbsListView) view = view.parent as View
            val list = view.parent as? AbsListView
            if (list != null && !view.isClickable) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            else view.performClick()
        }
        settle(shown)
    }

    /** Runs the main looper, with its clock, while the app's background work (network, database) answers; drawing [shown] lets drawers slide. */
    private fun settle(shown: Activity) {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown.window.decorView.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(50)
        }
    }

    private fun report(shown: Activity) {
        println("activity: ${shown.javaClass.name}")
        if (shown is FragmentActivity) fragments(shown.supportFragmentManager.fragments, "  ")
        println("texts: " + texts(shown.window.decorView).joinToString(" | "))
        top(shown)?.let { texts(it) }?.takeIf { it.isNotEmpty() }?.let { println("top screen texts: " + it.joinToString(" | ")) }
        menu(shown).takeIf { it.isNotEmpty() }?.let { println("menu: " + it.joinToString(" | ") { i -> i.second.title }) }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("dialog texts: " + texts(it.window!!.decorView).joinToString(" | ")) }
    }

    /** The items that show in the menus of the action bar (its overflow among them), each with its menu. */
    private fun menu(shown: Activity) = all(shown.window.decorView).filter { it is Toolbar && it.isShown }.flatMap { t -> (t as Toolbar).menu.let { m -> (0 until m.size()).map { m to m.getItem(it) } } }.filter { it.second.isVisible }

    /** The view of the last screen the activity added over the others, if it added any. */
    private fun top(shown: Activity): View? = (shown as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }?.view

    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun fragments(list: List<Fragment>, indent: String) {
        for (f in list.filter { it.isVisible }) {
            println("${indent}fragment: ${f.javaClass.name}")
            fragments(f.childFragmentManager.fragments, "$indent  ")
        }
    }

    private fun texts(view: View): List<String> = when {
        !onScreen(view) -> emptyList()
        view is TextView -> listOf(view.text.toString().trim()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
