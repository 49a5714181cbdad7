/*
 * Fetches engagement and journey tile lists from the remote data source and maps each whole list
 * to domain entities, wrapping the outcome in a Result. Both methods take the same path: the
 * remote call, then the mapping, then success. Any exception other than cancellation is logged
 * with its localized message and returned as a failure.
 */
package com.drasatia.alwayson.features.dashboard.data.repositories

import com.drasatia.alwayson.core.logging.Logger
import com.drasatia.alwayson.core.utils.extensions.TAG
import com.drasatia.alwayson.features.dashboard.data.remote.data_sources.RemoteDataSourceInteractor
import com.drasatia.alwayson.features.dashboard.data.remote.mappers.mapEngagementTileResponseListToEntityList
import com.drasatia.alwayson.features.dashboard.domain.abstraction.DashboardRepositoryInteractor
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class DashboardRepository @Inject constructor(
    private val remoteDataSource: RemoteDataSourceInteractor,
) : DashboardRepositoryInteractor {
    override suspend fun getEngagementTiles(): Result<List<EngagementTileEntity>> {
        // Errors from the request or the mapping are logged and returned as Result.failure, so
        // callers never see them thrown; cancellation is rethrown.
        return try {
            val response = remoteDataSource.getEngagementTiles()
            Result.success(mapEngagementTileResponseListToEntityList(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.logError(TAG, e.localizedMessage)
            Result.failure(e)
        }
    }

    /**
     * Same handling as getEngagementTiles, including rethrowing cancellation.
     */
    override suspend fun getJourneyTiles(): Result<List<EngagementTileEntity>> {
        return try {
            val response = remoteDataSource.getJourneyTiles()
            Result.success(mapEngagementTileResponseListToEntityList(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.logError(TAG, e.localizedMessage)
            Result.failure(e)
        }
    }
}
