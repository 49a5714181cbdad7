/*
 * Does no widget-specific theming for text views, so only the engine's decorators change them.
 */
package com.pelsarix.sdk.themeengine.configurations

import androidx.appcompat.widget.AppCompatTextView

internal object ThemeEngineTextviewConfigurations : ThemeEngineConfigurations<AppCompatTextView>({})
