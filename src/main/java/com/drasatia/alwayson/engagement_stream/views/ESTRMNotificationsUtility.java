/*
 * Holds shared notification constants: five category labels, an array of those labels in
 * declaration order, and nine integer type codes numbered 1 through 9. Nothing here is computed;
 * other code compares against these values.
 */
package com.drasatia.alwayson.engagement_stream.views;

public class ESTRMNotificationsUtility {
    public static final String NOTIFICATION_CATEGORY_CONNECTION = "Connection";
    public static final String NOTIFICATION_CATEGORY_COACH_MESSAGE = "Coach Message";
    public static final String NOTIFICATION_CATEGORY_MESSAGE = "Message";
    public static final String NOTIFICATION_CATEGORY_ANNOUNCEMENT = "Announcement";
    public static final String NOTIFICATION_CATEGORY_PUSH_NOTIFICATION = "Push Notification";
    /**
     * The order follows the declarations above, so index 0 is the connection label and index 4 is
     * the push notification label.
     */
    public static final String[] NOTIFICATION_CATEGORY = {
            NOTIFICATION_CATEGORY_CONNECTION,
            NOTIFICATION_CATEGORY_COACH_MESSAGE,
            NOTIFICATION_CATEGORY_MESSAGE,
            NOTIFICATION_CATEGORY_ANNOUNCEMENT,
            NOTIFICATION_CATEGORY_PUSH_NOTIFICATION
    };
    /**
     * The codes are distinct and consecutive, so a new type needs the next unused number to avoid
     * colliding with an existing one.
     */
    public static final int NOTIFICATION_TYPE_COACH_MESSAGE = 1;
    public static final int NOTIFICATION_TYPE_SYSTEM_MESSAGE = 2;
    public static final int NOTIFICATION_TYPE_CONNECTION_MESSAGE = 3;
    public static final int NOTIFICATION_TYPE_CONNECTION_REQUEST = 4;
    public static final int NOTIFICATION_TYPE_ANNOUNCEMENT = 5;
    public static final int NOTIFICATION_TYPE_PUSH_NOTIFICATION = 6;
    public static final int NOTIFICATION_TYPE_CONNECTION_REQUEST_ACCEPT = 7;
    public static final int NOTIFICATION_TYPE_CONNECTION_STATUS_MESSAGE = 8;
    public static final int NOTIFICATION_TYPE_CHALLENGE = 9;
}
