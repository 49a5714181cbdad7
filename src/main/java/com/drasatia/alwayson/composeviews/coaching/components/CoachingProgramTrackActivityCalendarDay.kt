/*
 * Draws one day cell of a month calendar: a 32dp circle behind the day number. The circle is
 * filled when the cell is today and ringed by a border whose colour reflects that day's tracked
 * yes/no completion. The day's record is found by matching date strings against the cell's date,
 * which is built from the month calendar. Callers pass the whole history list, and each cell
 * filters it.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.models.TrackerHistoryDetails

import java.util.Calendar

@Composable
fun CoachingProgramTrackActivityCalendarDay(
    day: Int,
    todayCalendar: Calendar,
    monthCalendar: Calendar,
    data: List<TrackerHistoryDetails>,
    modifier: Modifier
) {
    // -1 marks an empty cell in the calendar grid
    val dayText = if (day == -1) "" else day.toString()
    // Today's cell needs year, month and day to all match. An empty cell (-1) never matches, since
    // DAY_OF_MONTH is at least 1.
    val currDay = ((monthCalendar.get(Calendar.YEAR) == todayCalendar.get(Calendar.YEAR))
            &&
            monthCalendar.get(Calendar.MONTH) == todayCalendar.get(Calendar.MONTH)
            &&
            day == todayCalendar.get(Calendar.DAY_OF_MONTH))
    // Cloned so that setting the day below does not change the caller's month calendar, which the
    // preview passes as the same object as today.
    val currentDate = monthCalendar.clone() as Calendar
    currentDate.set(Calendar.DAY_OF_MONTH, day)
    // Only the first 10 characters of recordDate are compared with the cell's yyyy-MM-dd string,
    // so any time part is ignored, and the first matching record wins. Empty cells skip the search
    // entirely.
    val dayDetails = if (day == -1) null else data.find { trackerHistoryDetails -> trackerHistoryDetails.recordDate.take(
        n = 10
    ) == AlwaysOnDates().formatDate(currentDate.time, "yyyy-MM-dd")
    }
    // Null when no record matches or any nested value is missing, which leaves the border
    // transparent.
    val completionStatus: Boolean? = dayDetails?.dataValue?.yesNo?.completed
    val circleFillDayTextColor: Color = if (currDay) AlwaysOnColors.WHITE else AlwaysOnColors.BL100
    val circleFillColor: Color = if (currDay) AlwaysOnColors.BL100 else Color.Transparent
    val circleBorderColor: Color = when(completionStatus) {
        true -> AlwaysOnColors.S90
        false -> AlwaysOnColors.W600
        else -> Color.Transparent
    }
    // The circle and the number are both centred in the outer box and drawn in that order, so the
    // text sits on top of the circle.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        val circleSize = 32.dp
        Box(
            Modifier
                .size(circleSize)
                .border(width = 3.dp, color = circleBorderColor, shape = CircleShape)
                .clip(CircleShape)
                .background(color = circleFillColor)
                .align(alignment = Alignment.Center)
        )
        CreateTextString(
            text = AlwaysOnTypography.H4(
                text = dayText,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .align(alignment = Alignment.Center),
                color = circleFillDayTextColor
            ).apply { textAlign = TextAlign.Center }
        )
    }
}

@Composable
@Preview
fun CoachingProgramTrackActivityCalendarDayPreview() {
    val today: Calendar = Calendar.getInstance()
    val dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
    CoachingProgramTrackActivityCalendarDay(
        day = dayOfMonth,
        todayCalendar = today,
        monthCalendar = today,
        data = emptyList(),
        modifier = Modifier,
    )
}
