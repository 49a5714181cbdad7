/*
 * Draws the daily check-in pager dots by finding a ComposeView in the fragment's inflated layout
 * and giving it Compose content. That content reads two LiveData fields of the fragment, the
 * active page index and the page count, and redraws whenever either emits. The function must run
 * after the layout that holds the view has been inflated. If the id is absent, the safe call skips
 * everything without an error.
 */
package com.drasatia.alwayson.engagement_stream.views

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.ui.PagerIndicator

fun DSGPDailyCheckInFragment.setupPagerIndicators(view: View) {
    view.findViewById<ComposeView>(R.id.dsgp_daily_habit_dot_indicator)?.apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view detaches from a window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Each state starts from the LiveData's current value, so the first frame shows
            // existing state. Before any value has been posted, both fall back to 0.
            val activePageIndex by dotIndicatorActivePageIndex.observeAsState(dotIndicatorActivePageIndex.value ?: 0)
            val pageCount by dotIndicatorPageCount.observeAsState(dotIndicatorPageCount.value ?: 0)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The indicator's height is fixed at 4dp and its width wraps its content. The
                // Column centres it across the full width.
                PagerIndicator(
                    Modifier
                        .wrapContentWidth()
                        .height(4.dp),
                    pageCount,
                    activePageIndex,
                    4.dp,
                    4.dp,
                    color = colorResource(id = R.color.Dark_Blue)
                )
            }
        }
    }
}
