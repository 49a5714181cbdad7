/*
 * Renders a compact, pill-shaped primary button showing a single text label, plus a preview that
 * draws it with sample text and a click handler that does nothing.
 */
package com.drasatia.alwayson.core.presentation.ui.elements.buttons

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

@Composable
fun SmallButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 32.dp, minHeight = 24.dp),
        shape = RoundedCornerShape(50),
        colors = AlwaysOnColors.Button.Primary.default()
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(0.dp),
            fontSize = 12.sp
        )
    }
}

@Preview
@Composable
fun SmallButtonDefault() {
    SmallButton(
        label = "Click me",
        onClick = {}
    )
}
