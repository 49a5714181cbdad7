/*
 * Renders the notification settings body as a scrolling white column that shows either a loading
 * spinner or one toggle row per item in list. Each row is followed by a divider. Each row's
 * checked state is read from the matching field of response. A toggle is passed to listener along
 * with its entry and the new value, and this view holds no toggle state of its own. When the
 * spinner is off and response is null, nothing is drawn. By default, list holds every enum value
 * in declaration order.
 */
package com.drasatia.alwayson.pushnotifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.pushnotifications.data.NotificationSettingsResponse
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry

@Composable
fun NotificationSettingsActivityView(
    modifier: Modifier = Modifier,
    response: NotificationSettingsResponse? = null,
    list: List<NotificationsSettingsEntry> = NotificationsSettingsEntry.values().toList(),
    listener: ((NotificationsSettingsEntry, Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    showSpinner: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AlwaysOnColors.WHITE)
            .verticalScroll(rememberScrollState())
    ) {
        if(showSpinner){
            Spacer(Modifier
                .fillMaxWidth()
                .weight(1f))
            CircularProgressIndicator(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                color = AlwaysOnColors.PC600
            )
            Spacer(Modifier
                .fillMaxWidth()
                .weight(1f))
        }else{
            response?.let{

                list.forEach {
                    val entry = it
                    // This is a when expression over the enum with no else branch, so a new enum
                    // value will not compile until it gets a branch here. Comparing with == true
                    // means only an explicit true checks the switch. COACHING_PROGRAMS combines
                    // two fields and is on if either is true. For example, goalSetup = false and
                    // goalClose = true give checked = true.
                    val checked = when (entry) {
                        NotificationsSettingsEntry.CHALLENGES -> response.challenges == true
                        NotificationsSettingsEntry.CONNECTIONS -> response.connections == true
                        NotificationsSettingsEntry.COACHING_PROGRAMS -> response.goalSetup == true || response.goalClose == true
                        NotificationsSettingsEntry.COACHING_PROGRESS_UPDATES -> response.goalTracker == true
                        NotificationsSettingsEntry.HEALTH_ASSESSMENT -> response.haNotification == true
                        NotificationsSettingsEntry.MESSAGES_FROM_MY_COACH -> response.smBadge == true
                        NotificationsSettingsEntry.SELF_GUIDED_PROGRAMS -> response.selfGuidedProgram == true
                        NotificationsSettingsEntry.SPECIAL_NOTIFICATIONS -> response.customType == true
                    }

                    NotificationsSettingsEntryView(
                        notificationsSettingsEntry = entry,
                        checked = checked,
                        enabled = enabled,
                        onCheckedChange = {
                            listener?.invoke(entry, it)
                        }
                    )
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AlwaysOnColors.N400
                    )
                }
            }

        }

    }
}
@Preview
@Composable
fun NotificationSettingsActivityViewPreview() {
    // This preview uses only the defaults: response is null and showSpinner is false, so it shows
    // just the empty white background.
    NotificationSettingsActivityView()
}
