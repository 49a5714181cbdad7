package com.google.android.gms.fitness.data;

import android.content.Intent;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). What a registered data update listener's
 * intent tells: the type, source and time span of inserted data.
 */
public final class DataUpdateNotification implements Serializable {

    public static final int OPERATION_INSERT = 1;
    static final String EXTRA = "vnd.google.fitness.data_udpate_notification";

    private final DataSource dataSource;
    private final int operationType;
    private final long startMillis;
    private final long endMillis;

    public DataUpdateNotification(DataSource dataSource, int operationType, long startMillis, long endMillis) {
        this.dataSource = dataSource;
        this.operationType = operationType;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public static DataUpdateNotification getDataUpdateNotification(Intent intent) {
        return (DataUpdateNotification) intent.getSerializableExtra(EXTRA);
    }

    /**
     * Puts this notification on an intent, as Google Fit does before sending it.
     */
    public Intent addTo(Intent intent) {
        return intent.putExtra(EXTRA, this);
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public int getOperationType() {
        return operationType;
    }

    public long getUpdateStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getUpdateEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }
}
