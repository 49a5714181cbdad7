/*
 * Renders one medium-weight body text line showing the weight goal target. It builds the line from
 * the first tracker measurement's name and unit display name plus the weight end point's weight.
 * Each missing piece becomes an empty string, and the line is drawn only when the weight text is
 * non-blank; otherwise the column stays empty.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel

@Composable
fun CoachingProgramOverviewYourDecreaseOrMaintainWeightGoals(
    goalOverviewModel: GoalOverviewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Display Weight End Point here
        val trackerMeasurement = goalOverviewModel.trackerMeasurements.getOrNull(0)
        // An empty tracker measurement list gives a null first element, so name and unit fall back
        // to empty strings.
        val measurementName = trackerMeasurement?.name ?: ""
        val measurementUnit = trackerMeasurement?.unit?.displayName ?: ""
        val weight = goalOverviewModel.goalTargetValue.weightEndPoint?.weight?.toString() ?: ""
        // For example, name Weight, weight 180 and unit lb produce "Weight: 180 lb".
        val text = "$measurementName: $weight $measurementUnit"
        // The text always holds at least ": ", so it is never blank and only the weight check
        // decides whether anything is drawn.
        if (weight?.isNotBlank() == true && text.isNotBlank()) {
            CreateTextString(
                AlwaysOnTypography.BodyText(
                    text,
                    Modifier.fillMaxWidth()
                ).copy(fontWeight = FontWeight.Medium)
            )
        }
    }
}
