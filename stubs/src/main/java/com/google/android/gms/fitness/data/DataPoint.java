package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). One reading over a time interval.
 */
public final class DataPoint {

    private final DataSource dataSource;
    private final Map<Field, Value> values = new HashMap<>();
    private long startNanos;
    private long endNanos;

    private DataPoint(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endNanos, TimeUnit.NANOSECONDS);
    }

    public long getTimestamp(TimeUnit unit) {
        return getEndTime(unit);
    }

    /**
     * A field the point does not carry reads as zero.
     */
    public Value getValue(Field field) {
        // Unlike Google Fit, which throws IllegalArgumentException for a field outside the point's
        // data type, this stub takes any field and stores the new zero value in the point.
        return values.computeIfAbsent(field, f -> new Value());
    }

    public static final class Builder {
        private final DataPoint point;

        private Builder(DataSource dataSource) {
            point = new DataPoint(dataSource);
        }

        public Builder setField(Field field, float value) {
            point.getValue(field).set(value);
            return this;
        }

        public Builder setField(Field field, Map<String, Float> values) {
            point.getValue(field).setKeyValues(values);
            return this;
        }

        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            point.startNanos = unit.toNanos(start);
            point.endNanos = unit.toNanos(end);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            return setTimeInterval(timestamp, timestamp, unit);
        }

        public DataPoint build() {
            return point;
        }
    }
}
