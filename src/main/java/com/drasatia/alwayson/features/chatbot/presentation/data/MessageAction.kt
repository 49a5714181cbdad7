/*
 * One action on a chat message: its label, an optional href or event, and a callback taking event
 * and text.
 */
package com.drasatia.alwayson.features.chatbot.presentation.data

data class MessageAction(val text: String,
                         val href: String?,
                         val event: String?,
                         val sendEvent: (event: String, text: String) -> Unit)
