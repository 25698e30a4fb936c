package com.zalsalio.android

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Custom WebView implementation to handle proper lifecycle management
 * and prevent memory leaks by destroying the view when its lifecycle owner is destroyed
 */
class LifecycleWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    // Define the lifecycle observer as a private class that can hold a reference
    private class LifecycleWebViewObserver(private val webView: LifecycleWebView) : LifecycleObserver {
        /**
         * Runs when the owner reaches ON_DESTROY. Until then the observer holds a strong reference
         * to this WebView.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            cleanup()
        }
        
        /**
         * Detach first, so the view is out of the hierarchy before destroy() releases it.
         */
        private fun cleanup() {
            // Remove the webview from parent
            if (webView.parent is ViewGroup) {
                (webView.parent as ViewGroup).removeView(webView)
            }
            
            // Clear resources and stop loading
            webView.destroy()
        }
    }

    /**
     * JavaScript is enabled on every instance before any content is loaded.
     */
    init {
        // Basic WebView settings
        settings.javaScriptEnabled = true
    }

    /**
     * Load HTML content with proper lifecycle management
     */
    fun loadHtmlContent(htmlContent: String, viewLifecycleOwner: LifecycleOwner) {
        // Load the content
        loadDataWithBaseURL("https://twitter.com", htmlContent, "text/html", "UTF-8", "")
        
        // Register lifecycle observer to clean up when the owner is destroyed
        viewLifecycleOwner.lifecycle.addObserver(LifecycleWebViewObserver(this))
    }
}
