package com.drasatia.alwayson.features.settings.data.remote.services

import retrofit2.Response
import retrofit2.http.PATCH

interface SettingsService {
    /**
     * Sends no body or parameters; the raw Response exposes the HTTP status.
     */
    @PATCH("api/changeLanguage")
    suspend fun patchLanguage(): Response<Unit>
}
