package com.drasatia.alwayson.pushnotifications.ui

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview of a Material component alone, on a white background.
 */
@Preview(name = "Material", showBackground = true, backgroundColor = 0xFFFFFFFF)
annotation class PreviewMaterialOnly
