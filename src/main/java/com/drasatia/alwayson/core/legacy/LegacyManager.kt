/*
 * Writes the display name and the selected language into the encrypted preferences store, and also
 * stores the display name through SecurePreferencesHelper.
 */
package com.drasatia.alwayson.core.legacy

import android.content.Context

import com.drasatia.alwayson.core.preferences.PreferencesManager
import com.drasatia.alwayson.core.preferences.common.PreferenceType
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences
import com.drasatia.alwayson.services.SecurePreferencesHelper

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class LegacyManager @Inject constructor(
    @param:ApplicationContext private val context: Context
) {

    fun storeDisplayNameInPreferences(displayName: String) {
        val securePreferencesHelper = SecurePreferencesHelper(context = context)
        securePreferencesHelper.storeUsername(displayName)
        val preferences =
            PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        // When getPreference returns null the editor is null and the write is skipped silently,
        // while the secure helper above has already stored the name.
        val editor = preferences?.edit()
        editor?.putString("display_name", displayName)
        editor?.apply()
    }

    fun saveLanguageSelectedIntoPrefs(langCode: String) {
        val preferences = PreferencesManager.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED)
        val editor = preferences?.edit()
        editor?.putString("languageSelected", langCode)
        // This is updated even if the preference store is unavailable, so the in-memory language
        // sent in the lcid header can differ from what is persisted.
        SettingsPreferences.language = langCode
        editor?.apply()
    }
}
