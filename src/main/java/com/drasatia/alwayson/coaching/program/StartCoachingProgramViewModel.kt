/*
 * Holds the state of a form for starting a coaching program: it fetches a goal action plan, keeps
 * the plan whose goal name matches goalSystemName, and turns its tracker measurements into the
 * input, slider or option state that goal needs. setupServiceController must run before
 * fetchGoalActionPlan, because the controller it creates is what the fetch uses. The fetch
 * callback posts the plan and the measurements sorted by display order. When
 * onTrackerMeasurementListUpdated is called, it sends the measurements to one builder chosen by
 * goal name, and that builder fills one group of tracker LiveData. Optional action cards are split
 * into visible and hidden lists, and selections are tracked as card and index pairs.
 * updateFormValidation combines the time frame with the validity of every tracker group. Nearly
 * every write uses postValue, so a read of .value straight after a write can still return the
 * older value.
 */
package com.drasatia.alwayson.coaching.program

import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.coaching.program.data.GoalActionPlanResponse
import com.drasatia.alwayson.coaching.program.data.GoalActionPlansResponse
import com.drasatia.alwayson.coaching.program.data.TrackerInputData
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.composeviews.coaching.programs.StartCoachingProgramForms
import com.drasatia.alwayson.engagement_stream.models.TrackerMeasurement
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility

import org.json.JSONObject

import kotlin.math.roundToInt

/**
 * goalSystemName picks both the form builder and the plan kept from the response. goalTrackerGuid
 * is passed along with it on each fetch.
 */
