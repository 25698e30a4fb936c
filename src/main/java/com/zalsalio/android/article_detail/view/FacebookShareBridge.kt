/*
 * Exposes performClick to page JavaScript, sharing the fragment's selected article to Facebook
 * through AppUtil with its headline, post URL and id.
 */
package com.zalsalio.android.article_detail.view

import android.webkit.JavascriptInterface

import com.zalsalio.android.util.AppUtil

internal class FacebookShareBridge(
    private val fragment: SingleArticleDetailFragment
) {
    @JavascriptInterface
    @Suppress("unused")
    fun performClick() {
        // Returns quietly when the list is null or the article lacks a headline or post URL; a
        // null id is still passed on.
        val headline = fragment.articleList?.get(fragment.selectedPosition)?.headline ?: return
        val postUrl = fragment.articleList?.get(fragment.selectedPosition)?.post_url ?: return
        AppUtil.shareOnFacebook(
            fragment.feSharedPreference,
            fragment.requireActivity(),
            headline,
            postUrl,
            fragment.articleList?.get(fragment.selectedPosition)?.id
        )
    }
}
