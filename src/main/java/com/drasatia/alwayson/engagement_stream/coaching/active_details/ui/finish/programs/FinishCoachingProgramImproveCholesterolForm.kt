/*
 * Renders the finish-program form for the cholesterol program as a vertical list of starting/now
 * input field pairs, one per tracker entry held by the view model's helper. The composable
 * observes the helper's LiveData, so it redraws whenever a new list is posted. Null entries are
 * skipped, and spacing is applied only between the rows that remain.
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
fun FinishCoachingProgramImproveCholesterolForm(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
) {
    // The current LiveData value is passed as the initial state so that the first composition
    // shows the existing list, not an empty one; if no value has been set yet, an empty list is
    // used and nothing is drawn.
    val cholesterolTrackerInputDataPairs by viewModel
        .helper
        .cholesterolTrackerInputDataPairs
        .observeAsState(
            viewModel.helper.cholesterolTrackerInputDataPairs.value ?: listOf()
        )

    // The index counts only non-null entries, so for [null, a, b] the row a gets 0.dp top padding
    // and b gets 4.dp, which leaves no gap above the first visible row.
    cholesterolTrackerInputDataPairs
        ?.filterNotNull()
        ?.forEachIndexed { index, cholesterolTrackerInputDataPair ->
            StartCoachingProgramGoalTrackerInputFieldPair(
                trackerInputDataPair = cholesterolTrackerInputDataPair,
                labelStringResourcePair = Pair(
                    R.string.coaching_program_tracker_input_field_label_starting,
                    R.string.coaching_program_tracker_input_field_label_now
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        top = if (index == 0) 0.dp else 4.dp
                    )
            )
        }
}
