/*
 * Declares the two suspend fetches for engagement and journey tiles, which share one response
 * type.
 */
package com.drasatia.alwayson.features.dashboard.data.remote.data_sources

import com.drasatia.alwayson.features.dashboard.data.remote.models.EngagementTileResponse

/**
 * Lets callers and tests swap in another data source.
 */
interface RemoteDataSourceInteractor {
    suspend fun getEngagementTiles(): List<EngagementTileResponse>
    suspend fun getJourneyTiles(): List<EngagementTileResponse>
}
