/*
 * Counts the whole days from an ISO date string up to today's date.
 */
package com.drasatia.alwayson.engagement_stream.utility

import java.time.LocalDate
import java.time.temporal.ChronoUnit

class DateUtils {

    companion object {
        const val DEFAULT_NUMBER_OF_DAYS: Long = 0
        const val INTERVAL_NUMBER_OF_DAYS: Long = 8
    }

    /**
     * LocalDate.parse expects yyyy-MM-dd and throws on other formats; a date two days ago returns
     * 2, a future date returns a negative count, and an empty string returns 0.
     */
    fun getDaysBetween(date: String): Long {
        return if (date.isNotEmpty()) {
            val startDate = LocalDate.parse(date)
            val endDate = LocalDate.now()
            ChronoUnit.DAYS.between(startDate, endDate)
        } else {
            DEFAULT_NUMBER_OF_DAYS
        }
    }
}
