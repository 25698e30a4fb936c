/*
 * Robolectric tests that start HomeActivity against the data StandInServer serves and check what
 * the home feed, section lists, story pages, tag lists and paywall show. Each test reaches its
 * screen through launch or economy, then alternates taps and scrolls with settle so background
 * answers can land. Assertions read on-screen text through texts, loaded list items through
 * shownIds, and expected titles straight from server.data(). Screens are found by walking the
 * whole fragment tree. Rows are matched by bindingAdapterPosition, so the load-state rows of a
 * ConcatAdapter are never taken for stories.
 */
package com.zalsalio.android

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.article_detail_infinite.view.ArticleDetailInfiniteFragment
import com.zalsalio.android.article_list.adapter.NewsListingAdapter
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.homelist.adapter.HomeFeedTopStoriesAdapter
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.homelist.view.HomeList
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** Reading the news (app-jobs §2, jobs 2-7, 9, 39): the home feed, section lists and story screens, fed by the stand-in. */
@Config(qualifiers = "w411dp-h891dp")
class NewsTest : AppTestBase() {
    /**
     * A getter, so every use calls StandInServer.start() again rather than holding one reference.
     */
    private val server get() = StandInServer.start()
    /**
     * Set only by launch; a helper that reads it before any launch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var home: HomeActivity

    /**
     * Runs after every test. Tests change server.data() in place (the failed-section test rewrites
     * a listing path), so this call sits between them.
     */
    @After
    fun reloadData() = server.reset()

    private fun launch(intent: Intent? = null) {
        // setup() takes the activity through create, start and resume; a null intent builds the
        // default one.
        home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
    }

    /** Runs the main looper while the app's network and database work answers: 4 s, or until [done] (at most 20 s). */
    private fun settle(done: (() -> Boolean)? = null) {
        // Without a condition the loop makes 40 steps of 100 ms looper time. With one it makes up
        // to 160 steps: 16 s of looper time plus 160 × 25 ms = 4 s of real sleep.
        for (i in 0 until if (done == null) 40 else 160) {
            // Moves the paused main looper's clock forward and runs the tasks that fall due,
            // posted results included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // idleFor does not wait for other threads, so this real sleep gives network and
            // database threads time to post their answers.
            Thread.sleep(25)
            // The condition is checked only after a step, so even one that is already true costs
            // 100 ms.
            if (done?.invoke() == true) return
        }
    }

    /**
     * Depth first, with each fragment before its children, starting from the activity's top-level
     * fragments.
     */
    private fun fragments(list: List<Fragment> = home.supportFragmentManager.fragments): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Takes the last visible match in that order. It throws NoSuchElementException when no such
     * fragment is visible.
     */
    private inline fun <reified T : Fragment> screen(): T = fragments().filterIsInstance<T>().last { it.isVisible }

