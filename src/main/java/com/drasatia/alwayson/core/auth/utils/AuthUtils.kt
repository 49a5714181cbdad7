/*
 * Builds multipart form requests for password and refresh-token grants, sends them through
 * AuthService and hands the returned tokens to AuthManager for storage. fetchToken and
 * refreshToken suspend and let network or parse errors reach the caller. fetchTokenJava returns at
 * once, runs the request in its own IO coroutine and only logs failures. The refresh request reads
 * the current tokens from AuthManager, so it carries real values only after an earlier save.
 */
package com.drasatia.alwayson.core.auth.utils

import android.util.Log
import com.drasatia.alwayson.core.auth.models.TokenResponse
import com.drasatia.alwayson.core.auth.services.AuthService
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class AuthUtils @Inject constructor(private val authService: AuthService) {

    suspend fun fetchToken(username: String, password: String) {
        val tokenRequest = createRequestBody(username, password)
        val tokenResponse = authService.fetchAccessToken(tokenRequest)
        AuthManager.saveToken(tokenResponse)
    }

    fun fetchTokenJava(username: String, password: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val tokenRequest = createRequestBody(username, password)
            try {
                // The user name is stored before the request, so it stays saved even when the call
                // fails.
                SettingsPreferences.userName = username
                val tokenResponse = authService.fetchAccessToken(tokenRequest)
                AuthManager.saveToken(tokenResponse)
            } catch (ex: Exception) {
                // The caller gets no result or error signal; a failure leaves the stored tokens
                // unchanged.
                Log.e("AuthUtils", ex.localizedMessage ?: "")
            }
        }
    }

    private fun createRequestBody(username: String, password: String): MultipartBody {
        val client_id = "YOUR_CLIENT_ID"
        val client_secret = "YOUR_CLIENT_SECRET"

        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("username", username)
            .addFormDataPart("password", password)
            .addFormDataPart("client_id", client_id)
            .addFormDataPart(
                "client_secret",
                client_secret
            )
            .addFormDataPart("scope", "manage")
            .addFormDataPart("grant_type", "password")
            .addFormDataPart("platform_Id", "android")
            .addFormDataPart("device_token", "")
            .build()
    }

    private fun createRefreshTokenRequestBody(): MultipartBody {
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("access_token", AuthManager.accessToken ?: "")
            .addFormDataPart("refresh_token", AuthManager.refreshToken ?: "")
            .addFormDataPart("client_id", "YOUR_CLIENT_ID")
            .addFormDataPart("client_secret", "YOUR_CLIENT_SECRET")
            .addFormDataPart("scope", "")
            .addFormDataPart("grant_type", "refresh_token")
            .addFormDataPart("platform_Id", "android")
            .build()
    }

    /**
     * Returns the inner token set after AuthManager has stored it; an exception from the call
     * skips the save and leaves the old tokens in place.
     */
    suspend fun refreshToken(): TokenResponse {
        val refreshTokenRequest = createRefreshTokenRequestBody()
        val refreshTokenResponse = authService.fetchRefreshToken(refreshTokenRequest)

        AuthManager.saveRefreshToken(refreshTokenResponse)

        return refreshTokenResponse.tokenResponse
    }
}
