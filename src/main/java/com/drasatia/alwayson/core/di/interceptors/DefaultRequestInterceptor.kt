/*
 * Adds platform, username and language headers to every request, reading username and language
 * from SettingsPreferences on each call so updates apply to the next request.
 */
package com.drasatia.alwayson.core.di.interceptors

import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class DefaultRequestInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // addHeader appends, so any header of the same name already on the request is kept as
        // well.
        val newRequest = request.newBuilder()
            .addHeader("platform_Id", "Android")
            .addHeader("username", SettingsPreferences.userName)
            .addHeader("lcid", SettingsPreferences.language)
            .build()
        return chain.proceed(newRequest)
    }
}
