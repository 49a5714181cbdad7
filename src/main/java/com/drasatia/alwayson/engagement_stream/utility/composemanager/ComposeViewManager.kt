/*
 * Binds a provider's composable into an existing ComposeView, wrapped in MaterialTheme, so
 * view-based screens can host compose content.
 */
package com.drasatia.alwayson.engagement_stream.utility.composemanager

import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

object ComposeViewManager {

    fun setComposableContent(composeView: ComposeView, content: ComposableProvider) {
        // Disposes the composition when the view leaves the window or a RecyclerView pool releases
        // it, so recycled item views do not keep stale compositions.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        composeView.setContent {
            MaterialTheme {
                content.ProvideComposableContent()
            }
        }
    }

}
