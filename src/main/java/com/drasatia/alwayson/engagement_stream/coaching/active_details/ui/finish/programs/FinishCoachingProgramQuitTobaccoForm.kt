/*
 * Shows the tobacco part of the finish-coaching form: a Yes/No question about being tobacco free
 * now and, only when the answer is No, a tobacco type selector. Choices leave through postValue on
 * the helper's LiveData and come back through observeAsState, which decides what is drawn. The
 * radio's highlighted index is kept in local remembered state seeded once from the LiveData, while
 * the answer, input list, selected index and selected input are all read from the helper.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel
import com.drasatia.alwayson.engagement_stream.coaching.common.ui.TobaccoTypeSelector

@Composable
fun FinishCoachingProgramQuitTobaccoForm(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()) {

        val isTobaccoFreeNow = viewModel.helper.isTobaccoFreeNowRadioButtonValue.observeAsState()
        // remember has no key, so the mapping below runs only on first composition. Later changes
        // to the LiveData from elsewhere do not move the highlighted radio, though the selector's
        // visibility still follows them.
        var isTobaccoFreeSelectedOptionIndex by remember {
            mutableStateOf(
                when(isTobaccoFreeNow.value) {
                    true -> {
                        0
                    }
                    false -> {
                        1
                    }
                    else -> {
                        -1
                    }
                }
            )
        }

        CreateTextString(
            text = AlwaysOnTypography.BodyText(
                stringResource(R.string.coaching_finish_program_are_you_tobacco_free_now)
            )
        )
        // The list order, Yes then No, must match the 0 and 1 used in both when expressions.
        AlwaysOnButtons.RadioButtonSelectorColumn(
            modifier = Modifier.wrapContentSize().padding(top = 8.dp),
            list = listOf(stringResource(R.string.text_yes), stringResource(R.string.text_no)),
            selectedIndex = isTobaccoFreeSelectedOptionIndex,
            onSelect = { index ->
                isTobaccoFreeSelectedOptionIndex = index

                // Update the 'isTobaccoFreeNowRadioButtonValue' accordingly for the given selection
                viewModel.helper.isTobaccoFreeNowRadioButtonValue.postValue(
                    when(index) {
                        // The reverse mapping posts true for 0, false for 1 and null for any other
                        // index. The local index changes immediately, while the selector below
                        // appears only once the posted value is delivered.
                        0 -> {
                            true
                        }
                        1 -> {
                            false
                        }
                        else -> {
                            null
                        }
                    }
                )
           }
        )

        // Each observer starts from the current LiveData value, falling back to an empty list or
        // -1 when that value is null.
        val inputs = viewModel.helper.quitTobaccoTrackerInputs.observeAsState(viewModel.helper.quitTobaccoTrackerInputs.value ?: listOf())
        val selectedInputIndex = viewModel.helper.quitTobaccoSelectedTrackerInputIndex.observeAsState(viewModel.helper.quitTobaccoSelectedTrackerInputIndex.value ?: -1)
        val selectedInput = viewModel.helper.quitTobaccoSelectedTrackerInput.observeAsState(viewModel.helper.quitTobaccoSelectedTrackerInput.value)
        // Comparing with false keeps the selector hidden both for Yes and while no answer (null)
        // is set.
        if (isTobaccoFreeNow.value == false) {
            // The callback posts only the chosen index; this function never writes
            // quitTobaccoSelectedTrackerInput itself, it only reads it.
            TobaccoTypeSelector(
                tobaccoTrackerInputs = inputs.value.orEmpty(),
                trackerInputData = selectedInput.value,
                selectedIndex = selectedInputIndex.value ?: -1,
            ) { index ->
                viewModel.helper.quitTobaccoSelectedTrackerInputIndex.postValue(index)
            }
        }
    }
}
