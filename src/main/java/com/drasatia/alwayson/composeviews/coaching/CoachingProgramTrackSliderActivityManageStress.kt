/*
 * Draws a stress-tracking screen for one tracker: a date picker set to today, a labelled slider, a
 * Track button, an optional device section and a graph. It first looks up the tracker's stored
 * measurement for today and builds one input entry holding the tracker id, that value as text, and
 * a validity flag. Pressing Track turns each entry into a JSON object with the user id, the time
 * of the press, the measurement id and the slider's reading, then hands the array and the metric
 * to onSubmit. The min and max parameters are also passed to the graph as its challenge and
 * tracker types.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityDatePicker
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityDevices
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityGraph
import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramTrackMeasurement
import com.drasatia.alwayson.composeviews.components.AlwaysOnSlider
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun CoachingProgramTrackSliderActivityManageStress(
    data: TrackerSliderData? = null,
    min: Int = 0,
    max: Int = 0,
    metric: String = "",
    userId: String = "",
    onSubmit: (String, JSONArray) -> Unit = {_, _ ->},
    onMeasure: (TrackerMeasurement) -> Unit = {}
) {

    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {

        // A null data or a null trackerMeasurement returns before any child is emitted, so the
        // Column stays empty.
        data ?: return
        val trackerMeasurement = data.trackerMeasurement ?: return

        val focusRequester = remember {
            FocusRequester()
        }

        // This string is in month/day/year form for the picker and is computed again on every
        // recomposition.
        val dateEntered = AlwaysOnDates.getDateOfToday("MM/dd/yyyy")

        CoachingProgramTrackActivityDatePicker(dateEntered, focusRequester)


        data.apply {

            val inputs = mutableListOf<CoachingProgramTrackMeasurement>()
            // The list holds only the one tracker, so inputs ends up with exactly one entry, and
            // it is rebuilt on each recomposition.
            listOf(trackerMeasurement).forEach { tracker ->

                var value = ""
                // Only the first ten characters of dataTime are compared with today's
                // year-month-day string, so any time of day matches. With no match, value stays
                // empty.
                val measurement = tracker.data.firstOrNull { it.dataTime.take(10) == AlwaysOnDates.getDateOfToday("yyyy-MM-dd") }
                measurement?.value?.let {
                    value = it.toString()
                }

                // valid is false only when the tracker is required and has no reading for today.
                inputs.add(
                    CoachingProgramTrackMeasurement(
                        id = tracker.id,
                        value = value,
                        valid = if (value.isNotEmpty() || !tracker.isRequired) true else false
                    )
                )

                    CreateTextString(
                        text = AlwaysOnTypography.H4(
                            text = stringResource(R.string.coaching_program_slider_label_txt_my_current_stress_level),
                            color = AlwaysOnColors.N800
                        )
                    )

                    val modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp)

                    // sliderData belongs to the TrackerSliderData receiver of apply. onClick reads
                    // the same object, so the submitted value is whatever this slider shows.
                    AlwaysOnSlider(
                        modifier = modifier,
                        sliderData = this.sliderData
                    )


            }

            BottomBlueRoundedCornerButton(
                modifier = Modifier
                    .padding(start = 0.dp, top = 10.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.txt_track),
                enabled = true,
                onClick = {
                    val callbacks = JSONArray()
                    inputs.forEach {

                        val callback = JSONObject()
                        callback.put("UserId", userId)
                        // The timestamp is taken when the button is pressed, not when the screen
                        // was composed.
                        callback.put("DataTime", AlwaysOnDates.getDateOfToday("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                        callback.put("Measurement", JSONObject().put("Id", it.id))
                        val value =
                            this.sliderData.value.value?.toString() ?: this.sliderData.valueRange.start.toString()
                        // This uses the slider's current value, or the start of its valueRange
                        // when that is null. Every entry therefore gets the same slider reading
                        // rather than its own stored value.
                        callback.put("Value", value)
                        callback.put("DataSource", 4)

                        callbacks.put(callback)
                    }
                    onSubmit(metric, callbacks)
                }
            )

            // min is also the graph's challenge type. A value of 3 adds the device section, which
            // reports through onMeasure.
            if(min == 3) {
                CoachingProgramTrackActivityDevices(
                    trackerMeasurement,
                    manageDevices = onMeasure
                )
            }


            // The graph gets the same single tracker, with metric as its title.
            CoachingProgramTrackActivityGraph(
                list = listOf(trackerMeasurement),
                challengeType = min,
                trackerType = max,
                graphTitle = metric
            )
        }
    }
}
