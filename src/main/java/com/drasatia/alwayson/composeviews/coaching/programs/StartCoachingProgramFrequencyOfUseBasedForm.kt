/*
 * Renders a coaching-program form in which the user picks a frequency-of-use tracker option from a
 * dropdown, enters a daily count for it, and reads the tobacco-free goal, with an optional
 * time-frame picker. It observes three LiveData streams from StartCoachingProgramViewModel: the
 * option list, the selected index and the selected option. The dropdown and count input appear
 * only when the index lies inside the list and a selected option exists. Edits flow back by
 * posting to that option's inputValueMutableLiveData and by calling the view model's update
 * methods. Choosing a different option clears the input before the index changes.
 */
package com.drasatia.alwayson.composeviews.coaching.programs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldIncremental
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramSelectTimeFrame
import com.drasatia.alwayson.composeviews.coaching.components.calculateIncrementalValueToSetAsString
import com.drasatia.alwayson.composeviews.components.AlwaysOnDropdown
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex

import java.util.Locale

@Composable
fun StartCoachingProgramFrequencyOfUseBasedForm(
    viewModel: StartCoachingProgramViewModel, modifier: Modifier = Modifier, showTimeFramePicker: Boolean = false) {
    // Each observer starts from the LiveData's current value, falling back to an empty list and
    // index -1. With those fallbacks, the first composition shows no dropdown instead of indexing
    // into missing data.
    val trackerFrequencyOfUseDataList by viewModel.trackerFrequencyOfUseData.observeAsState(viewModel.trackerFrequencyOfUseData.value ?: listOf())
    val trackerFrequencyOfUseSelectedOptionIndex by viewModel.trackerFrequencyOfUseSelectedOptionIndex.observeAsState(
        viewModel.trackerFrequencyOfUseSelectedOptionIndex.value ?: -1)
    val trackerFrequencyOfUseSelectedOption: TrackerInputData? by viewModel.trackerFrequencyOfUseSelectedOption.observeAsState(
        viewModel.trackerFrequencyOfUseSelectedOption.value)
    Column(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,  // Align children at the top
        horizontalAlignment = Alignment.Start  // Align children to the start
    ) {
        val inputLabel =
            stringResource(R.string.coaching_program_txt_type_of_tobacco_i_use_today_label)
        // Builds the dropdown labels in the same order as the data list, so a dropdown index maps
        // straight onto trackerFrequencyOfUseDataList and the view model's index. stringResource
        // may be called inside map because map is inline and runs within this composable.
        val selectedOptions = trackerFrequencyOfUseDataList.map {
            val name =
                stringResource(StartCoachingProgramForms.TrackerMeasurementName.stringResourceId(it.name))
            name
        }
        // Any index outside 0..lastIndex gives an empty label. For example, index -1, or index 3
        // with three options, yields "".
        val selectedOption: String = if (trackerFrequencyOfUseSelectedOptionIndex >= 0 && trackerFrequencyOfUseSelectedOptionIndex <= selectedOptions.lastIndex) {
            selectedOptions[trackerFrequencyOfUseSelectedOptionIndex]
        } else {
            ""
        }
        // The input section needs a valid index and a non-null selected option; if either is
        // missing, only the goal texts below are shown.
        if (trackerFrequencyOfUseDataList.isNotEmpty() && trackerFrequencyOfUseSelectedOptionIndex >= 0 && trackerFrequencyOfUseSelectedOptionIndex <= selectedOptions.lastIndex) {
            trackerFrequencyOfUseSelectedOption?.let { dataItem ->
                var inputValue by remember {
                    mutableStateOf(
                        value = dataItem.inputValueMutableLiveData.value
                            ?: ""
                    )
                }
                AlwaysOnDropdown(selectedOption = selectedOption,
                    options = selectedOptions,
                    label = inputLabel,
                    onItemSelected = { index, option ->
                        if (index != trackerFrequencyOfUseSelectedOptionIndex) {
                            inputValue = ""
                            // postValue delivers the change later on the main thread, while the
                            // local state clears at once. The clear goes to the old option's
                            // LiveData before the view model moves to the new index.
                            dataItem.inputValueMutableLiveData.postValue(inputValue)
                            viewModel.updateTrackerFrequencyOfUseSelectedOptionIndex(index)
                        }
                    })
                CreateTextString(
                    AlwaysOnTypography.H5(
                        stringResource(R.string.coaching_program_txt_number_of_tracker_measurement_type_used_per_day,
                            selectedOption.lowercase(Locale.ROOT)),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 16.dp)
                    )
                )

                StartCoachingProgramGoalTrackerInputFieldIncremental(
                    initialInputText = inputValue,
                    onInputTextChanged = { newInputValue ->
                        // Allow user to set empty string or numbers using regex
                        if (AlwaysOnRegex.INTEGER.matches(newInputValue)) {
                            // An integer entry is passed through
                            // calculateIncrementalValueToSetAsString together with the option's
                            // max and min. The resulting string is written to both the local state
                            // and the LiveData, so the field and the view model hold the same
                            // text.
                            val incValExp =
                                calculateIncrementalValueToSetAsString(
                                    newInputValue.toInt(),
                                    dataItem.maxValue,
                                    dataItem.minValue
                                )
                            inputValue = incValExp
                            dataItem.inputValueMutableLiveData.postValue(incValExp)
                        } else if (newInputValue.isBlank()
                            || newInputValue == "-"  // Minus symbol to allow negative values
                        ) {
                            inputValue = newInputValue
                            dataItem.inputValueMutableLiveData.postValue(newInputValue)
                        }
                    },
                    maxValue = dataItem.maxValue,
                    minValue = dataItem.minValue,
                    increment = 1.0,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 4.dp),
                    defaultValue = dataItem.defaultValue
                )
            }
        }

        // The goal heading and the tobacco-free text are drawn whether or not an option is
        // selected.
        CreateTextString(
            AlwaysOnTypography.H5(
                stringResource(R.string.coaching_program_txt_my_tobacco_use_goal),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp)
            )
        )
        CreateTextString(
                AlwaysOnTypography.H4(
                text = stringResource(R.string.coaching_program_txt_to_be_tobacco_free),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 4.dp)
                , color = AlwaysOnColors.SC900
            )
        )

        if (showTimeFramePicker) {
            StartCoachingProgramSelectTimeFrame(
                timeFrame = viewModel.selectedTimeFrame.value ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp),
                isValid = { viewModel.setTimeFrameSelected(it) },
                onTimeFrameSelected = {viewModel.setSelectedTimeFrame(it) })
        } else {
            // Without a picker, the time-frame step counts as satisfied. The call runs during
            // composition, so it repeats on every recomposition while the picker is hidden.
            viewModel.setTimeFrameSelected(true)
        }
    }
}
