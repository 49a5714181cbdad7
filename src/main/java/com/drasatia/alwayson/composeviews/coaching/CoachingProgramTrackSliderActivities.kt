/*
 * Picks the slider tracking screen for a coaching goal and passes the first tracker, with every
 * other argument unchanged, to the stress slider composable.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.runtime.Composable
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import org.json.JSONArray

object CoachingProgramTrackSliderActivities {



    @Composable
    fun ByGoalName(
        goal: Int = -1,
        trackers: List<TrackerSliderData> = emptyList(),
        min: Int = 0,
        max: Int = 0,
        metric: String = "",
        userId: String = "",
        onSubmit: (String, JSONArray) -> Unit = {_, _ ->},
        onMeasure: (TrackerMeasurement) -> Unit = {}
    ){
        // Goal 4 is the manage-stress goal; other goals show nothing here
        when(goal == 4){
            // An empty tracker list gives null here, and the stress screen then returns early, so
            // it draws an empty column.
            true -> CoachingProgramTrackSliderActivityManageStress(trackers.firstOrNull(), min, max, metric, userId, onSubmit, onMeasure)
            false -> {}
        }
    }

}
