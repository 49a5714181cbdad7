/*
 * Runs the registration of a new member and the terms of service shown after sign-in through the
 * shared SignInFlows steps. Each test checks two things: the activity left in front and what
 * reached the driver's server. The registration tests fill the identity form, then the details
 * list, then the account form, and read the new member back from driver.server.store by username.
 * The terms tests first sign in and create a PIN, so the terms screen is in front when they begin.
 */
package com.drasatia.alwayson.signin

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.drasatia.alwayson.R
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.signin.SignInFlows.assertOn
import com.drasatia.alwayson.signin.SignInFlows.foregroundName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Registration of a new member and the terms of service after sign-in. */
@RunWith(AppRunner::class)
class AccountTest {

    @Test
    fun anEligiblePersonRegistersAndIsSignedIn() {
        val driver = SignInFlows.start()
        driver.tap("login_create")
        driver.type("register_new_user_first_name", "Jordan")
        driver.type("register_new_user_last_name", "Lee")
        driver.type("register_new_user_date_of_birth", "04/12/1988")
        driver.type("register_new_user_zip_code", "60602")
        driver.tap("registration_user_data_verify")
        // The values fill the first and second rows of the details list in that order; the
        // coverage test further down changes only the first value.
        SignInFlows.fillDetails(driver, "SUB1002", "DG0012")
        driver.tap("verify")
        // The account form opens only once the details pass the coverage check, so reaching it
        // proves that check accepted these values.
        assertOn(driver, "RegistrationConfirmationActivity")

        driver.type("et_username", "jordan.lee")
        driver.type("et_password", "Wellness#2027")
        driver.type("et_confirm_password", "Wellness#2027")
        driver.type("et_mobile_number", "5555550102")
        driver.type("et_email_id", "jordan.lee@example.com")
        driver.tap("check_tos")
        driver.type("reg_tos_initials", "JL")
        driver.tap("reg_tos_accept")
        driver.tap("registration_confirmation_verify")

        // Reading the stored password back under the chosen username shows that the whole account
        // form reached the server, not just the username.
        assertEquals("Wellness#2027", driver.server.store.member("jordan.lee").get("password").asString)
        assertOn(driver, "LockScreen")

        // the new member's home, and signing out from it
        SignInFlows.createPin(driver)
        // The terms were already accepted on the registration form, so after the PIN no terms
        // screen comes before home, only the prompt that this tap skips.
        driver.tap("\"Skip\"")
        assertOn(driver, "BaseActivity")
        driver.tap("\"Settings\"")
        driver.tap("layout_profile_setting_logout_text")
        assertOn(driver, "LoginActivity")
    }

    @Test
    fun aDateOfBirthPickedInTheRestoredDateDialogIsShown() {
        val driver = SignInFlows.start()
        driver.tap("login_create")
        driver.tap("register_new_user_date_of_birth")
        // The activity holding the date dialog that tapping the field opened; its saved state is
        // what gets restored below.
        val host = driver.foreground()!!
        // the process ends and the system restores the screen, with the date dialog, from its saved state
        val state = Bundle()
        // Saving this activity's state and building a new instance of the same class from it, with
        // the same intent, mirrors the system rebuilding the screen after the process ended.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state)
        val restored = Robolectric.buildActivity(host.javaClass, host.intent).setup(state).get() as AppCompatActivity
        // Idling lets the restored fragment manager show its dialog fragment again before the test
        // looks it up; the cast on the next line throws if no dialog fragment came back under this
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (restored.supportFragmentManager.findFragmentByTag("dateOfBirth") as DialogFragment).dialog as DatePickerDialog
        // DatePickerDialog counts months from zero, so month 3 shows as 04 in the field's text.
        picker.updateDate(1988, 3, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The field is read in the restored activity, so the dialog's result must reach the new
        // instance, not the one that was discarded.
        assertEquals("04/12/1988", restored.findViewById<EditText>(R.id.register_new_user_date_of_birth).text.toString())
    }

    @Test
    fun anAllZeroMobileNumberIsNotSent() {
        val driver = SignInFlows.start()
        driver.tap("login_create")
        driver.type("register_new_user_first_name", "Jordan")
        driver.type("register_new_user_last_name", "Lee")
        driver.type("register_new_user_date_of_birth", "04/12/1988")
        driver.type("register_new_user_zip_code", "60602")
        driver.tap("registration_user_data_verify")
        SignInFlows.fillDetails(driver, "SUB1002", "DG0012")
        driver.tap("verify")
        driver.type("et_username", "jordan.lee")
        driver.type("et_password", "Wellness#2027")
        driver.type("et_confirm_password", "Wellness#2027")
        // Ten zeros fill the mobile field with digits, yet the app must stop the registration
        // before anything is sent.
        driver.type("et_mobile_number", "0000000000")
        driver.type("et_email_id", "jordan.lee@example.com")
        driver.tap("check_tos")
        driver.type("reg_tos_initials", "JL")
        driver.tap("reg_tos_accept")
        driver.tap("registration_confirmation_verify")

        // No member stored under the username means no registration request reached the server;
        // the screen stays on the account form.
        assertEquals(null, driver.server.store.member("jordan.lee"))
        assertOn(driver, "RegistrationConfirmationActivity")
    }

    @Test
    fun detailsThatDoNotMatchTheCoverageAreRefused() {
        val driver = SignInFlows.start()
        driver.tap("login_create")
        driver.type("register_new_user_first_name", "Jordan")
        driver.type("register_new_user_last_name", "Lee")
        driver.type("register_new_user_date_of_birth", "04/12/1988")
        driver.type("register_new_user_zip_code", "60602")
        driver.tap("registration_user_data_verify")
        // Only the first details value differs from the passing registration; the second one is
        // unchanged.
        SignInFlows.fillDetails(driver, "SUB9999", "DG0012")
        driver.tap("verify")
        assertOn(driver, "RegistrationDetailsActivity")
        val screen = driver.screen()
        // The screen dump is also the assertion message, so a failure shows what the details
        // screen displayed instead.
        assertTrue(screen, screen.contains("We could not confirm your coverage with these details."))
    }

    @Test
    fun theTermsAreAcceptedWithTwoInitialsOrMore() {
        val driver = SignInFlows.start()
        SignInFlows.signIn(driver)
        SignInFlows.createPin(driver)
        assertOn(driver, "ActivityTermsOfService")
        // A single initial should not be enough to accept the terms.
        driver.type("edtxt_user_initials", "A")
        driver.tap("tos_accept_text")
        assertOn(driver, "ActivityTermsOfService")
        // The member's accepted agreements are still empty, which shows the one-letter attempt
        // never reached the server.
        assertEquals(0, driver.server.store.member("alex.morgan").getAsJsonArray("accepted_agreements").size())

        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        // With two initials the acceptance is sent, and the first accepted agreement recorded for
        // the member is 401.
        assertEquals(401, driver.server.store.member("alex.morgan").getAsJsonArray("accepted_agreements")[0].asInt)
        assertFalse(foregroundName(driver) == "ActivityTermsOfService")
    }

    @Test
    fun cancellingTheTermsSignsOut() {
        val driver = SignInFlows.start()
        SignInFlows.signIn(driver)
        SignInFlows.createPin(driver)
        driver.tap("tos_cancel_text")
        driver.tap("\"Confirm\"")
        assertOn(driver, "LoginActivity")
        // Cancelling must also end the session on the server, seen as a PUT to the logout path
        // among the requests received.
        assertTrue(driver.server.received().any { it.method == "PUT" && it.path == "/mobileapi/api/logout" })
    }
}
