/*
 * Keeps dashboard state in a process-wide singleton: engagement and journey tile lists, each with
 * an observable LiveData load status, plus in-progress and completed activity lists, each with its
 * own progress flag. clear() sets the two statuses through their existing LiveData objects instead
 * of replacing them, so observers already attached go on receiving updates.
 */
package com.drasatia.alwayson.engagement_stream.cache

import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.engagement_stream.models.dashboard.CompletedActivityModel
import com.drasatia.alwayson.engagement_stream.models.dashboard.InProgressActivityModel
import com.drasatia.alwayson.features.dashboard.domain.entities.EngagementTileEntity
import com.drasatia.alwayson.features.session.domain.enums.DataPreloadingStatus

object DashboardCache {
    var dashboardCurrentTab = 0
    var engagementTileStatus: MutableLiveData<DataPreloadingStatus> = MutableLiveData(DataPreloadingStatus.INACTIVE)
    var engagementTiles: List<EngagementTileEntity> = mutableListOf<EngagementTileEntity>()
    var journeyTileStatus: MutableLiveData<DataPreloadingStatus> = MutableLiveData(DataPreloadingStatus.INACTIVE)
    var journeyTiles: List<EngagementTileEntity> = mutableListOf<EngagementTileEntity>()
    var inProgressShowProgress = true
    var inProgressActivitiesList: List<InProgressActivityModel> = mutableListOf()
    var completedShowProgress = true
    var completedActivitiesList: List<CompletedActivityModel> = mutableListOf()

    fun getDashboardShowProgress() : Boolean{
        // Returns true until both statuses are COMPLETE. For example, engagement COMPLETE with
        // journey INACTIVE still gives true.
        return (engagementTileStatus.value != DataPreloadingStatus.COMPLETE) || (journeyTileStatus.value != DataPreloadingStatus.COMPLETE)
    }


    fun clear(){
        dashboardCurrentTab = 0
        // Assigning value is a main-thread-only LiveData call, so clear() must be called on the
        // main thread.
        engagementTileStatus.value = DataPreloadingStatus.INACTIVE
        engagementTiles = mutableListOf()
        journeyTileStatus.value = DataPreloadingStatus.INACTIVE
        journeyTiles = mutableListOf()

        inProgressShowProgress = true
        inProgressActivitiesList = mutableListOf()
        completedShowProgress = true
        completedActivitiesList = mutableListOf()
    }
}
