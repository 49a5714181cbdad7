/*
 * Checks a connection's challenge list, reached through More, Connections and the connection's
 * profile: the active and completed tabs, opening an active tile, and keeping the profile after
 * the screen is recreated. The helper adds a completed challenge to actor 1002's historical
 * challenges in the store before the screens are opened. shownTexts walks a view tree itself,
 * because the activity rebuilt from saved state is made outside the driver.
 */
package com.drasatia.alwayson.connections

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.drasatia.alwayson.challenges.ChallengesSteps
import com.drasatia.alwayson.engagement_stream.views.ConnectionsActiveChallengeDetailActivity
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A connection's shared challenges: the active ones and, on their own tab, the completed ones. */
@RunWith(AppRunner::class)
class ConnectionChallengesTest {

    /**
     * Groups are flattened through their children; a TextView counts only when isShown is true,
     * that is when it and every parent are visible, and any other view adds nothing.
     */
    private fun shownTexts(view: View): List<String> = if (view is ViewGroup) (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.isShown }?.text?.toString())

    /** Jamie's challenges, opened from the member's connections; Jamie shares a completed challenge with the member's circles too. */
    private fun jamiesChallengesWithACompletedOne(): Driver {
        val driver = ChallengesSteps.signedIn()
        // SharedWithConnectionStatus 2 is set on the added entry, and the test expects that entry
        // on the Completed challenges tab.
        driver.server.store.find("socialMembers", "ActorId", "1002").getAsJsonArray("HistoricalChallenges").add(JsonParser.parseString(
            """{"Guid": "7a1b2c3d-4e5f-4a6b-8c7d-9e0f1a2b3c99", "Id": 902, "Title": "Autumn Miles", "StartDate": "2026-10-01T00:00:00",
               "EndDate": "2026-10-31T00:00:00", "IsParticipating": true, "ChallengeType": 1, "Progress": "90000 steps", "ImagePath": "challenges/walks.png", "SharedWithConnectionStatus": 2}"""))
        ChallengesSteps.open(driver, "More", "Connections")
        driver.tap("\"Jamie Rivera\"")
        driver.tap("connections_profile_challenges_view_all")
        return driver
    }

    @Test
    fun aConnectionsActiveAndCompletedChallengesHaveTheirTabs() {
        val driver = jamiesChallengesWithACompletedOne()
        val active = driver.screen()
        // The active tab must show the title, one active challenge and its day count.
        assertTrue(active, active.contains("Jamie's challenges") && active.contains("Step Into Spring") && active.contains("Day 14 of 31"))
        driver.tap("\"Completed challenges\"")
        val completed = driver.screen()
        assertTrue(completed, completed.contains("Autumn Miles") && completed.contains("Participated Oct 31, 2026"))
    }

    @Test
    fun viewOnAnActiveChallengeTileOpensTheChallenge() {
        val driver = ChallengesSteps.signedIn()
        ChallengesSteps.open(driver, "More", "Connections")
        driver.tap("\"Jamie Rivera\"")
        driver.tap("connections_profile_challenges_view_all")
        // the tile's button passes the tap to the tile, which opens Jamie's progress in it
        driver.tap("\"View\"")
        val detail = driver.screen()
        // The screen dump starts with "== " and the foreground activity's class name, so this
        // checks which activity is in front.
        assertTrue(detail, detail.startsWith("== " + ConnectionsActiveChallengeDetailActivity::class.java.name))
    }

    @Test
    fun aConnectionsChallengesKeepTheirProfileWhenTheScreenIsRecreated() {
        val driver = jamiesChallengesWithACompletedOne()
        // the screen is rotated: the system recreates it, and its fragments, from the saved state
        val host = driver.foreground()!!
        val state = Bundle()
        // The instrumentation saves the activity's state into the bundle as the system would
        // before a rotation.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state)
        @Suppress("UNCHECKED_CAST")
        val restored = Robolectric.buildActivity(host.javaClass as Class<Activity>, host.intent).setup(state).get()
        // Idling the main looper runs the work that the rebuilt fragments posted, so their texts
        // are drawn before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = shownTexts(restored.window.decorView)
        assertTrue(shown.toString(), shown.contains("Jamie's challenges") && shown.contains("Step Into Spring"))
    }
}
