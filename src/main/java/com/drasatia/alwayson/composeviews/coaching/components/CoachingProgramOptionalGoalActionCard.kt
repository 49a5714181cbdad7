/*
 * Renders one optional action of a coaching goal plan as a card that can be ticked and expanded.
 * Selection and expansion start from the card data's LiveData values and are then kept in local
 * Compose state. Each toggle updates that local state first and then reports the new value back
 * through setIsSelected or setIsExpanded. Only the enabled flag is observed continuously, so it
 * alone follows later data changes. The description area appears only when there is description
 * text.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun CoachingProgramOptionalGoalActionCard(cardData: GoalActionPlanActionCardData, modifier: Modifier = Modifier) {
    // Read only once, when the card first enters composition. After that, taps drive this value
    // and a null in the data counts as not selected.
    var isSelected by remember { mutableStateOf(cardData.isSelected.value ?: false)}
    // Same one-time seeding as isSelected: a null value starts the card collapsed, and later data
    // changes are not read back.
    var isExpanded by remember { mutableStateOf(cardData.isExpanded.value ?: false)}
    // Observed for as long as the card is shown, so a change in the data recomposes the card. The
    // fallback true is used when the LiveData holds null.
    val enabled by cardData.isEnabled.observeAsState(cardData.isEnabled.value ?: true)

    // Selection restyles the whole card: a selected card gets a PC600 border on an SC50 fill, an
    // unselected one an N700 border on white. The clip and border share the 8 dp radius so the
    // fill stays inside the outline.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isSelected) AlwaysOnColors.PC600 else AlwaysOnColors.N700,
                shape = RoundedCornerShape(8.dp)
            )
            .background( if (isSelected) AlwaysOnColors.SC50 else AlwaysOnColors.WHITE
            )
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    )  {
        Column(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Local state is set before the data is told, so the tick redraws at once. When
                // enabled is false only the checkbox ignores taps, and the expand button still
                // works.
                Checkbox(
                    checked = isSelected,
                    onCheckedChange = { isSelected = it
                        cardData.setIsSelected(it)},
                    modifier = Modifier.height(32.dp).width(32.dp),
                    enabled = enabled,
                    colors = AlwaysOnColors.Checkbox.default()
                )

                // A null title shows as empty text. weight(1f) gives the title all the row width
                // left between the two 32 dp controls, so long titles wrap instead of pushing the
                // button off the row.
                CreateTextString(
                    text = AlwaysOnTypography.H4(text = cardData.value.title ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight()
                            .padding(horizontal = 8.dp),
                        color = if (isSelected) AlwaysOnColors.PC900 else AlwaysOnColors.N700,

                        )
                )

                // Icon Button
                IconButton(
                    onClick = {
                        isExpanded = !isExpanded
                        cardData.setIsExpanded(isExpanded)
                    },
                    modifier = Modifier.height(32.dp).width(32.dp),
                    content = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color.Transparent)
                                .border(
                                    border = BorderStroke(2.dp, if(isSelected) AlwaysOnColors.PC900 else AlwaysOnColors.N600),
                                    shape = CircleShape
                                )
                                .clip(CircleShape),

                            )

                        Icon(
                            painter = painterResource(id = R.drawable.arrow_down_black),
                            contentDescription = "Expand Button Icon",
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = Color.Transparent)
                                .rotate(if (isExpanded) 180f else 0f) // Rotate the icon if expanded
                                .padding(8.dp),

                            tint = if (isSelected) AlwaysOnColors.PC900 else AlwaysOnColors.N600
                        )
                    })
            }
            // With a null or blank description, no divider or text is composed. The expand button
            // stays visible and still flips and reports isExpanded.
            if (cardData.value.description.isNullOrBlank().not()) {
                // Animates the description in and out as isExpanded changes, instead of switching
                // it abruptly.
                AnimatedVisibility(visible = isExpanded,
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 8.dp)) {
                    // Dp.Hairline draws the thinnest line the display supports, whatever its
                    // density.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = AlwaysOnColors.N400,
                        thickness = Dp.Hairline,
                        startIndent = 0.dp
                    )
                    // The 8 dp top padding keeps the description text clear of the divider drawn
                    // at the top of this area.
                    CreateTextString (
                        text = AlwaysOnTypography.SmallText(cardData.value.description,
                            modifier = Modifier.fillMaxWidth()
                                .wrapContentHeight()
                                .padding(top = 8.dp))
                    )
                }
            }
        }

    }
}
