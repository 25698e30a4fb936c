/*
 * Shows a stock-market page in an embedded WebView, and sends links tapped inside it to native
 * screens, back into the same WebView, or to an external app. onCreateView inflates the binding.
 * onViewCreated then sets up the back button, analytics, the header and the WebView clients, and
 * loads the start page with a shared header map. The WebViewClient takes over every navigation: it
 * derives a numeric post id and a content type from the URL and opens the matching screen.
 * onDestroyView destroys the WebView and releases the binding.
 */
package com.zalsalio.android.stocks.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.zalsalio.android.BaseFragment
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.article_detail.view.ArticleDetailFragment
import com.zalsalio.android.audio.view.PodcastActivity
import com.zalsalio.android.databinding.FragmentStocksBinding
import com.zalsalio.android.photo_detail.view.NotificationPhotoDetail
import com.zalsalio.android.stocks.viewmodel.StocksViewModel
import com.zalsalio.android.util.AppUtil.NetworkUtils
import com.zalsalio.android.util.extensions.clickWithDebounce
import com.zalsalio.android.video_detail.view.VideoFragment
import com.zalsalio.android.webview.view.WebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class StocksFragment : Hilt_StocksFragment() {
    private var _binding: FragmentStocksBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val stocksFragmentViewModel by viewModels<StocksViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentStocksBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun webViewBackPressed() {
        // check if any webpages in History to go
        if (binding.webview.canGoBack()) {
            val mWebBackForwardList =
                binding.webview.copyBackForwardList()
            // Steps back inside the WebView while there is earlier history, otherwise leaves the
            // screen by popping the activity's back stack.
            if (mWebBackForwardList.currentIndex > 0) binding.webview.goBack()
            else {
                activity?.supportFragmentManager?.popBackStackImmediate()
            }
        } else {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.clickWithDebounce {
            webViewBackPressed()
        }
        // Records this screen view for analytics under the given screen and category names.
        NetworkUtils.sendScreensGAFirebase(
            requireActivity(),
            "Webview",
            "Stocks",
            null
        )
        (activity as? HomeActivity)?.hideBottomBar()
        binding.header.visibility = View.VISIBLE
        binding.tvHeader.text = "Stocks"
        val headers: MutableMap<String, String> = HashMap()
        // The same header map goes with the initial load and with every in-WebView reload made by
        // shouldOverrideUrlLoading.
        headers["X-ACCESS-KEY"] = "YOUR_X_ACCESS_KEY"
        binding.webview.visibility = View.VISIBLE
        // Starts the page at 100 percent scale; together with useWideViewPort, the page's own
        // viewport settings drive the layout.
        binding.webview.setInitialScale(100)
        binding.webview.isScrollContainer = true
        binding.webview.isScrollbarFadingEnabled = true
        binding.webview.isVerticalScrollBarEnabled = true
        binding.webview.isHorizontalScrollBarEnabled = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webViewLocal: WebView, newurl: String): Boolean {
                var newUrl = newurl
                // Adds the webview marker with "&" when a query already exists, e.g. ".../a?x=1"
                // becomes ".../a?x=1&webview=true", and with "?" otherwise.
                if (!newUrl.contains("?webview=true")) {
                    newUrl += if (newUrl.contains("?")) "&webview=true" else "?webview=true"
                }
                try {
                    // When offline, the tap is consumed after a toast, so the WebView does not try
                    // to load anything.
                    if (!NetworkUtils.isNetworkAvailable(requireActivity())) {
                        Toast.makeText(requireActivity(), "No Internet", Toast.LENGTH_SHORT).show()
                        return true
                    }
                    // Only these hosts are handled in-app; any other URL falls through to the
                    // external ACTION_VIEW intent below.
                    if (newUrl.startsWith("https://www.news-site.example/") || newUrl.startsWith(
                            "https://news-site.example/"
                        ) ||
                        newUrl.startsWith("https://epaper.news-site.example/") || newUrl.startsWith(
                            "https://accounts.news-group.example/"
                        )
                    ) {
                        // First id guess: the text after the last "-", minus the final character.
                        // Because the marker was already appended,
                        // ".../story-12345678/?webview=true" yields "12345678/?webview=tru", which
                        // fails the 6–9 numeric check below.
                        var id =
                            newUrl.substring(newUrl.lastIndexOf("-") + 1, newUrl.length - 1)
                        if (id.length < 6 || id.length > 9 || !NetworkUtils.isNumeric(id)) {
                            val delimiter = "/"
                            val words =
                                newUrl.split(delimiter.toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            // Second guess: the last non-empty segment after splitting the whole
                            // URL on "/", e.g. "87654321" for ".../news/87654321".
                            id = words[words.size - 1]
                        }
                        if (id.length < 6 || id.length > 9 || !NetworkUtils.isNumeric(id)) {
                            val pattern = "\\d+".toRegex()
                            val matches = pattern.findAll(newUrl)
                            for (match in matches) {
                                // Every digit run of 6 to 9 characters overwrites id, so the last
                                // one wins. In ".../a-1234567/b-98765432" the id becomes
                                // "98765432"; a 10-digit run is skipped because findAll returns
                                // whole runs.
                                if (match.value.length in 6..9) id = match.value
                            }
                        }
                        if (id.equals("", ignoreCase = true)) {
                            // Fallback for an empty id: take the last 8 characters of the URL and
                            // strip any slashes.
                            id = newUrl.substring(newUrl.length - 8)
                            if (id.contains("/")) {
                                id = id.replace("/", "")
                            }
                        }
                        // Path markers are checked in order video, audio, photo, and the first
                        // match wins; anything else counts as an article.
                        var type =
                            if (newUrl.contains("/videos/") || newUrl.contains("/news-video/")) {
                                "video"
                            } else if (newUrl.contains("/audio/")) {
                                "audio"
                            } else if (newUrl.contains("/photos/") || newUrl.contains("/picture-gallery/")) {
                                "photo"
                            } else {
                                "article"
                            }
                        // Native screens open only for a non-blank numeric id of 6 to 9
                        // characters, the same rule used by the guessing steps above.
                        if (id.trim { it <= ' ' }.isNotEmpty() && id.length > 5 && id.length < 10 &&
                            NetworkUtils.isNumeric(id)
                        ) {
                            val bundle = Bundle()
                            when (val typeCase = type.lowercase(Locale.getDefault())) {
                                "video" -> {
                                    val videoFragment = VideoFragment()
                                    // Each native screen receives the id and type as "post_id" and
                                    // "post_type", plus fixed analytics source and section labels.
                                    bundle.putString("post_id", id)
                                    bundle.putString("post_type", type)
                                    bundle.putString("KEY_GA_SOURCE", "Webview video")
                                    bundle.putString("KEY_GA_SECTION", "Webview video")
                                    videoFragment.arguments = bundle
                                    VideoFragment().arguments = bundle
                                    addFragment(videoFragment)
                                    return true
                                }
                                "article" -> {
                                    val articleDetailFragment = ArticleDetailFragment()
                                    bundle.putString("post_id", id)
                                    bundle.putString("post_type", type)
                                    bundle.putString("KEY_GA_SOURCE", "Webview article")
                                    bundle.putString("KEY_GA_SECTION", "Webview article")
                                    articleDetailFragment.arguments = bundle
                                    ArticleDetailFragment().arguments = bundle
                                    addFragment(articleDetailFragment)
                                    return true
                                }
                                "photo" -> {
                                    val notificationPhotoDetail = NotificationPhotoDetail()
                                    bundle.putString("post_id", id)
                                    bundle.putString("post_type", "photo")
                                    bundle.putString("KEY_GA_SOURCE", "Webview photo")
                                    bundle.putString("KEY_GA_SECTION", "Webview photo")
                                    notificationPhotoDetail.arguments = bundle
                                    NotificationPhotoDetail().arguments = bundle
                                    addFragment(notificationPhotoDetail)
                                    return true
                                }
                                "audio" -> {
                                    // Audio opens a separate activity instead of a fragment. The
                                    // id has at most nine characters, so a numeric id fits in an
                                    // Int for toInt().
                                    val audioIntent =
                                        Intent(requireActivity(), PodcastActivity::class.java)
                                            .putExtra("id", id.toInt())
                                            .putExtra("from", "Webview article")
                                            .putExtra("source", "Webview article")
                                    startActivity(audioIntent)
                                    // Passing 0 for both animations turns off the activity
                                    // transition.
                                    requireActivity().overridePendingTransition(0, 0)
                                    return true
                                }
                            }
                            // Any other content type is opened in an in-app web view
                            val webUrl =
                                if (!newUrl.contains("?webview=true") && !newUrl.contains("&webview=true")) newUrl + "?webview=true" else newUrl
                            val webViewFragment = WebViewFragment()
                            bundle.putString("url", webUrl)
                            bundle.putString("cat", "")
                            webViewFragment.arguments = bundle
                            WebViewFragment().arguments = bundle
                            addFragment(webViewFragment)
                            return true
                        }
                        // When no usable id is found, the page reloads inside this WebView,
                        // carrying the marker and the shared headers.
                        if (!newUrl.contains("?webview=true") && !newUrl.contains("&webview=true")) {
                            newUrl += "?webview=true"
                        }
                        // Passing true also removes cached disk files before the reload.
                        binding.webview.clearCache(true)
                        webViewLocal.loadUrl(newUrl, headers)
                        return true
                    }
                    // URLs outside the handled hosts go to whatever app handles ACTION_VIEW; an
                    // empty URL is ignored.
                    if (!newUrl.equals("", ignoreCase = true)) {
                        val web = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                        startActivity(web)
                    }
                } catch (e: Exception) {
                    // Any exception in the routing above, such as a failing substring or no app
                    // for the intent, ends in a toast. The context is checked because the fragment
                    // may already be detached.
                    context?.let {
                        Toast.makeText(it, "Unable to open link", Toast.LENGTH_SHORT).show()
                    }
                }
                // Returning true on every path means the WebView never navigates by itself; all
                // loads go through this method.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Hides the spinner when loading finishes, in addition to the 100-percent check in
                // onProgressChanged.
                binding.progressBar.visibility = View.GONE
            }
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The spinner is visible for any progress under 100 and hidden at exactly 100.
                if (newProgress < 100) {
                    binding.progressBar.visibility = View.VISIBLE
                }
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        // Shown before the first load; either the progress callback or onPageFinished hides it.
        binding.progressBar.visibility = View.VISIBLE
        binding.webview.loadUrl(
            "https://www.news-site.example/market/stock-market-stats/?webview=true",
            headers
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is destroyed while the binding is still set; nulling _binding first would
        // make the binding getter throw.
        binding.webview.destroy()
        _binding = null
    }
}
