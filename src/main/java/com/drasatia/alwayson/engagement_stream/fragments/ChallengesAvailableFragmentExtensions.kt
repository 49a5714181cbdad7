/*
 * Draws two dot-style pager indicators in Compose inside ComposeViews taken from the fragment's
 * view. Each block reads a pair of LiveData values from the fragment (selected page index and page
 * count) and redraws its PagerIndicator when either one changes. If an id is not found, that block
 * is skipped.
 */
package com.drasatia.alwayson.engagement_stream.fragments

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

/**
 * Extension function to setup the pager indicators
 */
fun ChallengesAvailableFragment.setupPagerIndicators(view: View) {
    // Active Challenge Dot Indicator
    view.findViewById<ComposeView>(R.id.active_challenge_dot_indicator)?.apply {
        // Keeps the composition, and so its LiveData observers, alive until the view tree's
        // lifecycle owner is destroyed, not just until the view detaches from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // The initial value is the LiveData's current value, or 0 when it has none yet, so the
            // first frame already has an index.
            val activePageObserver by activeChallengeDotIndicatorActivePageIndex.observeAsState(activeChallengeDotIndicatorActivePageIndex.value ?: 0)
            // With no count posted yet, this starts at 0 until the fragment sets one.
            val pageCountObserver by activeChallengeDotIndicatorPageCount.observeAsState(activeChallengeDotIndicatorPageCount.value ?: 0)
            // The column fills the width and centers its content horizontally, so the narrower
            // indicator sits in the middle of the row.
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.CenterHorizontally) {
                // The row height equals the 4dp dot size, which leaves no vertical padding around
                // the dots.
                PagerIndicator(modifier = Modifier.wrapContentWidth()
                    .height(4.dp),
                    count = pageCountObserver,
                    selectedIndex = activePageObserver,
                    dotSize = 4.dp,
                    spacing = 4.dp,
                    color = colorResource(R.color.Dark_Blue))
            }
        }
    }

    // Corporate Challenges Scroll Dot Indicator
    view.findViewById<ComposeView>(R.id.corporate_challenges_scroll_dot_indicator)?.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Same pattern as above, but it reads the group challenge pager's own LiveData pair,
            // so the two indicators move independently.
            val activePageObserver by groupChallengeIndicatorActivePageIndex.observeAsState(groupChallengeIndicatorActivePageIndex.value ?: 0)
            val pageCountObserver by groupChallengeIndicatorPageCount.observeAsState(groupChallengeIndicatorPageCount.value ?: 0)
            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                   verticalArrangement = Arrangement.Top,
                   horizontalAlignment = Alignment.CenterHorizontally) {
                PagerIndicator(modifier = Modifier.wrapContentWidth()
                    .height(4.dp),
                    count = pageCountObserver,
                    selectedIndex = activePageObserver,
                    dotSize = 4.dp,
                    spacing = 4.dp,
                    color = colorResource(R.color.Dark_Blue))
            }
        }
    }
}
