package com.drasatia.alwayson.engagementmessaging.config.data

/**
 * Configuration for Braze engagement messaging.
 *
 * @property apiKey Braze API key for authentication
 * @property customEndpoint Braze SDK endpoint URL
 * @property isLocationCollectionEnabled Whether location tracking is enabled
 */
data class EngagementMessagingVendorConfiguration(
    val apiKey: String,
    val customEndpoint: String,
    val isLocationCollectionEnabled: Boolean
) {
    /**
     * NONE_OR_DISABLED is null, so a nullable configuration reference set to it means messaging is
     * off. DEBUG_DEFAULT and RELEASE_DEFAULT hold equal values, so data class equality treats them
     * as the same configuration.
     */
    companion object {
        /**
         * No engagement messaging configured.
         */
        val NONE_OR_DISABLED: EngagementMessagingVendorConfiguration? = null

        /**
         * Debug/development configuration.
         */
        val DEBUG_DEFAULT = EngagementMessagingVendorConfiguration(
            apiKey = "YOUR_BRAZE_API_KEY",
            customEndpoint = "sdk.iad-02.braze.com",
            isLocationCollectionEnabled = false
        )

        /**
         * Production/release configuration.
         */
        val RELEASE_DEFAULT = EngagementMessagingVendorConfiguration(
            apiKey = "YOUR_BRAZE_API_KEY",
            customEndpoint = "sdk.iad-02.braze.com",
            isLocationCollectionEnabled = false
        )
    }
}
