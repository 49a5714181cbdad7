/*
 * Wraps Firebase Remote Config: init registers bundled XML defaults and a one-hour minimum fetch
 * interval, updateValues pulls server values, and the getters read two feature flags, returning
 * defaults until a fetch is activated.
 */
package com.drasatia.alwayson.login

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.drasatia.alwayson.R

object RemoteConfigManager {

    private val configSettings =
        FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600).build()

    fun init() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(configSettings)
    }

    fun updateValues() {
        // The returned task is not observed, so fetched values reach only getter calls made after
        // it completes.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }


   //Remote value region
   fun reviewsEnabled(): Boolean {
       return FirebaseRemoteConfig.getInstance().getBoolean("InAppReview")
   }
    fun wellnessCompanionEnabled(): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean("ai_chatbot_enabled")
    }
}
