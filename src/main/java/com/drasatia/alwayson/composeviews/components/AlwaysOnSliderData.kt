/*
 * Holds a slider's value in LiveData and can snap it to evenly spaced steps, one for each step
 * label resource id. The steps are computed across valueRange when the object is built and stored
 * by index in stepToValueMap. closestStep and closestValue use them to map any value to the
 * nearest step.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.lifecycle.MutableLiveData
import kotlin.math.abs

data class AlwaysOnSliderData(
    val initialValue: Float = 0f,
    val value: MutableLiveData<Float> = MutableLiveData(initialValue),
    val onValueChange: (Float, Int) -> Unit = { newValue: Float, _ -> value.postValue(newValue) },
    val valueRange: ClosedFloatingPointRange<Float> = initialValue..(1f + initialValue),
    val onValueChangeFinished: (() -> Unit)? = null,
    val stepLabelStringResourceIds: List<Int> = listOf(),
    val showStepLabels: Boolean = stepLabelStringResourceIds.isNotEmpty(),
) {
    // The gap between steps is the range length divided by stepCount - 1; for example, 0..1 with 3
    // labels gives 0.5 and steps 0, 0.5, 1, while a single label divides by 1.
    private val stepValue =
        abs(valueRange.endInclusive - valueRange.start) / if (stepCount > 1) stepCount - 1 else 1

    private val stepToValueMap: HashMap<Int, Float> = hashMapOf()

    val steps: List<Float> = if (hasSteps) stepLabelStringResourceIds.mapIndexed { index, _ ->
        valueRange.start + (index * stepValue)
    } else {
        listOf()
    }

    init {
        steps.forEachIndexed { index, floatValue ->
            stepToValueMap[index] = floatValue
        }
    }

    val hasSteps: Boolean
        get() = stepLabelStringResourceIds.isNotEmpty()
    val stepCount: Int
        get() {
            return stepLabelStringResourceIds.size
        }


    // Returns the index of the step nearest to selectedValue; 0.7 against steps 0, 0.5, 1 gives
    // distances 0.7, 0.2, 0.3 and so index 1. On a tie the earlier index wins, and with no labels
    // steps is empty and minBy throws NoSuchElementException.
    fun closestStep(selectedValue: Float): Int {
        val valuesMap = steps.mapIndexed { index, floatValue ->
            index to abs(selectedValue - floatValue)
        }.toMap()

        return valuesMap.minBy {
            it.value
        }.key
    }

    fun closestValue(selectedValue: Float): Float? {
        return stepToValueMap[closestStep(selectedValue)]
    }
}
