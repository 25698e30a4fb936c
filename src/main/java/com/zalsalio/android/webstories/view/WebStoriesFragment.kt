/*
 * Shows one web story page in a WebView and logs a screen view when the view is created. It reads
 * the page address and the header flag from the fragment arguments, hides the bottom bar when the
 * host is a HomeActivity, and loads the page with caching turned off. Link taps inside the page
 * only send analytics events, so the WebView stays on its first page. The close button pops the
 * back stack.
 */
package com.zalsalio.android.webstories.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentWebStoriesBinding
import com.zalsalio.android.util.AppUtil
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.webstories.viewmodel.WebStoriesFragmentViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WebStoriesFragment : Hilt_WebStoriesFragment() {

    private val webStoriesViewModel by viewModels<WebStoriesFragmentViewModel>()
    private lateinit var binding: FragmentWebStoriesBinding
    private var title = ""
    private var url = ""
    private var from = ""
    private var key = ""
    private var name = ""
    private var showHeader = false
    private var source = ""
    private var category = ""

    @Inject
    lateinit var feSharedPreference: FESharedPreference

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebStoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every field keeps its default, so the header stays hidden and an empty
        // url is loaded.
        if (arguments != null) {
            // A missing key gives null, and toString() on a null String? returns the text "null",
            // so these fields are never empty once arguments exist.
            title = (requireArguments().getString("title") as String?).toString()
            url = (requireArguments().getString("url") as String?).toString()
            from = (requireArguments().getString("from") as String?).toString()
            // getBoolean returns false when the key is absent, so the header is hidden unless the
            // caller asks for it.
            showHeader = requireArguments().getBoolean("header")
            key = (requireArguments().getString("KEY_GA_KEY") as String?).toString()
            source = (requireArguments().getString("source") as String?).toString()
        }

        AppUtil.NetworkUtils.sendScreensGAFirebase(
            requireActivity(), "Menu", null, null
        )

        binding.cross.setOnClickListener {
            // With an empty back stack nothing is popped and the fragment stays on screen.
            activity?.supportFragmentManager?.popBackStackImmediate()
        }

        (activity as? HomeActivity)?.hideBottomBar()
        // Both branches set the visibility, so the header shows only when the argument asked for
        // it.
        if (showHeader) {
            binding.header.visibility = View.VISIBLE
        }
        else{
            binding.header.visibility = View.GONE
        }

        val webSetting = binding.webView.settings

        webSetting.javaScriptEnabled = true
        // Together with clearCache(true) below, this makes every load fetch from the network
        // rather than from stored copies.
        webSetting.cacheMode = WebSettings.LOAD_NO_CACHE
        webSetting.domStorageEnabled = true
        webSetting.useWideViewPort = true
        webSetting.saveFormData = true
        binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        binding.webView.webViewClient = object : WebViewClient() {

            // Only reports the tapped link to analytics; the WebView never navigates away
            override
            fun shouldOverrideUrlLoading(view: WebView, urlNewString: String): Boolean {
                // Empty URLs skip the analytics call but still fall through to return true.
                if (!urlNewString.equals("", ignoreCase = true)) {
                    try {
                        // The prefix match is case-sensitive: a link into the site's web-stories
                        // path counts as a next story, and any other link is logged as a share.
                        if (urlNewString.startsWith(
                                "https://www.zalsalio.com/web-stories/", ignoreCase = false
                            )
                        ) {
                            AppUtil.NetworkUtils.sendEventGAFirebase(
                                requireActivity(), "Webstories", "Webstories Next story", ""
                            )

                        } else {
                            AppUtil.NetworkUtils.sendEventGAFirebase(
                                requireActivity(),
                                "Webstoies",
                                "Webstoies Share",
                                ""
                            )
                        }
                    } catch (ex: Exception) {

                    }
                }
                // Returning true for every URL cancels each navigation the page starts.
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                //now is the time to disable the progress indicator
                binding.progressBar.visibility = View.GONE
            }
        }
        binding.webView.clearCache(true)
        // The client is set before this call, so onPageFinished can hide the progress bar once
        // this first load ends.
        binding.webView.loadUrl(url)
    }
}
