/*
 * JavaScript bridge whose performClick accepts calls from the page but takes no action.
 */
package com.zalsalio.android.article_detail.view

import android.webkit.JavascriptInterface

internal class WhatsAppShareBridge {
    @JavascriptInterface
    @Suppress("unused")
    fun performClick() {
        /* does nothing */
    }
}
