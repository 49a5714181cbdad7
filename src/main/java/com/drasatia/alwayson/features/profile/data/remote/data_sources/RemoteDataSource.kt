/*
 * Forwards profile fetches and updates to the Retrofit service unchanged, implementing the remote
 * interactor.
 */
package com.drasatia.alwayson.features.profile.data.remote.data_sources

import com.drasatia.alwayson.features.profile.data.remote.models.ProfileResponse
import com.drasatia.alwayson.features.profile.data.remote.services.ProfileService

import javax.inject.Inject

import retrofit2.Response

class RemoteDataSource @Inject constructor(
    private val service: ProfileService
): RemoteDataSourceInteractor {

    override suspend fun getAccountInfo(): ProfileResponse {
        return service.getAccountInfo()
    }

    /**
     * The raw Response does not throw on an HTTP error status, so callers must check it
     * themselves.
     */
    override suspend fun updateAccountInfo(profileResponse: ProfileResponse): Response<Unit> {
        return service.updateAccountInfo(profileResponse)
    }
}
