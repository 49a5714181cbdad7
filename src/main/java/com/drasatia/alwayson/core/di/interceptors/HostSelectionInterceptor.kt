/*
 * Rewrites requests aimed at two placeholder hosts so they go to the API or base URL held in
 * SettingsPreferences, and leaves all other requests untouched. intercept picks the target by
 * comparing hosts, createRequest rebuilds the request with the new URL, and createUrl joins the
 * configured host with whatever followed the stub prefix.
 */
package com.drasatia.alwayson.core.di.interceptors

import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HostSelectionInterceptor @Inject constructor(): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = with(chain) {
        var request = request()
        // Both are parsed on every call, and only their host parts are used for matching.
        val stubApiUrl = "https://stubhostapi/".toHttpUrl()
        val stubBaseUrl = "https://stubhost/".toHttpUrl()

        // Requests built against a stub host are redirected to the configured host.
        if (request.url.host == stubApiUrl.host) {
            request = createRequest(request, SettingsPreferences.apiUrl, "https://stubhostapi/")
        } else if (request.url.host == stubBaseUrl.host) {
            request = createRequest(request, SettingsPreferences.baseUrl, "https://stubhost/")
        }

        proceed(request)
    }

    private fun createRequest(request: Request, newHost: String, stub: String): Request{
        return request.newBuilder()
            .url(createUrl(request.url.toString(), newHost, stub))
            .build()
    }

    private fun createUrl(requestUrl: String, newHost: String, stub: String): String {
        // Path and query survive because only the stub prefix is cut from the full URL string.
        var urlWithoutStub = requestUrl.removePrefix(stub)

        // Keeps exactly one "/" between the new host and the path.
        urlWithoutStub = if(newHost.endsWith("/") && urlWithoutStub.startsWith("/")){
            urlWithoutStub.removePrefix("/")
        }else if(!newHost.endsWith("/") && !urlWithoutStub.startsWith("/")){
            // For example, a configured host with no trailing slash and the remainder "v1/items"
            // give the host followed by "/v1/items".
            urlWithoutStub = "/$urlWithoutStub"
            urlWithoutStub
        }else
            urlWithoutStub

        return newHost + urlWithoutStub
    }
}
