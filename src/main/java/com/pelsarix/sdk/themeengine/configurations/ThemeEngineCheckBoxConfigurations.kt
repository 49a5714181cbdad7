/*
 * Tints an AppCompat check box with the engine's accent color; a null accent color skips the tint,
 * but decorators still run.
 */
package com.pelsarix.sdk.themeengine.configurations

import androidx.appcompat.widget.AppCompatCheckBox
import com.pelsarix.sdk.themeengine.helpers.setTint

internal object ThemeEngineCheckBoxConfigurations : ThemeEngineConfigurations<AppCompatCheckBox>({
    val view = this.view
    themeEngine.colorAccent?.let { colorAccent ->
        view.setTint(colorAccent)
    }
})
