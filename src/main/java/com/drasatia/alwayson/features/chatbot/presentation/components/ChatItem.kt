/*
 * Draws the chat bubbles of a conversation screen: a right-aligned bubble for the user's own
 * messages, a left-aligned bubble with an avatar and action buttons for the companion's replies,
 * and a loading bubble shaped like the companion's. A companion action either hands its event to
 * the action's sendEvent callback or opens its href through the UriHandler passed in. Link opening
 * goes through tryOpenUri, which may retry with an https prefix, and ends in a Toast if the link
 * still fails. The previews at the end build sample Message values to render each bubble.
 */
package com.drasatia.alwayson.features.chatbot.presentation.components

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.blackTextColor
import com.drasatia.alwayson.composeviews.resources.chatItemBackgroundReceiver
import com.drasatia.alwayson.composeviews.resources.chatItemBackgroundSender
import com.drasatia.alwayson.core.presentation.ui.elements.buttons.PrimaryButton
import com.drasatia.alwayson.core.presentation.ui.elements.buttons.SecondaryButton
import com.drasatia.alwayson.features.chatbot.presentation.data.Message
import com.drasatia.alwayson.features.chatbot.presentation.data.MessageAction

import java.time.format.DateTimeFormatter

/**
 * Shows only the message text and its time; any messageActions on the message are ignored here.
 */
@Composable
fun ChatItemUser(
    message: Message
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        // The float corners are pixels in the order topStart, topEnd, bottomEnd, bottomStart, so
        // the one sharper corner is bottom-end, on the side the bubble is aligned to.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(48f, 48f, 16f, 48f))
                .align(Alignment.End)
                .background(chatItemBackgroundSender)
                .padding(16.dp)
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column {
                Text(
                    text = message.text,
                    color = Color.White,
                    fontSize = 16.sp
                )

                // The time shown is when the message was sent. "hh:mm a" is a 12-hour clock, so
                // 14:05 shows as "02:05 PM".
                val time = message.sentAt.format(DateTimeFormatter.ofPattern("hh:mm a"))
                Text(
                    text = time,
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 3.dp),
                    color = Color.White,
                    fontSize = 11.sp
                )
            }
        }
    }
}

@Composable
fun ChatItemCompanion(
    message: Message,
    handler: UriHandler
) {
    // The context is used only to show the Toast when a link cannot be opened.
    val context = LocalContext.current
    Row(
        Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        // Bottom alignment keeps the avatar level with the lower edge of the bubble column, and
        // Color.Unspecified draws the drawable in its own colours instead of the default content
        // tint.
        Icon(
            painter = painterResource(id = R.drawable.avatar_care_delivery),
            contentDescription = "send icon",
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(end = 6.dp, bottom = 15.dp),
            tint = Color.Unspecified
        )

        Column() {
            // Mirrors the user bubble: here the sharp corner is bottom-start, next to the avatar.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(48f, 48f, 48f, 16f))
                    .background(chatItemBackgroundReceiver)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Column() {
                    // As with the user bubble, this is the time the message was sent. It is read
                    // before the text and buttons but only displayed after them.
                    val time = message.sentAt.format(DateTimeFormatter.ofPattern("hh:mm a"))
                    Text(
                        text = message.text,
                        color = blackTextColor,
                        fontSize = 16.sp
                    )
                    // One full-width, 48dp-high button per action, in list order; an empty list
                    // leaves just the text and the time.
                    for (action in message.messageActions) {

                        // The match ignores case and may fall anywhere in the event, so an event
                        // like "Start_TROUBLESHOOTING" gets the secondary style; a null event
                        // always falls through to the primary button.
                        if (action.event != null && action.event.contains("troubleshooting", true)) {
                            // The click lambda is remembered with the action as its key, so the
                            // same instance is reused across recompositions until a different
                            // action is passed in.
                            SecondaryButton(
                                action.text,
                                onClick = remember(
                                    key1 = action,
                                    calculation = {
                                        {
                                            action.sendEvent(
                                                action.event,
                                                action.text
                                            )
                                        }
                                    }),
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .height(48.dp)
                                    .padding(top = 8.dp)
                            )
                        } else {
                            // Event takes priority over href: an action with both only sends the
                            // event, and one with neither does nothing on click. An empty event
                            // string is still non-null, so it is sent rather than opening the
                            // link.
                            PrimaryButton(
                                label = action.text,
                                onClick = {
                                    if (action.event != null) {
                                        action.sendEvent(action.event, action.text)
                                    } else if (action.href != null) {
                                        // tryOpenUri rethrows once its own retry has failed, so
                                        // the catch here is what turns any failure into the short
                                        // Toast.
                                        try {
                                            tryOpenUri(handler, action.href)
                                        } catch (t: Throwable) {
                                            Toast.makeText(context, "Unable to open link", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .height(48.dp)
                                    .padding(top = 8.dp)
                            )
                        }
                    }
                    Text(
                        modifier = Modifier
                            .align(Alignment.End)
                            .padding(top = 4.dp),
                        text = time,
                        color = blackTextColor,
                        fontSize = 11.sp
                    )
                }
            }


            // The label sits below the coloured Box, outside its background and clipping.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = "Wellness Companion",
                color = blackTextColor,
                fontSize = 14.sp
            )
        }
    }
}

// Retries once with an "https://" prefix when the handler rejects the raw link.
private fun tryOpenUri(handler: UriHandler, s: String) {
    try {
        handler.openUri(s)
    } catch (t: Throwable) {
        if (!s.contains("https://")) {
            tryOpenUri(handler, "https://$s")
        } else {
            throw t
        }
    }
}

/**
 * Uses the same avatar, bubble shape and label as ChatItemCompanion, with LoadingAnimation in
 * place of the text, buttons and time.
 */
@Composable
fun ChatItemSenderLoading() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.avatar_care_delivery),
            contentDescription = "send icon",
            modifier = Modifier
                .align(Alignment.Bottom)
                .padding(end = 6.dp, bottom = 15.dp),
            tint = Color.Unspecified
        )
        Column() {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(48f, 48f, 48f, 16f))
                    .background(chatItemBackgroundReceiver)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Row(modifier = Modifier) {
                    LoadingAnimation()
                }
            }
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = "Wellness Companion",
                color = blackTextColor,
                fontSize = 14.sp
            )
        }
    }
}

@Preview
@Composable
fun ChatItemSenderPreview(){
    // The sample action has an empty, non-null event that does not contain "troubleshooting", so
    // it renders as a PrimaryButton whose click calls the trailing lambda, which ignores both
    // arguments.
    ChatItemCompanion(
        message = Message(
            text = "Welcome back! It\'s wonderful to connect with you "
                    + "again. How can I be of service today? Please don\'t hesitate "
                    + "to share any concerns or questions you may have.",
            messageActions = mutableListOf(
                MessageAction(
                    text = "Open HA",
                    event = "",
                    href = ""
                ) { _, _ -> }
            )
        ), handler = LocalUriHandler.current
    )
}
@Preview
@Composable
fun ChatItemSenderLoadingPreview(){
    ChatItemSenderLoading()
}
@Preview
@Composable
fun ChatItemReceiverPreview(){
    // Only the text is given, so sentAt and the action list come from Message's own defaults, and
    // the time line is formatted from that default.
    ChatItemUser(message = Message(text = "I want to do a health Assesment."))
}
