/*
 * Drives the programs screens through a signed-in app and checks both what is displayed and what
 * the in-memory server store then holds. Each test starts from programs() and taps views either by
 * id name or by quoted visible text. Some tests edit the seeded program or enrolment objects in
 * the store after sign-in, before opening a program, so the screen reads the changed data. Results
 * are read back through enrolment(), which looks up the stored enrolment by program Guid at the
 * moment it is called.
 */
package com.drasatia.alwayson.programs;

import com.drasatia.alwayson.launcher.AppRunner;
import com.drasatia.alwayson.launcher.Driver;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Guided programs from the programs section: the list and its recommendations, a program's
 * overview and intro video, the enrolment wizard, the active program's daily check-in, habits,
 * assessment and progress, an educational program's lessons, and leaving a program.
 */
@RunWith(AppRunner.class)
public class GuidedProgramsTest {

    /**
     * Guids of the seeded programs; enrolment() and store.find match these exact strings against
     * each object's Guid.
     */
    private static final String SLEEP_BETTER = "3f6c2a10-8b1e-4c7a-9d42-5e1f0a6b7c81";
    private static final String WALK_MORE = "9a1d4e77-2c35-4f08-b6e9-0d3c8f2a5b64";
    private static final String STRESS_LESS = "c41e7b52-9d08-4a6f-b3e5-7f2a1c9d4e83";

    /**
     * Signs in, then opens Programs from the More menu; every test here begins on that list.
     */
    private static Driver programs() {
        Driver app = ProgramsSteps.signedIn();
        ProgramsSteps.openFromMore(app, "Programs");
        return app;
    }

