/*
 * Bundles a url string with a modifier and display settings as one value.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale

/**
 * The url may be null; the other defaults match ImageVectorDrawable.
 */
data class NetworkImageContainer(
    val  modifier: Modifier,
    val url: String?,
    var contentDescription: String = "",
    var contentScale: ContentScale = ContentScale.Fit,
    var alpha: Float = 1f,
    var colorFilter: ColorFilter? = null
)
