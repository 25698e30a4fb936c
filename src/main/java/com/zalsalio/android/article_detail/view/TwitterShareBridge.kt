/*
 * Lets page JavaScript call performClick to share the fragment's selected article on Twitter
 * through AppUtil, using its headline, post URL and id.
 */
package com.zalsalio.android.article_detail.view

import android.webkit.JavascriptInterface

import com.zalsalio.android.util.AppUtil

internal class TwitterShareBridge(
    private val fragment: SingleArticleDetailFragment
) {
    @JavascriptInterface
    @Suppress("unused")
    fun performClick() {
        val headline = fragment.articleList?.get(fragment.selectedPosition)?.headline ?: return
        val postUrl = fragment.articleList?.get(fragment.selectedPosition)?.post_url ?: return
        val id = fragment.articleList?.get(fragment.selectedPosition)?.id ?: return
        AppUtil.shareTwitter(
            fragment.feSharedPreference,
            fragment.requireActivity(),
            headline,
            postUrl,
            id
        )
    }
}
