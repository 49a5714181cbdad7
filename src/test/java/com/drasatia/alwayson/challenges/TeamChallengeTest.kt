/*
 * Checks team challenges end to end: the running team challenge, its members, chat, leaderboard,
 * joining or creating a team, invites and a completed team challenge. Helper methods take a fresh
 * signed-in driver to a starting screen, and each test then taps by view id or by quoted shown
 * text. Tests check the foreground activity, the screen dump, or the records that the fake
 * server's store holds after the app has sent them. Some tests change the store or a loaded
 * repository before the step that reads it, so the order of those steps matters.
 */
package com.drasatia.alwayson.challenges

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import com.drasatia.alwayson.engagement_stream.challenges.active.ActivePersonalChallengeDetailActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.ActiveTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.active.TeamChallengeLeaderboardActivity
import com.drasatia.alwayson.engagement_stream.challenges.completed.CompletedTeamChallengeDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.jointeam.TeamDetailsActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.EnrolledTeamChallengeActivity
import com.drasatia.alwayson.engagement_stream.challenges.teamchat.TeamChallengeTeamChatActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** Team challenges: the member's team in a running team challenge and its members. */
@RunWith(AppRunner::class)
class TeamChallengeTest {

    /**
     * Signs in, opens Challenges, then the Active challenges tab, and taps Track now on Office
     * Relay, checking its days-to-go label on the way; every test that starts here depends on that
     * card being first.
     */
    private fun openDeskDashersChallenge(): Driver {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("\"Active challenges\"")
        // Office Relay began three days ago and runs fourteen: its card counts the days to go
        assertTrue(driver.screen(), driver.screen().contains("(10 days to go)"))
        driver.tap("\"Track now\"")
        return driver
    }

    @Test
    fun aRunningTeamChallengeShowsTheMembersTeam() {
        // The helper's last tap must land on ActiveTeamChallengeDetailsActivity, which then lists
        // the team and its member count.
        val driver = openDeskDashersChallenge()
        assertTrue(driver.foreground() is ActiveTeamChallengeDetailsActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Desk Dashers") && screen.contains("2 of 5 members"))
    }

    @Test
    fun theTeamsMemberCountOpensItsMembers() {
        val driver = openDeskDashersChallenge()
        // The member count is a view id, not text; tapping it opens the team's member list.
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
        // The message is typed into the chat's edit text by its view id before Send is tapped.
        driver.type("team_challenge_member_chat_send_message_edit_text", "Count me in")
        driver.tap("\"Send\"")
        // The sent post is looked up in the fake server's store, which proves the app posted it
        // with the body and actor 1001.
        val posts = driver.server.store.collection("team_chat_posts").map { it.asJsonObject }
        assertTrue(posts.toString(), posts.any { it.get("PostBody").asString == "Count me in" && it.get("PostActorId").asInt == 1001 })
        // the hub hands the post back to the team's open chats
        assertTrue(driver.screen(), (1..8).any { driver.settle(); driver.screen().contains("Count me in") })
    }

    @Test
    fun theTeamChatShowsEachPostOnceWhenTheMemberComesBackToIt() {
        val driver = openDeskDashersChallenge()
        driver.tap("team_chat_layout")
        // The member leaves for home and comes back with the chat still open, which makes the
        // screen load its posts again.
        driver.home()
        driver.returnToApp()
        val screen = driver.screen()
        // Splitting on the post text gives one more part than there are occurrences, so size minus
        // one counts them; one means the post was not added twice.
        assertEquals(screen, 1, screen.split("Walking at lunch today, who is in?").size - 1)
    }

    @Test
    fun theTeamLeaderboardRanksTheChallengesTeams() {
        val driver = openDeskDashersChallenge()
        driver.tap("\"Statistics\"")
        driver.tap("txt_rankings_link")
        assertTrue(driver.foreground() is TeamChallengeLeaderboardActivity)
        val screen = driver.screen()
        // The range 0 until the index of Desk Dashers holds the Stair Climbers index only when
        // both names are found and Stair Climbers comes first; a missing Desk Dashers gives an
        // empty range and fails.
        assertTrue(screen, screen.indexOf("Stair Climbers") in 0 until screen.indexOf("Desk Dashers") && screen.contains("51,000"))
    }

    @Test
    fun theTeamLeaderboardOpensWhileItListsNoTeamsYet() {
        val driver = openDeskDashersChallenge()
        driver.tap("\"Statistics\"")
        // the leaderboard the tab shows, as a server sends it before it has ranked any team
        (driver.foreground() as ActivePersonalChallengeDetailActivity).sharedRepository.leaderboardDetails.value!!.teamLeaderboardDetails.clear()
        driver.tap("txt_rankings_link")
        assertTrue(driver.foreground() is TeamChallengeLeaderboardActivity)
        assertTrue(driver.screen(), driver.screen().contains("Desk Dashers"))
    }

    /** Team Step Showdown, the second featured challenge: its team list. */
    private fun openTeamStepShowdownTeams(): Driver {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "Challenges")
        // Scrolling the featured list to position 1 brings the second card into view, so Learn
        // more opens Team Step Showdown.
        driver.scroll("featured_challenges_recyclerView", 1)
        driver.tap("\"Learn more\"")
        driver.tap("\"Join or create a team\"")
        return driver
    }

