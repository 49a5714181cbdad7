/*
 * Draws the header row of short weekday names above the day grid. The names are uppercased and run
 * from Sunday to Saturday. Each name takes an equal share of the width, so the columns line up
 * with the seven equally weighted cells of each week row.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramTrackActivityCalendarWeek() {
    Row(
        Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This order must stay Sunday-first to match the DAY_OF_WEEK offset used by the day grid;
        // reordering it would put labels over the wrong days.
        listOf(
            stringResource(id = R.string.day_sunday_short),
            stringResource(id = R.string.day_monday_short),
            stringResource(id = R.string.day_tuesday_short),
            stringResource(id = R.string.day_wednesday_short),
            stringResource(id = R.string.day_thursday_short),
            stringResource(id = R.string.day_friday_short),
            stringResource(id = R.string.day_saturday_short)
        ).forEach {
            CreateTextString(
                AlwaysOnTypography.H5(
                    it.uppercase(),
                    Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp), AlwaysOnColors.BL100
                ).apply {
                    // The alignment is set on the style object before it is passed to
                    // CreateTextString, so each label is centred within its column.
                    textAlign = TextAlign.Center
                }
            )
        }
    }
}

@Composable
fun CoachingProgramTrackActivityCalendarWeekPreview() {
    // The preview renders the header on its own.
    CoachingProgramTrackActivityCalendarWeek()
}
