/*
 * Results come straight from the in-memory readings that HealthDataStore.insert stored, and the
 * filter runs on the calling thread.
 */
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the Samsung Health Data SDK (not served): reads the stored readings of a type that
 * pass a filter. Reading needs the type's read permission.
 */
public class HealthDataResolver {

    /**
     * This stub ignores both the store and the handler. The real resolver uses the handler as the
     * thread on which result listeners are called.
     */
    public HealthDataResolver(HealthDataStore store, Handler handler) {
    }

    public HealthResultHolder<ReadResult> read(ReadRequest request) {
        if (!HealthDataStore.GRANTED.contains(request.dataType)) {
            throw new SecurityException("No read permission for " + request.dataType);
        }
        List<HealthData> found = new ArrayList<>();
        for (HealthData data : HealthDataStore.DATA.getOrDefault(request.dataType, Collections.emptyList())) {
            if (request.filter == null || request.filter.test(data)) {
                found.add(data);
            }
        }
        return new HealthResultHolder<>(new ReadResult(found));
    }

    /**
     * A condition on the readings' properties.
     */
    public static class Filter {
        private final Predicate<HealthData> predicate;

        private Filter(Predicate<HealthData> predicate) {
            this.predicate = predicate;
        }

        boolean test(HealthData data) {
            return predicate.test(data);
        }

        public static Filter eq(String property, Object value) {
            return new Filter(data -> value != null && value.toString().equals(data.getString(property)));
        }

        public static Filter greaterThanEquals(String property, Long value) {
            return new Filter(data -> data.get(property) != null && data.getLong(property) >= value);
        }

        public static Filter lessThanEquals(String property, Long value) {
            return new Filter(data -> data.get(property) != null && data.getLong(property) <= value);
        }

        public static Filter and(Filter first, Filter... others) {
            Predicate<HealthData> all = first.predicate;
            for (Filter other : others) {
                all = all.and(other.predicate);
            }
            return new Filter(all);
        }

        public static Filter or(Filter first, Filter... others) {
            Predicate<HealthData> any = first.predicate;
            for (Filter other : others) {
                any = any.or(other.predicate);
            }
            return new Filter(any);
        }
    }

    public static class ReadRequest {
        private final String dataType;
        private final Filter filter;

        private ReadRequest(String dataType, Filter filter) {
            this.dataType = dataType;
            this.filter = filter;
        }

        public static class Builder {
            private String dataType;
            private Filter filter;

            public Builder setDataType(String dataType) {
                this.dataType = dataType;
                return this;
            }

            public Builder setFilter(Filter filter) {
                this.filter = filter;
                return this;
            }

            public ReadRequest build() {
                if (dataType == null) {
                    throw new IllegalArgumentException("No data type");
                }
                return new ReadRequest(dataType, filter);
            }
        }
    }

    public static class ReadResult extends HealthResultHolder.BaseResult implements Iterable<HealthData> {
        private final List<HealthData> data;

        ReadResult(List<HealthData> data) {
            this.data = data;
        }

        public int getCount() {
            return data.size();
        }

        @Override
        public Iterator<HealthData> iterator() {
            return data.iterator();
        }

        /**
         * This stub does nothing here. The real read result holds a cursor that close releases, so
         * it must be closed after use.
         */
        public void close() {
        }
    }
}
