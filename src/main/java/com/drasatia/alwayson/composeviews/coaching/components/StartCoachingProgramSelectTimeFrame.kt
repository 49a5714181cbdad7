/*
 * Shows a dropdown of three timeframe choices, seeds its selection from the caller's timeFrame,
 * and reports picks and validity through callbacks. The starting value is worked out once, and
 * after that the dropdown's own state holds the choice.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.AlwaysOnDropdown

@Composable
fun StartCoachingProgramSelectTimeFrame(
    timeFrame: String?,
    modifier: Modifier = Modifier,
    isValid: (isValid: Boolean) -> Unit = {},
    onTimeFrameSelected: (selectedTimeFrame: String) -> Unit = {},
) {

    val selectATimeframeTxt = stringResource(R.string.start_coaching_program_txt_select_a_timeframe)
    val selectATimeframeDropdownLabel = stringResource(R.string.start_coaching_program_dropdown_label_i_would_like_to_achieve_this_by)
    val txt30Days = stringResource(R.string.txt_30_days)
    val txt60Days = stringResource(R.string.txt_60_days)
    val txt90Days = stringResource(R.string.txt_90_days)

    // onItemSelected maps an index back into this same list, so the options shown and the lookup
    // must stay the same list in the same order.
    val timeFrameList = listOf(txt30Days, txt60Days, txt90Days)

    // remember has no key, so this initializer runs only on first composition: isValid fires once
    // there, and a later timeFrame argument does not replace the shown selection.
    var selectedTimeFrame by remember {
        // Null, blank or placeholder input falls to the else branch and is reported invalid. A
        // non-blank value that is not in the list is still displayed, but isValid receives false.
        val data = if (timeFrame.isNullOrBlank() == false && selectATimeframeTxt != timeFrame) {
            val isTimeFrameValid = timeFrameList.contains(timeFrame)
            isValid(isTimeFrameValid)
            timeFrame
        } else {
            isValid(false)
            selectATimeframeTxt
        }

        mutableStateOf(data)
    }

    // Every pick comes from timeFrameList by index, so it is always reported valid. The state is
    // updated before the callbacks fire.
    AlwaysOnDropdown(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        label =  selectATimeframeDropdownLabel,
        selectedOption = selectedTimeFrame,
        options = timeFrameList,
        onItemSelected = { selectedIndex, _ ->
            selectedTimeFrame = timeFrameList[selectedIndex]
            onTimeFrameSelected(timeFrameList[selectedIndex])
            isValid(true)
        }
    )
}
