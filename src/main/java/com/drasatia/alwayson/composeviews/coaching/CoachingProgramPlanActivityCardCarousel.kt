/*
 * Preview that fills CardCarousel with six sample coaching activity items, each drawn by
 * CoachingProgramPlanActivityCard. Progress uses random days within a 0–30 day range. The list and
 * a random selected index are kept in remembered state, and a remembered callback writes a new
 * index back so the carousel recomposes with that selection.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramPlanActivityItem
import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramPlanActivityItemProgress
import com.drasatia.alwayson.composeviews.components.CardCarousel

import kotlin.math.roundToInt
import kotlin.random.Random

@Preview
@Composable
fun CoachingProgramPlanActivityCardCarouselPreview() {

    // toDay feeds only dateRange's own label and value; the items below reuse just its min and
    // max.
    val toDay = 12.0
    val totalDays = 30.0
    val dateRange = CoachingProgramPlanActivityItemProgress(
        0.0, totalDays,
        "Day ${toDay.roundToInt()} of ${totalDays.roundToInt()}", toDay
    )

    // Each item draws a random day in [0.0, 30.0) and labels it by rounding, so 17.6 gives "Day 18
    // of 30". The fourth item has null progress and the last a long title, so both cases appear in
    // the preview.
    val coachingItems = listOf(
        CoachingProgramPlanActivityItem(
            "Fix sleep schedule", "Sleep", Random.nextDouble(dateRange.minValue, dateRange.maxValue).let { day ->
                CoachingProgramPlanActivityItemProgress(
                    dateRange.minValue, dateRange.maxValue,
                    "Day ${day.roundToInt()} of ${dateRange.maxValue.roundToInt()}",
                    day
                )
            }, true
        ),
        CoachingProgramPlanActivityItem(
            "Fix sleep schedule", "Sleep", Random.nextDouble(dateRange.minValue, dateRange.maxValue).let { day ->
                CoachingProgramPlanActivityItemProgress(
                    dateRange.minValue, dateRange.maxValue,
                    "Day ${day.roundToInt()} of ${dateRange.maxValue.roundToInt()}",
                    day
                )
            }, true
        ),
        CoachingProgramPlanActivityItem(
            "Fix sleep schedule", "Sleep", Random.nextDouble(dateRange.minValue, dateRange.maxValue).let { day ->
                CoachingProgramPlanActivityItemProgress(
                    dateRange.minValue, dateRange.maxValue,
                    "Day ${day.roundToInt()} of ${dateRange.maxValue.roundToInt()}",
                    day
                )
            }, true
        ),
        CoachingProgramPlanActivityItem(
            "Fix sleep schedule", "Sleep", null, true
        ),
        CoachingProgramPlanActivityItem(
            "Fix sleep schedule", "Sleep", Random.nextDouble(dateRange.minValue, dateRange.maxValue).let { day ->
                CoachingProgramPlanActivityItemProgress(
                    dateRange.minValue, dateRange.maxValue,
                    "Day ${day.roundToInt()} of ${dateRange.maxValue.roundToInt()}",
                    day
                )
            }, true
        ),
        CoachingProgramPlanActivityItem(
            "Fix sleep schedule very very very loooooooooooong title here",
            "Sleep",
            Random.nextDouble(dateRange.minValue, dateRange.maxValue).let { day ->
                CoachingProgramPlanActivityItemProgress(
                    dateRange.minValue, dateRange.maxValue,
                    "Day ${day.roundToInt()} of ${dateRange.maxValue.roundToInt()}",
                    day
                )
            },
            true
        )
    )

    // Built once, on first composition: later recompositions rebuild coachingItems with fresh
    // random days, but this state keeps the first list. Suffixes 1 to 6 make the otherwise
    // identical titles distinct.
    val coachingItemList = remember { mutableStateOf(coachingItems.mapIndexed { index, item -> item.copy(title = item.title + " ${index + 1}") }) }

    // The upper bound of Random.nextInt is exclusive, so with six items lastIndex is 5 and the
    // starting selection is 0 to 4.
    var selectedIndex = remember {
        mutableStateOf(
            Random.nextInt(
                0,
                coachingItemList.value.lastIndex
            )
        )
    }

    // Remembered so each card gets the same callback instance across recompositions; setting the
    // state recomposes with a new selectedCardIndex.
    val onItemSelected: (Int) -> Unit = remember {
        {
            selectedIndex.value = it
        }
    }

    // The content lambda forwards the item, its index and the selected index, plus 5 dp padding
    // and the callback, to CoachingProgramPlanActivityCard.
    CardCarousel(
        coachingItemList.value,
        selectedCardIndex = selectedIndex.value
    ) { coachingItem: CoachingProgramPlanActivityItem, index: Int, selectedItemIndex: Int ->
        CoachingProgramPlanActivityCard(
            coachingItem,
            Modifier.padding(5.dp),
            index,
            selectedItemIndex,
            onItemSelected
        )
    }
}
