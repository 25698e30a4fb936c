package com.zalsalio.android.article_detail.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalsalio.android.article_detail.view.SingleArticleDetailFragment
import com.zalsalio.android.homelist.model.Item

/**
 * Supplies one SingleArticleDetailFragment per item, which ViewPager2 creates on demand.
 */
class ArticleDetailFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var flattenedList: List<Item> = mutableListOf()

    // Update the flattenedList when new data is available
    fun updateData(newDataList: List<Item>) {
        // Only swaps the list reference; the caller's list is kept as given.
        flattenedList = newDataList
    }

    // Return the number of fragments (one per item in the flattenedList)
    override fun getItemCount(): Int {
        return flattenedList.size
    }

    // Create a new fragment for each position
    override fun createFragment(position: Int): Fragment {
        // Create a fragment for the item at the current position
        val fragment = SingleArticleDetailFragment()
        val args = Bundle()
        // The item travels in the fragment arguments under "item", so it is restored with the
        // fragment's state.
        args.putParcelable("item", flattenedList[position]) // Pass the item as an argument
        fragment.arguments = args
        return fragment
    }
}
