/*
 * Drives the home activity through its market screens against a local feed server and checks what
 * a user would see. Each test resets the server, launches HomeActivity and then moves through
 * shared helpers. settle() pumps the main looper so network replies land, screen() picks the
 * visible fragment, views() and shown() search its view tree for exact text, and tap() clicks the
 * nearest clickable ancestor. Some tests edit server.data() before a launch to change what the app
 * reads at start. sentUamob() slices the server's uamob records by count to isolate what one step
 * sent.
 */
package com.zalsalio.android

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.astro.view.AstroFragment
import com.zalsalio.android.auto.view.AutoFragment
import com.zalsalio.android.stocks.view.StocksFragment
import com.zalsalio.android.util.FESharedPreference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Markets (app-jobs §2, jobs 32-34 and 41-43): auto, astro, stocks, market widgets, ads, user analytics, update. */
@Config(qualifiers = "w411dp-h891dp")
class MarketsTest : AppTestBase() {
    /**
     * A getter rather than a stored value, so every use of server calls StandInServer.start()
     * again instead of caching one instance.
     */
    private val server get() = StandInServer.start()
    /**
     * Lazy so the preference wrapper is only built once Robolectric's application exists, inside a
     * running test.
     */
    private val prefs by lazy { FESharedPreference(RuntimeEnvironment.getApplication()) }
    /**
     * Replaced by each launch(), so tests that launch twice (token, ads) always read views from
     * the newest activity.
     */
    private lateinit var home: HomeActivity

    @Before
    fun freshData() {
        // Runs before every test and ahead of any launch, so edits made to data() in one test are
        // meant to be cleared before the next.
        server.reset()
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-7") // as a phone has
    }

    private fun launch() {
        // setup() takes the activity through create, start and resume, so the first feed requests
        // are already issued when settle() begins.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
    }

    /**
     * Forty rounds give 4 s of simulated looper time (40 × 100 ms) and about 1 s of real time (40
     * × 25 ms), which lets off-main-thread network calls finish and post their results back.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    /**
     * Takes the last visible fragment as the one on top, and throws NoSuchElementException if none
     * is visible.
     */
    private fun screen(): Fragment = home.supportFragmentManager.fragments.last { it.isVisible }
    /**
     * Lazy pre-order walk, so a parent comes before its children and a search stops at the first
     * match without visiting the rest of the tree.
     */
    private fun views(v: View): Sequence<View> =
        if (v is ViewGroup) sequenceOf(v) + (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else sequenceOf(v)
    private fun shown(text: String) =
        views(screen().requireView()).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }
    private fun tap(v: View) {
        // Walks up from v through its parents to the first view with a click listener, because row
        // text views usually carry none themselves; throws if no ancestor is clickable.
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        settle()
    }

    /** The drawer lists the menu's sections; its items carry the section key. */
    private fun openSection(key: String) =
        tap(views(home.binding.drawerContent.rvCategories).first { it.contentDescription == key })

    /**
     * Drops the first from records, so a count taken just before an action leaves only the records
     * sent after it.
     */
    private fun sentUamob(from: Int) = server.records("uamob").drop(from)

    @Test
    fun autoSectionListsTheAutoFeedAndOpensAStory() {
        launch()
        openSection("expressdrives")
        assertTrue(screen() is AutoFragment)
        // Tapping the feed headline must open the story, and the detail screen must show the same
        // headline.
        tap(shown("Electric car sales double in February")!!)
        assertTrue(screen() is ArticleDetailInfiniteFragment)
        assertTrue(shown("Electric car sales double in February") != null)
    }

    @Test
    fun astroSectionListsTheHoroscopes() {
        launch()
        openSection("astro")
        assertTrue(screen() is AstroFragment)
        assertTrue(shown("Aries") != null && shown("A good day to finish pending work.") != null)
    }

    private fun stocksPage(): WebView {
        launch()
        // The stocks entry lives in the activity's main layout, not in the drawer.
        tap(home.binding.mainContent.stocksLayout)
        // The cast fails the test if the tap opened any screen other than StocksFragment.
        return (screen() as StocksFragment).requireView().findViewById(R.id.webview)
    }

    @Test
    fun aStocksPageLinkToAnArticleOpensTheArticle() {
        val page = stocksPage()
        // Calls the page's WebViewClient directly, as if a link on the stocks page were followed;
        // the URL path ends in an article id.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://www.news-site.example/market/harbor-ports-wins-a-terminal-contract-1100001/")
        settle()
        assertTrue(screen() is ArticleDetailFragment)
        assertTrue(shown("Harbor Ports wins a terminal contract") != null)
    }

