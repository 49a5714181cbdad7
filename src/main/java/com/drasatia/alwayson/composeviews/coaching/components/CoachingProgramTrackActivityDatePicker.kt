/*
 * Shows a "tracking on" heading above a text field holding the given date string, with a calendar
 * icon laid over the field's trailing edge. ConstraintLayout references place the title at the
 * top, the field below it, and the icon against the field's bounds. The caller's FocusRequester is
 * passed straight through to the field. A preview composable supplies a sample date and its own
 * remembered FocusRequester.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextFieldContent
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * The date string is displayed as given; nothing here parses or formats it.
 */
@Composable
fun CoachingProgramTrackActivityDatePicker(
    date: String,
    focusRequester: FocusRequester
) {
    ConstraintLayout(modifier = Modifier.padding(bottom = 10.dp)) {
        // The icon is constrained only to dateValue, not to the parent, so its position follows
        // wherever the field is placed.
        val (dateTitle, dateValue, calendarIcon) = createRefs()

        CreateTextString(
            text = AlwaysOnTypography.H4(
                stringResource(id = R.string.tracker_tracking_on),
                Modifier
                    .constrainAs(dateTitle) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(bottom = 10.dp)
                    .fillMaxWidth(),
                AlwaysOnColors.N800
            )
        )

        Icon(
            painter = painterResource(R.drawable.ic_calendar_icon),
            contentDescription = "Calendar Icon",
            modifier = Modifier
                .constrainAs(calendarIcon) {
                    // Linking both top and bottom to the field centres the icon vertically on it,
                    // and the 10dp end padding insets it from the field's right edge.
                    top.linkTo(dateValue.top)
                    bottom.linkTo(dateValue.bottom)
                    end.linkTo(dateValue.end)
                }
                .padding(end = 10.dp),
            tint = AlwaysOnColors.N400
        )

        CreateTextFieldContent(
            Modifier
                .constrainAs(dateValue) {
                    // The title's padding is applied after constrainAs, so its 10dp bottom padding
                    // counts as part of its bounds and becomes the gap above this field.
                    top.linkTo(dateTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            false,
            date,
            focusRequester,
            10,
            false
        ) {

        }
    }
}

// Preview Function
@Preview
@Composable
fun CoachingProgramTrackActivityDatePickerPreview() {
    // remember keeps the same FocusRequester across recompositions of the preview, so the field is
    // not handed a new requester each time.
    val focusRequester = remember { FocusRequester() }
    CoachingProgramTrackActivityDatePicker(
        date = "05/03/2024",
        focusRequester = focusRequester
    )
}
