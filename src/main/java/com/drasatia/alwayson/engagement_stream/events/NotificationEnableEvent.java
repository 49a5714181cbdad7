/*
 * Carries one flag saying whether the event comes from a notification alert, set once at
 * construction.
 */
package com.drasatia.alwayson.engagement_stream.events;

public class NotificationEnableEvent {
    public boolean isComingFromNotificationAlert;
    public NotificationEnableEvent(boolean isComingFromNotificationAlert) {
        this.isComingFromNotificationAlert= isComingFromNotificationAlert;
    }
}
