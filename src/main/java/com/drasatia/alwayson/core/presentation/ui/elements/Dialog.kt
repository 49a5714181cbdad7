/*
 * Wraps the Material AlertDialog so callers pass plain strings and click handlers. The private
 * helpers decide, slot by slot, whether anything is drawn. The message, or a button, is left out
 * when its text is null or empty.
 */
package com.drasatia.alwayson.core.presentation.ui.elements

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
fun Dialog(
  dismissDialog: () -> Unit,
  title: String,
  message: String? = null,
  confirmText: String? = null,
  confirm: () -> Unit = {},
  dismissText: String? = null,
  dismiss: () -> Unit = {},
) {
  // Tapping outside the dialog or pressing back calls dismissDialog rather than dismiss, so a
  // button's own handler does not run on that path.
  AlertDialog(
    onDismissRequest = dismissDialog,
    confirmButton = { DialogButton(confirmText, confirm) },
    dismissButton = { DialogButton(dismissText, dismiss) },
    title = { TitleText(title) },
    text = { MessageText(message) },
  )
}

@Composable
private fun TitleText(title: String) {
  Text(title)
}

@Composable
private fun MessageText(message: String?) {
  if (!message.isNullOrEmpty()) {
    Text(message)
  }
}

@Composable
private fun DialogButton(text: String?, onClick: () -> Unit) {
  if (!text.isNullOrEmpty()) {
    TextButton(onClick = onClick) {
      Text(text)
    }
  }
}
