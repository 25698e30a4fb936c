package com.zalsalio.android.util

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's own User-Agent (Constants.userAgent, "ANDROID-FE/4.6 (...)") with every request.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", Constants.userAgent).build())
}
