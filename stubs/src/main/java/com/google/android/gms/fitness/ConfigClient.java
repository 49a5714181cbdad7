package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). Unlinks the app from Google Fit: its
 * update listeners are dropped.
 */
public final class ConfigClient {

    ConfigClient() {
    }

    public Task<Void> disableFit() {
        HistoryClient.LISTENERS.clear();
        return Tasks.forResult(null);
    }
}
