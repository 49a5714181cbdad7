/*
 * Request body carrying a goal id and goal name, turned into an org.json object for sending.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class EditPlanRequest(
    @SerializedName(JSON_KEY_ACTOR_GOAL_ID) val actorGoalId: Int? = null,
    @SerializedName(JSON_KEY_GOAL_NAME) val goalName: Int? = null
) {

    /**
     * Goes through a Gson string; Gson skips null properties by default, so unset fields are
     * absent rather than null.
     */
    fun getJsonObject(): JSONObject {
        val gson = Gson()
        return JSONObject(gson.toJson(this))
    }

    companion object {
        const val JSON_KEY_ACTOR_GOAL_ID = "ActorGoalId"
        const val JSON_KEY_GOAL_NAME = "GoalName"
    }
}
