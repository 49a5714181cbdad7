/*
 * Applies the engine's accent color to a Material text input field's background wrapper, its
 * selection highlight and its cursor.
 */
package com.pelsarix.sdk.themeengine.configurations

import com.google.android.material.textfield.TextInputEditText
import com.pelsarix.sdk.themeengine.helpers.tintBackgroundWrapper
import com.pelsarix.sdk.themeengine.helpers.tintCursor
import com.pelsarix.sdk.themeengine.helpers.tintHighlightColor

internal object ThemeEngineTextInputEditTextConfigurations :
    ThemeEngineConfigurations<TextInputEditText>({
        val view = this.view
        themeEngine.colorAccent?.let { colorAccent ->
            view.tintBackgroundWrapper(colorAccent)
            view.tintHighlightColor(colorAccent)
            view.tintCursor(colorAccent)
        }
    })
