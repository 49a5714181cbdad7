package com.drasatia.alwayson.challenges

import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
import com.drasatia.alwayson.launcher.AppRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Team challenges: joining a team, and the member's team in a running team challenge. */
@RunWith(AppRunner::class)
class TeamChallengeTest {

    @Test
    fun joiningAnAvailableTeamAfterTheTeamTermsEnrolsTheMember() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        // the member swipes the featured cards on to the team challenge
        driver.foreground()!!.findViewById<RecyclerView>(R.id.featured_challenges_recyclerView).scrollToPosition(1)
        driver.settle()
        driver.tap("\"Learn more\"")
        println("#### DBG " + driver.screen() + driver.server.received().takeLast(5).map { it.method + " " + it.path })
        driver.tap("\"Join create team\"")
        println("#### DBG " + driver.screen() + driver.server.received().takeLast(5).map { it.method + " " + it.path })
        driver.tap("team_selection_radio_btn")
        println("#### DBG " + driver.screen() + driver.server.received().takeLast(5).map { it.method + " " + it.path })
        driver.tap("join_team_start_cta")
        println("#### DBG " + driver.screen() + driver.server.received().takeLast(5).map { it.method + " " + it.path })
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        println("#### DBG " + driver.screen() + driver.server.received().takeLast(5).map { it.method + " " + it.path })
        val joined = driver.server.store.collection("challenge_members").map { it.asJsonObject }
            .any { it.get("actor_id").asInt == 1001 && it.get("challenge_guid").asString.startsWith("9a1c2e30-0005") }
        assertTrue(driver.server.store.collection("challenge_teams").toString(), joined)
        assertTrue(driver.screen(), driver.foreground() is EnrolledTeamChallengeActivity)
    }

    @Test
    fun aRunningTeamChallengeShowsTheMembersTeam() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("\"Active challenges\"")
        driver.tap("\"Challenge track now\"")
        assertTrue(driver.foreground() is ActiveTeamChallengeDetailsActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Desk Dashers") && screen.contains("2 of 5 members"))
    }
}
