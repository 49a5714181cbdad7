/*
 * Checks the screens linked from sign-in: the introduction, login help, the forgotten password
 * reset by a sent code or by a link, and the forgotten username lookup. Most tests start from
 * SignInFlows.start and type into and tap views through the Driver. They then check the activity
 * in front, the screen texts, or what driver.server.store holds. Texts come back as entries of the
 * form "[view id] text", which the assertions match exactly.
 */
package com.drasatia.alwayson.signin

import android.content.Intent
import android.net.Uri
import com.drasatia.alwayson.launcher.AppRunner
import com.google.gson.JsonObject
import com.drasatia.alwayson.launcher.Driver
import com.drasatia.alwayson.signin.SignInFlows.assertOn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The screens the sign-in screen links to: introduction, help, forgotten password and username. */
@RunWith(AppRunner::class)
class SignInScreensTest {

    @Test
    fun theIntroductionShowsOnceBeforeTheFirstSignIn() {
        val driver = Driver.start()
        // Driver.start is used here instead of SignInFlows.start, so the introduction is still
        // showing.
        assertOn(driver, "PreLoginAppPreviewActivity")
        driver.tap("welcome_button_container")
        assertTrue(driver.texts().contains("[txt_title] Track your health"))
        driver.tap("txt_skip_pre_intro")
        assertOn(driver, "LoginActivity")
        // After a restart the introduction is not shown again; the app opens straight on sign-in.
        driver.restart()
        assertOn(driver, "LoginActivity")
    }

    @Test
    fun loginHelpListsTheServersAnswersInOrder() {
        val driver = SignInFlows.start()
        driver.tap("login_help")
        val questions = driver.texts().filter { it.startsWith("[txt_help_question]") }
        // The two questions must come in the server's order, and no other help questions may
        // appear.
        assertEquals(listOf("[txt_help_question] How do I create an account?", "[txt_help_question] I forgot my password."), questions)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCodeSentAndSignsIn() {
        val driver = SignInFlows.start()
        driver.tap("login_forgot_password")
        driver.type("etxt_forgot_username", "alex.morgan")
        driver.tap("forgot_password_submit")
        driver.tap("choose_otp_via_email_radio_button")
        driver.tap("choose_otp_continue")
        // The newest one-time code in the store is the one this request made, sent to the member's
        // email.
        val code = driver.server.store.collection("one_time_codes").last().asJsonObject
        assertEquals("alex.morgan@example.com", code.get("sent_to").asString)

        // a wrong code is refused first
        driver.type("edtxt_temporary_password", if (code.get("code").asString == "000000") "111111" else "000000")
        driver.type("edtxt_new_password", "Renewed#2027")
        driver.type("edtxt_confirm_new_password", "Renewed#2027")
        driver.tap("reset_password_submit")
        assertTrue(driver.screen(), driver.texts().contains("[txt_error_desc] The code is not correct. Please try again later."))
        driver.tap("img_close")
        driver.step("type edtxt_temporary_password {code}")
        driver.tap("reset_password_submit")
        assertOn(driver, "LoginActivity")
        // A successful reset returns to sign-in and shows its success message there.
        assertTrue(driver.screen(), driver.texts().contains("[txt_error_title] Password change successful"))
        driver.tap("img_close")

        SignInFlows.signIn(driver, password = "Renewed#2027")
        assertOn(driver, "LockScreen")
    }

    @Test
    fun aCoachsResetLinkSetsANewPassword() {
        val driver = SignInFlows.start()
        // The code is put into the store directly, as if already sent, so the reset link can be
        // used without a request from the app.
        driver.server.store.collection("one_time_codes").add(JsonObject().apply {
            addProperty("user_name", "alex.morgan")
            addProperty("code", "482913")
        })
        // Opening the deep link with the username in its query must bring up the reset screen.
        driver.foreground()!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("alwayson://passwordreset?uname=alex.morgan")))
        driver.settle()
        assertOn(driver, "CoachonPasswordReset")
        driver.type("pwdreset_et_otp", "482913")
        driver.type("pwdreset_et_pwd", "Coached#2027")
        driver.type("pwdreset_et_confirm_pwd", "Coached#2027")
        driver.tap("pwdreset_btn_submit")
        driver.settle()
        driver.tap("img_close")
        assertOn(driver, "LoginActivity")
        SignInFlows.signIn(driver, password = "Coached#2027")
        assertOn(driver, "LockScreen")
    }

    @Test
    fun aWrongCodeLeavesThePasswordAsItWas() {
        val driver = SignInFlows.start()
        driver.tap("login_forgot_password")
        driver.type("etxt_forgot_username", "alex.morgan")
        driver.tap("forgot_password_submit")
        driver.tap("choose_otp_via_email_radio_button")
        driver.tap("choose_otp_continue")
        // A seven-character code containing a letter; the reset must fail and the screen must stay
        // on the reset form.
        driver.type("edtxt_temporary_password", "000000x")
        driver.type("edtxt_new_password", "Renewed#2027")
        driver.type("edtxt_confirm_new_password", "Renewed#2027")
        driver.tap("reset_password_submit")
        assertOn(driver, "ForgotConfirmPasswordActivity")
        // The stored password is still the original one.
        assertEquals("Wellness#2026", driver.server.store.member("alex.morgan").get("password").asString)
    }

    @Test
    fun aForgottenUsernameIsFoundFromTheMembersDetails() {
        val driver = SignInFlows.start()
        driver.tap("login_forgot_username")
        driver.type("register_new_user_first_name", "Alex")
        driver.type("register_new_user_last_name", "Morgan")
        driver.type("register_new_user_date_of_birth", "03/15/1985")
        driver.type("register_new_user_zip_code", "60601")
        driver.tap("registration_user_data_verify")
        SignInFlows.fillDetails(driver, "SUB1001", "DG0012")
        driver.tap("verify")
        val screen = driver.screen()
        // The screen dump starts with the activity's class name, so this checks that the lookup
        // ended on sign-in and shows the found username there.
        assertTrue(screen, screen.startsWith("== com.drasatia.alwayson.login.LoginActivity") && screen.contains("Hooray! Your username is alex.morgan."))
    }
}
