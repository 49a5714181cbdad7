/*
 * Tests the Pager SDK chat inside the app. unlocked signs in, restarts the app and enters the PIN,
 * so each test starts from a fresh unlock. The chat test sends a member message and reads the
 * encounter and contextualization records the app created in the server store. It then plays the
 * care team by posting straight to the test server, and lets time pass until both messages show.
 */
package com.drasatia.alwayson.messaging;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.drasatia.alwayson.pager_sdk.PagerSDKManager;
import com.google.gson.JsonObject;
import com.pelsarix.sdk.PagerChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pager chat: details fetched at unlock, a chat from the chat button, the appointment history. */
@RunWith(AppRunner.class)
public class PagerChatTest {
    private static Driver unlocked() {
        Driver app = MessagingSteps.signedIn();
        // The restart brings the app back locked, so the PIN entry after it runs the unlock path.
        app.restart();
        MessagingSteps.pin(app);
        return app;
    }

    @Test
    public void chatButtonOpensAChatWhoseMessagesGoBothWays() throws IOException {
        Driver app = unlocked();
        assertTrue(PagerSDKManager.Companion.canShowPagerButton());
        app.tap("pager_chat_button");
        assertTrue(app.screen(), app.foreground() instanceof PagerChatActivity);
        app.type("edit", "Can I ask about my plan?");
        app.tap("button1");

        JsonObject encounter = app.getServer().store.collection("pager_encounters").get(0).getAsJsonObject();
        // the member's contextualization rule gives the chat its reason, and is marked completed
        assertEquals("weight_management", encounter.get("reason").getAsString());
        assertEquals(2, app.getServer().store.find("pager_contextualization", "actor_id", "1001").get("action_taken").getAsInt());

        careTeamWrites(app, encounter.get("id").getAsString(), "{\"sender_name\":\"Jordan Lee, RN\",\"text\":\"Of course.\"}");
        // advance(5) gives the chat time to receive the posted message before its texts are read.
        app.advance(5);
        assertTrue(app.texts().contains("Alex: Can I ask about my plan?"));
        assertTrue(app.texts().contains("Jordan Lee, RN: Of course."));
    }

    @Test
    public void appointmentHistoryListsTheMembersAppointments() {
        Driver app = unlocked();
        PagerSDKManager.Companion.appointmentHistory(app.foreground());
        app.settle(15000);
        assertTrue(app.screen(), app.texts().contains("Jordan Lee, RN · Video visit · 2027-01-12T15:30:00Z"));
    }

    private static void careTeamWrites(Driver app, String encounterId, String body) throws IOException {
        // The care team's message goes, from outside the app, to the messages path of the
        // encounter the app created on the test server.
        HttpURLConnection connection = (HttpURLConnection) new URL(app.getServer().baseUrl()
                + "/pager-sdk/care-team/encounters/" + encounterId + "/messages").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        // The body stream is closed before the response code is read, and 201 means the server
        // created the message.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(201, connection.getResponseCode());
    }
}
