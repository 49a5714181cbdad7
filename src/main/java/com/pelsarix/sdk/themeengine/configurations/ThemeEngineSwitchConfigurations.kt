/*
 * Tints a platform switch with the engine's accent color, skipping the tint when no accent color
 * is set.
 */
package com.pelsarix.sdk.themeengine.configurations

import android.widget.Switch
import com.pelsarix.sdk.themeengine.helpers.setTint

internal object ThemeEngineSwitchConfigurations : ThemeEngineConfigurations<Switch>({
    val view = this.view
    themeEngine.colorAccent?.let { colorAccent ->
        view.setTint(colorAccent)
    }
})
