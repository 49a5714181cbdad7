/*
 * A daily activity record that holds steps, distance and calories burned as BigDecimal beside the
 * common record fields; its type is always Routine.
 */
package com.belnovel.mobile.record;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One day's activity summary; its activity ID is the day (yyyy-MM-dd), so a later summary of the
 * same day replaces it.
 */
public class Routine extends Record {

    private static final long serialVersionUID = 1L;

    @SerializedName("steps")
    private final BigDecimal steps;
    @SerializedName("distance")
    private final BigDecimal distance;
    @SerializedName("calories_burned")
    private final BigDecimal caloriesBurned;

    public Routine(String day, Date timestamp, String source, String sourcePeripheral,
                   BigDecimal steps, BigDecimal distance, BigDecimal caloriesBurned) {
        // The day is stored unchanged as the activity ID; the fitness parser forms it in the
        // device's time zone and the Samsung Health resolver in UTC, so the two can name different
        // days.
        super(RecordType.Routine, day, timestamp, source, sourcePeripheral);
        this.steps = steps;
        this.distance = distance;
        this.caloriesBurned = caloriesBurned;
    }

    public BigDecimal getSteps() {
        return steps;
    }

    public BigDecimal getDistance() {
        return distance;
    }

    public BigDecimal getCaloriesBurned() {
        return caloriesBurned;
    }
}
