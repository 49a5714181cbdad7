/*
 * Holds the user's notification preferences for a screen as LiveData. The preferences are seeded
 * at construction from the stored values. getSettings fetches settings off the main thread and
 * maps them into a NotificationPreference. Back on the main thread it either publishes the status
 * code as an error, or saves and publishes the preferences. updateSettings sends changed
 * preferences and surfaces only a non-200 status code.
 */
package com.drasatia.alwayson.pushnotifications

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasatia.alwayson.composeviews.notification.NotificationPreference
import com.drasatia.alwayson.services.ServicesModel.NotificationSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationViewModel(context: Context, private val sharedPreferences: SharedPreferences?) : AndroidViewModel(context.applicationContext as Application)
{
    /**
     * Latest preferences. Set once in init, then replaced only when getSettings gets code 200 with
     * a non-null mapping.
     */
    private val currentNotifications by lazy { MutableLiveData<NotificationPreference>() }
    /**
     * Receives non-200 status codes from both getSettings and updateSettings. resetErrorToNull
     * clears it.
     */
    private val currentNotificationsError by lazy { MutableLiveData<Int>() }
    /**
     * False while getSettings runs and true after its main-thread step. updateSettings never
     * changes it.
     */
    val isCompleted = MutableLiveData<Boolean>()
    private val appContext by lazy { context.applicationContext }

    init {
        currentNotifications.value = NotificationUseCase(context).getCurrentPreferences(sharedPreferences)
    }

    // Loads the stored notification settings and publishes the result
    fun getSettings(sharedPreferences: SharedPreferences?)
    {
        isCompleted.value = false

        viewModelScope.launch(Dispatchers.IO) {
            val firmwareUseCase = appContext?.let { NotificationUseCase(it) }
            val preference = firmwareUseCase?.getPreferences(sharedPreferences, null)
            // Holds one entry: the status code from the first key of the fetch result, mapped to
            // the converted preference.
            val hashMap = LinkedHashMap<Int,NotificationPreference?>()

            preference?.let {
                // For example, a result of {200 -> setting} becomes {200 ->
                // NotificationPreference}. A null setting stays null.
                hashMap[it.keys.first()] = it.values.first()?.let { setting -> mapNotificationDetails(setting) }
            }
            delay(50)

            withContext(Dispatchers.Main) {
                // Any other code, such as 401, goes to the error LiveData and leaves the current
                // preferences unchanged.
                if(hashMap.keys.first() != 200)
                    currentNotificationsError.value = hashMap.keys.first()
                else
                {
                    // Only a non-null result is written back to shared preferences and published.
                    if (hashMap.values.first() != null)
                    {
                        hashMap.values.first()?.let { it1 ->
                            NotificationUseCase(appContext).setPreference(it1,sharedPreferences)
                        }
                        currentNotifications.value = hashMap.values.first()
                    }
                }
                // Set on both the success and the error path, so observers always learn the fetch
                // ended.
                isCompleted.value = true
            }
        }
    }

    /**
     * A null setting yields a default NotificationPreference rather than null.
     */
    private fun mapNotificationDetails(notificationSetting: NotificationSetting?): NotificationPreference
    {
        val notificationDetails = NotificationPreference()

        notificationSetting?.let {
            notificationDetails.apply {
                isChallenge = it.isChallenges
                isPrograms = it.isPrograms
                isConnections = it.isConnections
                // Coach is on only when both goal setup and goal close are on.
                isCoach =  it.isGoal_setup && it.isGoal_close
                isMessages = it.isSm_badge
                isSpecial = it.isCustom_type
                isHealthAssessment = it.isHa_notification
                isCoachProgress = it.isGoal_tracker
            }
        }

        return notificationDetails
    }

    fun getPrivacyPolicyUrl(): String = "https://www.app-vendor.example/privacy-policy/"

    fun observeFetchIsCompleted(): LiveData<Boolean> = isCompleted
    fun observeError(): LiveData<Int> = currentNotificationsError
    fun observeNotifications(): LiveData<NotificationPreference> = currentNotifications

    /**
     * The parameter type Nothing? admits only null, so this call can only clear the error.
     */
    fun resetErrorToNull(nothing : Nothing?)
    {
        currentNotificationsError.value = nothing
    }

    fun updateSettings(sharedPreferences: SharedPreferences?, preferences: NotificationPreference)
    {

        viewModelScope.launch(Dispatchers.IO) {
            val notificationUseCase = appContext?.let { NotificationUseCase(it) }
            val preference = notificationUseCase?.onPreferenceChanged(
                    sharedPreferences,
                    preferences
            )
            val hashMap = LinkedHashMap<Int,NotificationPreference?>()

            preference?.let {
                // Only the status code is kept. The update result is never published as
                // preferences.
                hashMap[it.keys.first()] = null
            }
            delay(50)

            withContext(Dispatchers.Main) {
                // A 200 result changes no LiveData, so observers see nothing on success.
                if(hashMap.keys.first() != 200)
                    currentNotificationsError.value = hashMap.keys.first()
            }
        }
    }
}
