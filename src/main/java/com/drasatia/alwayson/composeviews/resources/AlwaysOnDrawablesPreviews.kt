/*
 * Compose previews that draw the plus and minus drawables on a fixed 256 dp square with a plain
 * background, so they can be checked in isolation.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PlusSignPreview() {
    // The 256 dp square keeps the bars equal: each is 10% of the side.
    AlwaysOnDrawables.PlusSign(
        modifier = Modifier
            .size(256.dp)
            .background(AlwaysOnColors.SC50),
        lineColor = AlwaysOnColors.PC900
    )
}
@Composable
fun MinusSignPreview() {
    // No line color is passed, so MinusSign draws with its own default.
    AlwaysOnDrawables.MinusSign(
        modifier = Modifier
            .size(256.dp)
            .background(AlwaysOnColors.WHITE)
    )
}
