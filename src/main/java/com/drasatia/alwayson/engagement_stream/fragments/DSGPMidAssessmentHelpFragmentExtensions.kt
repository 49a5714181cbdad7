/*
 * Binds a single Compose page-dot indicator in the mid-assessment help layout to the fragment's
 * LiveData for the active page and the page count, redrawing the dots whenever either value emits.
 * It follows the same lookup, disposal and observe steps as the home screen's indicators, and
 * differs only in its view id, its LiveData pair and its colour resource.
 */
package com.drasatia.alwayson.engagement_stream.fragments

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.ui.PagerIndicator

/**
 * Call after the layout is inflated, since the ComposeView is searched for under the given view.
 */
fun DSGPMidAssessmentHelpFragment.setupPagerIndicators(view: View) {
    // Setup Assessment Help Dot Indicator
    val assessmentHelpDotIndicator = view.findViewById<ComposeView>(R.id.dsgp_assessment_help_dot_indicator)
    // A missing view id yields null, and all setup below is skipped.
    assessmentHelpDotIndicator?.apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Falls back to 0 when no value has been posted yet, so the first frame uses index 0
            // and count 0 until emissions arrive.
            val activePageIndex = bubbleDotIndicatorActivePageIndex.observeAsState(
                bubbleDotIndicatorActivePageIndex.value ?: 0
            )
            val pageCount = bubbleDotIndicatorPageCount.observeAsState(
                bubbleDotIndicatorPageCount.value ?: 0
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 4.dp height matches dotSize, keeping the indicator one dot tall while the
                // Column centres it horizontally.
                PagerIndicator(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(4.dp),
                    count = pageCount.value,
                    selectedIndex = activePageIndex.value,
                    dotSize = 4.dp,
                    spacing = 4.dp,
                    color = colorResource(R.color.Dark_Blue)
                )
            }
        }
    }
}
