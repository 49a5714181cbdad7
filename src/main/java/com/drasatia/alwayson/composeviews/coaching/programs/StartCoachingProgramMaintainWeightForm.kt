/*
 * Renders the "maintain weight" variant of the coaching program start form from a
 * StartCoachingProgramViewModel. It observes the view model's maintain-weight tracker input data
 * and, once that is non-null, shows a today's-weight field plus a fixed goal text. Typed text is
 * filtered, kept in local Compose state and posted back to the tracker's LiveData. An optional
 * time-frame picker below reports its choice and validity to the view model; when the picker is
 * hidden, the time frame is marked as selected instead.
 */
package com.drasatia.alwayson.composeviews.coaching.programs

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputField
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramSelectTimeFrame
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex

@Composable
fun StartCoachingProgramMaintainWeightForm(
    viewModel: StartCoachingProgramViewModel,
    modifier: Modifier = Modifier,
    showTimeFrame: Boolean = false
) {

    // Seeding observeAsState with the LiveData's current value lets the first frame render
    // existing data instead of waiting for the first emission.
    val trackerInputDataState = viewModel.trackerMaintainWeightInputData.observeAsState(
        viewModel
            .trackerMaintainWeightInputData
            .value
    )

    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // While this is null, the column stays empty, but the time-frame block below is still
        // composed.
        val trackerInputData = trackerInputDataState.value

        trackerInputData?.let { inputData ->

            val currentInputValue = remember {
                // Read only on first composition, since remember has no key; later changes to the
                // LiveData from elsewhere do not refresh the field.
                mutableStateOf(inputData.inputValueMutableLiveData.value ?: "")
            }

            // A decimal tracker accepts fractional weights; any other tracker uses the
            // non-negative integer pattern.
            val regex =
                if (inputData.isDecimal) {
                    AlwaysOnRegex.DECIMAL_NUMBER
                } else {
                    AlwaysOnRegex.NON_NEGATIVE_INTEGER
                }

            Row(
                modifier = Modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {

                Column(
                    modifier = Modifier.wrapContentHeight().weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    CreateTextString(
                        AlwaysOnTypography.H5(
                            text = stringResource(
                                id = R.string.coaching_program_tracker_input_field_label_my_weight_today
                            ),
                            modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        )
                    )

                    // Input that neither matches the regex nor is blank changes no state, so the
                    // field keeps its previous text. Blank input such as "" or "  " is always
                    // accepted and posted, which lets the user clear the field.
                    StartCoachingProgramGoalTrackerInputField(
                        trackerInputData = inputData,
                        inputTextValue = currentInputValue.value,
                        modifier = Modifier.fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 4.dp),
                        onValueChange = {
                            if (regex.matches(it) ||
                                it.isBlank()
                            ) {
                                // Local state is set directly because postValue delivers
                                // asynchronously on the main thread; waiting for it would make the
                                // field lag behind typing.
                                currentInputValue.value = it
                                inputData.inputValueMutableLiveData.postValue(it)
                            }
                        }
                    )
                }

                // Both row children have weight 1f, so the input column takes half the row width.
                Spacer(
                    modifier = Modifier.height(IntrinsicSize.Max)
                        .weight(1f)
                )
            }

            // Add goal value - main value for declared tracker
            CreateTextString(
                AlwaysOnTypography.H5(
                    text = stringResource(id = R.string.coaching_program_tracker_input_field_label_my_goal_weight),

                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(top = 16.dp)
                )
            )
            // The goal is a fixed message rather than an input, because this form keeps the
            // current weight as the target.
            CreateTextString(
                AlwaysOnTypography.H4(
                    text = stringResource(id = R.string.coaching_program_txt_maintain_current_weight),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(top = 4.dp),
                    color = AlwaysOnColors.SC900
                )
            )
        }
    }

    if (showTimeFrame) {

        // The LiveData's value is read directly, not observed, so a new selection shows only when
        // something else recomposes this form.
        StartCoachingProgramSelectTimeFrame(
            timeFrame = viewModel.selectedTimeFrame.value ?: "",
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp),
            isValid = {
                viewModel.setTimeFrameSelected(it)
            },
            onTimeFrameSelected = {
                viewModel.setSelectedTimeFrame(it)
            }
        )
    } else {
        // This runs on every composition while the picker is hidden, so the view model treats the
        // time frame as satisfied.
        viewModel.setTimeFrameSelected(true)
    }
}
