/*
 * Shows an icon inside a colored circle that can fade and grow into view. Two remembered flags,
 * visible and scaleUp, set the targets of two 350 ms tweens, and a graphicsLayer applies the
 * tweened values to the whole Box. When animate turns true, the effect waits 200 ms and then flips
 * both flags at once. With iconVisible true, both flags start at their end values and the icon
 * appears with no animation.
 */
package com.drasatia.alwayson.engagement_stream.welcome

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.drasatia.alwayson.R
import kotlinx.coroutines.delay

@Composable
fun WelcomeExperienceIcon(
    @ColorRes backgroundColorResId: Int,
    @ColorRes iconColorRes: Int,
    @DrawableRes iconResId: Int,
    modifier: Modifier,
    animate: Boolean,
    iconVisible: Boolean = false,
) {
    var visible by remember { mutableStateOf(iconVisible) }
    var scaleUp by remember { mutableStateOf(iconVisible) }
    // This effect restarts whenever animate changes. It only ever sets the flags to true, so
    // setting animate back to false leaves the icon shown.
    LaunchedEffect(animate) {
        if (animate) {
            delay(200)
            visible = true
            scaleUp = true
        }
    }
    // The start value is 0.4 rather than 0, so the small starting dot is still faintly visible; it
    // then fades from 0.4 to 1 over 350 ms.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0.4f,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing,
        ),
        label = "alpha"
    )
    // The icon starts at a tenth of its laid-out size. Because the transform origin is the center,
    // it grows outward from the middle.
    val scale by animateFloatAsState(
        targetValue = if (scaleUp) 1f else 0.1f,
        animationSpec = tween(
            durationMillis = 350,
            easing = FastOutSlowInEasing
        ),
        label = "scale"
    )
    // The background takes the bounds set by the later fillMaxSize(0.65f), so the circle spans 65%
    // of the space it is given.
    Box(
        modifier = modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                transformOrigin = TransformOrigin.Center
            }
            .background(
                color = colorResource(id = backgroundColorResId),
                shape = CircleShape
            )
            .fillMaxSize(0.65f),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Icon's own align(Center) overrides the Box's TopStart alignment, and it takes half
        // the circle's size.
        Icon(
            painter = painterResource(id = iconResId),
            contentDescription = "Calendar Icon",
            modifier = Modifier
                .fillMaxSize(0.5f)
                .align(Alignment.Center),
            tint = colorResource(id = iconColorRes)
        )
    }
}

@Preview
@Composable
fun WelcomeExperienceIconPreview() {
    // With animate false and iconVisible true, the preview shows the finished, static state.
    WelcomeExperienceIcon(
        R.color.ui2022_error_color_red_50,
        R.color.ui2022_error_color_red_600,
        R.drawable.ic_ha_menu,
        modifier = Modifier.aspectRatio(1f),
        animate = false,
        iconVisible = true,
    )
}
