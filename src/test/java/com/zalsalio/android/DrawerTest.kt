package com.zalsalio.android

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.chip.Chip
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.moengage.pushbase.MoEPushHelper
import com.zalsalio.android.about_us.view.AboutUsFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.activity.splash.SplashActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.bookmark.view.BookmarkFragment
import com.zalsalio.android.bookmark.viewmodel.BookmarkViewModel
import com.zalsalio.android.contact_us.view.ContactUsFragment
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.view.HomeList
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.moengage.CustomPushMessageListener
import com.zalsalio.android.notification_frag.view.NotificationFragment
import com.zalsalio.android.texttospeech.TextToSpeechManager
import com.zalsalio.android.topics.view.TopicsFragment
import com.zalsalio.android.topics.viewmodel.TopicsViewModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.webview.view.WebViewFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import standin.server.StandInServer

/** Saves, settings, topics, notifications, push, text-to-speech and the other drawer screens (app-jobs §2: 8, 20-24, 36-38, 40, 44, 45). */
class DrawerTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs by lazy { FESharedPreference(app) }
    private lateinit var home: HomeActivity
    private val data by lazy { JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject }

    @Before
    fun freshData() {
        StandInServer.start().reset()
        forgetActivities()
    }

    /** AppCompat keeps every live activity in a static set across tests and recreates them all when the night mode
     *  changes; activities of earlier tests (their looper gone) must not be among them. */
    @After
    fun forgetActivities() = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }

    /** As the launcher does: SplashActivity counts the open, sets the notification ripple and starts HomeActivity. */
    private fun start(): HomeActivity = launch(shadowOf(splash().get()).nextStartedActivity)
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup()

    private fun launch(intent: Intent? = null): HomeActivity {
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        return home
    }

    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    /** The app restarts HomeActivity itself (night mode) or a push tap starts it. */
    private fun restarted() = launch(shadowOf(home).nextStartedActivity)

    private fun screen(): Fragment = home.supportFragmentManager.findFragmentById(R.id.container)!!
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    private fun tap(v: View) { v.performClick(); settle() }
    private fun tap(id: Int) = tap(view<View>(id))
    private fun tapBar(id: Int) = tap(home.findViewById<View>(id))
    private fun rows(id: Int) = view<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
    private fun title(row: View) = row.findViewById<TextView>(R.id.tvTitle).text.toString().trim()
    private fun savedCount() = home.findViewById<TextView>(R.id.tvSavedCount).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
    private fun rowOf(v: View): View = if (v.parent is RecyclerView) v else rowOf(v.parent as View)
    private fun feed() = (screen() as HomeFragment).childFragmentManager.fragments.first { it is HomeList }.requireView()
    private val firstPost by lazy { data.getAsJsonArray("posts")[0].asJsonObject["id"].asString }
    /** HomeActivity opens a pushed story only for an id of 6 to 9 digits, as the site's are. */
    private val pushedPost by lazy { data.getAsJsonArray("posts").map { it.asJsonObject["id"].asString }.first { it.matches(Regex("\\d{6,9}")) } }
    private fun postTitle(id: String) = data.getAsJsonArray("posts").map { it.asJsonObject }.first { it["id"].asString == id }["title"].asString

    /** Saves (job 8): a story saved from the feed shows in Saves with the count on the bar; removing it clears both. */
    @Test
    fun savedStoryShowsInSavesWithTheBadgeAndRemovingClearsBoth() {
        start()
        val icon = feed().findViewById<View>(R.id.ivBookmark)
        val headline = title(rowOf(icon))
        tap(icon)
        assertEquals("1", savedCount())

        tapBar(R.id.bookmarkLayout)
        assertTrue(screen() is BookmarkFragment)
        assertEquals(listOf(headline), rows(R.id.rvArticles).map { title(it) })

        tap(rows(R.id.rvArticles)[0].findViewById<View>(R.id.ivBookmark))
        assertEquals(0, view<RecyclerView>(R.id.rvArticles).adapter!!.itemCount)
        assertEquals(View.VISIBLE, view<View>(R.id.tvNoArtcle).visibility)
        assertEquals("", savedCount())
    }

    /** A story saved twice is kept once. */
    @Test
    fun savingTheSameStoryTwiceKeepsOneEntry() {
        start()
        tapBar(R.id.bookmarkLayout)
        val saves = ViewModelProvider(screen())[BookmarkViewModel::class.java]
        val story = Item(id = firstPost, headline = postTitle(firstPost))
        saves.insertBookmark(story)
        saves.insertBookmark(story)
        settle()
        assertEquals(listOf(postTitle(firstPost)), rows(R.id.rvArticles).map { title(it) })
        assertEquals("1", savedCount())
    }

    /** Settings (job 20): night mode and text size from the drawer change what shows and hold after the restart. */
    @Test
    fun nightModeAndTextSizeChangeTheScreensAndHoldAfterTheRestart() {
        start()
        tapBar(R.id.bookmarkLayout)
        tap(R.id.textbig)
        assertEquals("20", prefs.getAllPreferenceTypeString("setting_font_size"))
        tap(R.id.switchNightMode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        restarted()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, home.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        tapBar(R.id.bookmarkLayout)
        assertTrue(view<com.google.android.material.switchmaterial.SwitchMaterial>(R.id.switchNightMode).isChecked)
        val selected = home.getColor(R.color.textsize_selected)
        assertEquals(selected, view<TextView>(R.id.textbig).currentTextColor)
        assertEquals(home.getColor(R.color.white), view<TextView>(R.id.textnormal).currentTextColor)
    }

    /** Topics (job 21): on the topics screen a push opens, unfollowing and following a topic change the user categories. */
    @Test
    fun followingATopicChangesTheUserCategories() {
        start()
        launch(Intent(app, HomeActivity::class.java).putExtra("from", "customize_tab_section"))
        assertTrue(screen() is TopicsFragment)
        fun chips() = (0 until view<ViewGroup>(R.id.llListTopics).childCount)
            .map { view<ViewGroup>(R.id.llListTopics).getChildAt(it).findViewById<Chip>(R.id.chip) }
        val chip = chips().first()
        val topic = (screen() as TopicsFragment).menuRoot!!.customize_User_Topics!![chip.tag as Int]
        val repository = ViewModelProvider(screen())[TopicsViewModel::class.java].feRepository
        fun followed() = listOf(runBlocking { repository.getUserCategoriesAsync() }.map { it.title }.contains(topic),
            prefs.getAllPreferenceTypeString("user_categories").split(",").contains(topic))
        if (chip.text == "Follow") tap(chip)
        tap(chip)
        assertEquals("Follow", chip.text)
        assertEquals(listOf(false, false), followed())
        tap(chip)
        assertEquals("Following", chip.text)
        assertEquals(listOf(true, true), followed())
        launch(Intent(app, HomeActivity::class.java).putExtra("from", "customize_tab_section"))
        assertEquals("Following", chips().first { it.tag == chip.tag }.text)
    }

    /** Notification centre (job 36): the bell lists the stand-in's notifications, newest first, and clears the ripple. */
    @Test
    fun notificationCentreListsTheNotifications() {
        start()
        tapBar(R.id.bookmarkLayout)
        assertEquals(View.VISIBLE, view<View>(R.id.count_parent).visibility)
        tap(R.id.ivNotifications)
        assertTrue(screen() is NotificationFragment)
        val newest = data.getAsJsonArray("notifications").map { it.asJsonObject }.maxBy { it["at"].asString }["post"].asString
        assertEquals(postTitle(newest), rows(R.id.rv_notifications)[0].findViewById<TextView>(R.id.title).text.toString())
        val list = view<RecyclerView>(R.id.rv_notifications)
        list.scrollToPosition(list.adapter!!.itemCount - 1); settle()
        assertEquals(data.getAsJsonArray("notifications").size(), list.adapter!!.itemCount)
        assertFalse(prefs.getAllPreferenceTypeBoolean("notification_center_ripple", true))
    }

    /** With no notifications the centre shows an empty list, and no spinner stays. */
    @Test
    fun anEmptyNotificationListShowsNoRows() {
        StandInServer.start().data().add("notifications", JsonArray())
        start()
        tapBar(R.id.bookmarkLayout)
        tap(R.id.ivNotifications)
        assertTrue(rows(R.id.rv_notifications).isEmpty())
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
    }

    private fun push(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }
    private fun articlePush() = push("gcm_title" to "Breaking", "gcm_alert" to postTitle(pushedPost), "post_type" to "article", "post_id" to pushedPost)

    /** As the SDK does on a tap: the registered listener gets the payload, and HomeActivity starts where it says. */
    private fun tapPush(payload: Bundle) {
        MoEPushHelper.getInstance().messageListener.onNotificationClick(home, payload)
        restarted()
    }

    /** Push (job 37): an article push is shown, and its tap opens HomeActivity on that article. */
    @Test
    fun anArticlePushIsShownAndItsTapOpensTheArticle() {
        start()
        val payload = articlePush()
        assertTrue(MoEPushHelper.getInstance().messageListener is CustomPushMessageListener)
        MoEPushHelper.getInstance().handlePushPayload(app, payload)
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
        assertTrue(prefs.getAllPreferenceTypeBoolean("notification_center_ripple"))

        tapPush(payload)
        assertTrue(screen() is ArticleDetailFragment)
        assertEquals(pushedPost, screen().requireArguments().getString("post_id"))
    }

    /** With notifications switched off (the drawer's switch follows the system setting) a push shows nothing. */
    @Test
    fun aPushWithNotificationsSwitchedOffShowsNothing() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        start()
        tapBar(R.id.bookmarkLayout)
        assertFalse(prefs.getAllPreferenceTypeBoolean("notification_on_off", true))
        MoEPushHelper.getInstance().handlePushPayload(app, articlePush())
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
    }

    /** Text-to-speech (job 38): on an article (opened from a push) the voice button reads it aloud in the mini player; play/stop stops it. */
    @Test
    fun textToSpeechStartsAndStopsOnAnArticle() {
        start()
        tapPush(articlePush())
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // the speech engine is bound (no engine service here)
        // No idling between the taps: the stand-in engine reports each utterance done at once.
        view<View>(R.id.tts_parent_layout).performClick()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.tts_music_player).visibility)
        assertEquals(postTitle(pushedPost), tts.spokenTextList.first { it.isNotBlank() }.trim())
        assertTrue(TextToSpeechManager.getInstance().isSpeaking)

        home.findViewById<View>(R.id.play_stop).performClick()
        assertFalse(TextToSpeechManager.getInstance().isSpeaking)
        assertTrue(tts.isStopped)
    }

    /** Contact, about (jobs 23, 24) and privacy (job 40) open from the drawer. */
    @Test
    fun contactAboutAndPrivacyPagesOpen() {
        start()
        tapBar(R.id.bookmarkLayout)
        tap(R.id.tvContactUs)
        assertTrue(screen() is ContactUsFragment)
        home.onBackPressed(); settle()
        tap(R.id.tvAboutUs)
        assertTrue(screen() is AboutUsFragment)
        assertEquals(app.getString(R.string.about_us_message), view<TextView>(R.id.tvAboutUs).text.toString())
        home.onBackPressed(); settle()
        tap(R.id.tvPrivacyPolicy)
        assertTrue(screen() is WebViewFragment)
        assertEquals(prefs.getAllPreferenceTypeString("privacy_policy_url"), shadowOf(view<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
    }

    /** Welcome tour (job 45) on the first start only; notification prompts (job 44): the permission at start, and
     *  at the third open, back from an article offers the app's notification settings. */
    @Test
    fun welcomeTourAndNotificationPrompts() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        repeat(2) { splash() }
        start()
        assertNotNull(tourOf(home.window.decorView))
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).lastRequestedPermission.requestedPermissions[0])

        tapPush(articlePush())
        assertEquals(null, tourOf(home.window.decorView))
        home.onBackPressed(); settle()
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.enable_button))
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(home).nextStartedActivity.action)
    }

    private fun tourOf(v: View): TapTargetView? = v as? TapTargetView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { tourOf(g.getChildAt(it)) } }
}
