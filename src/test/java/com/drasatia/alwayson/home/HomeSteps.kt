package com.drasatia.alwayson.home

import com.drasatia.alwayson.launcher.Driver

/** The start path the home tests begin with: past the introduction, signed in, PIN 1234, terms accepted. */
object HomeSteps {
    /** Signs the seeded member in; [beforeSignIn] may change the stand-in server's seed first. */
    fun signedIn(beforeSignIn: (Driver) -> Unit = {}): Driver {
        val driver = Driver.start()
        beforeSignIn(driver)
        listOf(
            "tap txt_skip_pre_intro",
            "type login_username_edit_text alex.morgan", "type login_password_edit_text Wellness#2026",
            "tap login_sign_in", "wait",
            // the PIN screen checks each entry half a second after its fourth digit
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "advance 1",
            "tap btn_one", "tap btn_two", "tap btn_three", "tap btn_four", "advance 1", "wait",
            "type edtxt_user_initials AM", "tap tos_accept_text", "wait"
        ).forEach(driver::step)
        return driver
    }

    /** Signed in, past the notification prompt ("Skip"): the home screen. */
    fun home(beforeSignIn: (Driver) -> Unit = {}): Driver = signedIn(beforeSignIn).apply { tap("\"Skip\"") }
}
