/*
 * Injectable wrapper that forwards the engagement-tile request to DashboardRepositoryInteractor;
 * its operator invoke lets a coroutine call the use case like a function.
 */
package com.drasatia.alwayson.features.dashboard.domain.use_cases

import com.drasatia.alwayson.features.dashboard.domain.abstraction.DashboardRepositoryInteractor
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity
import javax.inject.Inject

class FetchDashboardTilesUseCase @Inject constructor(
    private val repository: DashboardRepositoryInteractor
) {
    suspend operator fun invoke(): Result<List<EngagementTileEntity>> {
        // The repository's Result passes through unchanged, failures included.
        return repository.getEngagementTiles()
    }
}
