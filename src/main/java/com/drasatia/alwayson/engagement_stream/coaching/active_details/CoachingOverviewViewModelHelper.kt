/*
 * Keeps the form state for finishing a coaching goal in LiveData, builds it from a
 * GoalOverviewModel, decides whether it is complete and turns it into a CloseGoalRequest. Three
 * dispatchers switch on the integer goalName: updateFinishProgramInputs builds that goal's inputs,
 * updateFinishProgramFormValid posts whether they are complete, and finishProgramRequestBody
 * copies the entered targets into the request. Most goals use pairs: a read-only input showing the
 * tracker's start point and an editable input for the desired target. A rebuild carries typed
 * targets over by list position. All writes use postValue, so new state reaches observers, and
 * later reads, only once the main thread delivers it.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.finishprogram.CloseGoalRequest
import com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.finish.programs.FinishCoachingProgramForms
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import kotlin.math.roundToInt

/**
 * Holds the shared goalOverviewModel, which validity and request building read, and the
 * application, whose context is passed to the tracker measurement overrides before inputs are
 * built.
 */
class CoachingOverviewViewModelHelper (
    val goalOverviewModel: MutableLiveData<GoalOverviewModel>,
    private val application: Application,
) {

    /**
     * Starts false and is written only by updateFinishProgramFormValid, so it stays false until
     * that method has run and its post has been delivered.
     */
    val finishProgramFormValid = MutableLiveData(false)
    // ----------------------------------------------
    // Update Finish Program Form Validity
    // ----------------------------------------------
    fun updateFinishProgramFormValid(){
        // postValue lets this run off the main thread, but observers see the result only after the
        // posted task runs.
        finishProgramFormValid.postValue(
            when(val goalName = goalOverviewModel.value?.goalName) {
                // Each branch reads only its own goal's LiveData. If updateFinishProgramInputs has
                // not built it yet, or its post is still pending, the list or slider is null and
                // the branch yields false. Codes 5 and 15 share one weight check.
                4    ->  getStressValidCriteria()
                5,15 ->  getWeightValidCriteria()
                6    ->  getBloodPressureValidCriteria()
                8    ->  getCholesterolValidCriteria()
                9    ->  getImproveDietaryHabitsValidCriteria()
                10   ->  getImproveFitnessLevelValidCriteria()
                14   ->  getMaintainTobaccoFreeValidCriteria()
                16   ->  getQuitTobaccoValidCriteria()
                else -> {
                    // A missing goalOverviewModel value gives a null goalName, which matches no
                    // constant and ends up here too: it is logged and the form counts as invalid.
                    FinishCoachingProgramForms.GoalNames.logUnrecognisedGoalNameError(
                        goalName, this::class.java.simpleName
                    )
                    false
                }
            }
        )
    }

    /**
     * Stays null until updateStressTrackerSliderData posts a slider, so the stress check yields
     * false before then.
     */
    val stressTrackerSliderData = MutableLiveData<TrackerSliderData?>(null)
    private fun getStressValidCriteria() = stressTrackerSliderData.value?.isValid() ?: false

    private fun updateStressTrackerSliderData(goalOverviewModel: GoalOverviewModel) {
        // Only the first tracker measurement is used; an empty list posts nothing and leaves the
        // earlier slider in place. Each slider change is snapped to the closest allowed value, or
        // to the start of the value range when closestValue gives null, and the result is posted
        // to the slider's value.
        goalOverviewModel.trackerMeasurements.firstOrNull()?.also { trackerMeasurement ->
            stressTrackerSliderData.postValue(TrackerSliderData.fromTrackerMeasurement(
                "Manage_Stress",
                trackerMeasurement = trackerMeasurement,
                onValueChange = { stressScore, _ ->
                    stressTrackerSliderData.value?.also { trackerSliderData ->
                        trackerSliderData.sliderData?.also { sliderData ->
                            sliderData.value.postValue(
                                sliderData.closestValue(selectedValue = stressScore)
                                    ?: sliderData.valueRange.start
                            )
                        }
                    }
                }))
        }
    }

    /**
     * Sends the slider's current value rounded to a whole number as a string, such as 3.4 to "3",
     * and falls back to the rounded initialValue when no value is set. With no slider data at all,
     * the request comes back unchanged.
     */
    private fun manageStressRequestBody(
        closeGoalRequest: CloseGoalRequest
    ): CloseGoalRequest {
        stressTrackerSliderData.value?.also {
            // The return exits manageStressRequestBody from inside the also block, so the later
            // return is reached only when no slider exists.
            return closeGoalRequest.copy(
                maintainStress = it.sliderData?.value?.value?.roundToInt()?.toString()
                    ?: it.sliderData?.initialValue?.roundToInt()?.toString()
            )
        }
        return closeGoalRequest
    }

    /**
     * Holds at most one pair, read-only start weight first and editable desired weight second. The
     * same list serves both goal codes 5 and 15.
     */
    val weightTrackerInputDataPairs = MutableLiveData<
            List<Pair<TrackerInputData, TrackerInputData>>?>(null)

    // Valid only when every desired target input is valid
    private fun getWeightValidCriteria() =
        weightTrackerInputDataPairs.value?.foldRight(true) { pair, isValid ->
            isValid && (pair.second.isValid().value ?: false)
        } ?: false

    /**
     * Overrides are applied to every measurement, but only the first one is used; with no
     * measurements, nothing is posted.
     */
    private fun updateWeightTrackerInputDataPairs(goalOverviewModel: GoalOverviewModel) {
        goalOverviewModel.trackerMeasurements.map { trackerMeasurement ->
            StartCoachingProgramForms.TrackerMeasurementOverrides.overrideTrackerMeasurementValues(
                trackerMeasurement, application.applicationContext
            )
        }.firstOrNull()?.also { trackerMeasurement ->
            val trackerOne = TrackerInputData.fromTrackerMeasurement(
                goalNameIdentifier = FinishCoachingProgramForms.GoalNames
                    .toGoalSystemName(goalOverviewModel.goalName) ?: "",
                trackerMeasurement = trackerMeasurement,
                currentValue = trackerStartPointByTrackerMeasurement(
                    trackerMeasurement = trackerMeasurement,
                    goalOverview = goalOverviewModel,

                ) ?: "",
                isEditable = false
            )

            // The new target input is seeded with the text from the current pair, so rebuilding
            // keeps what the user typed. It reads .value, which does not yet reflect a post that
            // has not been delivered. Both weight codes use the same identifier string here.
            val trackerTwo = TrackerInputData.fromTrackerMeasurement(
                goalNameIdentifier = "Decrease_Weight",
                trackerMeasurement = trackerMeasurement,
                currentValue = (weightTrackerInputDataPairs.value
                    ?.firstOrNull()
                    ?.second
                    ?.inputValueMutableLiveData?.value ?: ""
                    ))
            // Replaces the whole list with a single fresh pair, so observers holding the older
            // TrackerInputData objects no longer see edits made through the new ones.
            weightTrackerInputDataPairs.postValue(listOf(Pair(trackerOne, trackerTwo)))
        }
    }

    /**
     * Takes the target from the editable input's value rather than its raw text, which leaves the
     * field null when no pair exists or no value is set.
     */
    private fun decreaseWeightRequestBody(
        closeGoalRequest: CloseGoalRequest
    ) = closeGoalRequest.copy(
        desiredTargetWeight = weightTrackerInputDataPairs.value
            ?.firstOrNull()?.second?.value?.value?.toString(),
        desiredTargetWeightLabel = false
    )

    /**
     * Same source as decreaseWeightRequestBody, but written to maintainWeight.
     * finishProgramRequestBody picks between the two by goal code.
     */
    private fun maintainWeightRequestBody(
        closeGoalRequest: CloseGoalRequest
    ) = closeGoalRequest.copy(
        maintainWeight= weightTrackerInputDataPairs.value
            ?.firstOrNull()?.second?.value?.value?.toString(),
        maintainWeightLabel = false,
    )

    /**
     * Positions matter: bloodPressureRequestBody reads index 0 as systolic and index 1 as
     * diastolic.
     */
    val bloodPressureTrackerInputDataPairs = MutableLiveData<
            List<Pair<TrackerInputData, TrackerInputData>>?>(null)

    /**
     * Every entry is a full pair here, so unlike the cholesterol check there is no null case. A
     * null list yields false.
     */
    private fun getBloodPressureValidCriteria() =
        bloodPressureTrackerInputDataPairs.value?.foldRight(true) { pair, isValid ->
            isValid && (pair.second.isValid().value ?: false)
        } ?: false


    /**
     * A list with fewer than two entries leaves the missing side null through getOrNull rather
     * than throwing.
     */
    private fun bloodPressureRequestBody(
        closeGoalRequest: CloseGoalRequest
    ) = closeGoalRequest.copy(
        desiredSystolic = bloodPressureTrackerInputDataPairs
            .value?.getOrNull(0)?.second?.value?.value?.toString(),
        desiredDiastolic = bloodPressureTrackerInputDataPairs
            .value?.getOrNull(1)?.second?.value?.value?.toString(),
        desiredBPlabel = false
    )

    /**
     * Returns the built list as well as posting it, so a caller can use it at once instead of
     * waiting for the asynchronous post.
     */
    private fun updateBloodPressureTrackerInputDataPairs(goalOverviewModel: GoalOverviewModel):
        List<Pair<TrackerInputData, TrackerInputData>>
    {
        // The sort comes first so that each index lines up with the systolic and diastolic slots
        // the request body expects, and with the typed targets carried over from the previous
        // list.
        val items = goalOverviewModel.trackerMeasurements
            .sortedWith(bloodPressureSortedBy())
            .map { trackerMeasurement ->
                StartCoachingProgramForms.TrackerMeasurementOverrides
                    .overrideTrackerMeasurementValues(
                        trackerMeasurement, application.applicationContext
                    )
            }.mapIndexed { index, trackerMeasurement ->

                val trackerOne = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = FinishCoachingProgramForms.GoalNames
                        .toGoalSystemName(goalOverviewModel.goalName) ?: "",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = trackerStartPointByTrackerMeasurement(
                        trackerMeasurement = trackerMeasurement,
                        goalOverview = goalOverviewModel,
                    ) ?: "",
                    isEditable = false
                )

                // Carries over the target typed at the same position; with no previous list, or a
                // shorter one, it starts as an empty string.
                val desiredTarget = bloodPressureTrackerInputDataPairs.value?.getOrNull(index)
                    ?.second?.inputValueMutableLiveData?.value.orEmpty()

                val trackerTwo = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = "Improve_Blood_Pressure",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = desiredTarget
                )

                // Every measurement yields a pair, even with no start point. In that case the
                // read-only side gets an empty string.
                return@mapIndexed Pair(trackerOne, trackerTwo)
            }
        // Replaces the list wholesale. Validity and the request body see it only after delivery.
        bloodPressureTrackerInputDataPairs.postValue(items)
        return items
    }

    // Trackers without a start point are left out as null entries
    private fun getCholesterolValidCriteria() =
        cholesterolTrackerInputDataPairs.value?.foldRight(true) { pair, isValid ->
            isValid && (pair == null || (pair.second.isValid().value ?: false))
        } ?: false

    /**
     * Index 0 is HDL, 1 LDL, 2 total cholesterol and 3 triglycerides, matching the order set by
     * cholesterolSortedBy. A null entry at any index skips that block and leaves its fields as
     * they were in the incoming request.
     */
    private fun cholesterolRequestBody(
        closeGoalRequest: CloseGoalRequest
    ): CloseGoalRequest {
        // HDL differs from the other three: its label is always false, and its value comes from
        // the parsed value with no blank check.
        var request = closeGoalRequest.copy(
            desiredHDL = cholesterolTrackerInputDataPairs.value
                ?.getOrNull(0)?.second?.value?.value?.toString(),
            desiredHDLlabel = false)

        // The blank check looks at the raw text, not the parsed value, so a target the user
        // cleared is sent as null with its label set to true.
        cholesterolTrackerInputDataPairs.value?.getOrNull(1)?.second?.also { value ->
            val isNull = value.inputValueMutableLiveData.value.isNullOrBlank()
            // For example, blank text gives desiredLDL null and desiredLDLlabel true, while text
            // parsed to 130.0 gives "130.0" with the label false. An unset parsed value would be
            // sent as "null".
            request = request.copy(
                desiredLDL = if (isNull) null else "${value.value.value}",
                desiredLDLlabel = isNull,
            )
        }

        // Same rule as LDL, applied to total cholesterol at index 2.
        cholesterolTrackerInputDataPairs.value?.getOrNull(2)?.second?.also { value ->
            val isNull = value.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredTotalCholesterol = if (isNull) null else "${value.value.value}",
                desiredTotalCholesterolLabel = isNull,
            )
        }

        // Same rule again, applied to triglycerides at index 3.
        cholesterolTrackerInputDataPairs.value?.getOrNull(3)?.second?.also { value ->
            val isNull = value.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredTriglycerides = if (isNull) null else "${value.value.value}",
                desiredTriglyceridesLabel = isNull,
            )
        }

        return request
    }

    /**
     * Unlike blood pressure, this list keeps a null in each slot whose tracker has no usable start
     * point, so the positions stay fixed.
     */
    private fun updateCholesterolTrackerInputDataPairs(goalOverviewModel: GoalOverviewModel):
        List<Pair<TrackerInputData, TrackerInputData>?>
    {
        val items = goalOverviewModel.trackerMeasurements
            .sortedWith(cholesterolSortedBy())
            .map { trackerMeasurement ->
                StartCoachingProgramForms.TrackerMeasurementOverrides
                    .overrideTrackerMeasurementValues(
                        trackerMeasurement, application.applicationContext
                    )
            }.mapIndexed { index, trackerMeasurement ->

                val currentValue = trackerStartPointByTrackerMeasurement(
                    trackerMeasurement = trackerMeasurement,
                    goalOverview = goalOverviewModel,
                )

                // The start point comes from string templates, so a missing number arrives as the
                // text "null" rather than a null reference. "0" is also treated as no start point.
                // Each case leaves a null in this slot, which validity skips and the request body
                // leaves out.
                if (
                    currentValue.isNullOrBlank() ||
                    currentValue == "null" ||
                    currentValue == "0"
                ) return@mapIndexed null

                val trackerOne = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = FinishCoachingProgramForms.GoalNames
                        .toGoalSystemName(goalOverviewModel.goalName) ?: "",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = currentValue,
                    isEditable = false
                )

                // Looks up the previous target by the same index. If the previous slot was null,
                // the new target starts empty.
                val desiredTarget = cholesterolTrackerInputDataPairs.value?.getOrNull(index)
                    ?.second?.inputValueMutableLiveData?.value.orEmpty()

                val trackerTwo = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = "Improve_Cholesterol",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = desiredTarget
                )

                return@mapIndexed Pair(trackerOne, trackerTwo)
            }
        // A null slot drops any target typed earlier at that index, since it has no pair left to
        // carry over from.
        cholesterolTrackerInputDataPairs.postValue(items)
        return items
    }

    /**
     * Entries may be null for trackers with no start point, and the whole list is null until the
     * first update.
     */
    val cholesterolTrackerInputDataPairs = MutableLiveData<List<Pair<TrackerInputData, TrackerInputData>?>?>(null)






    /**
     * Null means neither answer has been picked yet, which both tobacco checks treat as invalid.
     */
    val isTobaccoFreeNowRadioButtonValue = MutableLiveData<Boolean?>(null)
    /**
     * Starts as an empty list rather than null, so updateQuitTobaccoSelectedTrackerInputIndex
     * still posts -1 before any inputs are built.
     */
    val quitTobaccoTrackerInputs = MutableLiveData<List<TrackerInputData>?>(listOf())
    /**
     * Read by the quit-tobacco check and request body; the index setter below never writes it.
     */
    val quitTobaccoSelectedTrackerInput = MutableLiveData<TrackerInputData?>(null)
    /**
     * Keeps the index only if it falls within the current inputs and posts -1 otherwise. With
     * three inputs, 2 is kept while 3 or -5 become -1. If the list is null, nothing is posted.
     */
    fun updateQuitTobaccoSelectedTrackerInputIndex(newSelectedOptionIndex: Int) {
        quitTobaccoTrackerInputs.value?.also { data ->
            quitTobaccoSelectedTrackerInputIndex.postValue(
                if (data.isNotEmpty() && newSelectedOptionIndex >= 0 &&
                    newSelectedOptionIndex <= data.lastIndex) newSelectedOptionIndex else -1
            )
        }
    }
    /**
     * -1 stands for no selection, the same value the setter posts for an index that is out of
     * range.
     */
    val quitTobaccoSelectedTrackerInputIndex = MutableLiveData<Int?>(-1)

    /**
     * Valid once either answer is chosen; nothing else is required for this goal.
     */
    private fun getMaintainTobaccoFreeValidCriteria(): Boolean {
        return isTobaccoFreeNowRadioButtonValue.value != null
    }

    /**
     * An unanswered radio is sent as tobaccoFree false, and tobaccoFreeDate is always the string
     * "0".
     */
    private fun maintainTobaccoFreeRequestBody(
        closeGoalRequest: CloseGoalRequest
    ) = closeGoalRequest.copy(
        tobaccoFree = isTobaccoFreeNowRadioButtonValue.value ?: false,
        tobaccoFreeDate = "0",
    )

    /**
     * A yes answer is enough. A no answer also needs a selected input with non-blank text whose
     * own check passes.
     */
    private fun getQuitTobaccoValidCriteria() = isTobaccoFreeNowRadioButtonValue.value
        .let { isTobaccoFreeNow ->
            if (isTobaccoFreeNow == null) return@let false
            if (isTobaccoFreeNow) return@let true
            else return@let ((quitTobaccoSelectedTrackerInput.value).let { trackerInputData ->
                if (trackerInputData == null) return@let false
                // The blank text check comes before isValid, so a selected but empty input counts
                // as invalid whatever isValid would report.
                if (trackerInputData.inputValueMutableLiveData.value.isNullOrBlank())
                    return@let false
                trackerInputData.isValid().value ?: false
            })
        }

    /**
     * An unanswered radio is treated as not tobacco-free.
     */
    private fun quitTobaccoRequestBody(
        closeGoalRequest: CloseGoalRequest
    ): CloseGoalRequest {
        val isTobaccoFreeNow = isTobaccoFreeNowRadioButtonValue.value ?: false
        val selectedTrackerInput = quitTobaccoSelectedTrackerInput.value
        val trackerMeasurementName = selectedTrackerInput?.trackerMeasurement?.name

        // For a yes answer the type falls back to the first input's measurement name, then to an
        // empty string, so a type is sent even with nothing selected. For a no answer the date is
        // the selected value rounded, such as 12.6 to "13", or an empty string.
        return if (isTobaccoFreeNow) {
            closeGoalRequest.copy(
                quitTobacco = true,
                tobaccoDate = 0.toString(),
                tobaccoType = trackerMeasurementName ?: quitTobaccoTrackerInputs.value
                    ?.firstOrNull()?.trackerMeasurement?.name.orEmpty(),
            )
        } else closeGoalRequest.copy(
            quitTobacco = false,
            tobaccoDate = selectedTrackerInput
                ?.value?.value?.roundToInt()?.toString().orEmpty(),
            tobaccoType = trackerMeasurementName.orEmpty(),
        )
    }

    /**
     * Unlike the goals with pairs, this builds single editable inputs and applies no measurement
     * overrides.
     */
    private fun updateQuitTobaccoTrackerInputs(goalOverviewModel: GoalOverviewModel):
            List<TrackerInputData> {
        val items = goalOverviewModel.trackerMeasurements
            .sortedWith(quitTobaccoSortedBy())
            .mapIndexed { index, trackerMeasurement ->
                val currentValue = quitTobaccoTrackerInputs.value
                    ?.getOrNull(index)?.inputValueMutableLiveData?.value.orEmpty()
                // Sets a floor of 0.0 on each input and carries the previous text over by index
                // after sorting.
                TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = "Quit_Smoking_Tobacco_Use",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = currentValue,
                    minValue = 0.0
                )
            }
        // Posted asynchronously; an index chosen before this is delivered is checked against the
        // old list.
        quitTobaccoTrackerInputs.postValue(items)
        return items
    }

    /**
     * Positions follow improveFitnessLevelSortedBy. The request body reads index 0 as strength, 1
     * as cardio and 2 as stretching, and slots may be null.
     */
    val improveFitnessLevelTrackerInputDataPairs = MutableLiveData<
        List<Pair<TrackerInputData, TrackerInputData>?>?>(null)

    /**
     * Null slots pass, but a null list fails.
     */
    private fun getImproveFitnessLevelValidCriteria() =
        improveFitnessLevelTrackerInputDataPairs.value?.foldRight(true) { pair, isValid ->
            isValid && (pair == null || (pair.second.isValid().value ?: false))
        } ?: false

    /**
     * Sets no label fields, unlike the cholesterol request.
     */
    private fun improveFitnessLevelRequestBody(
        closeGoalRequest: CloseGoalRequest
    ): CloseGoalRequest {
        // Strength uses the parsed value with no blank check, so a null slot or unset value sends
        // null.
        var request = closeGoalRequest.copy(
            desiredStrength = improveFitnessLevelTrackerInputDataPairs.value
                ?.getOrNull(0)?.second?.value?.value?.toString(),
        )

        // Cardio and stretching are sent as null when their raw text is blank. Otherwise the
        // parsed value is written through a template, so an unset value becomes "null".
        improveFitnessLevelTrackerInputDataPairs.value?.getOrNull(1)?.second?.also { value ->
            val isNull = value.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredCardio = if (isNull) null else "${value.value.value}",
            )
        }

        improveFitnessLevelTrackerInputDataPairs.value?.getOrNull(2)?.second?.also { value ->
            val isNull = value.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredStretching = if (isNull) null else "${value.value.value}",
            )
        }

        return request
    }

    private fun updateImproveFitnessLevelTrackerInputDataPairs(
        goalOverviewModel: GoalOverviewModel
    ): List<Pair<TrackerInputData, TrackerInputData>?> {

        // Same build as cholesterol: overrides are applied after sorting, and each slot without a
        // usable start point stays null.
        val items = goalOverviewModel.trackerMeasurements
            .sortedWith(improveFitnessLevelSortedBy())
            .map { trackerMeasurement ->
                StartCoachingProgramForms.TrackerMeasurementOverrides
                    .overrideTrackerMeasurementValues(
                        trackerMeasurement, application.applicationContext
                    )
            }.mapIndexed { index, trackerMeasurement ->

                val currentValue = trackerStartPointByTrackerMeasurement(
                    trackerMeasurement = trackerMeasurement,
                    goalOverview = goalOverviewModel,
                )

                // Treats a blank, "null" or "0" start point as none, so that slot gets no pair and
                // is left out of validity.
                if (
                    currentValue.isNullOrBlank() ||
                    currentValue == "null" ||
                    currentValue == "0"
                ) return@mapIndexed null

                val trackerOne = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = FinishCoachingProgramForms.GoalNames
                        .toGoalSystemName(goalOverviewModel.goalName) ?: "",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = currentValue,
                    isEditable = false
                )

                // Keeps the target typed at the same index, or an empty string if the earlier slot
                // was null or missing.
                val desiredTarget = improveFitnessLevelTrackerInputDataPairs
                    .value?.getOrNull(index)?.second?.inputValueMutableLiveData?.value.orEmpty()

                val trackerTwo = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = "Improve_Fitness_Level",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = desiredTarget
                )

                return@mapIndexed Pair(trackerOne, trackerTwo)
            }

        improveFitnessLevelTrackerInputDataPairs.postValue(items)
        return items
    }
    
    /**
     * Positions follow improveDietaryHabitsSortedBy. The request body reads them as meats and
     * beans, fruit, vegetable, dairy, grains, then calories.
     */
    val improveDietaryHabitsTrackerInputDataPairs = MutableLiveData<
        List<Pair<TrackerInputData, TrackerInputData>?>?>(null)

    /**
     * Null slots pass, but a null list fails, as in the other checks that allow nulls.
     */
    private fun getImproveDietaryHabitsValidCriteria() =
        improveDietaryHabitsTrackerInputDataPairs.value?.foldRight(true) { pair, isValid ->
            isValid && (pair == null || (pair.second.isValid().value ?: false))
        } ?: false

    /**
     * Starts from a copy of the given request and sets each desired dietary target
     * that has a tracker; blank inputs are sent as null.
     */
    private fun improveDietaryHabitsRequestBody(
        closeGoalRequest: CloseGoalRequest
    ): CloseGoalRequest {
        // Slots at indexes 0 to 5 are read. A null slot, or a list shorter than six, leaves those
        // fields as they were in the incoming request.
        var request = closeGoalRequest.copy()
        improveDietaryHabitsTrackerInputDataPairs.value?.getOrNull(0)?.second?.also {
            val isNull = it.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredMeatsAndBeans = if (isNull) null else "${it.value.value}",
            )
        }

        improveDietaryHabitsTrackerInputDataPairs.value?.getOrNull(1)?.second?.also {
            val isNull = it.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredFruit = if (isNull) null else "${it.value.value}",
            )
        }

        improveDietaryHabitsTrackerInputDataPairs.value?.getOrNull(2)?.second?.also {
            val isNull = it.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredVegetable = if (isNull) null else "${it.value.value}",
            )
        }

        improveDietaryHabitsTrackerInputDataPairs.value?.getOrNull(3)?.second?.also {
            val isNull = it.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredDairy = if (isNull) null else "${it.value.value}",
            )
        }

        improveDietaryHabitsTrackerInputDataPairs.value?.getOrNull(4)?.second?.also {
            val isNull = it.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredGrains = if (isNull) null else "${it.value.value}",
            )
        }

        improveDietaryHabitsTrackerInputDataPairs.value?.getOrNull(5)?.second?.also {
            val isNull = it.inputValueMutableLiveData.value.isNullOrBlank()
            request = request.copy(
                desiredCalories = if (isNull) null else "${it.value.value}",
            )
        }

        return request
    }

    private fun updateImproveDietaryHabitsTrackerInputDataPairs(
        goalOverviewModel: GoalOverviewModel
    ): List<Pair<TrackerInputData, TrackerInputData>?> {

        // Unlike fitness and cholesterol, measurements go to TrackerInputData without the override
        // step.
        val items = goalOverviewModel.trackerMeasurements
            .sortedWith(improveDietaryHabitsSortedBy())
            .mapIndexed { index, trackerMeasurement ->

                val currentValue = trackerStartPointByTrackerMeasurement(
                    trackerMeasurement = trackerMeasurement,
                    goalOverview = goalOverviewModel,
                )

                // Drops slots whose start point is blank, "null" or "0", keeping the position so
                // the request indexes still line up.
                if (
                    currentValue.isNullOrBlank() ||
                    currentValue == "null" ||
                    currentValue == "0"
                ) return@mapIndexed null

                val trackerOne = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = FinishCoachingProgramForms.GoalNames
                        .toGoalSystemName(goalOverviewModel.goalName) ?: "",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = currentValue,
                    isEditable = false
                )

                // Carries the earlier text over by index, so a change in sort order or tracker
                // count would move targets to other trackers.
                val desiredTarget = improveDietaryHabitsTrackerInputDataPairs
                    .value?.getOrNull(index)?.second?.inputValueMutableLiveData?.value.orEmpty()

                val trackerTwo = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = "Improve_Dietary_Habits",
                    trackerMeasurement = trackerMeasurement,
                    currentValue = desiredTarget
                )

                return@mapIndexed Pair(trackerOne, trackerTwo)
            }

        improveDietaryHabitsTrackerInputDataPairs.postValue(items)
        return items
    }


    /**
     * Starts from the actor goal id and goal name of the current overview; both are null when no
     * overview is set.
     */
    fun finishProgramRequestBody(): CloseGoalRequest {
        var closeGoalRequest = CloseGoalRequest(
            actorGoalId = goalOverviewModel.value?.actorGoalId,
            goalName = goalOverviewModel.value?.goalName,
        )

        // Codes 5 and 15 share one input list but go to different request fields here.
        closeGoalRequest = when(closeGoalRequest.goalName) {
            4    ->  manageStressRequestBody(closeGoalRequest)
            5    ->  decreaseWeightRequestBody(closeGoalRequest)
            15   ->  maintainWeightRequestBody(closeGoalRequest)
            6    ->  bloodPressureRequestBody(closeGoalRequest)
            8    ->  cholesterolRequestBody(closeGoalRequest)
            9    ->  improveDietaryHabitsRequestBody(closeGoalRequest)
            10   ->  improveFitnessLevelRequestBody(closeGoalRequest)
            14   ->  maintainTobaccoFreeRequestBody(closeGoalRequest)
            16   ->  quitTobaccoRequestBody(closeGoalRequest)
            else -> {
                // An unknown or null goal name is logged, and the base request is returned with no
                // targets.
                FinishCoachingProgramForms.GoalNames.logUnrecognisedGoalNameError(
                    closeGoalRequest.goalName, this::class.java.simpleName
                )
                closeGoalRequest
            }
        }
        return closeGoalRequest
    }

    /**
     * Must run, and its posts be delivered, before validity or the request body can see any
     * inputs. Calling it again rebuilds the inputs and keeps typed targets by position.
     */
    fun updateFinishProgramInputs(goalOverview: GoalOverviewModel) {
        when(
            goalOverview.goalName
        ) {
            4    ->  updateStressTrackerSliderData(goalOverview)
            5,15 ->  updateWeightTrackerInputDataPairs(goalOverview)
            6    ->  updateBloodPressureTrackerInputDataPairs(goalOverview)
            8    ->  updateCholesterolTrackerInputDataPairs(goalOverview)
            9    ->  updateImproveDietaryHabitsTrackerInputDataPairs(goalOverview)
            10   ->  updateImproveFitnessLevelTrackerInputDataPairs(goalOverview)
            14   ->  {} // Nothing to update here
            16   ->  updateQuitTobaccoTrackerInputs(goalOverview)
            else -> FinishCoachingProgramForms.GoalNames.logUnrecognisedGoalNameError(
                goalOverview.goalName, this::class.java.simpleName)
        }
    }


    /**
     * Shared by each update method that fills the read-only start-point inputs.
     */
    companion object {

        /**
         * Looks up the start point for a tracker by its measurement name. Systolic, Diastolic and
         * Weight read the first tracker detail and give null when the value is missing. The others
         * search for exactly one detail holding that end point; none, or more than one, makes
         * singleOrNull give null, which the template turns into the text "null". For example, two
         * details that both have an hdlEndPoint give "null". An unknown name gives null.
         */
        fun trackerStartPointByTrackerMeasurement(
            trackerMeasurement: TrackerMeasurement,
            goalOverview: GoalOverviewModel
        ): String? {
            // The names are matched exactly, including case and spaces, so "Total Cholesterol" and
            // "total cholesterol" are different cases.
            return when(trackerMeasurement.name) {
                "Systolic" ->
                    goalOverview.goalTrackerDetails.firstOrNull()
                        ?.startPoint?.bloodPressureEndPoint?.systolic?.toString()
                "Diastolic" ->
                    goalOverview.goalTrackerDetails.firstOrNull()
                        ?.startPoint?.bloodPressureEndPoint?.diastolic?.toString()

                "Cardio" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.cardioEndPoint != null }
                    ?.startPoint?.cardioEndPoint?.cardio.let { "$it" }
                "Strength Training" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.strengthEndPoint != null }
                    ?.startPoint?.strengthEndPoint?.strength.let { "$it" }
                "Stretching" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.stretchingEndPoint != null }
                    ?.startPoint?.stretchingEndPoint?.stretching.let { "$it" }

                "HDL" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.hdlEndPoint != null }
                    ?.startPoint?.hdlEndPoint?.hdl.let { "$it" }
                "LDL" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.ldlEndPoint != null }
                    ?.startPoint?.ldlEndPoint?.ldl.let { "$it" }
                "Total Cholesterol" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.totalCholesterolEndPoint != null }
                    ?.startPoint?.totalCholesterolEndPoint?.totalCholesterol.let { "$it" }
                "Triglycerides" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.triglyceridesEndPoint != null }
                    ?.startPoint?.triglyceridesEndPoint?.triglycerides.let { "$it" }

                "Weight" ->
                    goalOverview.goalTrackerDetails.firstOrNull()
                        ?.startPoint?.weightEndPoint?.weight?.toString()

                "Calories Consumed" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.caloriesEndPoint != null }
                    ?.startPoint?.caloriesEndPoint?.servings.let { "$it" }
                "FruitCups" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.fruitEndPoint != null }
                    ?.startPoint?.fruitEndPoint?.servings.let { "$it" }
                "Whole Grain Oz" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.grainsEndPoint != null }
                    ?.startPoint?.grainsEndPoint?.servings.let { "$it" }
                "DairyCups" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.dairyEndPoint != null }
                    ?.startPoint?.dairyEndPoint?.servings.let { "$it" }
                "ProteinOz" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.meatsAndBeansEndPoint != null }
                    ?.startPoint?.meatsAndBeansEndPoint?.servings.let { "$it" }
                "VegetableCups" -> goalOverview.goalTrackerDetails
                    .singleOrNull { it.startPoint.vegetableEndPoint != null }
                    ?.startPoint?.vegetableEndPoint?.servings.let { "$it" }
                else -> null
            }
        }
    }
}
