/*
 * Gson reads one goal-action record from JSON under the keys given by @SerializedName, and the
 * String? fields accept absent or null values.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.models

import com.google.gson.annotations.SerializedName

/**
 * Gson can set fields without calling this constructor, so a missing key leaves an Int at 0 and a
 * Boolean at false instead of failing.
 */
data class RequiredGoalActions(
    @SerializedName("ActionLocID")
    val actionLocID: Int,
    @SerializedName("ActionDescription")
    val actionDescription: String?,
    @SerializedName("ActionID")
    val actionID: Int,
    @SerializedName("ActionName")
    val actionName: String?,
    @SerializedName("CSSClassName")
    val cSSClassName: String?,
    @SerializedName("GoalActionMapID")
    val goalActionMapID: Int,
    @SerializedName("GoalID")
    val goalID: Int,
    @SerializedName("InsertDate")
    val insertDate: String?,
    @SerializedName("IsRequired")
    val isRequired: Boolean,
    @SerializedName("LocalizationLanguageID")
    val localizationLanguageID: Int,
    @SerializedName("Sequence")
    val sequence: Int

)
