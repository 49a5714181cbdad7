/*
 * Uploads the stored image of a queued record as a WorkManager job. The record is looked up in the
 * storage's image record queue by the "activityId" input, and its image file by the record's
 * identifier. The file is sent as a multipart "media" part for the current user, and the session
 * queue's onMediaResponse decides whether the job succeeds or is retried.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;
import com.belnovel.mobile.record.Record;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * This is a background worker that is responsible for posting an image for a {@link Record} that was added to a {@link Session}.
 */
public final class MediaWorker extends Worker {

    private final AppComponent appComponent;

    /**
     * Public constructor used by WorkManager's default factory; it takes the AppComponent from
     * BelnovelMobile.getInstance rather than receiving it.
     */
    public MediaWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        appComponent = BelnovelMobile.getInstance(appContext).getAppComponent();
    }

    /**
     * Package-private constructor that lets code in this package hand in its own AppComponent.
     */
    MediaWorker(
            Context appContext,
            WorkerParameters workerParams,
            AppComponent appComponent) {

        super(appContext, workerParams);
        this.appComponent = appComponent;
    }

    @NonNull
    public Result doWork() {
        User user = appComponent.getAuthManager().getCurrentUser();

        String id = getInputData().getString("activityId");
        Record record = appComponent.getAppStorage().getImageRecordQueue().get(id);

        // Starts as failure so a missing record or missing image ends the job; WorkManager does
        // not run a job again after it returns failure.
        Result workerResult = Result.failure();
        if (record == null) {
            BelnovelLog.w("Failed to fetch record from storage");
            return workerResult;
        }

        // The image is looked up by the record's identifier, not by the "activityId" input used
        // above.
        File file = appComponent.getAppStorage().getImage(record.getIdentifier());
        if(file == null){
            return workerResult;
        }
        try {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("media", file.getName(), requestBody);

            //Make Request
            Response<MediaResponse> response = appComponent.getV1ApiService()
                    .postImage(user.getOrganizationID(), user.getBelnovelUserID(), record.getRecordType().getTypeName(), record.getRecordID(), imagePart, user.getAccessToken(), user.getAccessToken())
                    .execute();
            // A false result from onMediaResponse means the queue wants the upload repeated, so
            // the job returns retry and WorkManager reschedules it with backoff.
            if (!appComponent.getSessionQueue().onMediaResponse(record, response)) {

                BelnovelLog.i("Retrying");

                workerResult = Result.retry();
            } else {
                workerResult = Result.success();
            }
        } catch (IOException e) {
            // An IOException from execute is treated as a passing network fault, so the job is
            // retried rather than failed.
            BelnovelLog.w(e.getMessage());
            BelnovelLog.i("Retrying");

            workerResult = Result.retry();
        }
        return workerResult;
    }
}
