/*
 * Checks the Compose features reached from home after a full scripted sign-in: the wellness
 * companion chat, the dashboard tiles, profile editing, the health assessment survey and team
 * editing. toHome feeds text steps to Driver.step and confirms that home is in front. Tests that
 * need other seed data call Driver.start, change the fake server's store, and only then call
 * toHome. startSurvey also seeds earlier answers into the survey record and launches the survey
 * directly. assertOn and assertShows pass the screen dump as the failure message.
 */
package com.drasatia.alwayson.compose

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.gson.JsonObject
import com.drasatia.alwayson.R
import com.drasatia.alwayson.challenges.ChallengesSteps
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.challenges.team.TeamCreateChallengeActivity
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences
import com.drasatia.alwayson.features.chatbot.presentation.ChatBotActivity
import com.drasatia.alwayson.features.profile.presentation.ProfileActivity
import com.drasatia.alwayson.features.titan.survey.domain.entities.MemberSurveyHolder
import com.drasatia.alwayson.features.titan.wellnessscore.presentation.WellnessScoreActivity
import com.drasatia.alwayson.homescreen.ActivityStarter
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/** The Compose features from the app's start: the wellness companion, the dashboard tiles, profile, survey. */
@RunWith(AppRunner::class)
class ComposeFeaturesTest {

    /** Signs the seeded member in, sets the PIN 1234, accepts the terms and skips the notifications popup: home opens. */
    private fun toHome(app: Driver = Driver.start()): Driver {
        // The PIN digits are entered twice, to set the PIN and then confirm it; the wait steps let
        // each screen load before the next step.
        listOf(
            "tap txt_skip_pre_intro",
            "type login_username_edit_text alex.morgan", "type login_password_edit_text Wellness#2026",
            "tap login_sign_in", "wait",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "wait",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "wait",
            "type edtxt_user_initials AM", "tap tos_accept_text", "wait",
            "tap \"Skip\"", "wait"
        ).forEach(app::step)
        assertOn(app, BaseActivity::class.java)
        return app
    }

    @Test
    fun theGetNotifiedPopupAfterTheFirstSignInCountsASkip() {
        toHome()
        // Skipping the notifications popup on the first sign-in must raise the denied-permission
        // count to exactly 1.
        assertEquals(1, NotificationUtils().getDeniedPermissionCount())
    }

    @Test
    fun theCompanionAnswersWhatTheMemberTypesAndTaps() {
        val app = toHome()

        app.tap("layout_chatbot_menu")
        assertOn(app, ChatBotActivity::class.java)
        // The greeting is the companion's answer to the start event sent when the chat opens.
        assertShows(app, "Hi! I'm your Wellness Companion. What can I help you with today?")

        app.type("\"Type a message\"", "How do I earn a reward?")
        app.tap("\"send icon\"")
        assertShows(app, "You earn rewards by completing activities on your dashboard.")
        app.tap("\"Open the health assessment\"")
        assertShows(app, "The health assessment takes about ten minutes and personalizes your plan.")

        val said = app.server.store.collection("companion_sessions")[0].asJsonObject.getAsJsonArray("said").map { it.asString }
        // The session records what was sent, in order: the start event, the typed question, then
        // the button's event name rather than its label.
        assertEquals(listOf("OnlifePortalStart", "How do I earn a reward?", "OpenHealthAssessment"), said)
    }

    @Test
    fun theCompanionsFirstAnswerOpeningWithAButtonStillShowsItsText() {
        val app = Driver.start()
        val start = app.server.store.collection("companion_intents").map { it.asJsonObject }
            .first { it.getAsJsonArray("phrases")?.any { p -> p.asString == "OnlifePortalStart" } == true }
        // A message holding only a rich-content button is put before the start intent's existing
        // messages, so its first answer opens with a button and no text.
        val messages = JsonParser.parseString("""[{"payload":{"richContent":[[{"type":"button","text":"Rewards","event":{"event":"Rewards"}}]]}}]""").asJsonArray
        messages.addAll(start.getAsJsonArray("responseMessages"))
        // The store is edited before toHome, so the companion reads the changed intent when the
        // chat opens.
        start.add("responseMessages", messages)
        toHome(app)
        app.tap("layout_chatbot_menu")
        assertShows(app, "Hi! I'm your Wellness Companion. What can I help you with today?")
    }

