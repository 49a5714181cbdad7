/*
 * Checks as a WorkManager job that the current user's access token is still accepted by the
 * validation service. With no signed-in user the job succeeds at once. A 2xx response succeeds, a
 * 5xx response or an IOException is retried, and a 401 ends the session and fails; any other
 * status leaves the failure result.
 */
package com.belnovel.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belnovel.common.BelnovelLog;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * This is a background worker that is responsible validating a {@link User} to make sure they still
 * have valid credentials.
 */
public final class ValidateCredentialsWorker extends Worker {

    private final AppComponent appComponent;
    private final Session session;

    /**
     * Package-private constructor that lets code in this package hand in its AppComponent and
     * Session.
     */
    ValidateCredentialsWorker(
            @NonNull Context appContext,
            @NonNull WorkerParameters workerParams,
            @NonNull AppComponent appComponent,
            @NonNull Session session) {

        super(appContext, workerParams);
        this.appComponent = appComponent;
        this.session = session;
    }

    @NonNull
    public Result doWork() {
        User user = appComponent.getAuthManager().getCurrentUser();
        // No user is signed in, nothing to validate
        if(user == null){
            return Result.success();
        }

        //Make request to auth
        Call<ResponseBody> call = appComponent.getValidationService().validate(user.getOrganizationID(), user.getBelnovelUserID(), user.getAccessToken(), new AuthorizedRequest(user.getAccessToken()));

        // Failure is the default, so a status such as 403 or 404 fails the job without ending the
        // session.
        Result workerResult = Result.failure();
        try {
            final Response<ResponseBody> response = call.execute();
            if (response.isSuccessful()) {
                workerResult = Result.success();
            } else if (response.code() >= 500) {
                workerResult = Result.retry();
            } else if (response.code() == 401) {
                BelnovelLog.i("Invalid credentials. Ending User Session");
                // A 401 is the only outcome here that ends the session and signs the user out.
                session.endSession();
                workerResult = Result.failure();
            }
        } catch (IOException e) {
            BelnovelLog.e(e);
            BelnovelLog.i("Retrying");

            workerResult = Result.retry();
        }

        return workerResult;
    }

    /**
     * Internally, it will look up the appComponent and the session.
     */
    public ValidateCredentialsWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        // Public constructor used by WorkManager's default factory; it takes the AppComponent from
        // BelnovelMobile and the Session from Session.getInstance.
        this(
                appContext,
                workerParams,
                BelnovelMobile.getInstance(appContext).getAppComponent(),
                Session.getInstance(appContext)
        );
    }
}
