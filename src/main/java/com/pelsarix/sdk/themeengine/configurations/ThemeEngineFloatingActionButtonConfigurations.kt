/*
 * Tints a Material floating action button with the engine's accent color.
 */
package com.pelsarix.sdk.themeengine.configurations

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelsarix.sdk.themeengine.helpers.tint

internal object ThemeEngineFloatingActionButtonConfigurations :
    ThemeEngineConfigurations<FloatingActionButton>({
        val view = this.view
        /**
         * A null accent color skips the tint, so the button keeps its current colors.
         */
        themeEngine.colorAccent?.let { colorAccent ->
            view.tint(colorAccent)
        }
    })
