/*
 * All history and listeners live in static memory for the process, shared by every client and lost
 * when it ends, where the library stores history with Google.
 */
package com.google.android.gms.fitness;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.DataUpdateNotification;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). Google Fit's history lives on the device
 * and Google's servers, so the stand-in keeps it here in memory: data sets inserted (by the launcher) are
 * read back as raw points or summed buckets, and an insert tells the update listeners registered
 * for its type through their pending intents.
 */
public final class HistoryClient {

    static final List<DataPoint> POINTS = new CopyOnWriteArrayList<>();
    static final Map<DataType, PendingIntent> LISTENERS = new ConcurrentHashMap<>();
    private static final Field[] SUMMED = {Field.FIELD_STEPS, Field.FIELD_DISTANCE, Field.FIELD_CALORIES, Field.FIELD_DURATION};

    private final Context context;

    HistoryClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> insertData(DataSet dataSet) {
        if (dataSet.getDataPoints().isEmpty()) {
            return Tasks.forResult(null);
        }
        POINTS.addAll(dataSet.getDataPoints());
        PendingIntent listener = LISTENERS.get(dataSet.getDataType());
        if (listener != null) {
            long start = Long.MAX_VALUE;
            long end = Long.MIN_VALUE;
            for (DataPoint point : dataSet.getDataPoints()) {
                start = Math.min(start, point.getStartTime(TimeUnit.MILLISECONDS));
                end = Math.max(end, point.getEndTime(TimeUnit.MILLISECONDS));
            }
            DataSource source = dataSet.getDataPoints().get(0).getDataSource();
            try {
                listener.send(context, 0, new DataUpdateNotification(source, DataUpdateNotification.OPERATION_INSERT, start, end).addTo(new Intent()));
            } catch (PendingIntent.CanceledException e) {
                LISTENERS.remove(dataSet.getDataType());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> registerDataUpdateListener(DataUpdateListenerRegistrationRequest request) {
        // Keeps one intent per type, so registering again for a type replaces the earlier one,
        // whereas the library can hold several.
        LISTENERS.put(request.getDataType(), request.getIntent());
        return Tasks.forResult(null);
    }

    public Task<Void> unregisterDataUpdateListener(PendingIntent pendingIntent) {
        LISTENERS.values().remove(pendingIntent);
        return Tasks.forResult(null);
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        long from = request.getStartTime(TimeUnit.MILLISECONDS);
        long to = request.getEndTime(TimeUnit.MILLISECONDS);
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : request.getDataTypes()) {
            dataSets.add(dataSet(type, points(type, from, to)));
        }
        List<Bucket> buckets = new ArrayList<>();
        long length = request.getBucketDuration();
        for (long start = from; length > 0 && start < to; start += length) {
            long end = Math.min(start + length, to);
            List<DataSet> sums = new ArrayList<>();
            for (DataType type : request.getAggregatedDataTypes()) {
                sums.add(dataSet(type, List.of(sum(type, points(type, start, end), start, end))));
            }
            buckets.add(new Bucket(start, end, sums));
        }
        return Tasks.forResult(new DataReadResponse(Status.RESULT_SUCCESS, dataSets, buckets));
    }

    private static List<DataPoint> points(DataType type, long from, long to) {
        List<DataPoint> found = new ArrayList<>();
        for (DataPoint point : POINTS) {
            long start = point.getStartTime(TimeUnit.MILLISECONDS);
            if (point.getDataType().equals(type) && start >= from && start < to) {
                found.add(point);
            }
        }
        return found;
    }

    private static DataPoint sum(DataType type, List<DataPoint> points, long start, long end) {
        DataPoint.Builder total = DataPoint.builder(new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_DERIVED).build())
                .setTimeInterval(start, end, TimeUnit.MILLISECONDS);
        // Every aggregated type gets the same four summed fields, where the library sums only the
        // fields of each type.
        for (Field field : SUMMED) {
            float value = 0;
            for (DataPoint point : points) {
                value += point.getValue(field).asFloat();
            }
            total.setField(field, value);
        }
        return total.build();
    }

    private static DataSet dataSet(DataType type, List<DataPoint> points) {
        DataSet.Builder builder = DataSet.builder(new DataSource.Builder().setDataType(type).build());
        for (DataPoint point : points) {
            builder.add(point);
        }
        return builder.build();
    }

    /**
     * Forgets all inserted data and listeners.
     */
    public static void reset() {
        POINTS.clear();
        LISTENERS.clear();
    }
}
