/*
 * Runs the screen where a member sets up a coaching program for one goal. The goal system name and
 * tracker guid arrive as intent extras and seed the view model. The activity fetches the goal
 * action plan, wires LiveData observers that feed user input back into the view model's form
 * validation, and renders a Compose wizard with a bottom sheet. On the last step it posts a
 * create-goal request, reads the new actor goal id from the response according to the goal system
 * name, returns it as the activity result and opens the program overview. A terms-of-service check
 * on every resume cancels the flow if the member does not accept.
 */
package com.drasatia.alwayson.coaching.program

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.compose.rememberNavController
import com.drasatia.alwayson.R
import com.drasatia.alwayson.apiservices.ServiceController
import com.drasatia.alwayson.coaching.program.data.goaltrackerinputs.*
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.composeviews.coaching.StartCoachingProgramActivityView
import com.drasatia.alwayson.composeviews.coaching.components.CoachingProgramRequiredGoalActionBottomSheet
import com.drasatia.alwayson.composeviews.coaching.data.GoalActionPlanActionCardData
import com.drasatia.alwayson.engagement_stream.FanButtonContentActivity
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.ActorStatusType
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.ActorStatusUpdateRequest
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.CoachingSettingsHolder
import com.drasatia.alwayson.engagement_stream.coaching.common.settings.DispositionCode
import com.drasatia.alwayson.login.LoginUtility
import com.drasatia.alwayson.login.TimeoutActivity
import com.drasatia.alwayson.termsofservice.ActivityTermsOfService
import com.drasatia.alwayson.termsofservice.common.TermsOfServiceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Result contract for the caller: RESULT_OK with EXTRA_IS_PROGRAM_CREATED true and
 * EXTRA_ACTOR_GOAL_ID on creation, or RESULT_CANCELED with EXTRA_IS_PROGRAM_CREATED false on
 * cancel or when the terms of service are declined.
 */
class StartCoachingProgramActivity : TimeoutActivity() {

    companion object {

        /**
         * Read from the incoming intent as a fallback id in extractActorGoalId, and written into
         * both the result intent and the overview screen's intent.
         */
        const val EXTRA_ACTOR_GOAL_ID = "actorGoalId"
        const val EXTRA_GOAL_NAME = "goalName"
        const val EXTRA_GOAL_SYSTEM_NAME = "goalSystemName"
        const val EXTRA_GOAL_TRACKER_GUID = "goalTrackerGuid"
        const val EXTRA_IS_PROGRAM_CREATED = "isProgramCreated"

        /**
         * Slots left for optional actions once required actions take their share of the total of
         * 5. With 2 required the result is 3; a null count (required list not loaded yet) is
         * treated as 2, also giving 3; with 0 required it gives 5. If more than 5 were required
         * the result would be negative, so any selection count would meet it and unselected cards
         * would be disabled.
         */
        fun getGoalActionPlanMaxOptional(required: Int? = GOAL_ACTION_PLAN_ACTIONS_MAX_REQUIRED) =
            GOAL_ACTION_PLAN_ACTIONS_MAX_TOTAL - (required ?: GOAL_ACTION_PLAN_ACTIONS_MAX_REQUIRED)

        const val GOAL_ACTION_PLAN_ACTIONS_MAX_REQUIRED = 2
        const val GOAL_ACTION_PLAN_ACTIONS_MAX_TOTAL = 5

        /**
         * Optional actions at indexes 0 to 4 go to the visible list and every later one goes to
         * the hidden list, see observeGoalActionPlanOptionalActions.
         */
        const val GOAL_ACTION_PLAN_OPTIONAL_ACTIONS_PER_VIEW = 5

        /**
         * Reports the logged-in actor's coaching status, by default QUALIFIED with NEW_GOAL. Only
         * a 200 response code runs onSuccess; every other code runs onFail. Both callbacks default
         * to doing nothing, so callers may fire and forget.
         */
        fun updateCoachingStatus(
            context: Context,
            actorStatusType: ActorStatusType = ActorStatusType.QUALIFIED,
            dispositionCode: DispositionCode = DispositionCode.NEW_GOAL,
            onSuccess: () -> Unit = {},
            onFail: () -> Unit = {},
        ) {
            ServiceController(context, null) { responseCode, _ ->
                if (responseCode == 200) onSuccess()
                else onFail()
            }.updateCoachingStatus(
                ActorStatusUpdateRequest(
                    AlwaysOnConstants.loggedInUser.actor_Id.toString(),
                    actorStatusType.toString(),
                    dispositionCode.toString()
                )
            )
        }
    }

