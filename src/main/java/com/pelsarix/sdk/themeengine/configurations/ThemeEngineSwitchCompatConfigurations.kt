/*
 * Tints an AppCompat switch with the engine's accent color; with no accent color the switch keeps
 * its current look.
 */
package com.pelsarix.sdk.themeengine.configurations

import androidx.appcompat.widget.SwitchCompat
import com.pelsarix.sdk.themeengine.helpers.setTint

internal object ThemeEngineSwitchCompatConfigurations : ThemeEngineConfigurations<SwitchCompat>({
    val view = this.view
    themeEngine.colorAccent?.let { colorAccent ->
        view.setTint(colorAccent)
    }
})
