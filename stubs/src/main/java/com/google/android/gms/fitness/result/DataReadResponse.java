/*
 * Holds the status, data sets and buckets passed in, returning each unchanged.
 */
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;

import java.util.List;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). The answer to a history read.
 */
public final class DataReadResponse {

    private final Status status;
    private final List<DataSet> dataSets;
    private final List<Bucket> buckets;

    public DataReadResponse(Status status, List<DataSet> dataSets, List<Bucket> buckets) {
        this.status = status;
        this.dataSets = dataSets;
        this.buckets = buckets;
    }

    public Status getStatus() {
        return status;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public List<Bucket> getBuckets() {
        return buckets;
    }
}
