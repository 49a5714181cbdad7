/*
 * Feeds push payloads to the app through Driver.push and checks three results. A posted
 * notification's tap leads through the PIN screen to the screen it names. A tapped category push
 * produces an audit request. A push that arrives while the app is in front shows an in-app alert.
 * posted reads a notification back by its id from Robolectric's shadow NotificationManager.
 */
package com.drasatia.alwayson.messaging;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.drasatia.alwayson.pushnotifications.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: FCMListener's notification, its tap through the PIN screen, the in-app alert. */
@RunWith(AppRunner.class)
public class PushNotificationTest {
    /**
     * The message field holds a JSON array encoded as a string, hence the double escaping. Its one
     * entry names the ContactUs custom type and the alert text.
     */
    private static final String CONTACT_US =
            "{\"message\":\"[{\\\"category\\\":\\\"Custom_Type\\\",\\\"custom_type\\\":\\\"ContactUs\\\","
                    + "\\\"alert\\\":\\\"Questions? We are here to help.\\\"}]\"}";

    private static Notification posted(int id) {
        NotificationManager manager = ApplicationProvider.getApplicationContext().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void tappedPushUnlocksAndOpensTheScreenItNames() {
        Driver app = MessagingSteps.signedIn();
        app.home();
        app.push(CONTACT_US);
        assertEquals("Questions? We are here to help.", shadowOf(posted(-1)).getContentText().toString());
        app.tapNotification(-1);
        MessagingSteps.pin(app);
        assertTrue(app.screen(), app.foreground() instanceof SupportActivity);
    }

    @Test
    public void categoryPushTapIsAuditedWithItsId() {
        Driver app = MessagingSteps.signedIn();
        app.home();
        app.push("{\"message\":\"[{\\\"category\\\":\\\"HA_Reminder\\\",\\\"alert\\\":\\\"Time for your assessment\\\","
                + "\\\"push_notification_id\\\":\\\"77\\\"}]\"}");
        // This category push is tapped at notification id 1, while the custom type push above was
        // found at -1.
        app.tapNotification(1);
        MessagingSteps.pin(app);
        // The audit body must carry the push id as the quoted string "77", together with the
        // action name.
        assertTrue(app.getServer().received().stream().anyMatch(r -> r.path.equals("/mobileapi/api/auditing/notification")
                && r.body.contains("\"77\"") && r.body.contains("HA_Push_Notification_Action_Taken")));
    }

    @Test
    public void pushWhileInFrontShowsAnAlertThatOpensItsScreen() {
        Driver app = MessagingSteps.signedIn();
        // The app is not sent home first, so the push shows as an alert inside the app.
        app.push(CONTACT_US);
        assertTrue(app.texts().contains("[description_text_view] Questions? We are here to help."));
        app.tap("consent_text_view");
        assertTrue(app.screen(), app.foreground() instanceof SupportActivity);
    }
}
