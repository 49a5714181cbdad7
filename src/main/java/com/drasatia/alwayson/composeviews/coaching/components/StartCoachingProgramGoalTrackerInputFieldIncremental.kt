/*
 * Keeps a goal value that is typed or stepped within the minValue to maxValue range for
 * InputFieldIncremental, as a whole number. Each render parses initialInputText into display text
 * and a numeric current value. Integer text is clamped and rounded, and any other text is shown as
 * typed with defaultValue as its value. Typing and both steppers run their result through the same
 * parse-and-clamp lambda before reporting it through onInputTextChanged, so the caller holds the
 * text and passes it back in.
 */
package com.drasatia.alwayson.composeviews.coaching.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.composeviews.components.InputFieldIncremental
import com.drasatia.alwayson.composeviews.utils.AlwaysOnRegex
import kotlin.math.roundToInt

/**
 * Clamps to the bounds, then rounds: 150 with max 100.0 gives "100", and -3 with min 0.0 gives
 * "0".
 */
fun calculateIncrementalValueToSetAsString(integerValue: Int, maxValue: Double, minValue: Double): String {
    val valueToSet = when {
        integerValue >= maxValue -> maxValue
        integerValue <= minValue -> minValue
        else -> integerValue.toDouble()
    }.roundToInt().toString()

    return valueToSet
}

@Composable
fun StartCoachingProgramGoalTrackerInputFieldIncremental(
    initialInputText: String,
    onInputTextChanged: (String) -> Unit,
    maxValue: Double,
    minValue: Double,
    increment: Double,
    modifier: Modifier = Modifier,
    defaultValue: Double = minValue
) {

    // Remembered per bounds and default, so the callbacks keyed on it stay stable. Text such as ""
    // or "12.5" fails the integer match and is kept unchanged.
    val calculateValuePair: (String) -> Pair<String, Double> = remember(
        maxValue,
        minValue,
        defaultValue
    ) { { newInputValue: String ->

        if (AlwaysOnRegex.INTEGER.matches(newInputValue)) {
            calculateIncrementalValueToSetAsString(newInputValue.toInt(), maxValue, minValue).let {
                Pair(it, it.toDouble())
            }
        } else {
            Pair(newInputValue, defaultValue)
        }
    }}

    val (inputText, currentValue) = calculateValuePair(initialInputText)

    val isBelowMax: (Double) -> Boolean = remember(maxValue) { { it < maxValue } }
    val isAboveMin: (Double) -> Boolean = remember(minValue) { { it > minValue } }

    // Buttons are enabled only strictly inside the bounds, so a value equal to maxValue disables
    // increment.
    val canIncrement = isBelowMax(currentValue)
    val canDecrement = isAboveMin(currentValue)

    val onTextChanged: (String) -> Unit = remember(
        onInputTextChanged,
        calculateValuePair,
    ) {
        { onInputTextChanged(calculateValuePair(it).first) }
    }

    // Keyed on currentValue because the lambda captures it. 8 plus 2.5 gives 10.5, which rounds to
    // "11".
    val onIncrement: () -> Unit = remember(
        canIncrement,
        currentValue,
        increment,
        maxValue,
        onInputTextChanged,
        calculateValuePair
    ) {
        { if (canIncrement) { onInputTextChanged(calculateValuePair((if(currentValue + increment >= maxValue) maxValue else currentValue + increment).roundToInt().toString()).first) } }
    }

    // Mirrors increment, clamping at minValue.
    val onDecrement: () -> Unit = remember(
        canDecrement,
        currentValue,
        increment,
        minValue,
        onInputTextChanged,
        calculateValuePair
    ) {
        { if (canDecrement) { onInputTextChanged(calculateValuePair((if(currentValue - increment <= minValue) minValue else currentValue - increment).roundToInt().toString()).first)} }
    }

    InputFieldIncremental(
        inputTextValue = inputText,
        modifier = modifier,
        onValueChange = onTextChanged,
        isIncrementEnabled = canIncrement,
        onIncrement = onIncrement,
        isDecrementEnabled = canDecrement,
        onDecrement = onDecrement
    )
}
