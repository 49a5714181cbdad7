/*
 * Loads and saves push notification settings through ServiceController, and exposes progress flags
 * and the latest parsed settings as LiveData. fetchMemberConfigurationDetails requests the member
 * configuration first, stores it when the call succeeds, and then always chains into
 * fetchSettings. updateSettings sends the new settings and likewise chains into fetchSettings
 * whatever the result, so the screen always ends on freshly fetched server state. Each callback
 * clears apiCallInProgress, and only fetchSettings clears updateInProgress. A failed or unparsable
 * settings response reposts the previous value, so observers are still notified.
 */
package com.drasatia.alwayson.pushnotifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.logging.AlwaysOnLogger
import com.drasatia.alwayson.pushnotifications.data.NotificationSettingsResponse
import com.drasatia.alwayson.pushnotifications.data.NotificationSettingsUpdateRequest
import com.drasatia.alwayson.services.ServicesModel.MemberConfigurationSettings
import org.json.JSONObject

class NotificationSettingsViewModel(private val application: Application): AndroidViewModel(application) {
    val dataFetchInProgress = MutableLiveData(true)
    /**
     * Starts true, so observers see a call in progress until the first callback posts false.
     */
    val apiCallInProgress = MutableLiveData(true)
    val updateInProgress = MutableLiveData(false)
    val notificationSettingsResponse = MutableLiveData<NotificationSettingsResponse?>(null)
    val isPrivacyPolicyAccepted = MutableLiveData(false)

    /**
     * The request object is serialised by Gson and rewrapped as a JSONObject to form the request
     * body.
     */
    fun updateSettings(newSettings: NotificationSettingsUpdateRequest) {
        ServiceController(
            application,
            JSONObject(Gson().toJson(newSettings)),
            ServiceController.IGetResultForVolley { resultCode, result ->
                apiCallInProgress.postValue(false)
                // The callback refetches after a save regardless of resultCode, so a rejected
                // update shows the server's unchanged settings.
                fetchSettings()
            }).saveNotificationsSettings()
        apiCallInProgress.postValue(true)
        updateInProgress.postValue(true)
    }

    /**
     * Passes a null body because this is a read, and raises both flags so the update indicator
     * stays on until the refetch answers.
     */
    private fun fetchSettings() {
        ServiceController(
            application,
            null,
            ServiceController.IGetResultForVolley { resultCode, result ->
                apiCallInProgress.postValue(false)
                updateInProgress.postValue(false)
                if (resultCode == 200) {
                    var settings: NotificationSettingsResponse? = null
                    try {
                        // For example, a 200 response with malformed JSON throws here and falls
                        // through to keeping the current value.
                        settings = Gson().fromJson(result, NotificationSettingsResponse::class.java)
                    } catch (e: Exception) {
                        settings = notificationSettingsResponse.value
                    }
                    notificationSettingsResponse.postValue(settings)
                } else {
                    // Reposting the unchanged value still triggers observers, which lets the UI
                    // leave its loading state on errors.
                    notificationSettingsResponse.postValue(notificationSettingsResponse.value)
                }
            }).getNotificationsSettings()
        apiCallInProgress.postValue(true)
        updateInProgress.postValue(true)
    }

    fun fetchMemberConfigurationDetails() {
        ServiceController(application, null,
            ServiceController.IGetResultForVolley { resultCode, result ->
                apiCallInProgress.postValue(false)
                // The config body is parsed only on 200; fetchSettings runs in every case, so the
                // settings load even when the configuration request fails.
                if (resultCode == 200) extractConfigDetails(result!!)
                fetchSettings()
        }).lookResponseForHomeScreen(1)
        apiCallInProgress.postValue(true)
    }

    private fun extractConfigDetails(response: String) {
        // Strip stray '?' characters before parsing the configuration JSON
        val sanitizedResponse = response.replace("?", "")

        try {
            AlwaysOnConstants.memberConfiguration = Gson().fromJson(
                sanitizedResponse,
                MemberConfigurationSettings::class.java
            )

            // Gson yields null for an empty body, and then nothing further is derived or
            // persisted.
            if (AlwaysOnConstants.memberConfiguration != null) {
                AlwaysOnConstants.memberConfiguration.setHCSCIncentives()
                ESUtility.storeUserConfigSettings(application)
            }

        } catch (ignored: Exception) {
            // Any exception from parsing or storing is logged and swallowed, so the settings fetch
            // that follows still runs.
            AlwaysOnLogger.logError(javaClass.simpleName, "User configuration settings extraction failed.!")
        }
    }
}
