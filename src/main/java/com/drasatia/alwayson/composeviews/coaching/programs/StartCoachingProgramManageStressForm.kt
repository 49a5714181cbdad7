/*
 * Renders the stress-management form of a coaching program from the view model's state. It shows
 * only the first slider entry from the tracker data: a current-stress label, its slider, a goal
 * label, and a fixed goal level with its description. Below that, an optional time-frame selector
 * reads and writes the view model's time-frame state. When the selector is hidden, the form
 * instead marks the time frame as already selected.
 */
package com.drasatia.alwayson.composeviews.coaching.programs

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
import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramSelectTimeFrame
import com.drasatia.alwayson.composeviews.components.AlwaysOnSlider
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun StartCoachingProgramManageStressForm(
    viewModel: StartCoachingProgramViewModel,
    modifier: Modifier = Modifier,
    showTimeFrameSelector: Boolean = true
) {
    // Subscribes to the tracker slider LiveData so the form recomposes whenever the list changes;
    // the state is null until a value is present.
    val dataSliders = viewModel.trackerSliderData.observeAsState()

    Column(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
        // Only the first entry is used; a null or empty list skips the whole stress section,
        // labels included, leaving just the time-frame part.
        val sliderData = dataSliders?.value?.firstOrNull()
        sliderData?.let {
            Column(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 8.dp)
            ) {
                CreateTextString(
                    AlwaysOnTypography.H5(
                        stringResource(
                            id = R.string
                                .coaching_program_slider_label_txt_my_current_stress_level
                        )
                    )
                )

                // Receives the nested sliderData of the chosen entry, not the entry itself.
                AlwaysOnSlider(
                    sliderData = sliderData.sliderData,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp)
                )

                // The goal level is plain text under this label, not a second slider.
                CreateTextString(
                    AlwaysOnTypography.H5(
                        text = stringResource(
                            id = R.string
                                .coaching_program_slider_label_txt_my_goal_stress_level
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 8.dp)
                    )
                )

                // Limited to one line so a long translation cannot push the description down.
                CreateTextString(
                    AlwaysOnTypography.H4(
                        text = stringResource(
                            id = R.string
                                .coaching_program_stress_level_barely_any_or_none
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 4.dp),
                        color = AlwaysOnColors.SC900,
                        maxLines = 1
                    )
                )
                CreateTextString(
                    AlwaysOnTypography.SmallText(
                        text = stringResource(
                            id = R.string
                                .coaching_program_stress_level_barely_any_or_none_description
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 4.dp)
                    )
                )
            }
        }

        // The flag picks between two ways of satisfying the time-frame requirement, so the view
        // model's selected flag gets set either way.
        if (showTimeFrameSelector) {
            // The current time frame is read once per composition from the LiveData's value, and
            // an empty string stands in when nothing is chosen yet. isValid forwards the
            // selector's validity to the view model's selected flag, and onTimeFrameSelected
            // stores the picked value.
            StartCoachingProgramSelectTimeFrame(
                timeFrame = viewModel.selectedTimeFrame.value ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 20.dp),
                isValid = { viewModel.setTimeFrameSelected(it) },
                onTimeFrameSelected = { viewModel.setSelectedTimeFrame(it) }
            )
        } else {
            // Without the selector the time frame counts as already chosen
            viewModel.setTimeFrameSelected(true)
        }
    }
}
