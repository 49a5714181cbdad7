/*
 * Drives the whole app under Robolectric through a Driver against a stub server, and checks what
 * lands in the server's store after each goal, health assessment, nutrition or coaching flow. Each
 * test starts a new Driver through signIn, either directly or by way of openPush or openNutrition,
 * so that call must come before any other helper touches driver. Goal pushes are built by push and
 * opened either from the in-app alert or from the notification shade. Wizard pages are then driven
 * by walk, whose steps either tap a view or type into one. Results are read back through goals,
 * which finds a tracker document by its tracker_type, or straight from store collections such as
 * closed_goals and calorie_targets.
 */
package com.drasatia.alwayson.goals

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.drasatia.alwayson.coaching.ImproveFitnessGoalActivity
import com.drasatia.alwayson.coaching.ImproveFitnessGoalAnnotation
import com.drasatia.alwayson.coaching.program.StartCoachingProgramActivity
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.activities.GetNotifiedActivity
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.GetTrackerRangeValues
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.myfitness.CalculateCalorieActivity
import com.drasatia.alwayson.myfitness.MyNutritionDrillDownActivity
import com.drasatia.alwayson.launcher.Driver
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Goals from the app's start: a goal push opens the tracker and then the goal's screen (set-up
 * wizard, active goal, closing), and a health assessment reminder opens the assessment.
 */
@RunWith(AppRunner::class)
class GoalsTest {
    /**
     * Assigned by signIn. A helper that reads it before then throws, because the lateinit field is
     * still unset.
     */
    private lateinit var driver: Driver

    /**
     * Signs the seeded member in and opens the push: from the notification shade
     * after leaving the app (with its notification id), or from the alert shown over the app.
     */
    private fun openPush(category: String, goal: String? = null, id: Int? = null, seed: () -> Unit = {}) {
        // The seed runs after sign-in and before the push, so it can reshape the store that the
        // push's screen will read.
        signIn()
        seed()
        if (id != null) driver.home()
        push(category, goal)
        if (id == null) {
            driver.tap("consent_text_view")
        } else {
            driver.tapNotification(id)
            // Coming back through the notification asks for the PIN again, entered with the same
            // four digits as at sign-in.
            pin()
            driver.settle(30000)
            // The get-notified prompt is skipped only when it is the activity in front, so the
            // goal screen is reached either way.
            if (driver.foreground() is GetNotifiedActivity) driver.tap("\"Skip\"")
        }
        driver.settle(30000)
    }

    private fun push(category: String, goal: String?) {
        // A null goal leaves goal_type out of the object, which is how the HA_Reminder push is
        // sent.
        val push = JsonObject().apply { addProperty("category", category); goal?.let { addProperty("goal_type", it) } }
        // The message field holds the one-element array as a JSON string rather than as a nested
        // array, so the payload is encoded twice: message is the text of the array [{category,
        // goal_type}].
        driver.push(JsonObject().apply { addProperty("message", JsonArray().apply { add(push) }.toString()) }.toString())
    }

    /** Starts the app and signs the seeded member in (goals configured): the home screen. */
    private fun signIn() {
        // Each call replaces driver with a newly started one.
        driver = Driver.start()
        driver.tap("txt_skip_pre_intro")
        driver.type("login_username_edit_text", "alex.morgan")
        driver.type("login_password_edit_text", "Wellness#2026")
        driver.tap("login_sign_in")
        driver.settle()
        // The PIN pad comes up twice in a row, and each time it takes the same digits, followed by
        // a settle.
        repeat(2) { pin(); driver.settle() }
        // The initials and the terms acceptance come before home, and the last Skip dismisses the
        // prompt shown after them.
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        driver.settle()
        driver.tap("\"Skip\"")
        driver.settle()
    }

    /**
     * Taps the digits one to four in order. The same PIN serves sign-in and the prompt after a
     * notification.
     */
    private fun pin() = listOf("btn_one", "btn_two", "btn_three", "btn_four").forEach { driver.tap(it) }

    /**
     * setUp edits the returned object directly and relies on the push's screen seeing those edits.
     */
    private fun goals(trackerType: String) = driver.server.store.find("goal_trackers", "tracker_type", trackerType)

