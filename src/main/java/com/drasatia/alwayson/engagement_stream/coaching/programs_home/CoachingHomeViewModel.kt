package com.drasatia.alwayson.engagement_stream.coaching.programs_home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.CoachingProgramBaseModel
import com.drasatia.alwayson.engagement_stream.coaching.programs_home.model.DashboardGoals
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility

class CoachingHomeViewModel(private val application: Application) : AndroidViewModel(application) {

    // Data of the Coaching Program
    private val coachingProgramsBaseModel = MutableLiveData<CoachingProgramBaseModel>()

    // Keep track of API call fails
    private val coachingProgramAPIError = MutableLiveData<Boolean>()

    // Fetch the coaching programs list; active goals are sorted first
    fun fetchCoachingPrograms() {
        // Results are published with postValue, which may be called from any thread.
        ServiceController(application, null) { statusCode, data ->
            if (statusCode == 200 && data != null && data.isNotBlank()) {
                val coachingProgramBaseModel =
                    ExtractionUtility().extractCoachingProgramDetails(data)

                coachingProgramBaseModel?.let {
                    val dashboardGoals = coachingProgramBaseModel.goals.dashboardGoals
                    val actorGoals = coachingProgramBaseModel.goals.actorGoals
                    // A dashboard goal counts as active when its goalSystemName appears among the
                    // actor goals.
                    val filterList = dashboardGoals.filter {
                        actorGoals.map { goals -> goals.goalSystemName }.contains(it.goalSystemName)
                    }
                    filterList.forEach {
                        it.isActive = true
                    }
                    (dashboardGoals as MutableList<DashboardGoals>).sortByDescending { goals ->
                        goals.isActive
                    }
                    coachingProgramBaseModel.goals.dashboardGoals = dashboardGoals
                    setCoachingProgramBaseModel(coachingProgramBaseModel)
                } ?: run {
                    // A body that fails to parse is reported as an error too.
                    setCoachingProgramAPIError(true)
                }
            } else {
                setCoachingProgramAPIError(true)
            }
        }.getCoachingProgramsList()
    }

    //Set the live data for coaching program base model
    private fun setCoachingProgramBaseModel(coachingProgramBaseModel: CoachingProgramBaseModel) {
        this.coachingProgramsBaseModel.postValue(coachingProgramBaseModel)
    }

    //Get the Observable live data for program list.
    fun getCoachingProgramBaseModel(): LiveData<CoachingProgramBaseModel> {
        return coachingProgramsBaseModel
    }

    //Set the live data for coaching program api error.
    private fun setCoachingProgramAPIError(isSuccess: Boolean) {
        coachingProgramAPIError.postValue(isSuccess)
    }

    //Get the Observable live data for coaching program API error.
    fun getCoachingProgramAPIError(): LiveData<Boolean> {
        return coachingProgramAPIError
    }
}
