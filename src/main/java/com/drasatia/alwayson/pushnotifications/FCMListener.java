/*
 * Receives Firebase push messages and either hands them to Braze or turns them into an in-app
 * broadcast or a status-bar notification. Braze-marked pushes go to the Braze SDK, and only when
 * the engagement vendor is configured. All other pushes yield one message string, taken from the
 * notification body, a pager SDK payload or the "message" data field. pushMessageController then
 * checks whether the app process is in the foreground: if it is, it broadcasts the message; if
 * not, notifyPushMessage builds a notification. The message is expected to be a JSON array whose
 * first object holds category, alert, badge and routing fields, and each helper parses it on its
 * own.
 */
package com.drasatia.alwayson.pushnotifications;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.braze.push.BrazeFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.common.AlwaysOnEnums;
import com.drasatia.alwayson.core.preferences.wrappers.EngagementMessagingVendorPreferences;
import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.login.LockScreen;
import com.pelsarix.sdk.PagerMessage;
import com.pelsarix.sdk.PagerNotification;

import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The <strong>FCMListener</strong> class is the receiver of FCM notifications.
 */
public class FCMListener extends FirebaseMessagingService {

    /** The Constant loggerTag. */
    public static final String TAG = "FCMListener";

    /** The Constant message. */
    private static final String MESSAGE = "message";

    /** The Constant push message. */
    private static final String PUSH_MESSAGE = "push_message";

    /** The push notification utility. */
    private PushNotificationUtility pushNotificationUtility = null;

    /** The notification message. */
    private JSONObject notificationMsg;

    /**
     * This method is implemented from <code>FirebaseMessagingService</code>.
     *
     * @param token FCM token string
     */
    @Override
    public void onNewToken(String token) {
        // Calling super keeps the base service's token handling; only the event is logged, never
        // the token.
        super.onNewToken(token);
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Refreshed token");
    }

    /**
     * This method is implemented from <code>FirebaseMessagingService</code> and
     * capture the Push Notification.
     *
     * @param remoteMessage Object of remote message
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Braze pushes are detected first so they never reach the JSON handling below; when the
        // vendor is not configured they are dropped without any other action.
        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            if (EngagementMessagingVendorPreferences.INSTANCE.isConfigured())
                BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage);
        } else {
            // Any failure while extracting or dispatching is caught here and logged without
            // detail, so a malformed payload cannot crash the messaging service.
            try {
                // Starting empty means the check before dispatch skips any push for which no
                // branch supplies text.
                String message = "";
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "From: " + remoteMessage.getFrom());

                // A push without a data map uses its notification body; a push with data is routed
                // on its "target" entry.
                boolean isMsgDataEmpty = remoteMessage.getData().isEmpty();
                String target = "";
                if (isMsgDataEmpty) {
                    if (remoteMessage.getNotification() != null) {
                        message = remoteMessage.getNotification().getBody();
                    }
                } else {
                    if (isPagerSDKNotification(remoteMessage)) {
                        // For pager pushes the message becomes the target value, which
                        // isPagerSDKNotification has already matched against "pager_sdk". Only a
                        // NEW_MESSAGE type assigns it; other pager types leave the message empty
                        // and are not dispatched.
                        target = remoteMessage.getData().get("target");
                        String json = remoteMessage.getData().get("json");
                        PagerNotification notif = PagerMessage.from(json);
                        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Pager notification " + notif.type());
                        if (notif.type() == PagerNotification.Type.NEW_MESSAGE) {
                            message = target;
                        }
                    } else {
                        message = remoteMessage.getData().get(MESSAGE);
                    }
                }
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "Message: " + message);
                // Only non-empty text is dispatched, so empty pushes are logged but produce no
                // broadcast or notification.
                if (!message.isEmpty()) {
                    pushMessageController(message);
                }
            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Exception on handling Push notifications");
            }
        }
    }

    /**
     * Check push is from a Pager.
     *
     * @param remoteMessage Object of remote message
     * @return true if push is from a Pager otherwise false
     */
    private boolean isPagerSDKNotification(RemoteMessage remoteMessage) {
        // containsKey runs first so get is only read for an existing key; requireNonNull throws on
        // a key mapped to null, and onMessageReceived catches that. A target of "PAGER_SDK" also
        // matches because the comparison ignores case.
        return remoteMessage.getData().containsKey("target") &&
                Objects.requireNonNull(remoteMessage.getData().get("target")).equalsIgnoreCase("pager_sdk");
    }

