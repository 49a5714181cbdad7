/*
 * Covers coaching screens reached from the More menu after ProgramsSteps.signedIn. The tests cover
 * the coach tab and its message thread, a coach reply added while the app is away, and the opt-out
 * offered when a health assessment is finished. They read and edit records in the server store
 * directly. That way their checks see what the app's requests changed, and the app loads what the
 * tests put there.
 */
package com.drasatia.alwayson.programs;


import com.drasatia.alwayson.HealthAssessment.HealthAssessmentWebActivity;
import com.drasatia.alwayson.engagement_stream.activities.CoachMessagesActivity;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gson.JsonObject;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Coach: the member's coach, a message sent to the coach that shows in the conversation, and the coach's message marked read. */
@RunWith(AppRunner.class)
public class CoachTest {

    @Test
    public void myCoachLeadsToTheMessagesWhereOneIsSent() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Coaching");
        // the coaching dashboard's second tab
        app.tap("\"Coach\"");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Coach Dana"));
        app.tap("txt_send_message");
        assertTrue(app.foreground() instanceof CoachMessagesActivity);
        app.type("es_msg_txt", "Can we move our call to Friday?");
        app.tap("es_send_btn");
        // settle waits for the send and the refreshed conversation before the screen is read.
        app.settle(30000);
        screen = app.screen();
        assertTrue(screen, screen.contains("Can we move our call to Friday?"));
        // the coach's unread message, shown in the conversation, is marked read
        assertTrue(app.getServer().store.find("coachMessages", "id", "c0a8e1f2-0001-4b7e-9c11-a1b2c3d4e5f6").get("read").getAsBoolean());
    }

    @Test
    public void aCoachMessageSentWhileAwayShowsOnReturn() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Coaching");
        app.tap("\"Coach\"");
        app.tap("txt_send_message");
        app.home();
        // deepCopy makes the reply a separate object, so changing its fields leaves the stored
        // original message intact.
        JsonObject reply = app.getServer().store.find("coachMessages", "id", "c0a8e1f2-0001-4b7e-9c11-a1b2c3d4e5f6").deepCopy();
        reply.addProperty("id", "c0a8e1f2-0002-4b7e-9c11-a1b2c3d4e5f6");
        // Both ids change so the added reply does not share the original message's identifiers.
        reply.addProperty("actor_private_conversation_post_id", "c0a8e1f2-0002-4b7e-9c11-a1b2c3d4e5f6");
        reply.addProperty("body", "Shall we talk on Friday?");
        reply.addProperty("created_at", "2026-12-11T09:30:00Z");
        app.getServer().store.collection("coachMessages").add(reply);
        // The reply was added while the app was in the background, so it can only appear through
        // what the app loads on return.
        app.returnToApp();
        assertTrue(app.screen(), app.screen().contains("Shall we talk on Friday?"));
    }

    @Test
    public void theMemberOptsOutOfCoachingAfterTheHealthAssessment() {
        Driver app = ProgramsSteps.signedIn();
        JsonObject optOut = app.getServer().store.find("health_assessments", "actor_id", "1001").getAsJsonObject("coach_opt_out");
        optOut.addProperty("actor_siteactivity_id", 71);
        optOut.addProperty("IsCoatchingOptOutShow", true);
        optOut.addProperty("content_text", "<p>Your coach can call you about your results.</p>");
        optOut.addProperty("optin_button_text", "Keep my coach");
        optOut.addProperty("optout_link_text", "No thanks");
        optOut.addProperty("page_header_text", "Coaching");
        // The opt-out record is edited before the assessment opens, so the finished assessment
        // shows this text and these buttons.
        ProgramsSteps.openFromMore(app, "Health assessment");
        // the assessment page's last link, as the member finishes it
        app.tap("\"Finish\"");
        app.tap("text_view_health_pledge_accept");
        assertTrue(app.screen(), app.screen().contains("Your coach can call you about your results."));
        app.tap("\"No thanks\"");
        assertTrue(optOut.getAsJsonObject("response").get("IsOptOut").getAsBoolean());
        // Declining is also expected to close the assessment web screen.
        assertFalse(app.screen(), app.foreground() instanceof HealthAssessmentWebActivity);
    }
}
