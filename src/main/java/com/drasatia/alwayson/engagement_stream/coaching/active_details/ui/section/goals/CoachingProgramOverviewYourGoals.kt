/*
 * Renders the full-width "your goals" section as a bold heading followed by one goal block, chosen
 * by the tracker type name string in the given model. The name is matched against fixed literal
 * strings. Most branches pass the whole model on to a program-specific composable, while the two
 * tobacco branches take no arguments and so show nothing that depends on the model. Cholesterol
 * and fitness share one block. Any other name draws only the heading and reports the name through
 * TrackerTypeNames.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.constants.TrackerTypeNames
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourDecreaseOrMaintainWeightGoals
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourImproveBloodPressureGoals
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourImproveCholesterolOrFitnessLevelGoals
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourImproveDietaryHabitsGoals
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourMaintainTobaccoFreeStatusGoals
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourManageStressGoals
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program.CoachingProgramOverviewYourQuitTobaccoGoals

@Composable
fun CoachingProgramOverviewYourGoals(goalOverviewModel: GoalOverviewModel, modifier: Modifier = Modifier) {

    // The caller's modifier comes first and full width is added after it, so the column stretches
    // horizontally and grows only as tall as the heading plus the one selected block.
    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
    ) {
        // The heading uses the H4 style copied with bold weight, so only the weight changes from
        // H4. Its 8dp top padding and zero bottom padding place it directly above the goal block.
        CreateTextString(
            AlwaysOnTypography.H4(
                text = stringResource(R.string.your_goals),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 0.dp, top = 8.dp),
                color = AlwaysOnColors.N700
            ).copy(
                fontWeight = FontWeight.Bold
            )
        )

        // The name is read once, so the same value is both matched and, if nothing matches, passed
        // to the error log.
        val trackerTypeName = goalOverviewModel.trackerTypeName

        // Matching is exact string equality and is case-sensitive. For example,
        // "TrackerImproveFitness" goes to the shared cholesterol-or-fitness block, while
        // "trackerImproveFitness" falls through to the else branch.
        when (trackerTypeName) {
            "TrackerImproveBloodPressure" ->
                CoachingProgramOverviewYourImproveBloodPressureGoals(
                    goalOverviewModel = goalOverviewModel
                )
            "TrackerTobaccoFree" ->
                CoachingProgramOverviewYourMaintainTobaccoFreeStatusGoals()
            "TrackerStress" ->
                CoachingProgramOverviewYourManageStressGoals(
                    goalOverviewModel = goalOverviewModel
                )
            "TrackerTobaccoReduce" ->
                CoachingProgramOverviewYourQuitTobaccoGoals()
            "TrackerImproveCholesterol", "TrackerImproveFitness" ->
                CoachingProgramOverviewYourImproveCholesterolOrFitnessLevelGoals(
                    goalOverviewModel = goalOverviewModel
                )
            "TrackerNutrition" ->
                CoachingProgramOverviewYourImproveDietaryHabitsGoals(
                    goalOverviewModel = goalOverviewModel
                )

            "TrackerDecreaseWeight" ->
                CoachingProgramOverviewYourDecreaseOrMaintainWeightGoals(
                    goalOverviewModel = goalOverviewModel
                )
            else -> {
                // This branch draws nothing, so an unknown type still shows the "your goals"
                // heading with no content under it. The unmatched name is handed to the logger so
                // it can be reported.
                TrackerTypeNames.logUnrecognisedTrackerTypeNameError(trackerTypeName)
            }
        }
    }
}
