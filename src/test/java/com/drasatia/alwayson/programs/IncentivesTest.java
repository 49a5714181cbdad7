package com.drasatia.alwayson.programs;

import android.content.Intent;
import android.webkit.WebView;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rewards: the incentive tabs the server offers, the program summary's text shown first. */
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
}
