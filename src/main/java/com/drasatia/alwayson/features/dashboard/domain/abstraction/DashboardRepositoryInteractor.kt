/*
 * Domain-side contract for loading engagement and journey tiles, each returned as a Result holding
 * either the tile list or the failure.
 */
package com.drasatia.alwayson.features.dashboard.domain.abstraction

import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity

interface DashboardRepositoryInteractor {

    suspend fun getEngagementTiles(): Result<List<EngagementTileEntity>>
    suspend fun getJourneyTiles(): Result<List<EngagementTileEntity>>

}