    @Test
    fun joiningAnAvailableTeamAfterItsTermsEnrolsTheMember() {
        val driver = openTeamStepShowdownTeams()
        // The member picks the first available team by its radio button and starts joining; the
        // initials and terms come after that choice.
        driver.tap("team_selection_radio_btn")
        driver.tap("join_team_start_cta")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        val team = driver.server.store.find("challenge_teams", "TeamName", "Trail Blazers")
        // The member's actor 1001 must now be in the team's members array in the store.
        assertTrue(team.toString(), team.getAsJsonArray("members").any { it.asJsonObject.get("actor_id").asInt == 1001 })
        assertTrue(driver.foreground() is EnrolledTeamChallengeActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Trail Blazers") && screen.contains("3 of 5 members"))
    }

    @Test
    fun anAvailableTeamsMemberCountShowsItsMembersAfterTheTermsAndWithThemAccepted() {
        val driver = openTeamStepShowdownTeams()
        driver.tap("team_member_count")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        // The member list is checked twice: first when it is reached through the terms, then after
        // Back and a second tap, with the terms already accepted.
        repeat(2) {
            assertTrue(driver.foreground() is TeamDetailsActivity)
            val screen = driver.screen()
            // Sam must appear before the Captain label and the Captain label before Priya, so the
            // captain is listed first and the label sits next to that name.
            assertTrue(screen, screen.indexOf("Sam") in 0 until screen.indexOf("Captain") && screen.indexOf("Captain") < screen.indexOf("Priya"))
            driver.back()
            // The count is tapped again at the end of each pass, so the loop's second pass checks
            // the list opened with the terms already accepted.
            driver.tap("team_member_count")
        }
    }

    /** Creates the team Hill Hikers in Team Step Showdown, the member its captain; with the avatar file picked from the gallery and cropped if given. */
    private fun createHillHikers(avatar: File? = null): Driver {
        val driver = openTeamStepShowdownTeams()
        driver.tap("create_team_cta")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        // Without a file the avatar steps are skipped and the team is created with no picked
        // picture.
        if (avatar != null) {
            // the crayon on the avatar
            driver.tap("\"Edit\"")
            driver.tap("\"Gallery\"")
            driver.pick(avatar)
        }
        // The name and description fields are found by their hint text.
        driver.type("\"Team name\"", "Hill Hikers")
        driver.type("\"Team description\"", "Up every hill together")
        driver.tap("\"Create team\"")
        return driver
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded by ImageDecoder, which only native graphics do on SDK 35
    fun creatingATeamWithItsAvatarMakesTheMemberItsCaptain() {
        val picked = File.createTempFile("hill", ".png")
        // A 400 by 400 PNG filled with red gives the test a size and colour to check after the
        // crop and upload.
        FileOutputStream(picked).use { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val driver = createHillHikers(picked)
        val team = driver.server.store.find("challenge_teams", "TeamName", "Hill Hikers")
        assertTrue(driver.screen(), team != null && team.get("captain_actor_id").asInt == 1001
                && team.getAsJsonArray("members").any { it.asJsonObject.get("actor_id").asInt == 1001 })
        // the cropped picture is uploaded, and the team holds it as its avatar
        val avatar = driver.server.store.find("team_avatars", "MediaId", team.get("ImageGuid").asString)
        val bytes = Base64.decode(avatar.get("media").asString, Base64.DEFAULT)
        val uploaded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Width 400 and a red centre pixel show that the crop kept the picture's size and content.
        assertTrue(uploaded.width == 400 && uploaded.getPixel(200, 200) == Color.RED)
        assertTrue(driver.foreground() is EnrolledTeamChallengeActivity)
        assertTrue(driver.screen(), driver.screen().contains("Hill Hikers"))
    }

    @Test
    fun theCaptainInvitesAFriendByEmail() {
        val driver = createHillHikers()
        driver.tap("\"Options\"")
        driver.tap("\"Invite friends\"")
        driver.type("email_edit_text", "jo.friend@example.com")
        driver.tap("send_invite_cta")
        val team = driver.server.store.find("challenge_teams", "TeamName", "Hill Hikers")
        val invites = driver.server.store.collection("team_invites").map { it.asJsonObject }
        // TeamId is compared as a JSON element, so the invite must carry the same value as the
        // team record in the store.
        assertTrue(invites.toString() + driver.screen(), invites.any { it.get("EmailId").asString == "jo.friend@example.com" && it.get("TeamId") == team.get("TeamId") })
    }

    @Test
    fun aCompletedTeamChallengeShowsTheMembersTeam() {
        val driver = ChallengesSteps.signedIn()
        // only the team challenge stays among the member's completed ones
        val members = driver.server.store.collection("challenge_members")
        // first throws if no membership's challenge guid has this prefix; removing that one
        // membership leaves the team challenge as the only completed one.
        members.remove(members.first { it.asJsonObject.get("challenge_guid").asString.startsWith("9a1c2e30-0004") })
        ChallengesSteps.open(driver, "Challenges")
        driver.tap("\"Completed challenges\"")
        // With one completed challenge left, View details opens that team challenge.
        driver.tap("\"View details\"")
        assertTrue(driver.foreground() is CompletedTeamChallengeDetailsActivity)
        val screen = driver.screen()
        assertTrue(screen, screen.contains("Autumn Team Trek") && screen.contains("Trail Mix"))
    }
}
