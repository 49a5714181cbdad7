/*
 * Keeps the latest coaching settings fetched from the server in a process-wide LiveData and
 * answers whether the user opted out of coaching. update fires the request; its callback parses a
 * 200 response with Gson, stores the result, then reports success or failure.
 */
package com.drasatia.alwayson.engagement_stream.coaching.common.settings

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import java.net.HttpURLConnection
import kotlin.jvm.JvmStatic

object CoachingSettingsHolder {
    private val coachingSettingsResponseMutable: MutableLiveData<CoachingSettingsResponse?> = MutableLiveData(null)

    fun isOptedOutOfCoaching(): Boolean {
        return coachingSettingsResponseMutable.value?.isCoachingOptOut ?: false
    }

    @JvmStatic
    fun update(context: Context) { update(context, {}, {}) }

    @JvmStatic
    fun update(context: Context, onSuccess: () -> Unit, onFail: () -> Unit) {
        ServiceController(context.applicationContext, null) { responseCode, responseBody ->
            val coachingSettingsResponse: CoachingSettingsResponse? =
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    try {
                        Gson().fromJson(responseBody, CoachingSettingsResponse::class.java)

                    } catch (e: Exception) {
                        null
                    }

                } else {
                    null
                }

            // Any failure stores null, so isOptedOutOfCoaching returns false afterwards; postValue
            // applies the value later on the main thread, so a read inside onSuccess may still see
            // the previous response.
            this.coachingSettingsResponseMutable.postValue(coachingSettingsResponse)

            if (coachingSettingsResponse != null) {
                onSuccess()
            } else {
                onFail()
            }
        }.getCoachingSettings()
    }
}
