/*
 * Maps each preference group to a string id, so a wrapper can pick its group by passing one entry
 * to BasePrefsWrapper.
 */
package com.drasatia.alwayson.core.preferences.common

enum class PreferenceType(val id: String) {
    ALWAYS_ON("AlwaysOnPreferences"),

    ALWAYS_ON_ENCRYPTED("AlwaysOnPreferencesEncrypted"),
    SETTINGS("SettingsPrefs"),
    AUTH("AuthsWrapper"),
    ENGAGEMENT_MESSAGING_VENDOR("EngagementMessagingVendorPrefs"),
    HEALTH_ASSESSMENT("HealthAssessmentPrefs"),
    AMAZON_COGNITO("AmazonCognitoPrefs")
}
