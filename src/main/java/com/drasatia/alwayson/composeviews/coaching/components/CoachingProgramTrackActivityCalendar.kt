/*
 * Draws a month calendar card for a coaching program's tracked activity, with a header showing the
 * month and two chevrons that step back or forward one month. The displayed month lives in a
 * remembered Compose state that holds a Date. Each recomposition formats that Date for the header
 * and compares it with the program's start and end months to decide whether each chevron is
 * active. Below the header it renders a weekday row and a day grid, passing the tracker data and
 * the current Date to the grid. A preview builds start and end timestamps around today.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.models.TrackerHistoryDetails

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Composable
fun CoachingProgramTrackActivityCalendar(
        data: List<TrackerHistoryDetails>,
        startDate: String,
        endDate: String
) {
    // remember keeps the displayed month across recompositions and starts it at the current
    // moment. Only the chevron clicks replace it, and each write recomposes this function, which
    // recomputes the header text and both bounds.
    val dateState = remember { mutableStateOf(Calendar.getInstance().time) }

    val sdfMonth = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
    // Date.time is epoch milliseconds, and DateFormat.format accepts a Number as such a
    // millisecond value.
    val strMonth = sdfMonth.format(dateState.value.time)

    val calendar = Calendar.getInstance()
    // This is a separate Calendar set to the displayed month, used for the bound comparisons and
    // as the parse fallback.
    calendar.timeInMillis = dateState.value.time

    // take(10) keeps only the date part of timestamps such as the preview's
    // "yyyy-MM-dd'T'HH:mm:ss.SSS" strings. If the converter returns null, the displayed month
    // stands in, so that side compares equal and its chevron is disabled.
    val startC = AlwaysOnDates().convertStringToCalendar(startDate.take(10), "yyyy-MM-dd")
                ?: calendar

    val endC = AlwaysOnDates().convertStringToCalendar(endDate.take(10), "yyyy-MM-dd")
        ?: calendar

    // Whether the previous / next month still lies within the program's date range
    val MMB = startC[Calendar.YEAR] * 12 + startC[Calendar.MONTH] <
            calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH]
    // Months are compared as year*12+month, so day and time are ignored. For example, a start in
    // March 2024 (MONTH 2) gives 24290 and a displayed May 2024 gives 24292, so MMB is true. An
    // end in May 2024 gives equal values, so MMN is false.
    val MMN = endC[Calendar.YEAR] * 12 + endC[Calendar.MONTH] >
            calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH]

    Card(
            modifier =
                    Modifier.fillMaxWidth()
                            .shadow(2.dp, shape = RoundedCornerShape(15.dp)),
            shape = RoundedCornerShape(15.dp)
    ) {
        Column(Modifier.fillMaxWidth()) {
            Row(
                    modifier =
                            Modifier.background(AlwaysOnColors.SC50).height(48.dp).fillMaxWidth(),
            ) {
                // The weights 1, 3 and 1 give each chevron box a fifth of the row and give the
                // month title three fifths.
                Box(
                        modifier =
                                Modifier.weight(1f)
                                        .height(48.dp)
                                        .align(Alignment.CenterVertically)
                                        .clickable {
                                            // When MMB is false the click does nothing, and the
                                            // grey N500 tint shows the arrow as inactive.
                                            if (MMB) {
                                                val tempMonth = Calendar.getInstance()
                                                tempMonth.timeInMillis = dateState.value.time
                                                // Calendar.add rolls the year, so January minus one
                                                // becomes December of the prior year. It also clamps
                                                // the day, for example March 31 becomes February 29
                                                // in 2024. Only the year and month are read
                                                // afterwards.
                                                tempMonth.add(Calendar.MONTH, -1)
                                                dateState.value = tempMonth.time
                                            }
                                        }
                ) {
                    Icon(
                            modifier = Modifier.height(16.dp).align(Alignment.Center),
                            painter = painterResource(R.drawable.ic_chevron_left),
                            contentDescription = "Calendar Icon",
                            tint =
                                    if (MMB) AlwaysOnColors.BL100
                                    else
                                            AlwaysOnColors.N500
                    )
                }

                val monthText = AlwaysOnTypography.H4(
                                strMonth,
                                Modifier.weight(3f).align(Alignment.CenterVertically),
                                AlwaysOnColors.BL100
                        )
                // The alignment must be set on the text object before CreateTextString renders it.
                monthText.textAlign = TextAlign.Center
                monthText.CreateTextString()

                Box(
                        modifier =
                                Modifier.weight(1f)
                                        .height(48.dp)
                                        .align(Alignment.CenterVertically)
                                        .clickable {
                                            if (MMN) {
                                                val tempMonth = Calendar.getInstance()
                                                tempMonth.timeInMillis = dateState.value.time
                                                tempMonth.add(Calendar.MONTH, 1)
                                                dateState.value = tempMonth.time
                                            }
                                        }
                ) {
                    Icon(
                            modifier = Modifier.height(16.dp).align(Alignment.Center),
                            painter = painterResource(R.drawable.ic_chevron_right),
                            contentDescription = "Calendar Icon",
                            tint =
                                    if (MMN) AlwaysOnColors.BL100
                                    else
                                            AlwaysOnColors.N500
                    )
                }
            }
            CoachingProgramTrackActivityCalendarWeek()

            // The grid receives the current state value, so each month change passes it a new
            // Date.
            CoachingProgramTrackActivityCalendarDays(data, dateState.value)
        }
    }
}

@Preview
@Composable
fun CoachingProgramTrackActivityCalendarPreview() {
    val dateStart = Calendar.getInstance()
    val sdfStart = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

    dateStart.add(Calendar.WEEK_OF_YEAR, -1)
    val strStart = sdfStart.format(dateStart.time)

    // dateEnd is the same Calendar object as dateStart, not a copy. Adding six weeks moves it from
    // one week back to five weeks ahead. strStart was already formatted, so it keeps the earlier
    // date.
    val dateEnd = dateStart
    val sdfEnd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

    dateEnd.add(Calendar.WEEK_OF_YEAR, 6)
    val strEnd = sdfEnd.format(dateEnd.time)

    CoachingProgramTrackActivityCalendar(
            data = emptyList(),
            startDate = strStart,
            endDate = strEnd,
    )
}
