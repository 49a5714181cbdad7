/*
 * Renders the tracking card for a goal overview, choosing a slider tracker or a numerical tracker
 * from the first measurement's type. The submit and device callbacks pass unchanged to whichever
 * child is shown. Slider rows come from the data list, which defaults to empty.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.runtime.Composable
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import org.json.JSONArray

@Composable
fun CoachingProgramTrackActivityCard(
    model: GoalOverviewModel?, userId: String, onClickTrack: (String, JSONArray) -> Unit,
    onManageDevices: (TrackerMeasurement) -> Unit,
    data: List<TrackerSliderData> = emptyList()
) {
    // A null model draws nothing.
    if (model == null) return

    val trackerMeasurements = model.trackerMeasurements

    // Measurement type 3 is tracked with sliders, everything else numerically
    when (trackerMeasurements.firstOrNull()?.measurementType?.id){
        // Only the first measurement decides. For example, types [3, 1] select sliders but [1, 3]
        // do not. An empty list or a null type gives null and takes the numerical branch.
        3 -> {
            // The slider view receives trackerSourceType as min, frequency as max, and
            // trackerGuid, or an empty string when it is null, as the metric.
            CoachingProgramTrackSliderActivities.ByGoalName(
                goal = model.goalName,
                trackers = data,
                min = model.trackerSourceType,
                max = model.frequency,
                metric = model.trackerGuid ?: "",
                userId = userId,
                onSubmit = onClickTrack,
                onMeasure = onManageDevices
            )
        }
        else -> {
            // Uses the same field mapping as the action card's numerical branch, but onClickTrack
            // is passed directly, with no action id attached.
            CoachingProgramTrackNumericalActivity(
                measurements = model.trackerMeasurements,
                trackerType = model.trackerSourceType,
                period = model.frequency,
                title = model.trackerGuid ?: "",
                userId = userId,
                onSubmit = onClickTrack,
                onDeviceSelected = onManageDevices
            )
        }
    }
}
