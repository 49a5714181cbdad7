package com.drasatia.alwayson.programs;

import com.drasatia.alwayson.engagement_stream.activities.CoachMessagesActivity;
import com.drasatia.alwayson.engagement_stream.fragments.MyCoachFragment;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Coach: the member's coach, and a message sent to the coach that shows in the conversation. */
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
    }
}
