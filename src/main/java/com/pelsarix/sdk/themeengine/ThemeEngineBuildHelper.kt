/*
 * Carries the four optional configuration blocks that ThemeEngine.create runs, each a receiver
 * lambda on its preference group. A block left null means that group is reset and saved unchanged.
 */
package com.pelsarix.sdk.themeengine

import com.pelsarix.sdk.themeengine.preferences.ThemeEngineButtonPrefs
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineColorPrefs
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineFontPrefs
import com.pelsarix.sdk.themeengine.preferences.ThemeEngineSystemUiPrefs

class ThemeEngineBuildHelper(
    var colors: (ThemeEngineColorPrefs.() -> Unit)? = null,
    var systemUiColors: (ThemeEngineSystemUiPrefs.() -> Unit)? = null,
    var fonts: (ThemeEngineFontPrefs.() -> Unit)? = null,
    var buttons: (ThemeEngineButtonPrefs.() -> Unit)? = null
)
