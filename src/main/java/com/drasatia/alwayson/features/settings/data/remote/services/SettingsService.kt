package com.drasatia.alwayson.features.settings.data.remote.services

import retrofit2.Response
import retrofit2.http.PATCH
import retrofit2.http.Query

interface SettingsService {
    /**
     * Sends the chosen language as its LCID; the raw Response exposes the HTTP status.
     */
    @PATCH("api/changeLanguage")
    suspend fun patchLanguage(@Query("lcid") lcid: String): Response<Unit>
}
