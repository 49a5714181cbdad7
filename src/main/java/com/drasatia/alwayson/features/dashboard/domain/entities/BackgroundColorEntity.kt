/*
 * Holds a color as separate red, green, blue and alpha integer components.
 */
package com.drasatia.alwayson.features.dashboard.domain.entities

data class BackgroundColorEntity(
    val red: Int,
    val green: Int,
    val blue: Int,
    val alpha: Int
)
