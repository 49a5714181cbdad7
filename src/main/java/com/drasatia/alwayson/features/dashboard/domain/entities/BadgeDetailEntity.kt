/*
 * Plain value holder for one badge's id, name, description, URL and class.
 */
package com.drasatia.alwayson.features.dashboard.domain.entities

data class BadgeDetailEntity(
    val badgeId: Int,
    val name: String,
    val description: String,
    val badgeUrl: String,
    val badgeClass: String
)
