/*
 * Builds one shared OkHttp client that adds an X-API-KEY header to each request. It turns socket
 * timeouts and unknown-host failures into synthetic 500 responses with a "{}" JSON body, and logs
 * and rethrows any other exception. The client is reached only through getClient.
 */
package com.zalsalio.android.util

import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

private val client: OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor { chain ->
            val request = chain.request()
            // header() replaces any existing X-API-KEY value rather than adding a second one.
            val newRequest =
                request.newBuilder()
                    .header(
                        "X-API-KEY",
                        "YOUR_API_KEY",
                    )
                    .build()
            try {
                chain.proceed(newRequest)
            } catch (e: SocketTimeoutException) {
                // handle timeout
                val emptyResponse = "{}"
                val mediaType = "application/json".toMediaTypeOrNull()
                // The synthetic response carries the original request, so callers see a failed
                // HTTP call with a parseable body instead of an exception.
                Response.Builder()
                    .code(500)
                    .message("Socket timeout: ${e.message}")
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .body(emptyResponse.toResponseBody(mediaType))
                    .build()
            } catch (e: UnknownHostException) {
                // handle unknown host
                val emptyResponse = "{}"
                val mediaType = "application/json".toMediaTypeOrNull()
                Response.Builder()
                    .code(500)
                    .message("Unknown host: ${e.message}")
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .body(emptyResponse.toResponseBody(mediaType))
                    .build()
            } catch (e: Exception) {
                // Other exceptions are logged and rethrown, so the call still fails.
                Log.e("Network Error", "SocketException: ${e.message}", e)
                throw e
            }
        }
        .readTimeout(300, TimeUnit.SECONDS)
        .writeTimeout(300, TimeUnit.SECONDS)
        .connectTimeout(300, TimeUnit.SECONDS)
        .build()

/**
 * Returns the same instance on every call, so callers share its interceptors and timeouts.
 */
fun getClient(): OkHttpClient {
    return client
}
