/*
 * Pairs each chat payload kind with the lowercase string held in payloadType.
 */
package com.drasatia.alwayson.features.chatbot.presentation.data

enum class ChatPayloadType(val payloadType: String) {
    CHIPS("chips"),
    BUTTON("button")
}
