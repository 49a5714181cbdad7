/*
 * Renders two side-by-side numeric text fields, with labels above them, for a tracker's current
 * value and its goal value. Each field keeps its text in a remembered Compose state seeded from
 * its TrackerInputData LiveData. Every edit passes through a regex filter chosen by that field's
 * isDecimal flag. Accepted text updates the local state and is also posted back to the LiveData.
 * The label row, the optional-hint row and the field row all use the same weight split, so each
 * label and hint sits directly above its field.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex

/**
 * Generates a pair of TextFields to get current and target values of the Tracker selected for this program
 * @param trackerInputDataPair Pair of TrackerInputData objects, first is for Tracker Current Value, second is for Tracker _goal_ Value
 * @param modifier (optional) modifiers for this composable
 * @param labelStringResourcePair string resource ids of the labels for the Text Fields of Tracker Current Value (first) and _Goal_ Value (second)
 */
@Composable
fun StartCoachingProgramGoalTrackerInputFieldPair(
    trackerInputDataPair: Pair<TrackerInputData, TrackerInputData>,
    modifier: Modifier = Modifier,
    labelStringResourcePair: Pair<Int, Int> = Pair(
        R.string.coaching_program_tracker_input_field_label_today,
        R.string.coaching_program_tracker_input_field_label_goal
    )
) {
    // input fields data
    val currentTrackerData: TrackerInputData = trackerInputDataPair.first
    val goalTrackerData: TrackerInputData = trackerInputDataPair.second

    // pattern to match only Integers (non-negative) or Decimal
    val currentTrackerDataPattern: Regex = if(currentTrackerData.isDecimal) {
        // Kotlin's String.matches requires the whole text to match the pattern, so this choice
        // decides which complete strings the current-value field will accept.
        AlwaysOnRegex.DECIMAL_NUMBER
    } else {
        AlwaysOnRegex.NON_NEGATIVE_INTEGER
    }
    // The goal pattern is chosen separately from the current one, so one field can accept decimals
    // while the other accepts only whole numbers.
    val goalTrackerDataPattern: Regex = if(goalTrackerData.isDecimal) {
        AlwaysOnRegex.DECIMAL_NUMBER
    } else {
        AlwaysOnRegex.NON_NEGATIVE_INTEGER
    }

    // current tracker current value
    val currentTrackerTextInputValue = remember {
        // remember has no key, so the text is read from the LiveData only once, at first
        // composition. Later changes to the LiveData, or a different pair passed in, do not reset
        // what the field shows.
        mutableStateOf(
            currentTrackerData.inputValueMutableLiveData.value ?: ""
        )
    }

    // The goal field is seeded the same way. A null LiveData value starts the field empty.
    val goalTrackerTextInputValue = remember {
        mutableStateOf(
            goalTrackerData.inputValueMutableLiveData.value ?: ""
        )
    }


    // each TextField and the associated Label will fill 95% of the space, leaving a 5% buffer in the middle
    val TEXT_FIELD_WEIGHT = (0.95f) / 2

    // the complete input form composable
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The outer Row holds only this Column. The Column fills the full width and stacks the
        // label row, the optional-hint row and the input row from top to bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // the label of each Tracker ("Today" and "Goal")
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                // "today" tracker label
                CreateTextString(
                    AlwaysOnTypography.H5(
                        text = stringResource(
                            id = labelStringResourcePair.first,
                            stringResource(
                                id = StartCoachingProgramForms.TrackerMeasurementName.stringResourceId(
                                    currentTrackerData.name
                                )
                            )
                        ),
                        modifier = Modifier
                            .wrapContentHeight()
                            .weight(TEXT_FIELD_WEIGHT)
                    ).copy(
                        textAlign = TextAlign.Center
                    )
                )

                // The weights add up to 1.0 (0.475 + 0.05 + 0.475), so this gap takes 5% of the
                // row width. Each row repeats the same split to keep the columns aligned.
                Spacer(
                    modifier = Modifier
                        .weight(0.05f)
                )

                // "goal" tracker label
                CreateTextString(
                    AlwaysOnTypography.H5(
                        text = stringResource(
                            id = labelStringResourcePair.second,
                            stringResource(
                                id = StartCoachingProgramForms.TrackerMeasurementName.stringResourceId(
                                    goalTrackerData.name
                                )
                            )
                        ),
                        modifier = Modifier
                            .wrapContentHeight()
                            .weight(TEXT_FIELD_WEIGHT)
                    ).copy(
                        textAlign = TextAlign.Center
                    )
                )
            }

            // the second row is only created if both fields are optional, it presents "(optional)" text
            if(!currentTrackerData.isRequired && !goalTrackerData.isRequired) {
                // This row appears only when neither value is required. If just one field is
                // optional, no hint is shown for either field.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {

                    // "Optional" label
                    CreateTextString(
                        AlwaysOnTypography.BodyText(
                            text = stringResource(id = R.string.coaching_program_tracker_input_field_label_txt_optional),
                            modifier = Modifier
                                .weight(TEXT_FIELD_WEIGHT)
                                .wrapContentHeight(),
                            maxLines = 1
                        ).copy(
                            textAlign = TextAlign.Center
                        )
                    )

                    // This gap matches the label row's spacer, so each hint stays centred over its
                    // own field.
                    Spacer(
                        modifier = Modifier
                            .weight(0.05f)
                    )

                    // "Optional" label for second TextField
                    CreateTextString(
                        AlwaysOnTypography.BodyText(
                            text = stringResource(id = R.string.coaching_program_tracker_input_field_label_txt_optional),
                            modifier = Modifier
                                .weight(TEXT_FIELD_WEIGHT)
                                .wrapContentHeight(),
                            maxLines = 1
                        ).copy(
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            // IntrinsicSize.Max makes the row as tall as its tallest child, so both fields get the
            // same height even when their content differs.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Current Tracker TextField
                StartCoachingProgramGoalTrackerInputField(
                    trackerInputData = currentTrackerData,
                    inputTextValue = currentTrackerTextInputValue.value,
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(TEXT_FIELD_WEIGHT)
                ) {
                    // Rejected input is simply dropped. For an integer field showing "12", typing
                    // "12a" fails the match and nothing is assigned, so the field keeps showing
                    // "12" because inputTextValue is unchanged. Blank text is let through so the
                    // user can clear the field. Whitespace-only text also counts as blank and is
                    // stored as typed.
                    if (it.matches(currentTrackerDataPattern) || it.isBlank()) {
                        // The local state is set first so the field redraws with the new text
                        // immediately. postValue hands the value to the LiveData asynchronously on
                        // the main thread, so code reading inputValueMutableLiveData.value right
                        // away may still see the old text.
                        currentTrackerTextInputValue.value = it
                        // store value in object
                        currentTrackerData.inputValueMutableLiveData.postValue(it)
                    }
                }

                // This gap is the same 5% spacer used in the rows above, keeping the goal field
                // under the goal label.
                Spacer(
                    modifier = Modifier
                        .weight(0.05f)
                )

                // Goal Tracker TextField
                StartCoachingProgramGoalTrackerInputField(
                    trackerInputData = goalTrackerData,
                    inputTextValue = goalTrackerTextInputValue.value,
                    modifier = Modifier
                        .wrapContentHeight()
                        .weight(TEXT_FIELD_WEIGHT)
                ) {
                    // The goal field is filtered by its own pattern, with the same rule that
                    // allows blank text.
                    if (it.matches(goalTrackerDataPattern) || it.isBlank()) {
                        // As with the current field, the visible text updates at once and the
                        // LiveData receives the value later through postValue.
                        goalTrackerTextInputValue.value = it
                        // store value in object
                        goalTrackerData.inputValueMutableLiveData.postValue(it)
                    }
                }
            }
        }
    }
}
