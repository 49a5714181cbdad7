/*
 * Checks the home shell after sign-in through HomeSteps.home: the footer menu built from the
 * member's configuration, a section opened from "More", the notifications bell with its
 * announcement dialog, and quick tracking. Each test drives the UI with Driver taps. It then
 * checks the foreground activity, a view found by its id, or the server's stored home record and
 * the requests it received.
 */
package com.drasatia.alwayson.home

import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.BaseActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.views.NotificationsActivity
import com.drasatia.alwayson.launcher.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The home shell: the menu from the member's configuration, a section it opens, the notifications bell, quick tracking. */
@RunWith(AppRunner::class)
class HomeShellTest {

    @Test
    fun menuComesFromTheConfigurationAndItsItemsOpenTheirSections() {
        val driver = HomeSteps.home()
        assertTrue(driver.foreground() is BaseActivity)
        // the footer holds the configuration's first four sections and "More"
        val footer = driver.foreground()!!.findViewById<BottomNavigationView>(R.id.footer_navigation).menu
        // The footer holds exactly five items: four sections from the configuration, in order,
        // then "More".
        assertEquals(listOf("Home", "Trackers", "Challenges", "Devices", "More"), (0 until footer.size()).map { footer.getItem(it).title.toString() })

        driver.tap("\"More\"")
        // The section under "More" opens a FanButtonContentActivity; its selectedItem extra and
        // the doctor row show which section it is.
        driver.tap("\"My doctor\"")

        val section = driver.foreground()
        assertTrue(section is FanButtonContentActivity)
        assertEquals("FindADoctor", section!!.intent.getStringExtra("selectedItem"))
        assertTrue(driver.screen().contains("[doctor_name_text] Dr. Jordan Lee"))
    }

    @Test
    fun theBellOpensTheNotificationsAndAReadOneIsMarkedOnTheServer() {
        val driver = HomeSteps.home()
        driver.tap("layout_update_count_image_view_notifications")
        assertTrue(driver.foreground() is NotificationsActivity)

        // The notification is chosen by its visible text; the server is then expected to mark
        // notification 5002 read, and single() fails if that id is missing or repeated.
        driver.tap("\"You earned 50 points for your walks this week.\"")

        val home = driver.server.store.find("home", "actor_id", "1001")
        val read = home.getAsJsonArray("notifications").map { it.asJsonObject }.single { it.get("NotificationId").asString == "5002" }
        assertTrue(read.get("Read").asBoolean)
    }

    @Test
    fun anAnnouncementsLinkStaysALinkInItsDialog() {
        val driver = HomeSteps.home {
            val reward = it.server.store.find("home", "actor_id", "1001").getAsJsonArray("notifications")[0].asJsonObject
            // The first notification's description holds an HTML link and a bare email address.
            // Its text with tags removed is what the next tap looks for.
            reward.addProperty("Description", "See <a href=\"https://example.com/walks\">your walks</a> or write to help@example.com.")
        }
        driver.tap("layout_update_count_image_view_notifications")
        driver.tap("\"See your walks or write to help@example.com.\"")

        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.layout_dialog_notification_announcement_text_view_message)
        val text = message.text as Spanned
        // The dialog keeps the anchor as a URLSpan with its href; other spans may also be present.
        assertTrue(text.getSpans(0, text.length, URLSpan::class.java).any { it.url == "https://example.com/walks" })
    }

    @Test
    fun aQuickTrackerEntryIsStoredForTodayAndReadBack() {
        val driver = HomeSteps.home()
        driver.tap("\"Trackers\"")
        // Settles after each step so the quick-entry page has loaded before typing and the update
        // has been sent before the store is read.
        driver.settle()
        driver.type("item_tracker_quick_update_edit_text_tracker_value", "8")
        driver.tap("activity_tracker_quick_update_text_view_update")
        driver.settle()

        val home = driver.server.store.find("home", "actor_id", "1001")
        val sleep = home.getAsJsonArray("trackers")[0].asJsonObject.getAsJsonArray("TrackerMeasurements")[0].asJsonObject
        // Reads the newest Sleep entry at index 0 of Data: value 8, stamped with today's ISO date.
        val latest = sleep.getAsJsonArray("Data")[0].asJsonObject
        assertEquals(8.0f, latest.get("Value").asFloat)
        assertTrue(latest.get("DataTime").asString.startsWith(java.time.LocalDate.now().toString()))
        // Exactly two GETs of the quick-entry page are expected: one to open it and, as the test
        // name says, one more to read it back after the update.
        assertEquals(2, driver.server.received().count { it.path == "/netapi/api/trackers/quickEntryPage" && it.method == "GET" })
    }
}
