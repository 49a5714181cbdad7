/*
 * Tints an AppCompat button's background with the engine's accent color, leaving the button
 * unchanged when no accent color is set.
 */
package com.pelsarix.sdk.themeengine.configurations

import androidx.appcompat.widget.AppCompatButton
import com.pelsarix.sdk.themeengine.helpers.setBackgroundTint

internal object ThemeEngineButtonConfigurations : ThemeEngineConfigurations<AppCompatButton>({
    val view = this.view
    themeEngine.colorAccent?.let { colorAccent ->
        view.setBackgroundTint(colorAccent)
    }
})
