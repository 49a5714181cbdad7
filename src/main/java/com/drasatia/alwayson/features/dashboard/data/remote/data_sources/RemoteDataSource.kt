/*
 * Fulfils RemoteDataSourceInteractor by passing both tile requests straight to the injected
 * DashboardService, with no caching, mapping or error handling.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.data_sources

import com.drasatia.alwayson.features.dashboard.data.remote.models.EngagementTileResponse
import com.drasatia.alwayson.features.dashboard.data.remote.services.DashboardService
import javax.inject.Inject

class RemoteDataSource @Inject constructor(private val service : DashboardService) : RemoteDataSourceInteractor{

    /**
     * Any exception from the service reaches the caller unchanged.
     */
    override suspend fun getEngagementTiles(): List<EngagementTileResponse> {
        return service.getEngagementTiles()
    }

    /**
     * Journey tiles reuse the engagement tile model.
     */
    override suspend fun getJourneyTiles(): List<EngagementTileResponse> {
        return service.getJourneyTiles()
    }
}
