package com.drasatia.alwayson.home

import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home shell: the menu from the member's configuration, a section it opens, quick tracking. */
@RunWith(AppRunner::class)
class HomeShellTest {

    /** Signs the seeded member in, sets the PIN 1234 and accepts the terms: the home screen opens. */
    private fun signIn(): Driver {
        val driver = Driver.start().apply { tap("txt_skip_pre_intro") }
        listOf(
            "type login_username_edit_text alex.morgan", "type login_password_edit_text Wellness#2026",
            "tap login_sign_in", "wait",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "wait",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "wait",
            "type edtxt_user_initials AM", "tap tos_accept_text", "wait"
        ).forEach(driver::step)
        return driver
    }

    @Test
    fun menuComesFromTheConfigurationAndItsItemsOpenTheirSections() {
        val driver = signIn()
        assertTrue(driver.foreground() is BaseActivity)
        assertTrue(driver.server.received().any { it.path == "/mobileapi/api/configuration" })

        driver.tap("\"More\"")
        driver.tap("\"Devices\"")
        driver.settle()

        val section = driver.foreground()
        assertTrue(section is FanButtonContentActivity)
        assertEquals("DeviceManagement", section!!.intent.getStringExtra("selectedItem"))
        assertTrue(driver.server.received().any { it.path == "/mobileapi/api/device/biodevices" })
    }

    @Test
    fun aQuickTrackerEntryIsStoredForTodayAndReadBack() {
        val driver = signIn()
        driver.tap("\"Trackers\"")
        driver.settle()
        driver.type("item_tracker_quick_update_edit_text_tracker_value", "8")
        driver.tap("activity_tracker_quick_update_text_view_update")
        driver.settle()

        val home = driver.server.store.find("home", "actor_id", "1001")
        val sleep = home.getAsJsonArray("trackers")[0].asJsonObject.getAsJsonArray("TrackerMeasurements")[0].asJsonObject
        val latest = sleep.getAsJsonArray("Data")[0].asJsonObject
        assertEquals(8.0f, latest.get("Value").asFloat)
        assertTrue(latest.get("DataTime").asString.startsWith(java.time.LocalDate.now().toString()))
        assertEquals(2, driver.server.received().count { it.path == "/netapi/api/trackers/quickEntryPage" && it.method == "GET" })
    }
}
