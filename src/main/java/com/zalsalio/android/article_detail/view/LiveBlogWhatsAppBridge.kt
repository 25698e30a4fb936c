/*
 * Gives page scripts a WhatsApp performClick target that takes no action.
 */
package com.zalsalio.android.article_detail.view

import android.webkit.JavascriptInterface

internal class LiveBlogWhatsAppBridge {
    @JavascriptInterface
    fun performClick() {
        // nothing to do
    }
}
