package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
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

    /** Team Step Showdown, the second featured challenge: its team list. */
    private fun openTeamStepShowdownTeams(): Driver {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        driver.scroll("featured_challenges_recyclerView", 1)
        driver.tap("\"Learn more\"")
        driver.tap("\"Join create team\"")
        return driver
    }

    @Test
    fun joiningAnAvailableTeamAfterItsTermsEnrolsTheMember() {
        val driver = openTeamStepShowdownTeams()
        driver.tap("team_selection_radio_btn")
        driver.tap("join_team_start_cta")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        val team = driver.server.store.find("challenge_teams", "TeamName", "Trail Blazers")
        assertTrue(team.toString(), team.getAsJsonArray("members").any { it.asJsonObject.get("actor_id").asInt == 1001 })
        assertTrue(driver.foreground() is EnrolledTeamChallengeActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Trail Blazers") && screen.contains("3 of 5 members"))
    }
}
