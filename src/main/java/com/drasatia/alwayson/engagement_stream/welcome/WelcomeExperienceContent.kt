package com.drasatia.alwayson.engagement_stream.welcome

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.engagement_stream.welcome.data.WelcomeExperiencePageContent
import kotlinx.coroutines.launch

/**
 * The welcome experience: its pages side by side, swiped (or moved on by their swipe text) one at
 * a time. Each callback gets the screen key of the page it came from.
 */
@Composable
fun WelcomeExperienceContent(
    pages: List<WelcomeExperiencePageContent>,
    onHealthAssessmentCtaClick: (Int) -> Unit,
    onSkipExperienceClick: (Int) -> Unit,
    onDashboardCtaClick: (Int) -> Unit,
    trackWelcomeScreen: (Int) -> Unit
) {
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
        WelcomeExperiencePage(
            content = pages[page],
            swipeAction = {
                if (page + 1 < pages.size) {
                    scope.launch { pagerState.animateScrollToPage(page + 1) }
                }
            },
            healthAssessmentAction = onHealthAssessmentCtaClick,
            skipExperienceAction = onSkipExperienceClick,
            dashboardAction = onDashboardCtaClick,
            trackingAction = trackWelcomeScreen,
            selected = pagerState.currentPage,
            page = page,
            shouldAnimation = true
        )
    }
}
