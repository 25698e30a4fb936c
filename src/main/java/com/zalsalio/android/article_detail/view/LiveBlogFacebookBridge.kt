/*
 * Receives the live blog's Facebook share clicks from page script and shares the currently
 * selected article.
 */
package com.zalsalio.android.article_detail.view

import android.webkit.JavascriptInterface
import com.zalsalio.android.util.AppUtil

internal class LiveBlogFacebookBridge(private val fragment: ArticleDetailFragment) {
    @JavascriptInterface
    fun performClick() {
        // Any missing list, headline or URL ends the click silently; the id may stay null and is
        // passed on.
        val articleList = fragment.articleList ?: return
        val articleTitle = articleList[fragment.selectedPosition]?.headline ?: return
        val articleUrl = articleList[fragment.selectedPosition]?.post_url ?: return
        val articleId = articleList[fragment.selectedPosition]?.id
        AppUtil.NetworkUtils.shareOnFacebook(
            fragment.feSharedPreference, fragment.requireActivity(),
            articleTitle, articleUrl, articleId
        )
    }
}
