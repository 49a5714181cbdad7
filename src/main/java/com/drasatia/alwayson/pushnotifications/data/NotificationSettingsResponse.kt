/*
 * Gson maps the notification settings JSON to nine nullable flags, one per notification type.
 * saveToSharedPreferences turns these flags into eight boolean preferences that are keyed by
 * NotificationsSettingsEntry. The companion object repeats the JSON field names as constants, so
 * they must stay in step with the SerializedName values.
 */
package com.drasatia.alwayson.pushnotifications.data

import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(
    @SerializedName("challenges") val challenges: Boolean? = null,
    @SerializedName("goal_setup") val goalSetup: Boolean? = null,
    @SerializedName("goal_close") val goalClose: Boolean? = null,
    @SerializedName("goal_tracker") val goalTracker: Boolean? = null,
    @SerializedName("connections") val connections: Boolean? = null,
    @SerializedName("ha_notification") val haNotification: Boolean? = null,
    @SerializedName("sm_badge") val smBadge: Boolean? = null,
    @SerializedName("custom_type") val customType: Boolean? = null,
    @SerializedName("self_guided_program") val selfGuidedProgram: Boolean? = null,
) {
    /**
     * Returns null when no SharedPreferences is given, and Unit otherwise. The KTX edit block
     * applies the changes asynchronously by default.
     */
    fun saveToSharedPreferences(sharedPreferences: SharedPreferences?): Unit? =
        sharedPreferences?.edit {
            // A missing or null flag is stored as false, so absent JSON fields switch that setting
            // off rather than leaving the stored value alone.
            listOf(
                NotificationsSettingsEntry.CHALLENGES to (challenges == true),
                NotificationsSettingsEntry.COACHING_PROGRAMS to (goalSetup == true || goalClose == true),
                NotificationsSettingsEntry.COACHING_PROGRESS_UPDATES to (goalTracker == true),
                NotificationsSettingsEntry.CONNECTIONS to (connections == true),
                NotificationsSettingsEntry.HEALTH_ASSESSMENT to (haNotification == true),
                NotificationsSettingsEntry.MESSAGES_FROM_MY_COACH to (smBadge == true),
                NotificationsSettingsEntry.SELF_GUIDED_PROGRAMS to (selfGuidedProgram == true),
                NotificationsSettingsEntry.SPECIAL_NOTIFICATIONS to (customType == true),
            ).forEach { (entry, value) ->
                putBoolean(entry.sharedPreferencesKey, value)
            }
        }

    /**
     * These strings match the SerializedName annotations above, and renaming one side without the
     * other breaks the mapping.
     */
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
    }
}
