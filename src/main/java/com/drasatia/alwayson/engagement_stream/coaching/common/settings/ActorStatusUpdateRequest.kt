/*
 * Request body for an actor status change; all three fields are optional strings that Gson writes
 * under the companion's key names.
 */
package com.drasatia.alwayson.engagement_stream.coaching.common.settings

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class ActorStatusUpdateRequest(
    @SerializedName(JSON_KEY_ASSIGNED_BY_ACTOR_ID)
    val assignedByActorId: String? = null,
    @SerializedName(JSON_KEY_ACTOR_STATUS_TYPE_ID)
    val actorStatusTypeId: String? = null,
    @SerializedName(JSON_KEY_DISPOSITION_CODE_ID)
    val dispositionCodeId: String? = null
) {
    companion object {
        const val JSON_KEY_ASSIGNED_BY_ACTOR_ID = "AssignedByActorId"
        const val JSON_KEY_ACTOR_STATUS_TYPE_ID = "ActorStatusTypeID"
        const val JSON_KEY_DISPOSITION_CODE_ID = "DispositionCodeID"
    }

    /**
     * Built fresh on each access by round-tripping through a default Gson, which omits null
     * fields.
     */
    val jsonObject: JSONObject
        get() = JSONObject(Gson().toJson(this))
}
