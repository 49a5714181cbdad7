/*
 * Draws three small Compose canvas shapes: a plus sign, a minus sign and a dashed horizontal rule.
 * Each shape paints its background color first and then draws its lines on top. The plus and minus
 * signs fill the space they are given and size their stroke the same way: the clamped fraction
 * times the shorter side of the canvas. The divider fills the width, and its height and stroke
 * width both come from thickness.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object AlwaysOnDrawables {
    @Composable
    fun PlusSign(
        modifier: Modifier = Modifier,
        backgroundColor: Color = Color.Transparent,
        lineColor: Color = AlwaysOnColors.N700,
        fraction: Float = 0.1f
    ) {
        // Clamps fraction into 0..1 so the stroke is never wider than the shorter side. For
        // example, 1.5 becomes 1 and -0.2 becomes 0. A NaN passes through unchanged, because both
        // comparisons are false for NaN.
        val adjustedFraction = fraction.let {
            if (it >= 1f) 1f else if (it <= 0f) 0f else it
        }

        // Both lines run edge to edge through the center. For example, on a 200x100 px canvas with
        // fraction 0.1, the stroke is 10 px wide. The bar lies at y=50 and spans x 0 to 200, and
        // the upright lies at x=100.
        Canvas(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundColor),
            onDraw = {
                drawLine(
                    color = lineColor,
                    start = Offset(
                        x = 0f,
                        y = size.height / 2
                    ),
                    end = Offset(
                        x = size.width,
                        y = size.height / 2
                    ),
                    strokeWidth = minOf(size.width, size.height) * adjustedFraction,
                )

                drawLine(
                    color = lineColor,
                    start = Offset(
                        x = size.width / 2,
                        y = 0f,
                    ),
                    end = Offset(
                        x = size.width / 2,
                        y = size.height,
                    ),
                    strokeWidth = minOf(size.width, size.height) * adjustedFraction,
                )
            }
        )
    }

    @Composable
    fun MinusSign(
        modifier: Modifier = Modifier,
        backgroundColor: Color = Color.Transparent,
        lineColor: Color = AlwaysOnColors.N700,
        fraction: Float = 0.1f
    ) {
        // This is the same clamp as in PlusSign, written as a separate copy.
        val adjustedFraction = fraction.let {
            if (it >= 1f) 1f else if (it <= 0f) 0f else it
        }

        // Draws only the horizontal bar, matching the first line of PlusSign.
        Canvas(
            modifier = modifier
                .fillMaxSize()
                .background(backgroundColor),
            onDraw = {
                drawLine(
                    color = lineColor,
                    start = Offset(
                        x = 0f,
                        y = size.height / 2
                    ),
                    end = Offset(
                        x = size.width,
                        y = size.height / 2
                    ),
                    strokeWidth = minOf(size.width, size.height) * adjustedFraction,
                )
            }
        )
    }

    @Composable
    fun DividerDashedHorizontal(
        modifier: Modifier = Modifier,
        backgroundColor: Color = Color.Transparent,
        lineColor: Color = AlwaysOnColors.N400,
        thickness: Dp = 2.dp,
    ) {
        // The intervals are in pixels: 2 px drawn, then 6 px gap, repeating every 8 px from x=0.
        // They do not scale with screen density.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(2f, 6f), phase = 0f)

        // Because the height is set to thickness, size.height equals thickness in pixels, so the
        // stroke fills the row exactly. For example, 2.dp at density 2 gives a 4 px stroke
        // centered at y=2.
        Canvas(
            modifier = modifier
                .fillMaxWidth()
                .height(thickness)
                .background(backgroundColor),
            onDraw = {
                drawLine(
                    color = lineColor,
                    start = Offset(
                        x = 0f,
                        y = size.height / 2
                    ),
                    end = Offset(
                        x = size.width,
                        y = size.height / 2,
                    ),
                    strokeWidth = size.height,
                    pathEffect = pathEffect
                )
            }
        )
    }
}
