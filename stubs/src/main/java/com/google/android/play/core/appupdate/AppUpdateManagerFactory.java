package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Stand-in for the Play Core in-app update library (the Play Store is an app-store service that
 * can't be had here): the manager it creates always answers that no update is available.
 */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
