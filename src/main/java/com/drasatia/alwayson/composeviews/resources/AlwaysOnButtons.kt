/*
 * Composable building blocks for radio choices and buttons: two group layouts render one
 * RadioButtonLabeled per list entry, and two rounded 8 dp buttons, one filled and one outlined,
 * draw their text in the button's content color. Selection state is not kept here. Callers pass
 * selectedIndex and get the tapped index through onSelect, so a group only changes its selection
 * after the caller updates selectedIndex.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.components.CreateTextString

object AlwaysOnButtons {

    /**
     * The default selectedIndex of -1, or any index outside the list, leaves no radio selected. An
     * empty list renders an empty column.
     */
    @Composable
    fun RadioButtonSelectorColumn(
        modifier: Modifier = Modifier,
        list: List<String> = emptyList(),
        selectedIndex: Int = -1,
        onSelect: (Int) -> Unit = {}
    ) {
        Column(
            modifier = modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each entry after the first gets 4 dp of top padding, so three entries are spaced 0,
            // 4 and 4 dp. A blank string gets a radio with no text beside it.
            list.forEachIndexed { index, text ->
                RadioButtonLabeled(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = if (index > 0) 4.dp else 0.dp),
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    label = { if(text.isNotBlank()) CreateTextString(AlwaysOnTypography.BodyText(modifier = Modifier.wrapContentSize().padding(start = 8.dp),text = text)) }
                )
            }
        }
    }

    /**
     * Works like the column version but lays entries out horizontally, with 4 dp of start padding
     * before every entry except the first.
     */
    @Composable
    fun RadioButtonSelectorRow(
        modifier: Modifier = Modifier,
        list: List<String> = emptyList(),
        selectedIndex: Int = -1,
        onSelect: (Int) -> Unit = {}
    ) {
        Row(
            modifier = modifier.wrapContentSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            list.forEachIndexed { index, text ->
                RadioButtonLabeled(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = if (index > 0) 4.dp else 0.dp),
                    selected = index == selectedIndex,
                    onClick = { onSelect(index) },
                    label = { if(text.isNotBlank()) CreateTextString(AlwaysOnTypography.BodyText(modifier = Modifier.wrapContentSize().padding(start = 8.dp),text = text)) }
                )
            }
        }
    }

    @Composable
    fun RadioButtonLabeled(
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        enabled: Boolean = true,
        onClick: () -> Unit = {},
        label: (@Composable RowScope.() -> Unit)? = null,
    ) {
        // The intrinsic width and height size the row to the radio plus its label, so the row does
        // not stretch to the parent's width.
        Row(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = selected,
                onClick = onClick,
                enabled = enabled,
                colors = AlwaysOnColors.RadioButton.default()
            )
            // The label is null by default, so only the radio is drawn. invoke(this) passes the
            // RowScope receiver so the label can use row modifiers.
            label
                ?.invoke(this)
        }
    }

    /**
     * Filled variant with an 8 dp corner radius. The colors argument defaults to the primary
     * palette but can be overridden.
     */
    @Composable
    fun Primary(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = AlwaysOnColors.Button.Primary.default(),
        onClick: () -> Unit = {}
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            colors = colors
        ) {
            // The text color comes from colors.contentColor for the current enabled state, so
            // disabled buttons show the disabled content color instead of a fixed typography
            // color.
            CreateTextString(
                AlwaysOnTypography.H4(
                    text,
                    color = colors.contentColor(enabled = enabled).value
                )
            )
        }
    }

    @Composable
    fun Secondary(
        text: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        colors: ButtonColors = AlwaysOnColors.Button.Secondary.default(),
        onClick: () -> Unit = {}
    ) {
        // The content color is read once and used for both the 2 dp border and the text, so the
        // outline and the label stay the same color whether the button is enabled or disabled.
        val parentColor = colors.contentColor(enabled = enabled)
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(2.dp, parentColor.value),
            colors = colors
        ) {
            CreateTextString(AlwaysOnTypography.H4(text, color = parentColor.value))
        }
    }
}
