/*
 * Recolors an AlertDialog's three buttons with the theme engine's accent color, but only when
 * theming is enabled and an accent is set.
 */
@file:JvmName("AlertDialogUtils")

package com.pelsarix.sdk

import androidx.appcompat.app.AlertDialog
import com.pelsarix.sdk.themeengine.ThemeEngine

internal fun AlertDialog.applyTheme() {
  if (ThemeEngine.get().enabled) {
    ThemeEngine.get().colorAccent?.toInt()?.let {
      getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(it)
      getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(it)
      getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(it)
    }
  }
}
