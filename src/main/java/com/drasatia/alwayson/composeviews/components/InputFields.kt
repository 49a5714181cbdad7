/*
 * Builds a stepper control: a bordered, 48dp-high row with a minus button, an editable text box
 * and a plus button, separated by 1dp dividers. The component keeps no value of its own. The
 * caller supplies the text shown and whether each button is enabled, and handles edits and taps.
 * The preview wires it to remembered state that holds both the text and its integer value, clamps
 * them to the range -20 to 50, and recomputes both enabled flags after every change.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnDrawables
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex

/**
 * A stateless stepper: edits and taps are only reported through the callbacks. Whatever the caller
 * passes back as inputTextValue and the two enabled flags is what gets drawn.
 */
@Composable
fun InputFieldIncremental(
    inputTextValue: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Number,
    onValueChange: (String) -> Unit = {},
    isIncrementEnabled: Boolean = true,
    onIncrement: () -> Unit = { },
    isDecrementEnabled: Boolean = true,
    onDecrement: () -> Unit = { }
) {

    // Clip and border use the same 4dp corner radius, so the square button backgrounds are cut to
    // the rounded outline instead of painting over its corners.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(48.dp)
            .clip(shape = RoundedCornerShape(4.dp))
            .border(
                width = 1.dp,
                color = AlwaysOnColors.N800,
                shape = RoundedCornerShape(4.dp)
            ),

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // When isDecrementEnabled is false, the click is switched off, the background turns
        // transparent and the minus icon takes N800, the border colour, so it reads as inactive.
        Box(

            modifier = Modifier
                .size(size = 48.dp)
                .background(color = if (isDecrementEnabled) AlwaysOnColors.SC50 else Color.Transparent)
                .clickable(
                    enabled = isDecrementEnabled,
                    onClick = onDecrement,
                )
                .padding(all = 12.dp),
        ) {

            AlwaysOnDrawables.MinusSign(
                modifier = Modifier
                    .fillMaxSize()
                    .align(alignment = Alignment.Center),
                lineColor = if (isDecrementEnabled) AlwaysOnColors.PC900 else AlwaysOnColors.N800
            )
        }

        // Full-height 1dp dividers in the border colour separate the text box from each button.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(width = 1.dp),
            color = AlwaysOnColors.N800
        )

        // The fixed 64dp width keeps the text area from growing with its content. The children add
        // up to 48 + 1 + 64 + 1 + 48 = 162dp across.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(width = 64.dp)
                .padding(all = 4.dp),
        ) {

            // The apply block reads text, modifier, style, colour, font fields and maxLines from
            // the value returned here and passes them to an editable BasicTextField, which takes
            // the centred alignment and the single-line limit.
            AlwaysOnTypography.H4(
                text = inputTextValue,
                modifier = Modifier.align(alignment = Alignment.Center),
                maxLines = 1
            ).apply {
                // What is displayed is always the value passed in, so an edit the caller does not
                // write back leaves the old text showing. If there is a base style, it is copied
                // with the separate fields laid over it; otherwise a new TextStyle is built from
                // the same fields. Both paths force centred text.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    // The styled text's own modifier, not the row's parameter
                    modifier = this.modifier,
                    singleLine = false,
                    keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                    textStyle = style?.copy(
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontStyle = fontStyle,
                        fontFamily = fontFamily,
                        letterSpacing = letterSpacing,
                        textDecoration = textDecoration,
                        textAlign = TextAlign.Center,
                        lineHeight = lineHeight
                    ) ?: TextStyle(
                        color = color,
                        fontSize = fontSize,
                        fontWeight = fontWeight,
                        fontStyle = fontStyle,
                        fontFamily = fontFamily,
                        letterSpacing = letterSpacing,
                        textDecoration = textDecoration,
                        textAlign = TextAlign.Center,
                        lineHeight = lineHeight
                    ),
                    maxLines = maxLines
                )
            }
        }

        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(width = 1.dp),
            color = AlwaysOnColors.N800
        )

        Box(

            modifier = Modifier
                .size(size = 48.dp)
                .background(color = if (isIncrementEnabled) AlwaysOnColors.SC50 else Color.Transparent)
                .clickable(
                    enabled = isIncrementEnabled,
                    onClick = onIncrement,
                )
                .padding(all = 12.dp)
        ) {

            AlwaysOnDrawables.PlusSign(
                modifier = Modifier
                    .fillMaxSize()
                    .align(alignment = Alignment.Center),
                lineColor = if (isIncrementEnabled) AlwaysOnColors.PC900 else AlwaysOnColors.N800
            )
        }

    }
}

