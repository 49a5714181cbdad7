/*
 * Builds the JSON body that creates a coaching goal from the state held in a
 * StartCoachingProgramViewModel. getRequestBody picks the goal kind by the view model's
 * goalSystemName. It pairs a CreateGoalRequestField with a list of SaveTrackerRequest records for
 * the entered tracker values. The field holds action steps, goal type, dates, title, the
 * recommendation flag, and current and goal tracker inputs. Almost every piece is a getter that
 * reads live view-model data when getRequestBody runs, but the clock and the goal date are fixed
 * when the helper is built, so the time frame must be chosen before construction.
 */
package com.drasatia.alwayson.coaching.program

import com.drasatia.alwayson.coaching.program.data.CreateGoalRequest
import com.drasatia.alwayson.coaching.program.data.CreateGoalRequestField
import com.drasatia.alwayson.coaching.program.data.SaveTrackerRequest
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.DecreaseWeightTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.ImproveBloodPressureTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.ImproveCholesterolTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.ImproveDietaryHabitsTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.ImproveFitnessLevelTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.MaintainTobaccoFreeStatusTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.MaintainWeightTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.ManageStressTrackerInputs
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.QuitSmokingTobaccoUseTrackerInputs
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import org.json.JSONObject

/**
 * Keeps no goal state of its own beyond two timestamps and derives everything else from viewModel
 * on each read, so one instance can produce repeated bodies that follow later edits to inputs,
 * cards and title.
 */
class StartCoachingProgramViewModelHelper(private val viewModel: StartCoachingProgramViewModel) {

    /**
     * Captured once at construction; the goal date and every tracker timestamp derive from it, so
     * all records in one body share the same time.
     */
    private var dateTimeNow: ZonedDateTime = ZonedDateTime.now()
    /**
     * Must stay declared after dateTimeNow, because property initializers run in order and
     * calculateGoalDateTime reads it; declared earlier, it would read the field before it is set
     * and fail. Computed once, so a time frame changed after construction does not move the goal
     * date. Null when the selected text names no known day count.
     */
    private var goalDateTime: ZonedDateTime? = calculateGoalDateTime()

    /**
     * Each accepted goalSystemName selects both the field set and the tracker-list source. Four
     * kinds share the input-pair list, while stress, tobacco quit, tobacco-free and weight
     * maintenance each use their own source. For example, "Manage_Stress" pairs MANGE_STRESS with
     * one SaveTrackerRequest per slider entry.
     */
    fun getRequestBody(): JSONObject {
        val createGoalRequest = when (viewModel.goalSystemName) {
            "Improve_Dietary_Habits"
                -> CreateGoalRequest(createGoalRequestFields.IMPROVE_DIETARY_HABITS, saveTrackerList.fromInputDataPairs)
            "Decrease_Weight"
                -> CreateGoalRequest(createGoalRequestFields.DECREASE_WEIGHT, saveTrackerList.fromInputDataPairs)
            "Quit_Smoking_Tobacco_Use"
                -> CreateGoalRequest(createGoalRequestFields.QUIT_SMOKING_TOBACCO_USE, saveTrackerList.fromFrequencyOfUseTrackerInput)
            "Manage_Stress"
                -> CreateGoalRequest(createGoalRequestFields.MANGE_STRESS, saveTrackerList.fromTrackerSliderData)
            "Improve_Cholesterol"
                -> CreateGoalRequest(createGoalRequestFields.IMPROVE_CHOLESTEROL, saveTrackerList.fromInputDataPairs)
            "Maintain_Tobacco_Free_Status"
                -> CreateGoalRequest(createGoalRequestFields.MAINTAIN_TOBACCO_FREE_STATUS, saveTrackerList.fromMaintainTobaccoFreeStatusTrackerInput)
            "Improve_Blood_Pressure"
                -> CreateGoalRequest(createGoalRequestFields.IMPROVE_BLOOD_PRESSURE, saveTrackerList.fromInputDataPairs)
            "Improve_Fitness_Level"
                -> CreateGoalRequest(createGoalRequestFields.IMPROVE_FITNESS_LEVEL, saveTrackerList.fromInputDataPairs)
            "Maintain_Weight"
                -> CreateGoalRequest(createGoalRequestFields.MAINTAIN_WEIGHT, saveTrackerList.fromMaintainWeightTrackerInput)
            else -> {
                val emptyGoalRequest = CreateGoalRequest<Any>()
                // An unrecognised name is logged and yields an empty request instead of an
                // exception, so callers still get a JSONObject. goalTypeName is not read on this
                // path, so the error is logged once.
                StartCoachingProgramForms.GoalSystemNames.logUnrecognisedGoalSystemNameError(viewModel.goalSystemName, javaClass.simpleName)
                emptyGoalRequest
            }
        }
        return createGoalRequest.jsonObject
    }

