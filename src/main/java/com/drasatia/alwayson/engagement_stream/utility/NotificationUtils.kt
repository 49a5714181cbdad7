/*
 * Decides when to show the Android 13 notification-permission prompt and dialog, keeping all its
 * state in the encrypted always-on preferences. The save and increment methods write the next
 * prompt date, a first-time flag, the granted flag and a denial count. The should checks read
 * these back and combine them with the API-level test. Every read falls back to a default and
 * every write is skipped when the store is null, so a missing store behaves as if nothing had been
 * saved.
 */
package com.drasatia.alwayson.engagement_stream.utility

import android.content.SharedPreferences
import android.os.Build
import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import java.time.LocalDate

class NotificationUtils {

    companion object {
        const val NOTIFICATION_DATE = "notification_date"
        const val FIRST_TIME_TO_DISPLAY = "First_time"
        const val POST_NOTIFICATION_DENIED_COUNT = "Denied_count"
        const val ANDROID_13_PERMISSION = "Android_13_permission"
        const val ANDROID_13_SKIP = "Android_13_skip"
        const val GET_NOTIFICATION = "Get"
        const val SKIP = "Skip"
        const val FROM_PUSH_NOTIFICATION = "from_push_notification"
        const val DENIED_COUNT_MAX: Int = 2


        /**
         * TIRAMISU is API 33, the level that introduced the runtime notification permission.
         */
        fun isApiThirtyThreeOrAbove() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    }

    private fun getAlwaysOnPref(): SharedPreferences? {
        return PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
    }

    /**
     * True only on API 33 or above, when the granted flag is not stored, and when DateUtils gives
     * a non-negative day count for the saved date. With no preference store the count is 0, which
     * passes.
     */
    fun shouldDisplayAndroid13Popups(): Boolean {
        val alwaysOnPreferences = getAlwaysOnPref()
        val dateString = alwaysOnPreferences?.getString(NOTIFICATION_DATE, "")
        val numberOfDays = if (dateString != null) {
            DateUtils().getDaysBetween(dateString)
        } else {
            0L
        }

        return (isApiThirtyThreeOrAbove() && isFirstDayOrAfterSevenDays(numberOfDays) && !isAndroid13PermissionGiven())
    }

    /**
     * Ignores API level and date, and uses only the first-time flag (default true) and the granted
     * flag.
     */
    fun shouldDisplayNotificationDialog(): Boolean {
        return isFirstDayToDisplayDialog() && !isAndroid13PermissionGiven()
    }


    /**
     * Passing false makes shouldDisplayNotificationDialog return false on later calls.
     */
    fun shouldDisplayDialogOnlyTheFirstTime(firstTime: Boolean) {
        val editor = getAlwaysOnPref()?.edit()
        editor?.putBoolean(FIRST_TIME_TO_DISPLAY, firstTime)?.apply()
    }

    private fun isFirstDayToDisplayDialog(): Boolean {
        val alwaysOnPreferences = getAlwaysOnPref()
        val firstTime = alwaysOnPreferences?.getBoolean(FIRST_TIME_TO_DISPLAY, true) ?: true
        return firstTime
    }


    /**
     * Stores a date eight days ahead, not today. Called on the 1st, it saves the 9th.
     */
    fun saveLastNotificationDate() {
        val currentDate = LocalDate.now()
        val nextDate = currentDate.plusDays(8)
        val editor = getAlwaysOnPref()?.edit()
        editor?.putString(NOTIFICATION_DATE, nextDate.toString())?.apply()
    }

    fun saveAndroid13Permission(isGranted: Boolean) {
        val editor = getAlwaysOnPref()?.edit()
        editor?.putBoolean(ANDROID_13_PERMISSION, isGranted)?.apply()
    }

    /**
     * With no store nothing is saved, so each call returns 1.
     */
    fun incrementDeniedCount(): Int {
        val deniedCount = getDeniedPermissionCount() + 1
        val editor = getAlwaysOnPref()?.edit()
        editor?.putInt(POST_NOTIFICATION_DENIED_COUNT, deniedCount)?.apply()
        return deniedCount
    }

    fun getDeniedPermissionCount(): Int {
        val alwaysOnPreferences = getAlwaysOnPref()
        val deniedCount = alwaysOnPreferences?.getInt(POST_NOTIFICATION_DENIED_COUNT, 0) ?: 0
        return deniedCount
    }

    private fun isAndroid13PermissionGiven(): Boolean {
        val alwaysOnPreferences = getAlwaysOnPref()
        val permissionGiven = alwaysOnPreferences?.getBoolean(ANDROID_13_PERMISSION, false) ?: false
        return permissionGiven
    }

    /**
     * Any non-negative count passes, so zero days qualifies.
     */
    private fun isFirstDayOrAfterSevenDays(numberOfDays: Long): Boolean {
        return numberOfDays >= 0
    }

}