    /**
     * Scans programEnrollments in order and returns the first object whose Guid equals the given
     * one, or null when none does. Callers dereference the result directly, so a missing enrolment
     * ends a test with a NullPointerException rather than an assertion message.
     */
    private static JsonObject enrolment(Driver app, String programGuid) {
        for (JsonElement e : app.getServer().store.collection("programEnrollments")) {
            if (e.getAsJsonObject().get("Guid").getAsString().equals(programGuid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theListShowsTheMembersProgramsAndTheRecommendedFilterKeepsTheRecommendedOnes() {
        Driver app = programs();
        String screen = app.screen();
        // Each assertTrue takes the screen dump as its message, so a failure shows what was
        // actually displayed.
        assertTrue(screen, screen.contains("Sleep Better") && screen.contains("Stress Less") && screen.contains("Eat Well") && screen.contains("Walk More"));
        assertTrue(screen, screen.contains("0 of 1 habits done today"));
        app.tap("dsgp_filter_icon");
        // The filter option carries its count in its text; with it applied, the list keeps Walk
        // More and drops Eat Well.
        app.tap("\"Recommended (1)\"");
        screen = app.screen();
        assertTrue(screen, screen.contains("Walk More"));
        assertFalse(screen, screen.contains("Eat Well"));
    }

    @Test
    public void anOverviewShowsTheWeeksAndTheIntroVideoLeadsToTheEnrolment() {
        Driver app = programs();
        // tapIn finds the tile by its title and taps the named view inside it, since every tile
        // repeats the same ids.
        ProgramsSteps.tapIn(app, "Walk More", "txt_view_detailed_source_link");
        assertTrue(app.screen(), app.screen().contains("Week 2: Walking habits"));
        app.back();
        ProgramsSteps.tapIn(app, "Walk More", "tile_inactive_dsgp_get_started_button");
        // Tapping the thumbnail must report the intro video: the check scans every request the
        // server received for an action post whose body names it.
        app.tap("thumbnail_container");
        assertTrue(app.getServer().received().stream().anyMatch(r -> r.path.endsWith("/v1.0/action") && r.body.contains("introVideo")));
        app.tap("program_intro_video_get_started_cta");
        assertTrue(app.screen(), app.screen().contains("How many steps do you take a day?"));
    }

    @Test
    public void theEnrolmentSetsTheGoalAndAHabitAndStartsTheProgram() {
        Driver app = programs();
        ProgramsSteps.tapIn(app, "Walk More", "tile_inactive_dsgp_get_started_button");
        app.tap("thumbnail_container");
        app.tap("program_intro_video_get_started_cta");
        // The first value field is the usual steps; the goal card reuses the same field id, so
        // typeIn picks it by the card's Goal text.
        app.type("value_edit_text", "4000");
        ProgramsSteps.typeIn(app, "Goal", "value_edit_text", "6000");
        app.tap("txt_next_cta");
        // A habit is built by choosing a category, then a trigger, then an action, in that order.
        app.tap("txt_create_healthy_habit");
        app.tap("category_filter_section");
        app.tap("\"Move more\"");
        app.tap("habit_trigger_filter_section");
        app.tap("\"finish lunch\"");
        app.tap("habit_action_filter_section");
        app.tap("\"Take a 10-minute walk\"");
        app.tap("add_habit_cta");
        app.tap("text_next_cta");
        app.tap("dsgp_enrollment_confirmation_continue_cta");
        JsonObject enrolment = enrolment(app, WALK_MORE);
        // The stored enrolment is expected to hold status 1, the chosen habit's action, and the
        // typed baseline 4000 and target 6000 on its first measurement.
        assertEquals(1, enrolment.get("ActorProgramStatus").getAsInt());
        assertEquals("Take a 10-minute walk", enrolment.getAsJsonArray("Habits").get(0).getAsJsonObject().get("ActionText").getAsString());
        JsonObject steps = enrolment.getAsJsonObject("Enrollment").getAsJsonArray("ProgramEnrollmentMeasurements").get(0).getAsJsonObject();
        assertEquals(4000, steps.get("BaselineValue").getAsInt());
        assertEquals(6000, steps.get("TargetValue").getAsInt());
        // the program just started opens its daily check-in with its tracker
        app.tap("\"Walk More\"");
        // Also guards against the error text appearing beside the tracker question.
        assertTrue(app.screen(), app.screen().contains("How many steps did you take today?") && !app.screen().contains("Something went wrong"));
    }

    @Test
    public void aSingleOptionalMeasurementIsOfferedAtTheEnrolmentsStart() {
        Driver app = programs();
        // The first measurement is made optional in the program's definition before the wizard
        // reads it, so the wizard opens on a choice of what to track instead of the steps
        // question.
        app.getServer().store.find("guidedPrograms", "Guid", WALK_MORE).getAsJsonObject("Enrollment")
                .getAsJsonArray("ProgramEnrollmentMeasurements").get(0).getAsJsonObject().addProperty("IsRequired", false);
        ProgramsSteps.tapIn(app, "Walk More", "tile_inactive_dsgp_get_started_button");
        app.tap("thumbnail_container");
        app.tap("program_intro_video_get_started_cta");
        assertTrue(app.screen(), app.screen().contains("Choose what to track"));
    }

    @Test
    public void theEnrolmentRefusesAGoalBelowTheUsualSteps() {
        Driver app = programs();
        ProgramsSteps.tapIn(app, "Walk More", "tile_inactive_dsgp_get_started_button");
        app.tap("thumbnail_container");
        app.tap("program_intro_video_get_started_cta");
        // A baseline of 7250 with a goal of 5000 puts the goal below the usual steps: the wizard
        // shows its hint and Next stays disabled.
        app.type("value_edit_text", "7250");
        app.type("\"Goal\"", "5000");
        assertTrue(app.screen(), app.screen().contains("Aim above your usual steps."));
        // Next is checked through the enabled state of the view itself.
        assertFalse(app.foreground().findViewById(com.drasatia.alwayson.R.id.txt_next_cta).isEnabled());
    }

    @Test
    public void theDailyCheckInTracksTheMeasurementAndAHabitAndTheProgressShowsThem() {
        Driver app = programs();
        // Stress Less opens on its daily check-in: 5 is entered and saved, then the habit is
        // marked done with the yes button.
        app.tap("\"Stress Less\"");
        app.type("item_layout_tracker_numeric_edit_text_tracker_value", "5");
        app.tap("tracker_measurement_update_cta");
        app.tap("yes_image_view");
        JsonObject enrolment = enrolment(app, STRESS_LESS);
        // The saved value is the first TrackerData entry, compared exactly (delta 0).
        assertEquals(5.0, enrolment.getAsJsonArray("TrackerData").get(0).getAsJsonObject().get("Value").getAsDouble(), 0);
        // LocalDate.toString() gives the ISO yyyy-MM-dd day, found by a substring match on the
        // completion dates' JSON.
        assertTrue(enrolment.getAsJsonArray("Habits").get(0).getAsJsonObject().getAsJsonArray("CompletedDates").toString().contains(LocalDate.now().toString()));
        app.tap("\"Progress\"");
        String screen = app.screen();
        // Progress shows the current week and the habit phrased as its action and "When I" plus
        // its trigger.
        assertTrue(screen, screen.contains("Week 5"));
        assertTrue(screen, screen.contains("Breathe deeply for two minutes") && screen.contains("When I wake up"));
    }

    @Test
    public void aSliderCheckInUpdatedWithoutMovingKeepsTheDaysLevel() {
        Driver app = programs();
        // store.find reads the program's definition in guidedPrograms, not the member's enrolment.
        JsonObject stress = app.getServer().store.find("guidedPrograms", "Guid", STRESS_LESS).getAsJsonObject("Enrollment")
                .getAsJsonArray("ProgramEnrollmentMeasurements").get(0).getAsJsonObject();
        // The first measurement gets type id 3 and a maximum range of 5, the latter stored as a
        // string.
        stress.addProperty("MeasurementTypeId", 3);
        stress.addProperty("MaxRangeValue", "5");
        // A tracker entry already dated today with value 4, so the check-in opens at that level;
        // DataTime is midnight UTC of the local day.
        JsonObject today = new JsonObject();
        today.addProperty("MeasurementId", 31);
        today.addProperty("Value", 4.0);
        today.addProperty("DataTime", LocalDate.now() + "T00:00:00Z");
        enrolment(app, STRESS_LESS).getAsJsonArray("TrackerData").add(today);
        app.tap("\"Stress Less\"");
        app.tap("tracker_measurement_update_cta");
        // the slider shows the day's level, 4, and is not moved: 4 is saved again
        JsonArray data = enrolment(app, STRESS_LESS).getAsJsonArray("TrackerData");
        // Two entries: the seeded one at index 0 and the one the update appended at index 1.
        assertEquals(app.screen(), 2, data.size());
        assertEquals(4.0, data.get(1).getAsJsonObject().get("Value").getAsDouble(), 0);
    }

    @Test
    public void aHabitIsEditedAndAnotherAdded() {
        Driver app = programs();
        app.tap("\"Stress Less\"");
        // Editing replaces the first habit's action rather than adding a habit, so index 0 carries
        // the new text.
        app.tap("image_edit_habit");
        app.tap("habit_action_filter_section");
        app.tap("\"Write down three good things\"");
        app.tap("add_habit_cta");
        JsonObject habit = enrolment(app, STRESS_LESS).getAsJsonArray("Habits").get(0).getAsJsonObject();
        assertEquals("Write down three good things", habit.get("ActionText").getAsString());
        // A second habit is added through the active program's own button, with the same category,
        // trigger and action steps; the count then reads 2.
        app.tap("active_program_add_habit_cta");
        app.tap("category_filter_section");
        app.tap("\"Calm down\"");
        app.tap("habit_trigger_filter_section");
        app.tap("\"go to bed\"");
        app.tap("habit_action_filter_section");
        app.tap("\"Breathe deeply for two minutes\"");
        app.tap("add_habit_cta");
        assertEquals(2, enrolment(app, STRESS_LESS).getAsJsonArray("Habits").size());
        app.tap("\"Progress\"");
        assertTrue(app.screen(), app.screen().contains("When I go to bed"));
    }

    @Test
    public void theMidPointAssessmentSavesTheValueAndTheAnswer() {
        Driver app = programs();
        app.tap("\"Stress Less\"");
        // The assessment asks for the value first, then a question whose chosen answer finishes
        // it.
        app.tap("assessment_cta");
        app.type("value_edit_text", "4");
        app.tap("assessment_metric_next_cta");
        app.tap("\"Slow, deep breaths\"");
        app.tap("finish_assessment_cta");
        JsonObject enrolment = enrolment(app, STRESS_LESS);
        // The value lands as MidValue on the first measurement; for the completion flag only its
        // presence is checked.
        assertEquals(4.0, enrolment.getAsJsonObject("Enrollment").getAsJsonArray("ProgramEnrollmentMeasurements").get(0).getAsJsonObject().get("MidValue").getAsDouble(), 0);
        assertTrue(enrolment.has("CompletedMidPointAssessment"));
        // The chosen answer is searched for in the JSON of the first stored questionnaire answer.
        JsonObject answers = app.getServer().store.collection("questionnaireAnswers").get(0).getAsJsonObject();
        assertTrue(answers.toString(), answers.toString().contains("Slow, deep breaths"));
    }

    @Test
    public void aLessonIsReadChapterByChapterWithItsResources() {
        Driver app = programs();
        app.tap("\"Sleep Better\"");
        app.tap("txt_view_recommended_resources_link");
        assertTrue(app.screen(), app.screen().contains("Ten tips for better sleep"));
        app.back();
        // The start button is taken from the lesson's own row, found by its title.
        ProgramsSteps.tapIn(app, "Lesson 1: Why sleep matters", "btn_start_educational_program");
        assertTrue(app.screen(), app.screen().contains("Sleep and your body"));
        app.tap("next_chapter_cta");
        app.tap("next_lesson_cta");
        // One chapter forward, then on to the next lesson: LessonProgress under key "1" reads 2.
        assertEquals(2, enrolment(app, SLEEP_BETTER).getAsJsonObject("LessonProgress").get("1").getAsInt());
    }

    @Test
    public void leavingAProgramSendsTheChosenReason() {
        Driver app = programs();
        app.tap("\"Sleep Better\"");
        app.tap("txt_leave_program_educational_program");
        app.tap("\"Yes\"");
        app.tap("\"Not what I expected\"");
        JsonObject enrolment = enrolment(app, SLEEP_BETTER);
        // After leaving with that reason the stored status is 3 and the close reason id is 2.
        assertEquals(3, enrolment.get("ActorProgramStatus").getAsInt());
        assertEquals(2, enrolment.get("ProgramCloseReasonID").getAsInt());
    }
}
