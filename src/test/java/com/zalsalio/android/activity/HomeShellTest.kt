/*
 * Tests that start the app as its launcher entry does and check the home shell: menu tabs from the
 * server and then from Room, bottom-bar screens, drawer sections and a notification link. launch
 * follows each started activity until none remains, settling after each one. settle advances the
 * main looper in 100 ms steps with real sleeps between them, and can draw an activity so its
 * drawer slides. shown reads the fragment in the container, and texts gathers the trimmed text of
 * visible views.
 */
package com.zalsalio.android.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.zalsalio.android.AppTestBase
import com.zalsalio.android.R
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.bookmark.view.BookmarkFragment
import com.zalsalio.android.databinding.ItemSectionRecyclerviewBinding
import com.zalsalio.android.e_paper.view.EPaperFragment
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.stocks.view.StocksFragment
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer
import java.time.Duration

/** The HomeActivity shell, started as the app starts it: Splash, then Home with the stand-in's menu. */
@Config(qualifiers = "w411dp-h891dp")
class HomeShellTest : AppTestBase() {

    /**
     * A getter, so it reads the current application on every use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun firstLaunchStoresTheMenuAndTheNextLaunchReadsItFromRoom() {
        assertTrue(texts(launch()).containsAll(listOf("Economy", "Technology")))
        // The stored single-post URL must start with http after the first launch.
        assertTrue(FESharedPreference(app).getAllPreferenceTypeString("single_post_url").startsWith("http"))
        // With the server stopped, a second launch can get its menu only from what the first one
        // stored.
        StandInServer.stop()
        try {
            // The stand-in is gone: the tabs can only come from the menu stored in Room.
            assertTrue(texts(launch()).containsAll(listOf("Economy", "Technology")))
        } finally {
            // In finally, so later tests find the server running even when the assertion fails.
            StandInServer.start()
        }
    }

    @Test
    fun eachBottomTabShowsItsScreen() {
        val home = launch()
        val bar = home.binding.mainContent
        for ((tab, screen) in listOf(bar.bookmarkLayout to BookmarkFragment::class.java, bar.stocksLayout to StocksFragment::class.java,
                bar.epaperLayout to EPaperFragment::class.java, bar.homeLayout to HomeFragment::class.java)) {
            // The bottom tabs are clicked in list order, and home comes last, so the check does
            // not only see the first screen.
            tab.performClick()
            settle()
            assertTrue(screen.isInstance(shown(home)))
        }
        bar.settingsLayout.performClick()
        // Passing home makes settle draw the activity, which lets the drawer finish sliding before
        // isDrawerOpen is read.
        settle(home)
        assertTrue(home.binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        assertTrue(texts(home.binding.drawerContent.rvCategories).containsAll(listOf("Economy", "Videos", "Horoscope")))
    }

    @Test
    fun aDrawerSectionOpensItsScreen() {
        val home = launch()
        for ((name, screen) in listOf("Economy" to ArticleListFragment::class.java, "Markets" to SideSectionedArticleList::class.java)) {
            // The drawer is opened again on each pass, because choosing a section must close it
            // (checked below).
            home.binding.mainContent.settingsLayout.performClick()
            settle(home)
            val rows = home.binding.drawerContent.rvCategories
            (0 until rows.childCount).map { ItemSectionRecyclerviewBinding.bind(rows.getChildAt(it)) }
                .first { it.tvMenuItem.text.toString() == name }.itemClick.performClick()
            // Settles with drawing, so the drawer's close can run before it is checked.
            settle(home)
            assertTrue(screen.isInstance(shown(home)))
            assertTrue(!home.binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        }
    }

    @Test
    fun aNotificationForAnArticleOpensThatArticle() {
        // A normal launch first, then a second HomeActivity built directly with the notification
        // extras.
        launch()
        val intent = Intent(app, HomeActivity::class.java)
            .putExtra("from", "notification_type").putExtra("post_type", "article").putExtra("post_id", "1001001")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        val article = shown(home)
        assertTrue(article is ArticleDetailFragment)
        // The post id reaches the article screen as a fragment argument.
        assertEquals("1001001", article!!.requireArguments().getString("post_id"))
    }

    /** Starts the app from its launcher entry and follows the activities it starts; returns the HomeActivity. */
    private fun launch(): HomeActivity {
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        // Stops once the last activity started nothing, because nextStartedActivity is then null.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            // Reads the activity that this one started; null ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        // The cast throws if the chain ends on anything other than HomeActivity.
        return activity as HomeActivity
    }

    /** Runs the main looper while background work lands; drawing [shown] lets its drawer slide open. */
    private fun settle(shown: Activity? = null) = repeat(60) {
        // 60 steps give 6 s of looper time and 3 s of real sleep in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Drawing runs the frame work that moves the drawer's slide along; it is skipped when no
        // activity is given.
        shown?.window?.decorView?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        Thread.sleep(50)
    }

    /**
     * Null when nothing sits in the container.
     */
    private fun shown(home: HomeActivity): Fragment? = home.supportFragmentManager.findFragmentById(R.id.container)

    private fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Trimmed, but empty TextViews still add empty strings.
        view is TextView -> listOf(view.text.toString().trim())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
