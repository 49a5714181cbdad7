/*
 * Drives the app from its home screen with taps, typing and back presses, then checks the
 * foreground activity, the text on screen or the records in the test server's store that the app's
 * requests changed. Each test gets its driver from HomeSteps.home. The fitness test passes
 * HomeSteps.home a block that edits the member's stored home record, and its check expects the
 * drill-down to show that edited data. The device tests type initials and accept the terms before
 * they reach the device list, while the decline test presses back at that point instead.
 */
package com.drasatia.alwayson.home

import android.widget.ListView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.WebViewActivity
import com.drasatia.alwayson.core.preferences.wrappers.SettingsPreferences
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.fragments.DashboardFragment
import com.drasatia.alwayson.engagement_stream.activities.FAQDetailActivity
import com.drasatia.alwayson.engagement_stream.profile.security.ChangePasswordActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Sections the menu opens: FAQs, devices and apps, a device's fitness, settings. */
@RunWith(AppRunner::class)
class SectionsTest {

    @Test
    fun aFaqCategoryOpensItsQuestions() {
        val driver = HomeSteps.home()
        driver.tap("\"More\"")
        driver.tap("\"FAQs\"")
        driver.tap("\"Trackers\"")

        val detail = driver.foreground()
        assertTrue(driver.screen(), detail is FAQDetailActivity)
        // The expected question is read from the app's string resources through the detail
        // activity, so the check follows those resources rather than a copy in the test. detail!!
        // cannot throw here, because the assertion above would already have failed on null.
        val first = detail!!.resources.getStringArray(R.array.faq_category_trackers_questions)[0]
        assertTrue(driver.screen(), driver.screen().contains(first))
    }

    @Test
    fun aConnectedAppIsDisconnectedOnTheServer() {
        val driver = HomeSteps.home()
        driver.tap("\"Devices\"")
        // the device terms come first
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        // the member's nutrition app, beside the connected Garmin
        driver.type("search_manage_device_edit_text", "MyFitnessPal")
        driver.tap("\"Disconnect\"")
        // button1 is the standard id of an alert dialog's positive button, so this tap confirms
        // the disconnect.
        driver.tap("button1")

        val home = driver.server.store.find("home", "actor_id", "1001")
        // single fails the test when no device or more than one has this subname, so a duplicate
        // entry shows up as a failure rather than a wrong pick.
        val app = home.getAsJsonArray("devices").map { it.asJsonObject }.single { it.get("subname").asString == "myfitnesspal" }
        assertFalse(app.get("synced").asBoolean)
    }

    @Test
    fun decliningTheDeviceTermsReturnsHome() {
        val driver = HomeSteps.home()
        driver.tap("\"Devices\"")
        // Back is pressed while the terms are still shown, with nothing typed or accepted.
        driver.back()

        val home = driver.foreground()
        assertTrue(driver.screen(), home is BaseActivity)
        // The dashboard is checked as the fragment in the engagement stream container, since the
        // activity type alone does not tell which section it shows.
        val shown = (home as BaseActivity).supportFragmentManager.findFragmentById(R.id.engagement_stream_fragment_container)
        assertTrue(driver.screen(), shown is DashboardFragment)
    }

    @Test
    fun aDeviceIsConnectedThroughItsConnectPage() {
        val driver = HomeSteps.home()
        driver.tap("\"Devices\"")
        driver.type("edtxt_user_initials", "AM")
        driver.tap("tos_accept_text")
        driver.type("search_manage_device_edit_text", "Fitbit")
        driver.tap("\"Connect\"")
        assertTrue(driver.screen(), driver.foreground() is WebViewActivity)
        // the connect page's button sends its form, which redirects to the app's address
        driver.tap("\"Connect fitbit\"")

        val home = driver.server.store.find("home", "actor_id", "1001")
        val fitbit = home.getAsJsonArray("devices").map { it.asJsonObject }.single { it.get("subname").asString == "fitbit" }
        assertTrue(fitbit.get("synced").asBoolean)
        // Screen texts read as "[id] text", so endsWith("] Disconnect") counts views whose text is
        // exactly Disconnect, and the connect should leave exactly one.
        assertEquals(driver.screen(), 1, driver.texts().count { it.endsWith("] Disconnect") })
    }

    @Test
    fun theFitnessDrillDownShowsTheConnectedDevicesSteps() {
        // The setup marks the device synced and adds one log entry dated today at midnight with
        // 8421 steps, so the drill-down's day period has a row to show.
        val driver = HomeSteps.home { driver ->
            val home = driver.server.store.find("home", "actor_id", "1001")
            home.getAsJsonArray("devices").map { it.asJsonObject }.single { it.get("subname").asString == "fitbit" }.addProperty("synced", true)
            home.add("fitness_log", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("device", "Fitbit"); addProperty("activity_date", LocalDate.now().toString() + "T00:00:00")
                    addProperty("steps", 8421); addProperty("calories", 2100); addProperty("distance", 3.5); addProperty("active_minutes", 45)
                })
            })
        }
        driver.tap("\"More\"")
        driver.tap("\"My fitness\"")

        val list = driver.foreground()!!.findViewById<ListView>(R.id.listview_drilldown_details)
        // Rows are taken from each adapter item's toString rather than from laid-out views, so
        // rows that are off screen are compared too.
        val rows = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // dated as the nutrition drill-down's rows are, for the day period it opens on
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, dd MMM, yyyy", Locale.getDefault()))
        // The expected row is the formatted date, three spaces, then the steps value. Adding the
        // rows to the message shows what the list held if the check fails.
        assertTrue(driver.screen() + rows, rows.contains("$today   8421"))
    }

    @Test
    fun thePasswordChangesOnlyWithTheCurrentOne() {
        val driver = HomeSteps.home()
        driver.tap("\"More\"")
        driver.tap("\"Settings\"")
        driver.tap("layout_profile_setting_security")
        driver.tap("txt_change_password")
        assertTrue(driver.screen(), driver.foreground() is ChangePasswordActivity)

        driver.type("edtxt_current_password", "Wrong#2026")
        driver.type("edtxt_new_password", "Stronger#2027")
        driver.tap("save_password")
        val member = driver.server.store.find("members", "user_name", "alex.morgan")
        // After the wrong current password, the stored password is still the original, so the
        // change was refused.
        assertEquals("Wellness#2026", member.get("password").asString)
        assertTrue(driver.screen(), driver.screen().contains("[txt_error_desc] The current password is incorrect."))

        // Back closes the error and leaves the change password screen open for a second try with
        // the right current password.
        driver.back()
        driver.type("edtxt_current_password", "Wellness#2026")
        driver.type("edtxt_new_password", "Stronger#2027")
        driver.tap("save_password")
        assertEquals("Stronger#2027", member.get("password").asString)
    }

    @Test
    fun theSettingsShowTheStatusAndStoreTheBiometricsSwitch() {
        val driver = HomeSteps.home()
        driver.tap("\"More\"")
        driver.tap("\"Settings\"")
        assertTrue(driver.screen(), driver.screen().contains("[layout_profile_setting_status_message] Walking every day"))

        driver.tap("layout_profile_setting_security")
        // The switch is compared with its value before the tap, not with a fixed value, so the
        // test holds whichever way the preference started.
        val before = SettingsPreferences.openBiometrics
        driver.tap("fingerprint_access_switch")
        assertEquals(!before, SettingsPreferences.openBiometrics)
    }
}
