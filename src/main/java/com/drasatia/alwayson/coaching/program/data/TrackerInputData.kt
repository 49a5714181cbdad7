/*
 * Holds the form state of one tracker field, with its raw text, parsed number, validity and "show
 * as invalid" flag, each in LiveData. Callers drive a chain of steps: when the text changes,
 * onInputValueChange parses it into value; onValueChange then runs validationCriteria;
 * onIsValidChange then derives the invalid flag. Each step writes with postValue and reads the
 * current .value, so a step run before the previous post is delivered sees the old data. The
 * companion builds instances from a TrackerMeasurement, working out the required status, the range
 * overrides and the goal criteria.
 */
package com.drasatia.alwayson.coaching.program.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms.TrackerGoalValidators
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms.TrackerMeasurementName
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement

data class TrackerInputData(
    val name: String = "",
    val description: String = "",
    val isDecimal: Boolean = true,
    val measurementUnit: String? = null,
    val initialInputValue: String = "",
    val defaultValue: Double = try {
        /**
         * Blank or non-numeric text falls back to -1.0, so "" gives -1.0 and "72.5" gives 72.5.
         */
        initialInputValue.toDouble()
    } catch (e: NumberFormatException) {
        -1.0
    },
    val validationCriteria: (value: Double, inputValue: String) -> Boolean = { _, _ -> true },
    val markAsInvalidCriteria: (inputValue: String, value: Double, isValid: Boolean) -> Boolean = { _, _, _ -> false },
    val isRequired: Boolean = true,
    val isEnabled: Boolean = true,
    val goalTrackerInputDataCriteria: (originalTrackerValue: Double, newTrackerValue: Double) -> Boolean = TrackerGoalValidators.DEFAULT,
    val minValue: Double,
    val maxValue: Double,
    val trackerMeasurement: TrackerMeasurement
) {
    // Starts at defaultValue, so a blank field holds -1.0 until text is parsed.
    private val valueMutableLiveData = MutableLiveData(defaultValue)
    private val isValidMutableLiveData = MutableLiveData(true)
    private val isMarkedAsInvalidMutableLiveData = MutableLiveData(false)
    // The enabled and text holders are public and mutable, so the UI writes them directly; no
    // setter triggers the chain.
    val isEnabledMutableLiveData = MutableLiveData(isEnabled)
    val inputValueMutableLiveData = MutableLiveData(initialInputValue)

    val value: LiveData<Double> = valueMutableLiveData
    val isValid: LiveData<Boolean> = isValidMutableLiveData
    val isMarkedAsInvalid: LiveData<Boolean> = isMarkedAsInvalidMutableLiveData

    // The property getter of isValid already has the JVM name isValid(), so this function is
    // renamed to avoid a signature clash.
    @JvmName("isValidLiveData")
    fun isValid() = isValid

    fun onInputValueChange() {

        val stringInputValue = inputValueMutableLiveData.value ?: ""

        val value = try {
            stringInputValue.toDouble()
        } catch (e: NumberFormatException) {
            // Unparsable text such as "abc" resets value to defaultValue, not to the last good
            // number.
            defaultValue
        }
        // postValue delivers later on the main thread, so calling onValueChange right after this
        // may still read the previous number.
        valueMutableLiveData.postValue(value)
    }

    fun onValueChange() {
        val value = valueMutableLiveData.value ?: defaultValue
        val stringInputValue = inputValueMutableLiveData.value ?: ""
        // Both the number and the text are passed so criteria can tell a blank field from a real
        // -1.0.
        isValidMutableLiveData.postValue(validationCriteria(value, stringInputValue))
    }

    fun onIsValidChange() {
        val stringInputValue = inputValueMutableLiveData.value ?: ""
        val value = valueMutableLiveData.value ?: defaultValue
        // An unset validity is treated as invalid.
        val isValid = isValidMutableLiveData.value ?: false
        isMarkedAsInvalidMutableLiveData.postValue(
            markAsInvalidCriteria(
                stringInputValue,
                value,
                isValid
            )
        )
    }

    /*
    Returns null if the input value is null or blank
     */
    val trackerInputValue: Double? get() {
        val stringInputValue = inputValueMutableLiveData.value
        return if (stringInputValue.isNullOrBlank()) {
            null
        } else {
            // Returns the last posted number, which can lag the text until onInputValueChange's
            // post lands; non-numeric text yields defaultValue.
            value.value ?: defaultValue
        }
    }

    companion object {


        /**
         * An entry in the override map keyed by the measurement name wins over the measurement's
         * own flag.
         */
        private fun calculateIsRequired(trackerMeasurement: TrackerMeasurement): Boolean {

            //Check if we need to override the requirement status
            return TrackerMeasurementName.requirementOverrideMap.getOrDefault(
                trackerMeasurement.name,
                trackerMeasurement.isRequired
            )


        }

        private fun calculateMinValue(
            trackerGoalSystemName: String,
            trackerMeasurement: TrackerMeasurement
        ): Double {


            // For this goal, a min of 0 or below becomes 1.0, and the min override is not
            // consulted in this branch: minRangeValue 0 with override 5 still gives 1.0.
            return if (trackerGoalSystemName == "Quit_Smoking_Tobacco_Use" && trackerMeasurement.minRangeValue <= 0.0) {
                // For the quit smoking goal, a min that is still 0.0 is raised to 1
                1.0

            } else {
                // A negative override means none is set, and 0 counts as a real override: override
                // -1 with minRangeValue 3 gives 3.0.
                if (trackerMeasurement.minRangeValueOverride < 0) {
                    trackerMeasurement.minRangeValue.toDouble()
                } else {
                    trackerMeasurement.minRangeValueOverride.toDouble()
                }
            }

        }

        private fun calculateMaxValue(trackerMeasurement: TrackerMeasurement): Double {

            // Same rule as the min: a negative override falls back to maxRangeValue.
            return if (trackerMeasurement.maxRangeValueOverride < 0) {
                trackerMeasurement.maxRangeValue.toDouble()
            } else {
                trackerMeasurement.maxRangeValueOverride.toDouble()
            }

        }

        /**
         * defaultValue and minValue are computed from earlier parameters unless the caller passes
         * them. The validation closure below captures isRequired, the range and
         * currentTrackerInputData.
         */
        fun fromTrackerMeasurement(
            goalNameIdentifier: String,
            trackerMeasurement: TrackerMeasurement,
            currentValue: String = "",
            currentTrackerInputData: TrackerInputData? = null,
            defaultValue: Double = try {
                currentValue.toDouble()
            } catch (e: NumberFormatException) {
                -1.0
            },
            isEditable: Boolean = true,
            minValue: Double = calculateMinValue(goalNameIdentifier, trackerMeasurement)
        ): TrackerInputData {

            val isRequired = calculateIsRequired(trackerMeasurement)

            val maxValue = calculateMaxValue((trackerMeasurement))


            // markAsInvalidCriteria flags only non-blank invalid text, so an empty field is never
            // shown as invalid.
            return TrackerInputData(
                name = trackerMeasurement.name,
                description = trackerMeasurement.descriptionOverride
                    ?: trackerMeasurement.description,
                isDecimal = trackerMeasurement.isDecimalTracker,
                measurementUnit = trackerMeasurement.unit.displayNameOverride
                    ?: trackerMeasurement.unit.displayName,
                initialInputValue = currentValue,
                defaultValue = defaultValue,
                validationCriteria = { value, inputValue ->
                    isInputAcceptable(
                        isRequired,
                        currentTrackerInputData,
                        minValue,
                        maxValue,
                        value,
                        inputValue
                    )
                },
                markAsInvalidCriteria = { inputValue, _, isValid ->
                    inputValue.isNotBlank() &&
                            !isValid
                },
                isRequired = isRequired,
                isEnabled = isEditable,
                goalTrackerInputDataCriteria = if (currentTrackerInputData != null) {
                    // When a current tracker is given, its criteria are applied inside
                    // isInputAcceptable, and this instance keeps DEFAULT.
                    TrackerGoalValidators.DEFAULT
                } else {
                    // Without a current tracker, the goal-specific criteria are stored here. They
                    // are used when this instance is later passed as currentTrackerInputData.
                    TrackerGoalValidators.byGoalSystemName(goalNameIdentifier)

                },
                minValue = minValue,
                maxValue = maxValue,
                trackerMeasurement = trackerMeasurement

            )

        }

        private fun isInputAcceptable(
            isRequired: Boolean,
            currentTrackerInputData: TrackerInputData?,
            minValue: Double,
            maxValue: Double,
            value: Double,
            inputValue: String
        ): Boolean {

            // The value must be within range and pass the current tracker's goal criteria, if any
            fun goalTrackerInputDataCriteria() =
                (minValue <= value && value <= maxValue) &&
                        (currentTrackerInputData?.goalTrackerInputDataCriteria?.invoke(
                            currentTrackerInputData.value.value ?: currentTrackerInputData.defaultValue,
                            value
                        )
                            ?: true)

            // Required fields always need an in-range value that also passes the current tracker's
            // criteria. The current tracker's value, or its default, serves as the original value.
            return if (isRequired) {
                goalTrackerInputDataCriteria()
            } else {

                //Reaching this point means that the tracker goal is optional.
                if (inputValue.isBlank() && (currentTrackerInputData?.inputValueMutableLiveData?.value.isNullOrBlank())
                ) {
                    // An optional field is accepted without a range check when both the new text
                    // and the current tracker's text are blank. Otherwise a blank value of -1.0
                    // would fail a min of 1.0.
                    true
                } else {
                    // An optional field with any text entered, or with prior text on the current
                    // tracker, gets the full check.
                    goalTrackerInputDataCriteria()

                }

            }
        }
    }
}
