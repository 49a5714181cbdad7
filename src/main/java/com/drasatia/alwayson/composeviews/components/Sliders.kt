/*
 * Draws a material slider from an AlwaysOnSliderData and, when that data has steps and step
 * labels, a row of labels under it. The slider keeps its own remembered position, which starts
 * from the data's current value or its initial value. When steps exist, each drag is snapped to
 * the closest step and reported through the data's onValueChange along with the step index, and
 * then the position is stored. The label row reads that same position to choose the one label it
 * shows.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Slider
import androidx.compose.material.SliderColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.IntrinsicSize
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun AlwaysOnSlider(
    sliderData: AlwaysOnSliderData,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SliderColors = AlwaysOnColors.Slider.default(),
) {
    Column(modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The step count is kept non-negative. For example, a stepCount of 5 passes 4, and a
        // stepCount of 1 or 0 passes 0.
        val stepCount = if (sliderData.stepCount - 1 > 0) sliderData.stepCount - 1 else 0
        // Because remember has no key, the position is read from the data only on first
        // composition and afterwards changes only through onValueChange.
        var value: Float by remember { mutableStateOf(sliderData.value.value ?: sliderData.initialValue) }
        // With steps, the raw position is replaced by the closest value, falling back to the
        // data's current value and then its initial value if that is null. Without steps, the step
        // index reported is -1.
        Slider(value = value,
                onValueChange = { selectedValue ->
                    val newValue = if (sliderData.hasSteps) sliderData.closestValue(selectedValue) ?: sliderData.value.value ?: sliderData.initialValue else selectedValue
                    val currentStep = if (sliderData.hasSteps) sliderData.closestStep(selectedValue) else -1
                    sliderData.onValueChange(newValue, currentStep)
                    value = newValue
                },
                modifier = Modifier.padding(horizontal = if (sliderData.hasSteps && sliderData.showStepLabels) 24.dp else 0.dp),
                enabled = enabled, valueRange = sliderData.valueRange, steps = stepCount, onValueChangeFinished = sliderData.onValueChangeFinished, interactionSource = interactionSource, colors = colors)
        // The slider gets 24dp of horizontal padding under this same condition, so it lines up
        // with the labels.
        if (sliderData.hasSteps && sliderData.showStepLabels) {
            Row(modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                var currentStep = sliderData.closestStep(value)
                // A position that is not exactly one of the steps shows the label at index 0.
                if (!sliderData.steps.contains(value)) currentStep = 0
                // Only the label of the current step is shown
                sliderData.stepLabelStringResourceIds.forEachIndexed { index, stepStringResourceId ->
                    val context = LocalContext.current
                    // The other labels get empty text, so each cell still takes its weighted share
                    // of the row.
                    val text = if (index == currentStep) {
                        try {
                            // A failed lookup leaves the label empty.
                            context.getString(stepStringResourceId)
                        } catch (e: Exception) {
                            ""
                        }
                    } else ""
                    // Each label cell gets a weight of 1/stepCount, so the cells split the row
                    // evenly.
                    CreateTextString(AlwaysOnTypography.SmallText(text = text,
                            modifier = Modifier
                                    .weight(1f / sliderData.stepCount)
                                    .wrapContentHeight())
                            .copy(textAlign = TextAlign.Center))
                }
            }
        }
    }
}
