/*
 * Defines two card shapes for coaching plan activities: a plain one with 5 dp rounded corners, and
 * a selected one whose outline is a rounded rectangle with a triangular tab pointing down from the
 * middle of its bottom edge. The selected outline is drawn on a fixed 164 x 151 grid and stretched
 * to whatever size Compose passes to createOutline, so the tab and corners grow with the card.
 */
package com.drasatia.alwayson.composeviews.coaching.resources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object CoachingProgramShapes {
    val planActivityCard = RoundedCornerShape(5.dp)
    val planActivityCardSelected = object : Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ): Outline {
            val bookmarkShape = Path()

            val targetWidth = size.width
            val targetHeight = size.height

            // Coordinates are laid out on a 164 x 151 grid and scaled to the actual size
            val wScale = targetWidth / 164f
            // Width and height scale separately, so a card that is not in 164:151 proportion gets
            // elliptical corners; for example, a 328 x 302 card scales by 2 on both axes and puts
            // the tip at (164, 302).
            val hScale = targetHeight / 151f

            val xScaler: (Int) -> Float = { x -> x * wScale }
            val yScaler: (Int) -> Float = { y -> y * hScale }

            // Rounded card with a pointer at the bottom
            bookmarkShape.apply {
                // The path starts at the tip; the tab spans x 62 to 102 (40 units wide, 10 tall),
                // so the card body fills y 0 to 141.
                moveTo(xScaler(82), yScaler(151))
                lineTo(xScaler(62), yScaler(141))
                lineTo(xScaler(5), yScaler(141))
                // Each corner is a quadratic curve whose control point is the grid corner, which
                // rounds the corner by 5 grid units; close() later joins (102, 141) back to the
                // tip.
                quadraticBezierTo(xScaler(0), yScaler(141), xScaler(0), yScaler(136))
                lineTo(xScaler(0), yScaler(5))
                quadraticBezierTo(xScaler(0), yScaler(0), xScaler(5), yScaler(0))
                lineTo(xScaler(159), yScaler(0))
                quadraticBezierTo(xScaler(164), yScaler(0), xScaler(164), yScaler(5))
                lineTo(xScaler(164), yScaler(136))
                quadraticBezierTo(xScaler(164), yScaler(141), xScaler(159), yScaler(141))
                lineTo(xScaler(102), yScaler(141))
                close()
            }

            return Outline.Generic(bookmarkShape)
        }

    }

}
