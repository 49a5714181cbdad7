/*
 * Holds one goal action as Gson reads it from JSON, with each property bound to a wire key through
 * @SerializedName and the companion constants, so all key names sit in one place.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models.editplan

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null; because every parameter has a default, Kotlin also emits the no-argument
 * constructor that Gson calls.
 */
data class EditPlanGoalActionResponse(
    @SerializedName(JSON_KEY_ACTION_LOC_ID) val actionLocID: Int? = null,
    @SerializedName(JSON_KEY_ACTION_DESCRIPTION) val actionDescription: String? = null,
    @SerializedName(JSON_KEY_ACTION_ID) val actionID: Int? = null,
    @SerializedName(JSON_KEY_ACTION_NAME) val actionName: String? = null,
    @SerializedName(JSON_KEY_CSS_CLASS_NAME) val cssClassName: String? = null,
    @SerializedName(JSON_KEY_GOAL_ACTION_MAP_ID) val goalActionMapID: Int? = null,
    @SerializedName(JSON_KEY_GOAL_ID) val goalID: Int? = null,
    @SerializedName(JSON_KEY_INSERT_DATE) val insertDate: String? = null,
    @SerializedName(JSON_KEY_IS_REQUIRED) val isRequired: Boolean? = null,
    @SerializedName(JSON_KEY_LOCALIZATION_LANGUAGE_ID) val localizationLanguageID: Int? = null,
    @SerializedName(JSON_KEY_SEQUENCE) val sequence: Int? = null
) {

    /**
     * Keys match case-sensitively, so renaming a Kotlin property keeps its wire name, while
     * editing a constant changes it.
     */
    companion object {
        const val JSON_KEY_ACTION_LOC_ID = "ActionLocID"
        const val JSON_KEY_ACTION_DESCRIPTION = "ActionDescription"
        const val JSON_KEY_ACTION_ID = "ActionID"
        const val JSON_KEY_ACTION_NAME = "ActionName"
        const val JSON_KEY_CSS_CLASS_NAME = "CSSClassName"
        const val JSON_KEY_GOAL_ACTION_MAP_ID = "GoalActionMapID"
        const val JSON_KEY_GOAL_ID = "GoalID"
        const val JSON_KEY_INSERT_DATE = "InsertDate"
        const val JSON_KEY_IS_REQUIRED = "IsRequired"
        const val JSON_KEY_LOCALIZATION_LANGUAGE_ID = "LocalizationLanguageID"
        const val JSON_KEY_SEQUENCE = "Sequence"
    }
}
