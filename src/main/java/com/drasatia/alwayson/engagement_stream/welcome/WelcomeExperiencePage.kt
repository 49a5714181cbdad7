/*
 * Renders a single page of a paged welcome sequence from one WelcomeExperiencePageContent. The
 * page shows an optional skip link, the animated graphic, header and body text, an optional swipe
 * prompt and up to two bottom buttons. Resource-id fields use -1 to mean "absent", which hides the
 * matching element. Each user action calls back with content.screenKey so the caller can tell
 * which page fired it. The selected and page indexes decide whether this page animates and reports
 * itself as shown.
 */
package com.drasatia.alwayson.engagement_stream.welcome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.welcome.data.WelcomeExperiencePageContent

/**
 * Builds one page; the caller owns all navigation and tracking through the lambdas, and this
 * composable only forwards content.screenKey to them. The page counts as shown when selected
 * equals page, and shouldAnimation is passed through to the animation unchanged.
 */
@Composable
fun WelcomeExperiencePage(
    content: WelcomeExperiencePageContent,
    swipeAction: () -> Unit,
    healthAssessmentAction: (Int) -> Unit,
    skipExperienceAction: (Int) -> Unit,
    dashboardAction: (Int) -> Unit,
    trackingAction: (Int) -> Unit,
    selected: Int,
    page: Int,
    shouldAnimation: Boolean = false
) {
    // Remembered across recompositions and starts false, so the animation is not started until the
    // effect below has compared the indexes.
    var animate by remember {
        mutableStateOf(false)
    }

    // Keyed on selected, so the block runs on first composition and again whenever selected
    // changes. Example with page = 2: selected going from 1 to 2 sets animate to true and calls
    // trackingAction once; going from 2 to 3 sets it back to false without tracking. Returning to
    // 2 tracks again.
    LaunchedEffect(selected) {
        animate = selected == page
        // The if has no braces, so only trackingAction depends on it; animate is assigned in both
        // cases.
        if (animate)
            trackingAction(content.screenKey)
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Skip appears only when skipEnabled is true and the page also has a swipe prompt. A page
        // with swipeText -1 shows no skip link even when skipEnabled is true, as in the last-page
        // preview.
        if (content.skipEnabled && content.swipeText != -1) {
            // create Skip text
            val skipText = AnnotatedString(
                stringResource(R.string.txt_onboarding_skip)
            )
            // ClickableText passes the tapped character offset to onClick; it is ignored, so a tap
            // anywhere on the word triggers the skip callback.
            ClickableText(
                text = skipText,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp
                    )
                    .align(Alignment.End),
                style = TextStyle(
                    color = AlwaysOnColors.PC600,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                ),
                onClick = {
                    skipExperienceAction(content.screenKey)
                }
            )
        }
        // Empty box used only as a fixed 48dp vertical gap between the skip link and the
        // animation.
        Box (
            modifier = Modifier
                .height(48.dp)
        )

        // Takes 80% of the width, centred. startAnimation follows the animate state, so it turns
        // true only while this page is the selected one.
        WelcomeExperienceAnimation(
            icon = content.icon,
            colorLight = content.colorLight,
            colorDark = content.colorDark,
            topLeftContent = content.topLeftContent,
            topRightContent = content.topRightContent,
            bottomLeftContent = content.bottomLeftContent,
            bottomRightContent = content.bottomRightContent,
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally),
            startAnimation = animate,
            shouldAnimation = shouldAnimation,
            contentDistribution = content.textDistribution
        )

        // The header is already a String in the content object, so it is shown as given, centred
        // and bold, with no resource lookup.
        CreateTextString(
            AlwaysOnTypography.H2(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp
                    )
                    .fillMaxWidth(),
                text = content.header,
                style = TextStyle(
                    color = AlwaysOnColors.SC600,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            )
        )

        CreateTextString(
            AlwaysOnTypography.H4(
                text = content.content,
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        top = 16.dp,
                        end = 24.dp
                    )
                    .fillMaxWidth(),
                color = AlwaysOnColors.N900,
                style = TextStyle(
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        )

        // -1 is not a resource id, so this guard keeps stringResource from being called with it.
        // The guard also hides the whole swipe row.
        if (content.swipeText != -1) {
            // Fills the space it is given so the Row can be pinned to its bottom centre, 64dp
            // above its lower edge.
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ){
                // create Swipe right text
                Row(
                    modifier = Modifier
                        .padding(
                            start = 24.dp,
                            end = 24.dp,
                            bottom = 64.dp
                        )
                        .align(Alignment.BottomCenter)
                        .clickable {
                            // The clickable modifier sits on the Row, so tapping either the text
                            // or the arrow calls swipeAction.
                            swipeAction()
                        }
                ) {
                    CreateTextString(
                        AlwaysOnTypography.H4(
                            text = stringResource(id = content.swipeText),
                            modifier = Modifier
                                .align(Alignment.CenterVertically),
                            color = colorResource(id = R.color.highlight_default),
                            style = TextStyle(
                                textAlign = TextAlign.Center
                            )
                        )
                    )

                    // A null contentDescription keeps the arrow out of accessibility output; the
                    // text beside it already states the action.
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_right),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 10.dp),
                        tint = colorResource(id = R.color.highlight_default)
                    )
                }
            }
        }
        // weight(1f) gives this box the Column's leftover height after the unweighted children,
        // and the button column is aligned to its bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f)
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        bottom = 20.dp
                    )
                    .align(Alignment.BottomCenter)
            ) {
                // Same -1 rule as swipeText: no resource id means no button and no stringResource
                // call.
                if (content.healthAssessmentText != -1) {
                    val text = stringResource(id = content.healthAssessmentText)
                    BottomBlueRoundedCornerButton(
                        modifier = Modifier
                            .padding(
                                top = 36.dp
                            )
                            .fillMaxWidth()
                            .defaultMinSize(
                                minHeight = 30.dp
                            ),
                        enabled = true,
                        text = text,
                        onClick = {
                            healthAssessmentAction(content.screenKey)
                        }
                    )
                }

                // Independent of the button above. Either one, both or neither can show, and the
                // 12dp top padding applies whether or not the first button is present.
                if (content.dashboardText != -1) {
                    val text = stringResource(id = content.dashboardText)
                    BottomBlueRoundedBorderButton(
                        modifier = Modifier
                            .padding(
                                top = 12.dp
                            )
                            .fillMaxWidth()
                            .defaultMinSize(
                                minHeight = 40.dp
                            ),
                        enabled = true,
                        text = text,
                        onClick = {
                            dashboardAction(content.screenKey)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Preview of a middle page: it has a swipe prompt and no buttons, and the skip link shows because
 * skipEnabled is true and swipeText is set.
 */
@Preview(
    device = Devices.PIXEL_3,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF,
    apiLevel = 32,
    name = "WelcomeExperiencePage",
    showBackground = true
)
@Composable
fun WelcomeExperiencePagePreview () {
    // Header and body are resolved here because the content object takes plain Strings for them.
    val header = stringResource(id = R.string.txt_complete_your_health_assessment)
    val body = stringResource(
        id = R.string.txt_complete_a_quick_10_15_minute_health_assessment_ha_to_personalize_your_wellness_journey_plus_you_can_earn_rewards
    )

    val content = WelcomeExperiencePageContent(
        header = header,
        content = body,
        swipeText = R.string.txt_swipe_right,
        healthAssessmentText = -1,
        dashboardText = -1,
        colorLight = R.color.ui2022_error_color_red_50,
        colorDark = R.color.ui2022_error_color_red_600,
        icon = R.drawable.ic_ha_menu,
        topLeftContent = R.string.txt_how_are_you_feeling,
        topRightContent = R.string.txt_whats_your_diet,
        bottomLeftContent = R.string.txt_do_you_use_tobacco,
        bottomRightContent = R.string.txt_how_often_do_you_exercise,
        skipEnabled = true
    )

    // selected and page are both 0, so the page counts as shown. All callbacks are empty lambdas.
    WelcomeExperiencePage(
        content = content,
        swipeAction = { },
        healthAssessmentAction = { },
        skipExperienceAction = { },
        dashboardAction = { },
        trackingAction = { },
        selected = 0,
        page = 0,
        shouldAnimation = true
    )
}

/**
 * Preview of a last page. It uses the same name string as the one above, so only the function name
 * tells them apart.
 */
@Preview(
    device = Devices.PIXEL_3,
    showSystemUi = true,
    backgroundColor = 0xFFFFFFFF,
    apiLevel = 32,
    name = "WelcomeExperiencePage",
    showBackground = true
)
@Composable
fun WelcomeExperienceLastPagePreview () {
    val header = stringResource(id = R.string.txt_complete_your_health_assessment)
    val body = stringResource(
        id = R.string.txt_complete_a_quick_10_15_minute_health_assessment_ha_to_personalize_your_wellness_journey_plus_you_can_earn_rewards
    )

    // swipeText -1 hides both the swipe row and the skip link despite skipEnabled = true, while
    // both button ids are set, so both bottom buttons render.
    val content = WelcomeExperiencePageContent(
        header = header,
        content = body,
        swipeText = -1,
        healthAssessmentText = R.string.txt_begin_my_health_assessment,
        dashboardText = R.string.txt_take_me_to_my_dashboard,
        colorLight = R.color.ui2022_error_color_red_50,
        colorDark = R.color.ui2022_error_color_red_600,
        icon = R.drawable.ic_ha_menu,
        topLeftContent = R.string.txt_how_are_you_feeling,
        topRightContent = R.string.txt_whats_your_diet,
        bottomLeftContent = R.string.txt_do_you_use_tobacco,
        bottomRightContent = R.string.txt_how_often_do_you_exercise,
        skipEnabled = true
    )

    // Called with the same indexes and flags as the first preview, so the two previews differ only
    // in their content.
    WelcomeExperiencePage(
        content = content,
        swipeAction = { },
        healthAssessmentAction = { },
        skipExperienceAction = { },
        dashboardAction = { },
        trackingAction = { },
        selected = 0,
        page = 0,
        shouldAnimation = true
    )
}
