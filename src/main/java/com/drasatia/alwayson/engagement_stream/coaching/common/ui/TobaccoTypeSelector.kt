/*
 * Renders a Compose section where the user picks a tobacco type from a dropdown and enters how
 * many they use per day. The caller owns the selected index and learns of changes through
 * onTypeSelected. The typed amount lives in local remembered state and is mirrored into the
 * TrackerInputData's LiveData with postValue. The dropdown, heading and amount field appear only
 * when the list is non-empty, the index is in range and trackerInputData is given; otherwise the
 * Column renders nothing.
 */
package com.drasatia.alwayson.engagement_stream.coaching.common.ui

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldIncremental
import com.drasatia.alwayson.composeviews.coaching.components.calculateIncrementalValueToSetAsString
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.composeviews.components.AlwaysOnDropdown
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex

import java.util.Locale

@Composable
fun TobaccoTypeSelector(
    tobaccoTrackerInputs: List<TrackerInputData>,
    modifier: Modifier = Modifier,
    trackerInputData: TrackerInputData? = null,
    selectedIndex: Int = -1,
    onTypeSelected: (Int) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val label = stringResource(R.string.coaching_program_txt_type_of_tobacco_i_use_today_label)
        // Names are mapped one-to-one and in order, so an index into names also points at the
        // matching entry of tobaccoTrackerInputs.
        val names = tobaccoTrackerInputs.map {
            stringResource(StartCoachingProgramForms.TrackerMeasurementName.stringResourceId(it.name))
        }

        // Guards names[selectedIndex]: with three inputs only 0, 1 and 2 pass, while the default
        // -1 or an index of 3 gives an empty label and hides the inputs below.
        val isSelectedIndexValid = selectedIndex >= 0 && selectedIndex <= names.lastIndex
        val optionLabel =
            if (isSelectedIndexValid)
                names[selectedIndex]
            else ""

        // The amount input is only shown once a valid tobacco type is selected
        if (tobaccoTrackerInputs.isNotEmpty() && isSelectedIndexValid && trackerInputData != null) {
            // The remember has no key, so the LiveData value is read only when this state is first
            // created and survives a change of selectedIndex; that is why switching type clears it
            // explicitly.
            var inputValue by remember { mutableStateOf(trackerInputData.inputValueMutableLiveData.value ?: "") }

            AlwaysOnDropdown(label = label,
                options = names,
                selectedOption = optionLabel,
                onItemSelected = { selected, _ ->
                    if (selected != selectedIndex) {
                        inputValue = ""
                        trackerInputData.inputValueMutableLiveData.postValue(inputValue)
                        onTypeSelected(selected)
                    }
                }
            )
            // The selected name is lowercased with Locale.ROOT so the heading does not depend on
            // the device locale.
            CreateTextString(AlwaysOnTypography.H5(text = stringResource(R.string.coaching_program_txt_number_of_tracker_measurement_type_used_per_day, optionLabel.lowercase(
                Locale.ROOT)), modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp)))

            StartCoachingProgramGoalTrackerInputFieldIncremental(
                initialInputText = inputValue,
                onInputTextChanged = { newInputValue ->
                    if (AlwaysOnRegex.INTEGER.matches(newInputValue)) {
                        // Integer text is passed through calculateIncrementalValueToSetAsString
                        // with the tracker's min and max before it is stored and posted.
                        inputValue = calculateIncrementalValueToSetAsString(
                            integerValue = newInputValue.toInt(),
                            maxValue = trackerInputData.maxValue,
                            minValue = trackerInputData.minValue,
                        )

                        trackerInputData.inputValueMutableLiveData.postValue(
                            inputValue
                        )

                    } else if(newInputValue.isBlank() || newInputValue == "-") {
                        inputValue = newInputValue
                        trackerInputData.inputValueMutableLiveData.postValue(newInputValue)
                    }
                },
                maxValue = trackerInputData.maxValue,
                minValue = trackerInputData.minValue,
                increment = 1.0,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 4.dp),
                defaultValue = trackerInputData.defaultValue
            )
        }
    }
}
