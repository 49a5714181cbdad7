/*
 * Injectable wrapper that forwards the journey-tile request to DashboardRepositoryInteractor,
 * yielding the same EngagementTileEntity list type as the dashboard-tile use case.
 */
package com.drasatia.alwayson.features.dashboard.domain.use_cases

import com.drasatia.alwayson.features.dashboard.domain.abstraction.DashboardRepositoryInteractor
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity
import javax.inject.Inject

class FetchJourneyTilesUseCase @Inject constructor(
    private val repository: DashboardRepositoryInteractor
) {
    suspend operator fun invoke(): Result<List<EngagementTileEntity>> {
        // No mapping or error handling here; the repository's Result is returned as is.
        return repository.getJourneyTiles()
    }
}
