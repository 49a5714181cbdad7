package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Stand-in for Firebase Cloud Messaging, a push service that can't be had here (the real library
 * registers the device with Google's servers). As on a device without the messaging service, no
 * registration token can be had.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
