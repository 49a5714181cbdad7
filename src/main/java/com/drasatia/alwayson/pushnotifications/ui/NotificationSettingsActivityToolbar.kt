/*
 * Draws the notification settings top bar: a full-width column holding a title with a back arrow,
 * then a divider beneath it. Clicking the arrow calls onBackPressed directly, so the caller
 * decides what going back does.
 */
package com.drasatia.alwayson.pushnotifications.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateToolbarLeftTitleWithBackArrow
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

@Composable
fun NotificationSettingsActivityToolbar(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        CreateToolbarLeftTitleWithBackArrow(
            title = stringResource(R.string.help_title_notifications),
            onClick = onBackPressed,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight())
        // Dp.Hairline draws the thinnest line the display can show, one physical pixel at any
        // screen density, to separate the bar from the content below.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AlwaysOnColors.N400,
            thickness = Dp.Hairline
        )
    }
}
