/*
 * Renders a chat input area: a thin divider above a text field whose trailing send button and
 * keyboard Done action both pass the typed text to the caller's callback. The text lives in state
 * remembered inside the composable, so it survives recomposition. A successful send resets it to
 * empty. Empty text is never sent, and it also disables the send button.
 */
package com.drasatia.alwayson.features.chatbot.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.chatItemDisabledColor
import com.drasatia.alwayson.composeviews.resources.chatItemEnabledColor
import com.drasatia.alwayson.composeviews.resources.grayTextColor

@Composable
fun ChatBox(modifier: Modifier, onSendChatClickListener: (String) -> Unit) {

    // Shared by the send button and the Done action so that both paths follow one rule: empty text
    // is ignored, and otherwise the callback gets the text before the field is cleared. For
    // example, typing "hi" and pressing Done sends "hi" and leaves an empty field.
    fun sendChat(onSendChatClickListener: (String) -> Unit, textFieldValue: MutableState<TextFieldValue>) {
        if (textFieldValue.value.text.isNotEmpty()) {
            onSendChatClickListener(textFieldValue.value.text)
            // Replacing the whole TextFieldValue also resets the selection along with the text.
            textFieldValue.value = TextFieldValue("")
        }
    }

    // This state is local to ChatBox, so a caller cannot read or preset the text; it only receives
    // the text through the callback.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Box(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = AlwaysOnColors.N300)
            )
            // Every edit writes to textFieldValue, and the button's enabled flag reads that same
            // state, so the button switches on and off as the field gains or loses text.
            TextField(
                value = textFieldValue.value,
                onValueChange = { textFieldValue.value = it },
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = {
                    IconButton(
                        onClick = {
                            sendChat(onSendChatClickListener, textFieldValue)
                        },
                        enabled = textFieldValue.value.text.isNotEmpty(),
                        content = ChatBoxContent.sendIcon
                    )
                },
                keyboardActions = KeyboardActions(
                    onDone = { sendChat(onSendChatClickListener, textFieldValue) }
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                placeholder = ChatBoxContent.placeholderText,
                singleLine = false,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = grayTextColor,
                    backgroundColor = Color.Transparent,
                    trailingIconColor = chatItemEnabledColor,
                    disabledTrailingIconColor = chatItemDisabledColor
                ),
            )
        }
    }
}

/**
 * The preview passes a no-op callback, so a send here only clears the field.
 */
@Composable
@Preview
fun ChatBoxPreview() = ChatBox(modifier = Modifier) {}
