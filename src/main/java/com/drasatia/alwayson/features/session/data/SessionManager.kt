/*
 * Warms the shared DashboardCache with engagement and journey tiles. Each load marks its status
 * ONGOING on the calling thread and fetches on the IO dispatcher. Then, on the main thread, it
 * stores the tiles and marks COMPLETE, or marks INACTIVE on failure. The two loads run
 * independently.
 */
package com.drasatia.alwayson.features.session.data

import com.drasatia.alwayson.engagement_stream.cache.DashboardCache
import com.drasatia.alwayson.features.dashboard.domain.use_cases.FetchDashboardTilesUseCase
import com.drasatia.alwayson.features.dashboard.domain.use_cases.FetchJourneyTilesUseCase
import com.drasatia.alwayson.features.session.domain.enums.DataPreloadingStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class SessionManager @Inject constructor(
    private val fetchDashboardTilesUseCase: FetchDashboardTilesUseCase,
    private val fetchJourneyTilesUseCase: FetchJourneyTilesUseCase
) {
    /**
     * Returns at once; callers learn each outcome only through the two status values.
     */
    fun preloadDashboardData() {
        preloadEngagementTiles()
        preloadJourneyTiles()
    }

    fun preloadEngagementTiles() {
        DashboardCache.engagementTileStatus.value = DataPreloadingStatus.ONGOING
        CoroutineScope(Dispatchers.IO).launch {
            val result = fetchDashboardTilesUseCase()
            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    // Tiles are stored before the status flips, so anything reacting to COMPLETE
                    // finds the list already filled.
                    DashboardCache.engagementTiles = result.getOrThrow().toMutableList()
                    DashboardCache.engagementTileStatus.value = DataPreloadingStatus.COMPLETE
                }
            }
            if (result.isFailure) {
                withContext(Dispatchers.Main) {
                    // A failure leaves any previously cached tiles untouched and only resets the
                    // status.
                    DashboardCache.engagementTileStatus.value = DataPreloadingStatus.INACTIVE
                }
            }
        }
    }

    fun preloadJourneyTiles() {
        DashboardCache.journeyTileStatus.value = DataPreloadingStatus.ONGOING
        // Each call starts a new coroutine; if called twice, whichever fetch finishes last decides
        // the cached tiles and status.
        CoroutineScope(Dispatchers.IO).launch {
            val result = fetchJourneyTilesUseCase()
            if (result.isSuccess) {
                withContext(Dispatchers.Main) {
                    DashboardCache.journeyTiles = result.getOrThrow().toMutableList()
                    DashboardCache.journeyTileStatus.value = DataPreloadingStatus.COMPLETE
                }
            }
            if (result.isFailure) {
                withContext(Dispatchers.Main) {
                    DashboardCache.journeyTileStatus.value = DataPreloadingStatus.INACTIVE
                }
            }
        }
    }
}
