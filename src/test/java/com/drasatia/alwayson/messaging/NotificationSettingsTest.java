package com.drasatia.alwayson.messaging;

import android.app.Activity;
import android.content.Intent;

import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.drasatia.alwayson.pushnotifications.NotificationSettingsActivity;
import com.drasatia.alwayson.pushnotifications.PushNotificationHandler;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Notification settings: the member's settings from the server, one switched and stored. */
@RunWith(AppRunner.class)
public class NotificationSettingsTest {
    @Test
    public void switchedSettingIsStoredOnTheServerAndOnTheDevice() {
        Driver app = MessagingSteps.signedIn();
        Activity home = app.foreground();
        // the intent PushNotificationHandler.notificationSettingsEnableAlert builds
        home.startActivity(new Intent(home, NotificationSettingsActivity.class)
                .putExtra("nextActivity", "DashBoardActivity")
                .putExtra(PushNotificationHandler.IS_FROM_ALERT_EXTRA, true));
        app.settle(30000);
        app.tap("\"Ok\"");
        app.toggle("\"Special notifications\"");

        JsonObject settings = app.getServer().store.find("notification_settings", "actor_id", "1001");
        assertTrue(settings.get("custom_type").getAsBoolean());
        assertTrue(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("isSpecial", false));
    }
}
