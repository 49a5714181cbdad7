/*
 * Renders a tracker-measurement line chart in Compose by hosting a LineChart view inside
 * AndroidView, with a centered uppercase caption along its bottom edge. The factory builds the
 * chart once and sets its no-data text. The update block passes the chart, the measurements and
 * two flags from ESTRMTrackerUtility to TrackerGraphUtility.setUpGraph for drawing. Both the graph
 * setup and the caption run only when at least one measurement has non-empty data, so an empty
 * list leaves the chart showing only the no-data text.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateText
import com.drasatia.alwayson.composeviews.components.UITextStyle
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import com.drasatia.alwayson.engagement_stream.views.ESTRMTrackerUtility
import com.drasatia.alwayson.engagement_stream.views.TrackerGraphUtility
import java.util.ArrayList

@Composable
fun CoachingProgramTrackActivityGraph(
    list:List<TrackerMeasurement> = listOf<TrackerMeasurement>(),
    challengeType:Int = 1,
    trackerType:Int=0,
    graphTitle:String?="",
    label:String=""
) {

    // Resolved here in composable scope because the factory lambda is not composable; the factory
    // captures this value.
    val noData = stringResource(R.string.txt_no_data_available)

    // BottomCenter alignment places the caption over the bottom of the 250dp chart, raised by its
    // 15dp bottom padding.
    Box(contentAlignment = Alignment.BottomCenter) {
        AndroidView(
            factory = { context ->
                LineChart(context).apply {
                    // This text stays visible whenever update skips setUpGraph, for example with
                    // an empty list.
                    this.setNoDataText(noData)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp),
            update = { chart ->

                // Only draw the graph when at least one measurement has data
                if (list.any { it.data.isNotEmpty() }) {

                    val isTimeEnabled = ESTRMTrackerUtility.isTimeEnabled(trackerType)
                    val isDeviceTypePair = ESTRMTrackerUtility.isDeviceChallenge(challengeType)
                    // Copies the measurements into a java.util.ArrayList, which is what is handed
                    // to setUpGraph.
                    val entries = list.toCollection(ArrayList())
                    // A new TrackerGraphUtility is built on every update, using the chart's own
                    // context.
                    TrackerGraphUtility(chart.context).setUpGraph(
                        graphTitle,
                        isTimeEnabled,
                        trackerType,
                        entries,
                        chart,
                        isDeviceTypePair,
                        label
                    )
                }
            }
        )

        // Uses the same check as the update block, so the caption only appears alongside a drawn
        // graph.
        if (list.any { it.data.isNotEmpty() }) {
            CreateText(
                UITextStyle(
                    text = AnnotatedString(stringResource(R.string.txt_days_of_program).uppercase()),
                    modifier = Modifier.padding(bottom = 15.dp),
                    color = colorResource(R.color.ui2022_text_color_grey_main_heading1),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

}

@Preview(showBackground = true)
@Composable
fun CoachingProgramTrackActivityGraphPreview() {
    // With an empty list the preview shows only the chart's no-data text and no caption.
    CoachingProgramTrackActivityGraph(
        listOf(), 0, 0,null,""
    )
}
