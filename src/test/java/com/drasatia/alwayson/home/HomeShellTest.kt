package com.drasatia.alwayson.home

import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The home shell: the menu from the member's configuration, and a section it opens. */
@RunWith(AppRunner::class)
class HomeShellTest {

    /** Signs the seeded member in, sets the PIN 1234 and accepts the terms: the home screen opens. */
    private fun signIn(): Driver {
        val driver = Driver.start()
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
}
