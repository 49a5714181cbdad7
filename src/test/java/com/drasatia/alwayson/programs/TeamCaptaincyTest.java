package com.drasatia.alwayson.programs;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A team challenge's captain leaves it: the roster of teammates to pick the next captain from, and the captaincy handed on. */
@RunWith(AppRunner.class)
public class TeamCaptaincyTest {

    @Test
    public void aCaptainWhoLeavesHandsTheCaptaincyToTheTeammateChosen() {
        Driver app = ProgramsSteps.signedIn();
        app.tap("\"Challenges\"");
        app.tap("\"Active challenges\"");
        app.tap("\"Track now\"");
        app.tap("quit_challenge_cta");
        app.tap("\"Yes\"");
        app.tap("leave_challenge_confirm_text_view");
        // the roster lists the teammates, not the captain
        String roster = app.screen();
        assertTrue(roster, roster.contains("[delegate_captain_name_text_view] Dana"));
        assertFalse(roster, roster.contains("[delegate_captain_name_text_view] Alex"));
        app.tap("\"Dana\"");
        app.tap("\"Confirm\"");
        JsonObject team = app.getServer().store.find("challenge_teams", "TeamName", "Desk Dashers");
        assertEquals(app.screen(), 2004, team.get("captain_actor_id").getAsInt());
        assertFalse(team.toString(), team.getAsJsonArray("members").toString().contains("1001"));
    }
}
