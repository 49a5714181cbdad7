package com.drasatia.alwayson.review

import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.home.HomeSteps
import com.drasatia.alwayson.launcher.AppRunner
import com.drasatia.alwayson.launcher.Driver
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The dashboard's in-progress cards open what they name: a goal's coaching program, a challenge. */
@RunWith(AppRunner::class)
class InProgressCardsTest {

    @Test
    fun anInProgressGoalOpensItsProgramsOverview() {
        // the seeded member's Manage Stress program (actor goal 7001), as the dashboard lists it
        val driver = tapInProgress("Goal", "Manage Stress", "7001") {
            addProperty("TrackerGuid", "9c014a47-3f9d-4c9a-b7e5-5c7bbabe38c4")
        }

        assertTrue(driver.screen(), driver.foreground() is FanButtonContentActivity)
        val asked = driver.server.received().filter { it.path.contains("goaloverview", ignoreCase = true) }
        assertTrue(asked.toString(), asked.any { it.query.orEmpty().contains("actorGoalId=7001") })
    }

    @Test
    fun anInProgressChallengeOpensThatChallenge() {
        // a personal challenge the seeded member has joined
        val driver = tapInProgress("Challenge", "Winter Walks", "9a1c2e30-0004-4c11-8a10-5e0c1f9e0004")
        val screen = driver.foreground()!!
        assertTrue(driver.screen(), screen !is FanButtonContentActivity && screen.javaClass.simpleName.contains("ChallengeDetail"))
    }

    /** Home, with the one in-progress activity given, and that activity's card tapped. */
    private fun tapInProgress(type: String, name: String, identifier: String, more: JsonObject.() -> Unit = {}): Driver {
        val driver = HomeSteps.home { driver ->
            val home = driver.server.store.find("home", "actor_id", "1001")
            home.add("in_progress_activities", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("ActivityType", type)
                    addProperty("ActivityName", name)
                    addProperty("ActivityIdentifier", identifier)
                    more()
                })
            })
        }
        driver.tap("\"In progress\"")
        driver.tap("\"$name\"")
        return driver
    }
}
