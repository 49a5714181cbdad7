/*
 * Shows one starting/now input-field pair for each weight tracker entry held by the view model's
 * helper, stacked in a full-width column. The entries come from a LiveData, so the form recomposes
 * whenever that LiveData emits a new list, and every pair gets the same two label resources.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldPair
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

@Composable
fun FinishCoachingProgramWeightForm(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Seeding the state with the LiveData's current value means the fields show on the first
        // frame instead of after the first emission; an empty list is used when no value has been
        // set yet.
        val weightForm by viewModel.helper.weightTrackerInputDataPairs.observeAsState(
            initial = viewModel.helper.weightTrackerInputDataPairs.value ?: listOf()
        )

        // Only entries after the first get top spacing, so three entries are separated by gaps of
        // 0, 4 and 4dp.
        weightForm?.forEachIndexed { index, pair ->
            StartCoachingProgramGoalTrackerInputFieldPair(
                trackerInputDataPair = pair,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = if (index != 0) 4.dp else 0.dp),
                labelStringResourcePair = Pair(
                    R.string.coaching_program_tracker_input_field_label_starting,
                    R.string.coaching_program_tracker_input_field_label_now
                )
            )
        }
    }
}
