/*
 * Contract for the network side: fetching yields the profile body, while updating yields the whole
 * HTTP response.
 */
package com.drasatia.alwayson.features.profile.data.remote.data_sources

import com.drasatia.alwayson.features.profile.data.remote.models.ProfileResponse

import retrofit2.Response

interface RemoteDataSourceInteractor {
    suspend fun getAccountInfo(): ProfileResponse
    suspend fun updateAccountInfo(profileResponse: ProfileResponse): Response<Unit>
}
