package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.runtime.Composable
import com.drasatia.alwayson.engagement_stream.models.GoalActionHistory
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import org.json.JSONArray

/**
 * Picks between numerical and boolean tracking for one goal action, based on the history's
 * measurements.
 */
@Composable
fun CoachingProgramTrackActionCard(
    history: GoalActionHistory?,
    title: String,
    userId: String,
    actionId: Int,
    onTrackerData: (trackerLink: String, data: JSONArray, actionId: Int) -> Unit,
    onBooleanData: (actionId: Int, isCompleted: Boolean) -> Unit,
    onManageDevices: (TrackerMeasurement) -> Unit,
    trackerSourceType: Int
) {
    // With no history there is nothing to track, so the card emits no UI at all.
    if (history == null) return

    // Forwards tracked data together with this card's action id
    fun saveActionTracker(trackerLink: String, data: JSONArray) {
        onTrackerData(trackerLink, data, actionId)
    }

    // A null or empty measurement list falls back to the completion toggle; any measurement at all
    // switches to numerical tracking.
    if (!history.trackerMeasurements.isNullOrEmpty()){
        // Numerical
        CoachingProgramTrackNumericalActivity(
            trackerMeasurements = history.trackerMeasurements,
            trackerSourceType = trackerSourceType,
            frequency = history.trackerFrequency,
            trackerGuid = history.trackerGuid ?: "",
            userId = userId,
            onClickTrack = ::saveActionTracker,
            onManageDevices = onManageDevices
        )
    } else {
        val model = history.trackerHistoryDetails
        // Boolean
        CoachingProgramTrackBooleanActivity(
            model = model,
            title = title,
            startDate = history.goalStartDate,
            endDate = history.goalEndDate,
            actionId = actionId,
            onBoolean = onBooleanData
        )
    }

}
