/*
 * Prompts the user, once per category, to turn on program or challenge notifications when the
 * server reports them off. handleNotificationPrompt checks an install-scoped preference flag and,
 * if it is unset, fetches the notification settings through ServiceController. The callback parses
 * the JSON with Gson into the shared settings field and, if the category chosen by settingsKey is
 * off, shows a two-button dialog and records the flag. A button tap changes that category in the
 * cached settings and posts every setting back. prefs and settings are filled by earlier steps, so
 * handleNotificationPrompt must be called first.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.services.ServicesModel.NotificationSetting;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNotificationPreference {
    private final Context mContext;
    /**
     * Assigned only in handleNotificationPrompt; the fetch callback later writes the prompted flag
     * through it.
     */
    private SharedPreferences prefs;
    /**
     * Holds the parsed server response and stays null until a 200 reply parses; a button tap does
     * nothing while it is null.
     */
    private NotificationSetting settings = null;

    /**
     * Expected to be one of the two constants below; every switch in the class branches on it, and
     * any other value falls to the default branches.
     */
    private final String settingsKey;
    /**
     * These are compile-time constants, which lets them serve as case labels in the switches
     * below.
     */
    public static final String NOTIFICATIONS_PROGRAMS_KEY = "programs", NOTIFICATIONS_CHALLENGES_KEY = "challenges";

    public UpdateNotificationPreference(Context context, String settingsKey) {
        mContext = context;
        this.settingsKey = settingsKey;
    }

    public void handleNotificationPrompt() {
        prefs = mContext.getSharedPreferences("alw_shared_prefs_install", Context.MODE_PRIVATE);
        // A missing flag reads as false, so the first call on an install always goes to the
        // server.
        if (!prefs.getBoolean(getKeyName(), false))
            getNotificationSettings();
    }

    private void showRemaindersDialog() {
        // One listener serves both buttons; the which argument tells them apart, and the dialog is
        // dismissed after either choice.
        DialogInterface.OnClickListener dialogMessageClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    handleCTAClickListener(true);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    handleCTAClickListener(false);
                    break;
            }
            dialog.dismiss();
        };

        new AlertDialog.Builder(mContext)
                .setMessage(getDialogContent())
                .setPositiveButton(getDialogPositiveCTAText(), dialogMessageClickListener)
                .setNegativeButton(getDialogNegativeCTAText(), dialogMessageClickListener)
                .show();
    }

    /**
     * Each category has its own flag, so declining program reminders does not stop the challenge
     * prompt from appearing.
     */
    private String getKeyName() {
        switch (settingsKey) {
            case NOTIFICATIONS_PROGRAMS_KEY:
                return "programNotificationDialog";

            case NOTIFICATIONS_CHALLENGES_KEY:
                return "challengeNotificationDialog";

            default:
                return "";
        }
    }

    private String getDialogContent() {
        switch (settingsKey) {
            case NOTIFICATIONS_PROGRAMS_KEY:
                return mContext.getString(R.string.txt_program_notification_reminder_content);

            case NOTIFICATIONS_CHALLENGES_KEY:
                return mContext.getString(R.string.challenge_notification_dialog_message);

            default:
                return "";
        }
    }

    private String getDialogPositiveCTAText() {
        switch (settingsKey) {
            case NOTIFICATIONS_PROGRAMS_KEY:
                return mContext.getString(R.string.txt_notification_reminder_positive_cta);

            case NOTIFICATIONS_CHALLENGES_KEY:
                return mContext.getString(R.string.daily);

            default:
                return "";
        }
    }

    private String getDialogNegativeCTAText() {
        switch (settingsKey) {
            case NOTIFICATIONS_PROGRAMS_KEY:
                return mContext.getString(R.string.txt_notification_reminder_negative_cta);

            case NOTIFICATIONS_CHALLENGES_KEY:
                return mContext.getString(R.string.challenge_notification_dialog_negative);

            default:
                return "";
        }
    }

    private void getNotificationSettings() {
        // The callback closes the progress dialog first, whatever the status, so a failed request
        // does not leave it on screen.
        AlwaysOnUtilities.showProgressDialog(mContext, "", "");
        ServiceController.IGetResultForVolley listener = (status, response) -> {
            AlwaysOnUtilities.dismissProgressDialog(mContext);
            // Any other status leaves the flag unset, so the next call fetches again.
            if (status == 200) {
                try {
                    Gson gson = new Gson();
                    settings = gson.fromJson(response, NotificationSetting.class);

                    // If the category is already on, the flag stays unset and later calls keep
                    // checking the server.
                    if (!isNotificationsEnabled()) {
                        showRemaindersDialog();
                        // The flag is written as soon as the dialog is shown, before the user
                        // answers, so leaving the dialog without tapping still counts as prompted.
                        prefs.edit().putBoolean(getKeyName(), true).apply();
                    }
                } catch (Exception ex) {

                }
            }
        };

        getServiceController(mContext, null, listener).getNotificationsSettings();
    }

    /**
     * The positive button passes true and the negative false; the choice is written into the
     * cached settings before the payload is built, so the request carries it along with all other
     * fetched values unchanged.
     */
    private void handleCTAClickListener(final boolean setRemainders) {
        if (settings != null) {
            updateSettings(settings, setRemainders);

            AlwaysOnUtilities.showProgressDialog(mContext, "", "");
            ServiceController.IGetResultForVolley serviceRequestListener = (status, response) -> {
                // The save response is not inspected; the callback only closes the progress
                // dialog.
                AlwaysOnUtilities.dismissProgressDialog(mContext);
            };

            getServiceController(mContext, getNotificationPayload(settings), serviceRequestListener).saveNotificationsSettings();
        }

    }

    private void updateSettings(NotificationSetting settings, boolean enableNotifications) {
        switch (settingsKey) {
            case NOTIFICATIONS_PROGRAMS_KEY:
                settings.setPrograms(enableNotifications);
                break;

            case NOTIFICATIONS_CHALLENGES_KEY:
                settings.setChallenges(enableNotifications);
                break;
        }
    }

    private boolean isNotificationsEnabled() {
        switch (settingsKey) {
            case NOTIFICATIONS_PROGRAMS_KEY:
                return settings.isPrograms();

            case NOTIFICATIONS_CHALLENGES_KEY:
                return settings.isChallenges();

            default:
                return false;
        }
    }

    /**
     * Keys follow the server's field names; the programs flag goes out as self_guided_program even
     * though it is read through isPrograms.
     */
    private JSONObject getNotificationPayload(NotificationSetting settings) {
        JSONObject payload = new JSONObject();

        try {
            payload.put("goal_close", settings.isGoal_close());
            payload.put("goal_setup", settings.isGoal_setup());
            payload.put("ha_notification", settings.isHa_notification());
            payload.put("sm_badge", settings.isSm_badge());
            payload.put("goal_tracker", settings.isGoal_tracker());
            payload.put("custom_type", settings.isCustom_type());
            payload.put("connections", settings.isConnections());
            payload.put("challenges", settings.isChallenges());
            payload.put("self_guided_program", settings.isPrograms());
        } catch (JSONException ignored) {

        }

        return payload;
    }

    /**
     * Package-private factory; a new ServiceController is built per request with its own payload
     * and listener, and the fetch passes a null payload.
     */
    ServiceController getServiceController(Context context, JSONObject payload, ServiceController.IGetResultForVolley listener) {
        return new ServiceController(context, payload, listener);
    }
}
