package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.launcher.AppRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The challenges section of the home menu. */
@RunWith(AppRunner::class)
class ChallengesDashboardTest {

    @Test
    fun theMenuOpensTheDashboardWithTheFeaturedAndPersonalChallengesToJoin() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Water Every Day") && screen.contains("Spring Step Up"))
    }

    @Test
    fun theFilterNarrowsThePersonalChallengesToTheChosenCategory() {
        val driver = ChallengesSteps.signedIn()
        // the member is not in Seven Hours of Sleep: two categories of personal challenges to join
        val members = driver.server.store.collection("challenge_members")
        members.remove(members.first { it.asJsonObject.get("challenge_guid").asString.startsWith("9a1c2e30-0002") })
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("challenge_filter_icon")
        // every category starts checked: the member unchecks all, then checks Sleep
        driver.tap("\"View all\"")
        driver.tap("\"Sleep (1)\"")
        driver.tap("apply_cta")
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Seven Hours of Sleep") && !screen.contains("Water Every Day"))
    }
}
