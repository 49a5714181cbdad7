package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.belnovel.mobile.record.Record;

/**
 * Hears the outcome of each record the session queue sends.
 */
interface QueueListener {
    void onError(@NonNull Record record, @NonNull Throwable throwable);

    void onRecordProcessed(@NonNull Record record);
}
