/*
 * An OkHttp interceptor that attaches the configured key to each request before passing it on.
 */
package com.belnovel.mobile.inform.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds one credential to each request, as a query parameter or a header.
 */
class ApiKeyAuth(
    private val location: String,
    private val paramName: String,
    private val apiKey: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Query and header both replace any value already under paramName; any other location
        // sends the request unchanged.
        if (location == "query") {
            request = request.newBuilder()
                .url(request.url.newBuilder().setQueryParameter(paramName, apiKey).build())
                .build()
        } else if (location == "header") {
            request = request.newBuilder().header(paramName, apiKey).build()
        }
        return chain.proceed(request)
    }
}
