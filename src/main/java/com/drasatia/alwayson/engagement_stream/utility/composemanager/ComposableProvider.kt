/*
 * Supplies one composable body that a host can render without knowing its concrete content.
 */
package com.drasatia.alwayson.engagement_stream.utility.composemanager

import androidx.compose.runtime.Composable

interface ComposableProvider {

    @Composable
    fun ProvideComposableContent()

}
