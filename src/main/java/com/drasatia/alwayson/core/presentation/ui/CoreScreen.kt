/*
 * Draws a generic screen with a toolbar above a vertically scrollable body that is chosen from a
 * UiState. Data from a Success state is remembered and passed to onSuccess, and the loading and
 * error slots are stacked over it in a Box.
 */
package com.drasatia.alwayson.core.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.core.presentation.UiState
import com.drasatia.alwayson.core.presentation.ui.elements.Toolbar

@Composable
fun <T : Any> CoreScreen(
    toolbarTitle: String,
    navigateUp: () -> Unit,
    uiState: UiState<T>,
    onSuccess: @Composable (T) -> Unit,
    loadingContent: @Composable () -> Unit = { CoreScreenDefaults.LoadingContent() },
    errorContent: @Composable () -> Unit = { CoreScreenDefaults.ErrorContent() },
    scrollEnabled: Boolean = true,

) {
    // With scrollEnabled false the column keeps its full height but ignores scroll gestures.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState(),
                enabled = scrollEnabled
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(toolbarTitle, navigateUp)
        Box(contentAlignment = Alignment.TopStart) {
            // The last successful data stays shown while loading or after an error.
            var content by remember { mutableStateOf<T?>(null) }
            // Kept across recompositions, so an Error stays shown until a later Success or Loading
            // clears it.
            var error by remember { mutableStateOf(false) }

            if (uiState is UiState.Success) {
                content = uiState.data
                error = false
            }

            // Until the first Success arrives content is null and the body is empty.
            content?.let { onSuccess(it) }

            // Composed after the remembered content, so the loading slot is layered on top of it.
            if (uiState is UiState.Loading) {
                loadingContent()
                error = false
            }

            if (uiState is UiState.Error) {
                error = true
            }

            if (error) {
                errorContent()
            }
        }
    }
}
