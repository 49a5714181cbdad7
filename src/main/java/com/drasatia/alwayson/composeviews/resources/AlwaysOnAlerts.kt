/*
 * Draws a full-width success alert card: a tinted box with a rounded 1dp border, holding a title
 * line and a body line in the success text color. The caller's modifier is applied first, so any
 * padding it adds sits outside the card's background and border.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.components.CreateTextString

object AlwaysOnAlerts {

    @Composable
    fun SuccessLarge(
        title: String,
        body: String,
        modifier: Modifier = Modifier
    ) {
        // Modifier order matters. Background and border cover the outer bounds, and the 16dp
        // padding comes last so that it insets the texts inside the border. Moving padding before
        // background would shrink the tinted area instead.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AlwaysOnColors.S50)
                .border(
                    border = BorderStroke(1.dp, AlwaysOnColors.S600),
                    shape = RoundedCornerShape(4.dp)
                )
                .clip(RoundedCornerShape(4.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CreateTextString(AlwaysOnTypography.H5(modifier = Modifier.fillMaxWidth(), text = title, color = AlwaysOnColors.S600))
            // A 4dp top padding separates the body from the title. Both texts fill the width, so
            // long strings wrap inside the card.
            CreateTextString(
                AlwaysOnTypography.BodyText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    text = body,
                    color = AlwaysOnColors.S600
                )
            )
        }
    }

}
