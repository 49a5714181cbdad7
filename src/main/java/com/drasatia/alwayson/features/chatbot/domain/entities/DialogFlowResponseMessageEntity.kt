/*
 * Holds one chatbot reply message; either the text or the structured payload may be null.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowResponseMessageEntity (
    val text: String?,
    val payload: DialogFlowResponsePayloadEntity?
)
