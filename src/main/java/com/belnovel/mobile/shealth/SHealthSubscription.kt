package com.belnovel.mobile.shealth

import com.samsung.android.sdk.healthdata.HealthConstants

/**
 * The Samsung Health data types the SDK reads, each with the permission keys it needs.
 */
enum class SHealthSubscription(private vararg val dataTypes: String) {
    STEPS(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE),
    EXERCISE(HealthConstants.Exercise.HEALTH_DATA_TYPE),
    NUTRITION(HealthConstants.Nutrition.HEALTH_DATA_TYPE),
    SLEEP(HealthConstants.SleepStage.HEALTH_DATA_TYPE, HealthConstants.Sleep.HEALTH_DATA_TYPE),
    WATER(HealthConstants.WaterIntake.HEALTH_DATA_TYPE);

    fun permissionKeyStrings(): List<String> = dataTypes.toList()

    /**
     * Groups of data types pulled together for history.
     */
    enum class SHealthHistoricalSet(val dataTypes: List<String>) {
        ROUTINE(listOf(HealthConstants.StepDailyTrend.HEALTH_DATA_TYPE)),
        FITNESS(listOf(HealthConstants.Exercise.HEALTH_DATA_TYPE)),
        NUTRITION(listOf(HealthConstants.Nutrition.HEALTH_DATA_TYPE)),
        SLEEP(listOf(HealthConstants.Sleep.HEALTH_DATA_TYPE))
    }
}
