package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.TeamChallengeLeaderboardActivity
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeTeamChatActivity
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

    @Test
    fun theTeamChatShowsTheTeamsPostsAndSendsTheMembersOwn() {
        val driver = openDeskDashersChallenge()
        driver.tap("team_chat_layout")
        assertTrue(driver.foreground() is TeamChallengeTeamChatActivity)
        assertTrue(driver.screen(), driver.screen().contains("Walking at lunch today, who is in?"))
        driver.type("team_challenge_member_chat_send_message_edit_text", "Count me in")
        driver.tap("team_challenge_member_chat_send_image_container")
        val posts = driver.server.store.collection("team_chat_posts").map { it.asJsonObject }
        assertTrue(posts.toString(), posts.any { it.get("PostBody").asString == "Count me in" && it.get("PostActorId").asInt == 1001 })
        // the hub hands the post back to the team's open chats
        assertTrue(driver.screen(), (1..8).any { driver.settle(); driver.screen().contains("Count me in") })
    }

    @Test
    fun theTeamLeaderboardRanksTheChallengesTeams() {
        val driver = openDeskDashersChallenge()
        driver.tap("\"Tab statistics\"")
        driver.tap("txt_rankings_link")
        assertTrue(driver.foreground() is TeamChallengeLeaderboardActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.indexOf("Stair Climbers") in 0 until screen.indexOf("Desk Dashers") && screen.contains("51,000"))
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

    /** Creates the team Hill Hikers in Team Step Showdown, the member its captain. */
    private fun createHillHikers(): Driver {
        val driver = openTeamStepShowdownTeams()
        driver.tap("create_team_cta")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        driver.type("\"Team name\"", "Hill Hikers")
        driver.type("\"Team description\"", "Up every hill together")
        driver.tap("\"Create team\"")
        return driver
    }

    @Test
    fun creatingATeamMakesTheMemberItsCaptain() {
        val driver = createHillHikers()
        val team = driver.server.store.find("challenge_teams", "TeamName", "Hill Hikers")
        assertTrue(driver.screen(), team != null && team.get("captain_actor_id").asInt == 1001
                && team.getAsJsonArray("members").any { it.asJsonObject.get("actor_id").asInt == 1001 })
        assertTrue(driver.foreground() is EnrolledTeamChallengeActivity)
        assertTrue(driver.screen(), driver.screen().contains("Hill Hikers"))
    }

    @Test
    fun theCaptainInvitesAFriendByEmail() {
        val driver = createHillHikers()
        driver.tap("more_captain_features")
        driver.tap("\"Invite friends\"")
        driver.type("email_edit_text", "jo.friend@example.com")
        driver.tap("send_invite_cta")
        val team = driver.server.store.find("challenge_teams", "TeamName", "Hill Hikers")
        val invites = driver.server.store.collection("team_invites").map { it.asJsonObject }
        assertTrue(invites.toString() + driver.screen(), invites.any { it.get("EmailId").asString == "jo.friend@example.com" && it.get("TeamId") == team.get("TeamId") })
    }
}
