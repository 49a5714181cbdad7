/*
 * Asks whether the user has stayed tobacco free, using a yes/no radio column whose choice is held
 * both in local Compose state and in the view model helper's LiveData. The local index is seeded
 * from the LiveData: true maps to 0 (yes), false to 1 (no), and anything else to -1, meaning
 * nothing is selected. Each tap updates the local index at once and posts the matching Boolean
 * back to the LiveData, so the two stay in step.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

@Composable
fun FinishCoachingProgramMaintainTobaccoFreeStatusForm(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With no initial value given, the state starts from the LiveData's current value, which
        // may still be null.
        val isTobaccoFreeNowRadioButtonValue = viewModel.helper.isTobaccoFreeNowRadioButtonValue.observeAsState()

        // remember has no keys, so this mapping runs only on first composition; a later change to
        // the LiveData from elsewhere does not reset the selected index.
        var isTobaccoFreeSelectedOptionIndex by remember {
            mutableStateOf(
                when (isTobaccoFreeNowRadioButtonValue.value) {
                    true -> 0
                    false -> 1
                    else -> -1
                }
            )
        }
        // The order here must match both index mappings in this form: position 0 is yes/true and
        // position 1 is no/false.
        val isTobaccoFreeOptions = listOf(
            stringResource(id = R.string.text_yes),
            stringResource(id = R.string.text_no)
        )
        CreateTextString(
            text = AlwaysOnTypography.BodyText(
                stringResource(id = R.string.coaching_finish_program_have_you_managed_to_maintain_tobacco_free)
            )
        )
        AlwaysOnButtons.RadioButtonSelectorColumn(
            Modifier
                .wrapContentSize()
                .padding(
                    0.dp,
                    8.dp,
                    0.dp,
                    0.dp
                ),
            isTobaccoFreeOptions,
            isTobaccoFreeSelectedOptionIndex
        ) { selectedIndex ->
            isTobaccoFreeSelectedOptionIndex = selectedIndex
            // postValue delivers the value on the main thread later, so the LiveData can briefly
            // lag the local index, which already drives the shown selection; any index other than
            // 0 or 1 posts null, meaning no answer.
            viewModel.helper.isTobaccoFreeNowRadioButtonValue.postValue(
                when (selectedIndex) {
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
    }
}
