/*
 * Wraps the ordered list of reply messages; the list itself is never null, though it may be empty.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowResponseMessageEntityList (
    val messages: List<DialogFlowResponseMessageEntity>
)
