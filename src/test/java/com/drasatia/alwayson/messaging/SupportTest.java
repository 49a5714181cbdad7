package com.drasatia.alwayson.messaging;

import android.app.Activity;
import android.content.Intent;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.drasatia.alwayson.pushnotifications.SupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Support: the group configuration's program, phone numbers and hours. */
@RunWith(AppRunner.class)
public class SupportTest {
    @Test
    public void supportScreenShowsTheGroupsProgram() {
        Driver app = MessagingSteps.signedIn();
        Activity home = app.foreground();
        // the intent PushNotificationHandler builds for the ContactUs push
        home.startActivity(new Intent(home, SupportActivity.class));
        app.settle(30000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Demo Wellness Program"));
    }
}
