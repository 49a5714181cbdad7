/*
 * Renders a start-aligned column of medium-weight body text lines, one for each tracker
 * measurement in the goal overview model that yields goal text. Each measurement first passes
 * through StartCoachingProgramForms.TrackerMeasurementOverrides.overrideTrackerMeasurementValues
 * with the current Android context. CoachingProgramOverviewUtils.calculateGoalTextToDisplay then
 * pairs the result with goalOverviewModel.goalTrackerDetails to produce the line. Lines keep the
 * order of trackerMeasurements.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.utils.CoachingProgramOverviewUtils

@Composable
fun CoachingProgramOverviewYourImproveCholesterolOrFitnessLevelGoals(
    goalOverviewModel: GoalOverviewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {
        // LocalContext is a composition local, so it is read here inside the composable rather
        // than passed in by the caller.
        val localContext = LocalContext.current

        // Overrides run before any text is computed, so calculateGoalTextToDisplay sees the
        // overridden values. The mapping keeps list size and order, and an empty list leaves the
        // column empty.
        val overriddenMeasurementTrackers = goalOverviewModel.trackerMeasurements.map { trackerMeasurement ->
            StartCoachingProgramForms.TrackerMeasurementOverrides.overrideTrackerMeasurementValues(
                trackerMeasurement,
                localContext
            )
        }

        overriddenMeasurementTrackers.forEach { trackerMeasurement->
            val goalTextToDisplay = CoachingProgramOverviewUtils.calculateGoalTextToDisplay(
                trackerMeasurement,
                goalOverviewModel.goalTrackerDetails
            )
            // A null goal text skips that measurement entirely, so the column can hold fewer lines
            // than there are measurements.
            goalTextToDisplay?. let{
                CreateTextString(
                    AlwaysOnTypography.BodyText(
                        goalTextToDisplay,
                        modifier = Modifier
                            .fillMaxWidth()
                    ).copy(fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}
