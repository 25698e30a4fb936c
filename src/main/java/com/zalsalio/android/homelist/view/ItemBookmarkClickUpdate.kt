/*
 * Toggles the bookmark of the item at a position. If no bookmark is stored, it inserts one,
 * selects the icon and sends a save event tagged with login state; otherwise it removes the
 * bookmark and clears the icon.
 */
package com.zalsalio.android.homelist.view

import android.widget.ImageView
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel

suspend fun HomeList.handleBookMarkItemClick(
    selectedPosition: Int,
    passingDataList: ListHome?,
    bookmark: ImageView
) {
    val book = passingDataList?.items?.get(selectedPosition)?.let { item ->
        homeListViewModel.getBookmark(item.id)
    }

    if (book == null) {
        homeListViewModel.insertBookmark(passingDataList?.items?.get(selectedPosition))
        bookmark.isSelected = true

        val mList: MutableList<EventModel> = mutableListOf()
        // Login state comes from a stored boolean, and a missing key counts as not logged in.
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            mList.add(EventModel("User_type", "Logged in"))
        } else {
            mList.add(EventModel("User_type", "Not logged in"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Homepage Article Saves", mList)
    } else {

        passingDataList?.items?.let { items ->
            if (selectedPosition in items.indices) {
                homeListViewModel.removeBookmark(items[selectedPosition]?.id ?: "")
            }
        }
        bookmark.isSelected = false
    }
}
