/*
 * Exposes typed properties over the ALWAYS_ON_ENCRYPTED preference group, each tied to one key and
 * default and read or written through BasePrefsWrapper's getValue and setValue.
 */
package com.drasatia.alwayson.core.preferences.wrappers

import com.drasatia.alwayson.core.preferences.BasePrefsWrapper
import com.drasatia.alwayson.core.preferences.common.AppState
import com.drasatia.alwayson.core.preferences.common.PreferenceType

object AlwaysOnPreferences : BasePrefsWrapper(PreferenceType.ALWAYS_ON_ENCRYPTED) {

    private const val APP_STATE = "app_state"

    private const val PIN_CREATED = "pinCreated"
    private const val IS_PRE_INTRO_SCREENS_SHOWN = "is_pre_intro_screens_shown"
    /**
     * Public, unlike the other keys, so code outside this object can refer to it.
     */
    const val IS_MIGRATION_PERFORMED = "isMigrationPerformed"

    private const val COACHING_ENABLED = "coachingEnabled"

    /**
     * Holds an AppState id; reads as -1, the APP_INVALID_STATE id, when nothing has been stored.
     */
    var appState: Int
        get() = getValue(APP_STATE, AppState.APP_INVALID_STATE.id) as Int
        set(value) = setValue(APP_STATE, value)

    var pinCreated: Boolean
        get() = getValue(PIN_CREATED, false) as Boolean
        set(value) = setValue(PIN_CREATED, value)

    var preIntroScreens: Boolean
        get() = getValue(IS_PRE_INTRO_SCREENS_SHOWN, false) as Boolean
        set(value) = setValue(IS_PRE_INTRO_SCREENS_SHOWN, value)

    /**
     * Read-only here, as is migrationPerformed: this object never writes either key.
     */
    val coachEnabled: Boolean
        get() = getValue(COACHING_ENABLED, false) as Boolean

    val migrationPerformed: Boolean
        get() = getValue(IS_MIGRATION_PERFORMED, false) as Boolean
}
