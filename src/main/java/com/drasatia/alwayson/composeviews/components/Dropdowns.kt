/*
 * Draws a labeled dropdown field: an optional heading, then a bordered 48 dp row showing the
 * current selection text with a down arrow at its end. Tapping the row opens or closes a menu
 * listing the options. Whether the menu is open and which text is shown are held in local
 * remembered state, so the caller learns of changes only through the callbacks. A row tap flips
 * the menu state and then calls onClick; picking an item sets the shown text, closes the menu and
 * then calls onItemSelected with the item's position and text.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * Default Always On Dropdown<br/>
 *
 * @param modifier Modifier to be applied to the layout of the corresponding view.
 * @param label Heading text shown above the dropdown
 * @param options strings that show up in the drop down menu
 * @param onItemSelected call back a selected item
 */

@Composable
fun AlwaysOnDropdown(
    modifier: Modifier = Modifier,
    label: String? = null,
    selectedOption: String = "",
    options: List<String> = emptyList(),
    onDismiss: () -> Unit = {},
    onClick: () -> Unit = {},
    onItemSelected: (index: Int, value: String) -> Unit = { index, value -> },
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // With no label, no heading is drawn and the row's top padding drops from 10 dp to 0 dp,
        // so the field sits flush with the top of the column.
        if (label != null)
            CreateTextString(AlwaysOnTypography.H5(text = label, maxLines = 1))

        // The row click, the menu's dismiss request and each item click all write this one flag,
        // and it survives recomposition.
        var isDropdownMenuExpanded by remember { mutableStateOf(false) }
        // Because remember has no key, selectedOption is read only on the first composition; a
        // later change to that argument does not replace the shown text. The default empty string
        // leaves the field blank.
        var dropdownSelectedOptionText by remember { mutableStateOf(selectedOption) }

        // Outer Row
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (label != null) 10.dp else 0.dp)
                .height(48.dp)
                .clip(RoundedCornerShape(5.dp))
                .border(
                    width = 1.dp,
                    color = AlwaysOnColors.N800,
                    shape = RoundedCornerShape(5.dp)
                )
                .clickable {
                    // Toggling rather than setting to true lets a second tap on the row close the
                    // menu; onClick runs on both the opening and the closing tap.
                    isDropdownMenuExpanded = !isDropdownMenuExpanded
                    onClick()
                }
        ) {
            // Text and dropdown menu
            ConstraintLayout (
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // One reference each for the selection text, the menu and the arrow, used by the
                // constrainAs blocks below.
                val (text, menu, arrow) = this.createRefs()

                // text
                CreateTextString(
                    AlwaysOnTypography.BodyText(
                        text = dropdownSelectedOptionText,
                        modifier = Modifier
                            .constrainAs(text) {
                                // The text is pinned to the start edge and, being linked to both
                                // top and bottom, is centered vertically in the 48 dp row.
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            }
                            .padding(start = 10.dp),
                        maxLines = 1
                    )
                )

                // dropdown menu
                DropdownMenu(
                    expanded = isDropdownMenuExpanded,
                    onDismissRequest = {
                        isDropdownMenuExpanded = false
                                       onDismiss()
                                       },
                    modifier = Modifier
                        .constrainAs(menu) {
                            // Linking all four edges to the parent centers the menu's anchor
                            // inside the row.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                ) {
                    // The index is the option's position in the list, so two equal strings still
                    // report different indices. With an empty list the menu opens with no items.
                    options.forEachIndexed { index, option ->
                        DropdownMenuItem(
                            onClick = {
                                dropdownSelectedOptionText = option
                                isDropdownMenuExpanded = false
                                onItemSelected(index, option)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        ) {
                            // Each item's text is cut to one line, matching the selection text
                            // shown in the row.
                            CreateTextString(
                                AlwaysOnTypography.BodyText(
                                    text = option,
                                    modifier = Modifier
                                        .fillMaxWidth(),
                                    maxLines = 1
                                )
                            )
                        }
                    }
                }

                // Arrow
                Image(
                    painter = painterResource(id = R.drawable.arrow_down_black),
                    contentDescription = "Dropdown Arrow",
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .constrainAs(arrow) {
                            // The arrow is pinned to the end edge and centered vertically,
                            // mirroring the text on the start side.
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .width(16.dp)
                )
            }




        }
    }
}
