/*
 * Shows a form for entering today's numeric values for a tracker's measurements and sends them on
 * as JSON. Each measurement gets an input that starts with any value already recorded today. The
 * input callbacks write into a remembered list of entries, matched by id. The track button reads
 * that list, checks every entry is valid, and builds a JSONArray for onSubmit. A device picker
 * appears only for trackerType 3, and a graph of the given measurements always follows.
 */
package com.drasatia.alwayson.composeviews.coaching

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityDatePicker
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityDevices
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityGraph
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramTrackActivityInput
import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramTrackMeasurement
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

import org.json.JSONArray
import org.json.JSONObject

@Composable
fun CoachingProgramTrackNumericalActivity(
    measurements: List<TrackerMeasurement> = emptyList(),
    trackerType: Int = 0,
    period: Int = 0,
    title: String = "",
    userId: String = "",
    onSubmit : (title: String, value: JSONArray) -> Unit = { _, _ -> },
    onDeviceSelected : (measurement: TrackerMeasurement) -> Unit = { },
    graphLabel : String = "",
) {
    Column(modifier = Modifier
        .padding(10.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // One FocusRequester is shared by the date picker and every measurement input.
        val requester = remember { FocusRequester() }
        val today = AlwaysOnDates.getDateOfToday("MM/dd/yyyy")
        CoachingProgramTrackActivityDatePicker(today, requester)
        // This list is kept across compositions and each id is pre-filled once from today's recorded
        // data. The input callbacks below update its entries by id.
        val trackedMeasurements = remember { arrayListOf<CoachingProgramTrackMeasurement>() }
        for (measurement in measurements) {
            // Pre-fill with the value already recorded today, if any
            val target = AlwaysOnDates.getDateOfToday("yyyy-MM-dd")
            // The first 10 characters of dataTime are compared with the yyyy-MM-dd target, so only
            // the date part has to match. Only the first matching record supplies the value.
            val data = measurement.data.firstOrNull { it.dataTime.take(10) == target }
            val value = data?.value?.toString() ?: ""
            // The id check stops recomposition from adding duplicates, so values from later
            // compositions never overwrite an existing entry. A required measurement with nothing
            // recorded today starts invalid. An empty optional one starts valid.
            if (trackedMeasurements.none { it.id == measurement.id }) trackedMeasurements.add(
                CoachingProgramTrackMeasurement(
                id = measurement.id,
                value = value,
                valid = value.isNotEmpty() || !(measurement.isRequired)
            ))
            // A negative resource id means there is no localized string, so the raw name or the
            // unit's displayName is used instead.
            val programTrackerResId = StartCoachingProgramForms.TrackerMeasurementName.stringResourceId(measurement.name)
            val measurementNameResId = StartCoachingProgramForms.TrackerMeasurementUnitName.stringResourceId(measurement.unit.name)
            val programTrackerName = if (programTrackerResId < 0) measurement.name else stringResource(programTrackerResId)
            val measurementNameDisplay = if (measurementNameResId < 0) {
                measurement.unit.displayName
            } else {
                val measurementName = stringResource(measurementNameResId)
                // Only the first character is lowercased, so "Kilograms" becomes "kilograms". An
                // empty string is left unchanged.
                if (measurementName.isNotEmpty()) measurementName[0].toString().lowercase() + measurementName.substring(1) else measurementName
            }
            // The callback updates the entry with the reported id and ignores ids not in the list.
            CoachingProgramTrackActivityInput(measurement.id, programTrackerName, measurementNameDisplay, value, measurement.isRequired, measurement.minRangeValue, measurement.maxRangeValue, requester) { id, v, valid ->
                val m = trackedMeasurements.firstOrNull { it.id == id }
                if (m != null) {
                    m.value = v
                    m.valid = valid
                }
            }
        }

        // If any entry is invalid, the click does nothing here and gives no feedback.
        BottomBlueRoundedCornerButton(
            onClick = {
                val allValid = trackedMeasurements.all { it.valid }
                if (allValid) {
                    val arr = JSONArray()
                    // Only entries with a non-empty value are sent, so blank optional fields are
                    // skipped. If every entry is valid but blank, onSubmit still receives an empty
                    // array.
                    for (t in trackedMeasurements.filter { it.value.isNotEmpty() }) {
                        // DataTime is the moment of the click, not the picked date, and is
                        // formatted with a literal Z. DataSource is always 4, and Value is sent as
                        // the entered string.
                        arr.put(JSONObject()
                            .put("UserId", userId)
                            .put("DataTime", AlwaysOnDates.getDateOfToday("yyyy-MM-dd'T'HH:mm:ss'Z'"))
                            .put("Measurement", JSONObject().put("Id", t.id))
                            .put("Value", t.value)
                            .put("DataSource", 4))
                    }
                    onSubmit(
                        title,
                        arr
                    )
                }
            },
            text = stringResource(R.string.txt_track),
            enabled = true,
            modifier = Modifier
                .padding(start = 0.dp, top = 10.dp, bottom = 20.dp)
                .fillMaxWidth()
        )

        // The device picker gets only the first measurement, or null when the list is empty.
        if (trackerType == 3) {
            CoachingProgramTrackActivityDevices(measurements.firstOrNull(), onDeviceSelected)
        }

        // The graph is drawn from the measurements passed in, not from values typed into this
        // form.
        CoachingProgramTrackActivityGraph(measurements, trackerType, period, title, graphLabel)
    }
}

@Composable
@Preview(showBackground = true)
fun CoachingProgramTrackNumericalActivityPreview() {
    // With an empty list no inputs are drawn, so the preview shows only the date picker, the
    // button and the graph.
    CoachingProgramTrackNumericalActivity(
        emptyList()
    )
}