    @Test
    fun aStocksPageLinkWithAQueryReloadsThePageWithOneWebviewFlag() {
        val page = stocksPage()
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://www.news-site.example/market/gainers/?exchange=nse")
        settle()
        // The URL already has a query, so the flag is appended with & and added once, not as a
        // second ? part.
        assertEquals("https://www.news-site.example/market/gainers/?exchange=nse&webview=true", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun homeFeedShowsMarketWatchAndTheChosenCitysPrices() {
        launch()
        // The expected index value is read from the same data the server sends; "%.2f" fixes two
        // decimals, so 22000.5 must appear as 22000.50.
        val nifty = server.data()["market"].asJsonObject["indices"].asJsonObject["nifty"].asJsonObject["price"].asDouble
        assertTrue(shown("Nifty") != null && shown("%.2f".format(nifty)) != null)
        assertTrue(shown("₹103.5/LTR") != null) // petrol in Mumbai, the stand-in's first city
        // The city picker is found by id among all Spinners on the screen.
        val cities = views(screen().requireView()).filterIsInstance<Spinner>().first { it.id == R.id.city_box }
        cities.setSelection(1) // Delhi
        settle()
        // Choosing another city must refetch and replace the price on screen.
        assertTrue(shown("₹94.77/LTR") != null)
    }

    @Test
    fun marketWatchShowsAChangeBelowOneWithItsLeadingZero() {
        launch()
        assertTrue(shown("USD") != null && shown("-0.17") != null) // 86.62 against 86.79
    }

    @Test
    fun commodityTokenIsRenewedOnlyOnceTwelveHoursOld() {
        launch() // the first start fetches a token with the menu
        val first = prefs.getAllPreferenceTypeString("commodity_token")
        launch()
        // A relaunch within twelve hours keeps the stored token unchanged.
        assertEquals(first, prefs.getAllPreferenceTypeString("commodity_token"))
        // Ages the fetch time by 13 h (13 × 3,600,000 = 46,800,000 ms), past the twelve-hour
        // limit, so the next launch must fetch a new token.
        prefs.setAllPreferenceTypeLong("tokenFetchTimeStamp", System.currentTimeMillis() - 13 * 3_600_000L)
        launch()
        assertNotEquals(first, prefs.getAllPreferenceTypeString("commodity_token"))
        assertTrue(first.isNotEmpty() && shown("₹103.5/LTR") != null) // the new token is accepted
    }

    @Test
    fun bannersLoadFromTheAdsFeedAndNoneWhereItSwitchesThemOff() {
        launch()
        openSection("astro")
        // A lambda, so after the relaunch it looks up adView again in the new activity's screen
        // instead of holding the old view.
        val top = { screen().requireView().findViewById<ViewGroup>(R.id.adView) }
        assertTrue(views(top()).any { it is AdManagerAdView })
        // Switches ads off for the astro section only, in the data the server will send on the
        // next start.
        server.data()["sections"].asJsonArray.map { it.asJsonObject }.first { it["key"].asString == "astro" }.addProperty("ads", "off")
        launch() // the ads feed is read again at start
        openSection("astro")
        // An empty container means no banner view was added at all.
        assertEquals(0, top().childCount)
    }

    @Test
    fun openingASectionAndAnArticleSendsUamobRecords() {
        launch()
        // Counts the records already sent by the launch, so later checks see only what the section
        // and story sent.
        val before = server.records("uamob").size
        openSection("economy")
        assertTrue(sentUamob(before).any { it["pageInfo"].asJsonObject["sections"].asString == "Economy" })
        val opened = server.records("uamob").size
        tap(shown("Retail inflation cools for the third month")!!)
        // An opened story must be reported with a real story id, not "0".
        assertTrue(sentUamob(opened).any { it["storyId"].asString != "0" })
        val fpuuid = prefs.getAllPreferenceTypeString("fpuuid") // asked for by an earlier push, sent with the later ones
        assertTrue(fpuuid.isNotEmpty() && sentUamob(opened).all { it["userInfo"].asJsonObject["fpuuid"].asString == fpuuid })
    }

    @Test
    fun aMenuWithAHigherVersionCodeShowsTheForceUpdateDialog() {
        server.data()["menu"].asJsonObject["Splashscreen"].asJsonObject.apply {
            // Set above the app's own version code, so the app must treat the menu as asking for
            // an update.
            addProperty("versioncode", 2025031812)
            addProperty("forceupdate", true)
        }
        launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.findViewById<View>(R.id.tvUpdate).isShown)
        // With forceupdate true the later option is hidden, leaving no way past the dialog.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvLater).visibility)
    }
}
