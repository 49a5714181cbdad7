/*
 * Holds a progress bar's bounds, label and value, and turns the value into a 0–1 fraction.
 */
package com.drasatia.alwayson.composeviews.coaching.data

import kotlin.math.abs

data class CoachingProgramPlanActivityItemProgress(
    val minValue: Double,
    val maxValue: Double,
    val progressBarInfo: String,
    val currentProgress: Double = minValue
) {
    private val totalProgress: Double
        get() = abs(maxValue - minValue)

    /**
     * Clamped at both bounds. With min 1, max 30 and current 16, this gives 15 / 29 ≈ 0.52.
     */
    val currentProgressPercentage: Double
        get() = if (currentProgress >= maxValue) 1.0
        else if (currentProgress <= minValue) 0.0
        else (currentProgress - minValue) / totalProgress
}
