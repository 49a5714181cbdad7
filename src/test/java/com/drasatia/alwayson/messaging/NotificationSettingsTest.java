/*
 * Walks from settings to the notification screen, follows the privacy policy link and comes back,
 * and dismisses a prompt with Ok. It then switches one setting and checks it both in the server
 * store and in the encrypted preferences.
 */
package com.drasatia.alwayson.messaging;

import com.drasatia.alwayson.core.preferences.PreferencesManager;
import com.drasatia.alwayson.core.preferences.common.PreferenceType;
import com.drasatia.alwayson.helpAndSettings.PrivacyPolicyActivity;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Notification settings: the member's settings from the server, the privacy policy, one switched and stored. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the privacy policy link is found in the text's real layout
public class NotificationSettingsTest {
    @Test
    public void switchedSettingIsStoredOnTheServerAndOnTheDevice() {
        Driver app = MessagingSteps.signedIn();
        MessagingSteps.settings(app);
        app.tap("\"Notifications\"");
        app.tapLink("Privacy policy.");
        assertTrue(app.screen(), app.foreground() instanceof PrivacyPolicyActivity);
        // The policy address reaches the activity as its privacy_policy_url extra.
        assertEquals("https://www.app.example/privacy-policy/", app.foreground().getIntent().getStringExtra("privacy_policy_url"));
        app.back();
        app.tap("\"Ok\"");
        app.toggle("\"Special notifications\"");

        JsonObject settings = app.getServer().store.find("notification_settings", "actor_id", "1001");
        assertTrue(settings.get("custom_type").getAsBoolean());
        // challenges is checked alongside custom_type to show that the switch left the other
        // setting true.
        assertTrue(settings.get("challenges").getAsBoolean());
        // The device keeps the choice under isSpecial, and the false default means a missing key
        // fails the check.
        assertTrue(PreferencesManager.INSTANCE.getPreference(PreferenceType.ALWAYS_ON_ENCRYPTED).getBoolean("isSpecial", false));
        // No Ok text remains, so the dismissed prompt has not come back after the switch.
        assertFalse(app.texts().contains("Ok"));
    }
}
