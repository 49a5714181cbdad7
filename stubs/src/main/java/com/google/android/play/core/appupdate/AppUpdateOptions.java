package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play Core's update options (see AppUpdateManagerFactory).
 */
public class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions();
    }
}
