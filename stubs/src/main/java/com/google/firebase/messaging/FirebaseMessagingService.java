package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Firebase Cloud Messaging service base (see FirebaseMessaging): no push arrives
 * here, so the subclass's callbacks run only when something hands a message on.
 */
public class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
