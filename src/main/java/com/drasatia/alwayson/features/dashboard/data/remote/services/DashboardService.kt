/*
 * Declares the two GET endpoints that Retrofit implements as suspend calls, each returning a list
 * of engagement tile responses.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.services

import com.drasatia.alwayson.features.dashboard.data.remote.models.EngagementTileResponse
import retrofit2.http.GET

interface DashboardService {

    @GET("/v1.0/member/engagementstream")
    suspend fun getEngagementTiles(): List<EngagementTileResponse>

    @GET("/v1.0/member/journey")
    suspend fun getJourneyTiles(): List<EngagementTileResponse>

}
