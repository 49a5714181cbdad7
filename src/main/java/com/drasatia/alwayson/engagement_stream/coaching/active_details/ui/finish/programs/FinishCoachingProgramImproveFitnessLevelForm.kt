/*
 * Renders one tracker input field pair for each non-null pair in the view model helper's
 * improve-fitness-level LiveData, stacked top to bottom in a full-width column. Each field pair is
 * labelled with the "starting" and "now" string resources, so the user can see the earlier value
 * beside the current one.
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
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldPair
import com.drasatia.alwayson.engagement_stream.coaching.active_details.CoachingOverviewViewModel

@Composable
fun FinishCoachingProgramImproveFitnessLevelForm(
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

        // The observed state starts from the LiveData's current list, or an empty list when it has
        // none yet, so the first frame draws no rows instead of failing; each later post
        // recomposes the column.
        val improveFitnessLevelTrackerInputDataPairs = viewModel.helper.improveFitnessLevelTrackerInputDataPairs.observeAsState(
            viewModel.helper.improveFitnessLevelTrackerInputDataPairs.value ?: listOf()
        )
        // Null entries are dropped before indexing, so index counts only the rows actually shown;
        // every row but the first gets 4dp of top padding, e.g. three pairs give 0, 4 and 4 dp.
        improveFitnessLevelTrackerInputDataPairs.value?.filterNotNull()?.forEachIndexed {index: Int, pair: Pair<TrackerInputData, TrackerInputData> ->
            StartCoachingProgramGoalTrackerInputFieldPair(
                pair,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        0.dp,
                        if (index != 0) 4.dp else 0.dp,
                        0.dp,
                        0.dp
                    ),
                Pair(
                    R.string.coaching_program_tracker_input_field_label_starting,
                    R.string.coaching_program_tracker_input_field_label_now,
                )
            )
        }

    }
}
