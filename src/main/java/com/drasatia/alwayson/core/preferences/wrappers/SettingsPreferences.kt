/*
 * Exposes stored app settings as properties of one object backed by the settings preference store.
 * Each getter reads its key on every access and each setter writes it at once, with a fixed
 * default when nothing is stored.
 */
package com.drasatia.alwayson.core.preferences.wrappers

import com.drasatia.alwayson.core.di.BaseUrls
import com.drasatia.alwayson.core.preferences.BasePrefsWrapper
import com.drasatia.alwayson.core.preferences.common.PreferenceType

object SettingsPreferences : BasePrefsWrapper(PreferenceType.SETTINGS) {

    var userName: String
        get() = getValue(USERNAME, "") as String
        set(value) = setValue(USERNAME, value)

    /**
     * Biometrics is off until true is stored.
     */
    var openBiometrics: Boolean
        get() = getValue(OPEN_BIOMETRICS, false) as Boolean
        set(value) = setValue(OPEN_BIOMETRICS, value)

    var baseUrl: String
        get() = getValue(BASE_URL, "https://services.provider.example") as String
        set(value) = setValue(BASE_URL, value)

    /**
     * With nothing stored, the default comes from the same host as baseUrl's default through the
     * BaseUrls getBaseApiUrl extension, so storing a new baseUrl leaves this value unchanged.
     */
    var apiUrl: String
        get() = getValue(BASE_API_URL, with(BaseUrls) { "https://services.provider.example".getBaseApiUrl() }) as String
        set(value) = setValue(BASE_API_URL, value)

    var language: String
        get() = getValue(LANGUAGE, "") as String
        set(value) = setValue(LANGUAGE, value)

    private const val USERNAME = "UserName"
    private const val OPEN_BIOMETRICS = "OpenBiometrics"
    private const val BASE_URL = "BaseUrl"
    private const val BASE_API_URL = "BaseApiUrl"
    private const val LANGUAGE = "Language"
}
