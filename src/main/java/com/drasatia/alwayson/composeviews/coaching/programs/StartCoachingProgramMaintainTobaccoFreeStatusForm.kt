/*
 * Renders the form for a "maintain tobacco-free status" coaching tracker, driven by a
 * StartCoachingProgramViewModel. It observes the view model's tracker input data and, when
 * present, shows a days-quit label beside a stepper-style numeric field. Edits are checked,
 * clamped through calculateIncrementalValueToSetAsString, and posted back into the input's
 * LiveData. Two goal headings follow, then either a time-frame picker wired to the view model or,
 * when the picker is hidden, a direct call marking the time frame as valid.
 */
package com.drasatia.alwayson.composeviews.coaching.programs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldIncremental
import com.drasatia.alwayson.composeviews.coaching.components.calculateIncrementalValueToSetAsString
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramSelectTimeFrame
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex

@Composable
fun StartCoachingProgramMaintainTobaccoFreeStatusForm(
    viewModel: StartCoachingProgramViewModel,
    modifier: Modifier = Modifier,
    showTimeFrame: Boolean = false
) {
    // Seeding observeAsState with the LiveData's current value lets the first composition use
    // existing data instead of null; any later emission recomposes the form.
    val inputData by viewModel.trackerMaintainTobaccoFreeStatusInputData.observeAsState(viewModel.trackerMaintainTobaccoFreeStatusInputData.value)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While the input data is null, the label and field are skipped, but the headings and
        // time-frame section below still render.
        inputData?.let { it ->
            var input by remember {
                // remember has no keys, so the text is seeded once from the LiveData. Later
                // changes to inputValueMutableLiveData do not overwrite it while this composable
                // stays in composition.
                mutableStateOf(
                    it.inputValueMutableLiveData.value ?: ""
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CreateTextString(
                    text = AlwaysOnTypography.H5(
                        text = stringResource(R.string.coaching_program_label_days_quit),
                        modifier = Modifier
                            .wrapContentSize()
                    )
                )
                // The field gets the current text and the tracker's bounds, and reports each edit
                // through onInputTextChanged.
                StartCoachingProgramGoalTrackerInputFieldIncremental(
                    initialInputText = input,
                    onInputTextChanged = { it1 ->
                        if (it1.matches(AlwaysOnRegex.INTEGER)) {
                            // Integer text is passed with maxValue and minValue to
                            // calculateIncrementalValueToSetAsString, and that result is both
                            // shown and posted. Any text that is neither an integer, blank, nor
                            // "-", such as "12a", leaves input unchanged, so the keystroke is
                            // dropped. postValue delivers asynchronously, while the local state
                            // updates at once.
                            input = calculateIncrementalValueToSetAsString(
                                it1.toInt(), it.maxValue, it.minValue
                            ).also { it2 ->
                                it.inputValueMutableLiveData.postValue(it2)
                            }

                        } else if (it1.isBlank() || it1 == "-") {
                            // keep a blank or lone minus sign so the user can continue typing
                            input = it1.also { it2 ->
                                it.inputValueMutableLiveData.postValue(it2)
                            }
                        }
                    },
                    maxValue = it.maxValue,
                    minValue = it.minValue,
                    increment = 1.0,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 8.dp),
                    defaultValue = it.defaultValue
                )
            }
        }
    }
    // These headings sit outside the Column above, so the layout the caller provides places them.
    CreateTextString(
        text = AlwaysOnTypography.H5(
            text = stringResource(R.string.coaching_program_txt_my_tobacco_use_goal),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp)
        )
    )

    // The 4dp top padding keeps the goal text close to the heading above it.
    CreateTextString(text = AlwaysOnTypography.H4(
        text = stringResource(id = R.string.coaching_program_txt_maintain_tobacco_free_status),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 4.dp),
        color = AlwaysOnColors.SC900
    )
    )

    if (showTimeFrame) {
        // A null selection is shown as an empty string in the picker.
        val selectedTimeFrame: String? = viewModel.selectedTimeFrame.value

        // The picker reports validity to setTimeFrameSelected and the chosen value to
        // setSelectedTimeFrame.
        StartCoachingProgramSelectTimeFrame(
            timeFrame = selectedTimeFrame ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp),
            isValid = {
                viewModel.setTimeFrameSelected(it)
            },
            onTimeFrameSelected = {
                viewModel.setSelectedTimeFrame(it)
            },
        )
    } else {
        // With no picker shown, the time-frame requirement is marked satisfied. This runs on every
        // composition of this branch, not inside an effect.
        viewModel.setTimeFrameSelected(true)
    }
}
