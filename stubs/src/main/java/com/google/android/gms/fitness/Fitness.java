package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). The clients of a signed-in account; the
 * data they reach is the stand-in's own (see HistoryClient).
 */
public final class Fitness {

    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(context);
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient();
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient();
    }
}
