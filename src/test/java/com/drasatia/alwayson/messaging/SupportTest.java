/*
 * Opens Support from settings after signing in and checks the screen text for the support phone
 * number and the representatives' hours. settle waits for the screen's data before the text is
 * read.
 */
package com.drasatia.alwayson.messaging;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Support: the group's support phone number and the hours of its representatives. */
@RunWith(AppRunner.class)
public class SupportTest {
    @Test
    public void supportScreenShowsThePhoneNumberAndHours() {
        Driver app = MessagingSteps.signedIn();
        MessagingSteps.settings(app);
        app.tap("\"Support\"");
        app.settle(30000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Call 5555550199"));
        assertTrue(screen, screen.contains("Monday to Friday, 8 am to 6 pm"));
    }
}
