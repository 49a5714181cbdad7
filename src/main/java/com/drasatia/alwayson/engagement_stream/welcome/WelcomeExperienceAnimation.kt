package com.drasatia.alwayson.engagement_stream.welcome

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A welcome page's picture: the step's icon in a circle, with its four sample labels in the
 * corners. The labels slide in and the icon grows when startAnimation turns true; with
 * shouldAnimation false everything is shown settled at once. contentDistribution gives the
 * alternate labels (top right and bottom left) the larger, emphasised style.
 */
@Composable
fun WelcomeExperienceAnimation(
    @DrawableRes icon: Int,
    @ColorRes colorLight: Int,
    @ColorRes colorDark: Int,
    @StringRes topLeftContent: Int,
    @StringRes topRightContent: Int,
    @StringRes bottomLeftContent: Int,
    @StringRes bottomRightContent: Int,
    modifier: Modifier,
    startAnimation: Boolean,
    shouldAnimation: Boolean,
    contentDistribution: Boolean
) {
    Box(modifier = modifier.aspectRatio(1f), contentAlignment = Alignment.Center) {
        WelcomeExperienceIcon(
            backgroundColorResId = colorLight,
            iconColorRes = colorDark,
            iconResId = icon,
            modifier = Modifier.align(Alignment.Center),
            animate = startAnimation,
            iconVisible = !shouldAnimation
        )
        listOf(
            Triple(topLeftContent, Alignment.TopStart, false),
            Triple(topRightContent, Alignment.TopEnd, true),
            Triple(bottomLeftContent, Alignment.BottomStart, true),
            Triple(bottomRightContent, Alignment.BottomEnd, false)
        ).forEach { (text, alignment, alternate) ->
            WelcomeExperienceText(
                backgroundColor = colorLight,
                textColor = colorDark,
                textResId = text,
                isAlternateColor = alternate,
                isRoutineAlternate = contentDistribution,
                modifier = Modifier.align(alignment),
                animate = startAnimation,
                previewAnimate = !shouldAnimation
            )
        }
    }
}
