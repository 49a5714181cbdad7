/*
 * Tests the Connections screen against records in the server store. status finds a link by its
 * from and to member ids, and holdsOptionsSheet searches a fragment tree for the options bottom
 * sheet. The tests accept a request and send one, search by an email with a plus sign, message a
 * connection and open a profile. One test also recreates the screen from saved state to check that
 * a restored options sheet is closed.
 */
package com.drasatia.alwayson.programs;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.drasatia.alwayson.engagement_stream.views.BottomSheetConnectedMemberProfile;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Connections: the member's list, a request accepted there, a request sent to a member found by email, a message to a connection, and a connection's profile with what it shares. */
@RunWith(AppRunner.class)
public class ConnectionsTest {

    /**
     * Links are one-way: status(app, 1003, 1001) reads only the link from 1003 to 1001. The first
     * match is returned, or null when there is none, which fails against any expected status.
     */
    private static String status(Driver app, int one, int other) {
        for (JsonElement e : app.getServer().store.collection("connections")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("from").getAsInt() == one && link.get("to").getAsInt() == other) {
                return link.get("status").getAsString();
            }
        }
        return null;
    }

    private static boolean holdsOptionsSheet(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // Each fragment's child manager is searched too, since the sheet may belong to a
            // nested fragment rather than to the activity.
            if (fragment instanceof BottomSheetConnectedMemberProfile || holdsOptionsSheet(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRequestIsAcceptedAndAnotherSentToAMemberFoundByEmail() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Connections");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Jamie Rivera") && screen.contains("Want to walk at lunch tomorrow?"));
        ProgramsSteps.tapIn(app, "Priya Shah", "connections_button_accept");
        // Accepting the incoming request makes the link from 1003 to 1001 connected. The request
        // sent below, from 1001 to 1004, is expected to stay pending.
        assertEquals("connected", status(app, 1003, 1001));
        app.tap("fragment_connections_button_add_contact");
        app.type("fragment_connections_search_input", "sam.ortiz@example.com");
        app.enter("fragment_connections_search_input");
        app.settle(30000);
        ProgramsSteps.tapIn(app, "Sam Ortiz", "connections_search_button_add");
        assertEquals("pending", status(app, 1001, 1004));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConnectionsOptionsSheetRestoredAfterTheProcessEndedCloses() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Connections");
        app.tap("\"Options\"");
        Activity host = app.foreground();
        // The sheet must be showing before the state is saved, or the restore would have nothing
        // to drop.
        assertTrue(holdsOptionsSheet(((FragmentActivity) host).getSupportFragmentManager()));
        // the process ends and the system restores the screen, with the sheet, from its saved state
        Bundle state = new Bundle();
        // callActivityOnSaveInstanceState fills the bundle as the system does before the process
        // may end, including the saved fragments.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state);
        // A new instance of the same class is built from the original intent and restored from
        // that bundle. The raw class cast is why the test suppresses unchecked warnings.
        FragmentActivity restored = Robolectric.buildActivity((Class<FragmentActivity>) host.getClass(), host.getIntent()).setup(state).get();
        // Idling the main looper runs the work the restored fragments posted, so a sheet that
        // closes itself has done so before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(holdsOptionsSheet(restored.getSupportFragmentManager()));
    }

    @Test
    public void aMemberIsFoundByAnEmailWithAPlusSign() {
        Driver app = ProgramsSteps.signedIn();
        // The email is changed before Connections opens. A plus left unencoded in a query string
        // is read as a space, so the member is found only if the plus survives the search request.
        app.getServer().store.find("socialMembers", "ActorId", "1004").addProperty("Email", "sam+rides@example.com");
        ProgramsSteps.openFromMore(app, "Connections");
        app.tap("fragment_connections_button_add_contact");
        app.type("fragment_connections_search_input", "sam+rides@example.com");
        app.enter("fragment_connections_search_input");
        app.settle(30000);
        assertTrue(app.screen(), app.screen().contains("Sam Ortiz"));
    }

    @Test
    public void aMessageToAConnectionIsSentThroughTheChatHub() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Connections");
        app.tap("\"Want to walk at lunch tomorrow?\"");
        app.type("fragment_connections_message_input", "Yes, at noon by the lake");
        app.tap("\"Send\"");
        app.settle(30000);
        assertTrue(app.screen(), app.screen().contains("Yes, at noon by the lake"));
        JsonObject sent = app.getServer().store.find("connectionMessages", "PostBody", "Yes, at noon by the lake");
        // The message is found in the store by its text, and its to field must be member 1002.
        assertEquals(1002, sent.get("to").getAsInt());
    }

    @Test
    public void aConnectionsProfileShowsTheSharedChallengesAndTrackers() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Connections");
        app.tap("\"Jamie Rivera\"");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Training for a 10k") && screen.contains("Step Into Spring") && screen.contains("Water"));
        app.tap("connections_profile_challenges_view_all");
        assertTrue(app.screen(), app.screen().contains("Day 14 of 31"));
    }
}
