/*
 * Lets JavaScript in a WebView report user events: each call prints the name and event, then
 * passes both to the listener's YouTube play/pause handler.
 */
package com.zalsalio.android.util.webview

import android.content.Context
import android.webkit.JavascriptInterface

import com.zalsalio.android.article_detail_infinite.adapter.ArticleDetailInfiniteAdapter

class FormJavaScriptInterface(
    val context: Context,
    val callBack: ArticleDetailInfiniteAdapter.ArticleDetailClickListener
) {

    /**
     * This annotation exposes the method to page script, which calls it on a WebView background
     * thread.
     */
    @JavascriptInterface
    fun showUserEvents(name: String, event: String) {

        println("Events from java script : ")
        println("$name : $event")

        callBack.onYouTubeVideoPlayPauseClicked(name, event)

    }
}
