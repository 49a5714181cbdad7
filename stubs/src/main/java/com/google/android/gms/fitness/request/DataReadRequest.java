package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). A history read: raw points of some
 * types, or buckets of a fixed length summing others.
 */
public final class DataReadRequest {

    private final long startMillis;
    private final long endMillis;
    private final List<DataType> readTypes;
    private final List<DataType> aggregateTypes;
    private final long bucketMillis;

    private DataReadRequest(Builder builder) {
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        readTypes = builder.readTypes;
        aggregateTypes = builder.aggregateTypes;
        bucketMillis = builder.bucketMillis;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    public List<DataType> getDataTypes() {
        return Collections.unmodifiableList(readTypes);
    }

    public List<DataType> getAggregatedDataTypes() {
        return Collections.unmodifiableList(aggregateTypes);
    }

    /**
     * Length of a bucket in milliseconds, 0 for a read of raw points.
     */
    public long getBucketDuration() {
        return bucketMillis;
    }

    public static final class Builder {
        private long startMillis;
        private long endMillis;
        private final List<DataType> readTypes = new ArrayList<>();
        private final List<DataType> aggregateTypes = new ArrayList<>();
        private long bucketMillis;

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            startMillis = unit.toMillis(start);
            endMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Google Fit lets this request reach its servers for data not kept on the device; here the
         * call changes nothing.
         */
        public Builder enableServerQueries() {
            return this;
        }

        public Builder read(DataType dataType) {
            readTypes.add(dataType);
            return this;
        }

        public Builder aggregate(DataType dataType) {
            aggregateTypes.add(dataType);
            return this;
        }

        public Builder aggregate(DataSource dataSource) {
            return aggregate(dataSource.getDataType());
        }

        public Builder bucketByTime(int duration, TimeUnit unit) {
            bucketMillis = unit.toMillis(duration);
            return this;
        }

        /**
         * Google Fit's build also throws when no type was asked for at all; here an empty request
         * builds.
         */
        public DataReadRequest build() {
            if (endMillis < startMillis) {
                throw new IllegalStateException("Invalid time range");
            }
            if (!aggregateTypes.isEmpty() && bucketMillis <= 0) {
                throw new IllegalStateException("Aggregation needs a bucket");
            }
            return new DataReadRequest(this);
        }
    }
}
