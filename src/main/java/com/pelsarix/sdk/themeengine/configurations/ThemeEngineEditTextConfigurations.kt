/*
 * Applies the engine's accent color to an AppCompat edit text's background, its selection
 * highlight and its cursor.
 */
package com.pelsarix.sdk.themeengine.configurations

import androidx.appcompat.widget.AppCompatEditText
import com.pelsarix.sdk.themeengine.helpers.tintBackground
import com.pelsarix.sdk.themeengine.helpers.tintCursor
import com.pelsarix.sdk.themeengine.helpers.tintHighlightColor

internal object ThemeEngineEditTextConfigurations : ThemeEngineConfigurations<AppCompatEditText>({
    val view = this.view
    /**
     * With no accent color set, all three tints are skipped and the view keeps its current colors.
     */
    themeEngine.colorAccent?.let { colorAccent ->
        view.tintBackground(colorAccent)
        view.tintHighlightColor(colorAccent)
        view.tintCursor(colorAccent)
    }
})