    /**
     * Push message controller.
     *
     * @param message the push notification message
     */
    private void pushMessageController(final String message) {

        try {
            // Foreground state picks the path: background gets a system notification, foreground
            // gets a broadcast to the running UI.
            boolean isNotificationToBeShown = isShowNotification();

            if (isNotificationToBeShown) {
                // A new utility is built for every background notification before the notification
                // is created.
                pushNotificationUtility = new PushNotificationUtility(this);
                notifyPushMessage(message);
            } else {
                String alertMessage = getPushNotificationAlertMsg(message);

                // The action is the TAG string, and setPackage limits delivery to this app's own
                // receivers.
                Intent messages = new Intent(TAG);
                messages.setPackage(getPackageName());
                messages.putExtra(MESSAGE, message);
                // The display text is resolved here, so receivers get both the raw JSON under
                // "message" and ready text under "push_message".
                messages.putExtra(PUSH_MESSAGE, alertMessage);
                sendBroadcast(messages);
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Push Notification controller failed.");
        }

        // The shared parsed object is cleared after every dispatch, whether it succeeded or
        // failed, so one push's fields do not carry over to the next.
        notificationMsg = null;
    }

    /**
     * Gets the push notification alert messages.
     *
     * @param message the message
     * @return push notification message.
     */
    private String getPushNotificationAlertMsg(String message) {

        try {
            // Only the first element of the array is read; a non-array string, a missing category
            // or a missing alert all fall back to the default alert text.
            JSONArray messageArray = new JSONArray(message);
            // This local variable shadows the field, so reading the alert does not change the
            // shared notificationMsg.
            JSONObject notificationMsg = messageArray.getJSONObject(0);
            // Secure messages, matched ignoring case, use a fixed string resource in place of the
            // payload's own alert text.
            if (notificationMsg.getString("category").equalsIgnoreCase("Secure_Message")) {
                return getString(R.string.txt_coach_msg_notification_alert_msg);
            } else {
                return notificationMsg.getString("alert");
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Retrieving Push Notification Alert Failed.");
            return getString(R.string.txt_default_notification_alert_msg);
        }

    }

    /**
     * Gets the push notification id message.
     *
     * @param message the message
     * @return push notification message.
     */
    private int getPushNotificationId(String message) {

        try {
            JSONArray messageArray = new JSONArray(message);
            // Unlike the alert lookup, this assignment writes the shared field.
            notificationMsg = messageArray.getJSONObject(0);
            // The match is case-sensitive except for the two spellings of secure message, so
            // "goal_close" gives -1. The id serves as both the PendingIntent request code and the
            // notification id, so pushes of the same category replace each other, and unknown or
            // unparsable pushes all share -1.
            switch (notificationMsg.getString("category")) {
                case "Secure_Message":
                case "secure_message":
                    return 0;
                case "HA_Reminder":
                    return 1;
                case "Goal_Setup":
                    return 2;
                case "Goal_Close":
                    return 3;
                case "Goal_Tracker":
                    return 4;
                default:
                    return -1;
            }
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Retrieving Push Notification Alert Failed.");
            return -1;
        }

    }

    /**
     * Checks if is show notification in status bar.
     *
     * @return true, if is show notification
     */
    private boolean isShowNotification() {

        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

        // A null process list is treated as background, so a notification is shown.
        if (runningAppProcesses == null) {
            return true;
        }

        String packageName = getPackageName();
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {

            // Both conditions must hold: a foreground process whose name is not exactly the
            // package name, such as a ":remote" process, does not count.
            if (runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && runningAppProcess.processName.equals(packageName)) {
                AlwaysOnLogger.INSTANCE.logEvent(TAG, "App is in foreground");
                return false;
            }
        }

        return true;
    }

    /**
     * Check whether to trigger the alert for the given notification.
     * Not shown for HA,SM,GS,Challenges,GC Notifications.
     *
     * @param pushNotificationUtility the push notification utility
     * @param notificationType the type
     * @param goalType the goal type
     * @param customType the custom type
     *
     * @return true, if is alert notification
     */
    static public boolean isAlertNotification(PushNotificationUtility pushNotificationUtility, String notificationType,
                                              String goalType, String customType) {

        // Starts as true so that if a check throws before the assignment finishes, the caller
        // still gets an alert.
        boolean isShowAlertNotification = true;

        try {

            // Not shown for the HA,SM,GS,Challenges,GC Notifications.
            isShowAlertNotification = !(
                    pushNotificationUtility.isHANotification(notificationType) ||
                            pushNotificationUtility.isSMNotification(notificationType) ||
                            pushNotificationUtility.isGSNotification(notificationType) ||
                            pushNotificationUtility.isChallengesNotifications(notificationType) ||
                            pushNotificationUtility.isSGPCustomNotification(notificationType) ||
                            pushNotificationUtility.isGCNotification(notificationType, goalType) ||
                            pushNotificationUtility.isCustomNotification(notificationType) ||
                            pushNotificationUtility.isConnectionsMessageNotification(notificationType, customType) ||
                            pushNotificationUtility.isGTNotification(notificationType, goalType)
            );

            // Returns false as soon as any listed category check accepts the type. For example, a
            // type that isHANotification recognises suppresses the alert.
            return isShowAlertNotification;
        } catch (Exception e) {
            // The assignment did not complete, so the default true is returned.
            AlwaysOnLogger.INSTANCE.logError(TAG, "Notification alert validation failed.");
            return isShowAlertNotification;
        }
    }

    /**
     * Custom reminder notification checking.
     * For custom reminder Notification page
     *
     * @param pushNotificationUtility the push notification utility
     * @param notificationType the type
     * @param customType the custom type
     *
     * @return true, if is alert notification
     */
    static public boolean isAlertCustomNotification(PushNotificationUtility pushNotificationUtility, String notificationType,
                                                    String customType) {

        // Starts as false, and the catch also returns false, so any failure suppresses the alert.
        boolean isShowAlertNotification = false;

        try {

            // For Custom Type Notifications only
            isShowAlertNotification =
                    notificationType.equalsIgnoreCase("custom_type") &&
                            !(pushNotificationUtility.isDashboardCustomNotification(customType) ||
                                    pushNotificationUtility.isPointsHistoryCustomNotification(customType) ||
                                    pushNotificationUtility.isManageDevicesCustomNotification(customType) ||
                                    pushNotificationUtility.isMyFitnessCustomNotification(customType) ||
                                    pushNotificationUtility.isContactUsCustomNotification(customType) ||
                                    pushNotificationUtility.isNotificationSettingsCustomNotification(customType) ||
                                    pushNotificationUtility.isAttributionsCustomNotification(customType) ||
                                    pushNotificationUtility.isHANotification(customType) ||
                                    pushNotificationUtility.isTOSCustomNotification(customType) ||
                                    pushNotificationUtility.isCoachContactPageCustomNotification(customType) ||
                                    pushNotificationUtility.isSMNotification(customType) ||
                                    pushNotificationUtility.isConnectionsCustomNotification(customType) ||
                                    pushNotificationUtility.isConnectionsMessageNotification(notificationType, customType) ||
                                    pushNotificationUtility.isStressTrackerCustomNotification(customType) ||
                                    pushNotificationUtility.isTobaccoTrackerCustomNotification(customType) ||
                                    pushNotificationUtility.isWeightTrackerCustomNotification(customType) ||
                                    pushNotificationUtility.isBloodPressureTrackerCustomNotification(customType) ||
                                    pushNotificationUtility.isCholesterolTrackerCustomNotification(customType) ||
                                    pushNotificationUtility.isNutritionTrackerCustomNotification(customType) ||
                                    pushNotificationUtility.isPhysicalActivityCustomNotification(customType) ||
                                    pushNotificationUtility.isGoalRelatedCustomNotification(customType)
                            );

            return isShowAlertNotification;
        } catch (Exception e) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Notification alert validation failed.");
            return false;
        }
    }


    /**
     * This method used to create the notification.
     *
     * @param message the message
     */
    private void notifyPushMessage(String message) {
        AlwaysOnLogger.INSTANCE.logEvent(TAG, "Inside notifyPushMessage");

        try {
            // The tap target is the lock screen, launched with a PIN-entry action and flagAccess
            // so access is gated before any routing extras are used.
            Intent friendsIntent = new Intent();
            friendsIntent.setClass(this, LockScreen.class);
            friendsIntent.putExtra("action", getResources().getString(R.string.enter_your_pin));
            friendsIntent.putExtra("flagAccess", true);
            int badge = 0;
            // Payload extras are best effort: if parsing or a field read fails partway, extras
            // already added are kept and the notification is still built.
            try {
                JSONArray messageArray = new JSONArray(message);
                notificationMsg = messageArray.getJSONObject(0);
                friendsIntent.putExtra("Push Message Category", notificationMsg.getString("category"));

                if (notificationMsg.has("push_notification_id")) {
                    friendsIntent.putExtra("push_notification_id", notificationMsg.getString("push_notification_id"));
                }
                if (notificationMsg.getString("category").equalsIgnoreCase("Secure_Message")) {
                    // Only secure messages carry a badge count; for all others it stays 0, and a
                    // missing badge field aborts the remaining extras.
                    badge = notificationMsg.getInt("badge");
                }
                // Goal close and goal tracker pushes both put goal_type under the same extra key.
                if (notificationMsg.getString("category").equalsIgnoreCase("Goal_Close")) {
                    friendsIntent.putExtra("Push Message Goal", notificationMsg.getString("goal_type"));
                } else if (notificationMsg.getString("category").equalsIgnoreCase("Goal_Tracker")) {
                    friendsIntent.putExtra("Push Message Goal", notificationMsg.getString("goal_type"));
                }

                if (notificationMsg.has("custom_type")) {
                    // The custom type is stored under two keys, once as a plain type and once as a
                    // deep link.
                    friendsIntent.putExtra("Custom Type", notificationMsg.getString("custom_type"));
                    friendsIntent.putExtra("Connected Deep Link", notificationMsg.getString("custom_type"));
                }

                // An actor id of 0 is treated as absent and is not added.
                if (notificationMsg.has("sending_actor_id") && notificationMsg.getInt("sending_actor_id") != 0) {
                    friendsIntent.putExtra("Connected Actor Id", notificationMsg.getInt("sending_actor_id"));
                }

                // The program GUID is attached only when program_guid exists and sending_actor_id
                // reads as a non-empty string. If sending_actor_id is missing, the read throws
                // into the inner catch.
                if (notificationMsg.has("program_guid") &&
                        !notificationMsg.getString("sending_actor_id").isEmpty()) {
                    friendsIntent.putExtra("componentGUIDKey", notificationMsg.getString("program_guid"));
                }

            } catch (Exception e) {
                AlwaysOnLogger.INSTANCE.logError(TAG, "Not a valid JSON structure");
            }

            // A millisecond timestamp as the action makes each Intent distinct, so this
            // PendingIntent never reuses the extras of an earlier one with the same request code.
            friendsIntent.setAction(Long.toString(System.currentTimeMillis()));
            // The request code comes from the category id. FLAG_ONE_SHOT allows the intent to fire
            // only once, and FLAG_IMMUTABLE stops other apps from filling in its extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, getPushNotificationId(message), friendsIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.notification_icon_opaque);
            int color = getResources().getColor(R.color.alwayson_blue);

            // The alert text is parsed twice, once for the expanded big-text style and once for
            // the collapsed content text. setNumber uses the badge, which is 0 unless the push is
            // a secure message.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(new AlwaysOnEnums().getNotificationImage())
                    .setLargeIcon(icon)
                    .setColor(color)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(getPushNotificationAlertMsg(message)))
                    .setContentText(getPushNotificationAlertMsg(message))
                    .setAutoCancel(true)
                    .setNumber(badge)
                    .setSound(sound)
                    .setContentIntent(contentIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

            // Notification channel used on Android O and above devices
            String CHANNEL_ID = "ALWAYSON_CHANNEL_ID";
            // Creating a channel with an existing ID does not reset its importance, so this call
            // is repeated on every notification.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationManager.createNotificationChannel(channel);
            mBuilder.setChannelId(CHANNEL_ID);

            // The id is derived from the category again, so two HA_Reminder pushes both use id 1
            // and the second replaces the first in the status bar.
            notificationManager.notify(getPushNotificationId(message), mBuilder.build());

        } catch (Exception e) {
            // Any failure while building or posting is logged, and no notification appears for
            // that push.
            AlwaysOnLogger.INSTANCE.logError(TAG, "SHOW NOTIFICATION FAILED");
        }

    }


}
