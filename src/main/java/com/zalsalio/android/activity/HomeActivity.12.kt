package com.zalsalio.android.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import com.zalsalio.android.R
import com.zalsalio.android.bookmark.view.BookmarkFragment
import com.zalsalio.android.databinding.ActivityMainBinding
import com.zalsalio.android.e_paper.view.EPaperFragment
import com.zalsalio.android.homeviewpager.view.HomeFragment
import com.zalsalio.android.sections.view.SectionsFragment
import com.zalsalio.android.stocks.view.StocksFragment
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.google.android.play.core.install.InstallStateUpdatedListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), InstallStateUpdatedListener {

    private lateinit var binding: ActivityMainBinding

    /**
     * Hiding the keyboard uses the given view's window token with no flags. The view must be
     * attached to a window for the call to have any effect.
     */
    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    // Bottom navigation bar methods: each tab logs an event, shows its page and updates the tab selection states
    private fun bottomNavMethods() {
        binding.mainContent.homeLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Home"))
            // A missing "is_user_logged_in" preference defaults to false, so it is reported as
            // "Not logged in".
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            // The event is sent on every tap, before any navigation happens, including taps on the
            // tab already shown.
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            // Pressing Home while already on Home only logs the event and refreshes the tab
            // states. It never reloads the page.
            if (currentFragment !is HomeFragment) {
                if (currentFragment is BookmarkFragment) {
                    // For the Bookmark, Sections, EPaper and Stocks pages, a single popBackStack()
                    // is used instead of loading Home. Any other non-Home fragment falls through
                    // to loadFragmentHome(). popBackStack() only enqueues the pop, so the
                    // selection states below are set before the fragment actually changes.
                    supportFragmentManager.popBackStack()
                } else if (currentFragment is SectionsFragment) {
                    supportFragmentManager.popBackStack()
                } else if (currentFragment is EPaperFragment) {
                    supportFragmentManager.popBackStack()
                } else if (currentFragment is StocksFragment) {
                    supportFragmentManager.popBackStack()
                } else {
                    loadFragmentHome()
                }
            }
            // Exactly one tab's icon and label pair is selected after any click. Each handler sets
            // all five pairs, so adding a tab means updating every handler.
            binding.mainContent.ivHome.isSelected = true
            binding.mainContent.tvHome.isSelected = true

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }

        binding.mainContent.bookmarkLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Your Saves"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            // Reselecting the tab already shown skips the reload, but the event is still sent and
            // the states are still reset.
            val isNotOnBookmarkPage = currentFragment !is BookmarkFragment
            if (isNotOnBookmarkPage) {
                // Passing null with POP_BACK_STACK_INCLUSIVE clears every back-stack entry before
                // the new page loads. Switching tabs repeatedly therefore never piles up entries.
                // The pop is asynchronous and is queued ahead of the load.
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadBookmarkFragment()
            }
            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = true
            binding.mainContent.tvBookmark.isSelected = true

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }

        binding.mainContent.stocksLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Stocks"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            val isNotOnStocksPage = currentFragment !is StocksFragment
            if (isNotOnStocksPage) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadStocksFragment()
            }

            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = true
            binding.mainContent.tvStocks.isSelected = true

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }
        binding.mainContent.epaperLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            list.add(EventModel("Tab_name", "Epaper"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            val isNotOnEPaperPage = currentFragment !is EPaperFragment
            if (isNotOnEPaperPage) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                loadEPaperFragment()
            }

            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = true
            binding.mainContent.tvEpaper.isSelected = true

            binding.mainContent.ivSettings.isSelected = false
            binding.mainContent.tvSettings.isSelected = false
        }

        binding.mainContent.settingsLayout.setOnClickListener {
            val list = ArrayList<EventModel>()
            // This tab reports itself as "Sections" even though its views are named settings.
            // Analytics filters depend on this exact string.
            list.add(EventModel("Tab_name", "Sections"))
            if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false))
                list.add(EventModel("User_type", "Logged in"))
            else
                list.add(EventModel("User_type", "Not logged in"))
            AppUtil.NetworkUtils.sendMoEngageProperty(this@HomeActivity, "Bottom_navigation_bar", list)

            // Instead of swapping fragments, this tab opens the activity drawer from the end edge,
            // so the back stack and the current page are left untouched.
            binding.drawerLayout.openDrawer(GravityCompat.END)
            // This local value shadows the currentFragment property and is read directly from
            // R.id.container.
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
            if (currentFragment is HomeFragment || currentFragment is BookmarkFragment) {
                // The shown Home or Bookmark page is asked to close its own drawer. Other pages
                // get no such call.
                if (currentFragment is HomeFragment) {
                    currentFragment.closeDrawer()
                } else if (currentFragment is BookmarkFragment) {
                    currentFragment.closeDrawer()
                }
            }
            binding.mainContent.ivHome.isSelected = false
            binding.mainContent.tvHome.isSelected = false

            binding.mainContent.ivBookmark.isSelected = false
            binding.mainContent.tvBookmark.isSelected = false

            binding.mainContent.ivStocks.isSelected = false
            binding.mainContent.tvStocks.isSelected = false

            binding.mainContent.ivEpaper.isSelected = false
            binding.mainContent.tvEpaper.isSelected = false

            binding.mainContent.ivSettings.isSelected = true
            binding.mainContent.tvSettings.isSelected = true
        }
    }

}
