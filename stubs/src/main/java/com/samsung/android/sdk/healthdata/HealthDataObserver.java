package com.samsung.android.sdk.healthdata;

import android.os.Handler;

/**
 * Stand-in for the Samsung Health Data SDK (not served): told on its handler when readings of the
 * observed type change.
 */
public abstract class HealthDataObserver {

    private final Handler handler;

    public HealthDataObserver(Handler handler) {
        this.handler = handler;
    }

    public abstract void onChange(String dataTypeName);

    void notifyChange(String dataType) {
        if (handler != null) {
            handler.post(() -> onChange(dataType));
        } else {
            onChange(dataType);
        }
    }

    public static void addObserver(HealthDataStore store, String dataType, HealthDataObserver observer) {
        HealthDataStore.OBSERVERS.put(observer, dataType);
    }

    public static void removeObserver(HealthDataStore store, HealthDataObserver observer) {
        HealthDataStore.OBSERVERS.remove(observer);
    }
}
