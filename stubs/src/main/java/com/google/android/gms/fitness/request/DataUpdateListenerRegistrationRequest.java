package com.google.android.gms.fitness.request;

import android.app.PendingIntent;

import com.google.android.gms.fitness.data.DataType;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). Asks to be told, through the pending
 * intent, when data of a type is inserted.
 */
public final class DataUpdateListenerRegistrationRequest {

    private final DataType dataType;
    private final PendingIntent pendingIntent;

    private DataUpdateListenerRegistrationRequest(DataType dataType, PendingIntent pendingIntent) {
        this.dataType = dataType;
        this.pendingIntent = pendingIntent;
    }

    public DataType getDataType() {
        return dataType;
    }

    public PendingIntent getIntent() {
        return pendingIntent;
    }

    public static final class Builder {
        private DataType dataType;
        private PendingIntent pendingIntent;

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setPendingIntent(PendingIntent pendingIntent) {
            this.pendingIntent = pendingIntent;
            return this;
        }

        /**
         * Google Fit's build throws when no data type or no pending intent was set; here either
         * may stay null.
         */
        public DataUpdateListenerRegistrationRequest build() {
            return new DataUpdateListenerRegistrationRequest(dataType, pendingIntent);
        }
    }
}
