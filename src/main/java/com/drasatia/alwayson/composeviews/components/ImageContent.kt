/*
 * Groups the settings for drawing one image into one value.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/**
 * Modifier and painter are required and fixed; the rest are mutable, defaulting to Fit scaling,
 * full opacity and no filter.
 */
data class ImageContent(
    val modifier: Modifier,
    val painter: Painter,
    var imageVector: ImageVector? = null,
    var contentDescription: String = "",
    var contentScale: ContentScale = ContentScale.Fit,
    var alpha: Float = 1.0f,
    var colorFilter: ColorFilter? = null
)
