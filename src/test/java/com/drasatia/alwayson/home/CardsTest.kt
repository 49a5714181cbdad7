/*
 * Checks what each kind of home dashboard card does when the member acts on it. Each test goes
 * through homeWithFirstCard, which edits the first card in the server's compose_tiles store before
 * sign-in, so the dashboard loads that card with the fields the test set. The test then drives the
 * screens with Driver taps and checks one of two things: the activity that came to the front and
 * the state of its views, or what the server stored for the member under the home record.
 */
package com.drasatia.alwayson.home

import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.views.ActivityToLoadURLForIncentive
import com.drasatia.alwayson.engagement_stream.views.EngagementStreamInAppBrowserView
import com.drasatia.alwayson.engagement_stream.views.TrackerDetailActivity
import com.drasatia.alwayson.engagement_stream.views.TrackersHomeActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.ChartData
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The home page's cards: their call to action, dismissal, more-info sheet, links, podcasts and trackers. */
@RunWith(AppRunner::class)
class CardsTest {

    /** The dashboard's first card ("Take a 20 minute walk") with the fields given. */
    private fun homeWithFirstCard(card: (Driver, JsonObject) -> Unit): Driver = HomeSteps.home { driver ->
        card(driver, driver.server.store.`object`("compose_tiles").getAsJsonArray("engagementstream")[0].asJsonObject)
    }

    /** The actions sent for the card, as stored: 1 took action, 2 dismissed (3, viewed, is sent as the cards show). */
    private fun cardActions(driver: Driver, guid: String) = driver.server.store.find("home", "actor_id", "1001")
        .getAsJsonArray("card_actions").map { it.asJsonObject }.filter { it.get("CardGuid").asString == guid }.map { it.get("CardAction").asInt }

    @Test
    fun aCardsCallToActionOpensItsTargetAndIsSent() {
        // The CallToActionKey decides what the primary button opens. The "accountSettings" key is
        // expected to open the section whose selectedItem extra is "Settings".
        val driver = homeWithFirstCard { _, card -> card.addProperty("CallToActionKey", "accountSettings") }
        driver.tap("item_engagement_stream_action_primary")

        assertEquals("Settings", driver.foreground()!!.intent.getStringExtra("selectedItem"))
        // Checks membership rather than equality, because the list also holds the viewed codes
        // sent while the card was on screen.
        assertTrue(1 in cardActions(driver, "tile-walk"))
    }

    @Test
    fun aDismissedCardIsSentAndLeavesTheDashboard() {
        // The Dismiss control is expected only for a card seeded with ShowDismiss.
        val driver = homeWithFirstCard { _, card -> card.addProperty("ShowDismiss", true) }
        driver.tap("\"Dismiss\"")
        // The dismissal goes through a confirmation alert, so the stored action and the removed
        // card are checked only after its yes button.
        driver.tap("alert_yes_text_view")

        assertTrue(2 in cardActions(driver, "tile-walk"))
        // Passing screen() as the message makes a failure print the whole screen dump.
        assertFalse(driver.screen(), driver.screen().contains("Take a 20 minute walk"))
    }

    @Test
    fun theMoreInfoSheetShowsTheCardsTextAndTakesItsAction() {
        // Sets both fields at once: the sheet shows the HTML body as plain text, and its button
        // reuses the card's call to action.
        val driver = homeWithFirstCard { _, card ->
            card.addProperty("MoreInfoText", "<p>Walking lifts your mood.</p>")
            card.addProperty("CallToActionKey", "challengeList")
        }
        driver.tap("engagement_stream_card_more_info_image_view")
        assertTrue(driver.screen(), driver.screen().contains("Walking lifts your mood."))

        // The sheet's primary action goes to the same target the card's own button would, here the
        // "Challenges" section.
        driver.tap("text_view_primary_action")
        assertTrue(driver.foreground() is FanButtonContentActivity)
        assertEquals("Challenges", driver.foreground()!!.intent.getStringExtra("selectedItem"))
    }

    @Test
    fun anArticleOpensInTheInAppBrowser() {
        // https pages open in the app (plain http ones in the device's browser)
        val driver = homeWithFirstCard { _, card ->
            card.addProperty("CallToActionKey", "Article")
            card.addProperty("CallToActionData", "https://wellness.example.com/articles/walking.html")
        }
        driver.tap("item_engagement_stream_action_primary")
        val browser = driver.foreground()!!
        // The foreground is checked to be the in-app browser before its web view is read, so a
        // wrong activity fails here and not with a missing view.
        assertTrue(browser is EngagementStreamInAppBrowserView)
        // The shadow WebView records the last URL passed to it, which shows what the browser
        // activity loaded.
        assertEquals("https://wellness.example.com/articles/walking.html",
            shadowOf(browser.findViewById<WebView>(R.id.engagement_stream_card_in_app_browser_view)).lastLoadedUrl)
    }

