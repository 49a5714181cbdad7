/*
 * One infinite transition drives three float animations, one per dot. Each dot's alpha goes from
 * 0.2 to 1 over 600 ms and back again. A dot's tween is delayed by its index times 200 ms, giving
 * 0, 200 and 400 ms, which makes the dots pulse in turn.
 */
package com.drasatia.alwayson.features.chatbot.presentation.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.chatItemBackgroundSender

/**
 * The companion's "typing" indicator: three dots fading in and out one after another.
 */
@Composable
fun LoadingAnimation() {
    // All three dots share this single transition, remembered across recompositions.
    val transition = rememberInfiniteTransition(label = "typing")
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // index picks both the delay and the label; for example, dot 2 is delayed 400 ms and
        // labelled "dot2".
        repeat(3) { index ->
            val alpha by transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(600, delayMillis = index * 200), RepeatMode.Reverse),
                label = "dot$index"
            )
            // alpha comes before background in the chain, so the circle's fill is what fades.
            Box(
                Modifier
                    .size(8.dp)
                    .alpha(alpha)
                    .background(chatItemBackgroundSender, CircleShape)
            )
        }
    }
}
