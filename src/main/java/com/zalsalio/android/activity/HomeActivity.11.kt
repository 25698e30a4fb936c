package com.zalsalio.android.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalsalio.android.BaseActivity
import com.zalsalio.android.R
import com.zalsalio.android.article_list.view.ArticleListFragment
import com.zalsalio.android.astro.view.AstroFragment
import com.zalsalio.android.audio.view.PodcastFragment
import com.zalsalio.android.auto.view.AutoFragment
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.homeviewpager.model.MenuRoot
import com.zalsalio.android.homeviewpager.model.Section
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.photo_list.view.PhotoListFragment
import com.zalsalio.android.sections.adapter.SectionsAdapter
import com.zalsalio.android.side_menu_sectioned_article_list.view.SideSectionedArticleList
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.Constants
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.video_list.view.VideoListFragment
import com.zalsalio.android.webview.view.WebViewFragment
import com.google.android.play.core.install.InstallStateUpdatedListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * This is the main screen with the side drawer. It also receives install state updates from Play
 * Core.
 */
@AndroidEntryPoint
class HomeActivity : BaseActivity(), InstallStateUpdatedListener {


    lateinit var binding: ActivityMainBinding

    /**
     * This stays null until the menu is loaded. Every URL built from it falls back as described
     * where urlTop is computed.
     */
    var menuRoot: MenuRoot? = null

    /**
     * The lateinit fields must be assigned before any drawer tap. Otherwise reading them throws.
     */
    lateinit var sectionsAdapter: SectionsAdapter
    lateinit var menuSections: List<Section>
    lateinit var menuStrings: List<String>

