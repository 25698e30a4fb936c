/*
 * Fills a home-feed commodity card once its data arrives. It shows the date, reveals the card and
 * divider, and hides the progress bar. It then starts a flip animation between the 24k and 22k
 * gold layouts and fills the city dropdown from the second half of the pair. When a city is
 * picked, a listener receives the holder, the whole pair and the fragment.
 */
package com.zalsalio.android.homelist.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import android.widget.ArrayAdapter
import com.zalsalio.android.R
import com.zalsalio.android.homelist.adapter.HomeRecyclerViewAdapter
import com.zalsalio.android.homelist.commoditymodel.CommodityDataModel
import kotlin.Pair

fun HomeList.updateCommodityWidget(holder: HomeRecyclerViewAdapter.ViewHomeFeedCommodityViewHolder, commodityData: Pair<CommodityDataModel, ArrayList<String>>) {
    // Returns early when the fragment is detached, because requireContext and requireActivity
    // below would throw.
    if (activity == null || !isAdded) {
        return
    }

    holder.binding.dateTextView.text = getCurrentOrPreviousDate()
    holder.binding.commodityHolder.visibility = View.VISIBLE
    holder.binding.line.visibility = View.VISIBLE
    holder.binding.progressBar.visibility = View.GONE

    val scale = resources.displayMetrics.density
    val goldLayout24k = holder.binding.goldLayout24k
    val goldLayout22k = holder.binding.goldLayout22k

    // Change the camera distance for the animation
    val cameraDistance = 8000 * scale
    goldLayout24k.cameraDistance = cameraDistance
    goldLayout22k.cameraDistance = cameraDistance

    // Set up animations
    val setRightOut = AnimatorInflater.loadAnimator(requireContext(), R.animator.front_animator) as AnimatorSet
    val setLeftIn = AnimatorInflater.loadAnimator(requireContext(), R.animator.back_animator) as AnimatorSet

    startAnimationLoop(setRightOut, setLeftIn, goldLayout24k, goldLayout22k)

    // Update city box
    val cityArrayAdapter = ArrayAdapter(requireActivity(), R.layout.item_custom_spinner_dropdown, commodityData.second)
    holder.binding.cityBox.adapter = cityArrayAdapter
    holder.binding.cityBox.onItemSelectedListener = CommodityItemSelectedListener(holder, commodityData, this)
}
