package com.google.android.gms.fitness.data;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). The summed data of one time span.
 */
public final class Bucket {

    private final long startMillis;
    private final long endMillis;
    private final List<DataSet> dataSets;

    public Bucket(long startMillis, long endMillis, List<DataSet> dataSets) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.dataSets = dataSets;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * The bucket's data of a type, or null if the request did not aggregate it.
     */
    public DataSet getDataSet(DataType dataType) {
        for (DataSet dataSet : dataSets) {
            if (dataSet.getDataType().equals(dataType)) {
                return dataSet;
            }
        }
        return null;
    }
}
