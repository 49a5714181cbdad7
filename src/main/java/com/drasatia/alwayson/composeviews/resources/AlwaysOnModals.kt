/*
 * Draws a white modal card with rounded corners and a border. Inside it are an optional fixed
 * header, a scrolling body supplied by the caller, and up to two action buttons. The caller passes
 * button labels, enabled flags and click callbacks. Whether each label is null or blank decides
 * which button layout is drawn. The caller's modifier wraps the whole card, and scrollModifier
 * wraps only the scrolling body, so each can constrain a different part.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.components.ButtonStyle
import com.drasatia.alwayson.composeviews.components.CreateButton
import com.drasatia.alwayson.composeviews.components.UITextStyle

object AlwaysOnModals {

    /**
     * A primary button is drawn only when primaryText is neither null nor blank. A secondary
     * button is drawn whenever secondaryText is non-null, so an empty string still yields a
     * secondary button with no visible text. The two callbacks default to doing nothing.
     */
    @Composable
    fun Overlay(
        modifier: Modifier = Modifier,
        header: (@Composable () -> Unit)? = null,
        secondaryText: String? = null,
        secondaryEnabled: Boolean = true,
        onSecondary: () -> Unit = {},
        primaryText: String? = null,
        primaryEnabled: Boolean = true,
        onPrimary: () -> Unit = {},
        scrollModifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // The caller's modifier comes first, so its size limits apply to the whole card.
        // Background, clip and border all use the same 16dp shape so they line up. Padding comes
        // last, which makes the 24dp an inner margin inside the border.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AlwaysOnColors.WHITE, RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .border(1.dp, AlwaysOnColors.N400, RoundedCornerShape(16.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header sits outside the scrolling column, so it stays in place while the body
            // scrolls.
            header?.invoke()
            // scrollModifier is applied before verticalScroll, so a height bound placed there
            // becomes the scroll viewport. Without a bound, the body grows to fit its content. The
            // top padding comes after verticalScroll, so the 8dp gap below a header scrolls along
            // with the body.
            Column(
                modifier = scrollModifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(
                        state = rememberScrollState(),
                        enabled = true,
                    )
                    .padding(top = if (header != null) 8.dp else 0.dp)
            ) {
                // The content is invoked with this inner ColumnScope as receiver, so the caller's
                // weight and align calls act on the scrolling column.
                content.invoke(this)
            }

            // There are three layouts. A non-blank primary gives a centred row with the primary
            // button and, optionally, the secondary button. A null or blank primary with a
            // non-null secondary gives a single end-aligned secondary button. Anything else shows
            // no buttons. For example, primaryText = "" and secondaryText = "Close" take the
            // second branch.
            if (!primaryText.isNullOrBlank()) {
                // Primary and optional secondary button side by side
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(IntrinsicSize.Min)
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The row uses weights primary 1, spacer 0.5 and secondary 1. With both
                    // buttons present, the row's width is split 2:1:2, so a 250dp row gives 100dp,
                    // 50dp and 100dp. The primary uses a white background with PC600 text, the
                    // reverse of the secondary's colours.
                    CreateButton(
                        modifier = Modifier
                            .wrapContentHeight()
                            .weight(1f),
                        buttonStyle = ButtonStyle(
                            modifier = Modifier
                                .height(40.dp)
                                .wrapContentWidth(),
                            enabled = primaryEnabled,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = AlwaysOnColors.WHITE,
                                contentColor = AlwaysOnColors.PC600,
                            ),
                            shape = RoundedCornerShape(20),
                            iconSize = 16,
                            elevation = ButtonDefaults.elevation(
                                defaultElevation = 4.dp,
                                pressedElevation = 8.dp,
                                disabledElevation = 0.dp,
                            ),
                            contentPadding = PaddingValues(2.dp),
                            textStyle = UITextStyle(
                                text = AnnotatedString(primaryText ?: ""),
                                modifier = Modifier,
                                color = AlwaysOnColors.PC600,
                            )
                        ),
                        onClick = onPrimary
                    )
                    // The secondary follows the primary, so it sits to the right. Without it, the
                    // primary is the row's only weighted child and takes the row's full width.
                    if (secondaryText != null) {
                        // The row's height is set to IntrinsicSize.Min, so fillMaxHeight here
                        // matches the spacer to the taller button instead of expanding without
                        // limit.
                        Spacer(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(0.5f)
                        )
                        // This button uses the same style as the lone secondary button below
                        // (PC900 background, white text), so the secondary looks the same in both
                        // layouts.
                        CreateButton(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                            buttonStyle = ButtonStyle(
                                modifier = Modifier
                                    .height(40.dp)
                                    .wrapContentWidth(),
                                enabled = secondaryEnabled,
                                colors = ButtonDefaults.buttonColors(
                                    backgroundColor = AlwaysOnColors.PC900,
                                    contentColor = AlwaysOnColors.WHITE,
                                ),
                                shape = RoundedCornerShape(20),
                                iconSize = 16,
                                elevation = ButtonDefaults.elevation(
                                    defaultElevation = 4.dp,
                                    pressedElevation = 8.dp,
                                    disabledElevation = 0.dp,
                                ),
                                contentPadding = PaddingValues(2.dp),
                                textStyle = UITextStyle(
                                    text = AnnotatedString(secondaryText),
                                    modifier = Modifier,
                                    color = AlwaysOnColors.WHITE,
                                )
                            ),
                            onClick = onSecondary
                        )
                    }
                }
            } else if (secondaryText != null) {
                // align is the outer Column's alignment, so this button hugs the card's end edge.
                // Its 16dp top padding matches the gap above the two-button row.
                CreateButton(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(top = 16.dp),
                    buttonStyle = ButtonStyle(
                        modifier = Modifier
                            .height(40.dp)
                            .wrapContentWidth(),
                        enabled = secondaryEnabled,
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = AlwaysOnColors.PC900,
                            contentColor = AlwaysOnColors.WHITE,
                        ),
                        shape = RoundedCornerShape(20),
                        iconSize = 16,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 4.dp,
                            pressedElevation = 8.dp,
                            disabledElevation = 0.dp,
                        ),
                        contentPadding = PaddingValues(2.dp),
                        textStyle = UITextStyle(
                            text = AnnotatedString(secondaryText),
                            modifier = Modifier,
                            color = AlwaysOnColors.WHITE,
                        )
                    ),
                    onClick = onSecondary
                )
            }
        }
    }

}
