/*
 * Lists chat contextualization actions, each with a fixed integer key.
 */
package com.drasatia.alwayson.pager_sdk.contextualization

enum class PagerChatContextualizationActionTaken(val key: Int) {
    CREATED(1),
    COMPLETED(2),
    DISMISSED(3),
    DELETED(4),
    EXPIRED(5)
}
