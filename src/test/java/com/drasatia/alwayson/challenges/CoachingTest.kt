/*
 * UI tests that drive the app through Driver from the ChallengesSteps.signedIn start. They tap and
 * type by view id or by quoted visible text, then check both the screen text and the records in
 * the server's store. openOverview is the shared route into the member's active program through
 * the coaching terms; a test can prepare the store before calling it. The last test checks the day
 * count on its own and puts the default time zone back.
 */
package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Coaching: the programs home, the coaching terms and settings, a program's overview, its plan, quitting and finishing it. */
@RunWith(AppRunner::class)
class CoachingTest {

    @Test
    fun anActiveProgramOpensItsOverviewOnceTheCoachingTermsAreAccepted() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "More", "Coaching")
        driver.tap("\"Continue\"")
        // Typing the initials and tapping accept signs the coaching terms; the test then checks
        // the stored member record as well as the screen.
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        val member = driver.server.store.member("alex.morgan")
        assertTrue(member.toString(), member.getAsJsonArray("accepted_agreements").toString().contains("902"))
        assertTrue(driver.foreground() is FanButtonContentActivity)
        // The overview's data request must have reached the server; the activity being in front is
        // not enough.
        assertTrue(driver.server.received().any { it.path.contains("goaloverview", ignoreCase = true) })
    }

    @Test
    fun theOverviewShowsTheGoalAndResourcesTracksAnActionAndKeepsTheJournal() {
        val driver = openOverview()
        driver.tap("\"Breathe deeply\"")
        // Answering Yes and then tapping Track records the action as completed, which the store
        // check at the end reads back.
        driver.toggle("\"Yes\"")
        driver.tap("\"Track\"")
        driver.tap("\"Articles\"")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Stress level: Quite a bit") && screen.contains("Five ways to lower stress"))
        driver.tap("\"Journal\"")
        driver.type("\"Write an entry\"", "Relaxed after a long walk")
        driver.tap("\"Save\"")
        // The entry must show on screen and also be stored in coaching_journal with exactly the
        // text typed.
        assertTrue(driver.screen(), driver.screen().contains("Relaxed after a long walk"))
        val tracked = driver.server.store.collection("coaching_actions_tracked").toString()
        assertTrue(tracked, tracked.contains("\"ActionID\":901") && tracked.contains("\"Completed\":true"))
        val journal = driver.server.store.collection("coaching_journal").toString()
        assertTrue(journal, journal.contains("\"JournalMessage\":\"Relaxed after a long walk\""))
    }

    @Test
    fun anOptionalActionChosenInEditPlanIsSavedToThePlan() {
        val driver = openOverview()
        driver.tap("\"Edit plan\"")
        // Choosing one optional action must leave that single title as the plan's SelectedActions
        // list.
        driver.toggle("\"Keep a gratitude list\"")
        driver.tap("\"Save changes\"")
        val goal = driver.server.store.collection("coaching_actor_goals")[0].asJsonObject
        assertEquals(goal.toString(), "[\"Keep a gratitude list\"]", goal.getAsJsonObject("plan")?.get("SelectedActions")?.toString())
        // Quit program is on the overview, so seeing it shows that saving returned there.
        assertTrue(driver.screen(), driver.screen().contains("Quit program"))
    }

    @Test
    fun quittingAProgramSendsTheReasonAndTheCommentsToTheCoach() {
        val driver = openOverview()
        driver.tap("\"Quit program\"")
        driver.toggle("\"Life change\"")
        driver.type("\"Comments for your coach\"", "Moving to a new city")
        driver.tap("\"Send removal request to my coach\"")
        val goal = driver.server.store.collection("coaching_actor_goals")[0].asJsonObject
        // Choosing Life change must be stored as reason 2, together with the comment text typed.
        assertEquals(goal.toString(), 2, goal.get("removal_reason")?.asInt)
        assertEquals("Moving to a new city", goal.get("removal_comments")?.asString)
        assertTrue(driver.screen(), driver.screen().contains("Quit program"))
    }

    @Test
    fun aMemberWhoOptedOutOfCoachingIsAskedToOptInBeforeAProgramOpens() {
        val driver = ChallengesSteps.signedIn()
        // The flag is set on the stored member before the section opens, so the coaching entry
        // finds the member opted out.
        driver.server.store.member("alex.morgan").addProperty("coaching_opt_out", true)
        ChallengesSteps.open(driver, "More", "Coaching")
        driver.tap("\"Continue\"")
        assertTrue(driver.screen(), driver.screen().contains("Stay on track"))
        driver.tap("\"Yes\"")
        assertTrue(driver.screen(), driver.foreground() is ActivityTermsOfService)
    }

    @Test
    fun aProgramPastItsEndIsFinishedWithTheMembersCurrentStressLevel() {
        val driver = ChallengesSteps.signedIn()
        val goal = driver.server.store.collection("coaching_actor_goals")[0].asJsonObject
        // Moving the start back 120 days places the program past its end, so the overview offers
        // Finish program.
        goal.addProperty("start_offset_days", -120)
        openOverview(driver)
        driver.tap("\"Finish program\"")
        assertEquals("complete", goal.get("status")?.asString)
        val request = goal.getAsJsonObject("close_request")
        assertTrue(request.toString(), request.get("GoalId").asInt == 7001 && request.get("GoalName").asInt == 4
                && request.has("CurrentStress"))
        // the list offers it again (recommended, so first): started anew on its stress tracker
        listOf("\"Start\"", "\"Select a timeframe\"", "\"90 days\"", "\"Next: create your plan\"", "\"Start your program\"").forEach { driver.tap(it) }
        // settle lets the start requests finish before the store is read.
        driver.settle()
        // Exactly one active goal on the stress tracker, titled Manage Stress, shows that the
        // finished goal was replaced rather than kept alongside the new one.
        val stress = driver.server.store.find("goal_trackers", "tracker_type", "stress").getAsJsonArray("active_goals")
        assertEquals(driver.screen(), "Manage Stress", stress.singleOrNull()?.asJsonObject?.get("title")?.asString)
        // its overview opens with a banner for a program just begun and reads the goal sent (the lowest stress level)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Your program has begun.") && screen.contains("Stress level: Barely any or none"))
    }

    @Test
    fun aProgramsDaysAreCalendarDaysAcrossTheSpringClockChange() {
        val zone = TimeZone.getDefault()
        // In this zone, a month that crosses the spring change is 30 calendar days but one hour
        // short. Dividing the elapsed milliseconds by a day would give 29, so the expected 30
        // needs a count by calendar days.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // 8 March 2026 has 23 hours there
            val day = SimpleDateFormat("yyyy-MM-dd")
            assertEquals(30, AlwaysOnDates().getDateDifferenceInNumberOfDays(day.parse("2026-03-01"), day.parse("2026-03-31")))
        } finally {
            // Restored in finally so that later tests keep their zone even when the assertion
            // fails.
            TimeZone.setDefault(zone)
        }
    }

    /** Opens the member's active program from the programs home, accepting the coaching terms. */
    private fun openOverview(driver: Driver = ChallengesSteps.signedIn()) = driver.apply {
        // apply returns the same driver, so a caller can pass one it has already prepared, or get
        // a freshly signed-in one by default.
        ChallengesSteps.open(this, "More", "Coaching")
        tap("\"Continue\"")
        type("edtxt_user_initials", "AM")
        tap("tos_accept_text")
    }
}
