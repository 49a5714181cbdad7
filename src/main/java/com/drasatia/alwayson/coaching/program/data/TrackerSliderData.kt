/*
 * Bundles a slider's state with the tracker measurement it edits and a rule that decides whether
 * the slider's current value is acceptable. The companion factory builds one from a measurement,
 * taking the slider's range and starting point from the measurement's bounds and its step labels
 * from the goal's system name.
 */
package com.drasatia.alwayson.coaching.program.data

import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.composeviews.components.AlwaysOnSliderData
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

/**
 * When no validationCriteria is given, every value is accepted.
 */
data class TrackerSliderData(
    val sliderData: AlwaysOnSliderData,
    val validationCriteria: (Float) -> Boolean = { true },
    val trackerMeasurement: TrackerMeasurement,
) {

    // Checks the slider's current value, or its initial value when that is null, so an untouched
    // slider is judged at its starting point.
    fun isValid() = this.validationCriteria(this.sliderData.value.value ?: this.sliderData.initialValue)

    companion object{

        // The slider starts at minRangeValue. The label pair from byGoalSystemName supplies the
        // step label resource ids (first) and whether to show them (second). Validation accepts
        // any value when the measurement is optional. When it is required, the bounds are
        // inclusive: with a range of 50..200, 200 passes and 210 fails.
        fun fromTrackerMeasurement(
            trackerGoalSystemName: String,
            trackerMeasurement: TrackerMeasurement,
            onValueChange: (value: Float, position: Int) -> Unit = { _, _ -> },
            onValueChangeFinished: (() -> Unit)? = null
        ) = TrackerSliderData(
            sliderData = AlwaysOnSliderData(
                initialValue = trackerMeasurement.minRangeValue.toFloat(),
                onValueChange = onValueChange,
                valueRange = trackerMeasurement.minRangeValue.toFloat()..trackerMeasurement.maxRangeValue.toFloat(),
                onValueChangeFinished = onValueChangeFinished,
                stepLabelStringResourceIds = StartCoachingProgramForms.TrackerSliderLabels.byGoalSystemName(trackerGoalSystemName).first,
                showStepLabels = StartCoachingProgramForms.TrackerSliderLabels.byGoalSystemName(trackerGoalSystemName).second
            ),
            validationCriteria = { fieldValue ->
                val floatInputValid = (fieldValue <= trackerMeasurement.maxRangeValue) && (trackerMeasurement.minRangeValue <= fieldValue)
                val inputValid = !trackerMeasurement.isRequired || floatInputValid
                inputValid
            },
            trackerMeasurement = trackerMeasurement
        )
    }
}
