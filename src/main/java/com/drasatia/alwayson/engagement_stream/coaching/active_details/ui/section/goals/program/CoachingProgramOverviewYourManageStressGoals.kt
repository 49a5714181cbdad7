/*
 * Renders at most one line for a stress goal: the first tracker measurement's name, a colon, and a
 * label for the target reported stress level. The level comes from
 * goalTargetValue.stressEndPoint.reportedLevel and maps to one of five string resources. Any other
 * value hides the line.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel

@Composable
fun CoachingProgramOverviewYourManageStressGoals(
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

        // Only the first tracker measurement is read. An empty list gives an empty name, so a
        // valid level would still render text such as ": " followed by the label.
        val goalText =
            goalOverviewModel
                .trackerMeasurements
                .getOrNull(0)?.name ?: ""

        val stressEndPoint = goalOverviewModel.goalTargetValue.stressEndPoint
        // A missing stress end point leaves the level null, which falls to the else branch below
        // and hides the line.
        val stressLevelNumber = stressEndPoint?.reportedLevel

        // Levels 1 to 5 map in rising order from "barely any or none" to "a lot". For example, 3
        // picks the "some" resource, while 0, 6 or null give an empty label.
        val stressLevelText =
            when(stressLevelNumber){
                1 -> stringResource(id = R.string.coaching_program_stress_level_barely_any_or_none)
                2 -> stringResource(id = R.string.coaching_program_stress_level_a_little_bit)
                3 -> stringResource(id = R.string.coaching_program_stress_level_some)
                4 -> stringResource(id = R.string.coaching_program_stress_level_quite_a_bit)
                5 -> stringResource(id = R.string.coaching_program_stress_level_a_lot)
                else -> ""
            }

        // For example, a measurement named "Stress" with level 4 gives "Stress: " followed by the
        // "quite a bit" label.
        val overriddenTrackerText = "$goalText: $stressLevelText"

        // The line appears only when the level mapped to a label, so a measurement name alone
        // never shows.
        if(stressLevelText.isNotBlank() && overriddenTrackerText.isNotBlank()) {
            CreateTextString(
                AlwaysOnTypography.BodyText(
                    overriddenTrackerText,
                    modifier = Modifier
                        .fillMaxWidth()
                ).copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
