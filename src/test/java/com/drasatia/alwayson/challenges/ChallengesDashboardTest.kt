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
}