    /**
     * Missing extras become empty strings through orEmpty. The view model is created on first
     * access, which is the setupServiceController call in onCreate.
     */
    internal val viewModel: StartCoachingProgramViewModel by viewModels {
        StartCoachingProgramViewModelFactory(
            intent?.extras?.getString(EXTRA_GOAL_SYSTEM_NAME).orEmpty(),
            intent?.extras?.getString(EXTRA_GOAL_TRACKER_GUID).orEmpty()
        )
    }

    private val alwaysOnUtilities: AlwaysOnUtilities by lazy { AlwaysOnUtilities() }
    private val loginUtility by lazy { LoginUtility() }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Any result other than RESULT_OK, including
     * backing out of the terms screen, cancels and finishes this screen.
     */
    private val coachingTOSActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode != Activity.RESULT_OK) {
                    onCancelProgram()
                }
            })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The service controller is set up and the observers are attached before the fetch starts,
        // so the response has both a controller to go through and listeners waiting for it.
        TermsOfServiceUtils.updateCoachingTOS(applicationContext)
        viewModel.setupServiceController(applicationContext)
        observeViewModelLiveData()
        viewModel.fetchGoalActionPlan()

        setContent {
            val coroutineScope = rememberCoroutineScope()
            // The sheet starts hidden. actionCard holds the card it shows: it stays null until a
            // learn-more click, and remember keeps it across recompositions.
            val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            val actionCard = remember { mutableStateOf<GoalActionPlanActionCardData?>(null) }

            ModalBottomSheetLayout(
                sheetContent = {
                    OnCreateSheetContent(
                        actionCard
                    )
                },
                sheetState = bottomSheetState,
                sheetShape = RoundedCornerShape(8.dp)
            ) {
                OnCreateContent(
                    this@StartCoachingProgramActivity,
                    bottomSheetState,
                    coroutineScope,
                    actionCard
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the terms screen re-checks the flag. A null
        // value counts as not accepted. If the terms screen returns OK but the flag is still not
        // true, the screen is launched again.
        if (AlwaysOnConstants.memberConfiguration.hasAcceptedCoachingTOS.value != true)
            coachingTOSActivityLauncher.launch(
                Intent(applicationContext, ActivityTermsOfService::class.java)
                    .putExtra("extraTosType", "coaching")
            )

        // Refreshes the coaching settings that onCoachingProgramGoalCreated later reads through
        // isOptedOutOfCoaching.
        CoachingSettingsHolder.update(applicationContext)
        alwaysOnUtilities.setLocale(this)
    }

    /**
     * Sends an explicit false flag so the caller can tell a cancellation apart from a creation.
     */
    internal fun onCancelProgram() {
        setResult(
            Activity.RESULT_CANCELED,
            Intent().putExtra(EXTRA_IS_PROGRAM_CREATED, false)
        )
        finish()
    }

    /**
     * Sends the create-goal request for the tracker guid. The progress flag is set true after the
     * call is dispatched, and the response callback clears it. A 200 response finishes the flow
     * with the parsed id; any other code raises apiError, which observeApiError turns into a
     * toast. postValue is used because it may be called from any thread.
     */
    internal fun onStartProgram() {
        ServiceController(applicationContext, viewModel.startCoachingProgramRequestBody) { responseCode, responseBody ->
            viewModel.apiCallInProgress.postValue(false)
            if (responseCode == 200) {
                onCoachingProgramGoalCreated(extractActorGoalId(responseBody))
            } else {
                viewModel.apiError.postValue(true)
            }
        }.createGoal(viewModel.goalTrackerGuid)
        viewModel.apiCallInProgress.postValue(true)
    }

    /**
     * The goal system name picks which tracker-inputs type the response is parsed as, and only the
     * id is kept. For example, "Manage_Stress" with an id of 42 in the response yields 42. Unknown
     * names are parsed with Any. A parse that returns null or has no id gives 1.
     */
    private fun extractActorGoalId(startCoachingProgramResponse: String?) = try {
        when (viewModel.goalSystemName) {
            "Improve_Dietary_Habits" -> viewModel.extractionUtility.extractCreateGoal<ImproveDietaryHabitsTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Decrease_Weight" -> viewModel.extractionUtility.extractCreateGoal<DecreaseWeightTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Quit_Smoking_Tobacco_Use" -> viewModel.extractionUtility.extractCreateGoal<QuitSmokingTobaccoUseTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Manage_Stress" -> viewModel.extractionUtility.extractCreateGoal<ManageStressTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Improve_Cholesterol" -> viewModel.extractionUtility.extractCreateGoal<ImproveCholesterolTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Maintain_Tobacco_Free_Status" -> viewModel.extractionUtility.extractCreateGoal<MaintainTobaccoFreeStatusTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Improve_Blood_Pressure" -> viewModel.extractionUtility.extractCreateGoal<ImproveBloodPressureTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Improve_Fitness_Level" -> viewModel.extractionUtility.extractCreateGoal<ImproveFitnessLevelTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            "Maintain_Weight" -> viewModel.extractionUtility.extractCreateGoal<MaintainWeightTrackerInputs>(
                startCoachingProgramResponse
            )?.id
            else -> viewModel.extractionUtility.extractCreateGoal<Any>(
                startCoachingProgramResponse
            )?.id
        } ?: 1
    } catch (e: Exception) {
        // Reached when parsing throws. It falls back to the actor goal id passed in by the caller,
        // or 1 when there is none.
        intent?.extras?.getInt(EXTRA_ACTOR_GOAL_ID, 1) ?: 1
    }

    private fun onCoachingProgramGoalCreated(newActorGoalId: Int) {
        // The result is set before finish so the caller receives it.
        setResult(
            Activity.RESULT_OK, Intent().putExtra(EXTRA_IS_PROGRAM_CREATED, true)
                .putExtra(EXTRA_ACTOR_GOAL_ID, newActorGoalId)
        )
        // If the member had opted out of coaching, the status is reset with the defaults QUALIFIED
        // and NEW_GOAL. This happens without waiting for the reply, since the callbacks are
        // no-ops.
        if (CoachingSettingsHolder.isOptedOutOfCoaching())
            updateCoachingStatus(applicationContext)
        // finish only schedules the teardown, so the startActivity call below still runs and opens
        // the overview for the new goal.
        finish()

        startActivity(
            Intent(applicationContext, FanButtonContentActivity::class.java)
                .putExtra(
                    "selectedItem",
                    "coachingProgramOverView"
                )
                .putExtra(EXTRA_ACTOR_GOAL_ID, newActorGoalId)
                .putExtra("navigatedByCreation", true)
        )
    }


    /**
     * Generic server-error toast shown by observeApiError for any failed create-goal call.
     */
    private fun showErrorToast() {
        loginUtility.displayCustomErrorToast(
            this,
            getString(R.string.txt_hmm),
            getString(R.string.txt_internal_server_error)
        )
    }

    /**
     * Each call registers one top-level observer. Several of those observers register further
     * observers on nested LiveData every time their outer value is emitted.
     */
    private fun observeViewModelLiveData() {

        // Fetched Goal Action Plan
        observeGoalActionPlanLiveData()

        // Optional Actions Selection
        observeGoalActionPlanOptionalActions()
        observeSelectedOptionalCards()

        // Goal Tracker Form Controller/input
        observeGoalTrackerMeasurementsLiveData()
        observeIsTimeFrameSelected()
        observeTrackerInputDataPairs()
        observeTrackerSliderData()
        observeTrackerFrequencyOfUseData()
        observeTrackerFrequencyOfUseSelectedOptionIndex()
        observeTrackerMaintainTobaccoFreeStatusInputData()
        observeTrackerMaintainWeightInputData()

        observeApiCallInProgress()
        observeApiError()
    }

    private fun observeApiCallInProgress(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // The progress dialog is shown with an empty title and message while a call is running,
        // and dismissed when the flag turns false.
        viewModel.apiCallInProgress.observe(lifecycleOwner) { callInProgress ->
            if (callInProgress)
                AlwaysOnUtilities.showProgressDialog(this, "", "")
            else
                AlwaysOnUtilities.dismissProgressDialog(this)
        }
    }

    private fun observeApiError(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        viewModel.apiError.observe(lifecycleOwner) { apiFailure->
            if (apiFailure) {
                showErrorToast()
                // Resetting the flag to false matters because LiveData redelivers its last value
                // to an observer that becomes active again. Without the reset, a single failure
                // would show the toast again on every resume.
                viewModel.apiError.postValue(false)
            }
        }
    }

    private fun observeGoalActionPlanLiveData(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // The tracker type and coach tip are set even when the plan is null, in which case both
        // become empty strings.
        viewModel.goalActionPlanLiveData.observe(lifecycleOwner) { fetchedGoalActionPlan ->
            viewModel.setGoalActionPlanTrackerType(fetchedGoalActionPlan?.trackerType.orEmpty())
            viewModel.setGoalActionPlanCoachTip(fetchedGoalActionPlan?.recommendation.orEmpty())
            if (fetchedGoalActionPlan != null) {

                val requiredActionsFromResponse = arrayListOf<GoalActionPlanActionCardData>()
                val optionalActionsFromResponse = arrayListOf<GoalActionPlanActionCardData>()

                // Each raw action is wrapped in card data. Setting the optional list then triggers
                // observeGoalActionPlanOptionalActions.
                requiredActionsFromResponse.addAll(fetchedGoalActionPlan.requiredActions.map {
                    GoalActionPlanActionCardData(
                        it
                    )
                })
                optionalActionsFromResponse.addAll(fetchedGoalActionPlan.optionalActions.map {
                    GoalActionPlanActionCardData(
                        it
                    )
                })
                viewModel.setGoalActionPlanRequiredActions(requiredActionsFromResponse)
                viewModel.setGoalActionPlanOptionalActions(optionalActionsFromResponse)

            }
        }
    }

    private fun observeGoalActionPlanOptionalActions(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        viewModel.goalActionPlanOptionalActions.observe(lifecycleOwner) { optionalActions ->
            val visible = arrayListOf<GoalActionPlanActionCardData>()
            val hidden = arrayListOf<GoalActionPlanActionCardData>()

            // Example: with 7 optional actions, indexes 0 to 4 are visible and 5 to 6 are hidden.
            // The index passed to onCardSelectedChanged is the position in the full list, not in
            // the visible or hidden sublist.
            optionalActions.forEachIndexed { index, actionCard ->
                if (index <= (GOAL_ACTION_PLAN_OPTIONAL_ACTIONS_PER_VIEW - 1))
                    visible.add(actionCard)
                else
                    hidden.add(actionCard)

                // Each card's selection flag is observed with its index, so the view model can
                // keep selectedOptionalCards up to date.
                actionCard.isSelected.observe(lifecycleOwner) {
                    viewModel.onCardSelectedChanged(
                        actionCard,
                        index,
                        it
                    )
                }
            }

            viewModel.setGoalActionPlanOptionalActionsVisible(visible)
            viewModel.setGoalActionPlanOptionalActionsHidden(hidden)
        }
    }

    private fun observeSelectedOptionalCards(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Enforces the optional cap. With 2 required actions the cap is 3, so selecting a third
        // card disables the unselected ones. Deselecting one brings the count to 2 and re-enables
        // all cards.
        viewModel.selectedOptionalCards.observe(lifecycleOwner) { selectedOptionalCards ->
            if (selectedOptionalCards.size >= getGoalActionPlanMaxOptional(
                    viewModel.goalActionPlanRequiredActions.value?.size
                )
            )
                viewModel.disableUnselectedOptionalCards()
            else
                viewModel.enableAllOptionalCards()
        }
    }

    private fun observeGoalTrackerMeasurementsLiveData(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Each new measurement list is handed to the view model, which rebuilds the tracker inputs
        // from it.
        viewModel.goalTrackerMeasurementsLiveData.observe(lifecycleOwner) {
            viewModel.onTrackerMeasurementListUpdated(it)
        }
    }

    private fun observeIsTimeFrameSelected(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Any change to the time frame choice re-runs the form validation.
        viewModel.isTimeFrameSelected.observe(lifecycleOwner) {
            viewModel.updateFormValidation()
        }
    }

    private fun observeTrackerInputDataPairs(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Each pair holds two linked inputs. A value change in either input calls onValueChange on
        // both, so each side can react to the other. A validity change in either one re-runs the
        // form validation.
        viewModel.trackerInputDataPairs.observe(lifecycleOwner) { trackerInputDataPairs ->
            trackerInputDataPairs.forEach { controllerPair ->
                controllerPair.first.let { trackerInputData ->
                    trackerInputData.inputValueMutableLiveData.observe(lifecycleOwner) {
                        trackerInputData.onInputValueChange()
                    }
                    trackerInputData.value.observe(lifecycleOwner) {
                        trackerInputData.onValueChange()
                        controllerPair.second.onValueChange()
                    }
                    trackerInputData.isValid.observe(lifecycleOwner) {
                        trackerInputData.onIsValidChange()
                        viewModel.updateFormValidation()
                    }
                }
                controllerPair.second.let { trackerInputData ->
                    trackerInputData.inputValueMutableLiveData.observe(lifecycleOwner) {
                        trackerInputData.onInputValueChange()
                    }
                    trackerInputData.value.observe(lifecycleOwner) {
                        trackerInputData.onValueChange()
                        controllerPair.first.onValueChange()
                    }
                    trackerInputData.isValid.observe(lifecycleOwner) {
                        trackerInputData.onIsValidChange()
                        viewModel.updateFormValidation()
                    }
                }
            }
        }
    }

    private fun observeTrackerSliderData(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Every slider's value change re-runs the form validation. New observers are added each
        // time the slider list is emitted.
        viewModel.trackerSliderData.observe(lifecycleOwner) { computedSliderData ->
            computedSliderData.forEach {
                it.sliderData.value.observe(lifecycleOwner) {
                    viewModel.updateFormValidation()
                }
            }
        }
    }

    private fun observeTrackerFrequencyOfUseData(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Each option's input, value and validity are wired the same way as the paired inputs. The
        // index-0 branch selects the first option as the default each time the list is emitted,
        // but only when the list is not empty.
        viewModel.trackerFrequencyOfUseData.observe(lifecycleOwner) { trackerFrequencyOfUseOptions ->
            trackerFrequencyOfUseOptions.forEachIndexed { optionIndex, inputData ->
                inputData.inputValueMutableLiveData.observe(lifecycleOwner) {
                    inputData.onInputValueChange()
                }
                inputData.value.observe(lifecycleOwner) {
                    inputData.onValueChange()
                }
                inputData.isValid.observe(lifecycleOwner) {
                    inputData.onIsValidChange()
                    viewModel.updateFormValidation()
                }

                if (optionIndex == 0) {
                    viewModel.updateTrackerFrequencyOfUseSelectedOptionIndex(optionIndex)
                }
            }
        }
    }

    private fun observeTrackerFrequencyOfUseSelectedOptionIndex(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        viewModel.trackerFrequencyOfUseSelectedOptionIndex.observe(lifecycleOwner) {
            // Maps the selected index to its option. getOrNull passes null when the options are
            // not loaded yet or the index is out of range.
            viewModel.updateTrackerFrequencyOfUseSelectedOption(viewModel.trackerFrequencyOfUseData.value?.getOrNull(it))
        }
    }

    private fun observeTrackerMaintainTobaccoFreeStatusInputData(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // A null input, meaning the goal has no such tracker, is skipped. Otherwise changes are
        // wired like the frequency-of-use options.
        viewModel.trackerMaintainTobaccoFreeStatusInputData.observe(lifecycleOwner) { trackerMaintainTobaccoFreeStatusInputData ->
            trackerMaintainTobaccoFreeStatusInputData?.let { inputData ->
                inputData.inputValueMutableLiveData.observe(lifecycleOwner) {
                    inputData.onInputValueChange()
                }
                inputData.value.observe(lifecycleOwner) {
                    inputData.onValueChange()
                }

                inputData.isValid.observe(lifecycleOwner) {
                    inputData.onIsValidChange()
                    viewModel.updateFormValidation()
                }
            }
        }
    }

    private fun observeTrackerMaintainWeightInputData(
        lifecycleOwner: LifecycleOwner = this,
        viewModel: StartCoachingProgramViewModel = this.viewModel
    ) {
        // Same wiring as the tobacco-free input. A null value registers nothing.
        viewModel.trackerMaintainWeightInputData.observe(lifecycleOwner) { trackerMaintainWeightInputData ->
            trackerMaintainWeightInputData?.let { inputData ->
                inputData.inputValueMutableLiveData.observe(lifecycleOwner) {
                    inputData.onInputValueChange()
                }
                inputData.value.observe(lifecycleOwner) {
                    inputData.onValueChange()
                }
                inputData.isValid.observe(lifecycleOwner) {
                    inputData.onIsValidChange()
                    viewModel.updateFormValidation()
                }
            }
        }
    }

}

