package com.drasatia.alwayson.review

import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.home.HomeSteps
import com.drasatia.alwayson.launcher.AppRunner
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The dashboard's in-progress goal card opens the overview of that goal's coaching program. */
@RunWith(AppRunner::class)
class InProgressGoalTest {

    @Test
    fun anInProgressGoalOpensItsProgramsOverview() {
        val driver = HomeSteps.home { driver ->
            // the seeded member's Manage Stress program (actor goal 7001), as the dashboard lists it
            val home = driver.server.store.find("home", "actor_id", "1001")
            home.add("in_progress_activities", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("ActivityType", "Goal")
                    addProperty("ActivityName", "Manage Stress")
                    addProperty("ActivityIdentifier", "7001")
                    addProperty("TrackerGuid", "5e6f7a80-0004-4c11-8a10-5e0c1f9e0004")
                })
            })
        }
        driver.tap("\"In progress\"")
        driver.tap("\"Manage Stress\"")

        assertTrue(driver.screen(), driver.foreground() is FanButtonContentActivity)
        val asked = driver.server.received().filter { it.path.contains("goaloverview", ignoreCase = true) }
        assertTrue(asked.toString(), asked.any { it.query.orEmpty().contains("actorGoalId=7001") })
    }
}
