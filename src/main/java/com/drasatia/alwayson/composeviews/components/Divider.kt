/*
 * Draws a 1 dp horizontal rule, inset 20 dp from each side, over a light gray background.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CreateLine(modifier: Modifier = Modifier) {
    // Because background follows padding, the 20 dp insets stay uncoloured while the line spans
    // the remaining width.
    Divider(
        modifier = modifier
            .height(1.dp)
            .padding(start = 20.dp, end = 20.dp)
            .background(color = Color.LightGray)
            .fillMaxWidth()
    )
}
