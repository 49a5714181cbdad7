/*
 * Renders one notification settings row: a column with the entry's title and summary text on the
 * left and a switch on the right. The row holds no switch state of its own, since the caller
 * supplies checked and receives each toggle through onCheckedChange. The preview keeps that state
 * in a remembered variable so the switch can be flipped.
 */
package com.drasatia.alwayson.pushnotifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry

/**
 * The switch only shows a new value when the caller updates checked from onCheckedChange; with the
 * default null callback it has no toggle handling of its own.
 */
@Composable
fun NotificationsSettingsEntryView(
	notificationsSettingsEntry: NotificationsSettingsEntry,
	modifier: Modifier = Modifier,
	checked: Boolean = false,
	enabled: Boolean = true,
	onCheckedChange: ((Boolean) -> Unit)? = null,
) {
	Row(
		modifier = modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.padding(16.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically,
	) {
		// A weight of 1f gives the text column all the width the switch leaves, so long summaries
		// wrap instead of pushing the switch out of the row.
		Column(
			modifier = Modifier
				.wrapContentHeight()
				.weight(1f),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			AlwaysOnTypography.H5(stringResource(notificationsSettingsEntry.titleStringResourceId)).CreateTextString()
			AlwaysOnTypography.SmallText(stringResource(notificationsSettingsEntry.summaryStringResourceId))
				.CreateTextString()
		}
		Switch(
			checked = checked,
			onCheckedChange = onCheckedChange,
			modifier = Modifier.align(Alignment.CenterVertically),
			enabled = enabled,
			colors = AlwaysOnColors.Switch.default()
			)
	}
}

@PreviewMaterialOnly
@Composable
fun NotificationsSettingsEntryViewPreview() {
	// Each toggle writes back into this remembered state, which recomposes the preview with the
	// new checked value.
	var checked by remember { mutableStateOf(false) }
	NotificationsSettingsEntryView(notificationsSettingsEntry = NotificationsSettingsEntry.SPECIAL_NOTIFICATIONS,
		Modifier
			.wrapContentSize()
			.background(Color.White),
		checked = checked,
		onCheckedChange = { checked = it })
}
