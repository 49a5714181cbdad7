package com.drasatia.alwayson.core.di.interceptors

import android.content.Context

import com.drasatia.alwayson.core.auth.utils.AuthManager
import com.drasatia.alwayson.core.auth.utils.AuthUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class TokenAuthenticator @Inject constructor(
    @param:ApplicationContext val context: Context,
    private val authUtils: AuthUtils
) : Authenticator {

    /**
     * Returns null when the request was already retried or no token is available, so OkHttp stops.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val authToken = getAccessToken(response) ?: return null

        return response.request.newBuilder()
            .header(HEADER_AUTHORIZATION, "Bearer $authToken")
            .build()
    }

    /**
     * Synchronized on this instance, so concurrent 401s check and refresh one at a time.
     */
    @Synchronized
    private fun getAccessToken(response: Response): String? {
        // A refresh runs only when the stored token matches the one the failed request sent.
        return updatedLocalAccessToken(response.request)
            ?: return getNewAccessToken()
    }

    @Synchronized
    private fun getNewAccessToken(): String? {
        // Blocks the calling OkHttp thread until the token refresh completes.
        return runBlocking {
            authUtils.refreshToken().accessToken
        }
    }

    // Returns the stored token only when it differs from the one the failed request used.
    @Synchronized
    private fun updatedLocalAccessToken(request: Request): String? {
        val authToken = localAccessToken
        // This is null when the request had no Authorization header, which counts as differing
        // from a non-null stored token.
        val authTokenHeader = request.header(HEADER_AUTHORIZATION)
            ?.removePrefix("Bearer ")

        return if (authTokenHeader != authToken) {
            authToken
        } else {
            null
        }
    }

    private val localAccessToken get() = AuthManager.accessToken

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
    }
}
