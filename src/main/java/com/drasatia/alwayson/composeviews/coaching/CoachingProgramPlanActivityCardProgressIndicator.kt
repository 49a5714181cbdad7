/*
 * Draws a full-width, determinate linear progress bar with a hairline border and 5dp rounded
 * corners. It fills in SC600 over a white track. It holds no state, so the caller supplies the
 * progress value each time.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

// This component allows to display a progress card for representing the progress related to a coaching program activity
@Composable
fun CoachingProgramPlanActivityCardProgressIndicator(
    modifier: Modifier = Modifier,
    progress:Float = 0.00f
){
    // Progress is passed straight to Material's indicator, which reads it as a 0 to 1 fraction.
    // The default 0 shows an empty bar, and 0.5 fills half. The border and the clip share one 5dp
    // shape, so the outline follows the rounded track.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth()
            .border(
                BorderStroke(Dp.Hairline, AlwaysOnColors.N600),
                RoundedCornerShape(5.dp)
            )
            .clip(RoundedCornerShape(5.dp)),
        color = AlwaysOnColors.SC600,
        backgroundColor = AlwaysOnColors.WHITE
    )
}
