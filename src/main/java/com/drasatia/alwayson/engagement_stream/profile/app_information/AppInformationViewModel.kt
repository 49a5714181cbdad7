/*
 * Exposes a fixed app version string and loads the terms of service for observers.
 * fetchTermsOfService sends a request through ServiceController with the argument "mobile". Its
 * callback first publishes the status code. Only on a 200 response does it parse the body into
 * TermsOfService with Gson and publish that too. A parse failure is only logged, so observers see
 * the new status code while the previous terms value stays as it was.
 */
package com.drasatia.alwayson.engagement_stream.profile.app_information

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.engagement_stream.models.TermsOfService
import com.drasatia.alwayson.logging.AlwaysOnLogger

class AppInformationViewModel(private val application: Application) :
    AndroidViewModel(application) {
    private val termsOfServiceData = MutableLiveData<TermsOfService>()
    private val statusCodeData = MutableLiveData<Int>()
    private val TAG = javaClass.simpleName

    val termsOfService: LiveData<TermsOfService>
        get() = termsOfServiceData

    /**
     * The version is a hard-coded literal, so it changes only when this line is edited.
     */
    fun getAppVersion(): String = "13.3"

    val statusCode: LiveData<Int>
        get() = statusCodeData

    fun fetchTermsOfService() {
        val serviceController = ServiceController(
            application, null,
            ServiceController.IGetResultForVolley { statusCode, result ->
                statusCodeData.value = statusCode
                // statusCodeData is set before this check, so observers also learn about failed
                // responses, which never produce a terms value.
                if (statusCode == 200) {
                    try {
                        val tosSubscriptionResponse =
                            Gson().fromJson(result, TermsOfService::class.java)
                        // Gson returns null for an empty body, so the !! then throws a
                        // NullPointerException, which the catch below logs like any other parse
                        // error.
                        termsOfServiceData.value = tosSubscriptionResponse!!
                    } catch (e: Exception) {
                        AlwaysOnLogger.logError(TAG, "Exception while parsing TOS")
                    }
                }
            })
        serviceController.getTermsOfService("mobile")
    }
}
