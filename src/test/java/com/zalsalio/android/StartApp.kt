package com.zalsalio.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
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
        println("application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var controller: ActivityController<out Activity>? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            println("starting: ${type.name}")
            controller = Robolectric.buildActivity(type, intent).setup()
            settle()
            intent = shadowOf(controller.get()).nextStartedActivity
        }
        var shown = controller!!.get()
        val opened = mutableListOf<ActivityController<out Activity>>(controller)
        report(shown)
        // -Dstart.taps="Economy;Quarterly growth": taps each visible text in turn, as a user would ("@id" taps the
        // view with that id); "hint=value" or "@id=value" types value into that field; "back" presses Back.
        for (step in System.getProperty("start.taps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }) {
            println("tap: $step")
            val views = (top(shown)?.let { all(it) } ?: emptyList()) + all(shown.window.decorView)
            val name = step.substringBefore("=")
            val id = if (name.startsWith("@")) shown.resources.getIdentifier(name.drop(1), "id", shown.packageName) else 0
            val found = if (step == "back") null else views.first { onScreen(it) && if (id != 0) it.id == id else if (step.contains("=")) it is EditText && it.hint?.toString()?.contains(name) == true else it is TextView && it.text.toString().contains(step) }
            if (step == "back") {
                @Suppress("DEPRECATION") shown.onBackPressed()
            } else if (step.contains("=")) {
                (found as EditText).apply { requestFocus() }.setText(step.substringAfter("="))
            } else {
                var view: View? = found
                while (view != null && !view.hasOnClickListeners() && !view.isClickable) view = view.parent as? View
                view!!.performClick()
            }
            settle(shown)
            var next = shadowOf(shown).nextStartedActivity
            while (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                println("starting: ${type.name}")
                val controller = Robolectric.buildActivity(type, next).setup()
                opened += controller
                shown = controller.get()
                settle(shown)
                next = shadowOf(shown).nextStartedActivity
            }
            // A screen that finished gives the one under it back.
            while (shown.isFinishing && opened.size > 1) {
                opened.removeAt(opened.size - 1)
                shown = opened.last().pause().resume().get()
                println("back to: ${shown.javaClass.name}")
                settle(shown)
            }
            report(shown)
        }
        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    /** Runs the main looper, with its clock, while the app's background work (network, database) answers; drawing [shown] lets drawers slide. */
    private fun settle(shown: Activity? = null) {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown?.window?.decorView?.takeIf { it.width > 0 }?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
            Thread.sleep(50)
        }
    }

    private fun report(shown: Activity) {
        println("activity: ${shown.javaClass.name}")
        if (shown is FragmentActivity) fragments(shown.supportFragmentManager.fragments, "  ")
        println("texts: " + texts(shown.window.decorView).joinToString(" | "))
        top(shown)?.let { texts(it) }?.takeIf { it.isNotEmpty() }?.let { println("top screen texts: " + it.joinToString(" | ")) }
    }

    /** The view of the last screen the activity added over the others, if it added any. */
    private fun top(shown: Activity): View? = (shown as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }?.view

    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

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
