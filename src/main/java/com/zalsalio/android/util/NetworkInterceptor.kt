package com.zalsalio.android.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a request at once with an IOException when the device has no Wi-Fi or cellular network,
 * instead of letting it wait for a connect timeout; the callers' IOException paths handle it.
 */
class NetworkInterceptor @Inject constructor(@param:ApplicationContext private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!AppUtil.NetworkUtils.isNetworkAvailable(context)) throw IOException("No Internet")
        return chain.proceed(chain.request())
    }
}
