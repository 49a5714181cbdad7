/*
 * Declares the Retrofit calls that post a prepared request body, one for a first token and one for
 * a refresh; both suspend and return Gson-parsed models.
 */
package com.drasatia.alwayson.core.auth.services

import com.drasatia.alwayson.core.auth.models.RefreshTokenResponse
import com.drasatia.alwayson.core.auth.models.TokenResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthService {
    @POST("/login/auth/token")
    suspend fun fetchAccessToken(@Body request: RequestBody): TokenResponse

    @POST("/login/auth/tokenrefresh")
    suspend fun fetchRefreshToken(@Body request: RequestBody): RefreshTokenResponse
}
