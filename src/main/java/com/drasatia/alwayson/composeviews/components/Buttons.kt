/*
 * Builds Material buttons in Compose from a ButtonStyle value. CreateButton places one Button
 * inside a Row: the Row takes the outer modifier, while the Button's own modifier, colors, shape,
 * elevation and padding come from the style. The style's text settings become the Button's single
 * Text label. The two wrappers build fixed styles for a filled button and a bordered button and
 * differ only in their colors and border. Each wrapper passes its caller's modifier onto the
 * Button itself and uses paddingModifier for the surrounding Row.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.bottomBackground
import com.drasatia.alwayson.composeviews.resources.colorBorder_00528A
import com.drasatia.alwayson.composeviews.resources.whitContent

/**
 * Renders whatever the style describes and adds nothing of its own except the label rules.
 * softWrap is true and maxLines is unbounded, so a long label wraps onto more lines instead of
 * being cut. The click is forwarded to the passed onClick.
 */
@Composable
fun CreateButton(
    modifier: Modifier = Modifier,
    buttonStyle: ButtonStyle,
    onClick: () -> Unit
) {
    // The Row uses Start and Top placement, so the button sits at the top-left of the space the
    // modifier gives it. Padding applied through this modifier ends up around the button.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // When enabled is false, the Button uses the style's disabled elevation. Both wrappers set
        // that to 0dp, so a disabled button shows no raised shadow from elevation.
        Button(
            onClick = { onClick() },
            modifier = buttonStyle.modifier,
            enabled = buttonStyle.enabled,
            elevation = buttonStyle.elevation,
            shape = buttonStyle.shape,
            colors = buttonStyle.colors,
            contentPadding = buttonStyle.contentPadding
        ) {
            // Falls back to the ambient text style when none is set
            Text(
                text = buttonStyle.textStyle.text,
                modifier = Modifier,
                color = buttonStyle.textStyle.color,
                fontSize = buttonStyle.textStyle.fontSize,
                fontStyle = buttonStyle.textStyle.fontStyle,
                fontWeight = buttonStyle.textStyle.fontWeight,
                fontFamily = buttonStyle.textStyle.fontFamily,
                letterSpacing = buttonStyle.textStyle.letterSpacing,
                textDecoration = buttonStyle.textStyle.textDecoration,
                textAlign = buttonStyle.textStyle.textAlign,
                lineHeight = buttonStyle.textStyle.lineHeight,
                overflow = buttonStyle.textStyle.overflow,
                softWrap = true,
                maxLines = Int.MAX_VALUE,
                inlineContent = emptyMap(),
                style = buttonStyle.textStyle.style ?: LocalTextStyle.current
            )
        }
    }
}

/**
 * Filled variant using bottomBackground as the background color and whitContent as the content
 * color. The label itself is drawn in Color.White. When paddingModifier is null, the button gets
 * 20dp of padding at the start and end and 5dp at the top and bottom. With bold false, fontWeight
 * is null, so the weight comes from the style.
 */
@Composable
fun BottomBlueRoundedCornerButton(
    modifier: Modifier = Modifier,
    paddingModifier: Modifier? = null,
    bold: Boolean = false,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {

    // The chain starts with height(43dp), so the size is fixed before the shadow is drawn.
    // RoundedCornerShape(20) is a percentage of the shorter side, so with a 43dp height each
    // corner is about 8.6dp. The shadow reuses that same shape so it follows the button's outline.
    // fillMaxWidth then stretches the button across the padded Row.
    CreateButton(
        modifier = paddingModifier
            ?: Modifier.padding(
                start = 20.dp,
                top = 5.dp,
                end = 20.dp,
                bottom = 5.dp
            ),
        buttonStyle = ButtonStyle(
            modifier = modifier
                .height(43.dp)
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(20)
                )
                .fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                bottomBackground,
                whitContent
            ),
            shape = RoundedCornerShape(20),
            cornerRadius = 16,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp,
                pressedElevation = 8.dp,
                disabledElevation = 0.dp
            ),
            contentPadding = PaddingValues(2.dp),
            textStyle = UITextStyle(
                text = AnnotatedString(text),
                modifier = Modifier,
                fontWeight = if (bold) FontWeight.Bold else null,
                color = Color.White
            )
        ),
        onClick = onClick
    )
}

/**
 * Outlined variant with the same 43dp height, padding defaults, elevations and bold handling as
 * the filled one. It swaps the colors: whitContent is the background and colorBorder_00528A is the
 * content color.
 */
@Composable
fun BottomBlueRoundedBorderButton(
    modifier: Modifier = Modifier,
    paddingModifier: Modifier? = null,
    bold: Boolean = false,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {

    // The border is applied before the shadow in the chain. Its corners use a fixed 8dp radius,
    // while the button and shadow use 20 percent of the height. The label's color is set
    // explicitly to bottomBackground, so the content color does not decide the text color.
    CreateButton(
        modifier = paddingModifier
            ?: Modifier.padding(
                start = 20.dp,
                top = 5.dp,
                end = 20.dp,
                bottom = 5.dp
            ),
        buttonStyle = ButtonStyle(
            modifier = modifier
                .height(43.dp)
                .border(
                    width = 1.dp,
                    shape = RoundedCornerShape(8.dp),
                    color = colorBorder_00528A,
                )
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(20)
                )
                .fillMaxWidth(),
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(
                whitContent,
                colorBorder_00528A
            ),
            shape = RoundedCornerShape(20),
            cornerRadius = 16,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp,
                pressedElevation = 8.dp,
                disabledElevation = 0.dp
            ),
            contentPadding = PaddingValues(2.dp),
            textStyle = UITextStyle(
                text = AnnotatedString(text),
                modifier = Modifier,
                fontWeight = if (bold) FontWeight.Bold else null,
                color = bottomBackground
            )
        ),
        onClick = onClick
    )
}
