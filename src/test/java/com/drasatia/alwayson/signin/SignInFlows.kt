/*
 * Shared driver steps for the sign-in tests, each acting on the Driver it is given. start() leaves
 * the app on the sign-in screen past its introduction. The tests then chain signIn and createPin
 * to reach the terms screen or home. fillDetails writes into the registration details list, and
 * assertOn checks the foreground activity by its simple class name.
 */
package com.drasatia.alwayson.signin

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.launcher.Driver

/** The steps the sign-in tests share: the app's start past its introduction, signing in, the PIN. */
object SignInFlows {
    fun start(): Driver = Driver.start().apply { tap("txt_skip_pre_intro") }

    fun signIn(driver: Driver, username: String = "alex.morgan", password: String = "Wellness#2026") = with(driver) {
        type("login_username_edit_text", username)
        type("login_password_edit_text", password)
        tap("login_sign_in")
        // Sign-in waits up to 30000, a longer limit than other steps, for the sign-in round trip
        // and the next screen.
        settle(30000)
    }

    /**
     * The four digits are entered twice, once to create the PIN and once to confirm it, with the
     * driver advanced after each entry.
     */
    fun createPin(driver: Driver) = repeat(2) {
        listOf("btn_one", "btn_two", "btn_three", "btn_four").forEach(driver::tap)
        driver.advance(1)
    }

    /** Fills the rows of the registration details list in order. */
    fun fillDetails(driver: Driver, vararg values: String) {
        val list = driver.foreground()!!.findViewById<RecyclerView>(R.id.input_recycler)
        values.forEachIndexed { i, value ->
            list.getChildAt(i).findViewById<EditText>(R.id.register_dynamic_edit_text).setText(value)
        }
    }

    fun foregroundName(driver: Driver): String? = driver.foreground()?.javaClass?.simpleName

    /**
     * The screen dump is the failure message, compared with the simple name of the foreground
     * activity, which is null when nothing is in front.
     */
    fun assertOn(driver: Driver, screen: String) = org.junit.Assert.assertEquals(driver.screen(), screen, foregroundName(driver))
}
