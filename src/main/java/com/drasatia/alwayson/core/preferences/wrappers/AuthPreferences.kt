/*
 * Stores an access token and a refresh token in the AUTH preference store through the base
 * wrapper's getValue/setValue. Both read as "" when nothing has been stored.
 */
package com.drasatia.alwayson.core.preferences.wrappers

import com.drasatia.alwayson.core.preferences.BasePrefsWrapper
import com.drasatia.alwayson.core.preferences.common.PreferenceType

object AuthPreferences : BasePrefsWrapper(PreferenceType.AUTH) {

    /**
     * These keys live in a different store from the Cognito keys, so same-named tokens there are
     * not shared.
     */
    private const val ACCESS_TOKEN = "AccessToken"
    private const val REFRESH_TOKEN = "RefreshToken"

    var accessToken: String
        get() {
            return getValue(ACCESS_TOKEN, "") as String
        }
        set(value) {
            setValue(ACCESS_TOKEN, value)
        }
    var refreshToken: String
        get() {
            return getValue(REFRESH_TOKEN, "") as String
        }
        set(value) {
            setValue(REFRESH_TOKEN, value)
        }
}
