/*
 * Supplies the constant settings that EngagementMessagingUtils reads when it configures Braze. The
 * API key depends on the environment that EngagementMessagingUtils.currentEnvironment finds by
 * matching the current proxy URL, so the two objects call into each other. The sender ID is a
 * fixed constant.
 */
package com.drasatia.alwayson.engagementmessaging.config

import com.drasatia.alwayson.engagementmessaging.EngagementMessagingUtils
import com.drasatia.alwayson.engagementmessaging.config.data.EngagementMessagingEnvironment

object EngagementMessagingVendorConfigurationHolder {

    /**
     * Flag used to enable the engagementMessaging vendor
     */
    const val IS_VENDOR_ENABLED_FEATURE_FLAG = true

    /**
     * Flag used to disable the notifications option on the settings
     */
    const val SHOULD_HIDE_NOTIFICATION_SETTINGS = true

    /*Braze Related Configs*/

    const val VENDOR_CUSTOM_ENDPOINT = "sdk.iad-02.braze.com"

    const val VENDOR_API_KEY_DEVELOPMENT_OLD = "YOUR_BRAZE_API_KEY_DEVELOPMENT_OLD"
    const val VENDOR_API_KEY_PRODUCTION_OLD = "YOUR_BRAZE_API_KEY_PRODUCTION_OLD"

    private const val VENDOR_API_KEY_DEVELOPMENT_ALWAYSON_DEBUG = "YOUR_BRAZE_API_KEY_DEVELOPMENT_ALWAYSON_DEBUG"

    private const val VENDOR_API_KEY_DEVELOPMENT_BEYONDWELL_DEBUG = "YOUR_BRAZE_API_KEY_DEVELOPMENT_BEYONDWELL_DEBUG"

    private const val VENDOR_API_KEY_DEVELOPMENT_ASURIS_DEBUG = "YOUR_BRAZE_API_KEY_DEVELOPMENT_ASURIS_DEBUG"

    private const val VENDOR_API_KEY_DEVELOPMENT_REGENCE_DEBUG = "YOUR_BRAZE_API_KEY_DEVELOPMENT_REGENCE_DEBUG"

    private const val VENDOR_API_KEY_PRODUCTION_ALWAYSON_RELEASE = "YOUR_BRAZE_API_KEY_PRODUCTION_ALWAYSON_RELEASE"

    private const val VENDOR_API_KEY_PRODUCTION_BEYONDWELL_RELEASE = "YOUR_BRAZE_API_KEY_PRODUCTION_BEYONDWELL_RELEASE"

    private const val VENDOR_API_KEY_PRODUCTION_ASURIS_RELEASE = "YOUR_BRAZE_API_KEY_PRODUCTION_ASURIS_RELEASE"

    private const val VENDOR_API_KEY_PRODUCTION_REGENCE_RELEASE = "YOUR_BRAZE_API_KEY_PRODUCTION_REGENCE_RELEASE"

    private const val FIREBASE_SENDER_ID_RELEASE = 0L

    private const val FIREBASE_SENDER_ID_DEBUG = 0L

    private const val BUILD_FLAVOR_BEYONDWELL = "beyondwell"

    private const val BUILD_FLAVOR_ALWAYSON = "business"

    private const val BUILD_FLAVOR_ASURIS = "asuris"

    private const val BUILD_FLAVOR_REGENCE = "regence"

    /**
     * Only PRODUCTION yields a key. Any other environment, or null when no environment matches the
     * proxy URL, yields null. configureAndEnable then clears isConfigured and returns false, and
     * changeUser disables Braze asynchronously.
     */
    fun getVENDOR_API_KEY(): String? = when (EngagementMessagingUtils.currentEnvironment) {
        EngagementMessagingEnvironment.PRODUCTION -> {
            VENDOR_API_KEY_PRODUCTION_ALWAYSON_RELEASE
        }
        else -> {
            null
        }
    }

    /**
     * Returns the release value for every environment, unlike the key lookup above.
     * configureAndEnable passes it to Braze through toString().
     */
    fun getFIREBASE_SENDER_ID(): Long = FIREBASE_SENDER_ID_RELEASE
}
