/*
 * Thin adapter that forwards the language change to SettingsService and returns the raw Response,
 * leaving the HTTP status check to the repository.
 */
package com.drasatia.alwayson.features.settings.data.remote.data_sources

import com.drasatia.alwayson.features.settings.data.remote.services.SettingsService
import javax.inject.Inject
import retrofit2.Response

class RemoteDataSource @Inject constructor(
    private val service: SettingsService,
) : RemoteDataSourceInteractor {

    override suspend fun patchLanguage(lcid: String): Response<Unit> {
        return service.patchLanguage(lcid)
    }
}
