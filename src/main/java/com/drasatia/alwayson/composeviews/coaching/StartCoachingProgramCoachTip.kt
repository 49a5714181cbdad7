/*
 * Renders a collapsible coach tip: a header row with an avatar, an underlined one-line title and
 * an arrow, with the tip text shown below it in a bordered, rounded box. The composable holds no
 * state of its own. The caller controls expansion through expanded. Tapping the header hands the
 * current value back through onClick, so the caller can store the flipped value and recompose. The
 * arrow and the body read the same flag, so they always agree.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * With the default arguments a tap does nothing and the body stays hidden, because only a new
 * expanded value from the caller changes what is shown.
 */
@Composable
fun StartCoachingProgramCoachTip(
    tip: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onClick: (Boolean) -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header row: tapping it reports the current expanded state to the caller
        Row(
            modifier = Modifier
                .wrapContentSize()
                .clickable {
                    // This passes the value before the tap, not the toggled one; for example,
                    // while collapsed it sends false, so the caller must negate it to open the
                    // tip.
                    onClick(expanded)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // requiredHeight keeps the avatar at 28dp even if the parent offers less height.
            Image(
                painter = painterResource(id = R.drawable.coach_avatar_2022),
                contentDescription = "Coach Generic Avatar",
                modifier = Modifier
                    .requiredHeight(28.dp)
            )
            // maxLines = 1 keeps the header to a single line whatever the length of the localized
            // title.
            CreateTextString(
                text =
                AlwaysOnTypography
                    .H4(
                        text = stringResource(R.string.start_coaching_program_txt_coachs_tip),
                        modifier = Modifier.padding(start = 5.dp),
                        color = AlwaysOnColors.PC600,
                        style = TextStyle(textDecoration = TextDecoration.Underline),
                        maxLines = 1
                    )
            )
            // The arrow points up while expanded and down while collapsed, following the same flag
            // as the body below.
            Image(
                painter = painterResource(
                    id = if (expanded) R.drawable.arrow_blue_up else R.drawable.arrow_blue_down
                ),
                contentDescription = "Coach Tip Arrow",
                modifier = Modifier
                    .padding(start = 5.dp)
                    .requiredHeight(16.dp)
            )
        }
        // When expanded turns false, the box stays composed until the exit animation ends, then
        // leaves the layout.
        AnimatedVisibility(expanded) {
            // Padding comes before clip and border, so the rounded border sits inside a 10dp
            // margin on three sides. There is no bottom margin, so the box meets whatever follows
            // it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 10.dp,
                        top = 10.dp,
                        end = 10.dp
                    )
                    .clip(RoundedCornerShape(5.dp))
                    .border(
                        width = 1.dp,
                        color = AlwaysOnColors.N600,
                        shape = RoundedCornerShape(5.dp)
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The 10dp inner padding keeps the tip text off the 1dp border.
                CreateTextString(
                    text =
                    AlwaysOnTypography
                        .SmallText(
                            text = tip,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(10.dp)
                        )
                )
            }
        }
    }

}
