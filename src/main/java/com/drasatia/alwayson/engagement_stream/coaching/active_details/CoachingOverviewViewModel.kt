package com.drasatia.alwayson.engagement_stream.coaching.active_details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.coaching.program.StartCoachingProgramActivity
import com.drasatia.alwayson.coaching.program.data.TrackerSliderData
import com.drasatia.alwayson.composeviews.coaching.data.CoachingProgramPlanActivityItem
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.coaching.active_details.constants.GoalCloseReason
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.ActorJournalMessage
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalOverviewModel
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.GoalRecommendedArticles
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan.EditPlanRequest
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan.EditPlanResponse
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan.UpdateGoalPlanRequest
import com.drasatia.alwayson.engagement_stream.models.GoalActionHistory
import com.drasatia.alwayson.engagement_stream.presenters.DSGPDailyCheckInPresenter
import com.drasatia.alwayson.engagement_stream.utility.ExtractionUtility
import com.drasatia.alwayson.login.LoginUtility
import java.net.HttpURLConnection
import org.json.JSONArray

class CoachingOverviewViewModel(private val application: Application): AndroidViewModel(application) {
    private val coachingProgramAPIErrorMutable : MutableLiveData<Boolean> = MutableLiveData()
    private val goalOverviewModelMutable : MutableLiveData<GoalOverviewModel> = MutableLiveData()
    private val goalHistoryModelMutable : MutableLiveData<GoalActionHistory> = MutableLiveData()
    private val goalRecommendedArticlesMutable : MutableLiveData<List<GoalRecommendedArticles>> = MutableLiveData()
    private val goalActionCardDataListMutable : MutableLiveData<List<CoachingProgramPlanActivityItem>> = MutableLiveData(listOf())
    private val goalActiveJournalMessageMutable : MutableLiveData<ActorJournalMessage?> = MutableLiveData()

    /**
     * Helper for the View Model
     */
    val helper: CoachingOverviewViewModelHelper = CoachingOverviewViewModelHelper(goalOverviewModelMutable, application)

    /**
     * Read once at construction; later changes to the stored user are not picked up.
     */
    val userId : String = ESUtility.getUserId(application)

    /**
     * New Journal Message state
     */
    val newJournalMessageText : MutableLiveData<String> = MutableLiveData("")

