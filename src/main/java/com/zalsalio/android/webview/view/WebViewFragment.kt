/*
 * Shows a web page in a WebView and decides, on each link tap, whether to stay in it, open a
 * native screen, or hand the link to another app. onViewCreated reads the arguments, sets up the
 * view and its two clients, and then loads the starting URL with a custom header.
 * shouldOverrideUrlLoading sends links on the site's own hosts to video, article, photo or audio
 * screens when NetworkUtils finds a valid post type and id. Other same-site links load in a new
 * WebViewFragment or in this view, and links on other hosts go out through an ACTION_VIEW intent.
 * A touch listener keeps horizontal swipes inside the web view, and the back button steps through
 * the page history before it pops the fragment.
 */
package com.zalsalio.android.webview.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentWebViewBinding
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt injects feSharedPreference, so it is ready before onViewCreated reads it.
 */
@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    /**
     * The page to open. It stays empty unless the "url" argument is present.
     */
    private var url = ""
    /**
     * The category name. Two values of it, together with fromViewPager and fromMenu, turn off the
     * screen analytics event.
     */
    private var cat = ""
    private var showHeader = false
    private var fromViewPager: Boolean = false
    private var fromMenu: Boolean = false
    private lateinit var binding: FragmentWebViewBinding
    /**
     * Where the current gesture's ACTION_DOWN happened. The ACTION_MOVE branch measures swipe
     * direction from this point.
     */
    private var startX = 0f
    private var startY = 0f

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the live TV preference is on (the default is false), the host's video is stopped and
        // its player layout hidden. The casts assume the host activity is a HomeActivity.
        if (feSharedPreference.getAllPreferenceTypeBoolean(
                "enable_live_tv_aos", false
            )
        ) {
            (requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()
        }
        // Argument keys the fragment reads: "url", "cat", "header", "fromViewPager" and
        // "fromMenu". A missing boolean key reads as false.
        if (arguments != null) {
            url = (requireArguments().getString("url") as String?).toString()
            cat = (requireArguments().getString("cat") as String?).toString()
            showHeader = requireArguments().getBoolean("header")
            fromViewPager = requireArguments().getBoolean("fromViewPager")
            fromMenu = requireArguments().getBoolean("fromMenu")

        }
        binding.ivBack.clickWithDebounce {
            webViewBackPressed()

        }
        if (showHeader) {
            binding.articleDetailHeader.visibility = View.VISIBLE
        }
        // The screen event is sent only when all four conditions hold. For example, a page opened
        // from the menu (fromMenu true) sends nothing.
        if (cat != "Terms and Conditions" &&
            cat != "Privacy Policy" &&
            !fromViewPager &&
            !fromMenu
        ) {
            NetworkUtils.sendScreensGAFirebase(requireActivity(), "Webview", null, null)
        }
        // Hashmap to add the header in webView
        val headerData: MutableMap<String, String> = HashMap()
        // The same map goes with the first load and with every in-place reload below, so the
        // header goes out with each of those requests.
        headerData["X-ACCESS-KEY"] = "YOUR_X_ACCESS_KEY"
        binding.webview.visibility = View.VISIBLE
        // Sets the starting zoom to 100 percent. Wide viewport lets the page's viewport meta tag
        // control the layout width, and JavaScript is turned on for the loaded pages.
        binding.webview.setInitialScale(100)
        binding.webview.isScrollContainer = true
        binding.webview.isScrollbarFadingEnabled = true
        binding.webview.isVerticalScrollBarEnabled = true
        binding.webview.isHorizontalScrollBarEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            // Always returns true, so the WebView never follows a tapped link by itself. Every
            // navigation is done here by hand.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // With no network the tap is dropped and only a toast is shown. The current
                    // page stays as it is.
                    if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                        Toast.makeText(
                            requireActivity(),
                            "No Internet",
                            Toast.LENGTH_SHORT
                        ).show()
                        return true
                    }
                    var urlToLoad = url
                    // Only links on these site hosts are parsed for a post. Links on any other
                    // host take the external intent branch further down.
                    if (url.startsWith("https://www.news-site.example/") ||
                        url.startsWith("https://news-site.example/") ||
                        url.startsWith("https://epaper.news-site.example/") ||
                        url.startsWith("https://accounts.sister-site.example/")
                    ) {
                        val id = NetworkUtils.extractPostId(url)
                        val type = NetworkUtils.extractPostType(url)
                        // A valid type and id leads either to a native screen or to a new
                        // WebViewFragment. Otherwise the link loads in this same view.
                        if (NetworkUtils.isValidPostTypeAndId(type, id)) {
                            val bundle = Bundle()
                            var fragment: Fragment? = null
                            // The type is lowercased first, so "Video" and "video" both match. A
                            // type that matches no branch falls through to the new WebViewFragment
                            // below.
                            when (type.lowercase(Locale.getDefault())) {
                                "video" -> {
                                    fragment = VideoFragment()
                                    bundle.putString("post_id", id)
                                    bundle.putString("post_type", type)
                                    bundle.putString(
                                        "KEY_GA_SOURCE",
                                        "Webview video"
                                    )
                                    bundle.putString(
                                        "KEY_GA_SECTION",
                                        "Webview video"
                                    )
                                    fragment.arguments = bundle
                                    VideoFragment().arguments = bundle
                                    addFragment(
                                        fragment
                                    )
                                    return true
                                }

                                "article" -> {
                                    fragment = ArticleDetailFragment()
                                    bundle.putString("post_id", id)
                                    bundle.putString("post_type", type)
                                    bundle.putString(
                                        "KEY_GA_SOURCE",
                                        "Webview article"
                                    )
                                    bundle.putString(
                                        "KEY_GA_SECTION",
                                        "Webview article"
                                    )
                                    fragment.arguments = bundle
                                    ArticleDetailFragment().arguments = bundle
                                    addFragment(
                                        fragment
                                    )
                                    return true
                                }

                                "photo" -> {
                                    fragment = NotificationPhotoDetail()
                                    bundle.putString("post_id", id)
                                    // The photo screen always gets the literal "photo", not the
                                    // extracted type string.
                                    bundle.putString("post_type", "photo")
                                    bundle.putString(
                                        "KEY_GA_SOURCE",
                                        "Webview photo"
                                    )
                                    bundle.putString(
                                        "KEY_GA_SECTION",
                                        "Webview photo"
                                    )
                                    fragment.arguments = bundle
                                    NotificationPhotoDetail().arguments = bundle
                                    addFragment(
                                        fragment
                                    )
                                    return true
                                }

                                "audio" -> {
                                    // The podcast screen gets the id as an Int. A non-numeric id
                                    // would throw NumberFormatException, which the catch at the
                                    // end swallows, and the tap then does nothing.
                                    val intent = Intent(
                                        requireActivity(),
                                        PodcastActivity::class.java
                                    ).putExtra("id", id?.toInt())
                                        .putExtra(
                                            "from",
                                            "Webview article"
                                        )
                                        .putExtra(
                                            "source", "Webview article"
                                        )
                                    startActivity(intent)
                                    // Passing 0, 0 turns off the activity transition animation.
                                    requireActivity().overridePendingTransition(0, 0)
                                    return true
                                }
                            }

                            // Appends the flag unless "webview=true" is present, after "&" when the url
                            // has a query, e.g. ".../story" becomes ".../story?webview=true".
                            if (!url.contains("webview=true")) {
                                urlToLoad = if (url.contains("?")) "$url&webview=true" else "$url?webview=true"
                            }
                            // The new fragment gets an empty cat and no "header", "fromViewPager"
                            // or "fromMenu" keys. It therefore sends the analytics event and keeps
                            // its header bar hidden.
                            fragment = WebViewFragment()
                            bundle.putString("url", urlToLoad)
                            bundle.putString("cat", "")
                            fragment.arguments = bundle
                            WebViewFragment().arguments = bundle
                            addFragment(
                                fragment
                            )
                            return true
                        } else {
                            if (!url.contains("webview=true")) {
                                urlToLoad = if (url.contains("?")) "$url&webview=true" else "$url?webview=true"
                            }
                            // Clears the cache, including disk files, before the in-place reload.
                            // The reload passes headerData so that the header goes with this
                            // request as well.
                            binding.webview.clearCache(true)
                            view.loadUrl(urlToLoad, headerData)
                            return true
                        }
                    } else if (!url.equals("", ignoreCase = true)) {
                        val target = Intent(Intent.ACTION_VIEW)
                        target.data = Uri.parse(url)
                        startActivity(target)
                    }
                } catch (_: Exception) {
                }
                return true
            }

            // This hides the bar as well as the 100 check in onProgressChanged, so either callback
            // ends the spinner.
            override fun onPageFinished(view: WebView, url: String) {
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Any progress below 100 shows the bar again, for example when a later link starts
                // loading.
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        // Shown before the first load because no progress callback has fired yet at this point.
        binding.progressBar.visibility = View.VISIBLE
        binding.webview.loadUrl(url, headerData)
        addTouchInterceptor(binding.webview)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The WebView's history is used first. The fragment back stack is popped only when there is no
     * earlier entry, for example when the current index is 0.
     */
    private fun webViewBackPressed() {
        if (binding.webview.canGoBack()) {
            if (binding.webview.copyBackForwardList().currentIndex > 0) {
                binding.webview.goBack()
            } else {
                // Pops right away, so this fragment is removed from the activity's back stack
                // before the call returns.
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
        } else {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    /**
     * Decides who owns a drag. On each new gesture the parent may intercept again, and it is
     * blocked once the motion proves mostly horizontal.
     */
    private fun addTouchInterceptor(webView: WebView) {
        webView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x
                    startY = event.y
                    // Clears any block left from the last gesture, so a vertical drag can still
                    // reach the parent.
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = Math.abs(event.x - startX)
                    val dy = Math.abs(event.y - startY)

                    // Horizontal swipes stay with the web view instead of the parent
                    if (dx > dy) {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the WebView still scrolls, clicks
            // and zooms as normal.
            false
        }
    }


}
