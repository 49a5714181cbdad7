/*
 * Shows dot-style pager indicators inside two ComposeViews of a ConnectionsProfileFragment layout,
 * one for active challenges and one for completed challenges. setupPagerIndicators finds each view
 * in the given root and observes two LiveData fields of the fragment for it: the selected page
 * index and the page count. Each change to those values recomposes the matching indicator. The
 * root passed in must already be inflated; if an ID is not found, the safe call skips that
 * indicator.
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

        /**
         * Declared as a fragment extension so it can read the fragment's LiveData fields directly.
         * ComposeView.setContent replaces earlier content, so calling this again on the same views
         * rebuilds both indicators.
         */
        internal fun ConnectionsProfileFragment.setupPagerIndicators(
            view: View
        ) {

            // Active Challenges Indicator
            view.findViewById<ComposeView>(R.id.connections_profile_active_challenges_view_page_indicator)
                ?.apply {
                    // Disposes the composition, and with it the LiveData observers, only when the
                    // view tree's lifecycle owner is destroyed rather than on window detach.
                    this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    this.setContent {
                        // observeAsState needs a value for the first frame, so it starts from the
                        // current LiveData value. A null value falls back to 0, so the first dot
                        // is selected until the pager reports a page.
                        val pageIndex: Int by mChallengesPageIndicatorActivePageIndex
                            .observeAsState(
                                initial = mChallengesPageIndicatorActivePageIndex.value ?: 0
                            )
                        // A null count also becomes 0, which is passed to PagerIndicator
                        // unchanged.
                        val pageCount: Int by mChallengesPageIndicatorPageCount
                            .observeAsState(
                                initial = mChallengesPageIndicatorPageCount.value ?: 0
                            )

                        // Fills the width and centres its content horizontally, so the
                        // wrap-content indicator sits in the middle of the view.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // One 4.dp value sets the dot size, the spacing and the row height, so
                            // the row is exactly as tall as a dot.
                            val size = 4.dp
                            PagerIndicator(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .height(size),
                                count = pageCount,
                                selectedIndex = pageIndex,
                                dotSize = size,
                                spacing = size,
                                color = colorResource(id = R.color.Dark_Blue)
                            )
                        }
                    }
                }

            // Completed Challenges Indicator
            view.findViewById<ComposeView>(R.id.connections_profile_completed_challenges_view_page_indicator)
                ?.apply {
                    // Same setup as the active indicator, but it reads the completed-challenge
                    // fields so each indicator follows its own pager.
                    this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    this.setContent {
                        val pageIndex: Int by mCompletedChallengePagerIndicatorActivePageIndex
                            .observeAsState(
                                initial = mCompletedChallengePagerIndicatorActivePageIndex.value ?: 0
                            )
                        val pageCount: Int by mCompletedChallengePagerIndicatorPageCount
                            .observeAsState(
                                initial = mCompletedChallengePagerIndicatorPageCount.value ?: 0
                            )

                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            val size = 4.dp
                            PagerIndicator(
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .height(size),
                                count = pageCount,
                                selectedIndex = pageIndex,
                                dotSize = size,
                                spacing = size,
                                color = colorResource(id = R.color.Dark_Blue)
                            )
                        }
                    }
                }
        }
