/*
 * Checks the podcast, video, live-TV, photo and web-story screens by launching HomeActivity,
 * navigating through the drawer or home feed, and reading the resulting fragment's views. row()
 * and openSection() scroll a RecyclerView until a row shows a given label, then tap it, while
 * settle() advances the main looper and gives background work real time. Screens that start their
 * own activity are rebuilt from the intent the home activity started, because Robolectric records
 * a started activity rather than running it. Playback is observed through ShadowMediaPlayer hooks
 * and the JavaScript URLs playerReady() captures, and downloads through DownloadManager queries.
 */
package com.zalsalio.android

import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.graphics.drawable.VectorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.audio.view.AllShowDetail
import com.zalsalio.android.audio.view.AllShowsFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.photo_list.view.PhotoListFragment
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.video_list.view.VideoListFragment
import com.zalsalio.android.webstories.view.WebStoriesFragment
import com.zalsalio.android.webstories.view.WebStoriesListFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.util.DataSource

/** Podcasts, videos, live TV, photos and web stories (app-jobs §2, jobs 25-31) against the stand-in's feeds. */
@Config(qualifiers = "w411dp-h891dp")
class MediaTest : AppTestBase() {
    /**
     * Set by every launch(); the helpers below read the current screen through it.
     */
    private lateinit var home: HomeActivity
    /**
     * Base of audio file URLs; tests append a file name such as 1091.wav to match what the feed
     * points the player at.
     */
    private val media = "https://socialapps.newsportal.example/media/"
    /**
     * Base of image URLs; a size folder and file name are appended, as in
     * 800x600/photo-1061-2.png.
     */
    private val images = "https://socialapps.newsportal.example/img/"

    private fun launch(): HomeActivity {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        return home
    }

    /**
     * Forty rounds give 4 s of simulated looper time and about 1 s of real time, so background
     * loads can finish and post results to the main thread.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(25)
    }

    private fun screen(): Fragment = home.supportFragmentManager.fragments.last { it.isVisible }
    /**
     * Looks only inside the topmost visible fragment, so an id repeated on an older screen below
     * is never matched.
     */
    private fun <T : View> view(id: Int): T = screen().requireView().findViewById(id)
    /**
     * Clicks v itself, unlike the parent walk in MarketsTest, so callers must pass the view that
     * holds the listener.
     */
    private fun tap(v: View) { v.performClick(); settle() }
    /**
     * Only rows currently attached to the list, not every adapter item; row() scrolls when a row
     * may be off screen.
     */
    private fun rows(list: RecyclerView) = list.children.toList()
    /**
     * Null when the row has no view with that id, so rows of another layout never match a label.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)?.text?.toString()

    /** The row of a list that shows [label] in its [id] view, scrolling the list to it. */
    private fun row(list: RecyclerView, id: Int, label: String): View {
        // Scrolls to each position in turn and gives layout 50 ms, because a view holder only
        // exists for positions the list has laid out.
        for (p in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(p)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list.findViewHolderForAdapterPosition(p)?.itemView?.takeIf { text(it, id) == label }?.let { return it }
        }
        // Reached after every position has been checked without a match.
        throw AssertionError("no row shows $label")
    }

    /** A section of the activity drawer, as a tap on "Sections" shows it. */
    private fun openSection(name: String) = tap(row(home.findViewById(R.id.rvCategories), R.id.tvMenuItem, name).findViewById(R.id.item_click))

    /**
     * The system reports the network (the player waits for that), then the player's page calls the app back once
     * the player is ready; returns the JavaScript calls the app makes on the player then.
     */
    private fun playerReady(root: View): List<String> {
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback is told the network is up, using the active network
        // or, when there is none, a new shadow network with id 1.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        shadowOf(Looper.getMainLooper()).idle()
        // The first WebView in a depth-first walk of root is taken as the player's page.
        val web = root.descendants().filterIsInstance<WebView>().first()
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Sends the two page events in the order a real player page would: API ready, then player
        // ready.
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        val calls = mutableListOf<String>()
        val looper = shadowOf(Looper.getMainLooper())
        // Runs queued tasks one at a time, because each JavaScript call overwrites lastLoadedUrl
        // and a single idle() would leave only the last one; repeated URLs in a row are recorded
        // once.
        while (!looper.isIdle) {
            looper.runOneTask()
            shadowOf(web).lastLoadedUrl?.let { if (calls.lastOrNull() != it) calls += it }
        }
        return calls
    }

