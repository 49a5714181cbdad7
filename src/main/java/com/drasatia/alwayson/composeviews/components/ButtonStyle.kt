/*
 * Groups the settings a button composable needs to draw a button: Material colors, shape, border,
 * elevation and padding, plus text and icon sizes and a text style.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontFamily

/**
 * enabled, textSize and fontFamily are var, so they can be changed on an existing instance without
 * calling copy.
 */
data class ButtonStyle(
    val modifier: Modifier,
    var enabled: Boolean = true,
    val colors: ButtonColors,
    val shape: Shape,
    val cornerRadius: Int = 0,
    val iconSize: Int = 0,
    val border: BorderStroke? = null,
    var textSize: Int = 12,
    var fontFamily: FontFamily = FontFamily.Default,
    val elevation: ButtonElevation? = null,
    val contentPadding: PaddingValues,
    val rippleColor: Color? = null,
    val textStyle: UITextStyle
)
