/*
 * Declares the Retrofit endpoints for the account info resource: a GET that returns the parsed
 * profile and a PUT that sends one back.
 */
package com.drasatia.alwayson.features.profile.data.remote.services

import com.drasatia.alwayson.features.profile.data.remote.models.ProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ProfileService {

    @GET("api/accountInfo")
    suspend fun getAccountInfo(): ProfileResponse

    /**
     * Returns the raw Response, so callers must check the HTTP status themselves.
     */
    @PUT("api/accountInfo")
    suspend fun updateAccountInfo(@Body profileResponse: ProfileResponse): Response<Unit>
}
