/*
 * Draws a score gauge: a 260-degree track open at the bottom, a fill arc proportional to the
 * clamped progress, a round knob at the fill's end and the number centered inside. The progress is
 * clamped and turned into a fraction, which one Animatable eases from 0. When animate is true, the
 * arc, the knob and the number all read that animated value; otherwise they use the fraction
 * directly. The measured outer size is kept in state and sets the text size.
 */
package com.drasatia.alwayson.features.titan.wellnessscore.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors

import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * A circular progress indicator with an animated arc and an animated
 * [progress] number.
 */
@Composable
fun WellnessScoreCircularProgressIndicator(
    modifier: Modifier = Modifier,
    progress: Int = 0,
    max: Int = 100,
    progressColor: Color = AlwaysOnColors.PC600,
    trackColor: Color = Color(0xFFF7E8EE),
    textColor: Color = AlwaysOnColors.PC900,
    dotColor: Color = progressColor,
    knobColor: Color = AlwaysOnColors.WHITE,
    haloColor: Color = Color.Gray.copy(alpha = 0.3f),
    strokeWidth: Dp = 16.dp,
    animate: Boolean = true,
    animationDurationMillis: Int = 2000,
) {
    // Keeps the value within 0..max: 120 of 100 gives 100, -5 gives 0, and any max of 0 or less
    // gives 0.
    val clampedProgress: Int = when {
        progress <= 0 || max <= 0 -> 0
        progress >= max -> max
        else -> progress
    }
    // The guard avoids dividing by zero, and the fraction stays within 0..1; for example, 82 of
    // 101 gives about 0.812.
    val percentage: Float = if (max <= 0) 0f else clampedProgress.toFloat() / max

    // The effect is keyed only on this remembered Animatable, so its 0-to-percentage run starts
    // once, when the composable enters composition.
    val animateFloat = remember { Animatable(0f) }
    LaunchedEffect(animateFloat) {
        animateFloat.animateTo(
            targetValue = percentage,
            animationSpec = tween(
                durationMillis = animationDurationMillis,
                easing = FastOutSlowInEasing,
            ),
        )
    }

    // The eased fraction is scaled back by max and rounded, so with max 101 the number counts up
    // and ends at 101.
    val text = if (animate) (animateFloat.value * max).roundToInt().toString() else clampedProgress.toString()
    val density = LocalDensity.current

    // The size starts at zero, so the font size is zero until onSizeChanged stores the measured
    // size and recomposes.
    var boxSize: IntSize by remember { mutableStateOf(IntSize.Zero) }
    // onSizeChanged comes before padding, so boxSize is the full square. The stroke padding and
    // the canvas's extra half stroke inset the arc by 1.5 stroke widths, which fits the
    // 1.05-stroke halo.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .fillMaxSize()
            .onSizeChanged { boxSize = it }
            .padding(strokeWidth),
        contentAlignment = Alignment.Center,
    ) {

        // The pixel height is integer-divided by 10, then used as dp; a 400-pixel box gives 40.dp.
        Text(
            text = text,
            color = textColor,
            fontSize = with(density) {
               (boxSize.height / 10).dp.toSp()
            },
            fontWeight = FontWeight.Bold,
        )

        // drawArc counts clockwise from 3 o'clock, so 140 plus 260 degrees ends at 40, leaving a
        // 100-degree gap centered at the bottom.
        Canvas(modifier = Modifier
            .fillMaxSize()
            .padding(strokeWidth / 2)) {

            // Background Track
            drawArc(
                color = trackColor,
                startAngle = 140f,
                sweepAngle = 260f,
                useCenter = false,
                size = Size(this.size.width, this.size.height),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
            )

            // Numeric Progress Arc
            drawArc(
                color = progressColor,
                startAngle = 140f,
                sweepAngle = (if (animate) animateFloat.value else percentage) * 260f,
                useCenter = false,
                size = Size(this.size.width, this.size.height),
                style = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round),
            )

            // Position of the knob at the end of the progress arc
            val angle: Double = (if (animate) animateFloat.value else percentage) * 260.0 + 50.0
            // The knob angle counts clockwise from 6 o'clock, 90 degrees behind drawArc, so the
            // offset of 50 matches the start at 140. The canvas is square, so half its height is
            // also the horizontal radius.
            val radius: Double = (this.size.height / 2f).toDouble()
            // At fraction 0 the angle is 50, which gives about (-0.766r, 0.643r) with y down, the
            // arc's start. At fraction 1 the angle is 310, which gives (0.766r, 0.643r).
            val x = -(sin(Math.toRadians(angle)) * radius).toFloat()
            val y = (radius * cos(Math.toRadians(angle))).toFloat()
            val p = Offset(x + (size.width / 2f), y + (size.height / 2f))

            // The circles are drawn largest first. With 16.dp strokes, the 16.8dp halo rims the
            // 16dp knob, which in turn rings the 12dp dot.
            drawCircle(
                color = haloColor,
                radius = (strokeWidth * 1.05f).toPx(),
                center = p,
            )
            drawCircle(
                color = knobColor,
                radius = strokeWidth.toPx(),
                center = p,
            )
            drawCircle(
                color = dotColor,
                radius = (strokeWidth * 0.75f).toPx(),
                center = p,
            )
        }
    }
}

@Preview
@Composable
fun SurveyWellnessScoreCircularProgressIndicatorPreview(modifier: Modifier = Modifier) {
    WellnessScoreCircularProgressIndicator(
        modifier = modifier.padding(8.dp)
            .shadow(8.dp, CircleShape)
            .clip(CircleShape)
            .background(AlwaysOnColors.WHITE),
        progress = 101,
        max = 101,
    )
}

@Preview
@Composable
fun SurveyWellnessScoreCircularProgressIndicatorPreviewNonAnimated(modifier: Modifier = Modifier) {
    // The static case sweeps about 211 degrees at once and shows 82.
    WellnessScoreCircularProgressIndicator(
        modifier = modifier
            .size(256.dp)
            .background(AlwaysOnColors.WHITE),
        progress = 82,
        max = 101,
        animate = false,
    )
}