class StartCoachingProgramViewModel(
    private val application: Application,
    val goalSystemName: String,
    val goalTrackerGuid: String
):
    ViewModel() {
    val extractionUtility: ExtractionUtility by lazy { ExtractionUtility() }
    /**
     * Lazily built with this view model, so the helper can read the state held here when it builds
     * the request body.
     */
    private val viewModelHelper: StartCoachingProgramViewModelHelper by lazy { StartCoachingProgramViewModelHelper(this) }

    /**
     * Assigned only in setupServiceController; calling fetchGoalActionPlan first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fetchGoalActionPlanServiceController: ServiceController

    /**
     * Stays null until a successful fetch finds a matching plan, and is set back to null when the
     * response status is not 200.
     */
    val goalActionPlanLiveData: MutableLiveData<GoalActionPlanResponse?> = MutableLiveData(null)
    val goalTrackerMeasurementsLiveData: MutableLiveData<List<TrackerMeasurement>> = MutableLiveData(listOf())

    val goalActionPlanFormValidLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * A getter, so the helper builds a new body from the current state on every read instead of
     * caching one.
     */
    val startCoachingProgramRequestBody: JSONObject get() = viewModelHelper.getRequestBody()

    /**
     * Each measurement gives one pair, and the second item is built with the first passed as
     * currentTrackerInputData.
     */
    val trackerInputDataPairs: MutableLiveData<List<Pair<TrackerInputData, TrackerInputData>>> = MutableLiveData(listOf())
    val trackerSliderData: MutableLiveData<List<TrackerSliderData>> = MutableLiveData(listOf())
    val trackerFrequencyOfUseData: MutableLiveData<List<TrackerInputData>> = MutableLiveData(listOf())
    /**
     * -1 means no option is selected. Frequency validation compares each option's position against
     * this value.
     */
    private val trackerFrequencyOfUseSelectedOptionIndexMutable: MutableLiveData<Int> = MutableLiveData(-1)
    val trackerFrequencyOfUseSelectedOptionIndex: LiveData<Int> = trackerFrequencyOfUseSelectedOptionIndexMutable
    private val trackerFrequencyOfUseSelectedOptionMutable: MutableLiveData<TrackerInputData?> = MutableLiveData(null)
    val trackerFrequencyOfUseSelectedOption: LiveData<TrackerInputData?> = trackerFrequencyOfUseSelectedOptionMutable
    private val trackerMaintainTobaccoFreeStatusInputDataMutable: MutableLiveData<TrackerInputData?> = MutableLiveData(null)
    val trackerMaintainTobaccoFreeStatusInputData: LiveData<TrackerInputData?> = trackerMaintainTobaccoFreeStatusInputDataMutable
    private val trackerMaintainWeightInputDataMutable: MutableLiveData<TrackerInputData?> = MutableLiveData(null)
    val trackerMaintainWeightInputData: LiveData<TrackerInputData?> = trackerMaintainWeightInputDataMutable

    /**
     * goalActionPlanLiveData is still null when this is created, so the initial value is always
     * "". Later values come only from setGoalActionPlanTrackerType.
     */
    private val goalActionPlanTrackerTypeMutable: MutableLiveData<String> = MutableLiveData(goalActionPlanLiveData.value?.trackerType ?: "")
    val goalActionPlanTrackerType: LiveData<String> = goalActionPlanTrackerTypeMutable
    /**
     * Starts as "" for the same reason; setGoalActionPlanCoachTip supplies real values.
     */
    private val goalActionPlanCoachTipMutable: MutableLiveData<String> = MutableLiveData(goalActionPlanLiveData.value?.recommendation ?: "")
    val goalActionPlanCoachTip: LiveData<String> = goalActionPlanCoachTipMutable
    private val selectedTimeFrameMutable: MutableLiveData<String> = MutableLiveData("")
    val selectedTimeFrame: LiveData<String> = selectedTimeFrameMutable
    private val isTimeFrameSelectedMutable: MutableLiveData<Boolean> = MutableLiveData(false)
    val isTimeFrameSelected: LiveData<Boolean> = isTimeFrameSelectedMutable
    private val isCoachTipExpandedMutable: MutableLiveData<Boolean> = MutableLiveData(false)
    val isCoachTipExpanded: LiveData<Boolean> = isCoachTipExpandedMutable
    private val goalActionPlanOptionalActionsMutable: MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    val goalActionPlanOptionalActions: LiveData<List<GoalActionPlanActionCardData>> = goalActionPlanOptionalActionsMutable
    private val goalActionPlanOptionalActionsVisibleMutable: MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    val goalActionPlanOptionalActionsVisible: LiveData<List<GoalActionPlanActionCardData>> = goalActionPlanOptionalActionsVisibleMutable
    private val goalActionPlanOptionalActionsHiddenMutable: MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    val goalActionPlanOptionalActionsHidden: LiveData<List<GoalActionPlanActionCardData>> = goalActionPlanOptionalActionsHiddenMutable
    private val goalActionPlanRequiredActionsMutable: MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    val goalActionPlanRequiredActions: LiveData<List<GoalActionPlanActionCardData>> = goalActionPlanRequiredActionsMutable
    /**
     * The Int is matched against positions in the visible optional list by
     * disableUnselectedOptionalCards, so it should be the card's index there.
     */
    private val selectedOptionalCardsMutable: MutableLiveData<List<Pair<GoalActionPlanActionCardData, Int>>> = MutableLiveData(listOf())
    val selectedOptionalCards: LiveData<List<Pair<GoalActionPlanActionCardData, Int>>> = selectedOptionalCardsMutable

    val apiCallInProgress: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Set to true only by the fetch callback on a non-200 status.
     */
    val apiError: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Does nothing while the option list is null. An index outside 0..lastIndex, or an empty list,
     * posts -1; for example, with three options, index 3 posts -1 and index 2 posts 2.
     */
    fun updateTrackerFrequencyOfUseSelectedOptionIndex(newSelectedOptionIndex: Int) {
        if(trackerFrequencyOfUseData.value != null){
            if(trackerFrequencyOfUseData.value!!.isNotEmpty() && newSelectedOptionIndex >= 0 && newSelectedOptionIndex <= trackerFrequencyOfUseData.value!!.lastIndex){
                trackerFrequencyOfUseSelectedOptionIndexMutable.postValue(newSelectedOptionIndex)
            }
            else {
                trackerFrequencyOfUseSelectedOptionIndexMutable.postValue(-1)
            }
        }
    }

    fun updateTrackerFrequencyOfUseSelectedOption(trackerInputData: TrackerInputData?) {
        trackerFrequencyOfUseSelectedOptionMutable.postValue(trackerInputData)
    }

    /**
     * Snaps the new value to the slider's closest allowed value, or to the start of its range when
     * closestValue returns null. An index outside the list is ignored, so a stale callback cannot
     * post to the wrong slider.
     */
    private fun updateSliderData(sliderDataIndex: Int, newValue: Float) {
        if(trackerSliderData.value != null && trackerSliderData.value!!.isNotEmpty() && sliderDataIndex >= 0 && sliderDataIndex <=  trackerSliderData.value!!.lastIndex){
            val sliderData = trackerSliderData.value!![sliderDataIndex].sliderData
            sliderData.value.postValue(
                sliderData.closestValue(newValue)
                    ?: sliderData.valueRange.start.toFloat()
            )
        }
    }

    fun setGoalActionPlanTrackerType(newValue: String){
        goalActionPlanTrackerTypeMutable.postValue(newValue)
    }

    fun setGoalActionPlanCoachTip(newValue: String){
        goalActionPlanCoachTipMutable.postValue(newValue)
    }

    fun setSelectedTimeFrame(newValue: String){
        selectedTimeFrameMutable.postValue(newValue)
    }

    fun setTimeFrameSelected(newValue: Boolean){
        isTimeFrameSelectedMutable.postValue(newValue)
    }

    fun setCoachTipExpanded(newValue: Boolean){
        isCoachTipExpandedMutable.postValue(newValue)
    }

    fun setGoalActionPlanOptionalActions(newValue: List<GoalActionPlanActionCardData>){
        goalActionPlanOptionalActionsMutable.postValue(newValue)
    }

    fun setGoalActionPlanOptionalActionsVisible(newValue: List<GoalActionPlanActionCardData>){
        goalActionPlanOptionalActionsVisibleMutable.postValue(newValue)
    }

    fun setGoalActionPlanOptionalActionsHidden(newValue: List<GoalActionPlanActionCardData>){
        goalActionPlanOptionalActionsHiddenMutable.postValue(newValue)
    }

    fun setGoalActionPlanRequiredActions(newValue: List<GoalActionPlanActionCardData>){
        goalActionPlanRequiredActionsMutable.postValue(newValue)
    }

    private fun setSelectedOptionalCards(newValue: List<Pair<GoalActionPlanActionCardData, Int>>){
        selectedOptionalCardsMutable.postValue(newValue)
    }

    /**
     * Returns only the stored indexes, so selection checks compare positions and never card
     * objects.
     */
    private fun getSelectedOptionalCardsIndexes(): List<Int>{
        return selectedOptionalCards.value.orEmpty().map { it.second }
    }

    /**
     * Selecting an index that is already stored, or unselecting one that is not, returns without
     * posting. Otherwise a new list is posted. Unselecting removes by index; for example,
     * [(a,0),(b,2)] with index 2 unselected becomes [(a,0)]. Because the list is read from .value,
     * a second call before the posted value is applied works from the older list.
     */
    fun onCardSelectedChanged(cardData: GoalActionPlanActionCardData, cardIndex: Int, isSelectedNewValue: Boolean){
        val selectedOptionalCardsIndexes = getSelectedOptionalCardsIndexes()
        if(isSelectedNewValue){ // was unselected before, now needs to be selected
            // Check it isn't already selected, if it is then no need to do anything
            if(selectedOptionalCardsIndexes.contains(cardIndex)) return

            // Make a copy of all the current selected cards, add to it and then post value
            var selectedCards: MutableList<Pair<GoalActionPlanActionCardData, Int>> = mutableListOf()
            // A new list is built from the current one so LiveData receives a fresh object and the
            // posted list is never changed in place.
            selectedCards.addAll(selectedOptionalCards.value.orEmpty())
            selectedCards.add(Pair(cardData, cardIndex))
            setSelectedOptionalCards(selectedCards)
        }
        else { // was selected before, now needs to be unselected
            // Check it isn't already unselected, if it is then no need to do anything
            if(!selectedOptionalCardsIndexes.contains(cardIndex)) return

            setSelectedOptionalCards(selectedOptionalCards.value.orEmpty().filter { it.second != cardIndex })
        }
    }

    /**
     * Hidden cards are always disabled. A visible card stays enabled only when its position
     * appears among the selected indexes.
     */
    fun disableUnselectedOptionalCards(){
        val selectedOptionalCardsIndexes = getSelectedOptionalCardsIndexes()

        // Disable all cards that are hidden
        goalActionPlanOptionalActionsHidden.value.orEmpty().forEach { it.setIsEnabled(false) }

        // Enable the visible cards that are selected, disable the visible cards that aren't
        goalActionPlanOptionalActionsVisible.value.orEmpty().forEachIndexed { index, card ->
            card.setIsEnabled(selectedOptionalCardsIndexes.contains(index))
        }
    }

    /**
     * Makes every card enabled again, hidden and visible alike, whatever the current selection.
     */
    fun enableAllOptionalCards(){
        // Enable all cards, hidden and visible
        listOf(goalActionPlanOptionalActionsHidden.value.orEmpty(), goalActionPlanOptionalActionsVisible.value.orEmpty()).forEach { value ->
            value.forEach { it.setIsEnabled(true) }
        }
    }

    /**
     * Moves the first five hidden cards (indexes 0 to 4) to the end of the visible list and keeps
     * the rest hidden. For example, seven hidden cards leave two hidden, and three hidden cards
     * leave none. It returns early when nothing is hidden.
     */
    fun viewMoreOptionalGoalActions() {
        var hiddenList = goalActionPlanOptionalActionsHidden.value.orEmpty()
        var visibleList = goalActionPlanOptionalActionsVisible.value.orEmpty()

        if(hiddenList.isEmpty()) return

        var newVisibleList: MutableList<GoalActionPlanActionCardData> = mutableListOf()
        newVisibleList.addAll(visibleList)

        var newOptionalActionsToAddToVisibleList: MutableList<GoalActionPlanActionCardData> = mutableListOf()
        var newOptionalActionsToAddToHiddenList: MutableList<GoalActionPlanActionCardData> = mutableListOf()

        hiddenList.forEachIndexed { index, cardData ->
            if(index <= 4){
                newOptionalActionsToAddToVisibleList.add(cardData)
            }
            else {
                newOptionalActionsToAddToHiddenList.add(cardData)
            }
        }

        newVisibleList.addAll(newOptionalActionsToAddToVisibleList)
        setGoalActionPlanOptionalActionsVisible(newVisibleList)
        setGoalActionPlanOptionalActionsHidden(newOptionalActionsToAddToHiddenList)
    }

    /**
     * The request is started before apiCallInProgress is set to true. The callback in
     * setupServiceController sets it back to false.
     */
    fun fetchGoalActionPlan() {
        fetchGoalActionPlanServiceController.fetchGoalActionPlan(goalSystemName, goalTrackerGuid)
        apiCallInProgress.postValue(true)
    }

    /**
     * The callback clears the in-progress flag first, so the flag is reset on every outcome,
     * failure included.
     */
    fun setupServiceController(applicationContext: Context) {
        fetchGoalActionPlanServiceController = ServiceController(
            applicationContext,
            null,
            { statusCode: Int, result: String ->

                apiCallInProgress.postValue(false)
                // Any status other than 200 counts as an error. Both the plan and the measurements
                // are cleared, and the rest of the callback is skipped.
                if(statusCode != 200){
                    apiError.postValue(true)
                    goalActionPlanLiveData.postValue(null)
                    goalTrackerMeasurementsLiveData.postValue(null)
                    return@ServiceController
                }

                // If extraction returns null, the plan becomes null and the measurement list
                // becomes empty.
                val extractedGoalActionPlansResponse: GoalActionPlansResponse? = extractionUtility.extractGoalActionPlans(result)
                // Keeps the first plan whose goalSystemName equals this view model's; if none
                // matches, null is posted even though the call succeeded.
                val fetchedGoalActionPlan = extractedGoalActionPlansResponse?.goalActionPlans?.firstNotNullOfOrNull { goalActionPlan -> if(goalActionPlan.goalSystemName == goalSystemName) goalActionPlan else null }
                goalActionPlanLiveData.postValue(fetchedGoalActionPlan)

                // Sort the fetched tracker measurements by their display order
                val goalTrackerMeasurements = (extractedGoalActionPlansResponse?.trackerMeasurements ?: listOf()).sortedBy { it.displayOrder }

                // Sorted in ascending displayOrder, so builders and forms receive the measurements
                // in display order.
                goalTrackerMeasurementsLiveData.postValue(goalTrackerMeasurements)
            })
    }

    /**
     * Dispatch is on the exact goal name string. Each name fills only its own group of LiveData,
     * and any other name is logged and changes no state.
     */
    fun onTrackerMeasurementListUpdated(trackerMeasurements: List<TrackerMeasurement>) {
        when(goalSystemName){
            "Improve_Dietary_Habits",
            "Decrease_Weight",
            "Improve_Cholesterol",
            "Improve_Blood_Pressure" -> updateTrackerInputDataPairs(trackerMeasurements)
            "Maintain_Weight" -> updateMaintainWeightInputData(trackerMeasurements)
            "Maintain_Tobacco_Free_Status" -> updateMaintainTobaccoFreeStatusInputData(trackerMeasurements)
            "Quit_Smoking_Tobacco_Use" -> updateTrackerFrequencyOfUseData(trackerMeasurements)
            "Manage_Stress" -> updateTrackerSliderData(trackerMeasurements)
            "Improve_Fitness_Level" -> updateImproveFitnessLevelTrackerInputDataPairs(trackerMeasurements)
            else -> StartCoachingProgramForms.GoalSystemNames.logUnrecognisedGoalSystemNameError(goalSystemName, javaClass.simpleName)
        }
    }

    /**
     * Each slider's callback captures its list index, so its changes go back through
     * updateSliderData to that same position.
     */
    private fun updateTrackerSliderData(trackerMeasurements: List<TrackerMeasurement>) {
        val newTrackerSliderDataList = mutableListOf<TrackerSliderData>()
        trackerMeasurements.forEachIndexed { index, trackerMeasurement ->
            newTrackerSliderDataList.add(TrackerSliderData.fromTrackerMeasurement(trackerGoalSystemName = goalSystemName, trackerMeasurement = trackerMeasurement, onValueChange = { newValue, _ -> updateSliderData(index, newValue) }))
        }

        trackerSliderData.postValue(newTrackerSliderDataList)
    }

    /**
     * Overrides are applied with the application context before the input data is built, so the
     * pairs reflect the overridden values.
     */
    private fun updateTrackerInputDataPairs(trackerMeasurements: List<TrackerMeasurement>) {
        // Apply overrides to the tracker measurements if necessary
        val overriddenTrackerMeasurements = trackerMeasurements.map { trackerMeasurement ->
            StartCoachingProgramForms.TrackerMeasurementOverrides.overrideTrackerMeasurementValues(trackerMeasurement, application)
        }

        // Step 2: Map the tracker measurements to pairs of tracker input data objects
        val trackerInputDataPairsList: List<Pair<TrackerInputData, TrackerInputData>> = overriddenTrackerMeasurements.map { trackerMeasurement ->
            val trackerInputData1 = TrackerInputData.fromTrackerMeasurement(
                goalNameIdentifier = goalSystemName,
                trackerMeasurement = trackerMeasurement
            )

            // Built with the first item as currentTrackerInputData, which ties the second input of
            // the pair to the first.
            val trackerInputData2 = TrackerInputData.fromTrackerMeasurement(
                goalNameIdentifier = goalSystemName,
                trackerMeasurement = trackerMeasurement,
                currentTrackerInputData = trackerInputData1
            )

            Pair(trackerInputData1, trackerInputData2)
        }

        // Step 3: Post the new pairs
        trackerInputDataPairs.postValue(trackerInputDataPairsList)
    }

    /**
     * Builds pairs exactly as updateTrackerInputDataPairs does and posts them to the same
     * trackerInputDataPairs LiveData.
     */
    private fun updateImproveFitnessLevelTrackerInputDataPairs(trackerMeasurements: List<TrackerMeasurement>) {
        // Apply overrides to the tracker measurements if necessary
        val overriddenTrackerMeasurements = trackerMeasurements.map { trackerMeasurement ->
            StartCoachingProgramForms.TrackerMeasurementOverrides.overrideTrackerMeasurementValues(trackerMeasurement, application)
        }

        // Map the tracker measurements to pairs of tracker input data objects
        val trackerInputDataPairsList: List<Pair<TrackerInputData, TrackerInputData>> =
            overriddenTrackerMeasurements.map { trackerMeasurement ->
                val trackerInputData1 = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = goalSystemName,
                    trackerMeasurement = trackerMeasurement
                )
                val trackerInputData2 = TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = goalSystemName,
                    trackerMeasurement = trackerMeasurement,
                    currentTrackerInputData = trackerInputData1
                )
                Pair(trackerInputData1, trackerInputData2)
            }

        trackerInputDataPairs.postValue(trackerInputDataPairsList)
    }

    // Specific update functions for unique tracker measurement input forms
    private fun updateTrackerFrequencyOfUseData(trackerMeasurements: List<TrackerMeasurement>) {
        // Builds one input per measurement, each with a minimum of 0.0. Validation later checks
        // only the entry at the selected index.
        trackerFrequencyOfUseData.postValue(trackerMeasurements.map {
            TrackerInputData.fromTrackerMeasurement(
                goalNameIdentifier = goalSystemName,
                trackerMeasurement = it,
                minValue = 0.0
            )
        })
    }
    /**
     * A blank input is not marked invalid, because markAsInvalidCriteria needs non-blank text. The
     * maximum of 365 matches the validator.
     */
    private fun updateMaintainTobaccoFreeStatusInputData(trackerMeasurements: List<TrackerMeasurement>){
        // Evaluates to "1", the lowest valid value, so the default passes the 1..365 validator.
        val defaultInputValue = (1).toDouble().roundToInt().toString()
        // With no measurements, a default TrackerMeasurement is used, so this form is still
        // created.
        val trackerMeasurement = trackerMeasurements.firstOrNull() ?: TrackerMeasurement()

        trackerMaintainTobaccoFreeStatusInputDataMutable.postValue(
            TrackerInputData(
                initialInputValue = defaultInputValue,
                minValue = 0.0,
                // Only values between 1 and 365 are accepted
                validationCriteria = { numericValue: Double, _: String -> 1.0 <= numericValue && numericValue <= 365.0 },
                markAsInvalidCriteria = { inputValue: String, _: Double, isValid: Boolean -> inputValue.isNotBlank() && !isValid },
                maxValue = 365.0,
                trackerMeasurement = trackerMeasurement
            )
        )
    }

    /**
     * Posts null when the list is empty. A null value makes trackerMaintainWeightValid return
     * true.
     */
    private fun updateMaintainWeightInputData(trackerMeasurements: List<TrackerMeasurement>){
        trackerMaintainWeightInputDataMutable.postValue(
            trackerMeasurements.firstOrNull()?.let {
                TrackerInputData.fromTrackerMeasurement(
                    goalNameIdentifier = goalSystemName,
                    trackerMeasurement = it
                )
            }
        )
    }

    /**
     * Every check reads current .value fields, so values posted but not yet applied are left out.
     * The form is valid only when all six checks pass.
     */
    fun updateFormValidation(){
        goalActionPlanFormValidLiveData.postValue(
            timeFrameValid
                && trackerInputDataPairsValid
                && trackerSliderDataValid
                && trackerFrequencyOfUseValid
                && trackerMaintainTobaccoFreeStatusValid
                && trackerMaintainWeightValid
        )
    }

    /**
     * A null selection flag counts as not selected.
     */
    private val timeFrameValid: Boolean get() = isTimeFrameSelected.value ?: false

    /**
     * An empty list counts as valid. A pair passes only when both inputs report isValid().value ==
     * true, so a null value counts as invalid. Checking in reverse order does not change the
     * result.
     */
    private val trackerInputDataPairsValid: Boolean get() {
        var trackerInputDataPairsToCheck = trackerInputDataPairs.value.orEmpty()
        if (trackerInputDataPairsToCheck.isEmpty()) return true

        // Predicate that returns true if the pair of TrackerInputData objects are both not null and valid
        val tackerInputDataPairValid = { trackerInputDataPair: Pair<TrackerInputData, TrackerInputData> ->
            trackerInputDataPair.first.isValid().value == true && trackerInputDataPair.second.isValid().value == true
        }

        // Iterate the pairs of tracker input data, if one is not valid then just return false
        for (trackerInputDataPair in trackerInputDataPairsToCheck.asReversed()){
            if(!tackerInputDataPairValid(trackerInputDataPair)) return false
        }

        return true
    }

    /**
     * An empty slider list counts as valid; otherwise every slider must pass isValid.
     */
    private val trackerSliderDataValid: Boolean get() {
        var trackerSliderDataToCheck = trackerSliderData.value.orEmpty()
        if (trackerSliderDataToCheck.isEmpty()) return true

        for (sliderData in trackerSliderDataToCheck.asReversed()){
            if(!sliderData.isValid()) return false
        }

        return true
    }

    /**
     * An empty list counts as valid. Otherwise only the option at the selected index can make this
     * true, and only when it is valid and its input is not blank. For example, with the index
     * still at -1, no option matches and the result is false.
     */
    private val trackerFrequencyOfUseValid: Boolean get() {
        var trackerFrequencyOfUseDataToCheck = trackerFrequencyOfUseData.value.orEmpty()
        if (trackerFrequencyOfUseDataToCheck.isEmpty()) return true

        // Only want to check the validity of the tracker input data at the selected index
        for ((index, trackerFrequencyOfUseDataValue) in trackerFrequencyOfUseDataToCheck.withIndex()){
            if(
                index == (trackerFrequencyOfUseSelectedOptionIndex.value ?: -1) && trackerFrequencyOfUseDataValue.isValid().value == true && (trackerFrequencyOfUseDataValue.inputValueMutableLiveData.value ?: "").isNotBlank()
            ){
                return true
            }
        }

        return false
    }

    /**
     * No input data means this form is not in use, so the result is true. Data whose isValid value
     * is null counts as invalid.
     */
    private val trackerMaintainTobaccoFreeStatusValid: Boolean get() = trackerMaintainTobaccoFreeStatusInputData.value?.let { it.isValid().value ?: false } ?: true

    /**
     * Same rule as the tobacco-free check: null data counts as valid and a null validity value
     * counts as invalid.
     */
    private val trackerMaintainWeightValid: Boolean get() = trackerMaintainWeightInputData.value?.let { it.isValid().value ?: false } ?: true
}
