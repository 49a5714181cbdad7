package com.drasatia.alwayson.challenges

import com.drasatia.alwayson.launcher.Driver

/** The start path the challenges, coaching and rewards tests begin with. */
object ChallengesSteps {
    /** Starts the app, passes the introduction, signs the seeded member in, creates the PIN 1234 and accepts the terms. */
    fun signedIn(): Driver {
        val driver = Driver.start()
        listOf(
            "tap txt_skip_pre_intro",
            "type login_username_edit_text alex.morgan", "type login_password_edit_text Wellness#2026",
            "tap login_sign_in", "wait",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "advance 1", "wait",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "advance 1", "wait",
            "type edtxt_user_initials AM", "tap tos_accept_text", "wait", "tap \"Skip\"", "wait"
        ).forEach(driver::step)
        return driver
    }

    /** Opens a section from the menu: taps the items named, its footer item or "More" and then its item. */
    fun open(driver: Driver, vararg items: String) {
        items.forEach { driver.tap("\"$it\"") }
        driver.settle()
    }
}
