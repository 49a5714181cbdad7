/*
 * Holds a goal record that Gson reads from JSON. Each property is bound by @SerializedName to a
 * snake_case key, and the companion object repeats those same keys as string constants. Every
 * property is nullable with a null default, so a key missing from the JSON leaves its property
 * null instead of failing. The type parameter T sets one shared type for the start, goal and
 * current values.
 */
package com.drasatia.alwayson.coaching.program.data

import com.google.gson.annotations.SerializedName

/**
 * T is erased at runtime. Gson fills start, goal and current as T only when parsing through a
 * TypeToken that carries the full generic type. Parsed from the raw class, those three fields hold
 * Gson's generic objects instead.
 */
data class CreateGoalResponse<T>(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("is_open")
    val isOpen: Boolean? = null,
    @SerializedName("percent_complete")
    val percentComplete: Double? = null,
    @SerializedName("creator_id")
    val creatorId: Int? = null,
    @SerializedName("verifier_id")
    val verifierId: Int? = null,
    @SerializedName("closing_user_id")
    val closingUserId: Int? = null,
    @SerializedName("removal_comment")
    val removalComment: String? = null,
    @SerializedName("close_comment")
    val closeComment: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("source_type")
    val sourceType: String? = null,
    @SerializedName("target_date")
    val targetDate: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("verified_at")
    val verifiedAt: String? = null,
    @SerializedName("closed_at")
    val closedAt: String? = null,
    @SerializedName("start")
    val start: T? = null,
    @SerializedName("goal")
    val goal: T? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("action_steps")
    val actionSteps: List<String>? = null,
    @SerializedName("current")
    val current: T? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("goal_date")
    val goalDate: String? = null,
    @SerializedName("close")
    val close: Boolean? = null,
    @SerializedName("not_sure")
    val notSure: Boolean? = null,
) {
    // Each constant repeats the string in the matching @SerializedName above. Renaming a key means
    // editing both places; otherwise code that reads or writes JSON through these constants drifts
    // from what Gson maps.
    companion object {
        const val JSON_KEY_STATUS = "status"
        const val JSON_KEY_IS_OPEN = "is_open"
        const val JSON_KEY_PERCENT_COMPLETE = "percent_complete"
        const val JSON_KEY_CREATOR_ID = "creator_id"
        const val JSON_KEY_VERIFIER_ID = "verifier_id"
        const val JSON_KEY_CLOSING_USER_ID = "closing_user_id"
        const val JSON_KEY_REMOVAL_COMMENT = "removal_comment"
        const val JSON_KEY_CLOSE_COMMENT = "close_comment"
        const val JSON_KEY_SOURCE = "source"
        const val JSON_KEY_SOURCE_TYPE = "source_type"
        const val JSON_KEY_TARGET_DATE = "target_date"
        const val JSON_KEY_CREATED_AT = "created_at"
        const val JSON_KEY_UPDATED_AT = "updated_at"
        const val JSON_KEY_VERIFIED_AT = "verified_at"
        const val JSON_KEY_CLOSED_AT = "closed_at"
        /**
         * start, goal and current are the only keys whose values decode as T.
         */
        const val JSON_KEY_START = "start"
        const val JSON_KEY_GOAL = "goal"
        const val JSON_KEY_ID = "id"
        const val JSON_KEY_ACTION_STEPS = "action_steps"
        const val JSON_KEY_CURRENT = "current"
        const val JSON_KEY_TYPE_NAME = "type_name"
        const val JSON_KEY_GOAL_DATE = "goal_date"
        const val JSON_KEY_CLOSE = "close"
        const val JSON_KEY_NOT_SURE = "not_sure"
    }
}
