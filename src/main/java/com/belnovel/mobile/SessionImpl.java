/*
 * Implements the session on top of the session queue, and reports upload outcomes to the
 * registered SessionListener. It sets itself as the queue's listener at construction, so the
 * queue's onError and onRecordProcessed calls reach it. Every submit method holds Session.LOCK and
 * checks the current user first: with no user, each record is reported through onError with an
 * InvalidUserException. A single submit from the default user is rejected the same way, while a
 * batch from the default user is skipped without errors. Listener calls are posted to the main
 * executor unless callbacks are silenced.
 */
package com.belnovel.mobile;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.util.Collection;
import java.util.List;

import retrofit2.HttpException;

final class SessionImpl extends Session implements QueueListener {

    SessionImpl(AppComponent appComponent) {
        super(appComponent);
        BelnovelLog.i("Loaded Belnovel user session");
        appComponent.getSessionQueue().setQueueListener(this);
    }

    @Override
    public List<Record> getQueuedRecords() {
        return appComponent.getSessionQueue().getQueuedRecords();
    }

    @Override
    public void onError(@NonNull Record record, @NonNull Throwable throwable) {
        // The listener reference can yield null when none is set, so it is checked before use.
        SessionListener listener = this.sessionListener.get();

        if (listener != null && !callbacksAreSilenced()) {
            appComponent.getMainExecutor().execute(() -> listener.didFailToSubmitRecord(record, new Error(throwable)));
        }

        // A 401 ends the session whether or not a listener is present, so further uploads with
        // those credentials stop.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            endSession();
        }
    }

    @Override
    public void onRecordProcessed(@NonNull Record record) {
        SessionListener listener = this.sessionListener.get();

        if (listener != null && !callbacksAreSilenced()) {
            appComponent.getMainExecutor().execute(() -> listener.didSubmitRecord(record));
        }
    }

    @Override
    public void submitRecord(@NonNull Record record) {
        synchronized (Session.LOCK){
            // Calling the two-argument submitRecord while already holding Session.LOCK is allowed
            // because Java monitors are reentrant.
            submitRecord(record, null);
        }
    }

    @Override
    public void submitRecords(@NonNull Collection<Record> records) {
        synchronized (Session.LOCK){
            BelnovelLog.d("Queued records size is " + appComponent.getAppStorage().getQueuedRecords().size());
            BelnovelLog.d("Submitting %d records", records.size());
            if(appComponent.getAuthManager().getCurrentUser() != null){
                // With the default user the batch is neither queued nor reported as failed; only
                // the size logs run.
                if(!User.DEFAULT_USER.equals(appComponent.getAuthManager().getCurrentUser())) {
                    appComponent.getSessionQueue().queueRecords(records);
                }
                BelnovelLog.d("Queued records size is " + appComponent.getAppStorage().getQueuedRecords().size());
            }else {
                for(Record record: records){
                    onError(record, new InvalidUserException("Invalid User"));
                }
            }
        }
    }

    @Override
    public void submitRecord(@NonNull Record record, @Nullable Bitmap bitmap) {
        synchronized (Session.LOCK){
            if(appComponent.getAuthManager().getCurrentUser() == null){
                onError(record, new InvalidUserException("Invalid User"));
            } else if(User.DEFAULT_USER.equals(appComponent.getAuthManager().getCurrentUser())) {
                BelnovelLog.w("Default User cannot perform this action");
                onError(record, new InvalidUserException("Default User cannot perform this action"));
            } else {
                // The bitmap may be null, in which case only the record is queued.
                appComponent.getSessionQueue().queueRecord(record, bitmap);
            }
        }
    }
}
