package com.drasatia.alwayson.review

import com.drasatia.alwayson.engagement_stream.cache.ProgramsCache
import com.drasatia.alwayson.engagement_stream.views.BottomSheetProgramFilter
import com.drasatia.alwayson.engagement_stream.views.TrackerHistoryPageActivity
import com.drasatia.alwayson.home.HomeSteps
import com.drasatia.alwayson.launcher.AppRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** An active program's progress page opens its tracker's history. */
@RunWith(AppRunner::class)
class ProgramHistoryTest {

    @Test
    fun theProgressPageOpensTheTrackersHistory() {
        // a new process: the programs list's in-memory cache and filter start empty
        ProgramsCache.clear()
        BottomSheetProgramFilter.categoriesList.clear()
        val driver = HomeSteps.home()
        driver.tap("\"More\"")
        driver.tap("\"Programs\"")
        driver.tap("\"Stress Less\"")
        driver.tap("\"Progress\"")
        driver.tap("text_tracker_view_history")
        assertTrue(driver.screen(), driver.foreground() is TrackerHistoryPageActivity)
    }
}
