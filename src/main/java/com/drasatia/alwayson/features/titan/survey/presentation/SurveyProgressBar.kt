/*
 * Draws a 12 dp white track with a coloured bar filling a share of the width equal to the progress
 * fraction. The filled box and the trailing spacer split the row by weight, so their widths stay
 * in proportion to that fraction.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

@Composable
fun SurveyProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f
) {
    // Out-of-range input is clamped first, so 1.4 fills the whole row and -0.2 leaves it empty;
    // the weights used below then always add up to 1.
    val coercedProgress = progress.coerceIn(0f, 1f)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
            .background(AlwaysOnColors.WHITE),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Compose rejects a zero weight, so at zero progress the filled box is left out and the
        // spacer fills the row, and at full progress the spacer is left out.
        if (coercedProgress > 0f) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(coercedProgress)
                    .background(AlwaysOnColors.PC600)
            )
        }

        if (coercedProgress < 1f) {
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f - coercedProgress)
            )
        }
    }
}
