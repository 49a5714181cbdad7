/*
 * Renders suggestion labels as small wrapping buttons, with a thin divider above them when the
 * list is non-empty. Tapping a button passes its own label to the caller's listener, and a preview
 * shows three sample labels.
 */
package com.drasatia.alwayson.features.chatbot.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.core.presentation.ui.elements.buttons.SmallButton

@Composable
fun ChipBox(
    modifier: Modifier,
    chips: List<String>,
    chipClickListener: (String) -> Unit
) {
    // With an empty list neither the divider nor any button is drawn, so the wrapped box takes no
    // height.
    Box(modifier = modifier.wrapContentHeight()) {
        Column {
            if (chips.isNotEmpty()) {
                // Divider line shown above the chips
                Box(modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(AlwaysOnColors.N300)
                )
            }

            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.spacedBy((-10).dp)
            ) {
                for (chip in chips) {
                    SmallButton(
                        chip,
                        onClick = {
                            chipClickListener.invoke(chip)
                        },
                        modifier = Modifier.padding(horizontal = 4.dp))
                }
            }
        }
    }
}

@Preview
@Composable
fun ChipBoxPreview() {
    ChipBox(Modifier, listOf(
        "Connect a device",
        "Track my steps",
        "Take a Health Assessment"
    ), {})
}
