package com.zalsalio.android.util

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web bands of the home feed (fragment_home_list: iframe widget and market band). HomeList
 * sets them up as plain WebViews.
 */
class CustomWebViewFragment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr)
