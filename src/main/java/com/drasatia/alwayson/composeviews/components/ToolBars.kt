/*
 * Builds the app's top toolbars, each a back control next to a title, in Jetpack Compose. The back
 * control only calls the onClick lambda the caller passes, so what "back" means is left to the
 * caller. CreateToolbarLeftTitleWithBackArrow lays an icon button and an H4 title straight into a
 * flat TopAppBar. CreateToolbarWithBackArrow puts a drawable icon and a ContentTitleToolbar into
 * the bar's title slot. A preview shows the first toolbar above a divider and placeholder content.
 */
package com.drasatia.alwayson.composeviews.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.resources.toolbarTint

/**
 * The caller's modifier comes first and fillMaxWidth is added after it, so the bar always spans
 * the width it is given.
 */
@Composable
fun CreateToolbarLeftTitleWithBackArrow(title: String,onClick: () -> Unit,modifier: Modifier = Modifier) {
    // The title is remembered with the title argument as its key, so later changes to the title
    // argument are shown.
    val toolbarTitle = remember(title) { mutableStateOf(title) }
    // Zero elevation and zero content padding give a flat bar whose back button starts at the left
    // edge.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = AlwaysOnColors.N50,
        elevation = 0.dp,
        contentPadding = PaddingValues(0.dp),
    ) {
        // wrapContentSize keeps the button at its own default size rather than stretching it
        // inside the bar's row.
        IconButton(
            onClick = onClick,
            modifier = Modifier.wrapContentSize()
        ) {
            Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = "Back",
            )
        }
        // The H4 style is copied with its weight set to Normal, so only the weight changes and the
        // colour and other arguments stay. The 8dp start padding keeps the text clear of the back
        // button.
        CreateTextString(
            AlwaysOnTypography.H4(
                toolbarTitle.value,
                Modifier
                    .wrapContentHeight()
                    .padding(start = 8.dp),
                AlwaysOnColors.PC600,
                2
            ).copy(fontWeight = FontWeight.Normal)
        )
    }
}

/**
 * Both the icon and the title go into the title slot, and there is no modifier parameter, so
 * callers cannot resize this bar.
 */
@Composable
fun CreateToolbarWithBackArrow(title:String,onClick: () -> Unit) {
    // Keyed on the title as above: a new title passed after the first composition is shown.
    val toolbarTitle = remember(title) { mutableStateOf(title) }

    TopAppBar(
        title = {
            Row(
                modifier =  Modifier
                    .padding(1.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Padding comes after the fixed size, so it falls inside the 27 by 57dp box. The
                // clickable comes after the padding, so only the inner area of 27 minus 5 minus 7,
                // which is 15dp by 57dp, responds to taps.
                Icon(
                    painter = painterResource(R.drawable.arrow_left_disabled),
                    contentDescription = "Back",
                    modifier = Modifier
                        .width(27.dp)
                        .height(57.dp)
                        .padding(start = 5.dp,end=7.dp)
                        .clickable { onClick() },
                    tint = toolbarTint,
                )
                // The 30dp start padding adds to the gap the icon's own end padding already
                // leaves, and fillMaxWidth takes whatever width is left in the row.
                ContentTitleToolbar(
                    value = toolbarTitle.value,
                    modifier =  Modifier
                        .padding(start = 30.dp)
                        .fillMaxWidth(),

                )
            }
        },
        modifier = Modifier
            .background(color = Color.White) // Set the toolbar background to white
            .fillMaxWidth(), // Make sure it fills the width
    )

}

@Preview
@Composable
fun CreateToolbarLeftTitleWithBackArrowPreview() {
    // The context is read once during composition so the click lambda can show a Toast.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AlwaysOnColors.WHITE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CreateToolbarLeftTitleWithBackArrow(
            title = "Toolbar Title goes here",
            onClick = { Toast.makeText(context, "Back pressed", Toast.LENGTH_SHORT).show() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        )
        // Dp.Hairline draws a one-pixel line at any screen density.
        Divider(modifier = Modifier.fillMaxWidth() ,color =  AlwaysOnColors.N400, thickness = Dp.Hairline)
        // The Box fills the remaining space and centres the placeholder text in it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxSize()
        ) {
            CreateTextString(AlwaysOnTypography.H4("Other content goes here"))
        }
    }

}
