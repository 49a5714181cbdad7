/*
 * Renders the finish-program form for the dietary habits program as a stacked list of input field
 * pairs. Each pair is labelled with the same starting/now strings, and the rows come from the
 * helper's tracker LiveData, which the composable observes. A newly posted list recomposes the
 * column, with nulls dropped and a 4.dp gap between rows.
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
fun FinishCoachingProgramImproveDietaryHabitsForm(
    viewModel: CoachingOverviewViewModel,
    modifier: Modifier = Modifier
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
) {
    // Seeding the state with the LiveData's present value avoids an empty first frame; a null
    // value falls back to an empty list, so the column renders with no rows.
    val improveDietaryHabitsTrackerInputDataPairs by viewModel
        .helper
        .improveDietaryHabitsTrackerInputDataPairs
        .observeAsState(
            viewModel.helper.improveDietaryHabitsTrackerInputDataPairs.value ?: listOf()
        )

    // Filtering happens before indexing, so a leading null entry never leaves the first visible
    // pair with extra top padding; only rows after it get 4.dp.
    improveDietaryHabitsTrackerInputDataPairs
        ?.filterNotNull()
        ?.forEachIndexed { index, improveDietaryHabitsTrackerInputDataPair ->
            StartCoachingProgramGoalTrackerInputFieldPair(
                trackerInputDataPair = improveDietaryHabitsTrackerInputDataPair,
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
