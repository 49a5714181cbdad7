/*
 * Keeps two composable lambdas as stored values so a chat input can take them as slot content: one
 * shows the localized placeholder, the other the send icon.
 */
package com.drasatia.alwayson.features.chatbot.presentation.components

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.drasatia.alwayson.R

// Shared composable content for the chat input: placeholder text and send icon
internal object ChatBoxContent {
  val placeholderText: @Composable () -> Unit = {
    Text(stringResource(R.string.txt_chat_message_placeholder))
  }

  /**
   * The content description is a fixed literal, not a string resource.
   */
  val sendIcon: @Composable () -> Unit = {
    Icon(ImageVector.vectorResource(R.drawable.paperplane_fill), "send icon")
  }
}
