/*
 * Minimal screen contract: toggling a progress indicator and exposing the app and activity
 * contexts.
 */
package com.drasatia.alwayson.engagement_stream.views;

import android.content.Context;

public interface BaseView {

    void showProgress();

    void dismissProgress();

    Context getAppContext();

    Context getActivityContext();
}