    /**
     * Goal Action Plan states
     */
    val goalRequiredActions : MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    val goalOptionalActions : MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    /**
     * Index of the last visible optional card; the default of 4 shows five cards (0 to 4).
     */
    val goalLastVisibleOptionalActionIndex : MutableLiveData<Int> = MutableLiveData(LAST_VISIBLE_CARD_DEFAULT_INDEX)
    val viewMoreVisible: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * Baseline selection from the Edit Plan response, compared against the user's current
     * selection to decide whether saving is allowed.
     */
    private val goalOptionalActionsPreselected : MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())

    val goalRecommendedArticles : LiveData<List<GoalRecommendedArticles>>
        get() = goalRecommendedArticlesMutable
    val goalActionCardDataList : LiveData<List<CoachingProgramPlanActivityItem>>
        get() = goalActionCardDataListMutable
    val goalActiveJournalMessage : LiveData<ActorJournalMessage?>
        get() = goalActiveJournalMessageMutable

    /**
     * Edit Plan states
     */
    val goalOptionalActionsEditPlanUserSelected : MutableLiveData<List<GoalActionPlanActionCardData>> = MutableLiveData(listOf())
    val canPerformEditPlan : MutableLiveData<Boolean> = MutableLiveData(false)
    val editPlanResponse : MutableLiveData<EditPlanResponse?> = MutableLiveData(null)

    /**
     * Finish Program and Update Plan states
     */
    val quitProgramSelectedReasonIndex: MutableLiveData<Int> = MutableLiveData(-1)
    val quitProgramCommentsForCoach: MutableLiveData<String> = MutableLiveData("")

    val apiCallInProgress : MutableLiveData<Boolean> = MutableLiveData(false)
    val successMessageStringResource : MutableLiveData<Int?> = MutableLiveData(null)

    fun showSuccessMessage(messageStringResourceId : Int? = null) {
        successMessageStringResource.postValue(messageStringResourceId)
    }

    /**
     * For when a card is selected in Edit Plan
     */
    fun onOptionalCardSelected(cardData : GoalActionPlanActionCardData) {
        val copyList = mutableListOf<GoalActionPlanActionCardData>()
        val cacheData = mutableListOf<GoalActionPlanActionCardData>()
        // A fresh list is posted so observers receive a new instance. A card already selected is
        // appended again rather than skipped.
        cacheData.addAll(goalOptionalActionsEditPlanUserSelected.value ?: listOf())
        cacheData.add(cardData)
        copyList.addAll(cacheData)
        goalOptionalActionsEditPlanUserSelected.postValue(copyList)
    }

    /**
     * For when a card is unselected in Edit Plan
     */
    fun onOptionalCardUnselected(cardData : GoalActionPlanActionCardData) {
        val copyList = mutableListOf<GoalActionPlanActionCardData>()
        val cacheData = goalOptionalActionsEditPlanUserSelected.value ?: mutableListOf<GoalActionPlanActionCardData>()
        // Matching is by title, so every selected card with that title is removed. If the card's
        // own title is null, nothing is removed.
        copyList.addAll(cacheData.filter { (it.value.title ?: "") != cardData.value.title })
        goalOptionalActionsEditPlanUserSelected.postValue(copyList)
    }

    fun disableAllUnselectedOptionalCards() {
        goalOptionalActions.value?.forEach {
            // Only selected cards stay enabled, so no further optional card can be picked until
            // one is unselected.
            it.setIsEnabled(it.isSelected.value ?: false)
        }
    }

    fun enableAllOptionalCards() {
        goalOptionalActions.value?.forEach {
            it.setIsEnabled(true)
        }
    }

    /**
     * This will update the MutableLiveData to know if the Edit Plan should be available
     * Compare the lists in both values, which has different order if user changes selection
     * Though same sets just means no change in selections
     */
    fun updateEditPlanEnabled(selectedOptionalCards : List<GoalActionPlanActionCardData>) {
        // Order is ignored by comparing sets, but the size check keeps duplicates visible.
        // Preselected [A, B] against [B, A] gives false; [A, B, B] against [A, B] gives true.
        // Nothing is posted while the baseline is null.
        goalOptionalActionsPreselected.value?.let { items ->
            val selection = (selectedOptionalCards.size != items.size) || (selectedOptionalCards.toSet() != items.toSet())
            canPerformEditPlan.postValue(selection)
        }
    }

    /**
     * API call to fetch all the active coaching programs of the user
     * We need to filter all the coaching program to get the desired coaching program and it's actorGoalId
     * we need this actorGoalId to get the coaching overview
     */
    fun fetchCoachingOverViewWithTrackerGuid(trackerGuid: String, onFail: () -> Unit = {}) {
        val getCoachingProgramsService = ServiceController(application, null, { errorCode, result ->
            apiCallInProgress.postValue(false)
            if(errorCode == HttpURLConnection.HTTP_OK) {
                result?.takeIf { it.isNotBlank() }?.let{
                    val actorProgram = ExtractionUtility().extractCoachingProgramDetails(it)
                    actorProgram?.let {
                        val filteredDashboardGoal = it.goals.dashboardGoals.filter { goal -> goal.trackerGuid == trackerGuid }
                        // Takes the first actor goal whose goalSystemName matches any dashboard
                        // goal carrying this trackerGuid. Its actorGoalID drives the overview
                        // request.
                        it.goals.actorGoals.firstOrNull { actorGoal -> filteredDashboardGoal.any { dashboardGoal -> dashboardGoal.goalSystemName == actorGoal.goalSystemName } }?.let {
                            fetchCoachingOverView(it.actorGoalID)
                            // Returning here skips onFail and the error flag below, which run for
                            // every other outcome.
                            return@ServiceController
                        }
                    }
                }
            }
            onFail()
            setCoachingProgramAPIError(true)
        }).getCoachingProgramsList()
        apiCallInProgress.postValue(true)
    }

    /**
     * API call to fetch coaching overview specific to the actorGoalId
     * We need to use this overview to show the coaching overview screen elements
     */
    fun fetchCoachingOverView(actorGoalId: Int, onFail: () -> Unit = {}) {

        val getCoachingOverviewService = ServiceController(application, null, { errorCode, result ->
            apiCallInProgress.postValue(false)
            if(errorCode == HttpURLConnection.HTTP_OK) {
                result?.takeIf { it.isNotBlank() }?.let{
                    val overView = ExtractionUtility().extractCoachingOverviewDetails(it)
                    overView?.let { overviewModel ->
                        setGoalOverviewModel(overviewModel)
                        // Only a parsed overview reaches the cache. A blank or unparseable 200
                        // body is reported as an error.
                        return@ServiceController
                    }
                }
            }
            onFail()
            setCoachingProgramAPIError(true)
        }).getCoachingProgramOverview(actorGoalId)
        apiCallInProgress.postValue(true)
    }

    /**
     * API call to fetch coaching history for every action (required and optional)
     */
    fun fetchCoachingHistory(actorGoalId: Int, actionId: Int,  onFail: () -> Unit = {})  {
        val getCoachingHistoryService = ServiceController(application, null, { errorCode, result ->
            apiCallInProgress.postValue(false)
            if(errorCode == HttpURLConnection.HTTP_OK) {
                result?.takeIf { it.isNotBlank() }?.let{
                    val history = ExtractionUtility().extractCoachingHistoryDetails(it)
                    history?.let {
                        setGoalHistoryModel(history)
                        return@ServiceController
                    }
                }
            }
            onFail()
            setCoachingProgramAPIError(true)
        }).getCoachingHistoryOverview(actorGoalId, actionId)
        apiCallInProgress.postValue(true)
    }

    /**
     * API call to save a tracker input of the coaching program
     */
    fun saveCoachingTracker(trackerGuid: String, trackerData : JSONArray) {
        saveTracker(trackerGuid, trackerData, 27)
    }

    /**
     * API call to save a tracker input of an action
     */
    fun saveActionTracker(trackerGuid: String, trackerData : JSONArray, actionId: Int) {
        saveTracker(trackerGuid, trackerData, 28, actionId)
    }

    /**
     * API call, if user performs action for the action
     */
    fun saveBooleanData(actionId: Int, value: Boolean) {
        apiCallInProgress.postValue(true)
        val saveAction = ServiceController(application, null, { errorCode, result ->
            apiCallInProgress.postValue(false)
            when(errorCode) {
                // A code of 0 is treated as success here as well as 200. The response body is not
                // checked.
                HttpURLConnection.HTTP_OK, 0 -> {
                    goalOverviewModelMutable.value?.let {
                        fetchCoachingHistory(it.actorGoalId, actionId)
                    }
                    val loginUtil = LoginUtility()
                    loginUtil.displayCustomSuccessToast(application, application.applicationContext.getString(R.string.txt_great), application.applicationContext.getString(R.string.txt_tracked_successfully))
                }
                else -> {
                    setCoachingProgramAPIError(true)
                }
            }

        }).postGoalData(actionId, value)
    }

    /**
     * This is the common code call for trackers, and to track to action history
     * API Call to provide tracker data inputs
     */
    private fun saveTracker(trackerGuid: String, trackerData : JSONArray, dataType: Int, actionId: Int? = null) {
        apiCallInProgress.postValue(true)
        val saveAction = ServiceController(application, null, { errorCode, result ->
            run errorData@ {
                apiCallInProgress.postValue(false)
                // Unlike saveBooleanData, success here also requires a non-empty body.
                if (errorCode == HttpURLConnection.HTTP_OK && result != null && result.length > 0) {
                    // The refresh needs a cached overview. Without one, the success toast is still
                    // shown but nothing is re-fetched.
                    goalOverviewModelMutable.value?.let {
                        val actorGoalId = it.actorGoalId
                        // An action save refreshes that action's history; a program-level save,
                        // which has no actionId, refreshes the whole overview.
                        if (actionId != null) {
                            fetchCoachingHistory(actorGoalId, actionId)
                        } else {
                            fetchCoachingOverView(actorGoalId)
                        }
                    }
                    val loginUtil = LoginUtility()
                    loginUtil.displayCustomSuccessToast(
                        application,
                        application.applicationContext.getString(R.string.txt_great),
                        application.applicationContext.getString(R.string.txt_tracked_successfully)
                    )
                } else {
                    setCoachingProgramAPIError(true)
                }
            }
        }).postTrackersData(trackerGuid, trackerData, dataType, DSGPDailyCheckInPresenter.ACTOR_PROGRAM_ID)
    }

    /**
     * API call to save the Journal with "message" input given from user
     */
    fun addJournal(actorGoalId: Int, journalMessage : String, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        val request = ServiceController(application, null, { code, responseBody ->
            apiCallInProgress.postValue(false)

            if (code != HttpURLConnection.HTTP_OK) {
                setCoachingProgramAPIError(true)
                onFail()
            } else {
                showSuccessMessage(R.string.coaching_program_your_journal_updated_successfully)
                onSuccess()
            }
            fetchCoachingOverView(actorGoalId)
        }).addJournal(actorGoalId, journalMessage)
        apiCallInProgress.postValue(true)
    }

    /**
     * API call to delete the Journal of the user.
     */
    fun deleteJournal(actorGoalId: Int, actorJournalMessageID: Int, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        val request = ServiceController(application, null, { code, responseBody ->
            apiCallInProgress.postValue(false)
            if (code != HttpURLConnection.HTTP_OK) {
                setCoachingProgramAPIError(true)
                onFail()
            } else {
                showSuccessMessage(R.string.coaching_program_your_journal_updated_successfully)
                onSuccess()
            }
            fetchCoachingOverView(actorGoalId)
        }).deleteJournal(actorGoalId, actorJournalMessageID)
        apiCallInProgress.postValue(true)
    }

    /**
     * The value posted is the error flag itself; every caller here passes true on failure.
     */
    fun setCoachingProgramAPIError(isSuccess: Boolean) {
        coachingProgramAPIErrorMutable.postValue(isSuccess)
    }

    val coachingProgramAPIError: LiveData<Boolean>
        get() = coachingProgramAPIErrorMutable

    /**
     * We need to provide the Overview to all fragments, so this acts as cache
     */
    private fun setGoalOverviewModel(goalOverviewModel: GoalOverviewModel) {
        goalOverviewModelMutable.postValue(goalOverviewModel)
    }

    /**
     * For every action selected from user, we should be able to track ot it's particular action history
     */
    private fun setGoalHistoryModel(goalActionHistory: GoalActionHistory) {
        goalHistoryModelMutable.postValue(goalActionHistory)
    }

    val goalOverviewModel: LiveData<GoalOverviewModel>
        get() = goalOverviewModelMutable
    val goalHistoryModel: LiveData<GoalActionHistory>
        get() = goalHistoryModelMutable

    /**
     * Tracker Slider data will provide the data and callbacks for trackers
     */
    val trackerSliderData : MutableLiveData<TrackerSliderData?> = MutableLiveData(null)

    /**
     * get the tracker slider data for the TrackerSliderCarousel
     * This is to create the data for sliders and their on value changes action
     * Only the Manage Stress tracker is supported here
     */
    fun updateTrackerSliderData(goalOverviewModel: GoalOverviewModel) {
        // Only goalName 4 whose first tracker measurement is a stress tracker gets slider data.
        // Any other overview leaves trackerSliderData unchanged rather than clearing it.
        if (goalOverviewModel.goalName == 4) {
            goalOverviewModel.trackerMeasurements.firstOrNull()?.takeIf { it.isStressTracker }?.let {
                trackerSliderData.postValue(
                    TrackerSliderData.fromTrackerMeasurement("Manage_Stress", it, { value, index ->
                        trackerSliderData.value?.sliderData?.let {
                            // A slider change snaps to the nearest allowed value, falling back to
                            // the start of the range when there is no match.
                            it.value.postValue(it.closestValue(value) ?: it.valueRange.start)
                        }
                    })
                )
            }
        }
    }

    /**
     * Sets the goal recommended articles only if none are set yet
     */
    fun updateGoalRecommendedArticles(goalOverviewModel: GoalOverviewModel) {
        // Only the first overview sets the articles; later refreshes keep the existing list.
        if (goalRecommendedArticlesMutable.value == null) {
            goalRecommendedArticlesMutable.postValue(goalOverviewModel.goalRecommendedArticles)
        }
    }

    /**
     * Create a list of Program Plan Actions
     */
    fun updateGoalActionCardDataList(goalOverviewModel: GoalOverviewModel) {
        // Card order is fixed: track-your-progress first, then the required actions, then the
        // optional ones.
        goalActionCardDataListMutable.postValue(mutableListOf<CoachingProgramPlanActivityItem>().also {
            // track your progress
            it.add(CoachingProgramPlanActivityItem.trackYourProgress(goalOverviewModel, application.applicationContext))
            // required and optional
            CoachingProgramPlanActivityItem.requiredAndOptionalActions(goalOverviewModel).let { pair ->
                it.addAll(pair.first)
                it.addAll(pair.second)
            }
        })
    }

    /**
     * Update the actions from Edit Plan API for the Required and Optional action list
     */
    fun updateGoalActions(editPlanResponse: EditPlanResponse) {
        goalOverviewModelMutable.value?.let { overviewModel ->
            // required actions
            val requiredGoalActionList = editPlanResponse.requiredGoalActions?.map {
                GoalActionPlanActionCardData.fromEditPlanGoalActionResponse(it, actorGoalId = overviewModel.actorGoalId)
            }
            // preselected actions
            val initialSelectedGoalActionList = editPlanResponse.selectedActions?.map {
                GoalActionPlanActionCardData.fromEditPlanGoalActionResponse(it, isSelected = true, isEnabled = true, actorGoalId = overviewModel.actorGoalId)
            }
            // all actions
            val optionalGoalActionList = editPlanResponse.goalActionPlans?.map {
                // isEnabled is fixed at mapping time. Cards are enabled only while the preselected
                // count is below the optional maximum for the required count, and a null selected
                // list disables them all. The filter below drops cards whose actionId is already
                // required or selected. A card with a null actionId survives only when both lists
                // are empty, and a null required or selected list drops every card.
                GoalActionPlanActionCardData.fromEditPlanGoalActionResponse(it, isSelected = false,
                    isEnabled = initialSelectedGoalActionList != null && initialSelectedGoalActionList.size < StartCoachingProgramActivity.getGoalActionPlanMaxOptional(requiredGoalActionList?.size), actorGoalId = overviewModel.actorGoalId)
                }?.filter {
                // remove the already selected from the non-selected
                (requiredGoalActionList != null && (requiredGoalActionList.isEmpty() || (it.actionId != null && !requiredGoalActionList.any { requiredCard -> requiredCard.actionId == it.actionId }))) &&
                        (initialSelectedGoalActionList != null && (initialSelectedGoalActionList.isEmpty() || (it.actionId != null && !initialSelectedGoalActionList.any { selectedCard -> selectedCard.actionId == it.actionId })))
            }

            // Update the required actions list first
            requiredGoalActionList?.let {
                goalRequiredActions.postValue(it)
            }

            // Then update the selected and all optional actions
            initialSelectedGoalActionList?.let {
                // The user's selection and the baseline start as the same list, so
                // canPerformEditPlan stays false until the selection actually changes.
                goalOptionalActionsEditPlanUserSelected.postValue(it)
                goalOptionalActionsPreselected.postValue(it)
                // Selected cards come first, then the remaining ones. goalOptionalActions is only
                // replaced when both lists are non-null.
                optionalGoalActionList?.let { items ->
                    resetLastVisibleCardIndex()
                    mutableListOf<GoalActionPlanActionCardData>().also { copyItems ->
                        copyItems.addAll(it)
                        copyItems.addAll(items)
                        goalOptionalActions.postValue(copyItems)
                    }
                }
            }
        }
    }

    /**
     * This will update the last Index to increment by 5, till end
     * Hide the viewMoreActionsCTA if last reached
     */
    fun expandOptionalActions() {
        (goalLastVisibleOptionalActionIndex.value ?: LAST_VISIBLE_CARD_DEFAULT_INDEX).plus(5).let {
            // Each call reveals five more cards. With 12 cards (lastIndex 11), 4 becomes 9; the
            // next step, 14, is clamped to 11 and the view-more button is hidden. An empty list
            // posts -1 and hides the button.
            val listMax = (goalOptionalActions.value?.lastIndex ?: -1)
            if (it >= listMax) {
                viewMoreVisible.postValue(false)
                goalLastVisibleOptionalActionIndex.postValue(listMax)
            } else {
                goalLastVisibleOptionalActionIndex.postValue(it)
            }
        }
    }

    /**
     * when coming to the screen, show only 5 optional actions
     */
    private fun resetLastVisibleCardIndex() {
        goalLastVisibleOptionalActionIndex.postValue(LAST_VISIBLE_CARD_DEFAULT_INDEX)
        viewMoreVisible.postValue(true)
    }

    /**
     * updates the journal message to show on top when active coaching program
     */
    fun updateActiveJournalMessage(goalOverviewModel: GoalOverviewModel) {
        // filter no date added, and the max date of journal
        goalOverviewModel.journal.actorJournalMessage.filter { it.dateCreated != null }.maxByOrNull { it.dateCreated!! }.let {
            // Messages without a date are ignored. If none have a date, null is posted and the
            // active message is cleared.
            goalActiveJournalMessageMutable.postValue(it)
        }
    }

    /**
     * Start destination of the navigation graph
     */
    val startDestination: MutableLiveData<String?> = MutableLiveData("goalOverview")

    /**
     * If the goal is finished, then we should update the start destination to the after quit program and get the side-effect immediately
     */
    fun updateStartDestination(goalOverviewModel: GoalOverviewModel) {
        // Posts only on a real change, so observers don't see a repeated "finishProgram"
        // destination.
        if (goalOverviewModel.isFinished() && startDestination.value != "finishProgram") {
            startDestination.postValue("finishProgram")
        }
    }

    /**
     * EditPlan API Calls
     */

    /**
     * start actual API call to get the Edit plan for the particular goalAction
     */
    fun fetchGoalEditPlan(goalOverviewModel: GoalOverviewModel) {
        val editPlanRequest = EditPlanRequest(goalOverviewModel.actorGoalId, goalOverviewModel.goalName)
        fetchGoalEditPlan(editPlanRequest)
    }

    private fun fetchGoalEditPlan(editPlanRequest: EditPlanRequest) {
        val request = ServiceController(application, editPlanRequest.getJsonObject(), { code, result ->
            run onError@{
                apiCallInProgress.postValue(false)
                if (code != HttpURLConnection.HTTP_OK) {
                    setCoachingProgramAPIError(true)
                    return@onError
                }

                // A response that fails to parse leaves the previous editPlanResponse in place,
                // with no error flag.
                val editPlanResponse = ExtractionUtility.extractEditPlanResponse(result)
                editPlanResponse?.let {
                    this.editPlanResponse.postValue(it)
                }
            }
        }).editPlan()
        apiCallInProgress.postValue(true)
    }

    /**
     * This will call the final API call for updating the EditPlan
     * get params to pass in request (actorGoalId, goalName, titles of the selected cards)
     * This will call for the API call
     */
    fun updateGoalPlan(onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        // Does nothing, including not calling either callback, while no overview is cached.
        goalOverviewModelMutable.value?.let { goalOverviewModel ->
            val selectedGoals : MutableList<String> = mutableListOf()
            goalOptionalActionsEditPlanUserSelected.value?.let {
                // Cards with a null title are left out of the request.
                selectedGoals.addAll(it.mapNotNull { editPlanGoalActionItem -> editPlanGoalActionItem.value.title })
            }
            val updateGoalPlanRequest = UpdateGoalPlanRequest(
                goalOverviewModel.actorGoalId,
                goalOverviewModel.goalName,
                selectedGoals
            )
            postUpdateGoalPlan(updateGoalPlanRequest, onSuccess, onFail)
        }
    }

    private fun postUpdateGoalPlan(updateGoalPlanRequest: UpdateGoalPlanRequest, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        ServiceController(application, updateGoalPlanRequest.getJsonObject(), { code, result ->
            apiCallInProgress.postValue(false)
            if (code == HttpURLConnection.HTTP_OK) {
                onSuccess()
                showSuccessMessage(R.string.coaching_program_your_plan_updated_successfully)
            } else {
                setCoachingProgramAPIError(true)
                onFail()
            }
        }).updateGoalPlan()
        apiCallInProgress.postValue(true)
    }

    /**
     * Api calls for Quit Program and Finish Program
     */

    /**
     * Quit Program will call the quitRequest with the selected reason and the comments for the coach
     */
    fun quitProgram(onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        goalOverviewModelMutable.value?.let {
            // The reason index defaults to -1, so with no reason chosen getOrNull yields null. In
            // that case no request is sent and neither callback runs.
            GoalCloseReason.ids.toList().getOrNull(quitProgramSelectedReasonIndex.value ?: -1)?.let { goalCloseReasonId ->
                goalRemoveRequest(it.actorGoalId, goalCloseReasonId, quitProgramCommentsForCoach.value ?: "", onSuccess, onFail)
            }
        }
    }

    /**
     * Actual API to do the quit with the actor goal id and the selected reason
     */
    private fun goalRemoveRequest(actorGoalId: Int, goalCloseReasonId: Int, goalCloseComments: String, onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        ServiceController(application, null, { code, result ->
            apiCallInProgress.postValue(false)
            if (code == HttpURLConnection.HTTP_OK) {
                onSuccess()
                showSuccessMessage(R.string.coaching_program_your_request_has_been_submitted)
            } else {
                setCoachingProgramAPIError(true)
                onFail()
            }
        }).goalRemoveRequest(actorGoalId, goalCloseReasonId, goalCloseComments)
        apiCallInProgress.postValue(true)
    }

    /**
     * For the Finish Program this will call the completeRequest of the Goal
     */
    fun finishProgram(onSuccess: () -> Unit = {}, onFail: () -> Unit = {}) {
        val request = helper.finishProgramRequestBody()
        ServiceController(application, request.getJsonObject(), { code, result ->
            apiCallInProgress.postValue(false)
            if (code == HttpURLConnection.HTTP_OK && result != "\"-1\"") {
                onSuccess()
                showSuccessMessage(R.string.coaching_finish_program_success_message)
            } else {
                setCoachingProgramAPIError(true)
                onFail()
            }
        }).goalCompleteRequest()
        apiCallInProgress.postValue(true)
    }

    companion object {
        /**
         * Index 4 means the first five optional cards are visible.
         */
        const val LAST_VISIBLE_CARD_DEFAULT_INDEX = 4
    }
}