    /**
     * Every property is a getter, so each read builds a fresh CreateGoalRequestField from current
     * view-model data. The nine entries differ only in which GOAL and CURRENT inputs they pass.
     * They can use members declared further down because they run only when getRequestBody reads
     * them, after construction has finished.
     */
    private val createGoalRequestFields = object {
        // The goal inputs come before the title and the current inputs after it; keep this
        // argument order when adding a kind.
        val MANGE_STRESS: CreateGoalRequestField<ManageStressTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.MANAGE_STRESS,
                goalTitle, goalDataTrackerInputs.CURRENT.MANAGE_STRESS, targetDate, isRecommended = goalIsRecommended)
        val DECREASE_WEIGHT: CreateGoalRequestField<DecreaseWeightTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.DECREASE_WEIGHT,
                goalTitle, goalDataTrackerInputs.CURRENT.DECREASE_WEIGHT, targetDate, isRecommended = goalIsRecommended)
        val MAINTAIN_WEIGHT: CreateGoalRequestField<MaintainWeightTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.MAINTAIN_WEIGHT,
                goalTitle, goalDataTrackerInputs.CURRENT.MAINTAIN_WEIGHT, targetDate, isRecommended = goalIsRecommended)
        val QUIT_SMOKING_TOBACCO_USE: CreateGoalRequestField<QuitSmokingTobaccoUseTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.QUIT_SMOKING_TOBACCO_USE,
                goalTitle, goalDataTrackerInputs.CURRENT.QUIT_SMOKING_TOBACCO_USE, targetDate, isRecommended = goalIsRecommended)
        val MAINTAIN_TOBACCO_FREE_STATUS: CreateGoalRequestField<MaintainTobaccoFreeStatusTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.MAINTAIN_TOBACCO_FREE_STATUS,
                goalTitle, goalDataTrackerInputs.CURRENT.MAINTAIN_TOBACCO_FREE_STATUS, targetDate, isRecommended = goalIsRecommended)
        val IMPROVE_CHOLESTEROL: CreateGoalRequestField<ImproveCholesterolTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.IMPROVE_CHOLESTEROL,
                goalTitle, goalDataTrackerInputs.CURRENT.IMPROVE_CHOLESTEROL, targetDate, isRecommended = goalIsRecommended)
        val IMPROVE_BLOOD_PRESSURE: CreateGoalRequestField<ImproveBloodPressureTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.IMPROVE_BLOOD_PRESSURE,
                goalTitle, goalDataTrackerInputs.CURRENT.IMPROVE_BLOOD_PRESSURE, targetDate, isRecommended = goalIsRecommended)
        val IMPROVE_FITNESS_LEVEL: CreateGoalRequestField<ImproveFitnessLevelTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.IMPROVE_FITNESS_LEVEL,
                goalTitle, goalDataTrackerInputs.CURRENT.IMPROVE_FITNESS_LEVEL, targetDate, isRecommended = goalIsRecommended)
        val IMPROVE_DIETARY_HABITS: CreateGoalRequestField<ImproveDietaryHabitsTrackerInputs>
            get() = CreateGoalRequestField(actionSteps, goalTypeName, goalDateAsString, goalDataTrackerInputs.GOAL.IMPROVE_DIETARY_HABITS,
                goalTitle, goalDataTrackerInputs.CURRENT.IMPROVE_DIETARY_HABITS, targetDate, isRecommended = goalIsRecommended)
    }

    /**
     * Reads the same view-model sources twice: CURRENT takes the first element of each input pair
     * and GOAL takes the second. getOrNull returns null instead of throwing when the list is unset
     * or shorter than the index.
     */
    private val goalDataTrackerInputs = object {
        val CURRENT = object {
            val DECREASE_WEIGHT
                get() =
                    DecreaseWeightTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.first
                    )
            val IMPROVE_BLOOD_PRESSURE
                get() =
                    ImproveBloodPressureTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.first
                    )
            // Indices are passed in the order 0, 2, 1, 3, matching the GOAL counterpart;
            // reordering the input-pair list requires updating both.
            val IMPROVE_CHOLESTEROL
                get() =
                    ImproveCholesterolTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(2)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(3)?.first
                    )
            val IMPROVE_FITNESS_LEVEL
                get() =
                    ImproveFitnessLevelTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(2)?.first
                    )
            // Reads only the first slider entry; any further slider entries reach the request only
            // through fromTrackerSliderData.
            val MANAGE_STRESS
                get() =
                    ManageStressTrackerInputs.fromTrackerSliderData(
                        viewModel.trackerSliderData.value?.getOrNull(0)
                    )
            // Wraps the single weight-maintenance input, which the GOAL entry reads identically.
            val MAINTAIN_WEIGHT
                get() =
                    MaintainWeightTrackerInputs.fromTrackerInputData(
                        viewModel.trackerMaintainWeightInputData.value
                    )
            val QUIT_SMOKING_TOBACCO_USE
                get() =
                    QuitSmokingTobaccoUseTrackerInputs.fromTrackerInputData(
                        viewModel.trackerFrequencyOfUseSelectedOption.value
                    )
            val IMPROVE_DIETARY_HABITS
                get() =
                    ImproveDietaryHabitsTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(2)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(3)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(4)?.first,
                        viewModel.trackerInputDataPairs.value?.getOrNull(5)?.first
                    )
            // Reads the tobacco-free input data here, while the GOAL counterpart ignores it.
            val MAINTAIN_TOBACCO_FREE_STATUS
                get() =
                    MaintainTobaccoFreeStatusTrackerInputs.fromTrackerInputData(
                        viewModel.trackerMaintainTobaccoFreeStatusInputData.value
                    )
        }
        // Stress and tobacco quit use GoalDefault factory variants instead of a second pair value.
        // Weight maintenance reads the same data as CURRENT, and tobacco-free status is built from
        // null.
        val GOAL = object {
            val MANAGE_STRESS
                get() =
                    ManageStressTrackerInputs.fromTrackerSliderDataGoalDefault(
                        viewModel.trackerSliderData.value?.getOrNull(0)
                    )
            val DECREASE_WEIGHT
                get() =
                    DecreaseWeightTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.second
                    )
            val IMPROVE_BLOOD_PRESSURE
                get() =
                    ImproveBloodPressureTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.second
                    )
            val IMPROVE_FITNESS_LEVEL
                get() =
                    ImproveFitnessLevelTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(2)?.second
                    )
            // Reads the same selected option as the CURRENT entry; only the factory differs.
            val QUIT_SMOKING_TOBACCO_USE
                get() =
                    QuitSmokingTobaccoUseTrackerInputs.fromTrackerInputDataGoalDefault(
                        viewModel.trackerFrequencyOfUseSelectedOption.value
                    )
            val IMPROVE_CHOLESTEROL
                get() =
                    ImproveCholesterolTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(2)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(3)?.second
                    )
            val IMPROVE_DIETARY_HABITS
                get() =
                    ImproveDietaryHabitsTrackerInputs.fromTrackerInputData(
                        viewModel.trackerInputDataPairs.value?.getOrNull(0)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(1)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(2)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(3)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(4)?.second,
                        viewModel.trackerInputDataPairs.value?.getOrNull(5)?.second
                    )
            val MAINTAIN_WEIGHT
                get() =
                    MaintainWeightTrackerInputs.fromTrackerInputData(
                        viewModel.trackerMaintainWeightInputData.value
                    )
            // Passes null rather than reading trackerMaintainTobaccoFreeStatusInputData, unlike
            // the CURRENT entry.
            val MAINTAIN_TOBACCO_FREE_STATUS
                get() =
                    MaintainTobaccoFreeStatusTrackerInputs.fromTrackerInputData(null)
        }
    }

    /**
     * Each list is null when its view-model source is null, except the tobacco-free list, which is
     * always empty. Every record is stamped with userId and with dateTimeNow in the same format as
     * goalDateAsString.
     */
    private val saveTrackerList = object {
        // Pairs whose current value is null or blank are dropped, so three pairs with only the
        // first filled in yield one record. Only the current side of each pair is saved.
        val fromInputDataPairs: List<SaveTrackerRequest>?
            get() = viewModel.trackerInputDataPairs.value?.filter {
                (it.first.inputValueMutableLiveData.value ?: "").isNotBlank()
            }?.map {
                // The pattern is rebuilt for each record but always formats the same dateTimeNow,
                // so every record carries one time.
                SaveTrackerRequest.fromTrackerInputData(it.first, userId,
                    dateTimeNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")))
            }
        // Unlike the input pairs, every slider entry is saved, with no blank filter.
        val fromTrackerSliderData: List<SaveTrackerRequest>?
            get() = viewModel.trackerSliderData.value?.map {
                SaveTrackerRequest.fromTrackerSliderData(it, userId,
                    dateTimeNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")))
            }
        // Yields at most one record; no weight-maintenance data gives null.
        val fromMaintainWeightTrackerInput: List<SaveTrackerRequest>?
            get() = viewModel.trackerMaintainWeightInputData.value?.let { maintainWeightTrackerInputData ->
                listOf(SaveTrackerRequest.fromTrackerInputData(maintainWeightTrackerInputData, userId,
                    dateTimeNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))))
            }
        val fromMaintainTobaccoFreeStatusTrackerInput: List<SaveTrackerRequest>?
            get() = listOf()
        // Saves the selected frequency option as one record; no selection gives null, not an empty
        // list.
        val fromFrequencyOfUseTrackerInput: List<SaveTrackerRequest>?
            get() = viewModel.trackerFrequencyOfUseSelectedOption.value?.let { frequencyOfUseSelectedOption ->
                listOf(SaveTrackerRequest.fromTrackerInputData(frequencyOfUseSelectedOption, userId,
                    dateTimeNow.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))))
            }
    }

    /**
     * Symbols from required actions come first, then symbols from selected optional cards in their
     * stored order. Cards without a symbol are skipped and duplicates are kept, so the result can
     * be empty but never null.
     */
    private val actionSteps: List<String>
        get(){
            val stringList = mutableListOf<String>()
            // A null list adds nothing; each entry's value holds the card whose symbol is taken.
            viewModel.goalActionPlanRequiredActions.value?.let { mandatoryActionCardDataList->
                mandatoryActionCardDataList.forEach { mandatoryActionCardData->
                    mandatoryActionCardData.value.symbol?.let {
                        stringList.add(it)
                    }
                }
            }
            // Each selection is a pair whose first element carries the card, and only that element
            // is read.
            viewModel.selectedOptionalCards.value?.let { mandatoryActionCardDataList->
                mandatoryActionCardDataList.map { mandatoryActionCardData-> mandatoryActionCardData.first }.forEach { mandatoryActionCardData->
                    mandatoryActionCardData.value.symbol?.let {
                        stringList.add(it)
                    }
                }
            }
            return stringList
        }

    /**
     * Full timestamp of the goal date; null whenever calculateGoalDateTime found no match.
     */
    private val goalDateAsString: String?
        get() = goalDateTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))

    /**
     * The same goal date cut to year, month and day; null in the same cases.
     */
    private val targetDate: String?
        get() = goalDateTime?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

    /**
     * A missing action plan gives an empty title and a non-recommended goal rather than null.
     */
    private val goalTitle: String
        get() = viewModel.goalActionPlanLiveData.value?.title ?: ""

    private val goalIsRecommended: Boolean
        get() = viewModel.goalActionPlanLiveData.value?.isRecommended ?: false

    // Uses the first day-count option found in the selected time frame text,
    // or the last option when no time frame is selected.
    private fun calculateGoalDateTime(): ZonedDateTime? {
        val selectedTimeFrame = viewModel.selectedTimeFrame.value
        val goalDateTime =
            if (viewModel.isTimeFrameSelected.value != true || selectedTimeFrame.isNullOrBlank()) {
                // With no selection or blank text, the last listed option is added; last() throws
                // if the option list is empty.
                dateTimeNow.plusDays(CreateGoalRequestField.timeframeNumberOfDaysOptions.last())
            } else {
                // Matching is substring containment in list order, so the first option whose
                // digits appear anywhere in the text wins. With options 30 then 90 and the text
                // "90 days", 30 is absent and 90 matches, giving now plus 90 days.
                val timeframeNumberOfDays =
                    CreateGoalRequestField.timeframeNumberOfDaysOptions.find { numberOfDays ->
                        selectedTimeFrame.contains(numberOfDays.toString())
                    }
                // When a non-blank selection matches no option, the goal date stays null, which
                // makes both date strings in the request null.
                timeframeNumberOfDays?.let {
                    dateTimeNow.plusDays(timeframeNumberOfDays)
                }
            }
        return goalDateTime
    }

    /**
     * Read from the shared logged-in user on every access, so records carry whoever is logged in
     * when getRequestBody runs.
     */
    private val userId: String
        get() = AlwaysOnConstants.loggedInUser.user_Id

    /**
     * Must list the same nine names as getRequestBody; a name handled there but missing here sends
     * a null goal type and logs an error.
     */
    private val goalTypeName
        get()= when (viewModel.goalSystemName) {
            "Manage_Stress"->
                "stress_management_goal"
            "Maintain_Weight"->
                "weight_maintenance_goal"
            "Decrease_Weight"->
                "weight_decrease_goal"
            "Quit_Smoking_Tobacco_Use"->
                "tobacco_quit_goal"
            "Maintain_Tobacco_Free_Status"->
                "tobacco_maintenance_goal"
            "Improve_Cholesterol"->
                "cholesterol_goal"
            "Improve_Blood_Pressure"->
                "blood_pressure_goal"
            "Improve_Fitness_Level"->
                "fitness_improvement_goal"
            "Improve_Dietary_Habits"->
                "diet_goal"
            else -> {
                // Returning null makes this property a nullable String, so the goal type passed to
                // each CreateGoalRequestField may be null.
                StartCoachingProgramForms.GoalSystemNames.logUnrecognisedGoalSystemNameError(viewModel.goalSystemName, javaClass.simpleName)
                null
            }
        }
}
