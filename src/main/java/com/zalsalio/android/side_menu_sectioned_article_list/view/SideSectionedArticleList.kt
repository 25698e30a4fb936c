/*
 * Shows a back button, a header and a tabbed ViewPager2 of article lists built from the TopMenu
 * list passed in its arguments. onViewCreated reads the arguments and turns usable menus into Subs
 * in sectionSubList. It hands that same list to the pager adapter and the tab labels, so a tab
 * index, a page index and an analytics index all refer to the same Sub. Page selections, and the
 * first display unless it was opened from the menu, send analytics events keyed by the selected
 * Sub.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.view

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.zalsalio.android.databinding.FragmentSideSectionedArticleListBinding
import com.zalsalio.android.homeviewpager.model.BaseAPICalls
import com.zalsalio.android.homeviewpager.model.Sub
import com.zalsalio.android.homeviewpager.model.TopMenu
import com.zalsalio.android.sections.viewmodel.SectionsViewModel
import com.zalsalio.android.side_menu_sectioned_article_list.adapter.SideSectionPagerAdapter
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SideSectionedArticleList : Hilt_SideSectionedArticleList() {

    private var _binding: FragmentSideSectionedArticleListBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView; it throws
     * once _binding is cleared.
     */
    private val binding get() = _binding!!
    private val sectionsViewModel : SectionsViewModel by viewModels()

    private lateinit var homeViewPagerAdapter: SideSectionPagerAdapter
    private var sectionsList: List<TopMenu>? = null
    private var baseAPICalls: BaseAPICalls? = null
    private var source = String()
    private var title: String? = null
    private var fromMenu = false


    /**
     * Filled by initViews; the adapter holds this same list, so its order sets the page order, the
     * tab labels and the key that analytics reports.
     */
    private val sectionSubList = mutableListOf<Sub>()
    private var selectedPosition: Int = 0
    @Inject
    lateinit var feSharedPreference: FESharedPreference


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSideSectionedArticleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            sectionsList = requireArguments().getParcelableArrayList("list")
            title = requireArguments().getString("title")
            // Calling toString on a missing string gives the text "null", so source and apiVersion
            // are never null afterwards.
            source = (requireArguments().getString("source") as String?).toString()
            fromMenu = requireArguments().getBoolean("fromMenu")
            val apiVersion = (requireArguments().getString("apiVersion") as String?).toString()
            // If reading the parcelable fails, baseAPICalls stays null and the pager below is not
            // built.
            try {
                baseAPICalls = requireArguments().getParcelable("baseAPICalls")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (null != sectionsList && null != baseAPICalls) {
                initViews(sectionsList!!, binding, baseAPICalls!!, apiVersion)
            }
        }

        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // Reports the initial screen only when the fragment was not opened from the menu.
        // selectedPosition is still 0 here, so the first Sub's key is sent, or null when no menu
        // qualified.
        if(!fromMenu && null != sectionsList) {
            activity?.let { AppUtil.NetworkUtils.sendScreensGAFirebase(it, source, sectionSubList.getOrNull(selectedPosition)?.key, null) }
        }

        binding.tvHeader.text = title?.let { AppUtil.NetworkUtils.capitalCharacter(it) }

        binding.vpArticleList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Set before sendEvents because its Section property reads selectedPosition, while
                // the screen event uses position.
                selectedPosition = position
                sendEvents(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private var mLastClickTime: Long = 0
    /**
     * Throttle example: a selection at 5000 ms of elapsed time sends events and records 5000, one
     * at 5600 ms is dropped entirely, and one at 6100 ms sends again; dropped selections are not
     * retried.
     */
    private fun sendEvents(position: Int) {
        //send analytics events when a page is selected, at most once per second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return
        else
            mLastClickTime = SystemClock.elapsedRealtime()
        activity?.let { AppUtil.NetworkUtils.sendScreensGAFirebase(it, source, sectionSubList.getOrNull(position)?.key, null) }

        // User_type comes from the stored login flag and counts as not logged in when the flag is
        // absent; Section is added only when the selected Sub has a key.
        val eventsList = mutableListOf<EventModel>()
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            eventsList.add(EventModel("User_type", "Logged in"))
        } else {
            eventsList.add(EventModel("User_type", "Not logged in"))
        }
        sectionSubList.getOrNull(selectedPosition)?.let {
            it.key?.let {
                eventsList.add(EventModel("Section",it))
            }
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Top_nav_sections",eventsList)
    }


    private fun initViews(
        menuTop: List<TopMenu>,
        binding: FragmentSideSectionedArticleListBinding,
        baseAPICalls: BaseAPICalls,
        apiVersion: String?
    ) {
        //init view pager
        sectionSubList.clear()
        // Menus missing a key or listing are skipped: three menus with one lacking a listing yield
        // two pages and two tabs, at indices 0 and 1.
        for (menu: TopMenu in menuTop) {
            val key = menu.key
            val listing = menu.listing
            if (null != key && null != listing) {
                val sub = Sub(baseAPI = menu.baseAPI, key = key, listing = listing, name = menu.name, webview = menu.webview)
                sectionSubList.add(sub)
            }
        }
        if (apiVersion != null) {
            homeViewPagerAdapter = SideSectionPagerAdapter(childFragmentManager, lifecycle, sectionSubList,
                baseAPICalls, apiVersion)
        }
        binding.vpArticleList.adapter = homeViewPagerAdapter

            // The mediator is attached after the adapter is set, since attach needs an adapter;
            // each tab takes the name of the Sub at the same index.
            TabLayoutMediator(
                binding.tabs, binding.vpArticleList
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = sectionSubList[position].name
            }.attach()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, because the fragment instance can
        // outlive its view.
        _binding = null
    }
}
