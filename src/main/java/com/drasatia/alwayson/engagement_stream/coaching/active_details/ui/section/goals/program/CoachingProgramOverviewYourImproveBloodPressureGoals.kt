/*
 * Renders the blood pressure goal as one medium-weight text line per tracker measurement. Each
 * line pairs the measurement's name and unit with a value picked by the measurement's position in
 * the list. Index 0 takes the systolic target and index 1 the diastolic target of the blood
 * pressure end point. Any later measurement gets an empty value, so it draws nothing, and a line
 * appears only when its value is non-blank.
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
fun CoachingProgramOverviewYourImproveBloodPressureGoals(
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
        goalOverviewModel.trackerMeasurements.forEachIndexed { index, trackerMeasurement ->
            val measurementName = trackerMeasurement.name ?: ""
            val measurementUnit = trackerMeasurement?.unit?.displayName ?: ""
            // List order decides which target a measurement shows, so reordering the tracker
            // measurements would swap systolic and diastolic.
            val bloodPressure = when(index) {
                0 -> goalOverviewModel.goalTargetValue.bloodPressureEndPoint?.systolic?.toString() ?: ""
                1 -> goalOverviewModel.goalTargetValue.bloodPressureEndPoint?.diastolic?.toString() ?: ""
                else -> ""
            }
            val text = "$measurementName: $bloodPressure $measurementUnit"
            // A missing end point makes both values empty, so the column renders no lines.
            if (bloodPressure?.isNotBlank() == true && text.isNotBlank()) {
                CreateTextString(
                    AlwaysOnTypography.BodyText(
                        text,
                        Modifier.fillMaxWidth()
                    ).copy(fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}
