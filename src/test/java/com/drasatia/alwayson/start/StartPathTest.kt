package com.drasatia.alwayson.start

import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.HandleSharedPreferenceData
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.login.LockScreen
import com.drasatia.alwayson.login.LoginActivity
import com.drasatia.alwayson.services.SecurePreferencesHelper
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start path's jobs from the app's start: the splash's choice of screen, sign-in, the PIN,
 * the inactivity lock and sign-out, against the stand-in server's seeded member.
 */
@RunWith(AppRunner::class)
class StartPathTest {

    @Test
    fun appStartOpensSignInWhenNoOneIsSignedInAndThePinScreenWhenSomeoneIs() {
        val app = openSignIn()
        signIn(app, PASSWORD)
        app.restart()
        assertOn(app, LockScreen::class.java)
    }

    @Test
    fun signInIsCheckedByTheServer() {
        val app = openSignIn()
        app.type("login_username_edit_text", USER)
        assertFalse("sign-in with an empty password", app.foreground()!!.findViewById<TextView>(R.id.login_sign_in).isEnabled)

        signIn(app, "not-the-password")
        assertOn(app, LoginActivity::class.java)
        assertShows(app, R.string.authentication_failed_message)
        app.back()

        signIn(app, PASSWORD)
        assertOn(app, LockScreen::class.java)
        assertShows(app, R.string.create_your_device_pin)
    }

    @Test
    fun aNewPinLeadsThroughTheTermsToHomeAndUnlocksAfterRestart() {
        val app = openSignIn()
        signIn(app, PASSWORD)
        enterPin(app, "1234")
        assertShows(app, R.string.confirm_your_device_pin)
        enterPin(app, "1234")
        assertOn(app, ActivityTermsOfService::class.java)
        acceptTerms(app)
        assertOn(app, BaseActivity::class.java)
        assertTrue(app.server.store.member(USER).getAsJsonArray("accepted_agreements").any { it.asInt == 401 })

        app.restart()
        assertOn(app, LockScreen::class.java)
        enterPin(app, "1234")
        assertOn(app, BaseActivity::class.java)
    }

    @Test
    fun threeWrongPinsSignOut() {
        val app = toHome()
        app.restart()
        repeat(2) {
            enterPin(app, "9999")
            assertOn(app, LockScreen::class.java)
        }
        enterPin(app, "9999")
        assertOn(app, LoginActivity::class.java)
        assertEquals("", SecurePreferencesHelper(app.foreground()!!).getPIN())
    }

    @Test
    fun aConfirmationThatDiffersStartsThePinOver() {
        val app = openSignIn()
        signIn(app, PASSWORD)
        enterPin(app, "1234")
        enterPin(app, "4321")
        assertOn(app, LockScreen::class.java)
        assertShows(app, R.string.create_your_device_pin)
    }

    @Test
    fun declinedTermsSignOut() {
        val app = openSignIn()
        signIn(app, PASSWORD)
        enterPin(app, "1234")
        enterPin(app, "1234")
        assertOn(app, ActivityTermsOfService::class.java)
        app.tap("tos_cancel_text")
        app.tap("\"Confirm\"")
        assertOn(app, LoginActivity::class.java)
    }

    @Test
    fun aMemberWhoseCoverageEndedIsSignedOutWithTheServersReason() {
        val app = toHome()
        app.server.store.member(USER).addProperty("member_status", 2)
        // the eligibility is checked again once the hour of the last check has passed
        HandleSharedPreferenceData.setEligibilityCheckHour(app.foreground(), 0L)
        app.restart()
        assertOn(app, LoginActivity::class.java)
        assertTrue(app.screen(), app.texts().any { it.contains("Your coverage is not active.") })
    }

    @Test
    fun anIdleScreenOpensThePinScreen() {
        val app = toHome()
        app.advance(301)
        assertOn(app, LockScreen::class.java)
        assertShows(app, R.string.enter_your_pin)
        enterPin(app, "1234")
        assertOn(app, BaseActivity::class.java)
    }

    @Test
    fun signingOutFromHomeEndsTheSession() {
        val app = toHome()
        val token = SecurePreferencesHelper(app.foreground()!!).getAuthToken()
        app.tap("\"More\"")
        app.tap("\"Settings\"")
        app.tap("layout_profile_setting_logout_text")
        assertOn(app, LoginActivity::class.java)
        assertTrue(app.server.received().any { it.method == "PUT" && it.path.endsWith("/api/logout") })
        assertNull(app.server.store.memberByToken(token))
        assertEquals("", SecurePreferencesHelper(app.foreground()!!).getAuthToken())
        app.restart()
        assertOn(app, LoginActivity::class.java)
    }

    /** Starts the app: the splash opens sign-in, which first shows the intro screens. */
    private fun openSignIn(): Driver {
        val app = Driver.start()
        app.tap("txt_skip_pre_intro")
        assertOn(app, LoginActivity::class.java)
        return app
    }

    private fun toHome(): Driver {
        val app = openSignIn()
        signIn(app, PASSWORD)
        enterPin(app, "1234")
        enterPin(app, "1234")
        acceptTerms(app)
        assertOn(app, BaseActivity::class.java)
        return app
    }

    private fun signIn(app: Driver, password: String) {
        app.type("login_username_edit_text", USER)
        app.type("login_password_edit_text", password)
        app.tap("login_sign_in")
    }

    private fun enterPin(app: Driver, pin: String) = pin.forEach { app.tap(DIGITS[it - '0']) }

    /** Accepts the terms with initials; the notification prompt that follows is skipped. */
    private fun acceptTerms(app: Driver) {
        app.type("edtxt_user_initials", "AM")
        app.tap("tos_accept_text")
        app.tap("\"Skip\"")
    }

    private fun assertOn(app: Driver, screen: Class<*>) =
        assertEquals(app.screen(), screen, app.foreground()?.javaClass)

    private fun assertShows(app: Driver, text: Int) {
        val expected = app.foreground()!!.getString(text)
        assertTrue("$expected\n" + app.screen(), app.texts().any { it.contains(expected) })
    }

    companion object {
        const val USER = "alex.morgan"
        const val PASSWORD = "Wellness#2026"
        val DIGITS = listOf("btn_zero", "btn_one", "btn_two", "btn_three", "btn_four",
            "btn_five", "btn_six", "btn_seven", "btn_eight", "btn_nine")
    }
}
