/*
 * Toggles an article's bookmark. A missing bookmark is shown selected, stored, and reported as a
 * save event tagged with the user's login state. An existing bookmark is deselected and removed.
 */
package com.zalsalio.android.article_detail.view

import android.widget.ImageView
import com.zalsalio.android.homelist.model.Item
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.EventModel

suspend fun ArticleDetailFragment.onBookmarkClick(
    item: Item,
    bookMarkIcon: ImageView
) {
    val bookmark = articleDetailViewModel.getBookmark(item.id)
    if (bookmark == null) {
        bookMarkIcon.isSelected = true

        articleDetailViewModel.insertBookmark(item)

        val properties = ArrayList<EventModel>()
        // The false passed here is the fallback, so a missing login flag reports the user as not
        // logged in.
        if (feSharedPreference.getAllPreferenceTypeBoolean("is_user_logged_in",false)) {
            properties.add(EventModel("User_type", "Logged in"))
        } else {
            properties.add(EventModel("User_type", "Not logged in"))
        }
        AppUtil.NetworkUtils.sendMoEngageProperty(requireActivity(), "Article_detail_save", properties)

    } else {
        bookMarkIcon.isSelected = false
        articleDetailViewModel.removeBookmark(item.id)

    }
}
