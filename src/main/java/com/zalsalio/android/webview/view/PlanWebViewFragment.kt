/*
 * Shows a web page inside a fragment. It reads a url, token and header flag from its arguments,
 * sets up a WebView with JavaScript and DOM storage, stores an access-token cookie for that url,
 * and then loads the page. A WebViewClient shows the progress bar while a page loads and hides it
 * when the page finishes. The back arrow steps back through WebView history before it pops the
 * fragment. When the view is destroyed, every WebView cookie is cleared and the binding is
 * released.
 */
package com.zalsalio.android.webview.view

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalsalio.android.activity.HomeActivity
import com.zalsalio.android.databinding.FragmentPlanWebViewBinding
import com.zalsalio.android.util.FESharedPreference
import com.zalsalio.android.util.extensions.clickWithDebounce
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PlanWebViewFragment : Hilt_PlanWebViewFragment() {
    private var _binding: FragmentPlanWebViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: FragmentPlanWebViewBinding
        get() = _binding!!

    /**
     * Obtained in onViewCreated before the cookie is set; the calls use ?. so they do nothing
     * while it is null.
     */
    private var cookieManager: CookieManager? = null
    @Inject
    lateinit var feSharedPreference: FESharedPreference

    private var showHeader = false


    /**
     * Stays empty unless the arguments supply it, and loadInitialUrl skips loading while it is
     * empty.
     */
    private var url: String = ""
    private var cat: String = ""
    private var accessToken: String =""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlanWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the host is HomeActivity; with the flag on, any other host fails the cast.
        if (feSharedPreference.getAllPreferenceTypeBoolean("enable_live_tv_aos", false)) {
           ( requireActivity() as HomeActivity).stopVideo()
            (requireActivity() as HomeActivity).hideVideoPlayerLayout()

        }

        // Without arguments, url and token stay empty and showHeader stays false.
        if (arguments != null) {
            url = (requireArguments().getString("url") as String?).toString()
            cat = (requireArguments().getString("cat") as String?).toString()
            accessToken = (requireArguments().getString("token") as String?).toString()
            showHeader = requireArguments().getBoolean("header")
        }
        // Order matters: the manager must exist before the cookie is written, and the cookie must
        // be stored before the first load so that request carries it.
        cookieManager = CookieManager.getInstance()
        (activity as? HomeActivity)?.hideBottomBar()
        setupWebView()
        setWebViewCookie(accessToken)
        loadInitialUrl()
        // Consume clicks so they don't reach views underneath
       binding.root.setOnClickListener {

       }

        // The header is only ever shown here; nothing in this class hides it again.
        if(showHeader){
            binding.articleDetailHeader.visibility = View.VISIBLE
        }
        binding.ivBack.clickWithDebounce{
            webViewBackPressed()
        }
    }

    /**
     * Steps back only when an earlier history entry exists. For example, after the initial page
     * and one clicked link the index is 1, so goBack returns to the initial page; at index 0 the
     * fragment is popped instead.
     */
    private fun webViewBackPressed(){
        if(binding.planWebView.canGoBack()){
        if(binding.planWebView.copyBackForwardList().currentIndex>0){
            binding.planWebView.goBack()
        }else {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }}else{
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.planWebView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        // Returning false keeps link navigation inside this WebView instead of passing it to
        // another app.
        binding.planWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                binding.progressBar.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String) {
                binding.progressBar.visibility = View.GONE
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }
        // Remote debugging of page contents is on only when the app's FLAG_DEBUGGABLE bit is set.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
    }

    private fun setWebViewCookie(accessToken: String) {
        cookieManager?.setAcceptCookie(true)

        // With token abc, the string starts "access_token=abc;expires=7776000".
        var cookieString = "access_token=$accessToken"


        // 90 × 24 × 60 × 60 = 7,776,000 seconds.
        val day90InSeconds = 90 * 24 * 60 * 60
        cookieString += ";expires=$day90InSeconds"

        // Set the referrer parameter
        cookieString += ";get_brand_domain_from_referrer_=www.publisher.example"

        // Set the expiration time for the referrer cookie
        val day1InSeconds = 24 * 60 * 60
        // 24 × 60 × 60 = 86,400 seconds.
        cookieString += ";expires=$day1InSeconds"

        // The cookie is scoped to the page url, and flush writes it to persistent storage right
        // away.
        cookieManager?.setCookie(url, cookieString)
        cookieManager?.flush()
    }

    private fun clearWebViewCookies() {
        // A null callback means no completion notice; this removes every cookie in the WebView
        // store, not only the token cookie set here.
        cookieManager?.removeAllCookies(null)
        cookieManager?.flush()
    }

    private fun loadInitialUrl() {
        if (url.isNotEmpty() && !url.isBlank()) {
            binding.planWebView.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearWebViewCookies()
        // Dropping the binding stops the fragment from holding views that no longer exist.
        _binding = null

    }

}
