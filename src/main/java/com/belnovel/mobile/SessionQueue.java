package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.belnovel.mobile.record.Record;

import java.util.Collection;
import java.util.List;

import retrofit2.Response;

/**
 * Keeps the records of a session until the server has taken them.
 */
public interface SessionQueue {
    void setQueueListener(QueueListener listener);

    List<Record> getQueuedRecords();

    void queueRecord(Record record, @Nullable Bitmap image);

    void queueRecords(Collection<Record> records);

    /**
     * @return false when the record should be sent again
     */
    boolean onRecordResponse(Record record, Response<SingleRecordResponse> response);

    /**
     * @return false when the image should be sent again
     */
    boolean onMediaResponse(Record record, Response<MediaResponse> response);
}
