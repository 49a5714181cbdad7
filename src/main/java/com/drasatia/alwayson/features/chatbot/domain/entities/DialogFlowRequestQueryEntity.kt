/*
 * Holds the text, event name and language code of one query.
 */
package com.drasatia.alwayson.features.chatbot.domain.entities

data class DialogFlowRequestQueryEntity(
    val queryText: String,
    val event: String,
    val languageCode: String
)
