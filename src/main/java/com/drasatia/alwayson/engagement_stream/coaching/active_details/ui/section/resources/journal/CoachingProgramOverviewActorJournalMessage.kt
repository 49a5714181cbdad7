package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources.journal

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.SwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.ActorJournalMessage

import kotlin.math.roundToInt

/**
 * Uses a horizontal swipe on a journal entry to reveal a delete action.
 *
 * Color codes: \
 * Swipe Delete: [AlwaysOnColors.E50], \
 * [AlwaysOnColors.E900], [AlwaysOnColors.E600]
 */
@ExperimentalMaterialApi
@Composable
fun CoachingProgramOverviewActorJournalMessage(
    actorJournalMessage: ActorJournalMessage,
    modifier: Modifier = Modifier,
    onDelete: (
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) -> Unit = { _, _ -> },
    swipeableState: SwipeableState<CoachingProgramOverviewActorJournalMessageSwipeDirection>,
    onClick: () -> Unit = {},
    onSwipeReset: () -> Unit = {},
    onCollapsed: () -> Unit = {},
    onExpanded: () -> Unit = {}
) {
    // 1. Get the current density of the screen
    val density = LocalDensity.current
    // 2. Initially the content is not offset; swiping left moves it by 20% of its width in order
    //    to reveal the delete box to interact with.
    val calculateAnchors = { size: Size ->
        if (size.width == 0f) {
            // Before the first measurement the width is zero, so only the Initial anchor exists
            // and the row cannot be swiped until its real size is known.
            mapOf(0f to CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial)
        } else {
            // Keys are pixel offsets and values are states. For a 1000 px row, Left sits at -200
            // px. With the 0.3 threshold, a drag of about 60 px past an anchor settles on the
            // other state.
            mapOf(
                with(density) { -(size.width * 0.2f).toDp().toPx() }
                        to CoachingProgramOverviewActorJournalMessageSwipeDirection.Left,
                0f to CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial
            )
        }
    }
    // Starts at zero, so the first frame lays out the text column and the delete box at zero width
    // until onSizeChanged reports the real size.
    var size by remember { mutableStateOf(Size.Zero) }
    // Seeded from a zero size, which yields only the Initial anchor.
    var anchors by remember { mutableStateOf(calculateAnchors(Size.Zero)) }
    // Height of the text column in pixels, so the delete box can be sized to match it.
    var height by remember { mutableStateOf(0) }

    // 3. We display a row that users can swipe to left.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            // 3.a. "swipeable" modifier is responsible for all gestures handling.
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.3f) }
            )
            // 3.b. Move content with all messages by swiping + select offset dynamically.
            .offset { IntOffset(swipeableState.offset.value.toDp().toPx().roundToInt(), 0) }
            .onSizeChanged {
                // 3.c. Recalculate the size and anchors whenever the layout size changes.
                size = Size(it.width.toFloat(), it.height.toFloat())
                // Anchors must follow the width. For a row that is 1080 px wide, Left moves to
                // -216 px.
                anchors = calculateAnchors(size)
                // Runs on every size change, including the first measurement, so the caller hears
                // each time the anchors are rebuilt.
                onSwipeReset()
            }
    ) {
        // 4. This is initial layout. (Only until you swipe)
        Column(
            modifier = Modifier
                .requiredWidth(with(density) { size.width.toDp() })
                .wrapContentHeight()
                .onSizeChanged {
                    // Stored in pixels and converted to dp where the delete box uses it.
                    height = it.height
                }
                .clickable {
                    // Only the Initial state counts as collapsed. Any other state, which is only
                    // Left here, calls onExpanded.
                    if (swipeableState.currentValue ==
                        CoachingProgramOverviewActorJournalMessageSwipeDirection.Initial) {
                        onCollapsed()
                    } else {
                        onExpanded()
                    }
                }
                .padding(end = 4.dp)
        ) {
            // 4.a. Display the creation date and the journal message text.
            CreateTextString(
                text = AlwaysOnTypography.H5(
                    text = actorJournalMessage.dateCreatedText
                )
            )
            // A null message renders as empty text but still keeps the 8 dp top padding.
            CreateTextString(
                text = AlwaysOnTypography.BodyText(
                    text = actorJournalMessage.journalMessage.orEmpty(),
                    modifier = Modifier
                        .padding(top = 8.dp)
                )
            )
        }
        // 5. Delete section item that shows up on swipe left action
        // 5.a. Utilize a box that is revealed when swiped to the left
        Box(
            modifier = Modifier
                // 5.b. Set the width to be 20% of the content width
                .requiredWidth(with(density) { (size.width * 0.2f).toDp() })
                .height(with(density) { height.toDp() })
                // 5.c. Offset the box by half of its width
                .offset { IntOffset((size.width * 0.2f * 0.5f).toDp().toPx().roundToInt(), 0) }
                .background(AlwaysOnColors.E50)
                .clickable {
                    // On success the item's onClick runs. On failure nothing happens here, and the
                    // swipe state is left unchanged.
                    onDelete(
                        { onClick() },
                        {}
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // 5.d. Center the content of the delete box
            Column(
                modifier = Modifier.wrapContentSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(
                        id = R.drawable.ic_delete_black_24dp
                    ),
                    contentDescription = stringResource(id = R.string.title_delete),
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(AlwaysOnColors.E900)
                )
                CreateTextString(
                    text = AlwaysOnTypography.SmallText(
                        text = stringResource(id = R.string.title_delete),
                        modifier = Modifier
                            .padding(top = 4.dp),
                        color = AlwaysOnColors.E600
                    )
                )
            }
        }
    }
}
