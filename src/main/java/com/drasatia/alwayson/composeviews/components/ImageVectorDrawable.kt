/*
 * Bundles a vector image with its modifier and display settings as one value.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale

/**
 * Defaults leave the image fully opaque, untinted and scaled with Fit.
 */
data class ImageVectorDrawable(
    val  modifier: Modifier,
    val imageVector: ImageVector,
    var contentDescription: String = "",
    var contentScale: ContentScale = ContentScale.Fit,
    var alpha: Float = 1f,
    var colorFilter: ColorFilter? = null
)
