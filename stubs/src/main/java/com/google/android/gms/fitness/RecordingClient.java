package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). Background recording; the stand-in's data
 * comes from inserts, so there is nothing to stop.
 */
public final class RecordingClient {

    RecordingClient() {
    }

    public Task<Void> unsubscribe(DataType dataType) {
        return Tasks.forResult(null);
    }
}
