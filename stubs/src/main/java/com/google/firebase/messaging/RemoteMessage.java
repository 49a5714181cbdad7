package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for a Firebase Cloud Messaging push (see FirebaseMessaging): its sender, data and
 * notification part.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /** The notification part of a push. */
    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
