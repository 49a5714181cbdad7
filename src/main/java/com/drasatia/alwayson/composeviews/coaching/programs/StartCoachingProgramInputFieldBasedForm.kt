/*
 * Renders the coaching program start form as a vertical stack: one goal-tracker input pair per
 * entry in the view model's tracker list, then an optional time-frame picker. Tracker rows follow
 * the observed LiveData, while the picker's chosen value and its validity are both reported back
 * to the view model.
 */
package com.drasatia.alwayson.composeviews.coaching.programs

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

import com.drasatia.alwayson.coaching.program.StartCoachingProgramViewModel
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramGoalTrackerInputFieldPair
import com.drasatia.alwayson.composeviews.coaching.components.StartCoachingProgramSelectTimeFrame

@Composable
fun StartCoachingProgramInputFieldBasedForm(
    viewModel : StartCoachingProgramViewModel,
    modifier: Modifier = Modifier,
    includeTimeFrame : Boolean = true
) {

    // Null while the LiveData holds no value, in which case no tracker rows are drawn.
    val trackerDataList =
        viewModel.trackerInputDataPairs.observeAsState()
    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every row except the first gets 5dp of top spacing, so row 0 sits flush with the column
        // top and row 2 is 5dp below row 1.
        trackerDataList.value?.forEachIndexed { index, data ->
            StartCoachingProgramGoalTrackerInputFieldPair(
                data,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = if (index != 0) 5.dp else 0.dp)
            )
        }

        if(includeTimeFrame){
            // An unset time frame is passed as an empty string, and the validity the picker
            // reports is stored through setTimeFrameSelected.
            StartCoachingProgramSelectTimeFrame(
                timeFrame = viewModel.selectedTimeFrame.value ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 20.dp),
                isValid = { value -> viewModel.setTimeFrameSelected(value)},
                onTimeFrameSelected = { value -> viewModel.setSelectedTimeFrame(value)},
            )
        } else {
            // without a time frame picker the time frame counts as already chosen
            viewModel.setTimeFrameSelected(true)
        }
    }


}
