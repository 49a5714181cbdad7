/*
 * Request body with a goal id, goal name and the chosen action strings, serialized to an org.json
 * object.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class UpdateGoalPlanRequest(
    @SerializedName(JSON_KEY_ACTOR_GOAL_ID) val actorGoalId: Int? = null,
    @SerializedName(JSON_KEY_GOAL_NAME) val goalName: Int? = null,
    @SerializedName(JSON_KEY_SELECTED_ACTIONS) val selectedActions: List<String>? = null
) {

    /**
     * Gson writes selectedActions as a JSON array of strings under SelectedActions and leaves out
     * null properties, as it omits nulls by default.
     */
    fun getJsonObject(): JSONObject {
        val gson = Gson()
        return JSONObject(gson.toJson(this))
    }

    companion object {
        const val JSON_KEY_ACTOR_GOAL_ID = "ActorGoalId"
        const val JSON_KEY_GOAL_NAME = "GoalName"
        const val JSON_KEY_SELECTED_ACTIONS = "SelectedActions"
    }
}
