/*
 * Stores theme colors in a private SharedPreferences file, keeping each one as a decimal string.
 * Setters stage their writes on one shared editor, and nothing reaches the file until save() is
 * called. Getters always read the file and ignore the backing field, so a color that was set but
 * not yet saved still reads back as its earlier stored value. reset() likewise only stages
 * removals until save() runs.
 */
package com.pelsarix.sdk.themeengine.preferences

import android.content.Context
import android.content.SharedPreferences

class ThemeEngineColorPrefs(context: Context) {

    /**
     * The editor is created once and reused, so every setter and reset() add to the same pending
     * edit that save() applies.
     */
    private val editor: SharedPreferences.Editor by lazy {
        context.getSharedPreferences(COLOR_ENGINE_PREFS_NAME, Context.MODE_PRIVATE).edit()
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(COLOR_ENGINE_PREFS_NAME, Context.MODE_PRIVATE)
    }

    var colorPrimary: Int? = null
        get() = getColorOrNull(COLOR_ENGINE_KEY_COLOR_PRIMARY)
        set(value) {
            field = value
            // A null value is ignored instead of removing the key, so assigning null keeps the
            // stored color.
            value?.let {
                editor.putString(COLOR_ENGINE_KEY_COLOR_PRIMARY, it.toString())
            }
        }

    var colorAccent: Int? = null
        get() = getColorOrNull(COLOR_ENGINE_KEY_COLOR_ACCENT)
        set(value) {
            field = value
            value?.let {
                editor.putString(COLOR_ENGINE_KEY_COLOR_ACCENT, it.toString())
            }
        }

    var toolbarBackgroundColor: Int? = null
        get() = getColorOrNull(COLOR_ENGINE_KEY_COLOR_TOOLBAR_BACKGROUND)
        set(value) {
            field = value
            value?.let {
                editor.putString(COLOR_ENGINE_KEY_COLOR_TOOLBAR_BACKGROUND, it.toString())
            }
        }

    var toolbarTitleColor: Int? = null
        get() = getColorOrNull(COLOR_ENGINE_KEY_COLOR_TOOLBAR_TITLE)
        set(value) {
            field = value
            value?.let {
                editor.putString(COLOR_ENGINE_KEY_COLOR_TOOLBAR_TITLE, it.toString())
            }
        }

    var toolbarIconsColor: Int ? = null
        get() = getColorOrNull(COLOR_ENGINE_KEY_COLOR_TOOLBAR_ICONS)
        set(value) {
            field = value
            value?.let {
                editor.putString(COLOR_ENGINE_KEY_COLOR_TOOLBAR_ICONS, it.toString())
            }
        }

    fun save() {
        editor.apply()
    }

    fun reset() {
        editor.remove(COLOR_ENGINE_KEY_COLOR_PRIMARY)
                .remove(COLOR_ENGINE_KEY_COLOR_ACCENT)
                .remove(COLOR_ENGINE_KEY_COLOR_TOOLBAR_BACKGROUND)
                .remove(COLOR_ENGINE_KEY_COLOR_TOOLBAR_TITLE)
                .remove(COLOR_ENGINE_KEY_COLOR_TOOLBAR_ICONS)
    }

    private fun getColorOrNull(colorKey: String): Int? {
        // A missing key and a string that is not an integer both give null; for example, "255"
        // gives 255 and "abc" gives null.
        return preferences.getString(colorKey, null)?.toIntOrNull()
    }

}
