/*
 * Wraps the list of response message entities returned for one request.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowResponseEntity(
    val responseMessages: List<DialogFlowResponseMessageEntityList>
)
