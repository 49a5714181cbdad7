/*
 * Checks the member's own pages: the welcome experience at first sign-in, the status message, the
 * accepted agreements and the app information with its terms. Most tests reach Settings through
 * the settings helper: home, then "More", then "Settings". The welcome test changes the seed in
 * the beforeSignIn block, because that experience shows right after sign-in. Results come from the
 * screen dump, the foreground activity, the WebView shadow, the server store (member and home
 * records) and the requests the server received.
 */
package com.drasatia.alwayson.home

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import com.drasatia.alwayson.R
import com.drasatia.alwayson.engagement_stream.models.Connection.ConnectionStatusId
import com.drasatia.alwayson.engagement_stream.profile.agreements.UserAgreementActivity
import com.drasatia.alwayson.engagement_stream.profile.app_information.AppInfoActivity
import com.drasatia.alwayson.engagement_stream.welcome.WelcomeExperienceActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The member's own pages: the welcome experience of the first sign-in, profile status, agreements, app information. */
@RunWith(AppRunner::class)
class ProfileTest {

    /**
     * Takes the home path, then opens Settings from "More".
     */
    private fun settings(): Driver = HomeSteps.home().apply {
        tap("\"More\"")
        tap("\"Settings\"")
    }

    @Test
    fun theWelcomeExperienceShowsTheGroupsPagesOnTheFirstSignIn() {
        val driver = HomeSteps.signedIn { driver ->
            driver.server.store.member("alex.morgan").addProperty("welcome_experience_completed", false)
            // Group 12's settings gain one enabled step with sort order 1 and key 7. Its title and
            // description each have two language suffixes, and the English title is the one
            // asserted.
            driver.server.store.`object`("group_settings").getAsJsonObject("12").apply {
                addProperty("HAWelcomeScreenStepSortOrder", 1)
                addProperty("HAWelcomeScreenStepKey", 7)
                addProperty("HAWelcomeScreenStepEnabled", true)
                addProperty("HAWelcomeScreenStepTitle_1033", "Track what matters")
                addProperty("HAWelcomeScreenStepTitle_2058", "Registre lo importante")
                addProperty("HAWelcomeScreenStepDescription_1033", "Connect your apps and wearables.")
                addProperty("HAWelcomeScreenStepDescription_2058", "Conecte sus aplicaciones.")
            }
        }
        assertTrue(driver.screen(), driver.foreground() is WelcomeExperienceActivity)
        assertTrue(driver.screen(), driver.screen().contains("Track what matters"))

        driver.tap("\"Take me to my dashboard\"")
        val member = driver.server.store.member("alex.morgan")
        assertTrue(member.get("welcome_experience_completed").asBoolean)
        val home = driver.server.store.find("home", "actor_id", "1001")
        // The step key 7, seeded as a number, is stored as the string "7".
        assertEquals("7", home.getAsJsonObject("welcome_experience").get("welcomeexperiencescreenkey").asString)
        // After the welcome, the flow goes on to the notification prompt.
        assertEquals("GetNotifiedActivity", driver.foreground()!!.javaClass.simpleName)
    }

    @Test
    fun aNewStatusMessageIsPostedWithItsCircle() {
        val driver = settings()
        assertTrue(driver.screen(), driver.screen().contains("[layout_profile_setting_status_member_name] Alex"))
        driver.tap("layout_profile_setting_status_message_edit")
        driver.type("layout_profile_status_update_edit_text_status", "Training for a 10k")
        // The inner-circle choice is stored as the ordinal of ConnectionStatusId.INNER_CIRCLE.
        driver.tap("layout_profile_status_update_text_view_inner_circle")
        driver.tap("layout_profile_status_text_view_post")

        val status = driver.server.store.find("home", "actor_id", "1001").getAsJsonObject("status_message")
        assertEquals("Training for a 10k", status.get("Message").asString)
        assertEquals(ConnectionStatusId.INNER_CIRCLE.ordinal, status.get("ConnectionStatus").asInt)
        assertTrue(driver.screen(), driver.screen().contains("[layout_profile_setting_status_message] Training for a 10k"))
    }

    @Test
    fun theAcceptedAgreementsListTheTermsAcceptedAtSignIn() {
        val driver = settings()
        driver.tap("layout_profile_setting_user_agreement")
        assertTrue(driver.foreground() is UserAgreementActivity)
        // accepted at this sign-in: today's date
        assertTrue(driver.screen(), driver.screen().contains("Terms of Service\n   " + LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))))

        // its text, as accepted, is fetched for printing
        driver.tap("\"Terms of Service\"")
        // Opening the terms fetches the accepted text, by agreement 401 with
        // ActorAcceptedAgreementContextKey=1 in the query.
        assertTrue(driver.server.received().any {
            it.path == "/netapi/v1.0/tos/accepteduseragreementdata/401" && it.query.contains("ActorAcceptedAgreementContextKey=1")
        })
    }

    @Test
    fun theAgreementsScreenFetchesItsListOnce() {
        val driver = settings()
        driver.tap("layout_profile_setting_user_agreement")
        // Settles first so that any late or repeated fetch would be counted; exactly one list
        // request is expected.
        driver.settle()
        assertEquals(1, driver.server.received().count { it.path == "/netapi/v1.0/tos/actoraccepteduseragreement" })
    }

    @Test
    fun theAppInformationShowsTheVersionAndTheTermsOfService() {
        val driver = settings()
        driver.tap("layout_profile_setting_app_information")
        val info = driver.foreground()!!
        assertTrue(info is AppInfoActivity)
        assertTrue(driver.screen(), driver.screen().contains("[app_version_text_view] Version "))
        driver.tap("tos_row")
        val tos = shadowOf(info.findViewById<WebView>(R.id.tos_webview))
        // The terms are loaded through loadDataWithBaseURL. A null record gives an empty string
        // for both the message and the text searched.
        assertTrue(tos.lastLoadDataWithBaseURL?.data ?: "", (tos.lastLoadDataWithBaseURL?.data ?: "").contains("By using this app you agree"))
    }

    @Test
    fun aTermsLinkThatNoAppOpensDoesNotCloseTheAppInformation() {
        val driver = settings()
        driver.tap("layout_profile_setting_app_information")
        val info = driver.foreground()!!
        driver.tap("tos_row")
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent. Nothing is registered for this mailto link.
        shadowOf(info.application).checkActivities(true)
        val web = info.findViewById<WebView>(R.id.tos_webview)
        // A hand-built main-frame GET request with a user gesture and no headers, passed to the
        // client as a tapped link.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:support@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the WebView does not load the link itself; the call must also
        // return rather than throw.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
    }
}
