/*
 * Request body pairing an optional goal to create with optional tracker saves, serialized to a
 * JSONObject by a round trip through Gson.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class CreateGoalRequest<T>(
    @SerializedName(JSON_KEY_CREATE_GOAL) val createGoal: CreateGoalRequestField<T>? = null,
    @SerializedName(JSON_KEY_SAVE_TRACKER) val saveTrackerList: List<SaveTrackerRequest>? = null,
) {
    /**
     * Rebuilt on every access; Gson omits null fields by default, so an absent part leaves out its
     * key.
     */
    val jsonObject: JSONObject get() = JSONObject(Gson().toJson(this))

    companion object {
        const val JSON_KEY_CREATE_GOAL = "create_goal"
        const val JSON_KEY_SAVE_TRACKER = "save_tracker"
    }
}
