/*
 * Opens a connection's profile from Connections, then one of the challenges they share. It checks
 * that ConnectionsActiveChallengeDetailActivity shows the connection's heading, rank and tracked
 * steps.
 */
package com.drasatia.alwayson.programs;

import com.drasatia.alwayson.engagement_stream.views.ConnectionsActiveChallengeDetailActivity;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** A challenge a connection shares: its detail with the connection's standing and tracked progress. */
@RunWith(AppRunner.class)
public class ConnectionChallengeDetailTest {

    @Test
    public void aConnectionsChallengeShowsTheirRankAndProgress() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Connections");
        app.tap("\"Jamie Rivera\"");
        app.tap("\"Step Into Spring\"");
        assertTrue(app.foreground() instanceof ConnectionsActiveChallengeDetailActivity);
        String screen = app.screen();
        // Both the heading and the rank line must name the connection, so the screen is about them
        // and not about the member.
        assertTrue(screen, screen.contains("Jamie's challenges") && screen.contains("Jamie is ranked 3 of 12"));
        // Jamie's tracked steps, not the member's
        assertTrue(screen, screen.contains("16,600"));
    }
}
