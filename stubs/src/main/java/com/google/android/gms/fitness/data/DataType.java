package com.google.android.gms.fitness.data;

import java.io.Serializable;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). A kind of fitness data, named as
 * Google Fit names it; the summable kinds aggregate into themselves.
 */
public final class DataType implements Serializable {

    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", true);
    public static final DataType TYPE_DISTANCE_DELTA = new DataType("com.google.distance.delta", true);
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm", true);
    public static final DataType TYPE_MOVE_MINUTES = new DataType("com.google.active_minutes", true);
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended", true);
    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight", false);
    public static final DataType TYPE_NUTRITION = new DataType("com.google.nutrition", false);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;

    private final String name;
    private final boolean summable;

    private DataType(String name, boolean summable) {
        this.name = name;
        this.summable = summable;
    }

    public String getName() {
        return name;
    }

    /**
     * The type its buckets hold, or null for readings that are not summed.
     */
    public DataType getAggregateType() {
        return summable ? this : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataType && ((DataType) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
