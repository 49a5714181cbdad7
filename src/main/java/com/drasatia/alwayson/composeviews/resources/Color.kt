/*
 * Fixed color constants for the compose views, each built from a 32-bit ARGB literal.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.ui.graphics.Color

val Purple200 = Color(0xFFBB86FC)
/**
 * Holds the same value as grayLight, so it renders identically to it despite its name.
 */
val Purple500 = Color(0xFFE5ECF3)
val Purple700 = Color(0xFF3700B3)
val Teal200 = Color(0xFF03DAC5)

/**
 * bottomBackground, toolbarContent and colorBorder_00528A share one value, but changing one does
 * not change the others.
 */
val bottomBackground =Color(0xFF00528A)
val whitContent = Color(0xFFFFFFFF)
val textContent =Color(0xFF525252)
val titleContent =Color(0xFF141414)
val titleBlueContent = Color(0xFF087D91)
val colorSection_343434 = Color(0xFF343434)
val toolbarContent =Color(0xFF00528A)
val toolbarTint =Color(0xFF185EB2)
/**
 * Same value as colorSwitch_004987.
 */
val linkContent =Color(0xFF004987)
val border =Color(0xFFADADAD)
val colorBorder_0CC0DE= Color(0xFF0CC0DE)
val earnBackground =Color(0xFFE8EEEB)
val earnContent=Color(0xFF215E39)
val colorError_B01F58=Color(0xFFB01F58)
val colorTextDefault_656565= Color(0xFF656565)
val colorBorder_00528A= Color(0xFF00528A)
val colorSwitch_004987=Color(0xFF004987)
val colorNotificationBackground= Color(0xFFD1EBEE)
/**
 * Same value as chatItemEnabledColor.
 */
val chatItemBackgroundSender= Color(0xFF0D47A1)
val chatItemBackgroundReceiver= Color(0xFFE1E1E1)
val chatItemDisabledColor= Color(0xFFB3B3B3)
val chatItemEnabledColor= Color(0xFF0D47A1)
val grayTextColor= Color(0xFF6E6E6E)
val blackTextColor= Color(0xFF121212)
val grayLight= Color(0xFFE5ECF3)
