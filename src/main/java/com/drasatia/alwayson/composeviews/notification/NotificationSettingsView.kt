/*
 * Renders a notification settings screen: one toggle row per notification category, with grey
 * divider lines between the rows. Two LiveData streams on the view model drive the screen. One
 * supplies the current preference object and the other tells whether the fetch has finished. Each
 * toggle's on/off value is held in remembered local state that is copied from the preference
 * object. A toggle change updates that state, writes the value into the preference object and
 * hands the object to onPreferencesChanged. Some rows appear only when the matching flag in
 * AlwaysOnConstants.memberConfiguration is on.
 */
package com.drasatia.alwayson.composeviews.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.composeviews.components.CreateText
import com.drasatia.alwayson.composeviews.components.ToggleWithBlueTrack
import com.drasatia.alwayson.composeviews.components.UITextStyle
import com.drasatia.alwayson.pushnotifications.NotificationViewModel

/**
 * Caller supplies the view model and a callback. The callback receives the same preference object
 * the view model emitted, after one field has been changed on it.
 */
@Composable
fun ShowNotificationSettingsView(
    notificationPreferences: NotificationViewModel,
    onPreferencesChanged: (preferences: NotificationPreference) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // observeAsState starts with the LiveData's current value, so preference is null until the
        // view model has posted one. Every later emission causes a recomposition.
        val preference by notificationPreferences.observeNotifications().observeAsState()
        val fetchIsCompleted by notificationPreferences.observeFetchIsCompleted().observeAsState()
        // Each flag starts false and survives recomposition through remember, so every toggle
        // shows off until the fetch reports completion.
        var isChallengeState by remember { mutableStateOf(false) }
        var isCoachState by remember { mutableStateOf(false) }
        var isCoachProgressState by remember { mutableStateOf(false) }
        var isHealthAssessmentState by remember { mutableStateOf(false) }
        var isConnectionsState by remember { mutableStateOf(false) }
        var isMessageState by remember { mutableStateOf(false) }
        var isProgramState by remember { mutableStateOf(false) }
        var isSpecialState by remember { mutableStateOf(false) }
        // This runs on every recomposition, not only once. While the fetch is complete and a
        // preference exists, the local flags are reset from the object each time, so the object is
        // the source of truth.
        if (fetchIsCompleted == true) {
            preference?.let {
                isChallengeState = it.isChallenge
                isCoachState = it.isCoach
                isCoachProgressState = it.isCoachProgress
                isHealthAssessmentState = it.isHealthAssessment
                isConnectionsState = it.isConnections
                isMessageState = it.isMessages
                isProgramState = it.isPrograms
                isSpecialState = it.isSpecial
            }
        }
        // Leaves a 27dp gap above the first row.
        Spacer(
            modifier = Modifier
                .height(27.dp)
                .fillMaxWidth()
        )

        // Shown only when challenges are enabled for the member. Each gated block draws its
        // divider inside the block, so a hidden row leaves no stray line.
        if (AlwaysOnConstants.memberConfiguration.isChallengesEnabled()) {
            CreateNotificationSettingsRow(
                stringResource(id = R.string.notification_title_challenges),
                stringResource(id = R.string.notification_summary_challenges),
                isChallengeState
            ) { isChecked ->
                isChallengeState = isChecked
                // The new value is written into the preference object as well as local state.
                // Otherwise the copy at the top would put the old value back on the next
                // recomposition. When preference is null, only the local flag changes and the
                // callback is not called.
                preference?.let {
                    it.isChallenge = isChecked
                    onPreferencesChanged(it)
                }
            }
            CreateLine()
        }

        // One flag controls both coach rows, so the two appear or vanish together.
        if (AlwaysOnConstants.memberConfiguration.show_coaching_summary) {
            CreateNotificationSettingsRow(
                stringResource(id = R.string.notification_title_coach),
                stringResource(id = R.string.notification_summary_coach),
                isCoachState
            ) { isChecked ->
                isCoachState = isChecked
                preference?.let {
                    it.isCoach = isChecked
                    onPreferencesChanged(it)
                }
            }
            CreateLine()

            CreateNotificationSettingsRow(
                stringResource(id = R.string.notification_title_coach_progress),
                stringResource(id = R.string.notification_summary_coach_progress),
                isCoachProgressState
            ) { isChecked ->
                isCoachProgressState = isChecked
                preference?.let {
                    it.isCoachProgress = isChecked
                    onPreferencesChanged(it)
                }
            }
            CreateLine()
        }

        // Connections row appears only when the member configuration has connections.
        if (AlwaysOnConstants.memberConfiguration.isHasMyConnections) {
            CreateNotificationSettingsRow(
                stringResource(id = R.string.notification_title_connections),
                stringResource(id = R.string.notification_summary_connections),
                isConnectionsState
            ) { isChecked ->
                isConnectionsState = isChecked
                preference?.let {
                    it.isConnections = isChecked
                    onPreferencesChanged(it)
                }
            }
            CreateLine()
        }

        // Health assessment has no configuration check, so this row is always shown.
        CreateNotificationSettingsRow(
            stringResource(id = R.string.notification_title_health_assessment),
            stringResource(id = R.string.notification_summary_health_assessment),
            isHealthAssessmentState
        ) { isChecked ->
            isHealthAssessmentState = isChecked
            preference?.let {
                it.isHealthAssessment = isChecked
                onPreferencesChanged(it)
            }
        }
        CreateLine()
        // Messages row depends on the show_messaging configuration flag.
        if (AlwaysOnConstants.memberConfiguration.show_messaging) {
            CreateNotificationSettingsRow(
                stringResource(id = R.string.notification_title_messages),
                stringResource(id = R.string.notification_summary_messages),
                isMessageState
            ) { isChecked ->
                isMessageState = isChecked
                preference?.let {
                    it.isMessages = isChecked
                    onPreferencesChanged(it)
                }
            }
            CreateLine()
        }
        // Programs row appears only when isDsgpEnabled() returns true.
        if (AlwaysOnConstants.memberConfiguration.isDsgpEnabled()) {
            CreateNotificationSettingsRow(
                stringResource(id = R.string.notification_title_programs),
                stringResource(id = R.string.notification_summary_programs),
                isProgramState
            ) { isChecked ->
                isProgramState = isChecked
                preference?.let {
                    it.isPrograms = isChecked
                    onPreferencesChanged(it)
                }
            }
            CreateLine()
        }
        // The special row is always shown. As the last row, it has no divider after it.
        CreateNotificationSettingsRow(
            stringResource(id = R.string.notification_title_special),
            stringResource(id = R.string.notification_summary_special),
            isSpecialState
        ) { isChecked ->
            isSpecialState = isChecked
            preference?.let {
                it.isSpecial = isChecked
                onPreferencesChanged(it)
            }
        }
    }
}

