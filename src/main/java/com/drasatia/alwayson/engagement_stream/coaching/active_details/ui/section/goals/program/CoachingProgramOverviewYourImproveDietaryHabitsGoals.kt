/*
 * Shows a goal overview's dietary targets as a vertical list of text lines in Jetpack Compose. The
 * top-level composable walks each GoalTrackerDetails in the model. It passes each one, with the
 * whole GoalOverviewModel, to a per-tracker composable. That composable checks six optional
 * food-group end points in a fixed order. For each one that is present and not marked notSure, it
 * looks up a display unit in the model's trackerMeasurements by exact name, then has
 * CreateTextFromTargetEndpointAndTrackerMeasurement join label, target and unit into one
 * medium-weight body line.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.goals.program

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalTrackerDetails

@Composable
fun CoachingProgramOverviewYourImproveDietaryHabitsGoals(
    goalOverviewModel: GoalOverviewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Trackers render in list order, each in its own inner column, and an empty
        // goalTrackerDetails list leaves this column empty. The whole model goes along with each
        // tracker because the unit lookups below search its trackerMeasurements.
        goalOverviewModel.goalTrackerDetails.forEach {
            CoachingProgramOverviewDietaryHabitGoalFromGoalTrackerDetails(
                goalTrackerDetails = it,
                goalOverviewModel = goalOverviewModel
            )
        }
    }
}

/**
 * Builds one target line from three strings that the caller has already resolved. A blank unit
 * therefore suppresses the line rather than showing a dangling label and number.
 */
@Composable
fun CreateTextFromTargetEndpointAndTrackerMeasurement(
    trackerMeasurementDescription: String,
    trackerMeasurementUnit: String,
    goalTargetValueText: String,
    modifier: Modifier = Modifier,
) {
    // The line is only shown when every part of it has text.
    if (
        listOf(
            trackerMeasurementDescription,
            trackerMeasurementUnit,
            goalTargetValueText
        ).let { list ->
            list.isEmpty() || list.all { it.isNotBlank() }
        }
    ) {
        // The text reads "description: target unit", so a label of "Dairy", servings of 3 and a
        // unit of "cups" give "Dairy: 3 cups". The caller's modifier is extended with fillMaxWidth
        // before it reaches the body text.
        CreateTextString(
            text = AlwaysOnTypography.BodyText(
                text = "$trackerMeasurementDescription: $goalTargetValueText $trackerMeasurementUnit",
                modifier = modifier.fillMaxWidth()
            ).copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Renders the targets of one tracker. Each end point is nullable, and a null end point or one with
 * notSure set adds no line, so a tracker can render nothing at all.
 */
@Composable
fun CoachingProgramOverviewDietaryHabitGoalFromGoalTrackerDetails(
    goalTrackerDetails: GoalTrackerDetails,
    goalOverviewModel: GoalOverviewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Lines appear in the fixed order dairy, fruit, grains, proteins, vegetables, calories,
        // whatever order the data holds.
        goalTrackerDetails.targetPoint.dairyEndPoint?.let { dairyEndPoint ->
            if (!dairyEndPoint.notSure) {
                CreateTextFromTargetEndpointAndTrackerMeasurement(
                    trackerMeasurementDescription = stringResource(id = R.string.txt_dairy),
                    trackerMeasurementUnit = goalOverviewModel.trackerMeasurements.firstOrNull {
                        // The unit comes from the first trackerMeasurement whose name equals this
                        // literal exactly, case and spacing included. With no match, or a null
                        // unit or displayName, it falls back to "", and the blank check in
                        // CreateTextFromTargetEndpointAndTrackerMeasurement then hides the whole
                        // line.
                        it.name == "DairyCups"
                    }?.unit?.displayName ?: "",
                    goalTargetValueText = dairyEndPoint.servings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
        goalTrackerDetails.targetPoint.fruitEndPoint?.let { fruitEndPoint ->
            if (!fruitEndPoint.notSure) {
                CreateTextFromTargetEndpointAndTrackerMeasurement(
                    trackerMeasurementDescription = stringResource(id = R.string.txt_fruits),
                    trackerMeasurementUnit = goalOverviewModel.trackerMeasurements.firstOrNull {
                        // Same lookup as for dairy, keyed on the fruit measurement name.
                        it.name == "FruitCups"
                    }?.unit?.displayName ?: "",
                    goalTargetValueText = fruitEndPoint.servings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
        goalTrackerDetails.targetPoint.grainsEndPoint?.let { grainsEndPoint ->
            if (!grainsEndPoint.notSure) {
                CreateTextFromTargetEndpointAndTrackerMeasurement(
                    trackerMeasurementDescription = stringResource(id = R.string.txt_whole_grains),
                    trackerMeasurementUnit = goalOverviewModel.trackerMeasurements.firstOrNull {
                        // This name contains spaces, so the measurement's name must carry them
                        // identically for the grains line to appear.
                        it.name == "Whole Grain Oz"
                    }?.unit?.displayName ?: "",
                    goalTargetValueText = grainsEndPoint.servings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
        goalTrackerDetails.targetPoint.meatsAndBeansEndPoint?.let { meatsAndBeansEndPoint ->
            if (!meatsAndBeansEndPoint.notSure) {
                CreateTextFromTargetEndpointAndTrackerMeasurement(
                    trackerMeasurementDescription = stringResource(id = R.string.txt_proteins),
                    trackerMeasurementUnit = goalOverviewModel.trackerMeasurements.firstOrNull {
                        // The label comes from the proteins string while the value comes from the
                        // meatsAndBeans end point.
                        it.name == "ProteinOz"
                    }?.unit?.displayName ?: "",
                    goalTargetValueText = meatsAndBeansEndPoint.servings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
        goalTrackerDetails.targetPoint.vegetableEndPoint?.let { vegetableEndPoint ->
            if (!vegetableEndPoint.notSure) {
                CreateTextFromTargetEndpointAndTrackerMeasurement(
                    trackerMeasurementDescription = stringResource(id = R.string.txt_vegetables),
                    trackerMeasurementUnit = goalOverviewModel.trackerMeasurements.firstOrNull {
                        // Same lookup as for dairy, keyed on the vegetable measurement name.
                        it.name == "VegetableCups"
                    }?.unit?.displayName ?: "",
                    goalTargetValueText = vegetableEndPoint.servings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
        // Calories reuse their end point's servings field as the target value, just as the food
        // groups do.
        goalTrackerDetails.targetPoint.caloriesEndPoint?.let { caloriesEndPoint ->
            if (!caloriesEndPoint.notSure) {
                CreateTextFromTargetEndpointAndTrackerMeasurement(
                    trackerMeasurementDescription = stringResource(id = R.string.title_calories),
                    trackerMeasurementUnit = goalOverviewModel.trackerMeasurements.firstOrNull {
                        // Matched literally against "Calories Consumed", so a measurement named
                        // differently drops the calories line entirely.
                        it.name == "Calories Consumed"
                    }?.unit?.displayName ?: "",
                    goalTargetValueText = caloriesEndPoint.servings.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
    }

}