    // Sets up the side drawer list; a tap on a section opens the matching screen.
    private fun drawerMethods() {

        val verticalLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        sectionsAdapter =
            SectionsAdapter(object : SectionsAdapter.SectionsClickListener {
                override fun onItemClick(selectedPosition: Int, title: String) {
                    // The drawer closes before the network check, so it also closes when offline
                    // and only the toast appears.
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                    if (NetworkUtils.isNetworkAvailable(this@HomeActivity)) {

                        // The position indexes menuStrings directly, so menuStrings must hold one
                        // entry per adapter row, in the same order. It must be assigned before the
                        // first tap.
                        val selectedSectionMenu = menuStrings[selectedPosition]

                        val sameTrendingSection: Section? = findSection(selectedSectionMenu)

                        val sameTrendingKey: String? = sameTrendingSection?.key
                        val sameTrendingName: String? = sameTrendingSection?.name
                        // This is null when no section matched or its key is null. It is passed to
                        // pushUaMob next to the URL built below.
                        val sametrendingUrl = sameTrendingKey?.let {
                            NetworkUtils.getString(it)
                        }
                        // Only the exact key "Top news" is appended. For example, it yields
                        // ".../Top news" with the space kept. Every other key gets the bare root.
                        var sameTrendingUrl = if (sameTrendingKey == "Top news") {
                            "https://www.newsportal.example/$sameTrendingKey"
                        } else {
                            "https://www.newsportal.example/"
                        }

                        userDataViewModel.pushUaMob(
                            "0",
                            "",
                            from,
                            sametrendingUrl,
                            sameTrendingUrl,
                            sameTrendingName,
                            "",
                            "",
                            ""
                        )
                        // If no section matched, this stores the text "null", because toString is
                        // called on a null key.
                        Constants.CURRENT_KEY = sameTrendingSection?.key.toString()
                        // This is read before the pop below, so the home check sees the screen
                        // that was showing when the drawer item was tapped, not the one the pop
                        // restores.
                        val selectedFragment =
                            supportFragmentManager.findFragmentById(R.id.container)
                        // The pop runs synchronously. The previous back stack entry is restored
                        // before any new screen is added below, so a menu screen replaces the last
                        // one instead of stacking on top of it.
                        supportFragmentManager.popBackStackImmediate()

                        // No return follows this block, so the section branches below still run
                        // for the "home" key.
                        if (selectedSectionMenu == "home") {
                            if (selectedFragment is HomeFragment) {
                                if (binding.drawerLayout.isDrawerOpen(GravityCompat.END))
                                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                            } else binding.mainContent.homeLayout.performClick()
                        }

                        val list = ArrayList<EventModel>()
                        // The Section property is added only for a non-empty key. User_type is
                        // always added, so the list sent is never empty.
                        if (sameTrendingSection?.key != null && sameTrendingSection.key != "") {
                            list.add(
                                EventModel("Section", sameTrendingSection.key)
                            )
                        }
                        // This defaults to not logged in when the flag was never saved.
                        if (feSharedPreference.getAllPreferenceTypeBoolean(
                                "is_user_logged_in",
                                false
                            )
                        ) {
                            list.add(EventModel("User_type", "Logged in"))
                        } else {
                            list.add(EventModel("User_type", "Not logged in"))
                        }
                        NetworkUtils.sendMoEngageProperty(
                            this@HomeActivity,
                            "Hamburger_sections",
                            list
                        )
                        val sublists = sameTrendingSection?.sub_list
                        // Sub-items take precedence over the key. A section with a non-empty
                        // sub_list always opens the sectioned list, even if its key is "audio",
                        // "videos" or "webview".
                        if (sameTrendingSection != null && sublists != null && sublists.isNotEmpty())
                        {
                            val arrayList: ArrayList<TopMenu> = ArrayList()
                            for (sub in sublists) {
                                // The arguments are positional. The nulls leave the fields a
                                // sub-item does not carry unset.
                                val newMenu = TopMenu(
                                     sub.baseAPI,
                                    null,
                                   sub.key ,
                                    sub.listing,
                                   sub.name ,
                                    null,
                                    null
                                )
                                arrayList.add(newMenu)
                            }

                            val subBundle = Bundle()
                            subBundle.putString("title", title)
                            // putParcelableArrayList needs ArrayList<out Parcelable>. TopMenu must
                            // implement Parcelable for the bundle to be written.
                            subBundle.putParcelableArrayList("list", arrayList as ArrayList<out Parcelable>)
                            subBundle.putParcelable("baseAPICalls", menuRoot?.baseAPICalls)
                            subBundle.putString("apiVersion", menuRoot?.splashscreen?.api_version)
                            subBundle.putString("source", "Menu|${sameTrendingSection.key}")
                            subBundle.putBoolean("fromMenu", true)
                            NetworkUtils.sendScreensGAFirebase(this@HomeActivity, "Menu", sameTrendingSection.key, null)
                            val fragment: Fragment = SideSectionedArticleList()
                            fragment.arguments = subBundle
                            addFragment(fragment)
                        } else if (sameTrendingSection?.key.equals("audio", ignoreCase = true)) {

                            // When menuRoot or its baseAPICalls is missing, urlTop is null, and
                            // the template below writes it as the text "null" in front of the
                            // listing.
                            val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                NetworkUtils.getBaseApi(menuRoot?.baseAPICalls, sameTrendingSection?.baseAPI?.trim(), menuRoot?.splashscreen?.api_version ?: "")
                            }" else null
                            // A missing listing adds nothing, so the url is just the base part.
                            val listing = "${urlTop}${sameTrendingSection?.listing ?: ""}"

                            val bundle = Bundle()
                            bundle.putString("title", title)
                            bundle.putString("url", listing)
                            bundle.putBoolean("header", true)
                            bundle.putString("category", "Audio")
                            bundle.putBoolean("fromMenu", true)
                            // The unbraced if guards only the analytics call. The podcast screen
                            // opens even for a null section.
                            if (sameTrendingSection != null)
                            NetworkUtils.sendScreensGAFirebase(       this@HomeActivity, "Menu", sameTrendingSection.key, null)
                            val fragment: Fragment = PodcastFragment()
                            fragment.arguments = bundle
                            addFragment(fragment)
                        } else if (sameTrendingSection != null) {
                            // For this key, listing is used as the complete URL with no base API
                            // prefix.
                            if (sameTrendingSection.key == "webview") {
                                val subBundle = Bundle()
                                subBundle.putString("url", sameTrendingSection.listing)
                                subBundle.putBoolean("header", true)
                                subBundle.putString("cat", "")
                                subBundle.putBoolean("fromMenu", true)
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = WebViewFragment()
                                fragment.arguments = subBundle
                                addFragment(fragment)
                            } else if (sameTrendingSection.key.equals(
                                    "expressdrives",
                                    ignoreCase = true
                                )
                            ) {
                                // This screen gets no url or title, only the source and header
                                // flags.
                                val subBundle = Bundle()
                                subBundle.putString("source", "Menu")
                                subBundle.putBoolean("header", true)
                                subBundle.putBoolean("fromMenu", true)
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = AutoFragment()
                                fragment.arguments = subBundle
                                addFragment(fragment)
                            } else if (sameTrendingSection.key.equals(
                                    "photos",
                                    ignoreCase = true
                                )
                            ) {
                                val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                    NetworkUtils.getBaseApi(
                                        menuRoot?.baseAPICalls,
                                        sameTrendingSection.baseAPI.trim(),
                                        menuRoot?.splashscreen?.api_version ?: ""
                                    )
                                }" else null

                                val listing = "${urlTop}${sameTrendingSection.listing}"
                                val bundle = bundleOf(
                                    "title" to title,
                                    "url" to listing,
                                    "from" to "Menu",
                                    "header" to true,
                                    "KEY_GA_KEY" to sameTrendingSection.key,
                                    "source" to "Menu",
                                    "fromMenu" to true
                                )
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = PhotoListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)
                            } else if (sameTrendingSection.key.equals(
                                    "videos",
                                    ignoreCase = true
                                )
                            ) {
                                val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                    NetworkUtils.getBaseApi(
                                        menuRoot?.baseAPICalls,
                                        sameTrendingSection.baseAPI.trim(),
                                        menuRoot?.splashscreen?.api_version ?: ""
                                    )
                                }" else null
                                val listing = "${urlTop}${sameTrendingSection.listing}"
                                val bundle = bundleOf(
                                    "url" to listing,
                                    "title" to title,
                                    "from" to "Menu",
                                    "header" to true,
                                    "KEY_GA_KEY" to sameTrendingSection.key,
                                    "source" to "Menu",
                                    "fromMenu" to true
                                )
                                NetworkUtils.sendScreensGAFirebase(
                                    this@HomeActivity,
                                    "Menu",
                                    sameTrendingSection.key,
                                    null
                                )
                                val fragment: Fragment = VideoListFragment()
                                fragment.arguments = bundle
                                addFragment(fragment)

                            } else if (sameTrendingSection.baseAPI.trim().isNotEmpty() && sameTrendingSection.listing.trim().isNotEmpty())
                                // This chain is only reached when both baseAPI and listing are
                                // non-blank after trimming. Otherwise a matched section opens no
                                // screen, but the back stack pop and the analytics above have
                                // still run.
                                if (sameTrendingSection.key.equals("astro", ignoreCase = true)) {
                                    val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                        NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls,
                                            sameTrendingSection.baseAPI.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        )
                                    }" else null

                                    val listing = "${urlTop}${sameTrendingSection.listing}"
                                    // horoscope is put as the string "true", not a boolean, so the
                                    // reader must fetch it as a string.
                                    val bundle = bundleOf(
                                        "title" to title,
                                        "url" to listing,
                                        "horoscope" to "true",
                                        "from" to "Menu",
                                        "header" to true,
                                        "KEY_GA_KEY" to sameTrendingSection.key,
                                        "fromMenu" to true

                                    )
                                    NetworkUtils.sendScreensGAFirebase(
                                        this@HomeActivity,
                                        "Menu",
                                        sameTrendingSection.key,
                                        null
                                    )
                                    val fragment: Fragment = AstroFragment()
                                    fragment.arguments = bundle
                                    addFragment(fragment)
                                } else if (sameTrendingSection.webview != null && sameTrendingSection.webview.equals(
                                        "yes",
                                        ignoreCase = true
                                    )
                                ) {
                                    // The webview flag matches "yes" in any case. Listing is again
                                    // passed unprefixed as the page URL.
                                    val subBundle = Bundle()
                                    subBundle.putString("url", sameTrendingSection.listing)
                                    subBundle.putString("cat", "")
                                    subBundle.putBoolean("header", true)
                                    subBundle.putBoolean("fromMenu", true)
                                    NetworkUtils.sendScreensGAFirebase(
                                        this@HomeActivity,
                                        "Menu",
                                        sameTrendingSection.key,
                                        null
                                    )
                                    val fragment: Fragment = WebViewFragment()
                                    fragment.arguments = subBundle
                                    addFragment(fragment)
                                } else {
                                    // This is the fallback for any other section that has both a
                                    // base API and a listing.
                                    val urlTop = if ((menuRoot != null) && (menuRoot?.baseAPICalls != null)) "${
                                        NetworkUtils.getBaseApi(
                                            menuRoot?.baseAPICalls,
                                            sameTrendingSection.baseAPI.trim(),
                                            menuRoot?.splashscreen?.api_version ?: ""
                                        )
                                    }" else null