    /**
     * Presses the positive button of the latest dialog. The cast throws if that dialog is not a
     * platform AlertDialog.
     */
    private fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        driver.settle()
    }

    @Test
    fun manageStressGoalIsSetUpFromItsPush() {
        openPush("Goal_Setup", "StressManagementGoal")
        assertTrue(driver.screen(), driver.foreground() is ImproveFitnessGoalActivity)
        // The steps are the wizard's taps in page order, ending on the stress wizard's own finish
        // view.
        for (step in listOf("create_a_plan_button", "img_very_sad", "layout_manage_set_goal",
                "textImproveFitnessTarget30Days", "lyt_create_plan", "layoutImproveFitnessConfirmGoal", "lyt_finish_stress")) {
            driver.tap(step)
        }
        driver.settle()
        // Index 0 relies on at least one active goal after finishing, because this test does not
        // empty the tracker first as setUp does.
        val goal = goals("stress").getAsJsonArray("active_goals")[0].asJsonObject
        assertEquals("Manage Stress", goal["title"].asString)
        // The very-sad face picked in the wizard is stored as a start stress level of 5.
        assertEquals(5, goal.getAsJsonObject("start")["stress_level"].asInt)
        assertTrue(goal.getAsJsonArray("action_steps").any { it.asJsonObject["symbol"].asString == "breathe" })
    }

    /**
     * Walks the wizard's pages, typing where a step names a field with its text, and returns the goal the server holds.
     * The tracker's active goals go back to the ones to set up first, so that the push offers the wizard.
     */
    private fun setUp(goal: String, trackerType: String, vararg steps: String): com.google.gson.JsonObject {
        // Only the plan member of each goal moves to inactive_goals, not the whole goal. A goal
        // with no plan adds a JSON null to the array.
        openPush("Goal_Setup", goal) {
            goals(trackerType).apply {
                getAsJsonArray("active_goals").forEach { getAsJsonArray("inactive_goals").add(it.asJsonObject["plan"]) }
                add("active_goals", JsonArray())
            }
        }
        assertTrue(driver.screen(), driver.foreground() is ImproveFitnessGoalActivity)
        walk(*steps)
        // singleOrNull fails both when no goal was posted and when more than one is active. The
        // screen dump goes into the error to show where the walk stopped.
        return goals(trackerType).getAsJsonArray("active_goals").singleOrNull()?.asJsonObject ?: throw AssertionError(driver.screen())
    }

    /** The Driver acts on the wizard's page in front: pages may repeat a layout, and so its ids. */
    private fun walk(vararg steps: String) {
        // A step with exactly one = types its right side into the view named on the left, and an
        // empty right side clears the field, as in et_ldl=. Any other step, including one with two
        // = signs, is tapped as a whole.
        for (step in steps) step.split("=").let { if (it.size == 2) driver.type(it[0], it[1]) else driver.tap(step) }
    }

    @Test
    fun fitnessGoalIsSetUpWithItsCardioTarget() {
        // The plain field takes the current value, 60, and the My_Goal field takes the target,
        // 120. Only the target is checked.
        val goal = setUp("FitnessImprovementGoal", "physicalactivity", "create_a_plan_button", "editText_vigorous_Cardio=60",
            "lyt_set_your_goal", "editText_My_Goal_Vigorous_Cardio=120", "lyt_set_target_date", "textImproveFitnessTarget30Days",
            "lyt_create_plan", "layoutImproveFitnessConfirmGoal", "layout_improve_fitness_finish_goal")
        assertEquals("Improve Fitness", goal["title"].asString)
        assertEquals(120, goal.getAsJsonObject("goal")["activity_vigorous"].asInt)
    }

    @Test
    fun fitnessGoalCountsEachCardioEntryUnderItsOwnKind() {
        setUp("FitnessImprovementGoal", "physicalactivity", "create_a_plan_button", "editText_vigorous_Cardio=30",
            "editText_moderate_cardio=60", "lyt_set_your_goal", "editText_My_Goal_Vigorous_Cardio=60", "editText_My_Goal_Moderate_Cardio=120",
            "lyt_set_target_date", "textImproveFitnessTarget30Days", "lyt_create_plan", "layoutImproveFitnessConfirmGoal",
            "layout_improve_fitness_finish_goal")
        // Logs 30 and 45 minutes into the fields found by their labels' text on the page reached
        // after finishing, then sends the update.
        walk("\"Vigorous Cardio\"=30", "\"Moderate Cardio\"=45", "layout_tracker_text_view_update")
        driver.settle()
        // A tracker push for the same goal is shown as an alert over the app, so the consent tap
        // opens the goal's detail.
        push("Goal_Tracker", "FitnessImprovementGoal")
        driver.tap("consent_text_view")
        driver.settle(30000)
        val detail = driver.foreground()!!
        assertTrue(driver.screen(), detail is ImproveFitnessGoalAnnotation)
        // Finds the row first and then the progress text inside it, because each row reuses the
        // same text id.
        fun minutes(row: Int) = detail.findViewById<View>(row).findViewById<TextView>(R.id.text_view_goal_progress_value).text.toString()
        // Each kind shows only its own entry, 30 and 45, rather than one summed 75.
        assertEquals(driver.screen(), listOf("30", "45"), listOf(minutes(R.id.view_progress_vigorous_cardio), minutes(R.id.view_progress_moderate_cardio)))
    }

    @Test
    fun dietaryGoalIsSetUpWithItsFruitTarget() {
        val goal = setUp("DietGoal", "nutrition", "create_a_plan_button", "et_fruit=1", "lyt_set_your_goal", "et_goal_fruit=3",
            "lyt_set_your_target_date", "textImproveFitnessTarget30Days", "lyt_create_plan", "layoutImproveFitnessConfirmGoal",
            "layout_improve_fitness_finish_goal")
        assertEquals("Improve Dietary Habits", goal["title"].asString)
        assertEquals(3, goal.getAsJsonObject("goal")["fruit"].asInt)
    }

    @Test
    fun quitTobaccoGoalIsSetUpFromTheDailyCigarettes() {
        // This wizard has no set-your-goal page: the daily count of 10 leads straight to the
        // target date.
        val goal = setUp("TobaccoQuitGoal", "tobacco", "create_a_plan_button", "quit_tobacco_item_qty=10",
            "quit_tobacco_lyt_set_target_date", "textImproveFitnessTarget30Days", "lyt_create_plan",
            "layoutImproveFitnessConfirmGoal", "tobacco_confirm_lyt_finish")
        assertEquals("Quit Smoking / Tobacco Use", goal["title"].asString)
        assertTrue(goal.getAsJsonArray("action_steps").any { it.asJsonObject["symbol"].asString == "triggers" })
        assertEquals("Cigarette", goal.getAsJsonObject("goal")["tobacco_type"].asString)
    }

    @Test
    fun bloodPressureGoalIsSetUpWithItsSystolicTarget() {
        // The same field ids come up on two pages. The first pair is the current reading, 150/95,
        // and the second pair is the target, 125/80. walk acts on the page in front, so each pair
        // lands on its own page.
        val goal = setUp("BloodPressureGoal", "bloodpressure", "create_a_plan_button", "edit_text_systolic=150",
            "edit_text_diastolic=95", "lyt_set_your_goal", "edit_text_systolic=125", "edit_text_diastolic=80", "lyt_set_your_goal",
            "textImproveFitnessTarget30Days", "lyt_create_plan", "layoutImproveFitnessConfirmGoal", "layout_improve_fitness_finish_goal")
        assertEquals("Improve Blood Pressure", goal["title"].asString)
        assertEquals(150, goal.getAsJsonObject("start")["systolic"].asInt)
        assertEquals(125, goal.getAsJsonObject("goal")["systolic"].asInt)
    }

    @Test
    fun decreaseWeightGoalIsSetUpWithItsTargetWeight() {
        // The same field appears twice: 200 is the current weight and 180 the target, each
        // followed by the same button.
        val goal = setUp("WeightDecreaseGoal", "weight", "create_a_plan_button", "et_current_weight=200",
            "decrease_weight_lyt_set_target_date", "et_current_weight=180", "decrease_weight_lyt_set_target_date",
            "textImproveFitnessTarget30Days", "lyt_create_plan", "layoutImproveFitnessConfirmGoal", "layout_improve_fitness_finish_goal")
        assertEquals("Decrease Weight", goal["title"].asString)
        assertEquals(180, goal.getAsJsonObject("goal")["weight"].asInt)
    }

    @Test
    fun tobaccoFreeStatusGoalIsPostedToTheTobaccoTracker() {
        // The maintenance goals take a shorter path: one value, create plan, confirm, finish.
        val goal = setUp("TobaccoMaintenanceGoal", "tobacco", "create_a_plan_button", "tobacco_free_days=30",
            "maintain_goal_lyt_create_plan", "lyt_maintain_goal_confirm", "lyt_finish_goal")
        assertEquals("Maintain Tobacco-Free Status", goal["title"].asString)
    }

    @Test
    fun maintainWeightGoalIsPostedWithTheWeightEntered() {
        val goal = setUp("WeightMaintenanceGoal", "weight", "create_a_plan_button", "maintain_weight_value=180",
            "maintain_goal_lyt_create_plan", "lyt_maintain_goal_confirm", "lyt_finish_goal")
        assertEquals("Maintain Weight", goal["title"].asString)
        assertEquals(180, goal.getAsJsonObject("start")["weight"].asInt)
    }

    @Test
    fun cholesterolWizardRefusesAnLdlOutOfRangeThenPostsTheGoal() {
        openPush("Goal_Setup", "CholesterolGoal")
        driver.tap("create_a_plan_button")
        // 400 lies above the accepted LDL range, so the next tap must be refused.
        driver.type("et_ldl", "400")
        driver.tap("lyt_set_your_goal")
        val pager = driver.foreground()!!.findViewById<ViewPager>(com.drasatia.alwayson.R.id.pager_improve_fitness_goal)
        // The pager is still on page 1, the current-values page, so the refusal did not move the
        // wizard on.
        assertEquals(1, pager.currentItem)
        // The expected message is built from the same string resource and lower bound that the app
        // uses, so it matches whatever the range is.
        val refusal = String.format(driver.foreground()!!.getString(R.string.ldl_value_must_be_between_20_300), GetTrackerRangeValues().minLdl)
        val screen = driver.screen()
        assertTrue(screen, screen.contains(refusal))
        // Nothing is posted while the value is refused.
        assertTrue(goals("cholesterol").getAsJsonArray("active_goals").isEmpty)
        // The same field now takes 160, which passes, and the wizard carries on to the end.
        walk("et_ldl=160", "lyt_set_your_goal", "et_goal_ldl=120", "lyt_set_your_date", "textImproveFitnessTarget30Days",
            "lyt_create_plan", "layoutImproveFitnessConfirmGoal", "layout_improve_fitness_finish_goal")
        val goal = goals("cholesterol").getAsJsonArray("active_goals").singleOrNull()?.asJsonObject ?: throw AssertionError(driver.screen())
        assertEquals("Improve Cholesterol", goal["title"].asString)
        assertEquals(120, goal.getAsJsonObject("goal")["ldl"].asInt)
    }

    @Test
    fun cholesterolGoalDropsTheLdlTargetOnceItsCurrentValueIsCleared() {
        openPush("Goal_Setup", "CholesterolGoal")
        walk("create_a_plan_button", "et_ldl=160", "et_hdl=40", "lyt_set_your_goal", "et_goal_ldl=120", "et_goal_hdl=50", "lyt_set_your_date")
        // After both values and targets are set, the pager is moved to page 1 so that the current
        // LDL can be cleared.
        driver.scroll("pager_improve_fitness_goal", 1)
        walk("et_ldl=", "lyt_set_your_goal", "lyt_set_your_date", "textImproveFitnessTarget30Days",
            "lyt_create_plan", "layoutImproveFitnessConfirmGoal", "layout_improve_fitness_finish_goal")
        val goal = goals("cholesterol").getAsJsonArray("active_goals").singleOrNull()?.asJsonObject ?: throw AssertionError(driver.screen())
        assertEquals(50, goal.getAsJsonObject("goal")["hdl"].asInt)
        // With no current LDL, the posted goal carries only the HDL target of 50 and has no ldl
        // key at all.
        assertFalse(goal.toString(), goal.getAsJsonObject("goal").has("ldl"))
    }

    @Test
    fun activeGoalIsShownAndRemoved() {
        openPush("Goal_Tracker", "BloodPressureGoal", 4)
        val detail = driver.foreground()
        assertTrue(driver.screen(), detail is ImproveFitnessGoalAnnotation)
        // Selects the detail's menu item with id 2015 through the shadow, without opening the
        // menu.
        shadowOf(detail).clickMenuItem(2015)
        confirmDialog()
        val tracker = goals("bloodpressure")
        assertTrue(tracker.getAsJsonArray("active_goals").isEmpty)
        // Removing a goal moves it to inactive_goals rather than dropping it.
        assertEquals("Improve Blood Pressure", tracker.getAsJsonArray("inactive_goals")[0].asJsonObject["title"].asString)
    }

    @Test
    fun endedGoalIsClosedWithItsFinalWeight() {
        openPush("Goal_Close", "WeightDecreaseGoal", 3)
        assertTrue(driver.screen(), driver.foreground() is CloseGoalActivity)
        driver.type("et_close_decrease_weight", "186")
        driver.tap("close_goal_relative_layout")
        confirmDialog()
        assertTrue(goals("weight").getAsJsonArray("active_goals").isEmpty)
        // Index 0 takes the first closed record, so this relies on closed_goals holding no earlier
        // entry.
        val closed = driver.server.store.collection("closed_goals")[0].asJsonObject
        assertEquals("Decrease Weight", closed["title"].asString)
        assertEquals(186, closed.getAsJsonObject("final")["weight"].asInt)
        // Because a final weight was typed, not_sure is false.
        assertFalse(closed["not_sure"].asBoolean)
        // a closed goal is set up again from its push: the wizard reads the weight kept with its measurement
        push("Goal_Setup", "WeightDecreaseGoal")
        driver.tap("consent_text_view")
        driver.settle(30000)
        // 190 and then 175 follow the same two-page pattern as the set-up test, and the target,
        // 175, is what the check reads.
        walk("create_a_plan_button", "et_current_weight=190", "decrease_weight_lyt_set_target_date", "et_current_weight=175",
            "decrease_weight_lyt_set_target_date", "textImproveFitnessTarget30Days", "lyt_create_plan", "layoutImproveFitnessConfirmGoal",
            "layout_improve_fitness_finish_goal")
        val again = goals("weight").getAsJsonArray("active_goals").singleOrNull()?.asJsonObject ?: throw AssertionError(driver.screen())
        assertEquals(175, again.getAsJsonObject("goal")["weight"].asInt)
    }

    @Test
    fun endedGoalIsClosedAsNotSureWithoutAFinalWeight() {
        openPush("Goal_Close", "WeightDecreaseGoal", 3)
        // Not sure takes the place of a final weight, so no weight is typed.
        driver.tap("btn_not_sure")
        driver.tap("close_goal_relative_layout")
        confirmDialog()
        val closed = driver.server.store.collection("closed_goals")[0].asJsonObject
        assertTrue(closed["not_sure"].asBoolean)
        // The final key may be absent or may hold JSON null, and either passes.
        assertTrue(closed["final"] == null || closed["final"].isJsonNull)
    }

    @Test
    fun healthAssessmentIsCompletedAfterThePledge() {
        openPush("HA_Reminder", null, 1)
        // the assessment page's Finish link
        driver.tap("\"Finish\"")
        driver.tap("text_view_health_pledge_accept")
        driver.settle()
        // The assessment is found by the seeded member's actor_id, given here as the text 1001.
        val assessment = driver.server.store.find("health_assessments", "actor_id", "1001")
        assertEquals(1, assessment.getAsJsonObject("pledge_response")["response"].asInt)
        assertTrue(assessment["completed"].asBoolean)
        // Once the assessment is complete, its web screen is no longer the activity in front.
        assertFalse(driver.screen(), driver.foreground() is com.drasatia.alwayson.HealthAssessment.HealthAssessmentWebActivity)
    }

    /** Signs in with today's meals logged by the member's nutrition app and opens My nutrition from the menu. */
    private fun openNutrition() {
        signIn()
        // Appends today's log with calories 1500, protein 80 and sodium 1700, all as text.
        // ActivityDate is the ISO date followed by T00:00:00.
        driver.server.store.collection("nutrition_log").add(JsonObject().apply {
            addProperty("actor_id", 1001); addProperty("device", "MyFitnessPal")
            addProperty("ActivityDate", LocalDate.now().toString() + "T00:00:00")
            addProperty("Calories", "1500"); addProperty("Protein", "80"); addProperty("Sodium", "1700")
        })
        driver.tap("\"More\"")
        driver.tap("\"My nutrition\"")
        driver.settle()
    }

    /**
     * Reads a text view of the activity in front. The !! throws when no activity is in front.
     */
    private fun text(id: Int) = driver.foreground()!!.findViewById<TextView>(id).text.toString()

    @Test
    fun calorieTargetIsComputedFromTheFormAndSaved() {
        openNutrition()
        assertEquals(driver.screen(), "1500", text(R.id.txt_calorie_consumed_value))
        // This is the target before any override, so what is left is 2430 − 1500 = 930.
        assertEquals("2430", text(R.id.txt_calorie_target_value))
        // 930 left under the target: no warning colour
        assertEquals(driver.foreground()!!.getColor(R.color.graph_green), driver.foreground()!!.findViewById<TextView>(R.id.txt_calorie_left_value).currentTextColor)
        driver.tap("img_edit_calorie")
        driver.settle()
        assertTrue(driver.screen(), driver.foreground() is CalculateCalorieActivity)
        driver.type("edit_text_weight", "200")
        driver.tap("btn_calculate_set_target")
        driver.settle()
        // A weight of 200, with the form's other fields left as they stand, gives 2920.
        assertEquals(driver.screen(), "2920", text(R.id.txt_recommended_calorie_value))
        driver.tap("btn_set_calorie_target")
        driver.settle()
        driver.tap("btn_back_to_my_nutrition")
        driver.settle()
        // The override is stored as text on the member's calorie_targets entry.
        assertEquals("2920", driver.server.store.find("calorie_targets", "actor_id", "1001")["OverriddenCalorieTarget"].asString)
        assertEquals(driver.screen(), "2920", text(R.id.txt_calorie_target_value))
        // What is left is now 2920 − 1500 = 1420.
        assertEquals("1420", text(R.id.txt_calorie_left_value))
    }

    @Test
    fun nutritionDayStepsBackToTheFirstLoggedDayAndStillStepsBackOnceForwardAgain() {
        openNutrition()
        // with today's the only logged day, coming back to the screen takes today as the first: a step back
        // stops at it, a step forward comes back to now
        driver.server.store.collection("nutrition_log").apply { while (size() > 1) remove(0) }
        driver.home()
        // Coming back to the app reloads the screen from the trimmed log.
        driver.returnToApp()
        driver.settle()
        driver.tap("image_view_previous_day")
        driver.tap("image_view_next_day")
        driver.settle()
        // After one step back and one step forward, the previous-day button must still be enabled.
        assertTrue(driver.screen(), driver.foreground()!!.findViewById<View>(R.id.image_view_previous_day).isEnabled)
    }

    @Test
    fun nutrientDrillDownListsTheLoggedDays() {
        openNutrition()
        driver.tap("lyt_calories_consumed")
        driver.settle()
        assertTrue(driver.screen(), driver.foreground() is MyNutritionDrillDownActivity)
        val list = driver.foreground()!!.findViewById<ListView>(R.id.listview_nutrition_details)
        // Each row is built by asking the adapter for its view, so no layout pass is needed. Only
        // today's 1500 is listed.
        assertEquals(driver.screen(), listOf("1500"), (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.data_drill_down).text.toString()
        })
    }

    @Test
    fun nutrientDrillDownLeavesOutADayWithoutThatNutrient() {
        openNutrition()
        // two days ago the member logged calories, yesterday only protein
        for ((daysAgo, nutrient, value) in listOf(Triple(2L, "Calories", "1400"), Triple(1L, "Protein", "60"))) {
            driver.server.store.collection("nutrition_log").add(JsonObject().apply {
                addProperty("actor_id", 1001); addProperty("device", "MyFitnessPal")
                addProperty("ActivityDate", LocalDate.now().minusDays(daysAgo).toString() + "T00:00:00")
                addProperty(nutrient, value)
            })
        }
        driver.tap("lyt_calories_consumed")
        driver.settle()
        val list = driver.foreground()!!.findViewById<ListView>(R.id.listview_nutrition_details)
        // Today comes first, then two days ago: 1500, then 1400.
        assertEquals(driver.screen(), listOf("1500", "1400"), (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.data_drill_down).text.toString()
        })
    }

    @Test
    fun nutrientDrillDownEmptiesOnARangeWithNoLoggedDays() {
        openNutrition()
        driver.tap("lyt_calories_consumed")
        driver.settle()
        driver.tap("image_view_previous_day")
        driver.settle()
        val list = driver.foreground()!!.findViewById<ListView>(R.id.listview_nutrition_details)
        // With no logged day in the range, the list is hidden rather than left empty.
        assertEquals(driver.screen(), View.GONE, list.visibility)
    }

    @Test
    fun dietaryCoachingProgramIsStartedFromTheProgramsList() {
        signIn()
        driver.tap("\"More\"")
        driver.tap("\"Coaching\"")
        driver.settle()
        // Scans every view under the window and takes the last RecyclerView holding a program
        // title, since other lists may also be on screen.
        val programs = all(driver.foreground()!!.window.decorView).filterIsInstance<RecyclerView>()
            .last { list -> all(list).any { it.id == R.id.coaching_program_title } }
        // Scrolls to the last row so that rows near the end are bound and can be found.
        programs.scrollToPosition(programs.adapter!!.itemCount - 1)
        driver.settle()
        var row: View = all(programs).filterIsInstance<TextView>()
            .firstOrNull { it.id == R.id.coaching_program_title && it.text.toString() == "Improve Dietary Habits" }
            ?: throw AssertionError(driver.screen())
        // Climbs from the title to the row itself, the RecyclerView's direct child, so the click
        // reaches that row's own CTA.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.findViewById<View>(R.id.coaching_program_cta).performClick()
        driver.settle()
        // If the program screen is not yet in front, the initials and the terms are filled in
        // first.
        if (driver.foreground() !is StartCoachingProgramActivity) {
            driver.type("edtxt_user_initials", "AM")
            driver.tap("tos_accept_text")
        }
        assertTrue(driver.screen(), driver.foreground() is StartCoachingProgramActivity)
        // The program screen is built in Compose, and its editable fields are the semantics nodes
        // that accept SetText.
        val fields = driver.composeNodes().filter { it.config.contains(SemanticsActions.SetText) }
        assertEquals(driver.screen(), 10, fields.size)
        // Even indices get 1 and odd indices get 3, so fields 0 and 1 get 1 and 3. The overview
        // later shows Fruits: 3 cup.
        fields.forEachIndexed { i, field -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(if (i % 2 == 0) "1" else "3")) }
        driver.settle()
        driver.tap("\"Select a timeframe\"")
        driver.tap("\"90 days\"")
        driver.tap("\"Next: create your plan\"")
        driver.tap("\"Start your program\"")
        driver.settle()
        val goal = goals("nutrition").getAsJsonArray("active_goals")[0].asJsonObject
        assertEquals("Improve Dietary Habits", goal["title"].asString)
        assertTrue(goal.getAsJsonArray("action_steps").any { it.asJsonObject["symbol"].asString == "veggie" })
        // the overview of the program just started stays open with its goal and plan
        val screen = driver.screen()
        assertTrue(screen, driver.foreground() is FanButtonContentActivity && screen.contains("Fruits: 3 cup")
            && screen.contains("Add a vegetable to each meal") && screen.contains("Quit program"))
    }

    /**
     * Returns a pre-order list of a view and all its descendants. A view that is not a group adds
     * only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
