/*
 * Shows the stress-level part of the finish-coaching form: it observes the helper's stress tracker
 * slider LiveData as Compose state and, when that holds a value, draws a heading above a
 * full-width slider built from the value's sliderData.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.AlwaysOnSlider
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

@Composable
fun FinishCoachingProgramManageStressForm(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) {
    // The column fills the width but wraps its height, so it takes no vertical space while no
    // slider data has arrived.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()) {

        // The label and slider are shown only once slider data is available
        val sliderModel = viewModel.helper.stressTrackerSliderData.observeAsState(viewModel.helper.stressTrackerSliderData.value)
        // The observer is seeded with the LiveData's current value, so data set before first
        // composition shows at once, and a later post recomposes this block.
        sliderModel.value?.let {
            CreateTextString(
                text = AlwaysOnTypography.H5(
                    stringResource(R.string.coaching_program_slider_label_txt_my_current_stress_level)
                )
            )
            // The slider receives only sliderData; this function passes it no change callback of
            // its own.
            AlwaysOnSlider(
                sliderData = it.sliderData,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 8.dp)
            )
        }
    }
}