    @Test
    fun theCompanionsBubblesKeepTheTimeTheyWereSent() {
        val app = toHome()
        app.tap("layout_chatbot_menu")
        app.type("\"Type a message\"", "How do I earn a reward?")
        app.tap("\"send icon\"")
        // This is a lambda, so each call reads the screen again; it keeps only the texts that look
        // like twelve-hour times.
        val times = { app.texts().filter { it.matches(Regex("\\d\\d:\\d\\d [AP]M")) } }
        val sent = times()
        val zone = TimeZone.getDefault()
        // the member's clock moves five hours on (a trip) before the next message
        TimeZone.setDefault(TimeZone.getTimeZone(if (zone.rawOffset == 5 * 3600000) "GMT" else "GMT+05:00"))
        try {
            app.tap("\"Open the health assessment\"")
            // Every time shown before the zone changed must still be shown after the next message,
            // so bubbles keep their sent times.
            assertTrue(app.screen(), sent.isNotEmpty() && times().containsAll(sent))
        } finally {
            // The default zone is restored even when the assertion fails, so later tests run in
            // the original zone.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun theTilesLoadedAtUnlockAreShownOnTheDashboard() {
        val app = toHome()
        // Both the engagement stream and the journey must have been fetched during sign-in and
        // unlock.
        assertTrue(app.server.received().any { it.method == "GET" && it.path == "/mobileapi/v1.0/member/engagementstream" })
        assertTrue(app.server.received().any { it.method == "GET" && it.path == "/mobileapi/v1.0/member/journey" })
        // the dashboard's explore row holds the tiles, the one of most weight first
        assertEquals("Take a 20 minute walk", app.foreground()!!.findViewById<TextView>(R.id.engagement_stream_card_title).text.toString())
    }

    @Test
    fun aTileThatNamesItsIncentiveTypeIsShownToo() {
        val app = Driver.start()
        // The first engagement stream tile gets an IncentiveTypeName before sign-in; the same
        // title must still head the row.
        app.server.store.`object`("compose_tiles").getAsJsonArray("engagementstream")[0].asJsonObject.addProperty("IncentiveTypeName", "Points")
        toHome(app)
        assertEquals("Take a 20 minute walk", app.foreground()!!.findViewById<TextView>(R.id.engagement_stream_card_title).text.toString())
    }

    @Test
    fun theServerKeepsTheMembersNewDisplayNameAndLanguageAndTheTextsSwitch() {
        val app = toHome()
        app.tap("\"More\"")
        app.tap("\"Settings\"")
        app.tap("\"Personal information\"")
        assertOn(app, ProfileActivity::class.java)
        assertShows(app, "alex.morgan@example.com")

        app.tap("\"Edit\"")
        // The name field is found by the current name it shows and then gets its new value.
        app.type("\"Alex\"", "Lexi")
        app.tap("\"English\"")
        // Tapping English opens the language choice, and Español picks the new one.
        app.tap("\"Español\"")
        app.tap("\"Save\"")

        val home = app.server.store.find("home", "actor_id", "1001")
        // The saved nickname and locale id are read back from the member's home record in the
        // store.
        assertEquals("Lexi", home.getAsJsonObject("account_info").get("NickName").asString)
        assertEquals(2058, home.getAsJsonObject("configuration").get("locale_id").asInt)
        assertShows(app, "Lexi")
        // the next start asks for the PIN in the language chosen
        app.restart()
        assertShows(app, "Ingrese su PIN")
    }

    @Test
    fun aLanguageTheServerRefusesIsNotKeptOnTheDevice() {
        val app = toHome()
        listOf("\"More\"", "\"Settings\"", "\"Personal information\"", "\"Edit\"", "\"English\"", "\"Español\"").forEach(app::tap)
        // without the member's configuration the server answers the change with 500
        val home = app.server.store.find("home", "actor_id", "1001")
        // The configuration is taken out only while Save runs and is put back afterwards, so the
        // store is left whole.
        val configuration = home.remove("configuration")
        app.tap("\"Save\"")
        home.add("configuration", configuration)
        // The device's language preference must stay en when the save fails.
        assertEquals("en", SettingsPreferences.language)
    }

    @Test
    fun theProfileKeepsTheSavedEmailWhenTheNewOneIsMalformed() {
        val app = toHome()
        app.tap("\"More\"")
        app.tap("\"Settings\"")
        app.tap("\"Personal information\"")
        app.tap("\"Edit\"")
        // The email field is found by the saved address and gets an address with nothing after the
        // at sign.
        app.type("\"alex.morgan@example.com\"", "alex.morgan@")
        app.tap("\"Save\"")
        val home = app.server.store.find("home", "actor_id", "1001")
        assertEquals("alex.morgan@example.com", home.getAsJsonObject("account_info").get("Email").asString)
    }

    @Test
    fun theHealthAssessmentSendsTheLastAnswerAndShowsTheWellnessScore() {
        // the member answered all but the last question before
        val (app, survey) = startSurvey("""{"dateValue":"1988-04-12","choices":[]}""", """{"choices":["c22"]}""",
            """{"numericValue":3.0,"choices":[]}""", """{"choices":["c41"]}""")
        app.tap("\"This is correct\"")
        assertShows(app, "Anything else you want your coach to know?")
        app.type("\"Your note\"", "I walk to work.")
        app.tap("\"Next\"")
        // The fifth question's first input must hold the typed note once Next has sent it.
        val last = survey.getAsJsonArray("questions")[4].asJsonObject.getAsJsonArray("inputs")[0].asJsonObject
        assertEquals("I walk to work.", last.getAsJsonObject("answer").get("textValue").asString)
        app.tap("\"Save and submit\"")
        // Submitting ends on the wellness score screen with its section scores.
        assertOn(app, WellnessScoreActivity::class.java)
        assertShows(app, "Your wellness score")
        assertShows(app, "20 / 20")
        assertShows(app, "10 / 20")
    }

    @Test
    fun theSurveysChoiceAndNumericInputsKeepTheirRulesAndASectionEndLeadsOn() {
        // Only the date is answered before, so the survey starts at the date confirmation.
        val (app, survey) = startSurvey("""{"dateValue":"1988-04-12","choices":[]}""")
        app.tap("\"This is correct\"")
        // a radio input keeps one choice
        app.tap("\"Female\"")
        // After Male the stored choice must be c21, so the second tap replaced the first.
        app.tap("\"Male\"")
        app.tap("\"Next\"")
        assertShows(app, "You completed Basic info of your Health assessment.")
        app.tap("\"Next\"")
        // a numeric input outside its range is marked wrong
        app.type("\"Hours\"", "50")
        // 50 is outside the range of the Hours input, so the input is marked wrong; 12 then clears
        // the mark.
        assertShows(app, "Wrong answer")
        app.type("\"Hours\"", "12")
        assertTrue(app.screen(), "Wrong answer" !in app.texts())
        // and takes digits only: 4.5 leaves the 12
        app.type("\"Hours\"", "4.5")
        app.tap("\"Next\"")
        // a checkbox input keeps every choice ticked, and a second tap unticks one
        app.tap("\"Fruit\"")
        app.tap("\"Vegetables\"")
        // Fruit is ticked and then unticked, so only Vegetables, c42, stays in the stored choices.
        app.tap("\"Fruit\"")
        app.tap("\"Next\"")
        assertShows(app, "Anything else you want your coach to know?")

        // Only the first four questions are read; the note question is left out.
        val answers = survey.getAsJsonArray("questions").take(4).map { it.asJsonObject.getAsJsonArray("inputs")[0].asJsonObject.getAsJsonObject("answer") }
        assertEquals(listOf("c21"), answers[1].getAsJsonArray("choices").map { it.asString })
        assertEquals(12.0, answers[2].get("numericValue").asDouble, 0.0)
        assertEquals(listOf("c42"), answers[3].getAsJsonArray("choices").map { it.asString })
    }

    @Test
    fun theSurveySendsTheNumberAndTheNoteTheMemberClears() {
        // every question was answered before: the survey opens on the first
        val (app, survey) = startSurvey("""{"dateValue":"1988-04-12","choices":[]}""", """{"choices":["c22"]}""",
            """{"numericValue":3.0,"choices":[]}""", """{"choices":["c41"]}""", """{"textValue":"I walk to work.","choices":[]}""")
        // The taps clear the numeric field with its clear icon and the note with its erase icon,
        // with a Next after each so the cleared values are sent.
        listOf("\"This is correct\"", "\"Next\"", "\"Next\"", "\"Next\"", "\"Clear text field\"", "\"Next\"", "\"Next\"",
            "\"Erase text icon\"", "\"Next\"").forEach(app::tap)
        val answers = survey.getAsJsonArray("questions").map { it.asJsonObject.getAsJsonArray("inputs")[0].asJsonObject.getAsJsonObject("answer") }
        // The cleared number must be absent or JSON null, not zero.
        assertTrue(answers[2].toString(), answers[2].get("numericValue")?.takeUnless { it.isJsonNull } == null)
        // The cleared note is sent as an empty string, not dropped.
        assertEquals("", answers[4].get("textValue").asString)
    }

    @Test
    fun theSurveyMovesOnWhenTheServerEchoesAFractionalNumber() {
        // the saved 7.5 hours is sent again with Next, and the server's reply holds it
        val (app, _) = startSurvey("""{"dateValue":"1988-04-12","choices":[]}""", """{"choices":["c22"]}""",
            """{"numericValue":7.5,"choices":[]}""", """{"choices":["c41"]}""", """{"textValue":"I walk to work.","choices":[]}""")
        // Four Next taps after the confirmation must reach the checkbox question showing Fruit, so
        // the echoed 7.5 does not stop the survey.
        listOf("\"This is correct\"", "\"Next\"", "\"Next\"", "\"Next\"", "\"Next\"").forEach(app::tap)
        assertShows(app, "Fruit")
    }

    @Test
    fun theSurveyKeepsTheDateConfirmedWithOkAndNotOneCancelled() {
        val (app, survey) = startSurvey()
        app.tap("\"This is correct\"")
        // a finger on the read-only date field opens the picker
        val openPicker = {
            val field = app.composeNodes().first { SemanticsProperties.EditableText in it.config }.boundsInWindow.center
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // A down and an up event at the same time and point are sent straight to the decor
                // view, and the field takes them as a tap.
                app.foreground()!!.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, field.x, field.y, 0))
            }
            app.settle()
        }
        // days of last month, as the picker names them
        val day = { d: Int -> "\"" + LocalDate.now().minusMonths(1).withDayOfMonth(d).format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)) + "\"" }
        openPicker()
        // Going back one month, picking the 15th and pressing Ok sets the date.
        listOf("\"Change to previous month\"", day(15), "\"Ok\"").forEach(app::tap)
        openPicker()
        // The 16th is picked and then cancelled, and Next sends the answer that the field holds.
        listOf(day(16), "\"Cancel\"", "\"Next\"").forEach(app::tap)
        val answer = survey.getAsJsonArray("questions")[0].asJsonObject.getAsJsonArray("inputs")[0].asJsonObject.getAsJsonObject("answer")
        // The stored date must end in -15, so the cancelled pick was not kept.
        assertTrue(answer.toString(), answer.get("dateValue").asString.endsWith("-15"))
    }

    @Test
    fun theCaptainRenamesTheTeamOnTheEditTeamScreen() {
        val app = Driver.start()
        // Office Relay still takes enrolments: its captain may edit the team
        app.server.store.find("challenges", "Title", "Office Relay").addProperty("enroll_by_offset_days", 3)
        toHome(app)
        ChallengesSteps.open(app, "Challenges")
        app.tap("\"Active challenges\"")
        app.tap("\"Track now\"")
        app.tap("more_captain_features")
        app.tap("edit_team_container")
        assertOn(app, TeamCreateChallengeActivity::class.java)
        app.tap("\"Edit team\"")
        app.type("\"Desk Dashers\"", "Desk Sprinters")
        app.tap("\"Save changes\"")
        // The team is looked up by its guid, since its name changes in this test.
        val team = app.server.store.find("challenge_teams", "TeamGuid", "8d7e6f50-0003-4c11-8a10-5e0c1f9e0003")
        assertEquals("Desk Sprinters", team.get("TeamName").asString)
        // The motto must be unchanged, so Save sends the fields that were not edited too.
        assertEquals("Up from the desk", team.get("TeamMotto").asString)
    }

    /** The seeded member's health assessment with the first questions answered before, opened as the app's survey launcher opens it. */
    private fun startSurvey(vararg earlier: String): Pair<Driver, JsonObject> {
        val app = Driver.start()
        // The survey record is shared with the store, so answers seeded here are what the app
        // loads, and the test reads later answers from the same object.
        val survey = app.server.store.`object`("titan_surveys").getAsJsonObject("titan-7001")
        earlier.forEachIndexed { i, answer ->
            survey.getAsJsonArray("questions")[i].asJsonObject.getAsJsonArray("inputs")[0].asJsonObject.add("answer", JsonParser.parseString(answer))
        }
        toHome(app)
        // The survey id is fetched and awaited before the launch, because the survey launcher
        // needs it.
        runBlocking { MemberSurveyHolder.updateMemberSurveyIdJava().join() }
        app.settle()
        ActivityStarter.startSurvey(app.foreground())
        app.settle()
        return app to survey
    }

    /**
     * The expected class is compared with the foreground activity's class, which is null when no
     * activity is in front.
     */
    private fun assertOn(app: Driver, screen: Class<*>) = assertEquals(app.screen(), screen, app.foreground()?.javaClass)

    /**
     * The check passes if any shown text contains the wanted string, not only an exact match.
     */
    private fun assertShows(app: Driver, text: String) = assertTrue(app.screen(), app.texts().any { it.contains(text) })
}
