/*
 * Fallback content for CoreScreen's loading and failed states. Each is a full-width box with 24 dp
 * padding that centers a single element: a PC600 spinner while loading, or the connection-failed
 * message on error.
 */
package com.drasatia.alwayson.core.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

/**
 * The content CoreScreen shows while its state is loading or has failed, unless the caller gives
 * its own.
 */
object CoreScreenDefaults {

    @Composable
    fun LoadingContent() {
        Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AlwaysOnColors.PC600)
        }
    }

    @Composable
    fun ErrorContent() {
        Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            // Text only, with no action, so a retry has to come from elsewhere in the screen.
            Text(text = stringResource(R.string.connection_failed_message))
        }
    }
}
