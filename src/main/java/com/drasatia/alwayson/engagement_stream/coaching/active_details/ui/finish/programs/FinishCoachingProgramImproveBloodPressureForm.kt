/*
 * Shows the blood pressure goal tracker as a stacked list of start/now input field pairs. The
 * pairs come from the view model helper's LiveData, and the list recomposes whenever that data
 * changes.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldPair
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

@Composable fun FinishCoachingProgramImproveBloodPressureForm(viewModel: CoachingOverviewViewModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier
        .fillMaxWidth()
        // TODO Shouldn't wrapContentHeight be on parent view ?
        .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The current LiveData list, or an empty list when unset, seeds observeAsState, so the
        // first frame already shows existing pairs. Each pair gets the starting and now labels.
        // Only the first pair has no 4dp top gap, so the list begins flush with the column.
        viewModel.helper.bloodPressureTrackerInputDataPairs.observeAsState(
            viewModel.helper.bloodPressureTrackerInputDataPairs.value ?: emptyList())
            .value?.
                forEachIndexed { index, trackerInputDataPair ->
                    StartCoachingProgramGoalTrackerInputFieldPair(trackerInputDataPair,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = if (index == 0) 0.dp else 4.dp),
                        labelStringResourcePair = Pair(R.string.coaching_program_tracker_input_field_label_starting, R.string.coaching_program_tracker_input_field_label_now))
                }
    }
}
