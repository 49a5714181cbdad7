package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Team challenges: the member's team in a running team challenge and its members. */
@RunWith(AppRunner::class)
class TeamChallengeTest {

    private fun openDeskDashersChallenge(): Driver {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("\"Active challenges\"")
        driver.tap("\"Challenge track now\"")
        return driver
    }

    @Test
    fun aRunningTeamChallengeShowsTheMembersTeam() {
        val driver = openDeskDashersChallenge()
        assertTrue(driver.foreground() is ActiveTeamChallengeDetailsActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Desk Dashers") && screen.contains("2 of 5 members"))
    }

    @Test
    fun theTeamsMemberCountOpensItsMembers() {
        val driver = openDeskDashersChallenge()
        driver.tap("team_members_count")
        assertTrue(driver.foreground() is TeamDetailsActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Desk Dashers") && screen.contains("Alex"))
    }
}
