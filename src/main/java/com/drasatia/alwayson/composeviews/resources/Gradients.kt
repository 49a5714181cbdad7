/*
 * Builds a new horizontal brush on each call, fading from grayLight to white.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun lightGrayGradient() =
    Brush.horizontalGradient(
        listOf(
            grayLight,
            Color.White
        )
    )