    @Test
    fun aSurveyOpensInTheIncentivePageWithTheMembersTokenAndClosesWhenDone() {
        val driver = homeWithFirstCard { _, card ->
            card.addProperty("CallToActionKey", "openSurvey")
            card.addProperty("CallToActionData", "survey-42")
        }
        driver.tap("item_engagement_stream_action_primary")
        val page = driver.foreground()!!
        assertTrue(page is ActivityToLoadURLForIncentive)
        val web = shadowOf(page.findViewById<WebView>(R.id.web_view_to_load_url))
        // The URL is checked in pieces because it carries more parameters than the test sets. One
        // piece has the questions navigation and actor id 1001, and one has the question id taken
        // from CallToActionData. The last is a token that starts with "Bearer " encoded (%20 is
        // the space); the token's value is not compared.
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("incentivesweb/?nav=questions&actorId=1001&"))
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.contains("&questionId=survey-42&") && web.lastLoadedUrl.contains("&token=Bearer%20"))

        // the survey's next page, on the incentive site itself: the web view loads it, no other app is opened
        val next = Uri.parse(web.lastLoadedUrl).buildUpon().appendQueryParameter("page", "2").build().toString()
        // A false return means the WebView loads the URL itself and no other app is started.
        assertFalse(next, web.webViewClient.shouldOverrideUrlLoading(page.findViewById(R.id.web_view_to_load_url), next))
        // The return value of this call is not checked; the effect under test is that the page
        // activity finishes.
        web.webViewClient.shouldOverrideUrlLoading(page.findViewById(R.id.web_view_to_load_url), "wellnessapp://incentives.complete")
        assertTrue(page.isFinishing)
    }

    @Test
    fun aPodcastPlaysInThePlayerWhichPausesAndCloses() {
        val driver = homeWithFirstCard { driver, card ->
            card.addProperty("ContentCategory", "media-podcast")
            card.addProperty("CallToActionData", driver.server.baseUrl() + "/podcasts/walking.mp3")
            // Robolectric's shadow media player needs media info registered for a data source
            // before it can prepare it. Here that is a 60000 ms duration with no preparation
            // delay. The URL must match CallToActionData exactly, or the player gets no info for
            // it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(driver.server.baseUrl() + "/podcasts/walking.mp3"), ShadowMediaPlayer.MediaInfo(60000, 0))
        }
        driver.tap("item_engagement_stream_action_primary")
        val player = driver.foreground()!!.findViewById<View>(R.id.jc_player_container)
        assertEquals(View.VISIBLE, player.visibility)

        // The Play and Pause labels trade places on each tap, so the assertion after each tap
        // checks the label of the next tap.
        driver.tap("\"Play\"")
        assertTrue(driver.screen(), driver.screen().contains("Pause"))
        driver.tap("\"Pause\"")
        assertTrue(driver.screen(), driver.screen().contains("Play"))
        driver.tap("jc_player_close")
        // Hiding the player is checked only after the driver's clock moves on, because it does not
        // happen at the close tap itself.
        driver.advance(1)
        assertEquals(View.GONE, player.visibility)
    }

    @Test
    fun aTrackerValueIsPostedAndShownInItsHistoryAndGraph() {
        // the card opens the trackers grid, where a tracker opens its detail
        val driver = homeWithFirstCard { _, card -> card.addProperty("CallToActionKey", "trackerList") }
        driver.tap("item_engagement_stream_action_primary")
        assertTrue(driver.screen(), driver.foreground() is TrackersHomeActivity)
        // Sleep is picked by its label in the trackers grid and opens that tracker's detail page.
        driver.tap("\"Sleep\"")
        assertTrue(driver.screen(), driver.foreground() is TrackerDetailActivity)
        driver.type("item_layout_tracker_numeric_edit_text_tracker_value", "6")
        driver.tap("layout_tracker_text_view_update")

        val home = driver.server.store.find("home", "actor_id", "1001")
        // Reads the first tracker's first measurement, which the seed makes Sleep. The new value
        // is expected at index 0 of Data, the head of its entries.
        val sleep = home.getAsJsonArray("trackers")[0].asJsonObject.getAsJsonArray("TrackerMeasurements")[0].asJsonObject
        assertEquals(6.0f, sleep.getAsJsonArray("Data")[0].asJsonObject.get("Value").asFloat)
        // The detail's view pager holds the history on page 1 and the graph on page 2; the history
        // row shows the value with its unit, "6 hrs".
        driver.scroll("activity_tracker_view_pager", 1)
        assertTrue(driver.screen(), driver.screen().contains("[item_layout_tracker_history_data] 6 hrs"))
        driver.scroll("activity_tracker_view_pager", 2)
        val graph = driver.foreground()!!.findViewById<LineChart>(R.id.layout_tracker_line_graph)
        // Reads the chart's data through Chart's mData field, then searches every data set's
        // entries for a point at y = 6.
        val data = Chart::class.java.getDeclaredField("mData").apply { isAccessible = true }.get(graph) as ChartData<*>
        assertTrue(data.dataSets.flatMap { it.entries }.any { it.y == 6f })
    }
}
