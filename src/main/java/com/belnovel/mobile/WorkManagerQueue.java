/*
 * Each queued record is stored, a save is scheduled, and the record is handed to WorkManager as a
 * unique job that needs a network connection. onRecordResponse and onMediaResponse take the
 * server's answers to those jobs. A successful record answer copies the platform record ID onto
 * the record and, when an image waits under its identifier, starts the image job. A rejection
 * drops the image and reports an error. Disk writes run on the background executor and listener
 * calls on the callback executor, so neither blocks the caller.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Session queue that stores each record and has WorkManager send it: a RecordWorker per record,
 * then a MediaWorker for its image. A record leaves the storage once the server has answered it;
 * server errors (5xx) keep it for another try.
 */
final class WorkManagerQueue implements SessionQueue {

    /**
     * Added to every job this queue starts, whether for a record or for an image, so they all
     * share one tag.
     */
    static final String RECORD_WORK_TAG = "BelnovelRecord";

    private final SessionStorage storage;
    private final WorkManager workManager;
    private final ExecutorService backgroundExecutor;
    private final Executor callbackExecutor;
    /**
     * A null listener just means no notifications are sent.
     */
    private QueueListener queueListener;

    WorkManagerQueue(SessionStorage storage, WorkManager workManager, ExecutorService backgroundExecutor, Executor callbackExecutor) {
        this.storage = storage;
        this.workManager = workManager;
        this.backgroundExecutor = backgroundExecutor;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void setQueueListener(QueueListener listener) {
        queueListener = listener;
    }

    @Override
    public List<Record> getQueuedRecords() {
        // Copies the storage queue, so callers get a snapshot that later sends cannot change.
        return new ArrayList<>(storage.getQueuedRecords());
    }

    @Override
    public void queueRecord(Record record, @Nullable Bitmap image) {
        storage.putRecord(record);
        if (image != null) {
            // The image is linked only if it could be saved; a null file leaves the record queued,
            // and no image job will follow.
            File file = storage.saveImageForRecord(record, image);
            if (file != null) {
                storage.getRecordImageMap().put(record.getIdentifier(), file);
                storage.getImageRecordQueue().put(record.getIdentifier(), record);
            }
        }
        // The record is in storage before its job is enqueued, but the disk write runs on the
        // background executor and may finish after the job starts.
        save();
        enqueue(RecordWorker.class, record);
    }

    @Override
    public void queueRecords(Collection<Record> records) {
        // All records are stored and one save is scheduled before any job starts, instead of one
        // save per record.
        for (Record record : records) {
            storage.putRecord(record);
        }
        save();
        for (Record record : records) {
            enqueue(RecordWorker.class, record);
        }
    }

    @Override
    public boolean onRecordResponse(Record record, Response<SingleRecordResponse> response) {
        // A 5xx answer leaves storage untouched and returns false so the send is retried; for
        // example, a 503 returns false, while a 422 removes the record and reports an
        // HttpException.
        if (response.code() >= 500) {
            return false;
        }
        storage.removeRecord(record);
        if (response.isSuccessful()) {
            SingleRecordResponse body = response.body();
            if (body != null && body.getRecord() != null) {
                // With no body or no record in it, the local record keeps whatever record ID it
                // already had.
                record.setRecordID(body.getRecord().getRecordID());
            }
            // The image record is a separate stored entry, so it gets the new record ID too before
            // its image job is queued under the same identifier.
            Record imageRecord = storage.getImageRecordQueue().get(record.getIdentifier());
            if (imageRecord != null) {
                imageRecord.setRecordID(record.getRecordID());
                enqueue(MediaWorker.class, imageRecord);
            }
            save();
            callbackExecutor.execute(() -> notifyProcessed(record));
        } else {
            BelnovelLog.w("Record rejected with code " + response.code());
            // A rejected record gets no record ID, so its pending image file and both map entries
            // are removed.
            dropImage(record);
            save();
            callbackExecutor.execute(() -> notifyError(record, new HttpException(response)));
        }
        return true;
    }

    @Override
    public boolean onMediaResponse(Record record, Response<MediaResponse> response) {
        // Same rule as for records: a 5xx keeps the image and returns false so it is sent again.
        if (response.code() >= 500) {
            return false;
        }
        // Any non-5xx answer, success or failure, deletes the image file and both map entries;
        // only a failure reaches the listener.
        dropImage(record);
        save();
        if (!response.isSuccessful()) {
            callbackExecutor.execute(() -> notifyError(record, new HttpException(response)));
        }
        return true;
    }

    private void dropImage(Record record) {
        storage.deleteFile(record.getIdentifier());
        storage.getRecordImageMap().remove(record.getIdentifier());
        storage.getImageRecordQueue().remove(record.getIdentifier());
    }

    private void save() {
        // Runs storage.save off the calling thread; several calls in a row schedule several
        // writes.
        backgroundExecutor.execute(storage::save);
    }

    private void notifyProcessed(Record record) {
        // Reads the field once, so a listener swapped mid-call is not read twice.
        QueueListener listener = queueListener;
        if (listener != null) {
            listener.onRecordProcessed(record);
        }
    }

    private void notifyError(Record record, Throwable throwable) {
        QueueListener listener = queueListener;
        if (listener != null) {
            listener.onError(record, throwable);
        }
    }

    /**
     * The worker receives the record's identifier under the key activityId, and the job runs only
     * once a network connection is available.
     */
    private void enqueue(Class<? extends ListenableWorker> worker, Record record) {
        // One unique job per record and worker, so queuing a record again replaces its pending send.
        workManager.enqueueUniqueWork(
                worker.getSimpleName() + ":" + record.getIdentifier(),
                ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(worker)
                        .setInputData(new Data.Builder().putString("activityId", record.getIdentifier()).build())
                        .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .addTag(RECORD_WORK_TAG)
                        .build());
    }
}
