/*
 * Draws a centred separator label flanked by two thin dividers, then a prompt line and an
 * underlined link stacked below it in one ConstraintLayout. The separator label is the anchor:
 * both dividers centre vertically on it and the prompt hangs from its bottom. Tapping the link
 * passes the current tracker measurement to the caller's callback, but only when one was supplied.
 * The second composable renders the section with all defaults.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

/**
 * With both defaults left in place the section still draws fully, but the link does nothing when
 * tapped.
 */
@Composable
fun CoachingProgramTrackActivityDevices(
    trackerMeasurement: TrackerMeasurement? = null,
    manageDevices: (TrackerMeasurement) -> Unit = {}
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 10.dp),
    ) {
        // Each of the five references is bound by exactly one constrainAs below; they are
        // destructured in the order declared, not the order drawn.
        val (divider, secondDivider, text2, text, text3) = createRefs()

        CreateTextString(
            text = AlwaysOnTypography.H4(
                text = stringResource(R.string.text_or),
                modifier = Modifier
                    .constrainAs(text2) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .wrapContentWidth(),
                color = AlwaysOnColors.N800
            )
        )
        // Padding comes before the width fraction, so the 40% is taken from the width left after
        // the 10dp inset.
        Divider(
            color = AlwaysOnColors.N600,
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(text2.start)
                    centerVerticallyTo(text2)
                }
                .padding(start = 10.dp)
                .fillMaxWidth(fraction = 0.4f)
                .height(1.dp)
        )
        // Mirrors the first divider on the right of the label, with the inset on the end side
        // instead.
        Divider(
            color = AlwaysOnColors.N600,
            modifier = Modifier
                .constrainAs(secondDivider) {
                    start.linkTo(text2.end)
                    end.linkTo(parent.end)
                    centerVerticallyTo(text2)
                }
                .padding(end = 10.dp)
                .fillMaxWidth(fraction = 0.4f)
                .height(1.dp)
        )

        CreateTextString(
            text = AlwaysOnTypography.H4(
                text = stringResource(R.string.text_keep_tracking_with_device),
                modifier = Modifier
                    .constrainAs(text) {
                        // Chained under the label, so the prompt and the link move together if the
                        // label's height changes.
                        top.linkTo(text2.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = 20.dp, bottom = 20.dp)
                    .wrapContentWidth(),
                color = AlwaysOnColors.N800
            )
        )
        CreateTextString(
            text = AlwaysOnTypography.H4(
                text = stringResource(R.string.manage_devices),
                modifier = Modifier
                    .constrainAs(text3) {
                        top.linkTo(text.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .wrapContentWidth()
                    .clickable {
                        // A null measurement makes the tap a silent no-op rather than invoking the
                        // callback.
                        trackerMeasurement?.let { manageDevices.invoke(it) }
                    },
                color = AlwaysOnColors.PC600
            ).apply {
                textDecoration = TextDecoration.Underline
            }
        )
    }
}

/**
 * Passes no measurement, so its link is never actionable.
 */
@Composable
fun CoachingProgramTrackActivityCalendarDevices(){
    CoachingProgramTrackActivityDevices()
}