    private fun View.descendants(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.descendants() } ?: emptySequence())

    @Test
    fun podcastScreenListsEpisodesAndShows() {
        launch()
        openSection("Podcasts")
        assertTrue(screen() is PodcastFragment)
        assertEquals("Money Minute: the policy pause", view<TextView>(R.id.title1).text.toString())
        // Checks the adapter's item count, which includes episodes not yet laid out.
        assertEquals(5, view<RecyclerView>(R.id.rv_latest_episodes).adapter!!.itemCount)
        // Popular shows must appear in the feed's order.
        assertEquals(listOf("Money Minute", "Tech Talk", "Market Close"), rows(view(R.id.rv_popular_show)).map { text(it, R.id.textview) })
    }

    @Test
    fun allShowsOpenAShowWithItsEpisodes() {
        launch()
        openSection("Podcasts")
        tap(view(R.id.viewAllShows))
        assertTrue(screen() is AllShowsFragment)
        val shows = view<RecyclerView>(R.id.rv_allshows)
        assertEquals(listOf("Money Minute", "Tech Talk", "Market Close"), rows(shows).map { text(it, R.id.title) })
        // The second row, Tech Talk, is opened through its list_item view.
        tap(rows(shows)[1].findViewById(R.id.list_item))
        assertTrue(screen() is AllShowDetail)
        // Rows without a title view are other row kinds and are left out, so only episodes are
        // compared.
        val episodes = rows(view(R.id.rv_all_shows_detail)).filter { it.findViewById<View>(R.id.title) != null }
        assertEquals(listOf("Tech Talk: batteries made here", "Tech Talk: AI at the corner shop"), episodes.map { text(it, R.id.title) })
    }

    @Test
    fun openingAnEpisodePlaysItsAudio() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects the shadow of each MediaPlayer the app creates, so the test can check how many
        // exist and their state.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // Registers a 600,000 ms duration with no preparation delay for the episode's URL, so
        // preparing it completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media + "1091.wav"), ShadowMediaPlayer.MediaInfo(600_000, 0))
        launch()
        openSection("Podcasts")
        tap(view(R.id.card_view1))
        // Home only records the started intent; building PodcastActivity from it runs the player
        // as the app would.
        val player = Robolectric.buildActivity(PodcastActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        // single() also asserts that exactly one player was created.
        assertEquals(DataSource.toDataSource(media + "1091.wav"), players.single().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.pause).visibility)
        player.findViewById<View>(R.id.pause).performClick()
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.single().state)
    }

    @Test
    fun aLinkInAnEpisodesTextOpensInTheBrowser() {
        launch()
        openSection("Podcasts")
        tap(view(R.id.card_view1))
        val player = Robolectric.buildActivity(PodcastActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        val text = player.findViewById<WebView>(R.id.webview)
        // Calls the description WebView's client as if its link were followed; the app must hand
        // the URL to the system instead of loading it in place.
        shadowOf(text).webViewClient.shouldOverrideUrlLoading(text, "https://www.zalsalio.com/podcast/money-minute/")
        val opened = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.zalsalio.com/podcast/money-minute/", opened.dataString)
    }

    @Test
    fun videoListOpensAVideoAndHandsItsIdToThePlayer() {
        launch()
        openSection("Videos")
        assertTrue(screen() is VideoListFragment)
        val first = rows(view(R.id.rvArticles)).first()
        assertEquals("Explained: what the rate pause means", text(first, R.id.tvTitle))
        // The picture, not the title, opens the video.
        tap(first.findViewById(R.id.ivPicture))
        assertTrue(screen() is VideoFragment)
        assertEquals("Explained: what the rate pause means", view<TextView>(R.id.tvTitle).text.toString())
        // The first call loads the video's id starting at 0.0 seconds.
        assertEquals("javascript:loadVideo('standinvid1',0.0)", playerReady(view(R.id.youtube_player_view)).first())
    }

    @Test
    fun liveTvFloatsMutesAndCloses() {
        launch() // the first start stores the menu's live-TV switch and the home feed's live video
        launch() // the next one plays it in the floating player
        val floating = home.findViewById<View>(R.id.video_player_layout)
        assertEquals(View.VISIBLE, floating.visibility)
        // Only the first two calls are compared: load the live video, then mute it.
        assertEquals(listOf("javascript:loadVideo('standinlive1',0.0)", "javascript:mute()"),
            playerReady(home.findViewById(R.id.youTubePlayerViewHome)).take(2))
        val mute = home.findViewById<ImageView>(R.id.iv_mute_unMute)
        tap(mute)
        // After a tap the button must show the drawable created from R.drawable.unmute.
        assertEquals(R.drawable.unmute, shadowOf(mute.drawable).createdFromResId)
        tap(home.findViewById(R.id.videoPlayerClose))
        assertEquals(View.GONE, floating.visibility)
    }

    @Test
    fun galleryOpensSwipesAndQueuesAPhotoDownload() {
        launch()
        openSection("Photos")
        assertTrue(screen() is PhotoListFragment)
        val first = rows(view(R.id.rvArticles)).first()
        assertEquals("In pictures: the new metro line", text(first, R.id.tvTitle))
        tap(first.findViewById(R.id.ivPicture))
        assertTrue(screen() is NotificationPhotoDetail)
        // The gallery in the feed has three photos.
        assertEquals(3, view<ViewPager2>(R.id.vpPhotos).adapter!!.itemCount)
        // One step forward makes the second of three photos current.
        tap(view(R.id.next))
        assertEquals("2 of 3", view<TextView>(R.id.photo_count).text.toString())
        tap(view(R.id.iv_download))
        val queued = home.getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) else null }.toList()
        }
        // Exactly one download is queued, and it is the second photo, the one on screen.
        assertEquals(listOf(images + "800x600/photo-1061-2.png"), queued)
    }

    @Test
    fun expandedPhotoShowsTheImageAndCloses() {
        val url = images + "800x600/photo-1061-1.png"
        // Opens the expanded image screen directly with only the url extra, without going through
        // a gallery.
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageExpandedActivity::class.java).putExtra("url", url)
        val expanded = Robolectric.buildActivity(ImageExpandedActivity::class.java, intent).setup().get()
        settle()
        val image = expanded.findViewById<ImageView>(R.id.expanded_imageview)
        // Passes only when the image view's drawable is not a VectorDrawable.
        assertTrue(image.drawable !is VectorDrawable)
        expanded.findViewById<View>(R.id.cross).performClick()
        // The cross must finish the activity.
        assertTrue(expanded.isFinishing)
    }

    @Test
    fun webStoriesListAndOpenAStory() {
        launch()
        // The web-stories block is a row of the home feed found by its category label.
        val row = row(home.findViewById(R.id.fe_home_feed), R.id.tv_category, "Web Stories")
        // Tapping the first story in the block opens the full list.
        tap(rows(row.findViewById(R.id.visual_stories_top_recycler_view)).first())
        assertTrue(screen() is WebStoriesListFragment)
        val stories = rows(view(R.id.recycler_view_web_stories))
        assertEquals(listOf("Five ways to cut your electricity bill", "Budget in ten slides", "Gold or bonds? A quick guide"),
            stories.map { text(it, R.id.tv_web_stores) })
        tap(stories.first())
        assertTrue(screen() is WebStoriesFragment)
        // Opening a story loads its page in the screen's WebView.
        assertEquals("https://www.zalsalio.com/web-stories/five-ways-to-cut-your-electricity-bill/",
            shadowOf(view<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun showWithoutEpisodesShowsAnEmptyList() {
        launch()
        openSection("Podcasts")
        tap(view(R.id.viewAllShows))
        // Market Close is a show with no episodes in the feed.
        tap(row(view(R.id.rv_allshows), R.id.title, "Market Close").findViewById(R.id.list_item))
        assertTrue(screen() is AllShowDetail)
        // Counts only episode rows, so the list must hold none.
        assertEquals(0, rows(view(R.id.rv_all_shows_detail)).count { it.findViewById<View>(R.id.title) != null })
        // The loading indicator must be hidden once the empty result arrives.
        assertEquals(View.GONE, view<View>(R.id.progressBar).visibility)
    }

    @Test
    fun episodeWithoutAudioUrlShowsItsDetailsButDoesNotPlay() {
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // as a show's episode list opens the player, for an episode the feed gives no podcast_url
        val intent = Intent(RuntimeEnvironment.getApplication(), PodcastActivity::class.java)
            .putExtra("from", "shows").putExtra("position", 0)
            .putParcelableArrayListExtra("priorityList", arrayListOf(Item(id = "1093", headline = "Money Minute: gold at a high")))
        val player = Robolectric.buildActivity(PodcastActivity::class.java, intent).setup().get()
        settle()
        assertEquals("Money Minute: gold at a high", player.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, player.findViewById<View>(R.id.pause).visibility)
        // A player is still created but never leaves IDLE.
        assertEquals(ShadowMediaPlayer.State.IDLE, players.single().state)
    }

    @Test
    fun photoWithoutImageQueuesNoDownload() {
        launch()
        // a gallery link to a post that has no photos: its one page has no image
        home.addFragment(NotificationPhotoDetail().apply { arguments = bundleOf("post_id" to "1001") })
        settle()
        // With no photos the pager still shows one page.
        assertEquals(1, view<ViewPager2>(R.id.vpPhotos).adapter!!.itemCount)
        tap(view(R.id.iv_download))
        // The download tap must queue nothing.
        assertEquals(0, home.getSystemService(DownloadManager::class.java).query(DownloadManager.Query()).use { it.count })
    }
}
