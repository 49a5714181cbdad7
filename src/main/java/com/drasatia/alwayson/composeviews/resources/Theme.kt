/*
 * Supplies the app's MaterialTheme with this package's Typography and Shapes, and styles the
 * hosting window's status bar from a side effect.
 */
package com.drasatia.alwayson.composeviews.resources

import android.app.Activity
import android.view.View
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView

private val DarkColorPalette = darkColors(
    primary = Purple200,
    primaryVariant = Purple700,
    secondary = Teal200
)

private val LightColorPalette = lightColors(
    primary = Color.White,
    primaryVariant = Purple700,
    secondary = Teal200
)

@Composable
fun AlwaysOnTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable() () -> Unit) {
    val colors = if (darkTheme) LightColorPalette else LightColorPalette
    val view = LocalView.current
    // Skipped in layout previews, where the view's context need not be an Activity and the cast
    // below could fail.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful composition, so the status bar settings are
        // reapplied on every recomposition.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = Color.Transparent.toArgb()
            try {
                // The assignment replaces every other system UI flag with only the
                // light-status-bar flag, and any exception is swallowed.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } catch (_: Exception) {
            }
        }
    }

    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
