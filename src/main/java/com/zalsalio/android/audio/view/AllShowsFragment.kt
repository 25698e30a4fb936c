/*
 * Shows a list of audio shows loaded from a URL passed in the fragment arguments, and opens a
 * detail screen for the tapped show. onViewCreated sets up the back button, adapter, layout
 * animation, header title, analytics and two ad slots. If the network is available, it then calls
 * getJsonData. getJsonData asks the view model to load the URL and observes its LiveData. Each
 * emission hides the progress bar, stores the list in audioViewAllItems and passes it to the
 * adapter. intentSend looks up the clicked position in that stored list, so clicks only carry data
 * once a list has arrived.
 */
package com.zalsalio.android.audio.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalsalio.android.R
import com.zalsalio.android.audio.adapter.AllShowsAdapter
import com.zalsalio.android.audio.viewmodel.AllShowsViewModel
import com.zalsalio.android.databinding.FragmentAllShowsBinding
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.util.AdsPublic
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AllShowsFragment : Hilt_AllShowsFragment() {
    private lateinit var binding: FragmentAllShowsBinding
    private lateinit var adapter: AllShowsAdapter
    private val allShowsViewModel: AllShowsViewModel by viewModels()
    /**
     * Holds the last list from the view model, with positions matching the adapter's rows; it
     * stays null until the first emission.
     */
    private var audioViewAllItems: List<ListHome>? = null
    var url: String = ""
    var from: String? = ""

    @Inject lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAllShowsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back pops the activity's back stack at once instead of finishing the activity.
        binding.header.back.clickWithDebounce {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        // Only row taps do anything; the share and bookmark callbacks are left empty.
        adapter = AllShowsAdapter(object : AllShowsAdapter.AllShowListener {
            override fun onItemClick(selectedPosition: Int) {
                intentSend(selectedPosition)
            }

            override fun onItemShareClick(selectedPosition: Int) {
                // Not needed..
            }

            override fun onItemBookmarkClick(selectedPosition: Int, ivBookmark: ImageView) {
                // Not needed..
            }

            override fun isBookMark(selectedPosition: Int, ivBookmark: ImageView) {
                // Not needed..
            }
        })

        val controller =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_fall_down)
        binding.rvAllshows.layoutAnimation = controller
        binding.rvAllshows.adapter = adapter
        binding.rvAllshows.layoutManager = LinearLayoutManager(requireActivity())

        arguments?.let {
            // Overwrites the url field, which getJsonData reads later in this method, so the
            // arguments must be read before the fetch.
            url = (it.getString("url") as String?).toString()
            binding.header.menuText.text = (it.getString("cat") as String?).toString()
        }

        activity?.let {
            AppUtil.NetworkUtils.sendScreensGAFirebase(it, "", "all_shows", null)
        }

        // Slot 0 fills the top container and slot 3 the bottom one. A null ad code leaves that
        // container unloaded.
        AdsPublic.ShowAds.getAdCode("audio", 0, feSharedPreference)?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity, binding.adView.adContainer, it, feSharedPreference)
        }
        AdsPublic.ShowAds.getAdCode("audio", 3, feSharedPreference)?.let {
            AdsPublic.ShowAds.loadTopStickyAd(activity, binding.adViewBottom.adContainer, it, feSharedPreference)
        }

        // Without a network nothing is requested and the list stays empty.
        if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity()))
            getJsonData(url)
    }

    private fun intentSend(pos:Int){
        val bundle = Bundle()
        // If audioViewAllItems is still null, every safe call here yields null, and the detail
        // screen gets null values.
        bundle.putString("cat", audioViewAllItems?.get(pos)?.title)
        bundle.putString("url", audioViewAllItems?.get(pos)?.url)
        bundle.putString("image", audioViewAllItems?.get(pos)?.thumb_url)
        bundle.putString("showName", audioViewAllItems?.get(pos)?.title)
        bundle.putString("shareUrl", audioViewAllItems?.get(pos)?.link)
        bundle.putString("desc", audioViewAllItems?.get(pos)?.description)
        bundle.putString("episodeCountValue", audioViewAllItems?.get(pos)?.post_count.toString())
        val showDetail = AllShowDetail()
        showDetail.arguments = bundle
        addFragment(showDetail)
    }

    private fun getJsonData(url: String) {
        binding.progressBar.visibility = View.VISIBLE
        allShowsViewModel.getAudioAllShows(url)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        allShowsViewModel.audioAllShowsLiveData.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            audioViewAllItems = it
            adapter.updateData(requireActivity(), it, "allShows")
        }
    }
}
