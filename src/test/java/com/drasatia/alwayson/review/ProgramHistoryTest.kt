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
        // the history opens once the tracker holds a value: the day's check-in tracks one
        driver.type("item_layout_tracker_numeric_edit_text_tracker_value", "5")
        driver.tap("tracker_measurement_update_cta")
        driver.tap("\"Progress\"")
        driver.tap("text_tracker_view_history")
        assertTrue(driver.screen(), driver.foreground() is TrackerHistoryPageActivity)
    }
}
