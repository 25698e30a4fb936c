/*
 * Flips an article's bookmark: when the view model has no bookmark for the item's id, it selects
 * the icon, stores the item and sends a save event tagged with login state; otherwise it deselects
 * the icon and removes the bookmark.
 */
package com.zalsalio.android.article_detail_infinite.view

import android.widget.ImageView
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel

suspend fun ArticleDetailInfiniteFragment.toggleBookmark(
    item: Item,
    bookMarkIcon: ImageView
) {
    if (articleDetailInfiniteViewModel.getBookmark(item.id) == null) {
        bookMarkIcon.isSelected = true
        articleDetailInfiniteViewModel.insertBookmark(item)
        val eventModels: ArrayList<EventModel> = ArrayList<EventModel>()
        // A missing login preference defaults to false and is reported as not logged in.
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in", false)) {
            eventModels.add(EventModel("User_type", "Logged in"))
        } else {
            eventModels.add(EventModel("User_type", "Not logged in"))
        }
        // Only saving sends an event; removal records nothing.
        AppUtil.NetworkUtils.sendMoEngageProperty(
            requireActivity(),
            "Article_detail_save",
            eventModels
        )
    } else {
        bookMarkIcon.isSelected = false
        articleDetailInfiniteViewModel.removeBookmark(item.id)
    }
}
