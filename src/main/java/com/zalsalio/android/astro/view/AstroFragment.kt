/*
 * Shows a horoscope feed screen that fetches pages through AstroViewModel and renders them with
 * AstroAdapter inside a swipe-to-refresh list. onViewCreated first reads the navigation arguments,
 * then uses them for the screen-view event, the header, the ad code lookup and the feed URL, so
 * the arguments must be read before any of those steps. Results come back through
 * astroFeedLiveData, which fills the adapter and stops the refresh spinner. A pull to refresh
 * sends the same request again when the network is available.
 */
package com.zalsalio.android.astro.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.astro.adapter.AstroAdapter
import com.zalsalio.android.astro.viewmodel.AstroViewModel
import com.zalsalio.android.databinding.FragmentAstroBinding
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AstroFragment : Hilt_AstroFragment() {
    private lateinit var binding: FragmentAstroBinding
    private var fromViewPager = false
    private lateinit var astroViewModel : AstroViewModel
    private lateinit var astroAdapter: AstroAdapter
    private var fromMenu = false
    private var pageNumber = 0
    private var showHeader = false
    private var from: String? = null
    private var url:String? = null
    private var title: String? = null
    private val HOROSCOPE_COUNT = 12

    private val category = ""
    private var key : String? = ""
    private var source = ""
    private var name = ""

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAstroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the ViewModel to this fragment means it outlives view recreation, such as a
        // rotation.
        astroViewModel = ViewModelProvider(this)[AstroViewModel::class.java]
        // Missing keys leave title, url, from and key null, and leave showHeader false.
        arguments?.let { arg ->
            title = arg.getString("title")
            url = arg.getString("url")
            from = arg.getString("from")
            showHeader = arg.getBoolean("header")
            key = arg.getString("KEY_GA_KEY")
        }

        binding.ivBack.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // The screen event is sent only when neither flag is set, and it carries source together
        // with the fixed label "videos".
        if (!fromViewPager && !fromMenu) {
            activity?.let { AppUtil.NetworkUtils.sendScreensGAFirebase(it, source, "videos", null) }
        }

        if (showHeader){
            binding.header.visibility = View.VISIBLE
            val titleTxt = title?.let { AppUtil.NetworkUtils.capitalCharacter(it) }
            binding.tvHeader.text = titleTxt
        }

        // The ad code for slot 0 fills the top container. This is skipped if key is null or no
        // code comes back.
        key?.let { AdsPublic.ShowAds.getAdCode(it, 0, feSharedPreference) }?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity,
                binding.adView.adContainer, it, feSharedPreference
            )
        }

        // The ad code for slot 3 fills the bottom container through the same loader as the top ad.
        key?.let { AdsPublic.ShowAds.getAdCode(it, 3, feSharedPreference) }?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity,
                binding.adViewBottom.adContainer, it, feSharedPreference
            )
        }

          val mLayoutManager = LinearLayoutManager(view.context)
        astroAdapter = AstroAdapter()
        binding.rvAstro.layoutManager = mLayoutManager
        binding.rvAstro.adapter = astroAdapter
        binding.rvAstro.setHasFixedSize(true);
        val resId = R.anim.layout_animation_fall_down
        val animation: LayoutAnimationController =
            AnimationUtils.loadLayoutAnimation(requireActivity(), resId)
        binding.rvAstro.layoutAnimation = animation

        // This runs after the showHeader branch, so the header is always shown and any argument
        // title is overwritten.
        binding.header.visibility = View.VISIBLE
        binding.tvHeader.text = "Horoscope"

        // The path is url followed by page and count: for url "feed/", page 0 and count 12, it
        // becomes "feed/0/12". A null url is rendered as the text "null".
        astroViewModel.getAstroFeed("$url$pageNumber/$HOROSCOPE_COUNT")

        // Null emissions are ignored and leave the spinner as it is. Only the first element's
        // items are shown, and the adapter always receives the fixed key "astro".
        astroViewModel.astroFeedLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.swipeRefresh.isRefreshing = false
                astroAdapter.updateData(requireActivity(), it.firstOrNull()?.items, "astro")
            }
        }

        // A refresh repeats the request for page 0. When offline, it stops the spinner and shows a
        // toast instead.
        binding.swipeRefresh.setOnRefreshListener {
            val isNetworkAvailable = AppUtil.NetworkUtils.isNetworkAvailable(requireActivity())
            if (isNetworkAvailable) {
                astroViewModel.getAstroFeed("$url$pageNumber/$HOROSCOPE_COUNT")
            } else {
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_LONG).show()
            }
        }

    }


}
