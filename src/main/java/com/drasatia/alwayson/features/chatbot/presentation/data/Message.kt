/*
 * Holds one chat message: its text, attached actions, companion and loading flags, and send time.
 */
package com.drasatia.alwayson.features.chatbot.presentation.data

import java.time.ZonedDateTime

/**
 * sentAt defaults to the current time in the system zone at construction, and each instance gets
 * its own new actions list.
 */
data class Message(val text: String,
                   val messageActions: MutableList<MessageAction> = mutableListOf(),
                   val isCompanion: Boolean = false,
                   val isLoading: Boolean = false,
                   val sentAt: ZonedDateTime = ZonedDateTime.now())
