/*
 * Wraps the list of goal action plans together with the tracker measurements returned alongside
 * them. Unlike the nested plans, it uses PascalCase keys, and an absent key yields an empty list.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

data class GoalActionPlansResponse(
        @SerializedName(JSON_KEY_GOAL_ACTION_PLAN)
        val goalActionPlans: List<GoalActionPlanResponse> = listOf(),
        @SerializedName(JSON_KEY_TRACKER_MEASUREMENTS)
        val trackerMeasurements: List<TrackerMeasurement> = listOf()
) {
    companion object {
        //JSON Keys
        const val JSON_KEY_GOAL_ACTION_PLAN = "GoalActionPlan"
        const val JSON_KEY_TRACKER_MEASUREMENTS = "TrackerMeasurements"
    }
}
