/*
 * Tints a platform progress bar with the engine's accent color when one is set; otherwise it is
 * left unchanged.
 */
package com.pelsarix.sdk.themeengine.configurations

import android.widget.ProgressBar
import com.pelsarix.sdk.themeengine.helpers.setTint

internal object ThemeEngineProgressBarConfigurations : ThemeEngineConfigurations<ProgressBar>({
    val view = this.view
    themeEngine.colorAccent?.let { colorAccent ->
        view.setTint(colorAccent)
    }
})