    /**
     * A hidden ViewGroup hides its whole subtree. Texts are not trimmed, so empty TextViews add
     * empty strings.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unlike texts, this keeps hidden views, so views that are not yet shown can still be found.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun title(id: String): String = post(id).get("title").asString
    /**
     * Throws NoSuchElementException when no post has that id; ids are compared as strings.
     */
    private fun post(id: String): JsonObject = server.data().getAsJsonArray("posts").map { it.asJsonObject }.first { it.get("id").asString == id }
    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.rvArticles)
    /**
     * The list's adapter must be a ConcatAdapter, or the cast throws. The ids come from the
     * NewsListingAdapter's snapshot, which holds all loaded items, including those scrolled off
     * screen.
     */
    private fun shownIds(rv: RecyclerView): List<String> =
        (rv.adapter as ConcatAdapter).adapters.filterIsInstance<NewsListingAdapter>().first().snapshot().items.map { it.id }

    /** The Economy tab of the home screen, the section list the top menu opens. */
    private fun economy(): ArticleListFragment {
        launch()
        // Waits for a second tab, because the next line selects index 1. The elvis handles a
        // TabLayout that has not been inflated yet.
        settle { (home.findViewById<TabLayout>(R.id.tabs)?.tabCount ?: 0) > 1 }
        home.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        settle()
        // Chosen by key rather than by visibility, since the tabs can hold several
        // ArticleListFragments at once.
        return fragments().filterIsInstance<ArticleListFragment>().first { it.key == "economy" }
    }

    /** The row that shows item [position] of the list's paged adapter (the load-state rows aside). */
    private fun row(rv: RecyclerView, position: Int): View =
        (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }.first { it.bindingAdapterPosition == position && it.bindingAdapter !is LoadStateAdapter<*> }.itemView

    /**
     * The settle after the click gives the opened screen its 4 s to load.
     */
    private fun tapRow(rv: RecyclerView, position: Int) {
        row(rv, position).performClick()
        settle()
    }

    /**
     * Row 0 of the infinite story list is the page of the story that was tapped.
     */
    private fun storyPage(): View = row(screen<ArticleDetailInfiniteFragment>().requireView().findViewById(R.id.recycler_view), 0)

    /**
     * Every child of the ChipGroup is cast to TextView; any other child type throws.
     */
    private fun chips(page: View) = page.findViewById<ChipGroup>(R.id.topicGroup).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as TextView).text.toString() } }

    @Test
    fun homeFeedShowsTheStandInStories() {
        launch()
        val feed = texts(screen<HomeList>().requireView())
        // The title is the assertion message, so a failure names the missing story.
        for (id in listOf("1021", "1001", "1011", "1061", "1071")) assertTrue(title(id), feed.contains(title(id)))
        // a top story row bound again for a story without a picture shows none, not the last one
        val stories = all(screen<HomeList>().requireView()).filterIsInstance<RecyclerView>().first { it.adapter is HomeFeedTopStoriesAdapter }
        // With no animator, a rebind changes the child views directly, so getChildAt(0) is the
        // rebound row once settle returns.
        stories.itemAnimator = null
        // A lambda, so each call looks the view up again after the rebind.
        val picture = { stories.getChildAt(0).findViewById<ImageView>(R.id.ivPicture) }
        // Images load in the background. The wait ends once a drawable appears, or after the time
        // limit.
        settle { picture().drawable != null }
        // Fails here if the picture never loaded, so the null check below cannot pass only because
        // nothing ever showed.
        assertTrue(picture().drawable != null)
        val first = stories.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString()
        // Maps the shown title back to its post id; this throws if no post carries that title.
        val id = server.data().getAsJsonArray("posts").map { it.asJsonObject }.first { it.get("title").asString == first }.get("id").asString
        (stories.adapter as HomeFeedTopStoriesAdapter).updateData(home, listOf(Item(id = id, headline = "No picture")), null)
        settle()
        assertEquals(null, picture().drawable)
    }

    @Test
    fun sectionListPagesOnScrollAndStopsAtItsEnd() {
        val rv = list(economy())
        // itemCount includes the load-state rows, so each round scrolls to the footer and asks for
        // the next page. Three rounds reach the empty page that ends the list.
        repeat(3) { rv.scrollToPosition(rv.adapter!!.itemCount - 1); settle() }
        // 11 economy stories: the second page holds the last one, and the empty third page ends the list
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005", "1006", "1007", "1008", "1009", "1010", "1100"), shownIds(rv))
        // Checks that the last story is on screen, not only in the adapter's snapshot.
        assertTrue(texts(rv).contains(title("1100")))
    }

    @Test
    fun sectionedMenuListShowsASubSection() {
        launch()
        // The settings entry of the bottom bar opens the side drawer (HomeShellTest checks that it
        // opens).
        home.findViewById<View>(R.id.settingsLayout).performClick()
        settle()
        val drawer = home.findViewById<RecyclerView>(R.id.rvCategories)
        (0 until drawer.childCount).map { drawer.getChildAt(it) }.first { row -> ArrayList<View>().also { row.findViewsWithText(it, "Markets", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .findViewById<View>(R.id.item_click).performClick()
        settle()
        val screen = screen<SideSectionedArticleList>().requireView()
        val tabs = screen.findViewById<TabLayout>(R.id.tabs)
        // Tab labels in their order, read from the sectioned screen's own TabLayout.
        assertEquals(listOf("Stocks", "Commodities"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(texts(screen).contains(title("1023")))
    }

    @Test
    fun storyOpensWithItsBodyTagsAlsoReadAndTheNextStoryOnScroll() {
        val rv = list(economy())
        // Opens the first economy story, id 1001.
        tapRow(rv, 0)
        val page = storyPage()
        assertEquals(title("1001"), page.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The body goes in through loadDataWithBaseURL, and the shadow records the last such call.
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.webView3)).lastLoadDataWithBaseURL.data.contains("Growth for the quarter came in above estimates"))
        assertEquals(listOf("Gdp", "Editors pick"), chips(page))
        assertEquals(3, page.findViewById<RecyclerView>(R.id.also_read_recycler_view).adapter!!.itemCount) // the stand-in's 4, less the first
        val stories = screen<ArticleDetailInfiniteFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Two scrolls to the end of the story pager load the stories that follow.
        repeat(2) { stories.scrollToPosition(stories.adapter!!.itemCount - 1); settle() }
        assertEquals(listOf("1001", "1002", "1003"), screen<ArticleDetailInfiniteFragment>().articleDetailInfiniteAdapter.snapshot().items.take(3).map { it.id })
    }

    @Test
    fun tagOpensItsListAndAStoryThereShowsBodyRelatedStoriesAndTags() {
        tapRow(list(economy()), 0)
        // The first chip is the story's first tag, Gdp.
        storyPage().findViewById<ChipGroup>(R.id.topicGroup).getChildAt(0).performClick()
        settle()
        val tagList = screen<ArticleListFragment>()
        assertEquals("Gdp", tagList.requireView().findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals(listOf("1001", "1010"), shownIds(list(tagList)))
        // Row 1 of the Gdp list is story 1010.
        tapRow(list(tagList), 1)
        val page = screen<ArticleDetailFragment>().requireView()
        val web = page.findViewById<WebView>(R.id.webView3)
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("New orders kept firms busy."))
        // Robolectric's WebView loads no page, so its client's onPageFinished is called here by
        // hand. The tag and related-story checks that follow depend on what the screen does once
        // the page finishes.
        shadowOf(web).webViewClient.onPageFinished(web, "")
        assertEquals(listOf("Gdp"), chips(page))
        val related = texts(page.findViewById(R.id.rv_related))
        // The related list holds the other story of the tag, never the open one.
        assertTrue(related.contains(title("1001")) && !related.contains(title("1010")))
        page.findViewById<View>(R.id.share_all_child_layout).performClick()
        // The share opens a chooser, whose EXTRA_INTENT holds the actual share intent.
        val shared = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("-1010/"))
    }

    @Test
    fun aReadStoryShowsAsReadUntilMarkAllUnread() {
        tapRow(list(economy()), 0)
        // economy() launches a new HomeActivity, so the read mark has to come from stored state,
        // not from the earlier screen's views.
        val rv = list(economy())
        assertTrue(row(rv, 0).findViewById<TextView>(R.id.tvTitle).isSelected)
        assertFalse(row(rv, 1).findViewById<TextView>(R.id.tvTitle).isSelected)
        home.findViewById<View>(R.id.tvMarkAllUnread).performClick()
        // Confirms the dialog that mark-all-unread opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes).performClick()
        settle()
        // Another new launch, so the test shows that the cleared state was stored.
        assertFalse(row(list(economy()), 0).findViewById<TextView>(R.id.tvTitle).isSelected)
    }

    @Test
    fun premiumStoryWhileLoggedOutShowsThePaywall() {
        // Row 1 is a premium story, and the test runs with no login.
        tapRow(list(economy()), 1)
        val page = storyPage()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.premiumBlockerLayout).visibility)
        assertEquals("Subscribe Now", page.findViewById<TextView>(R.id.tvPremiumSignUp).text.toString())
        assertEquals(1000, page.findViewById<View>(R.id.webView3).layoutParams.height)
    }

    @Test
    fun aFailedSectionRequestEndsItsLoadingWithAnEmptyList() {
        // Rewrites the economy section's listing path before launch, so its first request fails;
        // reloadData undoes this after the test.
        server.data().getAsJsonArray("sections").map { it.asJsonObject }.first { it.get("key").asString == "economy" }.addProperty("listing", "section/gone/")
        val section = economy()
        assertEquals(emptyList<String>(), shownIds(list(section)))
        // The progress bar is gone even though no page arrived.
        assertEquals(View.GONE, section.requireView().findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aStoryTheServerDoesNotKnowOpensNoPage() {
        // A plain start runs first. A second HomeActivity is then built with the notification
        // extras, and home refers to that one.
        launch()
        launch(Intent().putExtra("from", "notification_type").putExtra("post_type", "article").putExtra("post_id", "999999"))
        val pager = screen<ArticleDetailFragment>().requireView().findViewById<ViewPager2>(R.id.vpArticle)
        // A pager without an adapter counts as zero pages.
        assertEquals(0, pager.adapter?.itemCount ?: 0)
    }
}
