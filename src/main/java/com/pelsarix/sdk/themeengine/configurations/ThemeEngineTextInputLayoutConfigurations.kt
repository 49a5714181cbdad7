/*
 * Tints a Material text input layout with the engine's accent color, leaving it unchanged when no
 * accent color is set.
 */
package com.pelsarix.sdk.themeengine.configurations

import com.google.android.material.textfield.TextInputLayout
import com.pelsarix.sdk.themeengine.helpers.tint

internal object ThemeEngineTextInputLayoutConfigurations :
    ThemeEngineConfigurations<TextInputLayout>({
        val view = this.view
        themeEngine.colorAccent?.let { colorAccent ->
            view.tint(colorAccent)
        }
    })
