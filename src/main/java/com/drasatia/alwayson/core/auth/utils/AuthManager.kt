/*
 * Caches the access and refresh tokens in memory, with AuthPreferences as the stored source. The
 * getters load from preferences only while the cached value is null. The save methods write to
 * preferences first and then reload the caches from there. Each token has its own lock. The save
 * methods hold both locks for the whole write, so a getter call waits until the save has finished.
 */
package com.drasatia.alwayson.core.auth.utils

import com.drasatia.alwayson.core.auth.models.RefreshTokenResponse
import com.drasatia.alwayson.core.auth.models.TokenResponse
import com.drasatia.alwayson.core.preferences.wrappers.AuthPreferences
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

object AuthManager {
    private val cachedAccessToken: AtomicReference<String?> = AtomicReference()
    private val cachedRefreshToken: AtomicReference<String?> = AtomicReference()
    /**
     * If preferences also hold null, every call retries the load, since null means both "not
     * loaded" and "no token".
     */
    val accessToken: String?
        get() {
            accessTokenConcurrencyLock.lock()
            return try {
                if (cachedAccessToken.get() == null) {
                    loadAccessToken()
                }
                cachedAccessToken.get()
            } finally {
                accessTokenConcurrencyLock.unlock()
            }
        }
    private val accessTokenConcurrencyLock = ReentrantLock()
    val refreshToken: String?
        get() {
            refreshTokenConcurrencyLock.lock()
            return try {
                if (cachedRefreshToken.get() == null) {
                    loadRefreshToken()
                }
                cachedRefreshToken.get()
            } finally {
                refreshTokenConcurrencyLock.unlock()
            }
        }
    private val refreshTokenConcurrencyLock = ReentrantLock()

    fun saveToken(tokenResponse: TokenResponse) {
        accessTokenConcurrencyLock.lock()
        // Both save methods take the locks in the same order, access first and then refresh, so
        // two saves cannot deadlock each other; the getters take only one lock each.
        refreshTokenConcurrencyLock.lock()
        try {
            //save the access token
            AuthPreferences.accessToken = tokenResponse.accessToken
            // Reloading from preferences, rather than caching the response value, keeps the cache
            // equal to what the preferences store returns.
            loadAccessToken()
            //save the refresh token
            AuthPreferences.refreshToken = tokenResponse.refreshToken
            loadRefreshToken()
        } finally {
            accessTokenConcurrencyLock.unlock()
            refreshTokenConcurrencyLock.unlock()
        }
    }

    /**
     * Works like saveToken but unwraps the nested token set; the Item1 flag is not read, so the
     * tokens are stored whatever it says.
     */
    fun saveRefreshToken(tokenResponse: RefreshTokenResponse) {
        accessTokenConcurrencyLock.lock()
        refreshTokenConcurrencyLock.lock()
        try {
            //save the access token
            AuthPreferences.accessToken = tokenResponse.tokenResponse.accessToken
            loadAccessToken()
            //save the refresh token
            AuthPreferences.refreshToken = tokenResponse.tokenResponse.refreshToken
            loadRefreshToken()
        } finally {
            accessTokenConcurrencyLock.unlock()
            refreshTokenConcurrencyLock.unlock()
        }
    }

    private fun loadAccessToken() {
        val accessToken = AuthPreferences.accessToken
        cachedAccessToken.set(accessToken)
    }

    private fun loadRefreshToken() {
        val refreshToken = AuthPreferences.refreshToken
        cachedRefreshToken.set(refreshToken)
    }
}
