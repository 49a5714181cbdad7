package com.drasatia.alwayson.programs;

import android.content.Intent;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Guided programs: the list, a program's overview and the enrolment in an interactive one. */
@RunWith(AppRunner.class)
public class GuidedProgramsTest {

    @Test
    public void programsListOpensAProgramsOverview() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "GuidedPrograms"));
        String screen = app.screen();
        assertTrue(screen, screen.contains("Walk More"));
        app.tap("\"Sleep Better\"");
        app.settle(30000);
        screen = app.screen();
        assertTrue(screen, screen.contains("Lesson 1: Why sleep matters"));
    }

    @Test
    public void enrolmentStartsWithTheProgramsMeasurementGoal() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openSection(app, new Intent().putExtra("selectedItem", "GuidedPrograms"));
        app.tap("\"Walk More\"");
        app.settle(30000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("How many steps do you take a day?"));
    }
}
