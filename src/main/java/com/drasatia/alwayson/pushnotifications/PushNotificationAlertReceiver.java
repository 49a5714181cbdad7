package com.drasatia.alwayson.pushnotifications;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.drasatia.alwayson.common.AlwaysOnConstants;
import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.databinding.PushNotificationAlertPopupBinding;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the in-app broadcast that FCMListener sends instead of a status-bar notification while
 * the app is in front (action "FCMListener", extras "message" and "push_message"). Unless the
 * screen the push names is already in front (FCMListener.isAlertNotification and
 * isAlertCustomNotification), the alert text is shown over the activity in front; its button
 * stores the push as a notification tap does and lets PushNotificationHandler open its screen.
 */
public class PushNotificationAlertReceiver extends BroadcastReceiver {
    private static final String TAG = "PushNotificationAlertReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Activity activity = AlwaysOnConstants.activityInFocus();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        JSONObject push;
        try {
            push = new JSONArray(intent.getStringExtra("message")).getJSONObject(0);
        } catch (Exception e) {
            // A chat push carries no category: only its text is shown.
            push = null;
        }
        String category = push != null ? push.optString("category") : "";
        String goalType = push != null ? push.optString("goal_type") : "";
        String customType = push != null ? push.optString("custom_type") : "";
        PushNotificationUtility utility = new PushNotificationUtility(activity);
        boolean showAlert = category.equalsIgnoreCase("custom_type")
                ? FCMListener.isAlertCustomNotification(utility, category, customType)
                : FCMListener.isAlertNotification(utility, category, goalType, customType);
        if (showAlert) {
            showAlert(activity, intent.getStringExtra("push_message"), push);
        }
    }

    private void showAlert(Activity activity, String alertMessage, JSONObject push) {
        PushNotificationAlertPopupBinding binding = PushNotificationAlertPopupBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());
        binding.descriptionTextView.setText(alertMessage);
        binding.consentTextView.setOnClickListener(v -> {
            dialog.dismiss();
            if (push != null) {
                openPushScreen(activity, push);
            }
        });
        dialog.show();
    }

    /** Stores the push under the keys LockScreen stores a tapped notification's extras in. */
    private void openPushScreen(Activity activity, JSONObject push) {
        SharedPreferences preferences = PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED);
        if (preferences == null) {
            AlwaysOnLogger.INSTANCE.logError(TAG, "Preferences unavailable, push not opened");
            return;
        }
        preferences.edit()
                .putString("Push Message Category", push.optString("category", null))
                .putString("Push Message Goal", push.optString("goal_type", null))
                .putString("Custom Type", push.optString("custom_type", null))
                .putString("Push Notification Id", push.optString("push_notification_id", null))
                .commit();
        PushNotificationHandler.isInvokedFromPushNotification = true;
        new PushNotificationHandler(activity).handlePushNotification();
    }
}
