package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Stand-in for the Play Core update manager (see AppUpdateManagerFactory): there is no store to
 * ask, so the app's installed version is the newest one and no update flow ever starts.
 */
public class AppUpdateManager {
    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** Starts the store's update flow when one is available; here none ever is. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher,
                                            AppUpdateOptions options) {
        return false;
    }
}
