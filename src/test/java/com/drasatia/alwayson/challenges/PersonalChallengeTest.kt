/*
 * UI tests of a personal challenge: joining it, tracking it, quitting it and viewing a completed
 * one, all starting from the signed-in route. joinWaterEveryDay is the shared setup: it opens
 * Challenges, opens the details of the challenge shown there and starts it. Each test then checks
 * the activity in front, the screen text, and the challenge_members or tracker-entry records in
 * the server's store.
 */
package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity
import com.drasatia.alwayson.engagement_stream.challenges.completed.CompletedPersonalChallengeDetailActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A personal challenge: joined from its details, tracked, and a completed one's results. */
@RunWith(AppRunner::class)
class PersonalChallengeTest {

    private fun joinWaterEveryDay(): Driver {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("\"View challenge details\"")
        driver.tap("\"Start challenge\"")
        return driver
    }

    @Test
    fun startingAChallengeJoinsItAndOpensItsProgress() {
        val driver = joinWaterEveryDay()
        assertTrue(driver.foreground() is ActivePersonalChallengeDetailActivity)
        // Membership is matched on actor id 1001 together with the challenge guid prefix, the same
        // pair that the quitting test expects to disappear.
        val joined = driver.server.store.collection("challenge_members").map { it.asJsonObject }
            .any { it.get("actor_id").asInt == 1001 && it.get("challenge_guid").asString.startsWith("9a1c2e30-0001") }
        assertTrue(joined)
        val screen = driver.screen()
        // it began yesterday: today is its second day
        assertTrue(screen, screen.contains("You have joined Water Every Day.") && screen.contains("Day 2 of 14"))
    }

    @Test
    fun aTrackedValueIsStoredAndRanksTheMemberOnTheLeaderboard() {
        val driver = joinWaterEveryDay()
        driver.type("item_layout_tracker_numeric_edit_text_tracker_value", "6")
        driver.tap("layout_tracker_text_view_update")
        val entries = driver.server.store.collection("challenge_tracker_entries")
        // One update with 6 must store exactly one entry, with the value as a double.
        assertEquals(entries.toString(), 1, entries.size())
        assertEquals(6.0, entries[0].asJsonObject.get("Value").asDouble, 0.0)
        // the seeded participants tracked 12 and 3 glasses: the member's 6 stands second of three
        driver.tap("\"Statistics\"")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("[challenge_user_rank] 2") && screen.contains("[challenge_total_rank] 3"))
    }

    @Test
    fun quittingAChallengeTakesTheMemberOutOfIt() {
        val driver = joinWaterEveryDay()
        driver.tap("\"Quit challenge\"")
        driver.tap("\"Yes\"")
        // Checked after confirming with Yes: the membership row must be gone, and the progress
        // screen must no longer be in front.
        val stillIn = driver.server.store.collection("challenge_members").map { it.asJsonObject }
            .any { it.get("actor_id").asInt == 1001 && it.get("challenge_guid").asString.startsWith("9a1c2e30-0001") }
        assertTrue(driver.screen(), !stillIn && driver.foreground() !is ActivePersonalChallengeDetailActivity)
    }

    @Test
    fun aCompletedChallengeShowsWhenItWasCompleted() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("\"Completed challenges\"")
        // Only the start of the sentence is checked, so the test does not depend on the completion
        // date that follows it.
        driver.tap("\"View details\"")
        assertTrue(driver.foreground() is CompletedPersonalChallengeDetailActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("You completed this challenge on"))
    }
}
