package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Installations (see messaging.FirebaseMessaging): this installation was
 * never registered with Google's servers, so there is nothing to delete there.
 */
public class FirebaseInstallations {
    private static final FirebaseInstallations instance = new FirebaseInstallations();

    public static FirebaseInstallations getInstance() {
        return instance;
    }

    public Task<Void> delete() {
        return Tasks.forResult(null);
    }
}
