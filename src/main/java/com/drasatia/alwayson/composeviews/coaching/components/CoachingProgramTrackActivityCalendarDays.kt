/*
 * Lays out the selected month as a grid of week rows with seven cells each, starting on Sunday.
 * The month length and the weekday of the 1st decide how many rows are drawn and where day 1
 * falls. Each cell receives its day number, or -1 when it falls outside the month. Drawing each
 * cell is handed to CoachingProgramTrackActivityCalendarDay, along with today, the month calendar
 * and the history data.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.engagement_stream.models.TrackerHistoryDetails
import java.time.YearMonth
import java.util.Calendar
import java.util.Date
import kotlin.math.ceil

@Composable
fun CoachingProgramTrackActivityCalendarDays(
    data: List<TrackerHistoryDetails>,
    selectedMonth: Date
) {
    val today = Calendar.getInstance()

    val calendar: Calendar =
        Calendar.getInstance()

    calendar.time = selectedMonth

    val year: Int = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, while YearMonth.of expects 1 to 12, hence the +1.
    val currentMonth: Int = calendar.get(Calendar.MONTH) + 1
    val maxDate = YearMonth.of(year, currentMonth).lengthOfMonth()

    // Cloned so that moving to day 1 leaves the calendar passed to every cell on the selected
    // date.
    val weekCalendar = calendar.clone() as Calendar
    weekCalendar[Calendar.DAY_OF_MONTH] = 1
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the Sunday-first header
    // row.
    val weekStart = weekCalendar[Calendar.DAY_OF_WEEK]
    // Example: a 31-day month starting on Friday (6) gives (31 + 6 - 1) / 7 = 5.14, which rounds
    // up to 6 rows.
    val maxWeeks = ceil((maxDate + weekStart - 1) / 7f).toInt()
    val zeroBasedWeekStart = weekStart - 1

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            for (i in 1..maxWeeks) {
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (j in 1..7) {
                        // Cells outside the month get -1
                        var dayDisplayNum = ((i - 1) * 7) + j - zeroBasedWeekStart
                        if (dayDisplayNum < 1 || dayDisplayNum > maxDate) {
                            dayDisplayNum = -1
                        }
                        CoachingProgramTrackActivityCalendarDay(
                            dayDisplayNum,
                            today,
                            calendar,
                            data, Modifier.weight(1f)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun CoachingProgramTrackActivityCalendarDaysPreview() {
    // The preview shows the current month with no history data.
    CoachingProgramTrackActivityCalendarDays(listOf(), Calendar.getInstance().time)
}
