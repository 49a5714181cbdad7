/*
 * Pairs an icon key with a description; only the description can change after construction.
 */
package com.drasatia.alwayson.features.dashboard.domain.entities

data class IconEntity(
    val key: String,
    var description: String
)
