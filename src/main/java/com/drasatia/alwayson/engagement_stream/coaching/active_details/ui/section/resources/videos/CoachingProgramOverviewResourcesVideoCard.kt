/*
 * Shows one video's thumbnail as a bordered, rounded, clickable card by hosting a classic
 * ImageView inside Compose; the thumbnail URL is built and its image loaded once, when the view is
 * created.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.videos

import android.widget.ImageView
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalVideo
import com.drasatia.alwayson.restapi.URLProvider

@Composable
fun CoachingProgramOverviewResourcesVideoCard(goalVideo: GoalVideo, modifier: Modifier = Modifier, update: (ImageView) -> Unit = {}, onClick: () -> Unit = {}) {

    // Clip comes before clickable so the press ripple stays inside the same rounded corners the
    // border draws.
    Box(
        modifier = modifier
            .wrapContentSize()
            .border(1.dp, AlwaysOnColors.N400, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))   // clip to the same shape
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {

        // The factory runs only when the view is created, so goalVideo is read only then; a null
        // thumbUrl yields just the base URL, and a thumbUrl of "~/a.jpg" becomes the base URL plus
        // "/a.jpg".
        AndroidView(
            factory = {
                val url = URLProvider.getBaseImageUrl() + (goalVideo.thumbUrl ?: "").replace("~", "")

                val maxWidth = 256

                val maxHeight = 128

                ImageView(it).apply {
                    // The this@apply label is required because the local maxWidth and maxHeight
                    // vals shadow the ImageView properties of the same names.
                    this@apply.maxWidth = maxWidth
                    this@apply.maxHeight = maxHeight

                    AlwaysOnUtilities.setImageFromURL(url, this)
                }
            },
            modifier = Modifier.wrapContentSize(),
            update = update
        )
    }
}
