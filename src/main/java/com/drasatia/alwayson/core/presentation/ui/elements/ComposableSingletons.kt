/*
 * Keeps one composable lambda that draws a 24 dp square back-arrow icon, and returns that same
 * stored lambda through an internal property rather than building a new one on each call.
 */
package com.drasatia.alwayson.core.presentation.ui.elements

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R

object `ComposableSingletons$ToolbarKt` {
  // Disabled back-arrow icon used by the toolbar.
  private val lambda1: @Composable () -> Unit = {
    val modifier: Modifier = Modifier.width(24.dp)
      .aspectRatio(1.0f)
    Icon(
      painter = painterResource(R.drawable.arrow_left_disabled),
      contentDescription = "",
      modifier = modifier,
    )
  }

  /**
   * The getter only returns the private field, so every read gives back the same lambda instance.
   */
  internal val `lambda-1`: @Composable () -> Unit
      get() = lambda1
}
