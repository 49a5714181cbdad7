package com.drasatia.alwayson.programs;

import com.drasatia.alwayson.engagement_stream.activities.CoachMessagesActivity;
import com.drasatia.alwayson.engagement_stream.fragments.MyCoachFragment;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Coach: the member's coach, a message sent to the coach that shows in the conversation, and the coach's message marked read. */
@RunWith(AppRunner.class)
public class CoachTest {

    @Test
    public void myCoachLeadsToTheMessagesWhereOneIsSent() {
        Driver app = ProgramsSteps.signedIn();
        androidx.fragment.app.FragmentActivity home = (androidx.fragment.app.FragmentActivity) app.foreground();
        // the coaching dashboard's second tab
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MyCoachFragment.newInstance()).commitNow();
        app.settle(30000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Coach Dana"));
        app.tap("txt_send_message");
        assertTrue(app.foreground() instanceof CoachMessagesActivity);
        app.type("es_msg_txt", "Can we move our call to Friday?");
        app.tap("es_send_btn");
        app.settle(30000);
        screen = app.screen();
        assertTrue(screen, screen.contains("Can we move our call to Friday?"));
        // the coach's unread message, shown in the conversation, is marked read
        assertTrue(app.getServer().store.find("coachMessages", "id", "c0a8e1f2-0001-4b7e-9c11-a1b2c3d4e5f6").get("read").getAsBoolean());
    }
}
