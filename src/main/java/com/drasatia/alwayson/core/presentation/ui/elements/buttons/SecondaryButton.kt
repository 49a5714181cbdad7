/*
 * Matches the primary button in structure but takes its colors from the secondary palette. label,
 * onClick and modifier are forwarded to a Material Button unchanged.
 */
package com.drasatia.alwayson.core.presentation.ui.elements.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

@Composable
fun SecondaryButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    rounded: Boolean = false,
) {
    // When rounded is true, 50 percent corners turn the button into a capsule. By default the
    // theme's small shape applies, the same as on the primary button.
    val shape =
        if (rounded) {
            RoundedCornerShape(50)
        } else {
            MaterialTheme.shapes.small
        }

    val colors = AlwaysOnColors.Button.Secondary.default()

    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
    ) {
        Text(label)
    }
}

@ComponentPreviews
@Composable
fun SecondaryButtonDefault() {
    SecondaryButton(
        label = "Click me",
        onClick = {},
    )
}
