/*
 * Hosts a WebView that loads a URL taken from fragment arguments and intercepts every link the
 * page follows. Links on the listed own hosts open a native article, audio, photo or video screen
 * when a valid post type and id can be read from them; otherwise they reload in place with a
 * webview=true flag and extra headers. Other links go to an outside app through ACTION_VIEW.
 * initializeWebView runs before initializeViews because it fills cat and fromViewPager, which the
 * analytics check reads. The toolbar header appears on in-place reloads and is hidden by the back
 * button once history runs out.
 */
package com.zalsalio.android.webview.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentWebviewShortBinding
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

@AndroidEntryPoint
class WebViewShortFragment : Hilt_WebViewShortFragment() {

    private var _binding: FragmentWebviewShortBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that span _binding is null and
     * this accessor throws.
     */
    private val binding get() = _binding!!
    /**
     * Touch-down coordinates, kept from the down event so later move events of the same gesture
     * can measure their direction.
     */
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var fromViewPager = false
    private var url = ""
    private var cat = ""
    private var showHeader = false
    /**
     * Extra request headers, sent only with the in-place reloads of own-host pages.
     */
    val map = mutableMapOf<String, String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentWebviewShortBinding.inflate(inflater, container, false).apply {
        _binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isAdded) {
            initializeWebView()
            initializeViews()
        }
    }

    private fun initializeWebView() {
        // Missing keys fall back to "" or false; with no arguments at all the fields keep their
        // defaults.
        arguments?.let {
            url = it.getString("url").orEmpty()
            cat = it.getString("cat").orEmpty()
            showHeader = it.getBoolean("header", false)
            fromViewPager = it.getBoolean("fromViewPager")
        }
        map["X-ACCESS-KEY"] = "YOUR_ACCESS_KEY"
        binding.webViewShort.setInitialScale(100)
        binding.webViewShort.setScrollContainer(true)
        binding.webViewShort.setScrollbarFadingEnabled(true)
        binding.webViewShort.setVerticalScrollBarEnabled(true)
        binding.webViewShort.setHorizontalScrollBarEnabled(true)
        binding.webViewShort.settings.useWideViewPort = true
        binding.webViewShort.settings.javaScriptEnabled = true
        // With no URL nothing loads, the spinner is hidden and no touch listener is installed.
        if (url.isNotEmpty()) {
            binding.webViewShort.loadUrl(url)

            // Touch listener to prevent the parent from intercepting horizontal scrolls
            binding.webViewShort.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        // Each new gesture first lets the parent intercept again, so a horizontal
                        // claim from an earlier swipe does not carry over.
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = kotlin.math.abs(event.x - startX)
                        val dy = kotlin.math.abs(event.y - startY)
                        // A move of dx 30 against dy 10 claims the gesture for the WebView until
                        // the next down; dx 10 against dy 30 leaves the parent free to take it.
                        if (dx > dy) {
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                false // Allow WebView to still handle the touch event (scroll, click, etc.)
            }
        } else {
            binding.progressBar.visibility = View.GONE
        }


        // WebView client to handle navigation
        binding.webViewShort.webViewClient = object : WebViewClient() {
            // Every link the page follows is intercepted, and returning true means the WebView
            // never loads it by itself. When offline, a toast is shown and nothing loads.
            @Suppress("DEPRECATION")
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (AppUtil.NetworkUtils.isNetworkAvailable(requireActivity()))
                    handleUrlLoading(url)
                else
                    Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_SHORT)
                        .show()
                return true // Prevent default behavior
            }

            override fun onPageFinished(view: WebView, url: String) {
            }
        }
    }


    /*
    * Handles URL loading based on the URL type
    * */
    private fun handleUrlLoading(url: String) {
        // Plain prefix checks, so only https links on exactly these hosts count as own pages;
        // anything else falls through to the outside-app branch.
        if (url.startsWith("https://www.newsdaily.example/") || url.startsWith("https://newsdaily.example/") || url.startsWith("https://epaper.newsdaily.example/") || url.startsWith("https://accounts.newsgroup.example/")
        ) {

            val postId = AppUtil.NetworkUtils.extractPostId(url)
            val postType = AppUtil.NetworkUtils.extractPostType(url)
            // Hidden for every own-host link, whether it opens a native screen or reloads in
            // place.
            binding.progressBar.visibility = View.GONE
            if (AppUtil.NetworkUtils.isValidPostTypeAndId(postType, postId)) {
                // A valid type other than these four matches no branch, and the tap does nothing.
                when (postType) {
                    "article" -> {
                        // Carries the post id and type, plus the analytics source and section
                        // labels that mark the screen as opened from the WebView.
                        val bundle = Bundle().apply {
                            putString("post_id", postId)
                            putString("post_type", postType)
                            putString("KEY_GA_SOURCE", "Webview article")
                            putString("KEY_GA_SECTION", "Webview article")
                        }

                        val fragment = ArticleDetailFragment().apply { arguments = bundle }
                        ArticleDetailFragment().arguments = bundle
                        addFragment(fragment = fragment)
                    }

                    "audio" -> {
                        // Audio opens a separate activity rather than a fragment, and the id is
                        // passed as an Int extra.
                        startActivity(
                            Intent(requireActivity(), PodcastActivity::class.java)
                                .putExtra("id", postId?.toInt() as Serializable?)
                                .putExtra("from", "Webview article")
                                .putExtra("source", "Webview article")
                        )
                    }

                    "photo" -> {
                        val bundle = Bundle().apply {
                            putString("post_id", postId)
                            putString("post_type", "photo")
                            putString("KEY_GA_SOURCE", "Webview photo")
                            putString("KEY_GA_SECTION", "Webview photo")
                        }

                        val fragment = NotificationPhotoDetail().apply { arguments = bundle }
                        NotificationPhotoDetail().arguments = bundle
                        addFragment(fragment = fragment)
                    }

                    "video" -> {
                        val bundle = Bundle().apply {
                            putString("post_id", postId)
                            putString("post_type", postType)
                            putString("KEY_GA_SOURCE", "Webview video")
                            putString("KEY_GA_SECTION", "Webview video")
                        }


                        val fragment = VideoFragment().apply { arguments = bundle }
                        VideoFragment().arguments = bundle
                        addFragment(fragment = fragment)
                    }
                }
            } else {
                // Own-host pages that are not a known post reload in this WebView with the header
                // map, after the cache is cleared. The flag is appended only when "webview=true"
                // is not already in the URL, joined with "&" when a query string already exists.
                var url = url
                if (!url.contains("webview=true")) {
                    // ".../page" becomes ".../page?webview=true", and ".../page?a=1" becomes
                    // ".../page?a=1&webview=true".
                    url += if (url.contains("?")) "&webview=true" else "?webview=true"
                }
                var urlToLoad = url
                if (!urlToLoad.contains("webview=true")) {
                    urlToLoad += "?webview=true"
                }
                // The header is shown so the back button can walk the in-place history this reload
                // creates.
                binding.toolbarHeader.visibility = View.VISIBLE
                // Passing true also drops the disk cache, so the page is fetched fresh.
                binding.webViewShort.clearCache(true)
                binding.webViewShort.loadUrl(urlToLoad, map)

            }
        } else if (url.isNotEmpty()) {
            // Any non-empty link outside the own hosts, of any scheme, is handed to whichever app
            // claims it.
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(url))
                )
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link; the page stays where it is.
            }
        }
    }

    private fun initializeViews() {
        // The toolbar back icon only walks WebView history; it never closes the fragment.
        binding.ivBack.clickWithDebounce {
            webViewBackPressed()
        }
        // The screen event is sent for every page except these two categories, and never when the
        // fragment is hosted from a view pager.
        if (cat != "Terms and Conditions" && cat != "Privacy Policy" && !fromViewPager) {
            AppUtil.NetworkUtils.sendScreensGAFirebase(requireActivity(), "Webview", null, null)
        }
    }

    /*
    * This is to handle the back button form toolbar
    * */
    private fun webViewBackPressed() {
        if (binding.webViewShort.canGoBack()) {
            binding.webViewShort.goBack()

            // Checked again after goBack so the header hides as soon as the first page is reached.
            if (!binding.webViewShort.canGoBack()) {
                binding.toolbarHeader.visibility = View.GONE
            }
        } else {
            // With no history left the press only hides the header.
            binding.toolbarHeader.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree; any later use of binding throws.
        _binding = null
    }
}
