/*
 * Holds the language codes and LCIDs and maps the saved preference code back to a Language.
 */
package com.drasatia.alwayson.features.settings.domain.entities

import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences

const val LANGUAGE_CODE_EN = "en"
const val LANGUAGE_CODE_ES = "es"
const val LANGUAGE_CODE_ID_EN = "1033"
const val LANGUAGE_CODE_ID_ES = "2058"

val SUPPORTED_LANGUAGES: List<Language> = listOf(Language.ENGLISH, Language.SPANISH)

/**
 * Any saved value other than LANGUAGE_CODE_ES falls back to ENGLISH, so an unknown code never
 * throws.
 */
fun getSavedLanguage(): Language {
    return when (SettingsPreferences.language) {
        LANGUAGE_CODE_ES -> Language.SPANISH
        else -> Language.ENGLISH
    }
}