/**
 * Preview with local state. The String and Int states are kept in step by each handler below, and
 * the Int always stays within -20..50.
 */
@Composable
@Preview(showBackground = true)
fun InputFieldIncrementalPreview() {


    // The exact text shown, which may be "" or "-" while the Int state is 0.
    val inputValue = remember { mutableStateOf("") }
    // The starting text "" fails toInt with NumberFormatException, so the Int starts at 0 and the
    // text is set back to "".
    val inputIntValue = remember { mutableStateOf(
        value = try {
            inputValue.value.toInt()
        } catch (e: NumberFormatException) {
            inputValue.value = ""
            0
        }
    ) }

    // Increment stays enabled below 50 and decrement above -20, so each button turns off exactly
    // at its bound.
    val incrementEnabledCriteria: (Int) -> Boolean = { it < 50 }
    val decrementEnabledCriteria: (Int) -> Boolean = { it > -20 }


    // Both flags start true because 0 lies inside the range.
    val isIncrementEnabled = remember { mutableStateOf(value = incrementEnabledCriteria(inputIntValue.value)) }
    val isDecrementEnabled = remember { mutableStateOf(value = decrementEnabledCriteria(inputIntValue.value)) }


    fun onInputValueChange(it: String) {

        when {

            // Text that matches AlwaysOnRegex.INTEGER is parsed and clamped. For example, typing
            // "75" stores 50 and shows "50", and "-30" stores -20. An in-range value is shown as
            // its parsed Int converted back to text.
            it.matches(regex = AlwaysOnRegex.INTEGER) -> {

                val currentValue = it.toInt()

                when {

                    currentValue >= 50 -> {
                        inputIntValue.value = 50
                        inputValue.value = "50"
                    }

                    currentValue <= -20 -> {
                        inputIntValue.value = -20
                        inputValue.value = "-20"
                    }

                    else -> {
                        inputIntValue.value = it.toInt()
                        inputValue.value = inputIntValue.value.toString()
                    }


                }
            }

            // A blank field or a lone minus sign is kept as typed so a number can still be
            // entered, while the Int reads 0. Any other string matches no branch, so neither state
            // changes and the field keeps its previous text.
            it.isBlank() || it == "-" -> {
                inputIntValue.value = 0
                if (it.isBlank()) inputValue.value = ""
                if (it == "-") inputValue.value = "-"
            }

        }

        // The flags are recomputed on every path, including ignored input, so the buttons always
        // match the stored Int.
        isIncrementEnabled.value = incrementEnabledCriteria(inputIntValue.value)
        isDecrementEnabled.value = decrementEnabledCriteria(inputIntValue.value)

    }

    fun increment() {

        // Does nothing while disabled. For example, at 49 the step gives 50, which is clamped and
        // shown as "50". The criteria then turn increment off while decrement stays on.
        if (isIncrementEnabled.value) {

            val currentValue = inputIntValue.value.plus(1)

            if (currentValue >= 50) {
                inputIntValue.value = 50
                isIncrementEnabled.value = false
                inputValue.value = "50"
            } else {

                inputIntValue.value = currentValue
                inputValue.value = inputIntValue.value.toString()
            }

            isIncrementEnabled.value = incrementEnabledCriteria(inputIntValue.value)
            isDecrementEnabled.value = decrementEnabledCriteria(inputIntValue.value)

        }
    }

    fun decrement() {

        // Mirrors increment at the lower bound: -19 steps to -20, which is stored as "-20" and
        // disables decrement.
        if (isDecrementEnabled.value) {


            val currentValue = inputIntValue.value.minus(1)

            if (currentValue <= -20) {
                inputIntValue.value = -20
                isDecrementEnabled.value = false
                inputValue.value = "-20"
            } else {

                inputIntValue.value = currentValue
                inputValue.value = inputIntValue.value.toString()
            }

            isIncrementEnabled.value = incrementEnabledCriteria(inputIntValue.value)
            isDecrementEnabled.value = decrementEnabledCriteria(inputIntValue.value)

        }
    }

    // Function references let the component call back into this preview's state. Each
    // recomposition passes in the current text and flags.
    InputFieldIncremental(
        inputTextValue = inputValue.value,
        modifier = Modifier
            .wrapContentSize()
            .background(color = AlwaysOnColors.WHITE),
        onValueChange = ::onInputValueChange,
        isIncrementEnabled = isIncrementEnabled.value,
        onIncrement = ::increment,
        isDecrementEnabled = isDecrementEnabled.value,
        onDecrement = ::decrement
    )

}
