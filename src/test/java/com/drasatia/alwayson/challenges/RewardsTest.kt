/*
 * Drives a signed-in app to More then Rewards and checks the wallet, history, redeem and filter
 * behaviour by the screen text or the foreground activity. Each test starts its own signed-in
 * driver from ChallengesSteps, so no state carries between tests. The last test changes the fake
 * server's store before the screen is opened, so the app loads the changed data. Every assertion
 * passes the screen dump as its message, so a failure shows what was rendered.
 */
package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.engagement_stream.rewards.NextGenRewardsActivity
import com.drasatia.alwayson.launcher.AppRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Incentives and rewards: the plan's wallet, the ways to earn and the member's history. */
@RunWith(AppRunner::class)
class RewardsTest {

    @Test
    fun theIncentivesSectionShowsTheWalletBalanceAndTheWaysToEarn() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "More", "Rewards")
        val screen = driver.screen()
        // The balance and the ways-to-earn text are checked in one assertion, so a failure prints
        // the screen once and does not say which part was missing.
        assertTrue(screen, screen.contains("2026 Wellness Rewards") && screen.contains("125")
                && screen.contains("Complete the health assessment"))
    }

    @Test
    fun theHistoryTabListsWhatWasEarnedAndRedeemed() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "More", "Rewards")
        driver.tap("\"History\"")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Completed the health assessment") && screen.contains("100 pts"))
    }

    @Test
    fun redeemingTheWalletOpensTheRewardsWidget() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "More", "Rewards")
        driver.tap("\"Redeem\"")
        assertTrue(driver.screen(), driver.foreground() is NextGenRewardsActivity)
    }

    @Test
    fun theFilterNarrowsTheWaysToEarnToTheChosenActivityType() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "More", "Rewards")
        // Opening the filter, choosing Challenges and applying it must run in this order; settle
        // then lets the list redraw before the screen is read.
        driver.tap("filter_icon")
        driver.tap("\"Challenges\"")
        driver.tap("apply_filter_cta")
        driver.settle()
        val screen = driver.screen()
        // Only the Challenges item may remain, so two other kinds of activity are checked to be
        // absent.
        assertTrue(screen, screen.contains("Join a challenge") && !screen.contains("Complete the health assessment")
                && !screen.contains("Finish a coaching program"))
    }

    @Test
    fun anActivityDoneOutsideTheAppShowsItsHint() {
        val driver = ChallengesSteps.signedIn()
        // The store is edited before Rewards is opened, because the screen reads the activities
        // when it loads; the first reward activity gets an Actions array whose Web entry carries
        // the hint text.
        val activity = driver.server.store.collection("reward_activities")[0].asJsonObject
        activity.add("Actions", com.google.gson.JsonParser.parseString(
            "[{\"DisplayParameter\": \"Web\", \"MobileHintText\": \"Complete it on the website\"}]"))
        ChallengesSteps.open(driver, "More", "Rewards")
        assertTrue(driver.screen(), driver.screen().contains("Complete it on the website"))
    }
}
