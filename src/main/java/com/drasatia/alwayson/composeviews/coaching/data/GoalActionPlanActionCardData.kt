/*
 * Wraps an action response as card state for Compose screens, adding optional goal and action ids
 * and three observable flags for selected, expanded and enabled. Each flag starts from its
 * *Initial constructor value, is exposed read-only as LiveData and changes only through its
 * setter; the companion factory builds a card from an edit-plan action.
 */
package com.drasatia.alwayson.composeviews.coaching.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drasatia.alwayson.coaching.program.data.GoalActionPlanActionResponse
import com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan.EditPlanGoalActionResponse

data class GoalActionPlanActionCardData (
    val value: GoalActionPlanActionResponse,
    val actorGoalId: Int? = null,
    val actionId: Int? =  null,
    val isSelectedInitial: Boolean = false,
    val isExpandedInitial: Boolean = false,
    val isEnabledInitial: Boolean = true
) {
    /**
     * As a data class, equals, hashCode and copy use only the constructor values, so a copy gets
     * fresh LiveData reset to the *Initial values rather than the current flag state.
     */
    private val isSelectedMutable: MutableLiveData<Boolean> = MutableLiveData(isSelectedInitial)
    val isSelected: LiveData<Boolean> = isSelectedMutable

    private val isExpandedMutable: MutableLiveData<Boolean> = MutableLiveData(isExpandedInitial)
    val isExpanded: LiveData<Boolean> = isExpandedMutable

    private val isEnabledMutable: MutableLiveData<Boolean> = MutableLiveData(isEnabledInitial)
    val isEnabled: LiveData<Boolean> = isEnabledMutable

    companion object {
        fun fromEditPlanGoalActionResponse(
            editPlanGoalActionResponse: EditPlanGoalActionResponse,
            isSelected: Boolean = false,
            isExpanded: Boolean = false,
            isEnabled: Boolean = false,
            actorGoalId: Int? = null
        ) : GoalActionPlanActionCardData {
            return GoalActionPlanActionCardData(
                GoalActionPlanActionResponse(
                    title = editPlanGoalActionResponse.actionName,
                    description = editPlanGoalActionResponse.actionDescription
                ),
                isSelectedInitial = isSelected,
                isExpandedInitial=isExpanded,
                isEnabledInitial=isEnabled,
                actorGoalId = actorGoalId,
                actionId = editPlanGoalActionResponse.actionID)
        }
    }

    /**
     * postValue hands the update to the main thread, so isSelected.value may still read the old
     * value right after this call, and several posts before dispatch deliver only the last.
     */
    fun setIsSelected(newValue: Boolean) {
        isSelectedMutable.postValue(newValue)
    }

    fun setIsExpanded(newValue: Boolean) {
        isExpandedMutable.postValue(newValue)
    }

    fun setIsEnabled(newValue: Boolean) {
        isEnabledMutable.postValue(newValue)
    }
}
