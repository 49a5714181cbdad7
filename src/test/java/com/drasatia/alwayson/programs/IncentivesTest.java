package com.drasatia.alwayson.programs;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Spinner;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rewards: the incentive tabs the server offers, the program summary's text shown first, the eligible activities by category, the badges, the history of awards. */
@RunWith(AppRunner.class)
public class IncentivesTest {

    @Test
    public void rewardsOpenOnTheProgramSummary() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        assertTrue(app.screen(), app.screen().contains("Summary"));
        WebView summary = app.foreground().findViewById(R.id.incentives_summary_text);
        String shown = shadowOf(summary).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Earn up to 500 points this year"));
    }

    /** Opens the rewards and picks one of the incentive tabs (Summary, Activities, Badges, History) in the rewards' picker. */
    private static Driver rewardsTab(int tab) {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "Rewards"));
        ((Spinner) app.foreground().findViewById(R.id.activity_rewards_spinner_sub_program)).setSelection(tab);
        app.settle(30000);
        return app;
    }

    @Test
    public void eligibleActivitiesAreFilteredByCategory() {
        Driver app = rewardsTab(1);
        assertTrue(app.screen(), app.screen().contains("Walk 8,000 steps") && app.screen().contains("2 Per week"));
        app.tap("layout_filter_parent_view");
        app.tap("\"Learning\"");
        String screen = app.screen();
        assertTrue(screen, screen.contains("Finish a lesson"));
        assertFalse(screen, screen.contains("Walk 8,000 steps"));
    }

    @Test
    public void achievementsShowTheBadgesToEarnAndTheEarnedOnes() {
        Driver app = rewardsTab(2);
        assertTrue(app.screen(), app.screen().contains("Bookworm") && app.screen().contains("Finish Sleep Better"));
        app.tap("btn_achievements_completed");
        assertTrue(app.screen(), app.screen().contains("First steps"));
    }

    @Test
    public void theHistoryListsTheMembersAwardsOfTheProgramByDay() {
        Driver app = rewardsTab(3);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Finish a lesson") && screen.contains("Walk 8,000 steps") && screen.contains("25"));
        // the employer-funded award is of another incentive type
        assertFalse(screen, screen.contains("Annual checkup"));
    }
}
