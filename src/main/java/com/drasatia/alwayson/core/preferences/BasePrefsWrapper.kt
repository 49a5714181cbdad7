/*
 * Binds one preference store, chosen by type, and reads or writes typed values in it through
 * PreferencesManager.
 */
package com.drasatia.alwayson.core.preferences

import com.drasatia.alwayson.core.preferences.common.PreferenceType

open class BasePrefsWrapper(private val prefs: PreferenceType) {
    /**
     * The runtime type of defaultValue picks the getter. Unsupported types and unregistered stores
     * both return defaultValue, so getValue("x", 2.0) returns 2.0.
     */
    fun getValue(name: String, defaultValue: Any): Any = PreferencesManager.getPreference(prefs)?.let {
        when (defaultValue) {
            is String -> it.getString(name, defaultValue)
            is Boolean -> it.getBoolean(name, defaultValue)
            is Int -> it.getInt(name, defaultValue)
            is Float -> it.getFloat(name, defaultValue)
            is Long -> it.getLong(name, defaultValue)
            else -> null
        }
    } ?: defaultValue

    fun setValue(name: String, value: Any) {
        PreferencesManager.setValue(prefs, name, value)
    }
}
