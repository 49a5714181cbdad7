package com.drasatia.alwayson.core.presentation.ui.elements.buttons

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a component on its own, in the light and the dark theme.
 */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
annotation class ComponentPreviews