/**
 * The wizard: back steps to the previous screen, or cancels on the first; "learn more" on a
 * required action shows that action in the bottom sheet.
 */
@Composable
internal fun OnCreateContent(
    activity: StartCoachingProgramActivity,
    bottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    actionCard: MutableState<GoalActionPlanActionCardData?>
) {
    // popBackStack returns false when there is no earlier destination, which is how the back
    // handler knows it is on the first screen.
    val navHostController = rememberNavController()
    // The first button always cancels and the second starts the program, whatever screen of the
    // wizard is showing.
    StartCoachingProgramActivityView(
        viewModel = activity.viewModel,
        navHostController = navHostController,
        onRequiredActionCardLearnMoreClicked = {
            actionCard.value = it
            coroutineScope.launch { bottomSheetState.show() }
        },
        onBackClicked = { if (!navHostController.popBackStack()) activity.onCancelProgram() },
        onFirstClicked = { activity.onCancelProgram() },
        onSecondClicked = { activity.onStartProgram() }
    )
}

/**
 * Renders whatever card actionCard holds. This is null until the first learn-more click, and the
 * last card shown stays there after the sheet is hidden.
 */
@Composable
internal fun OnCreateSheetContent(actionCard: MutableState<GoalActionPlanActionCardData?>) {
    CoachingProgramRequiredGoalActionBottomSheet(actionCard.value)
}
