/*
 * Wraps notification settings requests for suspend callers and keeps one cached
 * NotificationPreference, shared through the companion object, mirrored in SharedPreferences.
 * onPreferenceChanged and getPreferences each build a JSON payload from the preference flags and
 * the stored device token, start a request through ActionDropController.getServiceController, and
 * suspend until the callback resumes with a map keyed by status code. Building the payload also
 * overwrites the cached preference with whatever was passed, including null. getCurrentPreferences
 * rebuilds the cache from SharedPreferences only when it is empty, reading the companion's key
 * constants with false defaults, while setPreference writes both the cache and those keys.
 */
package com.drasatia.alwayson.pushnotifications

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.drasatia.alwayson.composeviews.notification.NotificationPreference
import com.drasatia.alwayson.engagement_stream.utility.ActionDropController
import com.drasatia.alwayson.services.ServicesModel.NotificationSetting
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import kotlin.coroutines.resumeWithException

class NotificationUseCase(context: Context) {

    /**
     * Holds the constructor's context unchanged; lazy only defers returning it until first use.
     */
    private val appContext : Context by lazy { context }

    /**
     * Resumes with a single-entry map whose key is the HTTP status code and whose value is always
     * null, since a save returns no settings.
     */
    suspend fun onPreferenceChanged(sharedPreferences: SharedPreferences?, preferences: NotificationPreference?) : Map<Int,NotificationSetting?> = suspendCancellableCoroutine {

        val map = mutableMapOf<Int,NotificationSetting?>()

        try {
            ActionDropController.getServiceController(
                appContext,
                getNotificationUpdatePayload(sharedPreferences,preferences),
                { statusCode, result ->
                    map[statusCode] = null
                    // Success needs status 200 and a body that is non-blank after trimming; a body
                    // of only spaces counts as a failure.
                    if (statusCode == 200 && result != null && result.trim().length > 0) {
                        // The isActive check keeps a continuation that was already cancelled or
                        // resumed from being resumed again.
                        if (it.isActive)
                            it.resume(map) {}

                    } else {
                        if (it.isActive) {
                            map[statusCode] = null
                            it.resume(map) {}
                            it.cancel(Throwable("$statusCode"))
                        }
                    }
            }).saveNotificationsSettings()
        } catch (e : Exception) {
                if (it.isActive) {
                    // When building or sending the request throws, the map is keyed by the
                    // exception's hash code instead of a status code.
                    val hashCode = e.hashCode()
                map[hashCode] = null
                it.resume(map) {}
                if (it.isActive)
                    it.resumeWithException(e)
        }
    }
}

    /**
     * Same suspend-and-map pattern as onPreferenceChanged, but it issues the get request and
     * stores the parsed NotificationSetting as the map value.
     */
    suspend fun getPreferences(sharedPreferences: SharedPreferences?, preferences: NotificationPreference?) : Map<Int,NotificationSetting?> = suspendCancellableCoroutine {
        val map = mutableMapOf<Int,NotificationSetting?>()

        try {
            ActionDropController.getServiceController(
                appContext,
                getNotificationUpdatePayload(sharedPreferences,preferences),
                { statusCode, result ->
                    map[statusCode] = extractNotificationDetails(result!!)
        if (statusCode == 200 && result.trim().length > 0) {
            if (it.isActive)
                it.resume(map) {}

        } else {
            if (it.isActive) {
                // For non-200 responses the parsed value is replaced by null, so callers only get
                // settings with a success code.
                map[statusCode] = null
                it.resume(map) {}
                it.cancel(Throwable("$statusCode"))
            }
        }
                            }).getNotificationsSettings()

        }catch (e: Exception) {
            if (it.isActive) {
                val hashCode = e.hashCode()
                map[hashCode] = null
                it.resume(map) {}
                if (it.isActive)
                    it.resumeWithException(e)
            }
        }

    }

    @SuppressLint("CommitPrefEdits")
    fun setPreference(preference: NotificationPreference, sharedPreferences: SharedPreferences?) {
        // The cache is updated first, so later getCurrentPreferences calls return this preference
        // even when sharedPreferences is null.
        currentNotificationPreference = preference
        sharedPreferences?.edit()?.apply{
            putBoolean(challenge, preference.isChallenge).apply()
            putBoolean(coach, preference.isCoach).apply()
            putBoolean(coachProgress, preference.isCoachProgress).apply()
            putBoolean(connections, preference.isConnections).apply()
            putBoolean(healthAssessment, preference.isHealthAssessment).apply()
            putBoolean(messages, preference.isMessages).apply()
            putBoolean(special, preference.isSpecial).apply()
            putBoolean(programs, preference.isPrograms).apply()
        }
    }

    /**
     * Once the cache is set, it wins over SharedPreferences; stored values are read only while it
     * is null.
     */
    fun getCurrentPreferences(sharedPreferences: SharedPreferences?): NotificationPreference {
        if (currentNotificationPreference == null) {
            currentNotificationPreference = NotificationPreference(
                isChallenge = sharedPreferences?.getBoolean(challenge,false)?:false,
                isCoach = sharedPreferences?.getBoolean(coach,false)?:false,
                isCoachProgress = sharedPreferences?.getBoolean(coachProgress,false)?:false,
                isConnections = sharedPreferences?.getBoolean(connections,false)?:false,
                isHealthAssessment = sharedPreferences?.getBoolean(healthAssessment,false)?:false,
                isMessages = sharedPreferences?.getBoolean(messages,false)?:false,
                isSpecial = sharedPreferences?.getBoolean(special,false)?:false,
                isPrograms = sharedPreferences?.getBoolean(programs,false)?:false
            )
        }
        return currentNotificationPreference!!
    }

    /**
     * Returns null when preferences is null, but still clears the shared cache in that case.
     */
    private fun getNotificationUpdatePayload(sharedPreferences: SharedPreferences?, preferences: NotificationPreference?) : JSONObject? {
        currentNotificationPreference = preferences
        val param = if (preferences != null) JSONObject() else null
        param?.apply{
            put("challenges", preferences?.isChallenge)
            // The single isCoach flag drives both goal_setup and goal_close, so the two cannot be
            // set independently.
            put("goal_setup", preferences?.isCoach)
            put("goal_close", preferences?.isCoach)
            put("goal_tracker", preferences?.isCoachProgress)
            put("connections", preferences?.isConnections)
            put("ha_notification", preferences?.isHealthAssessment)
            put("sm_badge", preferences?.isMessages)
            put("custom_type", preferences?.isSpecial)
            put("self_guided_program", preferences?.isPrograms)
            put("device_status", "active")
            // With no stored token the value is null, and JSONObject.put then leaves device_token
            // out of the payload.
            put("device_token", sharedPreferences?.getString("deviceGcmToken", null))
        }
        return param
    }

    /**
     * Any parsing exception becomes null rather than propagating into the network callback.
     */
    private fun extractNotificationDetails(response: String): NotificationSetting? = try {
        Gson().fromJson(response, NotificationSetting::class.java)
    } catch (ignored: Exception) {
        null
    }

    companion object {
        /**
         * These constants are the SharedPreferences keys used by both setPreference and
         * getCurrentPreferences.
         */
        const val challenge = "isChallenge"
        const val coach = "isCoach"
        const val coachProgress = "isCoachProgress"
        const val connections = "isConnections"
        const val healthAssessment = "isHealthAssessment"
        const val messages = "isMessages"
        const val special = "isSpecial"
        const val programs = "isPrograms"
         /**
          * Living in the companion object, this cache is shared by every NotificationUseCase
          * instance in the process.
          */
         private var currentNotificationPreference : NotificationPreference? = null
    }
}
