/*
 * Renders a yes/no tracking card for one coaching activity: a question heading, a yes/no radio
 * row, a calendar of tracked history and a Track button. Today's recorded entry, if there is one,
 * preselects the radio choice. The user's pick is kept in remembered state inside the composable
 * and reaches the caller through onSelectedOption only when Track is clicked.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityCalendar
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.models.TrackerHistoryDetails

/**
 * calendarDuration is passed to the calendar as its startDate and questionAnsId as its endDate;
 * selectedOption is never read except to be handed back to the callback.
 */
@Composable
fun CoachingProgramTrackBooleanActivity(trackedDetailList: List<TrackerHistoryDetails> = listOf(),
                                        activityName: String = "",
                                        calendarDuration: String = "",
                                        questionAnsId: String = "",
                                        selectedOption: Int = -1,
                                       onSelectedOption: (Int, Boolean) -> Unit = { _, _ -> }) {

    val trackedDetailListData = trackedDetailList
    val activityNameData = activityName
    val calendarDurationData = calendarDuration
    val questionAnsIdData = questionAnsId
    val onSelectedOptionData = onSelectedOption

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Compares the first ten characters of each recordDate with today formatted as yyyy-MM-dd,
        // so a timestamp with a time part still matches its day. find returns the first match, so
        // if today has several entries only the earliest in the list counts. No match, or any null
        // along the chain, gives null.
        val selectedVal = trackedDetailListData.find {
            it.recordDate.take(10) == AlwaysOnDates.getDateOfToday("yyyy-MM-dd")
        }?.dataValue?.yesNo?.completed
        val values = listOf(stringResource(R.string.text_yes), stringResource(R.string.text_no))
        // 0 = yes, 1 = no, -1 = nothing recorded for today
        val selectedItem = remember {
            // remember has no keys, so this initial value is computed once; a later
            // trackedDetailList that adds today's entry does not change the selection already
            // held.
            mutableIntStateOf(
                when (selectedVal) {
                    true -> 0
                    false -> 1
                    else -> -1
                }
            )
        }

        CreateTextString(
            AlwaysOnTypography.H4(
                stringResource(
                    R.string.coaching_program_did_you_perform_goal_plan_action_name,
                    activityNameData.lowercase()
                ),
                modifier = Modifier.padding(bottom = 10.dp).fillMaxWidth(),
                color = AlwaysOnColors.N800
            )
        )

        // The index the row reports follows the order of values, so 0 is yes and 1 is no, matching
        // the mapping above.
        AlwaysOnButtons.RadioButtonSelectorRow(
            modifier = Modifier.wrapContentSize(),
            list = values,
            selectedIndex = selectedItem.intValue,
            onSelect = {
                selectedItem.intValue = it
            }
        )

        CreateTextString(
            AlwaysOnTypography.H4(
                stringResource(R.string.text_boolean_tracker_calendar_heading),
                modifier = Modifier.padding(bottom = 10.dp).fillMaxWidth(),
                color = AlwaysOnColors.N800
            )
        )

        // The calendar receives the whole history list, not only today's entry.
        CoachingProgramTrackActivityCalendar(
            data = trackedDetailListData,
            startDate = calendarDurationData,
            endDate = questionAnsIdData
        )

        // Enabled only once yes or no is picked. The click passes selectedOption through unchanged,
        // with true only for index 0 (yes).
        BottomBlueRoundedCornerButton(modifier = Modifier.padding(start = 0.dp, top = 16.dp, bottom = 20.dp).fillMaxWidth(),
            text = stringResource(R.string.txt_track), enabled = selectedItem.intValue != -1,
            onClick = {
                if (selectedItem.intValue == -1) return@BottomBlueRoundedCornerButton
                onSelectedOptionData(selectedOption, selectedItem.intValue == 0)
            }
        )

    }
}

@Preview
@Composable
fun CoachingProgramTrackBooleanActivityPreview() {
    // With the default empty history no entry matches today, so selectedItem starts at -1 and the
    // Track button is shown disabled.
    CoachingProgramTrackBooleanActivity(activityName = "Consume the suggested number of calories")
}
