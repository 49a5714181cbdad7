/*
 * Structured reply content where only type is required; href, event, options and text may each be
 * null.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowResponsePayloadEntity (
    val href: String?,
    val event: String?,
    val options: List<String>?,
    val text: String?,
    val type: String
)
