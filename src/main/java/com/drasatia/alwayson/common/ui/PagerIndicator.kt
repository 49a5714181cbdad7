/*
 * Draws a horizontal row of rounded dots that marks the current page, with the dot at the selected
 * index widened into a pill. A preview places one such row in a white column.
 */
package com.drasatia.alwayson.common.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

/**
 * Nothing is drawn when count is zero or negative. A selectedIndex outside 0 until count leaves
 * every dot the same size. dotSize defaults to the spacing value.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    count: Int = 0,
    selectedIndex: Int = 0,
    spacing: Dp = 4.dp,
    dotSize: Dp = spacing,
    selectedScale: Float = 3f,
    color: Color = AlwaysOnColors.PC600
) {
    if (count > 0) {
        // Each Canvas has a fixed height of dotSize, so the minimum intrinsic height makes the row
        // exactly one dot tall.
        Row(
            modifier = modifier.wrapContentHeight().height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Top
        ) {
            for (i in 0 until count) {
                // Gaps go only between dots, so n dots get n - 1 spacers.
                if (i != 0) {
                    Spacer(Modifier.width(spacing))
                }
                // The selected dot is stretched horizontally by selectedScale.
                Canvas(
                    Modifier
                        .height(dotSize)
                        .width(if (i != selectedIndex) dotSize else dotSize * selectedScale)
                ) {
                    // The corner radius is half of dotSize, not half of the width. Square dots
                    // therefore become circles, and the stretched dot becomes a pill with round
                    // ends. For example, 8dp dots at scale 3 give a 24x8 pill with a 4dp radius.
                    drawRoundRect(
                        color = color,
                        size = this.size,
                        topLeft = Offset.Zero,
                        cornerRadius = CornerRadius(dotSize.toPx() / 2f, dotSize.toPx() / 2f)
                    )
                }

            }
        }

    }
}

@Preview(showBackground = true)
@Composable
fun PagerIndicatorPreview() {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With the default scale of 3, the row is 9×8 + 24 + 9×4 = 132dp wide.
        PagerIndicator(
            Modifier.align(Alignment.CenterHorizontally),
            count = 10,
            selectedIndex = 4,
            spacing = 4.dp,
            dotSize = 8.dp
        )
    }
}
