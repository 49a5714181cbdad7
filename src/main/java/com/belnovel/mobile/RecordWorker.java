/*
 * Uploads one queued record as a WorkManager job. The record is found among the storage's queued
 * records by the "activityId" input, and the current user supplies the organization, user ID and
 * access token. One of three calls is chosen: PUT by activity ID for Routine records and for
 * SHealth records carrying the "shealth_is_updated" extra, PUT by record ID when the record
 * already has one, and POST otherwise. The session queue's onRecordResponse then decides between
 * success and retry.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This is a background worker that is responsible for posting a {@link Record}
 * that was added to a {@link Session}.
 */
public final class RecordWorker extends Worker {

    private final AppComponent appComponent;

    /**
     * Package-private constructor that lets code in this package hand in its own AppComponent.
     */
    RecordWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters workerParams,
            AppComponent appComponent) {

        super(appContext, workerParams);
        this.appComponent = appComponent;
    }

    @NonNull
    public Result doWork() {

        // Only the public constructor can leave this null, when BelnovelMobile has no
        // AppComponent; the job then fails and is not run again.
        if(appComponent == null){
            BelnovelLog.w("Must call BelnovelMobile#initialize(context) before executing this worker");
            return Result.failure();
        }

        User user = appComponent.getAuthManager().getCurrentUser();
        String id = getInputData().getString("activityId");

        Record record = appComponent.getAppStorage().getRecord(id);
        Result workerResult = Result.failure();
        if (record == null) {
            BelnovelLog.w("Failed to fetch record from storage");
            return workerResult;
        }
        Object updatedMarker = null;
        try {
            //Make Request
            Call<SingleRecordResponse> call;
            // Example: a non-Routine SHealth record that has both a record ID and the marker extra
            // takes this branch, not the record-ID branch; without the marker it would go to
            // putRecord, or to postRecord if it had no record ID.
            if (record.getRecordType() == Record.RecordType.Routine || (record.isSHealthRecord() && record.getExtra("shealth_is_updated") != null)) {
                // The marker is kept out of the request body, and put back on the queued record when
                // the upload is retried, so the retry replaces by activity ID too.
                updatedMarker = record.getExtras().remove("shealth_is_updated");
                call = appComponent.getV1ApiService()
                        .putRecordByActivityId(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType().getTypeName(), record.getActivityID(), new SingleRecordRequest(user.getAccessToken(), record), user.getAccessToken());
            } else if(record.getRecordID() != null) {
                call = appComponent.getV1ApiService()
                        .putRecord(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType().getTypeName(), record.getRecordID(), new SingleRecordRequest(user.getAccessToken(), record), user.getAccessToken());
            } else {
                call = appComponent.getV1ApiService()
                        .postRecord(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType().getTypeName(), new SingleRecordRequest(user.getAccessToken(), record), user.getAccessToken());
            }
            // execute blocks; doWork already runs on a WorkManager background thread, so no
            // separate callback is needed.
            Response<SingleRecordResponse> response = call.execute();
            if (!appComponent.getSessionQueue().onRecordResponse(record, response)) {

                BelnovelLog.i("Retrying");
                // The marker goes back on the same Record object held in the queue, so the next
                // attempt again picks the PUT by activity ID branch.
                if (updatedMarker != null) {
                    record.getExtras().put("shealth_is_updated", updatedMarker);
                }

                workerResult = Result.retry();
            } else {
                workerResult = Result.success();
            }
        } catch (IOException e) {
            BelnovelLog.w(e.getMessage());
            BelnovelLog.i("Retrying");
            // Same restore as above, so a network failure does not drop the record out of the
            // activity-ID branch on the retry.
            if (updatedMarker != null) {
                record.getExtras().put("shealth_is_updated", updatedMarker);
            }

            workerResult = Result.retry();
        }
        return workerResult;
    }

    /**
     * Internally, it will look up the appComponent.
     */
    public RecordWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        appComponent = BelnovelMobile.getInstance(appContext).getAppComponent();
    }
}
