/*
 * Covers the dashboard's tabs, the notification-permission prompt that follows sign-in, the daily
 * forecast questions and prediction, and the group maintenance notice. Most tests start from
 * HomeSteps: signedIn stops at the notification prompt, and home also skips it. A seed change has
 * to go through the beforeSignIn block when the app should read it at sign-in. Changes made after
 * home(), as in the meanwhile-answered forecast test, reach the server store only after the home
 * screen has loaded. Results are read from the screen dump, the foreground activity and its intent
 * extras, Robolectric shadows, or the server's stored records and received requests.
 */
package com.drasatia.alwayson.home

import android.Manifest
import android.widget.SeekBar
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.activities.DailyForecastPredictionActivity
import com.drasatia.alwayson.engagement_stream.utility.NotificationUtils
import com.drasatia.alwayson.engagement_stream.views.customviews.SystemMaintenanceDialog
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

/** The dashboard's pages, the sign-in's prompts and maintenance notice, and the daily forecast. */
@RunWith(AppRunner::class)
class DashboardTest {

    @Test
    fun theInProgressAndCompletedPagesShowTheMembersActivities() {
        val driver = HomeSteps.home()
        assertTrue(driver.screen().contains("[engagement_stream_card_title] Take a 20 minute walk"))

        // The tabs are chosen by their labels; each one's list is checked by its row view id and
        // text as they show in the screen dump.
        driver.tap("\"In progress\"")
        assertTrue(driver.screen().contains("[activity_name] 10,000 steps a day"))
        driver.tap("\"Completed\"")
        assertTrue(driver.screen(), driver.screen().contains("[text_section_header] Challenges") && driver.screen().contains("[activity_name] Drink more water"))
    }

    @Test
    fun theNotificationPromptOnFirstSignInAsksForThePermission() {
        val driver = HomeSteps.signedIn()
        val prompt = driver.foreground()!!
        // Compared by simple class name, since the prompt's class is not imported here.
        assertEquals("GetNotifiedActivity", prompt.javaClass.simpleName)

        driver.tap("\"Turn on notifications\"")
        // single() also asserts that POST_NOTIFICATIONS was the only permission in that request.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(prompt).lastRequestedPermission.requestedPermissions.single())
        // allowed: the home screen opens as "Get"
        driver.permission(true)
        // "Get" is the value of the Android_13_skip extra on the activity opened after the grant;
        // screen() is the failure message.
        assertEquals(driver.screen(), "Get", driver.foreground()!!.intent.getStringExtra("Android_13_skip"))
    }

    @Test
    fun aDeniedNotificationPromptCountsAsASkip() {
        val driver = HomeSteps.signedIn()
        driver.tap("\"Turn on notifications\"")
        driver.permission(false)
        // After a denial, the foreground is the home screen's BaseActivity, not the prompt.
        assertEquals(driver.screen(), "BaseActivity", driver.foreground()!!.javaClass.simpleName)
        // A fresh NotificationUtils reads a denial count of 1 after this single denial.
        assertEquals(1, NotificationUtils().getDeniedPermissionCount())
        // the home screen, opened once, asks again in its snackbar, whose last words link to the settings
        assertTrue(driver.screen(), driver.screen().contains("Do you want to turn on notifications? Go to Settings"))
    }

    @Test
    fun theAnsweredDailyForecastShowsItsPrediction() {
        // yesterday's forecast is answered, so today's questions come whatever the time of day
        val driver = HomeSteps.home { driver ->
            val home = driver.server.store.find("home", "actor_id", "1001")
            // Finds the forecast tracker by matching its Guid to the home record's
            // daily_forecast_tracker; single() fails if no tracker or more than one matches.
            val forecast = home.getAsJsonArray("trackers").map { it.asJsonObject }
                .single { it.get("Guid").asString == home.get("daily_forecast_tracker").asString }
            forecast.getAsJsonArray("TrackerMeasurements").forEach {
                it.asJsonObject.getAsJsonArray("Data").add(JsonObject().apply {
                    // Adds an ISO date-time for yesterday at 08:00 with value 3 to every
                    // measurement of that tracker.
                    addProperty("DataTime", LocalDate.now().minusDays(1).toString() + "T08:00:00")
                    addProperty("Value", 3)
                })
            }
        }
        driver.tap("layout_image_view_daily_forecast")
        driver.tap("daily_forecast_popup_start_text_view")
        // Three questions are answered, each with its seek bar set to its maximum before moving
        // on.
        repeat(3) {
            driver.foreground()!!.findViewById<SeekBar>(R.id.item_daily_forecast_answer_seek_bar).apply { progress = max }
            driver.tap("item_daily_forecast_next_text_view")
        }
        // the next start's configuration tells of today's prediction: the forecast icon opens it
        driver.restart()
        // After the restart, the PIN 1234 set at sign-in is entered again. The clock is then moved
        // on and the driver settled, because the PIN screen checks the entry after a delay.
        listOf("btn_one", "btn_two", "btn_three", "btn_four").forEach(driver::tap)
        driver.advance(1)
        driver.settle()
        driver.tap("layout_image_view_daily_forecast")

        // These requests are collected only for the failure message, so a failing run shows the
        // tracker, configuration and forecast calls that were made.
        val sent = driver.server.received().filter { "trackers" in it.path || "configuration" in it.path || "forecast" in it.path }
        assertTrue(driver.screen() + sent.joinToString("\n") { "${it.method} ${it.path} ${it.body}" }, driver.foreground() is DailyForecastPredictionActivity)
        assertTrue(driver.screen(), driver.screen().contains("A strong day ahead"))
    }

    @Test
    fun aDailyForecastAnsweredMeanwhileOpensAtItsFirstQuestion() {
        val driver = HomeSteps.home()
        // yesterday's and today's answers come in after the home screen had its configuration
        val home = driver.server.store.find("home", "actor_id", "1001")
        // Adds an answer for today (0 days ago) and one for yesterday (1) to each measurement,
        // after the home screen already holds its configuration.
        home.getAsJsonArray("trackers").map { it.asJsonObject }
            .single { it.get("Guid").asString == home.get("daily_forecast_tracker").asString }
            .getAsJsonArray("TrackerMeasurements").forEach { m ->
                listOf(0L, 1L).forEach { daysAgo ->
                    m.asJsonObject.getAsJsonArray("Data").add(JsonObject().apply {
                        addProperty("DataTime", LocalDate.now().minusDays(daysAgo).toString() + "T08:00:00")
                        addProperty("Value", 3)
                    })
                }
            }
        driver.tap("layout_image_view_daily_forecast")
        driver.tap("daily_forecast_popup_start_text_view")
        // "uestion" matches whatever the case of the first letter, so the check passes for
        // "Question 1 of 3" as well as a lower-case form.
        assertTrue(driver.screen(), driver.screen().contains("uestion 1 of 3"))
    }

    @Test
    fun theGroupsMaintenanceIsShownAtSignIn() {
        val driver = Driver.start()
        // Group 12 is added to the maintenance list after start but before sign-in; no PIN steps
        // follow, because the notice is expected at sign-in.
        driver.server.store.`object`("maintenance").getAsJsonArray("group_ids").add(12)
        listOf(
            "tap txt_skip_pre_intro", "type login_username_edit_text alex.morgan", "type login_password_edit_text Wellness#2026",
            "tap login_sign_in", "wait"
        ).forEach(driver::step)

        // getLatestDialog returns the dialog most recently shown, which must be a
        // SystemMaintenanceDialog still on screen.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(driver.screen(), dialog is SystemMaintenanceDialog && dialog.isShowing)
    }
}
