/*
 * Binds two Compose page-dot indicators in the fragment's inflated layout to the LiveData page
 * state held by DSGPHomeFragment. Each ComposeView is looked up by id under the given view and
 * given a disposal strategy. Its content then observes an active index and a page count, and
 * redraws the dots whenever either emits. Both indicators share styling but read separate LiveData
 * pairs, so they update independently.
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
 * Must run after the layout exists, since both ComposeViews are found under the given view; as an
 * extension it can read only the fragment's non-private LiveData members.
 */
fun DSGPHomeFragment.setupPagerIndicators(view: View) {
    // Setup Interactive Dot Indicator
    val interactiveDotIndicator = view.findViewById<ComposeView>(R.id.dsgp_interactive_dot_indicator)
    // If the layout has no view with this id, findViewById returns null and this whole setup is
    // skipped.
    interactiveDotIndicator?.apply {
        // Ties the composition to the view tree's lifecycle owner, so it is torn down when that
        // lifecycle is destroyed rather than on detach.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Seeds the state with the current LiveData value, or 0 when none has been set, so the
            // first frame draws with that value until the LiveData emits.
            val activePageIndex = interactiveBubblePageIndicatorActivePageIndex.observeAsState(
                interactiveBubblePageIndicatorActivePageIndex.value ?: 0
            )
            val pageCount = interactiveBubblePageIndicatorPageCount.observeAsState(
                interactiveBubblePageIndicatorPageCount.value ?: 0
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Height equals dotSize, so the row is exactly one dot tall; the surrounding
                // Column centres it across the full width.
                PagerIndicator(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(4.dp),
                    count = pageCount.value,
                    selectedIndex = activePageIndex.value,
                    dotSize = 4.dp,
                    spacing = 4.dp,
                    color = colorResource(R.color.tracker_dark_blue)
                )
            }
        }
    }

    // Setup Educational Dot Indicator
    val educationalDotIndicator = view.findViewById<ComposeView>(R.id.dsgp_educational_dot_indicator)
    educationalDotIndicator?.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Seeded the same way but from the educational LiveData pair, so changes here never
            // move the interactive dots.
            val activePageIndex = educationalBubblePageIndicatorActivePageIndex.observeAsState(
                educationalBubblePageIndicatorActivePageIndex.value ?: 0
            )
            val pageCount = educationalBubblePageIndicatorPageCount.observeAsState(
                educationalBubblePageIndicatorPageCount.value ?: 0
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PagerIndicator(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(4.dp),
                    count = pageCount.value,
                    selectedIndex = activePageIndex.value,
                    dotSize = 4.dp,
                    spacing = 4.dp,
                    color = colorResource(R.color.tracker_dark_blue)
                )
            }
        }
    }
}
