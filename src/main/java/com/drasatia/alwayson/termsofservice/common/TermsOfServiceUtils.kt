/*
 * Refreshes the member configuration's coaching terms-acceptance flag: it sets the flag to true at
 * once, then requests the coaching terms through ServiceController and, in its callback, stores
 * the parsed isAccepted value.
 */
package com.drasatia.alwayson.termsofservice.common

import android.content.Context

import com.google.gson.Gson
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.engagement_stream.models.TermsOfService
import java.net.HttpURLConnection

object TermsOfServiceUtils {
    @JvmStatic
    fun updateCoachingTOS(context: Context) {
        // Treat the terms as accepted until the server reports otherwise
        AlwaysOnConstants.memberConfiguration.setHasAcceptedCoachingTOS(true)
        ServiceController(context.applicationContext, null) { statusCode, response ->
            val tos = if (statusCode == HttpURLConnection.HTTP_OK) try {
                Gson().fromJson(response, TermsOfService::class.java)
            } catch (e: Exception) {
                null
            } else null
            // A non-200 status, a parse failure or a missing value all fall back to true, so only
            // an explicit false from the server clears the flag.
            AlwaysOnConstants.memberConfiguration.setHasAcceptedCoachingTOS(tos?.isAccepted ?: true)
        }.getTermsOfService("coaching")
    }
}
