package com.belnovel.mobile;

import android.app.Notification;

/**
 * The notification shown while the SDK keeps watching health data in the foreground.
 */
public final class NotificationParams {

    private final int id;
    private final Notification notification;

    public NotificationParams(int id, Notification notification) {
        this.id = id;
        this.notification = notification;
    }

    public int getId() {
        return id;
    }

    public Notification getNotification() {
        return notification;
    }
}
