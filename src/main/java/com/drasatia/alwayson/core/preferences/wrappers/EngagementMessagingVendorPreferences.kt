/*
 * Stores an external id and a configured flag for the engagement messaging vendor in their own
 * preference store. They read as "" and false when unset.
 */
package com.drasatia.alwayson.core.preferences.wrappers

import com.drasatia.alwayson.core.preferences.BasePrefsWrapper
import com.drasatia.alwayson.core.preferences.common.PreferenceType

object EngagementMessagingVendorPreferences :
    BasePrefsWrapper(PreferenceType.ENGAGEMENT_MESSAGING_VENDOR) {

    // These are keys that are used to manage preferences.
    private const val EXTERNAL_ID = "external_id"
    private const val IS_CONFIGURED = "is_configured"

    var externalId: String
        get() {
            return getValue(EXTERNAL_ID, "") as String
        }
        set(value) {
            setValue(EXTERNAL_ID, value)
        }

    /**
     * This flag is set independently of externalId; nothing here checks that an id exists when it
     * is true.
     */
    var isConfigured: Boolean
        get() {
            return getValue(IS_CONFIGURED, false) as Boolean
        }
        set(value) {
            setValue(IS_CONFIGURED, value)
        }
}