                                    val listing = "${urlTop}${sameTrendingSection.listing}"
                                    val bundle = bundleOf(
                                        "title" to title,
                                        "url" to listing,
                                        "from" to "Menu",
                                        "header" to true,
                                        "KEY_GA_KEY" to sameTrendingSection.key,
                                        "fromMenu" to true
                                    )
                                    NetworkUtils.sendScreensGAFirebase(
                                        this@HomeActivity,
                                        "Menu",
                                        sameTrendingSection.key,
                                        null
                                    )
                                    val fragment: Fragment = ArticleListFragment()
                                    fragment.arguments = bundle
                                    addFragment(fragment)
                                }
                        }
                    } else
                        Toast.makeText(
                            this@HomeActivity,
                            R.string.check_your_internet_connection,
                            Toast.LENGTH_SHORT
                        ).show()
                }

            })

        // The adapter is attached only after its click listener exists, so taps always reach the
        // handler above.
        binding.drawerContent.rvCategories.layoutManager = verticalLayoutManager
        binding.drawerContent.rvCategories.adapter = sectionsAdapter
    }

    /**
     * This is a linear scan on exact key equality. With duplicate keys, the first one wins. It
     * returns null when nothing matches. menuSections must be set before it is called.
     */
    private fun findSection(menuString: String): Section? {
        for (section in menuSections) {
            if (section.key == menuString) {
                return section
            }
        }
        return null
    }

    /**
     * When nothing has focus, a new unattached View stands in, so the call always gets a non-null
     * view.
     */
    fun Activity.hideKeyboard() {
        hideKeyboard(currentFocus ?: View(this))
    }

}
