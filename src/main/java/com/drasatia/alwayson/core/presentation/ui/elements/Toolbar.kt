/*
 * Draws a top app bar with an 18sp title and a navigation icon button that calls the caller's
 * navigateUp when pressed. The bar uses background N50 and content colour PC600. A preview renders
 * it with a sample title.
 */
package com.drasatia.alwayson.core.presentation.ui.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

@Composable
fun Toolbar(
    title: String,
    navigateUp: () -> Unit
) {

    // contentColor sets the colour the title Text inherits. The Image below is not tinted by it
    // and keeps the drawable's own colours.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = TextStyle(fontSize = 18.sp),
                textAlign = TextAlign.Center
            )
        },
        navigationIcon = {
            IconButton(
                modifier = Modifier.wrapContentSize(),
                onClick = { navigateUp() }
            ) {
                // The icon is fixed at 24dp inside a button sized to its content, and it carries
                // the accessibility description "drawer".
                Image(
                    painter = painterResource(id = R.drawable.icon_reply),
                    contentDescription = "drawer",
                    modifier = Modifier.size(24.dp)
                )
            }
        },
        backgroundColor = AlwaysOnColors.N50,
        contentColor = AlwaysOnColors.PC600
    )
}

@Preview("Toolbar Default")
@Composable
fun ToolbarDefault() {
    // The preview passes an empty navigateUp, so tapping the icon there does nothing.
    Toolbar(title = "Profile",navigateUp = {

    })
}
