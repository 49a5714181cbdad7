/*
 * Draws a fixed 32 by 32 dp box with a grey up arrow stacked above a grey down arrow, and 16 dp of
 * space past its end edge. It takes no parameters and sets no click handler.
 */
package com.drasatia.alwayson.core.presentation.ui.elements.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R

@Composable
fun ArrowButton() {
    // The padding comes before the size in the chain, so the 16 dp gap lies outside the 32 dp box
    // rather than shrinking it.
    Column(
        modifier =
            Modifier
                .padding(end = 16.dp)
                .height(32.dp)
                .width(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both images have the same weight, so they split the column's height evenly. align(End)
        // overrides the column's Start alignment for each image. A null contentDescription marks
        // them as decorative, so accessibility services skip them.
        Image(
            painter = painterResource(id = R.drawable.arrow_grey_up),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .weight(weight = 0.1f)
                    .align(Alignment.End),
        )
        Image(
            painter = painterResource(id = R.drawable.arrow_grey_down),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .weight(weight = 0.1f)
                    .align(Alignment.End),
        )
    }
}

@Preview
@Composable
fun ArrowButtonPreview() {
    ArrowButton()
}
