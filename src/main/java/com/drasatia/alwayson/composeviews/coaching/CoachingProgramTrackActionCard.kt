/*
 * Renders the tracking card for one goal action. When the history has tracker measurements it
 * shows a numerical tracker; otherwise it shows a completed-or-not tracker. Results go back to the
 * caller through the supplied callbacks.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.runtime.Composable
import com.drasatia.alwayson.engagement_stream.models.GoalActionHistory
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import org.json.JSONArray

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
    // A null history draws nothing, so the card takes no space and neither callback can fire.
    if (history == null) return

    // Forwards tracked data together with this card's action id
    fun saveActionTracker(trackerLink: String, data: JSONArray) {
        // Lets the numerical child keep a two-argument onSubmit while the parent still learns
        // which action the submitted data belongs to.
        onTrackerData(trackerLink, data, actionId)
    }

    // A null list and an empty list both fall through to the boolean tracker, and a single
    // measurement is enough to choose the numerical one.
    if (!history.trackerMeasurements.isNullOrEmpty()){
        // Numerical
        CoachingProgramTrackNumericalActivity(
            measurements = history.trackerMeasurements,
            trackerType = trackerSourceType,
            period = history.trackerFrequency,
            title = history.trackerGuid ?: "",
            userId = userId,
            onSubmit = ::saveActionTracker,
            onDeviceSelected = onManageDevices
        )
    } else {
        // The boolean view gets the action id as its selectedOption and passes selections straight
        // to onBooleanData, without the local wrapper used above.
        val model = history.trackerHistoryDetails
        // Boolean
        CoachingProgramTrackBooleanActivity(
            trackedDetailList = model,
            activityName = title,
            calendarDuration = history.goalStartDate,
            questionAnsId = history.goalEndDate,
            selectedOption = actionId,
            onSelectedOption = onBooleanData
        )
    }

}
