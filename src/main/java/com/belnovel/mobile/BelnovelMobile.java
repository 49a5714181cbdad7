package com.belnovel.mobile;

import android.content.Context;

import com.belnovel.common.BelnovelLog;

/**
 * Entry of the Belnovel SDK: builds its components once, from the application's Configuration
 * (when the application is a Configuration.Provider) or from the defaults.
 */
public final class BelnovelMobile {

    private static volatile BelnovelMobile instance;

    private volatile AppComponent appComponent;

    private BelnovelMobile() {
    }

    public static BelnovelMobile getInstance() {
        BelnovelMobile mobile = instance;
        if (mobile == null) {
            synchronized (BelnovelMobile.class) {
                if (instance == null) {
                    instance = new BelnovelMobile();
                }
                mobile = instance;
            }
        }
        return mobile;
    }

    /**
     * The SDK, initialized with the given context if it was not yet.
     */
    public static BelnovelMobile getInstance(Context context) {
        BelnovelMobile mobile = getInstance();
        mobile.initialize(context);
        return mobile;
    }

    public synchronized void initialize(Context context) {
        if (appComponent != null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        Configuration configuration = appContext instanceof Configuration.Provider
                ? ((Configuration.Provider) appContext).provide()
                : new Configuration.Builder(appContext).build();
        if (configuration.getLogger() != null) {
            BelnovelLog.setLogger(configuration.getLogger());
        }
        appComponent = new AppModule(configuration);
        BelnovelLog.i("Belnovel Mobile " + libraryVersion() + " initialized");
    }

    /**
     * Null until initialize has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static String libraryVersion() {
        return BuildConfig.SCM_VERSION;
    }
}
