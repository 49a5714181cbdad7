/*
 * Builds the JSON body for a notification-settings update. The body is a full copy of the settings
 * the server returned, with one toggle changed, plus a device status and token.
 * fromResponseAndEntry copies every flag from a NotificationSettingsResponse through the private
 * fromResponse, then copyByEntryNewValue overwrites the fields that belong to the chosen
 * NotificationsSettingsEntry. The companion constants give the Gson key names, so the names sent
 * in the JSON can differ from the Kotlin property names.
 */
package com.drasatia.alwayson.pushnotifications.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.CHALLENGES
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.COACHING_PROGRAMS
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.COACHING_PROGRESS_UPDATES
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.CONNECTIONS
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.HEALTH_ASSESSMENT
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.MESSAGES_FROM_MY_COACH
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.SELF_GUIDED_PROGRAMS
import com.drasatia.alwayson.pushnotifications.data.NotificationsSettingsEntry.SPECIAL_NOTIFICATIONS

@Keep
data class NotificationSettingsUpdateRequest(
    @SerializedName(CHALLENGES_JSON_KEY) val challenges: Boolean? = null,
    @SerializedName(GOAL_SETUP_JSON_KEY) val goalSetup: Boolean? = null,
    @SerializedName(GOAL_CLOSE_JSON_KEY) val goalClose: Boolean? = null,
    @SerializedName(GOAL_TRACKER_JSON_KEY) val goalTracker: Boolean? = null,
    @SerializedName(CONNECTIONS_JSON_KEY) val connections: Boolean? = null,
    @SerializedName(HA_NOTIFICATION_JSON_KEY) val haNotification: Boolean? = null,
    @SerializedName(SM_BADGE_JSON_KEY) val smBadge: Boolean? = null,
    @SerializedName(CUSTOM_TYPE_JSON_KEY) val customType: Boolean? = null,
    @SerializedName(SELF_GUIDED_PROGRAM_JSON_KEY) val selfGuidedProgram: Boolean? = null,
    @SerializedName(DEVICE_STATUS_JSON_KEY) val deviceStatus: String? = DEVICE_STATUS_DEFAULT_VALUE,
    @SerializedName(DEVICE_TOKEN_JSON_KEY) val deviceToken: String? = null
) {
    companion object {
        const val CHALLENGES_JSON_KEY = "challenges"
        const val GOAL_SETUP_JSON_KEY = "goal_setup"
        const val GOAL_CLOSE_JSON_KEY = "goal_close"
        const val GOAL_TRACKER_JSON_KEY = "goal_tracker"
        const val CONNECTIONS_JSON_KEY = "connections"
        const val HA_NOTIFICATION_JSON_KEY = "ha_notification"
        const val SM_BADGE_JSON_KEY = "sm_badge"
        const val CUSTOM_TYPE_JSON_KEY = "custom_type"
        const val SELF_GUIDED_PROGRAM_JSON_KEY = "self_guided_program"
        const val DEVICE_STATUS_JSON_KEY = "device_status"
        /**
         * This is also the default deviceStatus for fromResponse and fromResponseAndEntry, so
         * callers that omit it send "active".
         */
        const val DEVICE_STATUS_DEFAULT_VALUE = "active"
        const val DEVICE_TOKEN_JSON_KEY = "device_token"


        /**
         * Copies all nine toggles unchanged; because it is private, outside callers always go
         * through fromResponseAndEntry and apply exactly one entry change.
         */
        private fun fromResponse(
            response: NotificationSettingsResponse,
            deviceStatus: String = DEVICE_STATUS_DEFAULT_VALUE,
            deviceToken: String? = null
        ): NotificationSettingsUpdateRequest = NotificationSettingsUpdateRequest(
            challenges = response.challenges,
            goalSetup = response.goalSetup,
            goalClose = response.goalClose,
            goalTracker = response.goalTracker,
            connections = response.connections,
            haNotification = response.haNotification,
            smBadge = response.smBadge,
            customType = response.customType,
            selfGuidedProgram = response.selfGuidedProgram,
            deviceStatus = deviceStatus,
            deviceToken = deviceToken
        )

        /**
         * Example: a response with goalSetup = false and goalClose = false, entry
         * COACHING_PROGRAMS and entryNewValue true give goalSetup = true and goalClose = true,
         * every other flag as in the response, deviceStatus "active" and deviceToken null.
         */
        fun fromResponseAndEntry(
            response: NotificationSettingsResponse,
            entry: NotificationsSettingsEntry,
            entryNewValue: Boolean,
            deviceStatus: String = DEVICE_STATUS_DEFAULT_VALUE,
            deviceToken: String? = null
        ): NotificationSettingsUpdateRequest =
            fromResponse(response = response, deviceStatus = deviceStatus, deviceToken = deviceToken)
                .copyByEntryNewValue(entry, entryNewValue)
    }

    fun copyByEntryNewValue(
        entry: NotificationsSettingsEntry,
        entryNewValue: Boolean
    ): NotificationSettingsUpdateRequest = when (entry) {
        CHALLENGES -> copy(challenges = entryNewValue)
        // Coaching programs cover both the goal setup and goal close notifications
        COACHING_PROGRAMS -> copy(goalSetup = entryNewValue, goalClose = entryNewValue)
        COACHING_PROGRESS_UPDATES -> copy(goalTracker = entryNewValue)
        CONNECTIONS -> copy(connections = entryNewValue)
        HEALTH_ASSESSMENT -> copy(haNotification = entryNewValue)
        // The coach-messages toggle is stored in the sm_badge field, and SPECIAL_NOTIFICATIONS
        // below is stored in custom_type.
        MESSAGES_FROM_MY_COACH -> copy(smBadge = entryNewValue)
        SELF_GUIDED_PROGRAMS -> copy(selfGuidedProgram = entryNewValue)
        SPECIAL_NOTIFICATIONS -> copy(customType = entryNewValue)
    }
}