/**
 * Lays out one settings row: a title and description column on the left and a toggle at the end.
 * The toggle reports each new checked value through onToggleChanged and does not change checked
 * itself. The caller must feed the new value back in through checked.
 */
@Composable
fun CreateNotificationSettingsRow(
    title: String,
    description: String,
    checked: Boolean,
    onToggleChanged: (Boolean) -> Unit
) {
    // The row is at least 80dp tall and grows with a wrapped description. Padding is applied
    // before fillMaxWidth, so the content area is the full width minus 40dp.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 80.dp)
            .padding(start = 20.dp, end = 20.dp, bottom = 19.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The text column takes 80% of the row's content width. For a 360dp row: 320dp of content,
        // so 256dp for the column.
        Column(
            modifier = Modifier.fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is further limited to 70% of the column. In the 360dp example that is
            // about 179dp, so long titles wrap well before the toggle.
            CreateText(
                UITextStyle(
                    text = AnnotatedString(title),
                    color = colorResource(id = R.color.ui2022_text_color_grey_main_heading3),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 10.dp, bottom = 4.dp)
                        .fillMaxWidth(0.7f),
                )
            )
            // The 40dp end padding sits inside the 95% width, which keeps the description clear of
            // the toggle side of the column.
            CreateText(
                UITextStyle(
                    text = AnnotatedString(description),
                    color = colorResource(id = R.color.ui2022_text_color_grey_sub_heading1),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    modifier = Modifier
                        .padding(start = 0.dp, end = 40.dp, bottom = 5.dp)
                        .fillMaxWidth(0.95f),
                )
            )
        }
        // A weighted child is measured after its unweighted siblings, so this spacer takes
        // whatever the column and toggle leave. That pushes the toggle to the end.
        Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
        // The 14dp top padding lines the toggle up near the title line, since the row aligns its
        // children to the top.
        ToggleWithBlueTrack(
            modifier = Modifier.padding(top = 14.dp),
            checked = checked,
            onToggle = onToggleChanged
        )
    }
}

/**
 * Draws a 1dp horizontal divider. background comes after padding, so the grey is painted only in
 * the area inset 20dp on each side.
 */
@Composable
fun CreateLine() {
    Row(
        modifier = Modifier
            .height(1.dp)
            .padding(start = 20.dp, end = 20.dp)
            .background(Color.LightGray)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
    }
}
