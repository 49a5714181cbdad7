/*
 * Tints an AppCompat radio button with the engine's accent color, and does nothing to the view
 * when the accent color is null.
 */
package com.pelsarix.sdk.themeengine.configurations

import androidx.appcompat.widget.AppCompatRadioButton
import com.pelsarix.sdk.themeengine.helpers.setTint

internal object ThemeEngineRadioButtonConfigurations :
    ThemeEngineConfigurations<AppCompatRadioButton>({
        val view = this.view
        themeEngine.colorAccent?.let { colorAccent ->
            view.setTint(colorAccent)
        }
    })
