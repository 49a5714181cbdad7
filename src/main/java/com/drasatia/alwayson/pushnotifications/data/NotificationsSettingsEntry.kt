/*
 * Lists the notification toggles, each tied to a shared preferences key and to title and summary
 * string resources for display. byMemberConfiguration reads flags from
 * AlwaysOnConstants.memberConfiguration and returns the toggles enabled for this member, in a
 * fixed order. NotificationSettingsUpdateRequest.copyByEntryNewValue maps each constant to the
 * server fields it changes.
 */
package com.drasatia.alwayson.pushnotifications.data

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants

@Keep
enum class NotificationsSettingsEntry(
    val sharedPreferencesKey: String,
    @StringRes val titleStringResourceId: Int,
    @StringRes val summaryStringResourceId: Int
) {
    CHALLENGES(
        sharedPreferencesKey = "isChallenge",
        titleStringResourceId = R.string.notification_title_challenges,
        summaryStringResourceId = R.string.notification_summary_challenges
    ),
    /**
     * This one toggle drives two server fields, goal_setup and goal_close, through
     * copyByEntryNewValue.
     */
    COACHING_PROGRAMS(
        sharedPreferencesKey = "isCoach",
        titleStringResourceId = R.string.notification_title_coach,
        summaryStringResourceId = R.string.notification_summary_coach
    ),
    COACHING_PROGRESS_UPDATES(
        sharedPreferencesKey = "isCoachProgress",
        titleStringResourceId = R.string.notification_title_coach_progress,
        summaryStringResourceId = R.string.notification_summary_coach_progress
    ),
    CONNECTIONS(
        sharedPreferencesKey = "isConnections",
        titleStringResourceId = R.string.notification_title_connections,
        summaryStringResourceId = R.string.notification_summary_connections
    ),
    HEALTH_ASSESSMENT(
        sharedPreferencesKey = "isHealthAssessment",
        titleStringResourceId = R.string.notification_title_health_assessment,
        summaryStringResourceId = R.string.notification_summary_health_assessment
    ),
    MESSAGES_FROM_MY_COACH(
        sharedPreferencesKey = "isMessages",
        titleStringResourceId = R.string.notification_title_messages,
        summaryStringResourceId = R.string.notification_summary_messages
    ),
    SELF_GUIDED_PROGRAMS(
        sharedPreferencesKey = "isPrograms",
        titleStringResourceId = R.string.notification_title_programs,
        summaryStringResourceId = R.string.notification_summary_programs
    ),
    SPECIAL_NOTIFICATIONS(
        sharedPreferencesKey = "isSpecial",
        titleStringResourceId = R.string.notification_title_special,
        summaryStringResourceId = R.string.notification_summary_special
    );

    companion object {
        /**
         * Appends entries in declaration order, so the result keeps the enum's order with disabled
         * entries skipped; each call returns a new mutable list.
         */
        fun byMemberConfiguration(): List<NotificationsSettingsEntry> {
            val notificationsEntryList = mutableListOf<NotificationsSettingsEntry>()

            with(AlwaysOnConstants.memberConfiguration) {
                if (isChallengesEnabled) {
                    notificationsEntryList += CHALLENGES
                }
                // One flag gates both coaching entries, so they appear or drop out as a pair.
                if (show_coaching_summary) {
                    notificationsEntryList += COACHING_PROGRAMS
                    notificationsEntryList += COACHING_PROGRESS_UPDATES
                }
                if (isHasMyConnections) {
                    notificationsEntryList += CONNECTIONS
                }
                // HEALTH_ASSESSMENT and SPECIAL_NOTIFICATIONS are added with no condition, so the
                // list holds between 2 and 8 entries. Example: if only show_messaging is true, the
                // result is HEALTH_ASSESSMENT, MESSAGES_FROM_MY_COACH, SPECIAL_NOTIFICATIONS.
                notificationsEntryList += HEALTH_ASSESSMENT
                if (show_messaging) {
                    notificationsEntryList += MESSAGES_FROM_MY_COACH
                }
                if (isDsgpEnabled) {
                    notificationsEntryList += SELF_GUIDED_PROGRAMS
                }
                notificationsEntryList += SPECIAL_NOTIFICATIONS
            }
            return notificationsEntryList
        }
    }
}
