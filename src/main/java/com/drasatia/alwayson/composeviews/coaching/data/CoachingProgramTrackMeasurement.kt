/*
 * Mutable holder for one measurement's entered text and validity.
 */
package com.drasatia.alwayson.composeviews.coaching.data

data class CoachingProgramTrackMeasurement(
    val id: Int,
    var value: String,
    var valid: Boolean = false
)
