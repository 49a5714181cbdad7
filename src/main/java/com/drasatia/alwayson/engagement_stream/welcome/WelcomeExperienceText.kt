/*
 * Draws a bordered, rounded label from a string resource that can slide in sideways and fade up.
 * The two boolean flags choose the font size, padding, slide direction and the start and end
 * opacity. When animate becomes true, LaunchedEffect waits briefly and then flips two remembered
 * states. Those states set the targets of animateIntOffsetAsState and animateFloatAsState, whose
 * values the Box reads in its offset and graphicsLayer modifiers. The preview sets previewAnimate
 * so both states start already flipped.
 */
package com.drasatia.alwayson.engagement_stream.welcome

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.components.UITextStyleString
import com.drasatia.alwayson.composeviews.utils.bodyTextLineHeight
import kotlinx.coroutines.delay
import kotlin.math.roundToInt

@Composable
fun WelcomeExperienceText(
    backgroundColor: Int,
    textColor: Int,
    textResId: Int,
    isAlternateColor: Boolean,
    isRoutineAlternate: Boolean,
    modifier: Modifier,
    animate: Boolean,
    previewAnimate: Boolean = false
) {

    // Larger text and padding apply only when both flags are true: true/true gives 13sp and 16dp,
    // and every other combination gives 11sp and 8dp.
    val textSize = if (isRoutineAlternate && isAlternateColor) 13 else 11
    val horizontalPadding =
        if (isRoutineAlternate && isAlternateColor) 16 else 8
    // Alternate-colored labels start 50dp to the left (negative x) and move right to rest; the
    // others start to the right.
    val targetXDirection = if (isAlternateColor) -1 else 1

    // When the flags differ, the label stays faint, going from 0.1 to 0.4 opacity; when they
    // match, it goes from 0.3 to fully opaque.
    val defaultAlpha =
        if (isRoutineAlternate != isAlternateColor) 0.1f else 0.3f
    val targetAlpha = if (isRoutineAlternate != isAlternateColor) 0.4f else 1.0f

    // Converted to whole pixels because the IntOffset returned in the offset lambda is measured in
    // pixels.
    val maxXDirection = with(LocalDensity.current) { 50.dp.toPx().roundToInt() }

    val textInString = stringResource(id = textResId)
    // Rough minimum width from character count and size, with integer division: 30 characters at
    // 13sp give 30*13/3 = 130, later used as dp.
    val defaultWidth = (textInString.length * textSize / 3)

    // Initial visibility state
    val showText = remember { mutableStateOf(previewAnimate) }
    // Starting both states at previewAnimate lets the preview show the settled position and
    // opacity without running the effect.
    val alphaChanged = remember { mutableStateOf(previewAnimate) }

    // Keyed on animate, so the effect restarts whenever it changes; a change back to false never
    // resets the states, so the label stays shown.
    LaunchedEffect(animate) {
        if (animate) {
            // Both targets flip together after this pause, so movement and fade then run side by
            // side over the same 350ms tween.
            delay(200L)
            alphaChanged.value = true
            showText.value = true
        }
    }

    val animatedPosition =
        animateIntOffsetAsState(
            targetValue = if (showText.value) {
                IntOffset(0, 0)
            } else {
                IntOffset(targetXDirection * maxXDirection, 0)
            },
            animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
            label = "offset"
        )
    val animatedAlpha =
        animateFloatAsState(
            targetValue = if (alphaChanged.value) targetAlpha else defaultAlpha,
            animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
            label = "alpha"
        )

    // Offset comes first in the chain, so border, background and padding all move as one; alpha in
    // graphicsLayer fades the whole box.
    Box(
        modifier = modifier
            .offset { animatedPosition.value }
            .graphicsLayer { alpha = animatedAlpha.value }
            .border(1.dp, colorResource(id = textColor), RoundedCornerShape(4.dp))
            .background(colorResource(id = backgroundColor), RoundedCornerShape(4.dp))
            .padding(horizontalPadding.dp)
            .widthIn(min = defaultWidth.dp)
            .width(IntrinsicSize.Min)
    ) {
        CreateTextString(
            UITextStyleString(
                modifier = Modifier,
                color = colorResource(id = textColor),
                fontSize = textSize.sp,
                fontWeight = FontWeight.Bold,
                text = textInString,
                lineHeight = textSize.bodyTextLineHeight.sp
            )
        )
    }
}

@PreviewLightDark
@Composable
fun WelcomeExperienceTextPreview() {
    // Colors, text and modifier are passed by position, and previewAnimate true renders the final
    // visible state.
    WelcomeExperienceText(
        R.color.ui2022_error_color_red_50,
        R.color.ui2022_error_color_red_600,
        R.string.txt_how_often_do_you_exercise,
        isAlternateColor = true,
        isRoutineAlternate = true,
        Modifier,
        animate = false,
        previewAnimate = true
    )
}
