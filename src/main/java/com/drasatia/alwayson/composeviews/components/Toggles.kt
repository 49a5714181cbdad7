/*
 * Draws a stateless on/off switch: a pale bordered track with a round dark thumb at the end chosen
 * by checked. Tapping the track reports the opposite value through onToggle, and the thumb moves
 * only when the caller passes that value back in.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/*
A toggle built from a clickable track box with a thumb box that slides to either end
*/
@Composable
fun ToggleWithBlueTrack(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onToggle: (Boolean) -> Unit
) {
    // Width is fixed at 36dp, and height wraps to the 20dp thumb, the tallest child.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .width(36.dp)
    ) {
        // Padding comes before border and fillMaxWidth, so the track spans 34dp, inset 1dp per
        // side.
        Box(
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.Center)
                .height(15.dp)
                .padding(start = 1.dp, end = 1.dp)
                .border(BorderStroke(2.dp, Color(0xFF004987)), RoundedCornerShape(20.dp))
                .background(Color(0xFFE5ECF3), RoundedCornerShape(20.dp))
                .fillMaxWidth()
                .clickable{onToggle(!checked)}
        ) {}
        // In the 36dp box, a 20dp thumb travels 16dp between CenterStart and CenterEnd.
        Box(
            modifier = Modifier
                .zIndex(2f)
                .align(if (checked) Alignment.CenterEnd else Alignment.CenterStart)
                .background(Color(0xFF004987), RoundedCornerShape(20.dp))
                .size(20.dp)
        )
    }
}
